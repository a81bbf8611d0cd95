/*
 * Registers a new account by phone number in two requests: a verification-code request, then the
 * account-creation request. Each click is routed through onViewClicked, which validates the form,
 * fills hashMap, sets Url and diffType, and calls presenter.request(). Afterwards success and
 * getHint read diffType to tell the two requests apart. The key from the code reply is kept in
 * key, and the account request is refused until key is non-blank. The account type chosen with the
 * two toggle panels and the agreement tick are held in fields and sent with the account request.
 */
package com.welsarex.android_d.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarex.android_d.R;
import com.welsarex.android_d.base.AppBzhiActivity;
import com.welsarex.android_d.tools.HighBzhiRecount;
import com.welsarex.android_d.tools.RxBzhiHelper;
import com.welsarex.network.SharedUtil;
import com.welsarex.network.bean.LandBean;
import com.blankj.utilcode.util.StringUtils;

/**
 * 注册
 */
public class RegisterBzhiActivity extends AppBzhiActivity<LandBean,Nullable> {

    @BindView(R.id.tv_register_code)
    TextView tvRegisterCode;
    @BindView(R.id.Edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.Edt_verification)
    EditText mEdtVerification;
    @BindView(R.id.Edt_password)
    EditText mEdtPassword;
    @BindView(R.id.Edt_passwordagain)
    EditText mEdtPasswordagain;
    @BindView(R.id.Img_confirmchoice)
    ImageView mImgConfirmchoice;
    @BindView(R.id.Rl_special)
    RelativeLayout mRlSpecial;
    @BindView(R.id.Rl_user)
    RelativeLayout mRlUser;
    @BindView(R.id.Txt_special)
    TextView mTxtSpecial;
    @BindView(R.id.Txt_user)
    TextView mTxtUser;

