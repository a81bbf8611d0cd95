/*
 * Lazily creates one shared Help, whose refresh sets a listener on the layout that forwards
 * pull-down to the fragment's onRefresh and pull-up to its onLoadMore.
 */
package com.welsarex.network.util;

import android.app.Activity;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.welsarex.android_d.base.BaseBzhiFragment;

/**
 * Wires a pull-to-refresh layout to a tab's onRefresh and onLoadMore.
 */
public class Help {
    private static Help help;

    public static Help getHelp() {
        if (help == null) {
            help = new Help();
        }
        return help;
    }

    public void refresh(TwinklingRefreshLayout layout, BaseBzhiFragment<?, ?> fragment, Activity activity) {
        // The listener keeps a reference to fragment, so it forwards to that fragment for as long
        // as the layout holds the listener.
        layout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                fragment.onRefresh();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                fragment.onLoadMore();
            }
        });
    }
}
