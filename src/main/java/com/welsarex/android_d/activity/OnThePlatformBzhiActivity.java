/*
 * Requests user, parsed as UserBzhiBean, and shows its platform certification tips and purchased
 * years in two text views.
 */
package com.welsarex.android_d.activity;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.welsarex.android_d.R;
import com.welsarex.android_d.base.AppBzhiActivity;
import com.welsarex.android_d.model.UserBzhiBean;

/**
 * 会员特权: the user's platform certification as GET user reports it. Nothing is sold here.
 */
public class OnThePlatformBzhiActivity extends AppBzhiActivity<UserBzhiBean, Nullable> {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ontheplatform;
    }

    @Override
    protected void initView() {
        setTitle("会员特权");
        Url = "user";
        presenter.request();
    }

    @Override
    public Class classType() {
        return UserBzhiBean.class;
    }

    @Override
    public void success(UserBzhiBean user) {
        super.success(user);
        // StringUtils.isEmpty is true for null and for an empty string, and both get the
        // contact-service fallback, while tips made only of spaces are shown as they are. A count
        // of 2 shows 平台认证：2年.
        String tips = user.getHas_been_platform_authenticated_tips();
        ((TextView) findViewById(R.id.Txt_tips)).setText(StringUtils.isEmpty(tips) ? "尚未开通平台认证，请联系客服" : tips);
        ((TextView) findViewById(R.id.Txt_count)).setText("平台认证：" + user.getPurchase_platform_auth_count() + "年");
    }
}
