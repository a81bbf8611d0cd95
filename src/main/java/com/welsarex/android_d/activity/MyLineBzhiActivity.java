/*
 * Requests the company with its transfer_line relation through RowsBzhiActivity, then turns each
 * line into a row showing its two ends.
 */
package com.welsarex.android_d.activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welsarex.android_d.R;
import com.welsarex.android_d.model.MineListBzhiBean;

import java.util.ArrayList;

/**
 * 我的专线: the lines (transfer_line, each from and to) of the company in extra "company_id".
 */
public class MyLineBzhiActivity extends RowsBzhiActivity {

    @Override
    protected void initView() {
        // The id comes as a String extra; if it is absent, getStringExtra gives null and the path
        // reads companies/null.
        Url = "companies/" + getIntent().getStringExtra("company_id") + "?include=transfer_line";
        request("我的专线");
    }

    @Override
    protected void addRows(JsonObject company, ArrayList<MineListBzhiBean> rows) {
        for (JsonElement element : company.getAsJsonArray("transfer_line")) {
            JsonObject line = element.getAsJsonObject();
            // from and to are joined with a spaced dash, so A and B give "A — B". The array is
            // read from the top level of the answer, not from a data wrapper.
            rows.add(row(R.drawable.ic_mine_line, line.get("from").getAsString() + " — " + line.get("to").getAsString()));
        }
    }
}
