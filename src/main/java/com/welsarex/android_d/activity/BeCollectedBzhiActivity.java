package com.welsarex.android_d.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welsarex.android_d.R;
import com.welsarex.android_d.base.AppBzhiActivity;

public class BeCollectedBzhiActivity extends AppBzhiActivity<Object, Nullable> {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_becollected;
    }

    @Override
    protected void initView() {
    }
}
