/*
 * Base for screens that ask for one JSON answer and list it. A subclass's initView sets Url and
 * any hashMap entries, then calls request(title), which creates the adapter over the rows list and
 * starts the request. success then clears rows, lets addRows refill them from the answer and
 * notifies the adapter. BeCollectedBzhiActivity and MyLineBzhiActivity work this way.
 */
package com.welsarex.android_d.activity;

import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.welsarex.android_d.R;
import com.welsarex.android_d.base.AppBzhiActivity;
import com.welsarex.android_d.model.MineListBzhiBean;
import com.welsarex.network.adapter.CommonAdapter;
import com.welsarex.network.adapter.RyItem;
import com.welsarex.network.adapter.ViewHolder;

import java.util.ArrayList;

/**
 * A screen that shows one answer as icon-and-title rows (item_minelist).
 */
public abstract class RowsBzhiActivity extends AppBzhiActivity<JsonObject, Nullable> implements RyItem.BindAdapter<MineListBzhiBean> {
    /**
     * The backing list given to the adapter, so it is changed in place and never replaced.
     */
    private final ArrayList<MineListBzhiBean> rows = new ArrayList<>();
    private CommonAdapter<MineListBzhiBean> adapter;

    /** Adds the rows that the answer holds. */
    protected abstract void addRows(JsonObject answer, ArrayList<MineListBzhiBean> rows);

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_list;
    }

    /** Shows the rows in Rv_list, then asks for Url. */
    protected void request(String title) {
        // Must run before any answer arrives, since success uses the adapter created here.
        setTitle(title);
        RyItem<MineListBzhiBean> ryItem = new RyItem<>();
        ryItem.setBinding(this);
        adapter = ryItem.boundControl(new ArrayList<>(), adapter, 1, rows, findViewById(R.id.Rv_list), this, false, R.layout.item_minelist, 1, 1);
        presenter.request();
    }

    protected static MineListBzhiBean row(int img, String title) {
        MineListBzhiBean bean = new MineListBzhiBean();
        bean.setImg(img);
        bean.setTitle(title);
        return bean;
    }

    @Override
    public Class classType() {
        return JsonObject.class;
    }

    @Override
    public void success(JsonObject answer) {
        super.success(answer);
        // Cleared first so that a repeated answer replaces the rows rather than appending to them.
        rows.clear();
        addRows(answer, rows);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bind(MineListBzhiBean item, ViewHolder holder, int position, int type) {
        holder.setImageResource(R.id.Img_ico, item.getImg());
        holder.setText(R.id.Txt_title, item.getTitle());
    }

    /**
     * Rows take no click, long-click or follow action; these three callbacks are empty.
     */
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
