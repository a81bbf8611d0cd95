/*
 * Launch screen. It sets up the shared utilities and the push and speech SDKs, then refreshes the
 * stored access token and moves on to the intro screen. initView calls toInitMain, which calls
 * initViewData; an exception during SDK setup is caught and toinit still runs. toinit sends a PUT
 * to authorizations/current with the saved token and, on a 200 reply, saves the new token and its
 * type. onActivityResult also handles a result for request code 200, storing the agreement choice
 * under "agree".
 */
package com.welsarex.android_d.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

import com.welsarex.MainBzhiActivity;
import com.welsarex.android_d.R;
import com.welsarex.android_d.activity.web.NewWebActivity;
import com.welsarex.android_d.app.BaseApp;
import com.welsarex.android_d.base.AppBzhiActivity;
import com.welsarex.android_d.dlg.BzhiPrivacyDlg;
import com.welsarex.android_d.intro.AppIntroBzhiActivity;
import com.welsarex.android_d.model.HomePagerBzhiBean;
import com.welsarex.network.SharedUtil;
import com.welsarex.network.data.net.HttpConfig;
import com.welsarex.network.data.net.StartCallback;
import com.blankj.utilcode.util.Utils;
import com.iflytek.cloud.SpeechUtility;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

/**
 * 启动界面
 */
public class StartBzhiActivity extends AppBzhiActivity {
    private BzhiPrivacyDlg privacyDlg;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_start;
    }
    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        toInitMain();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    private void toInitMain() {
        // The blankj Utils gets the application context before the SDK setup and the request run.
        Utils.init(BaseApp.context);
        initViewData();
    }
    /**
     * The URL is handed to any app able to view it through ACTION_VIEW. If no app can,
     * startActivity throws.
     */
    public  void  openBrowser(String url){
        Intent intent=new Intent();
        intent .setAction("android.intent.action.VIEW");
        Uri contentUrl = Uri.parse(url);
        intent .setData(contentUrl);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 200 means the user agreed: it stores 1 and runs the setup. Result code 100
        // stores 0 and closes this screen. Any other result does nothing.
        if (requestCode == 200 && resultCode == 200) {
            SharedUtil.saveInt("agree",1);
            initViewData();
        }
        else if (requestCode == 200 && resultCode == 100){
            SharedUtil.saveInt("agree",0);
           finish();
        }
    }

    private void initViewData() {
        try {
            JPushInterface.setDebugMode(true);
            JPushInterface.init(this);
            SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APPID");
            toinit();
        } catch (Exception e) {
            toinit();
        }
    }
    /**
     * Opens the web screen with the given URL, then closes this one so Back does not return here.
     */
    private void toLogin(String url) {
        Intent intent = new Intent(StartBzhiActivity.this, NewWebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        finish();
    }
    private void toinit() {
        HttpHeaders headers = new HttpHeaders();
        // Header is the stored token type, a space and the token; with nothing stored it is blank.
        headers.put("Authorization", SharedUtil.getString("bearer", "")+ " " + SharedUtil.getString("access_token", ""));
        OkGo.<HomePagerBzhiBean>put(HttpConfig.baseUrl() + "authorizations/current").tag(this)
                .headers(headers)
                .execute(new StartCallback<HomePagerBzhiBean>(HomePagerBzhiBean.class, this, "",false) {
                    @Override
                    public void onSuccess(Response<HomePagerBzhiBean> response) {
                     // Only a 200 reply replaces the saved token; any other reply leaves the old
                     // values in place.
                     if (response.code()==200){
                         // The token type saved under "bearer" prefixes the token in the next
                         // Authorization header.
                         SharedUtil.saveString("access_token",response.body().getAccess_token());
                         SharedUtil.saveString("bearer",response.body().getToken_type());
                     }
                    }

                });
        // Moves on to the splash screen at once without waiting for the token reply, so the first
        // screen may still use the old token.
        Jumstart(AppIntroBzhiActivity.class);
        // Closing the launch screen takes it out of the back stack.
        finish();
    }
}
