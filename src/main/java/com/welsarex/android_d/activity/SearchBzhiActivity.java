package com.welsarex.android_d.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.welsarex.android_d.R;
import com.welsarex.android_d.base.AppBzhiActivity;
import com.welsarex.android_d.model.HomePagerBzhiBean;
import com.welsarex.network.adapter.CommonAdapter;
import com.welsarex.network.adapter.RyItem;
import com.welsarex.network.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果: companies found by origin and destination (type 1: data3 to data1) or by the query
 * parts data, data1 and data2 as they come (type 2), in rows as on the home tab, all pages of them.
 * A row opens the company.
 */
public class SearchBzhiActivity extends AppBzhiActivity<HomePagerBzhiBean, Nullable> implements RyItem.BindAdapter<HomePagerBzhiBean.DataBean> {
    /**
     * Up to three marks, shown in full, from getExclusive_label().
     */
    private static final int[] MARKS = {R.id.tv_competitive, R.id.tv_special, R.id.tv_special1};
    /**
     * Up to eight labels, each cut to its first character, from getLabels().
     */
    private static final int[] LABELS = {R.id.tv_label1, R.id.tv_label2, R.id.tv_label3, R.id.tv_label4,
            R.id.tv_label5, R.id.tv_label6, R.id.tv_label7, R.id.tv_label8};
    /**
     * Rows of every page so far, in order, so a click's position indexes it directly.
     */
    private final ArrayList<HomePagerBzhiBean.DataBean> list = new ArrayList<>();
    private CommonAdapter<HomePagerBzhiBean.DataBean> adapter;
    private String query;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        showRows("搜索结果");
        Intent intent = getIntent();
        // A missing "type" counts as 1, so callers that only pass cities need not set it.
        if (intent.getIntExtra("type", 1) == 1) {
            // start_city is taken from data3 and end_city from data1. An absent extra is joined as
            // the text "null".
            query = "companies?include=company_ext&start_city=" + intent.getStringExtra("data3") + "&end_city=" + intent.getStringExtra("data1");
        } else {
            // The three extras are joined with no separator, so each must bring its own
            // "key=value" and any "&" between them.
            query = "companies?include=company_ext&" + intent.getStringExtra("data") + intent.getStringExtra("data1") + intent.getStringExtra("data2");
        }
        // Loading starts at page 1 so that success replaces any rows already shown.
        getPage(1);
    }

    /** Asks for one page of the search's results. */
    private void getPage(int page) {
        // Url is the shared request slot and is overwritten per page, so the search is kept in
        // query. Example: page 3 sends query + "&page=3".
        Url = query + "&page=" + page;
        presenter.request();
    }

    /** Shows the companies in Rv_list under the title. */
    protected void showRows(String title) {
        setTitle(title);
        RyItem<HomePagerBzhiBean.DataBean> ryItem = new RyItem<>();
        ryItem.setBinding(this);
        adapter = ryItem.boundControl(new ArrayList<>(), adapter, 1, list, findViewById(R.id.Rv_list), this, false, R.layout.item_homepage, 1, 1);
    }

    @Override
    public Class classType() {
        return HomePagerBzhiBean.class;
    }

    @Override
    public void success(HomePagerBzhiBean bean) {
        super.success(bean);
        // A search answer is paged (meta): page 1 replaces the rows, each following page is
        // appended and asks for the next until total_pages. Other lists come whole.
        HomePagerBzhiBean.PaginationBean pagination = bean.getMeta() == null ? null : bean.getMeta().getPagination();
        if (pagination == null || pagination.getCurrent_page() == 1) {
            list.clear();
        }
        list.addAll(bean.getData());
        adapter.notifyDataSetChanged();
        if (pagination != null && pagination.getCurrent_page() < pagination.getTotal_pages()) {
            getPage(pagination.getCurrent_page() + 1);
        } else if (list.isEmpty()) {
            Toast.makeText(this, "没有找到相关的物流公司", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void bind(HomePagerBzhiBean.DataBean item, ViewHolder holder, int position, int type) {
        holder.setImageResource(R.id.Img_content, item.getLogo());
        holder.setText(R.id.Txt_company, item.getShort_name());
        holder.setText(R.id.Txt_address, item.getAddress());
        holder.setText(R.id.tv_main_line, item.getMain_line());
        // The query's include=company_ext asks for these counts with each company.
        holder.setText(R.id.Txt_homewatching, item.getCompany_ext().getView_times() + "");
        holder.setText(R.id.Txt_homethumbs, item.getCompany_ext().getSupport_times() + "");
        holder.setText(R.id.Txt_homeshare, item.getCompany_ext().getShare_times() + "");
        holder.setText(R.id.Txt_homecollect, item.getCompany_ext().getCollection_times() + "");
        // The mark shows for any tip other than exactly 未推广, a null tip included.
        holder.setTextV(R.id.tv_generalize, !"未推广".equals(item.getIs_promotion_tips()));
        // This mark and the next hide for null, whitespace-only or 无.
        holder.setTextV(R.id.tv_discounts, !StringUtils.isSpace(item.getToday_discounts()) && !"无".equals(item.getToday_discounts()));
        holder.setTextV(R.id.tv_mock, !StringUtils.isSpace(item.getHolidays()) && !"无".equals(item.getHolidays()));
        show(holder, MARKS, item.getExclusive_label(), false);
        show(holder, LABELS, item.getLabels(), true);
        // The call button belongs to the home tab, which listens for the call.
        holder.setTextV(R.id.Rl_collect, false);
    }

    /** Fills the views with the texts in order (only the first character when short) and hides the rest. */
    private void show(ViewHolder holder, int[] ids, List<String> texts, boolean shorten) {
        for (int i = 0; i < ids.length; i++) {
            // Views past the texts are hidden each time, since a row may be reused from one with
            // more labels. Texts beyond the views are dropped.
            holder.setTextV(ids[i], i < texts.size());
            if (i < texts.size()) {
                // When shortening, each label needs at least one character, or substring throws.
                holder.setText(ids[i], shorten ? texts.get(i).substring(0, 1) : texts.get(i));
            }
        }
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int type) {
        Intent intent = new Intent(this, CompanyDetailsTwoBzhiActivity.class);
        intent.putExtra("id", list.get(position).getId() + "");
        Jumstart(intent);
    }

    @Override
    public void onBindItemLongClick(View view, ViewHolder holder, int position, int type) {
    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int type) {
    }
}
