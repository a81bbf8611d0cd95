package com.welsarex.android_d.activity;

import android.content.Intent;
import android.view.View;

import com.welsarex.android_d.R;
import com.welsarex.android_d.eventmodel.BaseEventBzhiBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公司信息: the user's own company (extra "company_id", a String) as the company page shows it,
 * with an entry to its photos; reloaded when the photos screen reports a change.
 */
public class CompanyDetailsBzhiActivity extends CompanyDetailsTwoBzhiActivity {
    private String company_id;

    /**
     * Replaces the parent's initView, so the id comes from "company_id", not "id".
     */
    @Override
    protected void initView() {
        setTitle("公司信息");
        company_id = getIntent().getStringExtra("company_id");
        View photos = findViewById(R.id.Txt_photos);
        photos.setVisibility(View.VISIBLE);
        photos.setOnClickListener(v -> {
            Intent intent = new Intent(this, CompanyPhotosBzhiActivity.class);
            // The photos screen reads company_id as an int. A missing or non-numeric String throws
            // NumberFormatException on tap.
            intent.putExtra("company_id", Integer.parseInt(company_id));
            Jumstart(intent);
        });
        // Registered once here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        getCompany(company_id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventBzhiBean message) {
        // Only the photos screen's event reloads. The event the parent posts after 收藏 has another
        // type and is ignored.
        if ("CompanyPhotosLemiLemiActivity".equals(message.type)) {
            getCompany(company_id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
