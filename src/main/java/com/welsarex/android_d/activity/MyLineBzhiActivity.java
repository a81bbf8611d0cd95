package com.welsarex.android_d.activity;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welsarex.android_d.R;
import com.welsarex.android_d.base.AppBzhiActivity;
import com.welsarex.android_d.model.MineListBzhiBean;
import com.welsarex.network.adapter.CommonAdapter;
import com.welsarex.network.adapter.RyItem;
import com.welsarex.network.adapter.ViewHolder;

import java.util.ArrayList;

/**
 * 我的专线: the lines (transfer_line, each from and to) of the company in extra "company_id".
 */
public class MyLineBzhiActivity extends AppBzhiActivity<JsonObject, Nullable> implements RyItem.BindAdapter<MineListBzhiBean> {
    private final ArrayList<MineListBzhiBean> lines = new ArrayList<>();
    private CommonAdapter<MineListBzhiBean> adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myline;
    }

    @Override
    protected void initView() {
        setTitle("我的专线");
        RyItem<MineListBzhiBean> ryItem = new RyItem<>();
        ryItem.setBinding(this);
        adapter = ryItem.boundControl(new ArrayList<>(), adapter, 1, lines, (RecyclerView) findViewById(R.id.Rv_list), this, false, R.layout.item_minelist, 1, 1);
        Url = "companies/" + getIntent().getStringExtra("company_id") + "?include=transfer_line";
        presenter.request();
    }

    @Override
    public Class classType() {
        return JsonObject.class;
    }

    @Override
    public void success(JsonObject company) {
        super.success(company);
        lines.clear();
        for (JsonElement element : company.getAsJsonArray("transfer_line")) {
            JsonObject line = element.getAsJsonObject();
            MineListBzhiBean bean = new MineListBzhiBean();
            bean.setImg(R.drawable.ic_mine_line);
            bean.setTitle(line.get("from").getAsString() + " — " + line.get("to").getAsString());
            lines.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bind(MineListBzhiBean item, ViewHolder holder, int position, int type) {
        holder.setImageResource(R.id.Img_ico, item.getImg());
        holder.setText(R.id.Txt_title, item.getTitle());
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int type) {
    }

    @Override
    public void onBindItemLongClick(View view, ViewHolder holder, int position, int type) {
    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int type) {
    }
}
