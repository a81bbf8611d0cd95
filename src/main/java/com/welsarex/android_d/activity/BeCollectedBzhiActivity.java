/*
 * Requests collections with the parameter type=be through RowsBzhiActivity, then turns each
 * element of the answer's data array into one row with the becollected icon.
 */
package com.welsarex.android_d.activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welsarex.android_d.R;
import com.welsarex.android_d.model.MineListBzhiBean;

import java.util.ArrayList;

/**
 * 谁收藏了我: the name and phone of each user who collected the signed-in user's company.
 */
public class BeCollectedBzhiActivity extends RowsBzhiActivity {

    @Override
    protected void initView() {
        Url = "collections";
        hashMap.put("type", "be");
        request("谁收藏了我");
    }

    @Override
    protected void addRows(JsonObject answer, ArrayList<MineListBzhiBean> rows) {
        for (JsonElement element : answer.getAsJsonArray("data")) {
            JsonObject user = element.getAsJsonObject();
            // Each element needs string values for name and phone, joined with two spaces; for
            // example, name A and phone 123 give "A  123".
            rows.add(row(R.drawable.ic_mine_becollected, user.get("name").getAsString() + "  " + user.get("phone").getAsString()));
        }
    }
}
