package com.welsarex.android_d.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.welsarex.android_d.R;
import com.welsarex.android_d.base.AppBzhiActivity;
import com.welsarex.android_d.model.HomePagerBzhiBean;
import com.welsarex.network.adapter.CommonAdapter;
import com.welsarex.network.adapter.RyItem;
import com.welsarex.network.adapter.ViewHolder;

import java.util.ArrayList;

/**
 * 我的收藏: the companies the user collected; a row opens the company page.
 */
public class CollectBzhiActivity extends AppBzhiActivity<HomePagerBzhiBean, Nullable> implements RyItem.BindAdapter<HomePagerBzhiBean.DataBean> {
    private final ArrayList<HomePagerBzhiBean.DataBean> companies = new ArrayList<>();
    private CommonAdapter<HomePagerBzhiBean.DataBean> adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initView() {
        setTitle("我的收藏");
        RyItem<HomePagerBzhiBean.DataBean> ryItem = new RyItem<>();
        ryItem.setBinding(this);
        adapter = ryItem.boundControl(new ArrayList<>(), adapter, 1, companies, (RecyclerView) findViewById(R.id.Rv_list), this, false, R.layout.item_homepage, 1, 1);
        Url = "collections";
        presenter.request();
    }

    @Override
    public Class classType() {
        return HomePagerBzhiBean.class;
    }

    @Override
    public void success(HomePagerBzhiBean answer) {
        super.success(answer);
        companies.clear();
        companies.addAll(answer.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bind(HomePagerBzhiBean.DataBean item, ViewHolder holder, int position, int type) {
        if (!StringUtils.isEmpty(item.getLogo())) {
            holder.setImageResource(R.id.Img_content, item.getLogo());
        }
        holder.setText(R.id.Txt_company, item.getShort_name());
        holder.setText(R.id.Txt_address, item.getAddress());
        holder.setText(R.id.tv_main_line, item.getMain_line());
        holder.setTextV(R.id.Rl_collect, false);
        if (item.getCompany_ext() != null) {
            holder.setText(R.id.Txt_homewatching, "" + item.getCompany_ext().getView_times());
            holder.setText(R.id.Txt_homethumbs, "" + item.getCompany_ext().getSupport_times());
            holder.setText(R.id.Txt_homeshare, "" + item.getCompany_ext().getShare_times());
            holder.setText(R.id.Txt_homecollect, "" + item.getCompany_ext().getCollection_times());
        }
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int type) {
        Intent intent = new Intent(this, CompanyDetailsTwoBzhiActivity.class);
        intent.putExtra("id", String.valueOf(companies.get(position).getId()));
        Jumstart(intent);
    }

    @Override
    public void onBindItemLongClick(View view, ViewHolder holder, int position, int type) {
    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int type) {
    }
}
