/*
 * Checks the phone, password and agreement box locally, then posts them to authorizations. On
 * success it saves the returned token and a login flag in SharedUtil before closing. The other
 * clickable texts only open the password, register or agreement screens, or close this one. Url
 * and hashMap are set in the click handler just before presenter.request(), and reType makes every
 * request here a POST.
 */
package com.welsarex.android_d.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarex.android_d.R;
import com.welsarex.android_d.base.AppBzhiActivity;
import com.welsarex.android_d.tools.HighBzhiRecount;
import com.welsarex.network.SharedUtil;
import com.welsarex.network.bean.LandBean;

/**
 * 登录
 */
public class LogInBzhiActivity extends AppBzhiActivity<LandBean, Nullable> {

    @BindView(R.id.Edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.Edt_password)
    EditText mEdtPassword;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.btn_checkbox)
    CheckBox btn_checkbox;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Keeps the keyboard hidden on entry and lets the window shrink when it opens, so the
        // fields and the login button stay reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        HighBzhiRecount.assistActivity(findViewById(android.R.id.content));
        // The service phone is stored by the mine tab.
        mTvPhone.setText(SharedUtil.getString("ServicePhone", ""));
    }

    @OnClick({R.id.Txt_retrieve_password, R.id.Txt_login, R.id.Txt_register, R.id.Txt_Home, R.id.ly_login_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Txt_login:
                // The checks run in order, and the first failure shows its toast and breaks out,
                // so no request is sent. The phone must be exactly 11 characters after trimming:
                // 11 digits with spaces around them pass, 10 digits are refused.
                if (mEdtPhone.getText().toString().trim().length() != 11) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The trimmed password needs at least 6 characters, so 5 fails and 6 passes.
                if (mEdtPassword.getText().toString().trim().length() < 6) {
                    Toast.makeText(this, "请输入6位至20位密码", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (!btn_checkbox.isChecked()) {
                    Toast.makeText(this, "请阅读并同意用户协议", Toast.LENGTH_SHORT).show();
                    break;
                }
                Url = "authorizations";
                hashMap.put("phone", mEdtPhone.getText().toString().trim());
                hashMap.put("password", mEdtPassword.getText().toString().trim());
                presenter.request();
                break;
            case R.id.Txt_retrieve_password:
                Jumstart(RetrievePasswordBzhiActivity.class);
                break;
            case R.id.Txt_register:
                Jumstart(RegisterBzhiActivity.class);
                break;
            case R.id.ly_login_privacy:
                // LabesHtmlBzhiActivity reads the page address from the extra named Url, here the
                // bundled asset user.html.
                Intent intent = new Intent(this, LabesHtmlBzhiActivity.class);
                intent.putExtra("Url", "file:///android_asset/user.html");
                Jumstart(intent);
                break;
            case R.id.Txt_Home:
                // The login screen is opened on top of the main screen.
                finish();
                break;
        }
    }

    @Override
    public Class classType() {
        return LandBean.class;
    }

    @Override
    public String reType() {
        return "post";
    }

    @Override
    public String getHint() {
        return "正在登录";
    }

    /**
     * Stores the session that the requests and the login checks read, then closes.
     */
    @Override
    public void success(LandBean bean) {
        super.success(bean);
        // token_type is stored under the key bearer, and the phone comes from the input field as
        // it reads when the answer arrives, not from the answer.
        SharedUtil.saveString("access_token", bean.getAccess_token());
        SharedUtil.saveString("bearer", bean.getToken_type());
        SharedUtil.saveString("phone", mEdtPhone.getText().toString().trim());
        SharedUtil.saveInt("Is_Login", 1);
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void fail(LandBean bean) {
        super.fail(bean);
        Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
