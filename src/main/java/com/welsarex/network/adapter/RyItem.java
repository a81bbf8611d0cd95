package com.welsarex.network.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Sets a RecyclerView up with a CommonAdapter over a list and routes its taps to BindAdapter.
 */
public class RyItem<T> {
    private BindAdapter<T> binding;

    public interface BindAdapter<T> {
        void bind(T item, ViewHolder holder, int position, int type);

        void onBindItemClick(View view, ViewHolder holder, int position, int type);

        void onBindItemLongClick(View view, ViewHolder holder, int position, int type);

        /** A tap on one of the child ids given to boundControl. */
        void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int type);
    }

    public void setBinding(BindAdapter<T> binding) {
        this.binding = binding;
    }

    /**
     * Makes (or reuses) the adapter over list and shows it in a grid of spanCount columns;
     * orientation 1 is vertical. nested lists scroll with their parent.
     */
    public CommonAdapter<T> boundControl(ArrayList<Integer> clickIds, CommonAdapter<T> adapter, int itemType, ArrayList<T> list,
                                         RecyclerView recyclerView, Context context, boolean nested, int layout, int spanCount, int orientation) {
        // When an adapter is passed in, it keeps its own list, layout, ids and binding, and those
        // arguments are not used.
        if (adapter == null) {
            // The adapter keeps the binding set at this moment, so setBinding must come first.
            adapter = new CommonAdapter<>(list, layout, itemType, clickIds, binding);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount,
                orientation == 1 ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
        // When nested is true, the list's own nested scrolling is turned off, so the parent
        // scrolls it as one piece.
        recyclerView.setNestedScrollingEnabled(!nested);
        recyclerView.setAdapter(adapter);
        return adapter;
    }
}
