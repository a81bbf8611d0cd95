package com.welsarex.android_d.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welsarex.android_d.R;
import com.welsarex.android_d.base.AppBzhiActivity;
import com.welsarex.android_d.model.HomePagerBzhiBean;
import com.welsarex.android_d.tools.Imag_BzhiPrompt;

/**
 * 公司详情: one company (extra "id", a String) with its logo, short name, address, main line and
 * phone.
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

    protected void getCompany(String id) {
        Url = "companies/" + id + "?include=company_ext";
        diffType = 0;
        presenter.request();
    }

    @Override
    public Class classType() {
        return HomePagerBzhiBean.DataBean.class;
    }

    @Override
    public void success(HomePagerBzhiBean.DataBean company) {
        super.success(company);
        Imag_BzhiPrompt.getImagPrompt().glideIv(this, company.getLogo(), (ImageView) findViewById(R.id.Img_content));
        ((TextView) findViewById(R.id.Txt_company)).setText(company.getShort_name());
        ((TextView) findViewById(R.id.Txt_address)).setText(company.getAddress());
        ((TextView) findViewById(R.id.tv_main_line)).setText(company.getMain_line());
        ((TextView) findViewById(R.id.tv_phone)).setText(company.getTel());
    }
}
