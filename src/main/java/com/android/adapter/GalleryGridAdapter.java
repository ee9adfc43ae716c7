/*
 * Shows media files as a grid of cells in a RecyclerView. Each cell loads its file with Glide and
 * shows a play icon when the file's extension is in FileUtils.list_video. doRefresh swaps in a new
 * list and redraws every cell. Each ViewHolder sends its taps back to the adapter, which passes
 * them on to the AdapterView.OnItemClickListener set through setOnItemClickListener.
 */
package com.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.R;
import com.android.databinding.GridGalleryBinding;
import com.android.utils.FileUtils;
import com.android.utils.GlideApp;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.io.FilenameUtils;

/**
 * Square cells of a chat's stored media; videos carry the play mark. Taps go to the
 * AdapterView.OnItemClickListener with the cell's position.
 */
public class GalleryGridAdapter extends RecyclerView.Adapter<GalleryGridAdapter.ViewHolder> {

    private final String TAG = this.getClass().getSimpleName();
    private Activity mActivity;
    /**
     * Starts empty, so getItemCount returns 0 before the first doRefresh.
     */
    private ArrayList<File> list_data = new ArrayList<>();
    private OnGalleryGridClickListener listener;
    private AdapterView.OnItemClickListener onItemClickListener;

    public GalleryGridAdapter(Activity mActivity, OnGalleryGridClickListener listener) {
        this.mActivity = mActivity;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list object itself, so it must not be null, because getItemCount calls
     * size on it; notifyDataSetChanged then rebinds every cell.
     */
    public void doRefresh(ArrayList<File> list_data) {
        this.list_data = list_data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * The AdapterView argument is null because no AdapterView exists here. The position is read at
     * tap time, so it is RecyclerView.NO_POSITION (-1) if the cell was removed before the tap was
     * handled.
     */
    public void onItemHolderClick(final ViewHolder itemHolder) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself.
        GridGalleryBinding layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.grid_gallery, parent, false);
        // The holder gets this adapter so its click can go through onItemHolderClick.
        return new ViewHolder(layoutBinding, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception from setData is printed and dropped, and the cell keeps whatever it showed
        // before.
        try {
            holder.setData(list_data.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list_data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final GridGalleryBinding layoutBinding;
        private GalleryGridAdapter mAdapter;

        public ViewHolder(GridGalleryBinding layoutBinding, GalleryGridAdapter adapter) {
            super(layoutBinding.getRoot());
            this.layoutBinding = layoutBinding;
            this.mAdapter = adapter;
            // Set once when the holder is created, and it stays in place while the holder is
            // reused.
            layoutBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            mAdapter.onItemHolderClick(this);
        }

        public void setData(File file) throws Exception {
            // getExtension returns the text after the last dot, with no dot and the case left as
            // is, for example "clip.mp4" gives "mp4". The play icon shows only if list_video
            // contains that exact string. Both branches set visibility because a reused holder
            // still carries the previous cell's state.
            if (FileUtils.list_video.contains(FilenameUtils.getExtension(file.getPath()))) {
                layoutBinding.ivPlay.setVisibility(View.VISIBLE);
            } else {
                layoutBinding.ivPlay.setVisibility(View.GONE);
            }

            // The load is tied to mActivity, so Glide works within that activity's lifecycle.
            GlideApp.with(mActivity).load(file).into(layoutBinding.ivMedia);
        }
    }

    /**
     * Marks the screen that owns the grid; taps arrive through setOnItemClickListener.
     */
    public interface OnGalleryGridClickListener {
    }
}
