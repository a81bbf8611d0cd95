package com.welsarex.android_d.activity.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.welsarex.android_d.R;
import com.welsarex.android_d.base.AppBzhiActivity;

/**
 * Shows the page whose address comes as the extra "url".
 */
public class NewWebActivity extends AppBzhiActivity<Object, Nullable> {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web;
    }

    /** The extra that holds the address. */
    protected String urlKey() {
        return "url";
    }

    @Override
    protected void initView() {
        WebView webView = findViewById(R.id.web_view);
        // With a plain WebViewClient, links open inside this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(urlKey()));
    }
}
