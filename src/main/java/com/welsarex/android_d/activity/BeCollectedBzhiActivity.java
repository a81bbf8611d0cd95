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
 * 谁收藏了我: the name and phone of each user who collected the signed-in user's company.
 */
public class BeCollectedBzhiActivity extends AppBzhiActivity<JsonObject, Nullable> implements RyItem.BindAdapter<MineListBzhiBean> {
    private final ArrayList<MineListBzhiBean> users = new ArrayList<>();
    private CommonAdapter<MineListBzhiBean> adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_becollected;
    }

    @Override
    protected void initView() {
        setTitle("谁收藏了我");
        RyItem<MineListBzhiBean> ryItem = new RyItem<>();
        ryItem.setBinding(this);
        adapter = ryItem.boundControl(new ArrayList<>(), adapter, 1, users, (RecyclerView) findViewById(R.id.Rv_list), this, false, R.layout.item_minelist, 1, 1);
        Url = "collections";
        hashMap.put("type", "be");
        presenter.request();
    }

    @Override
    public Class classType() {
        return JsonObject.class;
    }

    @Override
    public void success(JsonObject answer) {
        super.success(answer);
        users.clear();
        for (JsonElement element : answer.getAsJsonArray("data")) {
            JsonObject user = element.getAsJsonObject();
            MineListBzhiBean bean = new MineListBzhiBean();
            bean.setImg(R.drawable.ic_mine_becollected);
            bean.setTitle(user.get("name").getAsString() + "  " + user.get("phone").getAsString());
            users.add(bean);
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
