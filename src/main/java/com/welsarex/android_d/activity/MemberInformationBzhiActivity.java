/*
 * Shows a user handed over in the intent rather than requesting one. initView reads the
 * Serializable extra and loads the avatar into Img_head through Imag_BzhiPrompt. It then writes
 * three labelled text lines.
 */
package com.welsarex.android_d.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welsarex.android_d.R;
import com.welsarex.android_d.base.AppBzhiActivity;
import com.welsarex.android_d.model.UserBzhiBean;
import com.welsarex.android_d.tools.Imag_BzhiPrompt;

/**
 * 个人信息: the avatar, name, company and phone of the user that the mine tab passes as "User".
 */
public class MemberInformationBzhiActivity extends AppBzhiActivity<Object, Nullable> {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_memberinformation;
    }

    @Override
    protected void initView() {
        setTitle("个人信息");
        // The extra must be present and must be a UserBzhiBean: if it is missing, user is null and
        // the next line throws, and any other type fails the cast.
        UserBzhiBean user = (UserBzhiBean) getIntent().getSerializableExtra("User");
        Imag_BzhiPrompt.getImagPrompt().glideIv(this, user.getAvatar(), (ImageView) findViewById(R.id.Img_head));
        ((TextView) findViewById(R.id.Txt_name)).setText("姓名：" + user.getName());
        ((TextView) findViewById(R.id.Txt_company)).setText("公司：" + user.getCompany_name());
        ((TextView) findViewById(R.id.Txt_phone)).setText("手机号：" + user.getPhone());
    }
}
