/*
 * Holds a list of ChatTabel items for a RecyclerView adapter whose subclasses supply the view
 * holders; every change to the list refreshes the whole view, and item ids come from the items'
 * hash codes.
 */
package com.android.widget.stickyheader;

import androidx.recyclerview.widget.RecyclerView;

import com.android.model.ChatTabel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class StickyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<ChatTabel> items = new ArrayList<>();

    public StickyAdapter() {
        // Stable ids come from getItemId, so two items with equal hash codes share an id.
        setHasStableIds(true);
    }

    public void add(com.android.model.ChatTabel item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void add(int position, com.android.model.ChatTabel item) {
        items.add(position, item);
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends com.android.model.ChatTabel> collection) {
        // A null collection is ignored and triggers no refresh.
        if (collection != null) {
            items.addAll(collection);
            notifyDataSetChanged();
        }
    }

    public void addAll(com.android.model.ChatTabel... items) {
        addAll(Arrays.asList(items));
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void remove(com.android.model.ChatTabel item) {
        // Removes only the first equal item, and still refreshes when nothing matched.
        items.remove(item);
        notifyDataSetChanged();
    }

    public com.android.model.ChatTabel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The int hash code is widened to long, so ids stay within int range.
        return getItem(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
