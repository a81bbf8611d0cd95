/*
 * Resets a forgotten password in two requests. The first is a code request sent as POST with
 * sms_type forget_password; the second is a password change sent as PATCH to forgetPassword. As in
 * registration, onViewClicked validates the form, fills hashMap, sets Url and diffType, and calls
 * presenter.request(). diffType then picks the HTTP method in reType, the progress text in getHint
 * and how each reply is handled. The key from the first reply is required before the second
 * request is allowed, and the second request's completion is handled in getNull, not in success.
 */
package com.welsarex.android_d.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarex.android_d.R;
import com.welsarex.android_d.base.AppBzhiActivity;
import com.welsarex.android_d.tools.RxBzhiHelper;
import com.welsarex.network.bean.LandBean;
import com.blankj.utilcode.util.StringUtils;

/**
 * 找回/重设密码
 */
public class RetrievePasswordBzhiActivity extends AppBzhiActivity<LandBean,Nullable> {

    @BindView(R.id.Edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.Edt_verification)
    EditText mEdtVerification;
    @BindView(R.id.tv_register_code)
    TextView mTvRegisterCode;
    @BindView(R.id.Edt_password)
    EditText mEdtPassword;
    @BindView(R.id.Edt_passwordagain)
    EditText mEdtPasswordagain;
    /**
     * Verification key from the code reply. It stays null until that reply arrives, which blocks
     * the confirm request.
     */
    private String key;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_retrievepassword;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.retrieve_password));
    }
    @OnClick({R.id.tv_register_code, R.id.Txt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_register_code:
                // The number must be exactly 11 characters after trimming, or nothing is sent.
                if (mEdtPhone.getText().toString().trim().length() != 11) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    break;
                }
                RxBzhiHelper.set_Code(mTvRegisterCode, 60);
                Url="verificationCodes";
                diffType=0;
                hashMap.put("phone",mEdtPhone.getText().toString().trim());
                // forget_password marks this code as one for a password reset, not for
                // registration.
                hashMap.put("sms_type","forget_password");
                presenter.request();
                break;

            case R.id.Txt_confirm:
                if (StringUtils.isSpace(mEdtPhone.getText().toString().trim()) || mEdtPhone.getText().toString().trim().length() != 11) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    // Here return and break have the same effect, since nothing follows the
                    // switch.
                    return;
                }
                // This needs both a key from an earlier successful code request and a typed code.
                if (StringUtils.isSpace(key) || StringUtils.isSpace(mEdtVerification.getText().toString().trim())) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Only the minimum of 6 trimmed characters is checked.
                if (mEdtPassword.getText().toString().trim().length() < 6){
                    Toast.makeText(this, "请输入6位至20位密码", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (!mEdtPasswordagain.getText().toString().trim().equals(mEdtPassword.getText().toString().trim())){
                    Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
                    break;
                }
                Url="forgetPassword";
                diffType=1;
                // The phone number is not sent with this request: only the key, the code and both
                // password entries go out.
                hashMap.put("verification_key",key);
                hashMap.put("verification_code",mEdtVerification.getText().toString().trim());
                hashMap.put("password",mEdtPassword.getText().toString().trim());
                hashMap.put("password_confirmation",mEdtPasswordagain.getText().toString().trim());
                presenter.request();
                break;
        }
    }


    @Override
    public String reType() {
        // diffType 0 (the code request) uses POST and 1 (the reset) uses PATCH. Any other value
        // falls back to POST.
        if (diffType==0){
            return "post";
        }else if (diffType==1){
            return "patch";
        }else {
            return "post";
        }
    }
    @Override
    public Class classType() {
        return LandBean.class;
    }

    @Override
    public void success(LandBean bean) {
        super.success(bean);
        // Only the code reply is used here. The reset request's outcome is handled in getNull.
        if (diffType==0){
            key=bean.getKey();
        }
    }

    @Override
    public String getHint() {
            if (diffType==0){return "正在发送验证码";}else {
                return "资料验证中";
            }
    }

    @Override
    public void getNull(String str) {
        // This is where the reset request's completion arrives. With diffType 1 it shows the
        // success toast and closes the screen.
        super.getNull(str);
        if (diffType==1){
            Toast.makeText(this, "密码找回成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
    @Override
    public void fail(LandBean bean) {
        // For either request, this shows the message carried in the failed reply.
        super.fail(bean);
        Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
