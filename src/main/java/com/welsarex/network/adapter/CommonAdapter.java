/*
 * Binds a list to a RecyclerView through one row layout: onCreateViewHolder inflates layout, and
 * onBindViewHolder passes each item, offset by AddItem, to the BindAdapter and wires the row's
 * click, long click and listed child ids back to it. setData only swaps the list reference;
 * refreshing the view is left to the caller.
 */
package com.welsarex.network.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter for every list: inflates layout for each row and hands it to RyItem's binding.
 * The first AddItem entries of the list are not rows (a header shows them).
 */
public class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Count of leading list entries that get no row; row p shows list item p + AddItem. With
     * AddItem 1 over 5 items there are 4 rows, and row 0 shows item 1.
     */
    public int AddItem = 0;
    private List<T> list;
    private final int layout;
    private final int itemType;
    private final ArrayList<Integer> clickIds;
    private final RyItem.BindAdapter<T> binding;

    public CommonAdapter(List<T> list, int layout, int itemType, ArrayList<Integer> clickIds, RyItem.BindAdapter<T> binding) {
        this.list = list;
        this.layout = layout;
        this.itemType = itemType;
        this.clickIds = clickIds;
        this.binding = binding;
    }

    public void setData(List<T> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        binding.bind(list.get(position + AddItem), holder, position, itemType);
        // Taps read getAdapterPosition at tap time rather than the bound position, so a moved row
        // reports where it is now; these positions count rows and do not add AddItem.
        holder.itemView.setOnClickListener(v -> binding.onBindItemClick(v, holder, holder.getAdapterPosition(), itemType));
        holder.itemView.setOnLongClickListener(v -> {
            binding.onBindItemLongClick(v, holder, holder.getAdapterPosition(), itemType);
            return true;
        });
        // Ids missing from this layout are skipped; each found child reports its own id, so one
        // callback can tell the buttons apart.
        for (int id : clickIds) {
            View child = holder.itemView.findViewById(id);
            if (child != null) {
                child.setOnClickListener(v -> binding.onBindFollowStatusChange(holder, holder.getAdapterPosition(), id, itemType));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Clamped at 0, so an AddItem larger than the list yields no rows instead of a negative
        // count.
        return Math.max(0, list.size() - AddItem);
    }
}
