/*
 * Fetches one company with its company_subs included and shows each branch as a text line in a
 * plain ListView. The string list is the ArrayAdapter's backing list, so success refills it in
 * place and then notifies the adapter.
 */
package com.welsarex.android_d.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.welsarex.android_d.R;
import com.welsarex.android_d.base.AppBzhiActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The branches (company_subs) of the company in the extra "company_id", each with its address
 * and phone.
 */
public class BranchListBzhiActivity extends AppBzhiActivity<Object, Nullable> {
    private final ArrayList<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_branchlist;
    }

    @Override
    protected void initView() {
        setTitle("分公司信息");
        ListView list = findViewById(R.id.Lv_branch);
        list.setEmptyView(findViewById(R.id.Txt_empty));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        // A missing company_id extra gives 0, so the request path becomes
        // companies/0?include=company_subs.
        Url = "companies/" + getIntent().getIntExtra("company_id", 0) + "?include=company_subs";
        presenter.request();
    }

    @Override
    public void success(Object data) {
        // Cleared first so that a repeated answer replaces the rows instead of appending to them.
        rows.clear();
        for (Object sub : (List<?>) ((Map<?, ?>) data).get("company_subs")) {
            Map<?, ?> branch = (Map<?, ?>) sub;
            // Values are joined by string concatenation, so an absent key shows as null; name A,
            // address B and tel C give "A\nB  C".
            rows.add(branch.get("name") + "\n" + branch.get("address") + "  " + branch.get("tel"));
        }
        adapter.notifyDataSetChanged();
    }
}
