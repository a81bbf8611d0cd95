/*
 * Takes three trimmed text fields and sends them in one POST request; on success it shows a toast
 * and closes the screen, and on failure it shows the server's message.
 */
package com.welsarex.android_d.activity;

import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.welsarex.android_d.R;
import com.welsarex.android_d.base.AppBzhiActivity;
import com.welsarex.android_d.model.UserBzhiBean;

/**
 * 站点信息: a certified special-line user without a company enters its name, address and phone;
 * POST companies makes it the user's company.
 */
public class StationInformationBzhiActivity extends AppBzhiActivity<UserBzhiBean, Nullable> {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_stationinformation;
    }

    @Override
    protected void initView() {
        setTitle("站点信息");
        // Each tap refills the shared request slot before sending, overwriting the same three
        // keys, so repeated taps send only the latest text.
        findViewById(R.id.Txt_submit).setOnClickListener(v -> {
            Url = "companies";
            hashMap.put("name", text(R.id.Edt_companyname));
            hashMap.put("address", text(R.id.Edt_address));
            hashMap.put("tel", text(R.id.Edt_phone));
            presenter.request();
        });
    }

    /**
     * Reads an EditText by id with leading and trailing spaces removed; an empty field gives ""
     * rather than null.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    public String reType() {
        return "post";
    }

    @Override
    public Class classType() {
        return UserBzhiBean.class;
    }

    @Override
    public void success(UserBzhiBean company) {
        super.success(company);
        // The toast is shown before finish(), and it stays visible after the activity closes.
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void fail(UserBzhiBean status) {
        super.fail(status);
        Toast.makeText(this, status.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
