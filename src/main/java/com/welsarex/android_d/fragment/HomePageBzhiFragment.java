/*
 * Shows a home screen of logistics companies: an ad banner, a header card for the first company, a
 * paged list of the rest, a floating bottom ad and a city-to-city search bar. Every request sets
 * the shared Url, diffType and sometimes hashMap fields, then calls the inherited presenter.
 * reType picks the HTTP verb from diffType, and success branches on it. Loading runs as a chain:
 * floating ad (7), then system config (8) for the header colour, then banners (0), then a company
 * page (1), each started from the previous branch of success. Calls to a company are watched
 * through CallingBzhistener so that going off-hook sends a notify request, and EventBus events
 * reload the list or report a share.
 */
package com.welsarex.android_d.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welsarex.android_d.R;
import com.welsarex.android_d.activity.CompanyDetailsTwoBzhiActivity;
import com.welsarex.android_d.activity.LogInBzhiActivity;
import com.welsarex.android_d.activity.SearchBzhiActivity;
import com.welsarex.android_d.base.BaseBzhiFragment;
import com.welsarex.android_d.eventmodel.BaseEventBzhiBean;
import com.welsarex.android_d.model.HomePagerBzhiBean;
import com.welsarex.android_d.tools.Imag_BzhiPrompt;
import com.welsarex.android_d.tools.LinearLayoutBzhiView;
import com.welsarex.android_d.tools.PW_BzhiPrompt;
import com.welsarex.android_d.tools.phonelisten.CallingBzhistener;
import com.welsarex.network.SharedUtil;
import com.welsarex.network.adapter.CommonAdapter;
import com.welsarex.network.adapter.RyItem;
import com.welsarex.network.adapter.ViewHolder;
import com.welsarex.network.custom.GlideImageLoader;
import com.welsarex.network.util.EventSharBen;
import com.welsarex.network.util.Help;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.youth.banner.Banner;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own row binder and call-state listener. Url, diffType, hashMap and presenter are not
 * declared here and come from the base fragment.
 */
public class HomePageBzhiFragment extends BaseBzhiFragment<HomePagerBzhiBean, Nullable> implements RyItem.BindAdapter<HomePagerBzhiBean.DataBean>, CallingBzhistener.OnCallStateChangedListener {

