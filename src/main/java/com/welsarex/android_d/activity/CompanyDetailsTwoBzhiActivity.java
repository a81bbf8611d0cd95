/*
 * Loads one company and fills the page, and sends a collect request when 收藏 is tapped. One field,
 * diffType, tells the two requests apart: getCompany sets it to 0 and collect sets it to 1. Both
 * reType and success read it, choosing GET or POST and deciding how to handle the answer.
 * CompanyDetailsBzhiActivity reuses getCompany with its own id.
 */
package com.welsarex.android_d.activity;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.welsarex.android_d.R;
import com.welsarex.android_d.base.AppBzhiActivity;
import com.welsarex.android_d.eventmodel.BaseEventBzhiBean;
import com.welsarex.android_d.model.HomePagerBzhiBean;
import com.welsarex.android_d.tools.Imag_BzhiPrompt;

import org.greenrobot.eventbus.EventBus;

/**
 * 公司详情: one company (extra "id", a String) with its logo, short name, address, main line and
 * phone. 收藏 collects the shown company; the home tab reloads its counts on the event.
 */
public class CompanyDetailsTwoBzhiActivity extends AppBzhiActivity<HomePagerBzhiBean.DataBean, Nullable> {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_companydetailstwo;
    }

    @Override
    protected void initView() {
        setTitle("公司详情");
        getCompany(getIntent().getStringExtra("id"));
    }

    /**
     * Protected so a subclass can reload; diffType is reset to 0 here because reType and success
     * read it after a collect.
     */
    protected void getCompany(String id) {
        Url = "companies/" + id + "?include=company_ext";
        diffType = 0;
        presenter.request();
    }

    //收藏
    private void collect(int id) {
        Url = "collections";
        diffType = 1;
        // The id comes from the loaded answer through the listener set in success, so collect is
        // reachable only after a company has loaded.
        hashMap.put("company_id", "" + id);
        presenter.request();
    }

    @Override
    public String reType() {
        return diffType == 1 ? "post" : "get";
    }

    @Override
    public Class classType() {
        return HomePagerBzhiBean.DataBean.class;
    }

    @Override
    public void success(HomePagerBzhiBean.DataBean company) {
        super.success(company);
        // A collect answer only confirms the action: it toasts, posts the event and returns before
        // touching the views, so the page keeps the company it already showed.
        if (diffType == 1) {
            Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new BaseEventBzhiBean("CompanyDetailsTwoLemiLemiActivity"));
            return;
        }
        // Set again on every load, so the button always collects the company now shown.
        findViewById(R.id.Txt_collection).setOnClickListener(v -> collect(company.getId()));
        Imag_BzhiPrompt.getImagPrompt().glideIv(this, company.getLogo(), (ImageView) findViewById(R.id.Img_content));
        ((TextView) findViewById(R.id.Txt_company)).setText(company.getShort_name());
        ((TextView) findViewById(R.id.Txt_address)).setText(company.getAddress());
        ((TextView) findViewById(R.id.tv_main_line)).setText(company.getMain_line());
        ((TextView) findViewById(R.id.tv_phone)).setText(company.getTel());
    }

    @Override
    public void fail(HomePagerBzhiBean.DataBean answer) {
        super.fail(answer);
        // Shows the answer's message for a failed load and a failed collect alike.
        Toast.makeText(this, answer.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
