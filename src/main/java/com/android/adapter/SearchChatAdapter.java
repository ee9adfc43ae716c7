/*
 * Shows ChatTabel messages as conversation rows with the user, the message and the creation date,
 * and hides the row's remove icon. doRefresh swaps in a list and redraws all rows. Each bind sets
 * a click listener that reports the row's adapter position to the OnSearchChatClickListener given
 * to the constructor.
 */
package com.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.R;
import com.android.databinding.ListConversationBinding;
import com.android.model.ChatTabel;
import com.android.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages found by the search, one conversation row each, without the remove button.
 */
public class SearchChatAdapter extends RecyclerView.Adapter<SearchChatAdapter.ViewHolder> {

    private Activity mActivity;
    private List<ChatTabel> list_data = new ArrayList<>();
    private OnSearchChatClickListener listener;

    public SearchChatAdapter(Activity mActivity, OnSearchChatClickListener listener) {
        this.mActivity = mActivity;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list object itself, which must not be null, and rebinds every row.
     */
    public void doRefresh(List<ChatTabel> list_data) {
        this.list_data = list_data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListConversationBinding layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_conversation, parent, false);
        return new ViewHolder(layoutBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Exceptions from setData, such as one from date conversion, are printed and dropped, and
        // the row keeps its earlier contents.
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

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ListConversationBinding layoutBinding;

        public ViewHolder(ListConversationBinding layoutBinding) {
            super(layoutBinding.getRoot());
            this.layoutBinding = layoutBinding;
        }

        public void setData(ChatTabel item) throws Exception {
            layoutBinding.tvName.setText(item.getUser());
            layoutBinding.tvMessage.setText(item.getMessage());
            // getCreationDate is read as milliseconds, turned into a date, and formatted with the
            // pattern label of DateFormats.ddMMMyyyy.
            layoutBinding.tvDate.setText(DateTimeUtils.getInstance().formatDateTime(DateTimeUtils.getInstance().getDateFromMillisecond(item.getCreationDate()), DateTimeUtils.DateFormats.ddMMMyyyy.getLabel()));
            // Set on every bind so a reused row never shows the remove icon of the shared layout.
            layoutBinding.ivRemove.setVisibility(View.GONE);

            // Replaced on each bind. It reads getAdapterPosition when tapped, so a row that moved
            // after binding reports its current index.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Positions index the list last given to doRefresh.
     */
    public interface OnSearchChatClickListener {
        void onItemClick(int position);
    }
}
