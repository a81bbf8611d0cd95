/*
 * Builds the notification list in onCreateView and asks for "notifications" right away. Each
 * answer replaces the whole list and redraws it. The request is sent again each time the tab goes
 * from hidden to shown, so every visit shows what the server holds at that moment.
 */
package com.welsarex.android_d.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welsarex.android_d.R;
import com.welsarex.android_d.base.BaseBzhiFragment;
import com.welsarex.android_d.model.InformationBzhiBean;
import com.welsarex.network.adapter.CommonAdapter;
import com.welsarex.network.adapter.RyItem;
import com.welsarex.network.adapter.ViewHolder;

import java.util.ArrayList;

/**
 * 消息通知: lists the user's notifications (title, content, time), loaded again each time the tab
 * shows.
 */
public class InformationBzhiFragment extends BaseBzhiFragment<InformationBzhiBean, Nullable> {
    /**
     * Owned by this fragment and handed to the adapter. It is cleared and refilled in place and
     * never replaced, so the adapter keeps seeing the same object.
     */
    private final ArrayList<InformationBzhiBean.DataBean> list = new ArrayList<>();
    private CommonAdapter<InformationBzhiBean.DataBean> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        RyItem<InformationBzhiBean.DataBean> ryItem = new RyItem<>();
        // Rows are for display only: the click, long-click and follow callbacks do nothing.
        ryItem.setBinding(new RyItem.BindAdapter<InformationBzhiBean.DataBean>() {
            @Override
            public void bind(InformationBzhiBean.DataBean item, ViewHolder holder, int position, int type) {
                holder.setText(R.id.tv_information_title, item.getTitle())
                        .setText(R.id.tv_information_content, item.getContent())
                        .setText(R.id.tv_information_time, item.getTime());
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
        });
        // The list is passed by reference, so later changes to it, followed by
        // notifyDataSetChanged, reach the adapter.
        adapter = ryItem.boundControl(new ArrayList<>(), null, 0, list, view.findViewById(R.id.Rv_information),
                getActivity(), false, R.layout.item_information, 1, 1);
        // The request is sent only after the adapter exists, since success() notifies it.
        getdata();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires when the tab is shown or hidden by a fragment transaction, not on
        // first creation, so the first load comes from onCreateView instead.
        if (!hidden) {
            getdata();
        }
    }

    private void getdata() {
        Url = "notifications";
        presenter.request();
    }

    @Override
    public Class classType() {
        return InformationBzhiBean.class;
    }

    @Override
    public void success(InformationBzhiBean data) {
        // Clearing first means an empty answer empties the screen instead of leaving the old
        // notifications.
        list.clear();
        list.addAll(data.getData());
        adapter.notifyDataSetChanged();
    }
}