    private Unbinder unbind;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.Rv_refresh)
    RecyclerView mRvRefresh;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;

    /**
     * Holds every company loaded so far across pages. Index 0 feeds the header card, and the row
     * handlers read index position + 1. Reloads clear it first, because the list response only
     * appends.
     */
    private ArrayList<HomePagerBzhiBean.DataBean> mDataBeanArrayList;

    /**
     * Banner image URLs, rebuilt on each ads response.
     */
    private ArrayList<String> imagePath;
    CommonAdapter<HomePagerBzhiBean.DataBean> commonAdapter_list;
    RyItem<HomePagerBzhiBean.DataBean> ryItem;

    @BindView(R.id.ev_delivery_city)
    EditText mEvDeliveryCity;
    @BindView(R.id.ev_receiving_city)
    EditText mEvReceivingCity;
    @BindView(R.id.Rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.Txt_search)
    TextView mTxtSearch;
    @BindView(R.id.Ll_courierto)
    LinearLayoutBzhiView mLlCourierto;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;

    @BindView(R.id.tv_from)
    TextView mTvFrom;
    @BindView(R.id.tv_to)
    TextView mTvTo;

    QMUITipDialog tipDialog;

    //头部数据控件
    @BindView(R.id.Img_content)
    ImageView mImgContent;//头像
    @BindView(R.id.Txt_company)
    TextView mTxtCompany;//名称
    @BindView(R.id.Txt_address)
    TextView mTxtAddress;//地址
    @BindView(R.id.tv_main_line)
    TextView mTvMainLine;//运输线路
    @BindView(R.id.tv_generalize)
    TextView mTvGeneralize;//推广
    @BindView(R.id.tv_discounts)
    TextView mTvDiscounts;//折扣
    @BindView(R.id.tv_mock)
    TextView mTvMock;//假日

    @BindView(R.id.tv_special)
    TextView mTvSpecial;
    @BindView(R.id.tv_special1)
    TextView mTvSpecial1;
    @BindView(R.id.tv_competitive)
    TextView mTvCompetitive;
    @BindView(R.id.tv_label1)
    TextView mTvLabel1;
    @BindView(R.id.tv_label2)
    TextView mTvLabel2;
    @BindView(R.id.tv_label3)
    TextView mTvLabel3;
    @BindView(R.id.tv_label4)
    TextView mTvLabel4;
    @BindView(R.id.tv_label5)
    TextView mTvLabel5;
    @BindView(R.id.tv_label6)
    TextView mTvLabel6;
    @BindView(R.id.tv_label7)
    TextView mTvLabel7;
    @BindView(R.id.tv_label8)
    TextView mTvLabel8;

    @BindView(R.id.Txt_homewatching)
    TextView mTxtHomewatching;//观看
    @BindView(R.id.Txt_homethumbs)
    TextView mTxtHomethumbs;//点赞
    @BindView(R.id.Txt_homeshare)
    TextView mTxtHomeshare;//分享
    @BindView(R.id.Txt_homecollect)
    TextView mTxtHomecollect;//收藏
    @BindView(R.id.Rl_collect)
    RelativeLayout mRlCollect;
    @BindView(R.id.Rl_heda)
    RelativeLayout mRlHeda;

    /**
     * page follows the current page the server reports, and total_pages its page count.
     * total_pages stays 0 until the first list response, so onLoadMore sends nothing before then.
     */
    private int page = 1, total_pages = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homepage, container, false);
        // The Unbinder is kept so onDestroyView can release these view bindings.
        unbind = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Ids of row children whose clicks are reported apart from row taps. onBindFollowStatusChange
     * compares its type argument with R.id.Rl_collect, the only id added here.
     */
    private ArrayList<Integer> arrayClick = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run before initView, because it creates the list that initView hands to
        // the adapter; it also starts the request chain.
        initData();
        initView();
        // The listener is built here but started only from the dial callbacks, after a company's
        // number has been chosen.
        mCallingStateListener = new CallingBzhistener(getActivity());
        mCallingStateListener.setOnCallStateChangedListener(this);
        Help.getHelp().refresh(mRefresh, this, getActivity());
        // A view created again (the tab re-attached) finds the fragment still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }
        // A tap on the floating bottom ad first requires login. It then opens the advertised
        // company, or shows a service phone prompt when the placeholder text from an empty ad
        // response is showing.
        mLlCourierto.setOnDragViewClickListener(new LinearLayoutBzhiView.onDragViewClickListener() {
            @Override
            public void onDragViewClick() {
                if (Is_Login()) {
                    // Compared with the exact placeholder text written in the diffType 7 branch of
                    // success, so the two strings must stay identical.
                    if (mTvTo.getText().toString().equals("联系客服")) {
                        PW_BzhiPrompt.getPW_prompt().PwPhoneCall(mLlCourierto, "该地区未开通，更多服务联系：", "13000000000");
                    } else {
                        Intent intent = new Intent(getActivity(), CompanyDetailsTwoBzhiActivity.class);
                        intent.putExtra("id", Company_idto);
                        Jumstart(intent);
                    }
                }
            }
        });
        //输入监听
        mEvDeliveryCity.addTextChangedListener(mTextChange);
        mEvReceivingCity.addTextChangedListener(mTextChange);
        // The search button gets the highlighted background only when both city fields are
        // non-blank after trimming. For example, "苏州" with a blank receiving field keeps the plain
        // background.
        setTextChange(new getTextChange() {
            @Override
            public void TxtChange(Editable s) {
                if (mEvDeliveryCity.getText().toString().trim().length() > 0 && mEvReceivingCity.getText().toString().trim().length() > 0) {
                    mTxtSearch.setBackgroundResource(R.drawable.bg_minebule);
                } else {
                    mTxtSearch.setBackgroundResource(R.drawable.bg_homeserch);
                }
            }
        });
    }

    private String Company_id = "";//电话选中的公司id
    private String Company_idto = "";//底部的联系公司id

    //底部浮动广告
    private void getfloatAd() {
        // First link of the chain. The city code is read with an empty default, so the query ends
        // in "city=" when none is saved; initData saves one before calling this.
        Url = "floatAd?city=" + SharedUtil.getString("CityCode", "");
        diffType = 7;
        presenter.request();
    }

    //系统配置（头部背景色值）
    private void getsystem_config() {
        // Second link: its response sets Top_color and then requests the banner ads.
        Url = "system_config";
        diffType = 8;
        presenter.request();
    }

    //banner
    private void get_ads() {
        // Third link: its response fills the banner and then requests a company page.
        Url = "ads";
        diffType = 0;
        presenter.request();
    }

    //展示列表
    private void get_companies() {
        // Requests the current value of page, so page must be set first: 1 on a reload, page + 1
        // when loading more.
        Url = "companies?include=company_ext,company_galleries&page=" + page + "&city=" + SharedUtil.getString("CityCode", "");
        diffType = 1;
        presenter.request();
    }

    //收藏
    private void get_collections(int m_weizhi) {
        // diffType 2 falls to post in reType. A success posts an event that reloads the list from
        // page 1.
        Url = "collections";
        diffType = 2;
        // m_weizhi is used directly as a list index, with no + 1 offset as in the row handlers.
        hashMap.put("company_id", "" + mDataBeanArrayList.get(m_weizhi).getId());
        presenter.request();
    }

    //分享
    private void getcompaniesshare(int ID) {
        // diffType 4 maps to patch. The success branch then bumps a share count, chosen by mType.
        Url = "companies/" + ID + "/shareTimes";
        diffType = 4;
        presenter.request();
    }

    //点赞
    private void getcompaniessupport(int ID) {
        // diffType 5 is also a patch and is handled by the same success branch as sharing.
        Url = "companies/" + ID + "/supportTimes";
        diffType = 5;
        presenter.request();
    }

    private void authorizationscurrent() {
        // diffType 9 maps to put. The response stores the access token and its token type in
        // preferences.
        Url = "authorizations/current";
        diffType = 9;
        presenter.request();
    }

    private void initData() {
        // Saves a fixed city code before the first request reads it back. This runs before the
        // text watchers are attached in onActivityCreated, so the delivery text set below does not
        // change the search button background.
        SharedUtil.saveString("CityCode", "320500");
        getfloatAd();
        mEvDeliveryCity.setText("苏州");
        mCity = "苏州";
        imagePath = new ArrayList<>();
        // Created once so initView can pass this same object to the adapter. Later code only
        // clears and appends to it and never replaces it.
        mDataBeanArrayList = new ArrayList<>();
    }

    private void initView() {
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        arrayClick.add(R.id.Rl_collect);//可点击的子控件（电话）
        // commonAdapter_list is still null when passed in; the adapter returned by boundControl is
        // the one kept.
        commonAdapter_list = ryItem.boundControl(arrayClick, commonAdapter_list, 1, mDataBeanArrayList, mRvRefresh, getActivity(), true, R.layout.item_homepage, 1, 1);
        commonAdapter_list.AddItem = 1;
    }

    @Override
    public void onRefresh() {
        // Restarts the whole chain from the floating ad with page 1.
        super.onRefresh();
        mDataBeanArrayList.clear();
        page = 1;
        getfloatAd();
        // Called at once, so the refresh indicator closes before any response arrives.
        mRefresh.finishRefreshing();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Loads only while pages remain. With page 2 of 3 it requests page 3; at page 3 of 3
        // nothing is sent. finishLoadmore runs either way.
        if (page < total_pages) {
            page = page + 1;
            get_companies();
        }
        mRefresh.finishLoadmore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view bindings are released here; EventBus and the call listener stay registered
        // until onDestroy.
        unbind.unbind();
    }

    @Override
    public void bind(HomePagerBzhiBean.DataBean item, ViewHolder holder, int position, int type) {
        //列表数据
        holder.setImageResource(R.id.Img_content, item.getLogo());
        holder.setText(R.id.Txt_company, item.getShort_name());
        holder.setText(R.id.Txt_address, item.getAddress());
        holder.setText(R.id.Txt_homewatching, item.getCompany_ext().getView_times() + "");
        holder.setText(R.id.Txt_homethumbs, item.getCompany_ext().getSupport_times() + "");
        holder.setText(R.id.Txt_homeshare, item.getCompany_ext().getShare_times() + "");
        holder.setText(R.id.Txt_homecollect, item.getCompany_ext().getCollection_times() + "");
        holder.setText(R.id.tv_main_line, item.getMain_line());
        // Only the exact text "未推广" hides the promotion mark in a row.
        if (item.getIs_promotion_tips().equals("未推广")) {
            holder.setTextV(R.id.tv_generalize, false);
        } else {
            holder.setTextV(R.id.tv_generalize, true);
        }
        // Blank text or "无" hides the discount mark. The header in setHeader only checks for blank.
        if (StringUtils.isSpace(item.getToday_discounts()) || "无".equals(item.getToday_discounts())) {
            holder.setTextV(R.id.tv_discounts, false);
        } else {
            holder.setTextV(R.id.tv_discounts, true);
        }
        if (StringUtils.isSpace(item.getHolidays()) || "无".equals(item.getHolidays())) {
            holder.setTextV(R.id.tv_mock, false);
        } else {
            holder.setTextV(R.id.tv_mock, true);
        }
        //特长
        holder.setTextV(R.id.tv_competitive, false);
        holder.setTextV(R.id.tv_special, false);
        holder.setTextV(R.id.tv_special1, false);
        if (item.getExclusive_label().size() == 1) {
            holder.setTextV(R.id.tv_competitive, true);
            holder.setText(R.id.tv_competitive, item.getExclusive_label().get(0));
        } else if (item.getExclusive_label().size() == 2) {
            holder.setTextV(R.id.tv_competitive, true);
            holder.setTextV(R.id.tv_special, true);
            holder.setText(R.id.tv_competitive, item.getExclusive_label().get(0));
            holder.setText(R.id.tv_special, item.getExclusive_label().get(1));
        } else if (item.getExclusive_label().size() == 3) {
            holder.setTextV(R.id.tv_special1, true);
            holder.setTextV(R.id.tv_competitive, true);
            holder.setTextV(R.id.tv_special, true);
            holder.setText(R.id.tv_competitive, item.getExclusive_label().get(0));
            holder.setText(R.id.tv_special, item.getExclusive_label().get(1));
            holder.setText(R.id.tv_special1, item.getExclusive_label().get(2));
        }
        //标签
        holder.setTextV(R.id.tv_label1, false);
        holder.setTextV(R.id.tv_label2, false);
        holder.setTextV(R.id.tv_label3, false);
        holder.setTextV(R.id.tv_label4, false);
        holder.setTextV(R.id.tv_label5, false);
        holder.setTextV(R.id.tv_label6, false);
        holder.setTextV(R.id.tv_label7, false);
        holder.setTextV(R.id.tv_label8, false);
        for (int i = 0; i < item.getLabels().size(); i++) {
            if (i == 0) {
                holder.setTextV(R.id.tv_label1, true);
                holder.setText(R.id.tv_label1, item.getLabels().get(i).substring(0, 1));
            } else if (i == 1) {
                holder.setTextV(R.id.tv_label2, true);
                holder.setText(R.id.tv_label2, item.getLabels().get(i).substring(0, 1));
            } else if (i == 2) {
                holder.setTextV(R.id.tv_label3, true);
                holder.setText(R.id.tv_label3, item.getLabels().get(i).substring(0, 1));
            } else if (i == 3) {
                holder.setTextV(R.id.tv_label4, true);
                holder.setText(R.id.tv_label4, item.getLabels().get(i).substring(0, 1));
            } else if (i == 4) {
                holder.setTextV(R.id.tv_label5, true);
                holder.setText(R.id.tv_label5, item.getLabels().get(i).substring(0, 1));
            } else if (i == 5) {
                holder.setTextV(R.id.tv_label6, true);
                holder.setText(R.id.tv_label6, item.getLabels().get(i).substring(0, 1));
            } else if (i == 6) {
                holder.setTextV(R.id.tv_label7, true);
                holder.setText(R.id.tv_label7, item.getLabels().get(i).substring(0, 1));
            } else if (i == 7) {
                holder.setTextV(R.id.tv_label8, true);
                holder.setText(R.id.tv_label8, item.getLabels().get(i).substring(0, 1));
            }

        }
    }

    /**
     * Id of the company last opened from the header or a row. A share event reports its share
     * against this id.
     */
    private int shareid;

    @Override
    public void onBindItemClick(View view, ViewHolder viewHolder, int position, int type) {
        if (Is_Login()) {
            mSharType = 0;
            // Adds 1 to the adapter position, so adapter position 0 maps to list index 1; index 0
            // is the company that setHeader shows in the header.
            shareid = mDataBeanArrayList.get(position + 1).getId();
            Intent intent = new Intent(getActivity(), CompanyDetailsTwoBzhiActivity.class);
            intent.putExtra("id", mDataBeanArrayList.get(position + 1).getId() + "");
            Jumstart(intent);
            mDataBeanArrayList.get(position + 1).getCompany_ext().setView_times(mDataBeanArrayList.get(position + 1).getCompany_ext().getView_times() + 1);
            commonAdapter_list.notifyDataSetChanged();
        }
    }

    @Override
    public void onBindItemLongClick(View view, ViewHolder viewHolder, int position, int type) {

    }

    /**
     * Returns whether the saved login flag is non-zero. When it is 0 or missing, the login screen
     * opens as a side effect and false is returned.
     */
    private boolean Is_Login() {
        if (SharedUtil.user(getActivity()).getInt("Is_Login", 0) == 0) {
            Jumstart(LogInBzhiActivity.class);
            return false;
        }
        return true;
    }

    /**
     * Same check, but without opening the login screen; callers show a reminder popup instead.
     */
    private boolean Is_Logintwo() {
        if (SharedUtil.user(getActivity()).getInt("Is_Login", 0) == 0) {
            return false;
        }
        return true;
    }


    @Override
    public void onBindFollowStatusChange(ViewHolder viewHolder, int position, int type, int followStatus) {
        if (type == R.id.Rl_collect) {//电话
            if (Is_Logintwo()) {
                // The popup callback only starts watching the call state; the notify request goes
                // out later, when the call goes off-hook.
                PW_BzhiPrompt.getPW_prompt().setSend_notify(new PW_BzhiPrompt.send_notify() {
                    @Override
                    public void call(String s) {
                        mCallingStateListener.startListener();//拨打电话
                    }
                });
                Company_id = mDataBeanArrayList.get(position + 1).getId() + "";
                PW_BzhiPrompt.getPW_prompt().PwItmeCall(mLlCourierto, mDataBeanArrayList.get(position + 1).getTel());
            } else {
                PW_BzhiPrompt.getPW_prompt().PwReminder(getActivity()).showAtLocation(mLlCourierto, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * Read by the share and like success branch: mType 1 selects the row at position + 1, and any
     * other value selects the header counter.
     */
    private int position;
    private int mType;

    @OnClick({R.id.Rl_collect, R.id.Rl_search, R.id.Txt_search, R.id.Img_exchange, R.id.rl_head, 2131230890, 2131230871})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Rl_collect:
                if (Is_Logintwo()) {
                    PW_BzhiPrompt.getPW_prompt().setSend_notify(new PW_BzhiPrompt.send_notify() {
                        @Override
                        public void call(String s) {
                            mCallingStateListener.startListener();//拨打电话
                        }
                    });
                    Company_id = mDataBeanArrayList.get(0).getId() + "";
                    PW_BzhiPrompt.getPW_prompt().PwItmeCall(mLlCourierto, mDataBeanArrayList.get(0).getTel());
                } else {
                    PW_BzhiPrompt.getPW_prompt().PwReminder(getActivity()).showAtLocation(mLlCourierto, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.Rl_search://搜索查询物流
                // Falls back to the fixed code when none is saved. diffType 3 is a get, and its
                // response opens the logistics popup.
                Url = "logistics?city=" + SharedUtil.getString("CityCode", "320500");
                diffType = 3;
                presenter.request();
                break;
            case R.id.Txt_search:
                if (Is_Login()) {
                    // The receiving field's text goes in data1 and the delivery field's text in
                    // data3; data and data2 are fixed query fragments.
                    String start_city = mEvReceivingCity.getText().toString().trim();
                    Intent intent = new Intent(getActivity(), SearchBzhiActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("data", "company_name=&logistics_park=");
                    intent.putExtra("data1", start_city);
                    intent.putExtra("data2", "&is_auth=&tel=&combine_time=&car_type=&go_and_back=&others=");
                    intent.putExtra("data3", mEvDeliveryCity.getText().toString().trim());
                    Jumstart(intent);
                }
                break;
            case R.id.Img_exchange://交换
                // Setting both fields fires the text watchers added in onActivityCreated, so the
                // search button background is worked out again after the swap.
                String data = mEvDeliveryCity.getText().toString().trim();
                String data2 = mEvReceivingCity.getText().toString().trim();
                mEvDeliveryCity.setText(data2);
                mEvReceivingCity.setText(data);
                break;
            case R.id.rl_head:
                if (Is_Login()) {
                    mSharType = 0;
                    Intent intent = new Intent(getActivity(), CompanyDetailsTwoBzhiActivity.class);
                    intent.putExtra("id", mDataBeanArrayList.get(0).getId() + "");
                    Jumstart(intent);
                    shareid = mDataBeanArrayList.get(0).getId();
                    // The header view count goes up on screen only, by parsing the counter's own
                    // text; no request is sent.
                    mTxtHomewatching.setText((Integer.parseInt(mTxtHomewatching.getText().toString()) + 1) + "");
                }
                break;
        }
    }

    @Override
    public String reType() {
        if (diffType == 0 || diffType == 1 || diffType == 3 || diffType == 7 || diffType == 8) {
            return "get";
        } else if (diffType == 4 || diffType == 5) {
            return "patch";
        } else if (diffType == 9) {
            return "put";
        } else {
            return "post";
        }
    }

    @Override
    public Class classType() {
        return HomePagerBzhiBean.class;
    }

    @Override
    public void success(HomePagerBzhiBean homePagerBzhiBean) {
        super.success(homePagerBzhiBean);
        try {
            if (diffType == 0) {//广告
                // Each ad's own image is added once (after the old ones are cleared), so the
                // banner count always matches the number of ads returned.
                imagePath.clear();
                for (int i = 0; i < homePagerBzhiBean.getData().size(); i++) {
                    Log.e("yp>>>>>>>>>>>>:", homePagerBzhiBean.getData().get(i).getImage() + "");
                    imagePath.add(homePagerBzhiBean.getData().get(i).getImage());
                }
                // Banner pages change every 3000 ms.
                mBanner.setImages(imagePath)
                        .setImageLoader(new GlideImageLoader())
                        .setDelayTime(3000)
                        .start();
                // Cleared just before page 1 is requested, so that response starts from an empty
                // list.
                mDataBeanArrayList.clear();
                get_companies();
            } else if (diffType == 1) {//公司列表

                if (tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
                // page takes the server's current page, not the value requested. For example,
                // after current_page 2 of total_pages 5, the next load-more asks for page 3.
                page = homePagerBzhiBean.getMeta().getPagination().getCurrent_page();
                total_pages = homePagerBzhiBean.getMeta().getPagination().getTotal_pages();
                mDataBeanArrayList.addAll(homePagerBzhiBean.getData());
                commonAdapter_list.setData(mDataBeanArrayList);
                commonAdapter_list.notifyDataSetChanged();
                // The header is redrawn from the whole list each time, so it keeps showing index 0
                // even after later pages are appended.
                setHeader(mDataBeanArrayList);
            } else if (diffType == 2) {//收藏
                EventBus.getDefault().post(new BaseEventBzhiBean("CompanyDetailsTwoLemiLemiActivity"));

            } else if (diffType == 3) {//搜索物流
                // Passes mCity, the default or last chosen city, not the text typed in the fields.
                PW_BzhiPrompt.getPW_prompt().PwHomePager(getActivity(), mRlSearch, homePagerBzhiBean.getLists(), homePagerBzhiBean.getStatistics(), mCity);
            } else if (diffType == 4 || diffType == 5) {//分享、点赞
                // mType 1 updates the row company's share count; any other value updates the
                // header text.
                if (mType == 1) {
                    mDataBeanArrayList.get(position + 1).getCompany_ext().setShare_times(mDataBeanArrayList.get(position + 1).getCompany_ext().getShare_times() + 1);
                } else {
                    // The header counter is parsed from its own text, so it must hold a plain
                    // integer, as setHeader writes it.
                    mTxtHomeshare.setText((Integer.parseInt(mTxtHomeshare.getText().toString()) + 1) + "");
                }
                commonAdapter_list.notifyDataSetChanged();
            } else if (diffType == 6) {//拨打电话之后发送短信

                // Listening already stopped on going off-hook, so later calls send no further
                // notifications.
                mCallingStateListener.stopListener();//停止监听
                Toast.makeText(getActivity(), "短信发送成功", Toast.LENGTH_SHORT).show();

            } else if (diffType == 7) {//底部浮动广告
                // An empty response shows the placeholder texts and leaves Company_idto unchanged.
                // Both paths go on to request the system config.
                if (ObjectUtils.isEmpty(homePagerBzhiBean)) {
                    getsystem_config();
                    mTvFrom.setText("广告招租");
                    mTvTo.setText("联系客服");
                } else {
                    Company_idto = homePagerBzhiBean.getCompany_id() + "";
                    mTvFrom.setText(homePagerBzhiBean.getFrom());
                    mTvTo.setText(homePagerBzhiBean.getTo());
                    getsystem_config();
                }
            } else if (diffType == 8) {//系统配置（头部背景色值）
                // Top_color must be set before setHeader runs, because Color.parseColor is given it
                // for any header whose is_top is not 100.
                Top_color = homePagerBzhiBean.getTop_color();
                get_ads();
            } else if (diffType == 9) {//保存token
                SharedUtil.saveString("access_token",homePagerBzhiBean.getAccess_token());
                SharedUtil.saveString("bearer",homePagerBzhiBean.getToken_type());
            }
        }catch (Exception e){

        }
    }

    /**
     * Colour string for the header background from the config response. Color.parseColor throws on
     * a null or malformed value, and the try in success catches that.
     */
    private String Top_color;


    /**
     * Fills the header card from list index 0 with the same fields a row shows, or hides the card
     * when the list is empty.
     */
    private void setHeader(ArrayList<HomePagerBzhiBean.DataBean> mDataBeanArrayList) {
        if (mDataBeanArrayList.size() != 0) {
            mRlHead.setVisibility(View.VISIBLE);
            Imag_BzhiPrompt.getImagPrompt().glideIv(getActivity(), mDataBeanArrayList.get(0).getLogo(), mImgContent);
            mTxtCompany.setText(mDataBeanArrayList.get(0).getShort_name());
            mTxtAddress.setText(mDataBeanArrayList.get(0).getAddress());
            mTxtHomewatching.setText(mDataBeanArrayList.get(0).getCompany_ext().getView_times() + "");
            mTxtHomethumbs.setText(mDataBeanArrayList.get(0).getCompany_ext().getSupport_times() + "");
            mTxtHomeshare.setText(mDataBeanArrayList.get(0).getCompany_ext().getShare_times() + "");
            mTxtHomecollect.setText(mDataBeanArrayList.get(0).getCompany_ext().getCollection_times() + "");
            mTvMainLine.setText(mDataBeanArrayList.get(0).getMain_line());

            // is_top equal to 100 gives a white background; any other value uses Top_color.
            if (mDataBeanArrayList.get(0).getIs_top() == 100) {
                mRlHeda.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white));
            } else {
                mRlHeda.setBackgroundColor(Color.parseColor(Top_color));
            }


            // Here a blank value hides the promotion mark as well as the exact text "未推广".
            if (StringUtils.isSpace(mDataBeanArrayList.get(0).getIs_promotion_tips()) || "未推广".equals(mDataBeanArrayList.get(0).getIs_promotion_tips())) {
                mTvGeneralize.setVisibility(View.GONE);
            } else {
                mTvGeneralize.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isSpace(mDataBeanArrayList.get(0).getToday_discounts())) {
                mTvDiscounts.setVisibility(View.GONE);
            } else {
                mTvDiscounts.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isSpace(mDataBeanArrayList.get(0).getHolidays())) {
                mTvMock.setVisibility(View.GONE);
            } else {
                mTvMock.setVisibility(View.VISIBLE);
            }

            // Reset before showing, as in bind; only 1 to 3 speciality labels are displayed.
            mTvCompetitive.setVisibility(View.GONE);
            mTvSpecial.setVisibility(View.GONE);
            mTvSpecial1.setVisibility(View.GONE);
            if (mDataBeanArrayList.get(0).getExclusive_label().size() == 1) {
                mTvCompetitive.setVisibility(View.VISIBLE);
                mTvCompetitive.setText(mDataBeanArrayList.get(0).getExclusive_label().get(0));
            } else if (mDataBeanArrayList.get(0).getExclusive_label().size() == 2) {
                mTvCompetitive.setVisibility(View.VISIBLE);
                mTvSpecial.setVisibility(View.VISIBLE);
                mTvCompetitive.setText(mDataBeanArrayList.get(0).getExclusive_label().get(0));
                mTvSpecial.setText(mDataBeanArrayList.get(0).getExclusive_label().get(1));
            } else if (mDataBeanArrayList.get(0).getExclusive_label().size() == 3) {
                mTvCompetitive.setVisibility(View.VISIBLE);
                mTvSpecial.setVisibility(View.VISIBLE);
                mTvSpecial1.setVisibility(View.VISIBLE);
                mTvCompetitive.setText(mDataBeanArrayList.get(0).getExclusive_label().get(0));
                mTvSpecial.setText(mDataBeanArrayList.get(0).getExclusive_label().get(1));
                mTvSpecial1.setText(mDataBeanArrayList.get(0).getExclusive_label().get(2));
            }


            // As in bind, only the first eight labels are shown, one character each.
            mTvLabel1.setVisibility(View.GONE);
            mTvLabel2.setVisibility(View.GONE);
            mTvLabel3.setVisibility(View.GONE);
            mTvLabel4.setVisibility(View.GONE);
            mTvLabel5.setVisibility(View.GONE);
            mTvLabel6.setVisibility(View.GONE);
            mTvLabel7.setVisibility(View.GONE);
            mTvLabel8.setVisibility(View.GONE);
            for (int i = 0; i < mDataBeanArrayList.get(0).getLabels().size(); i++) {
                if (i == 0) {
                    mTvLabel1.setVisibility(View.VISIBLE);
                    mTvLabel1.setText(mDataBeanArrayList.get(0).getLabels().get(i).substring(0, 1));
                } else if (i == 1) {
                    mTvLabel2.setVisibility(View.VISIBLE);
                    mTvLabel2.setText(mDataBeanArrayList.get(0).getLabels().get(i).substring(0, 1));
                } else if (i == 2) {
                    mTvLabel3.setVisibility(View.VISIBLE);
                    mTvLabel3.setText(mDataBeanArrayList.get(0).getLabels().get(i).substring(0, 1));
                } else if (i == 3) {
                    mTvLabel4.setVisibility(View.VISIBLE);
                    mTvLabel4.setText(mDataBeanArrayList.get(0).getLabels().get(i).substring(0, 1));
                } else if (i == 4) {
                    mTvLabel5.setVisibility(View.VISIBLE);
                    mTvLabel5.setText(mDataBeanArrayList.get(0).getLabels().get(i).substring(0, 1));
                } else if (i == 5) {
                    mTvLabel6.setVisibility(View.VISIBLE);
                    mTvLabel6.setText(mDataBeanArrayList.get(0).getLabels().get(i).substring(0, 1));
                } else if (i == 6) {
                    mTvLabel7.setVisibility(View.VISIBLE);
                    mTvLabel7.setText(mDataBeanArrayList.get(0).getLabels().get(i).substring(0, 1));
                } else if (i == 7) {
                    mTvLabel8.setVisibility(View.VISIBLE);
                    mTvLabel8.setText(mDataBeanArrayList.get(0).getLabels().get(i).substring(0, 1));
                }
            }
        } else {
            mRlHead.setVisibility(View.GONE);
        }
    }

    @Override
    public void error(String msg) {
        super.error(msg);
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    @Override
    public void fail(HomePagerBzhiBean homePagerBzhiBean) {
        super.fail(homePagerBzhiBean);
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * City name passed to the logistics popup; a district choice replaces it.
     */
    private String mCity = "苏州";
    private CallingBzhistener mCallingStateListener = null;
    /**
     * A share event sends a share request only when this is 1. Both opening paths shown here set
     * it to 0.
     */
    private int mSharType = 0;//0不是从分享跳转过来用来判断是从哪里进行的分享
    private boolean has_been_supported;

    @Override
    public void onDestroy() {
        // Unregistering pairs with the guarded register in onActivityCreated. The call listener is
        // stopped in case a call is still being watched.
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解绑
        mCallingStateListener.stopListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventBzhiBean baseEventBzhi) {
        // A collect success posts this type. The list then reloads from the first page, so the
        // collection counts refresh.
        if (baseEventBzhi.type.equals("CompanyDetailsTwoLemiLemiActivity")) {
            mDataBeanArrayList.clear();
            page = 1;
            get_companies();
        } else if (baseEventBzhi.type.equals("DistrictChooes")) {
            // After the new city is shown in the delivery field, the chain restarts from the
            // floating ad with page 1.
            mCity = baseEventBzhi.city;
            mEvDeliveryCity.setText(mCity);
            mDataBeanArrayList.clear();
            page = 1;
            getfloatAd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventSharBen eventSharBen) {
        // Only a "share" event with mSharType 1 sends a request, and it counts the share for the
        // company in shareid.
        if (eventSharBen.type.equals("share")) {
            if (mSharType == 1) {
                getcompaniesshare(shareid);//分享
            }
        }
    }

    /**
     * 电话状态改变
     */
    @Override
    public void onCallStateChanged(int state, String callInNumber) {
        // On going off-hook, listening stops and a notify request is sent for the company last
        // chosen for calling (Company_id), together with the user's saved phone.
        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {//摘机状态，发送短信通知
            mCallingStateListener.stopListener();
            // The path is the company id followed by "/send_notify". reType sends diffType 6 as a
            // post.
            Url = Company_id + "/send_notify";
            Log.e("TAG", "onCallStateChanged: >>222222>>>>>" + Company_id);
            diffType = 6;
            hashMap.put("phone", SharedUtil.getString("phone", ""));
            presenter.request();
        }
    }

    @Override
    public boolean Loading() {
        return false;
    }
}
