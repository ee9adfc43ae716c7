/*
 * Lists conversations, one row per ChatListTabel, and shows only the value of getUser in each row.
 * doRefresh replaces the list and redraws all rows. A tap on a row reports the holder's adapter
 * position to the OnGalleryClickListener given to the constructor.
 */
package com.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.R;
import com.android.databinding.ListGalleryBinding;
import com.android.model.ChatListTabel;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per conversation in the Gallery tab, showing the other party's name.
 */
public class GalleryListAdapter extends RecyclerView.Adapter<GalleryListAdapter.ViewHolder> {

    private final String TAG = this.getClass().getSimpleName();
    private Activity mActivity;
    private List<ChatListTabel> list_data = new ArrayList<>();
    private OnGalleryClickListener listener;

    public GalleryListAdapter(Activity mActivity, OnGalleryClickListener listener) {
        this.mActivity = mActivity;
        this.listener = listener;
    }

    /**
     * Stores the caller's list object itself, which must not be null, then rebinds every row.
     */
    public void doRefresh(List<ChatListTabel> list_data) {
        this.list_data = list_data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListGalleryBinding layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_gallery, parent, false);
        return new ViewHolder(layoutBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads the item by the bound position; no other field of ChatListTabel is shown.
        holder.layoutBinding.tvUser.setText(list_data.get(position).getUser());
    }

    @Override
    public int getItemCount() {
        return list_data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ListGalleryBinding layoutBinding;

        public ViewHolder(ListGalleryBinding layoutBinding) {
            super(layoutBinding.getRoot());
            this.layoutBinding = layoutBinding;
            // One listener per holder, set at creation and kept while the holder is reused.
            layoutBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Uses the position at tap time, which may be RecyclerView.NO_POSITION (-1) if the row
            // was removed first. listener must not be null here.
            listener.onItemClick(getAdapterPosition());
        }
    }

    /**
     * Positions are indexes into the list last passed to doRefresh.
     */
    public interface OnGalleryClickListener {
        void onItemClick(int position);
    }
}
