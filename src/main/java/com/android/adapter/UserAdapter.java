/*
 * Shows conversations as rows with name, message and date, and narrows them by a case-insensitive
 * substring match on the user name. The Filter from getFilter stores the text in searchString;
 * publishing it rebinds all rows and updates the tvUser label. setData collapses rows that do not
 * match to zero height instead of removing them. doRefresh must run before any filter result is
 * published, because updateLabel uses the tvUser it stores. Taps on a row and on its remove icon
 * report the adapter position to OnUserClickListener.
 */
package com.android.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.R;
import com.android.databinding.ListConversationBinding;
import com.android.model.ChatTabel;
import com.android.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversation rows. The filter hides rows whose user does not contain the search text instead of
 * dropping them, so adapter positions stay the indexes of the list given to doRefresh.
 */
public class UserAdapter extends RecyclerView.Adapter<UserAdapter.ViewHolder> implements Filterable {

    private Activity mActivity;
    private List<ChatTabel> list_data = new ArrayList<>();
    private OnUserClickListener listener;
    /**
     * Label view handed in by doRefresh. It is null until then, and updateLabel dereferences it.
     */
    private TextView tvUser;
    /**
     * Empty means no filter, so every row is shown.
     */
    private String searchString = "";

    public UserAdapter(Activity mActivity, OnUserClickListener listener) {
        this.mActivity = mActivity;
        this.listener = listener;
    }

    /**
     * The list and label are stored before updateLabel, so the new list is checked against the
     * current searchString.
     */
    public void doRefresh(List<ChatTabel> list_data, TextView tvUser) {
        this.list_data = list_data;
        this.tvUser = tvUser;
        notifyDataSetChanged();
        updateLabel();
    }

    private boolean isVisible(ChatTabel item) {
        // Example: with searchString "an", user "Ann" matches because both are lowercased. A null
        // user is hidden whenever the search text is not empty.
        return TextUtils.isEmpty(searchString) || (item.getUser() != null && item.getUser().toLowerCase().contains(searchString.toLowerCase()));
    }

    // The "Chats" label shows only while at least one row is shown.
    private void updateLabel() {
        // With an empty list the loop never runs, visible stays false and the label is hidden.
        boolean visible = false;
        for (ChatTabel item : list_data) {
            visible = visible || isVisible(item);
        }
        tvUser.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListConversationBinding layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_conversation, parent, false);
        return new ViewHolder(layoutBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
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

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Does no matching; it only turns null into "" and passes the text on, so that
                // publishResults always gets a String.
                results.values = constraint == null ? "" : constraint.toString();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter runs publishResults on the thread that made the request, so searchString
                // changes there. Every row is rebound so setData applies the new text.
                searchString = (String) results.values;
                notifyDataSetChanged();
                updateLabel();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ListConversationBinding layoutBinding;

        public ViewHolder(ListConversationBinding layoutBinding) {
            super(layoutBinding.getRoot());
            this.layoutBinding = layoutBinding;
        }

        public void setData(ChatTabel item) throws Exception {
            // A hidden row keeps its position but takes no space.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Both branches set visibility and height because a reused holder keeps the previous
            // row's state; a matching row would otherwise stay at height 0.
            if (isVisible(item)) {
                itemView.setVisibility(View.VISIBLE);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                itemView.setVisibility(View.GONE);
                params.height = 0;
            }
            // The changed height takes effect only once the params are set back on the view.
            itemView.setLayoutParams(params);

            layoutBinding.tvName.setText(item.getUser());
            layoutBinding.tvMessage.setText(item.getMessage());
            layoutBinding.tvDate.setText(DateTimeUtils.getInstance().formatDateTime(DateTimeUtils.getInstance().getDateFromMillisecond(item.getCreationDate()), DateTimeUtils.DateFormats.ddMMMyyyy.getLabel()));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position counts hidden rows too, so it indexes list_data directly.
                    listener.onItemClick(getAdapterPosition());
                }
            });
            layoutBinding.ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only reports the position; removing the item and calling doRefresh is up to
                    // the listener.
                    listener.onRemoveClick(getAdapterPosition());
                }
            });
        }
    }

    public interface OnUserClickListener {
        void onItemClick(int position);

        void onRemoveClick(int position);
    }
}