    /**
     * Whether the agreement box is ticked. It starts true, each Img_confirmchoice click flips it,
     * and the account request is refused while it is false.
     */
    private boolean confirmchoice = true;
    /**
     * Account type sent as the "type" field. It is 100 for the Rl_special panel, which is also the
     * default, and 101 for Rl_user.
     */
    private int type = 100;
    /**
     * Verification key taken from the code request's reply. It stays null until that reply
     * succeeds, which blocks registration.
     */
    String key;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // The window resizes when the soft keyboard opens, and the keyboard stays hidden when the
        // screen first shows. The content root view is then handed to
        // HighBzhiRecount.assistActivity.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        HighBzhiRecount.assistActivity(findViewById(android.R.id.content));
    }

    @OnClick({R.id.tv_register_code, R.id.Txt_register,R.id.Txt_existing_account,
            R.id.Txt_privacy_user,R.id.Img_confirmchoice,R.id.Txt_registerration,R.id.Rl_special,R.id.Rl_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register_code:
                // The phone number must be exactly 11 characters after trimming. For example, a
                // 10-digit entry only shows the toast and sends nothing.
                if (mEdtPhone.getText().toString().trim().length() != 11) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The code button is handed to RxBzhiHelper.set_Code with 60 before the request
                // goes out, whatever the request's outcome.
                RxBzhiHelper.set_Code(tvRegisterCode,60);
                Url="verificationCodes";
                // diffType 0 marks the code request, so success stores the returned key and
                // getHint shows the sending-code text.
                diffType=0;
                hashMap.put("phone",mEdtPhone.getText().toString().trim());
                // The sms_type add_user separates this code request from the forget_password one
                // sent by RetrievePasswordBzhiActivity.
                hashMap.put("sms_type","add_user");
                presenter.request();
                break;
            case R.id.Txt_register:
                if (StringUtils.isSpace(mEdtPhone.getText().toString().trim()) || mEdtPhone.getText().toString().trim().length() != 11) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    break;
                }
                // This needs both a key from a successful code request and a typed code.
                // StringUtils.isSpace counts null, empty and all-whitespace text as blank.
                if (StringUtils.isSpace(key) || StringUtils.isSpace(mEdtVerification.getText().toString().trim())) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Only the minimum is checked here: 6 or more trimmed characters pass.
                if (mEdtPassword.getText().toString().trim().length() < 6){
                    Toast.makeText(this, "请输入6位至20位密码", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Both entries are compared after trimming, so "abc123 " and "abc123" count as
                // equal.
                if (!mEdtPasswordagain.getText().toString().trim().equals(mEdtPassword.getText().toString().trim())){
                    Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (confirmchoice==false){
                    Toast.makeText(this, "请勾选注册协议", Toast.LENGTH_SHORT).show();
                    break;
                }
                Url="users";
                // diffType 1 marks the account request. On success the phone number is saved and
                // the screen closes.
                diffType=1;
                // The trimmed phone number doubles as the account name.
                hashMap.put("name",mEdtPhone.getText().toString().trim());
                hashMap.put("password",mEdtPassword.getText().toString().trim());
                // The type is sent as text, so 101 becomes "101".
                hashMap.put("type",""+type);
                hashMap.put("verification_key",key);
                hashMap.put("verification_code",mEdtVerification.getText().toString().trim());
                presenter.request();
                break;
            case R.id.Img_confirmchoice:
                // The icon is chosen from the current state and only then is the flag flipped,
                // which keeps icon and flag in step.
                if (confirmchoice){
                    mImgConfirmchoice.setImageResource(R.drawable.ic_reunselected);
                }else {
                    mImgConfirmchoice.setImageResource(R.drawable.ic_confirmchoice);
                }
                confirmchoice=!confirmchoice;
                break;
            case R.id.Txt_registerration:
                Intent intent=new Intent(this,LabesHtmlBzhiActivity.class);
                intent.putExtra("Url","file:///android_asset/user.html");
                Jumstart(intent);
                break;
            // Rl_special and Rl_user work as a two-way toggle. Each click sets type and swaps both
            // backgrounds and text colors, so the chosen panel gets bg_specialline and txt_blackon
            // and the other gets the opposite.
            case R.id.Rl_special:
                type=100;
                mRlSpecial.setBackgroundResource(R.drawable.bg_specialline);
                mRlUser.setBackgroundResource(R.drawable.bg_userregistration);
                mTxtSpecial.setTextColor(ContextCompat.getColor(this,R.color.txt_blackon));
                mTxtUser.setTextColor(ContextCompat.getColor(this,R.color.white));
                break;
            case R.id.Rl_user:
                type=101;
                mRlSpecial.setBackgroundResource(R.drawable.bg_userregistration);
                mRlUser.setBackgroundResource(R.drawable.bg_specialline);
                mTxtSpecial.setTextColor(ContextCompat.getColor(this,R.color.white));
                mTxtUser.setTextColor(ContextCompat.getColor(this,R.color.txt_blackon));
                break;
            // Going back to the existing-account screen is done simply by closing this one.
            case R.id.Txt_existing_account:
                finish();
                break;
            // This opens the same asset page as Txt_registerration.
            case R.id.Txt_privacy_user:
                 Intent intent1=new Intent(this,LabesHtmlBzhiActivity.class);
                intent1.putExtra("Url","file:///android_asset/user.html");
                Jumstart(intent1);
                break;
        }
    }
    @Override
    public Class classType() {
        return LandBean.class;
    }

    @Override
    public void success(LandBean bean) {
        // After the code request only the key is kept. After the account request the trimmed phone
        // number is saved under "phone" and the screen closes.
        super.success(bean);
        if (diffType==0){
            key=bean.getKey();
        }else {
            Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
            SharedUtil.saveString("phone",mEdtPhone.getText().toString().trim());
            finish();
        }
    }

    @Override
    public String reType() {
        return "post";
    }

    @Override
    public String getHint() {
        // The progress text follows the request that was started last.
        if (diffType==0){return "正在发送验证码";}else {
            return "正在注册";
        }
    }

    @Override
    public void fail(LandBean bean) {
        // For either request, this shows the message carried in the failed reply.
        super.fail(bean);
        Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
