package com.welsarex.network.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welsarex.android_d.R;

/**
 * A row of CommonAdapter, with shortcuts for the views that the rows fill.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // Unchecked cast: asking for the wrong V for an id fails with ClassCastException where the
        // caller assigns it.
        return (V) itemView.findViewById(id);
    }

    public ViewHolder setText(int id, CharSequence text) {
        // A missing id gives null here, and setText then throws.
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public ViewHolder setTextV(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** A drawable id, or an image address that Glide loads (a plain logo while it has none). */
    public ViewHolder setImageResource(int id, Object image) {
        ImageView view = getView(id);
        // An Integer is a drawable resource id; anything else goes to Glide.
        if (image instanceof Integer) {
            view.setImageResource((Integer) image);
        } else {
            Glide.with(view).load(image).placeholder(R.drawable.ic_logo).into(view);
        }
        return this;
    }
}
