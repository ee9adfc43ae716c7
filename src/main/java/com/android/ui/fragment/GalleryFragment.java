/*
 * Gallery tab. When its view is created, it selects tab index 1, sets the toolbar title and starts
 * an AsyncTask to load conversations. The task reads every chat row from the Room database on a
 * worker thread. It collapses the rows to one ChatListTabel per chat id, keeping the order in
 * which ids first appear. On the main thread, the result replaces list_gallery and refreshes the
 * adapter. A tap parcels the chosen conversation into a bundle and opens GalleryActivity. The tap
 * listener and the task share list_gallery, so a tap position always refers to the list that was
 * loaded last.
 */
package com.android.ui.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.R;
import com.android.adapter.GalleryListAdapter;
import com.android.constant.BundleConstant;
import com.android.databinding.FragmentGalleryBinding;
import com.android.model.ChatListTabel;
import com.android.model.ChatTabel;
import com.android.model.DatabaseClient;
import com.android.ui.BaseFragment;
import com.android.ui.activity.GalleryActivity;
import com.android.utils.IntentUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GalleryFragment extends BaseFragment {
    /* ****************************************************************************
     * MEMBER VARIABLE DECLARATION
     * ***************************************************************************/
    private final String TAG = getClass().getSimpleName();
    /**
     * Set in onCreate and null before it. The adapter, the task and the click handler all use it.
     */
    private Activity mActivity;
    private FragmentGalleryBinding layoutBinding;
    private GalleryListAdapter adapter_gallery;
    /**
     * Each finished load replaces this list as a whole and does not merge into it. Click positions
     * index into it.
     */
    private ArrayList<ChatListTabel> list_gallery = new ArrayList<ChatListTabel>();

    /* ****************************************************************************
     * FRAGMENT OVERRIDE METHODS
     * ***************************************************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The binding outlives view recreation, so a reattached fragment gets the same root view
        // back instead of inflating a new one.
        if (layoutBinding == null) {
            layoutBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, container, false);
        }
        return layoutBinding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Index 1 is the same position that initToolbar reads from R.array.tab.
        selectTab(1);

        initToolbar();
        // A new load runs each time the view is created, so coming back to the tab re-reads the
        // database.
        new getChatAsyncTask().execute();
    }

    /* ****************************************************************************
     * CUSTOM METHODS
     * ***************************************************************************/
    private void initToolbar() {
        // The tab's own name from R.array.tab (Chats, Gallery, Settings)
        layoutBinding.tvTitle.setText(getResources().getStringArray(R.array.tab)[1]);
    }

    private void fillAdapter_gallery() {
        // The adapter and its listener are built only once. Later loads just pass the new list to
        // doRefresh.
        if (adapter_gallery == null) {
            adapter_gallery = new GalleryListAdapter(mActivity, new GalleryListAdapter.OnGalleryClickListener() {
                @Override
                public void onItemClick(int position) {
                    Bundle bundle = new Bundle();
                    // The position is looked up in list_gallery when the tap happens, so it
                    // matches the list last handed to the adapter.
                    bundle.putParcelable(BundleConstant.EXTRA_CHAT, list_gallery.get(position));
                    IntentUtils.getInstance().navigateToNextActivity(mActivity, GalleryFragment.this, GalleryActivity.class, bundle, null);
                }
            });
        }

        adapter_gallery.doRefresh(list_gallery);

        // The layout manager and adapter are attached only on the first fill. A reused binding
        // already has them, and this check keeps them from being set again.
        if (layoutBinding.rvGallery.getAdapter() == null) {
            layoutBinding.rvGallery.setHasFixedSize(false);
            layoutBinding.rvGallery.setLayoutManager(new LinearLayoutManager(mActivity));
            layoutBinding.rvGallery.setAdapter(adapter_gallery);
        }
    }

    /* ****************************************************************************
     * INNER CLASS
     * ***************************************************************************/
    private class getChatAsyncTask extends AsyncTask<Void, Void, ArrayList<ChatListTabel>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Shown on the main thread before the query starts. onPostExecute hides it.
            showProgress(mActivity);
        }

        protected ArrayList<ChatListTabel> doInBackground(Void... params) {
            // One conversation per chat id, in the order the rows come
            Map<Integer, ChatListTabel> map = new LinkedHashMap<Integer, ChatListTabel>();

            List<ChatTabel> list = DatabaseClient.getInstance(mActivity).getAppDatabase().daoChatAccess().getRecord();
            for (ChatTabel chatTabel : list) {
                // Only the first row of each chat id decides the entry's user. For example, rows
                // (7, Ann), (3, Bob), (7, Ann) give [7 Ann, 3 Bob].
                if (!map.containsKey(chatTabel.getChatId())) {
                    ChatListTabel chatListTabel = new ChatListTabel();
                    chatListTabel.setChatId(chatTabel.getChatId());
                    chatListTabel.setUser(chatTabel.getUser());
                    map.put(chatTabel.getChatId(), chatListTabel);
                }
            }

            // LinkedHashMap returns its values in insertion order. An empty table gives an empty
            // list, and the adapter then shows nothing.
            return new ArrayList<ChatListTabel>(map.values());
        }

        @Override
        protected void onPostExecute(ArrayList<ChatListTabel> result) {
            hideProgress();
            // This runs on the main thread, so list_gallery is reassigned there, where taps also
            // read it.
            list_gallery = result;
            fillAdapter_gallery();
        }
    }
}
