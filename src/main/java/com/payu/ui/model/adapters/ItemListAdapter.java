package com.payu.ui.model.adapters;

import android.widget.BaseAdapter;

import java.util.List;

/** A list of items shown one row each; a null list has no rows. */
public abstract class ItemListAdapter<T> extends BaseAdapter {
    public List<T> items;

    ItemListAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
