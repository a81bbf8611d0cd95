package com.welsarex.android_d.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welsarex.android_d.R;
import com.welsarex.android_d.base.AppBzhiActivity;

public class LogInBzhiActivity extends AppBzhiActivity<Object, Nullable> {

    EditText mEdtPhone;
    EditText mEdtPassword;
    TextView mTvPhone;
    CheckBox btn_checkbox;

    public void onViewClicked(View view) {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
    }
}
