/*
 * Shows the messages of one conversation, lets the user search them, and opens media, contacts and
 * map locations from individual messages. onCreate reads the opened message from the intent and
 * starts getChatAsyncTask. That task loads the chat's messages from the database off the main
 * thread, reverses them, and, when a jump was requested, finds the opened message's index; its
 * onPostExecute then builds the list through fillAdapter_chat. Searching goes through filter,
 * which flags matching messages in place and selects the first one, while the arrow buttons move
 * the selection through filteredList. Non-subscribers get a banner and an interstitial that is
 * shown on back and finishes the screen when closed.
 */
package com.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.R;
import com.android.adapter.ChatAdapter;
import com.android.constant.BundleConstant;
import com.android.databinding.ActivityChatBinding;
import com.android.model.ChatTabel;
import com.android.model.DatabaseClient;
import com.android.ui.BaseAppCompatActivity;
import com.android.utils.FileUtils;
import com.android.utils.IntentUtils;
import com.android.utils.PreferenceUtils;
import com.android.widget.ItemDecorationVertical;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.FilenameUtils;

public class ChatActivity extends BaseAppCompatActivity implements View.OnClickListener, ChatAdapter.OnChatClickListener {
    private final String TAG = getClass().getSimpleName();
    private Activity mActivity = ChatActivity.this;
    private ActivityChatBinding layoutBinding;
    /**
     * object_conversation is the message handed in by the intent and supplies the chat id, the
     * title and the jump target; object_filter is the match currently selected during a search.
     */
    private ChatTabel object_conversation, object_filter;
    private List<ChatTabel> list_chat = null;
    private ChatAdapter.OnChatClickListener onChatClickListener;
    private ChatAdapter adapter_chat;
    InterstitialAd interstitialAd = null;
    private List<ChatTabel> filteredList = new ArrayList<>();
    /**
     * Index in list_chat of the opened message, found by the background task; -1 means no jump is
     * made.
     */
    private int position = -1;
    private String searchString = "";
    /**
     * Whether the list should jump to the opened message when it is first shown; fillAdapter_chat
     * clears it after one use.
     */
    private boolean isScroll;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutBinding = DataBindingUtil.setContentView(mActivity, R.layout.activity_chat);
        onChatClickListener = this;
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            object_conversation = bundle.getParcelable(BundleConstant.EXTRA_CHAT);
            isScroll = bundle.getBoolean(BundleConstant.EXTRA_IS_SCROLL);
            // The chat is loaded only when extras are present, because the task reads
            // object_conversation.
            new getChatAsyncTask().execute();
        }
        // LoadAds prepares the interstitial used by onBackPressed, and initAdd loads the banner.
        if (!PreferenceUtils.getInstance().isSubscribed()) {
            LoadAds();
            initAdd();
        } else {
            layoutBinding.adView.setVisibility(View.GONE);
        }
        initToolbar();
        initListener();

    }

    @Override
    public void onBackPressed() {
        // When an interstitial is ready and isShowAds allows it, back shows the ad instead of
        // leaving and stores the show time in milliseconds. The ad's close listener then finishes
        // the screen.
        if (interstitialAd != null && interstitialAd.isLoaded() && PreferenceUtils.getInstance().isShowAds()) {
            PreferenceUtils.getInstance().setLastaddShownTime(String.valueOf(new Date().getTime()));
            interstitialAd.show();
        } else {
            super.onBackPressed();
            IntentUtils.getInstance().transitionPrevious(mActivity);
        }
    }

    private void LoadAds() {
        interstitialAd = new InterstitialAd(mActivity);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest request = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        interstitialAd.loadAd(request);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                ChatActivity.this.finish();
                IntentUtils.getInstance().transitionPrevious(mActivity);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adapter_chat != null) {
            // Lets the adapter stop its player when the screen leaves the foreground.
            adapter_chat.stopPlayer();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home:
                onBackPressed();
                break;
            case R.id.search:
                // Closing the search bar also hides the match navigation row. Opening it shows
                // only the search field; onQueryTextChange shows the navigation row once a query
                // has matches.
                if (layoutBinding.llSearchview.getVisibility() == View.VISIBLE) {
                    layoutBinding.llSearchview.setVisibility(View.GONE);
                    layoutBinding.llSearch.setVisibility(View.GONE);
                } else {
                    layoutBinding.llSearchview.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_next:
                if (filteredList.size() > 0) {
                    // The match at filtered index 0 has no next entry, so the selection stays
                    // there. Otherwise the select flag moves to the entry one index lower, and the
                    // list scrolls to that message's index in list_chat, found by id. With matches
                    // at filtered indices 0, 1 and 2 and the selection at 2, one tap selects index
                    // 1.
                    if (filteredList.indexOf(object_filter) != 0) {
                        filteredList.get(filteredList.indexOf(object_filter)).setSelect(false);
                        object_filter = filteredList.get(filteredList.indexOf(object_filter) - 1);
                        for (int i = 0; i < list_chat.size(); i++) {
                            if (list_chat.get(i).getId() == object_filter.getId()) {
                                filteredList.get(filteredList.indexOf(object_filter)).setSelect(true);
                                layoutBinding.rvChat.scrollToPosition(i);
                            }
                        }
                    }
                    // Once the adapter exists the list argument is not used; the call only redraws
                    // rows so the changed select flags show.
                    fillAdapter_chat(filteredList);
                }
                break;
            case R.id.iv_previous:
                if (filteredList.size() > 0) {
                    // Mirrors iv_next: the selection moves one index higher and stops at the last
                    // match.
                    if (filteredList.indexOf(object_filter) != filteredList.size() - 1) {
                        filteredList.get(filteredList.indexOf(object_filter)).setSelect(false);
                        object_filter = filteredList.get(filteredList.indexOf(object_filter) + 1);
                        for (int i = 0; i < list_chat.size(); i++) {
                            if (list_chat.get(i).getId() == object_filter.getId()) {
                                filteredList.get(filteredList.indexOf(object_filter)).setSelect(true);
                                layoutBinding.rvChat.scrollToPosition(i);
                            }
                        }

                    }
                    fillAdapter_chat(filteredList);
                }

                break;
            case R.id.tv_down:
                runOnUiThread(new Runnable() {
                    public void run() {
                        // With the reversed layout, position 0 is drawn at the bottom, so tv_down
                        // scrolls to it and tv_up scrolls to the last index at the top.
                        layoutBinding.rvChat.smoothScrollToPosition(0);
                    }
                });
                break;
            case R.id.tv_up:
                runOnUiThread(new Runnable() {
                    public void run() {
                        layoutBinding.rvChat.smoothScrollToPosition(list_chat.size() - 1);
                    }
                });
                break;
        }

    }

    @Override
    public void onItemClick(int position) {

        Bundle bundle = new Bundle();
        bundle.putString(BundleConstant.EXTRA_FILE_PATH, list_chat.get(position).getMedia());
        // The extension of the message's media path picks the viewer. Extensions in
        // FileUtils.list_video open VideoPlayerActivity, and every other extension opens
        // ImageActivity; both receive the path as EXTRA_FILE_PATH.
        if (FileUtils.list_video.contains(FilenameUtils.getExtension(new File(list_chat.get(position).getMedia()).getPath()))) {
            IntentUtils.getInstance().navigateToNextActivity(mActivity, null, VideoPlayerActivity.class, bundle, null);
        } else {
            IntentUtils.getInstance().navigateToNextActivity(mActivity, null, ImageActivity.class, bundle, null);
        }
    }

    @Override
    public void onContactClick(String name, String number) {
        // Opens the system insert-contact screen with the name and phone number filled in.
        Intent contactIntent = new Intent(Intent.ACTION_INSERT);
        contactIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        contactIntent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        contactIntent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
        startActivity(contactIntent);
    }

    @Override
    public void onMapClick(String location) {

        try {
            // After the fixed prefix is removed, the text is read as "lat,lng". For "12.5,77.6"
            // the URI becomes geo:0.000000,0.000000?z=17&q=loc:12.500000,77.600000,() at zoom 17.
            // Locale.ENGLISH keeps a decimal point in the numbers, which would otherwise clash
            // with the commas in the URI. Malformed text, or no app for the maps package, ends in
            // the catch block.
            location = location.replace("location: https://maps.google.com/?q=", "");
            String[] parts = location.split(",");
            String label = "()";
            double lat = 0, lng = 0;
            String uriString = String.format(Locale.ENGLISH, "geo:%f,%f?z=17&q=loc:%f,%f,%s", lat, lng,
                    Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), label);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
            intent.setPackage("com.google.android.apps.maps");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initAdd() {
        try {
            if (PreferenceUtils.getInstance().isSubscribed()) {
                layoutBinding.adView.setVisibility(View.GONE);
            } else {
                layoutBinding.adView.setVisibility(View.VISIBLE);
                MobileAds.initialize(mActivity, getResources().getString(R.string.ad_appid));
                AdRequest request = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
                layoutBinding.adView.loadAd(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initToolbar() {
        // The title is the conversation's user, or empty when no message was passed in.
        layoutBinding.tvTitle.setText((object_conversation != null) ? object_conversation.getUser() : "");
        layoutBinding.home.setOnClickListener(this);
    }

    private void initListener() {
        layoutBinding.search.setOnClickListener(this);
        layoutBinding.ivPrevious.setOnClickListener(this);
        layoutBinding.ivNext.setOnClickListener(this);
        layoutBinding.tvUp.setOnClickListener(this);
        layoutBinding.tvDown.setOnClickListener(this);
        layoutBinding.svSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every text change re-runs the whole filter, which also refreshes the list and
                // scrolls to the first match.
                searchString = s;

                filteredList.clear();
                filteredList = filter(searchString);

                // Returning true marks the change as handled. When nothing matches, the navigation
                // row keeps its previous visibility.
                if (filteredList.size() > 0) {
                    layoutBinding.llSearch.setVisibility(View.VISIBLE);
                    adapter_chat.setFilter(searchString);
                    return true;
                } else {
                    return false;
                }
            }
        });
        layoutBinding.svSearch.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the SearchView hides both bars, and returning false lets SearchView run
                // its default close handling.
                layoutBinding.llSearchview.setVisibility(View.GONE);
                layoutBinding.llSearch.setVisibility(View.GONE);
                return false;
            }
        });
    }


    private ArrayList<ChatTabel> filter(String query) {
        ArrayList<ChatTabel> filteredModeList = new ArrayList<>();
        // Every message's match and select flags are reset first, so flags from an earlier query
        // never survive. Matching is a case-insensitive substring test on non-null messages: "hi"
        // matches "Hi there" and "THIS". An empty query matches every message that has text.
        for (int i = 0; i < list_chat.size(); i++) {
            list_chat.get(i).setMatch(false);
            list_chat.get(i).setSelect(false);
            if (list_chat.get(i).getMessage() != null) {
                if (list_chat.get(i).getMessage().toLowerCase().contains(query.toLowerCase())) {
                    list_chat.get(i).setMatch(true);
                    filteredModeList.add(list_chat.get(i));
                }
            }
        }
        // The first match in list order becomes the selection, and the list scrolls to its
        // position.
        if (filteredModeList.size() > 0) {
            filteredModeList.get(0).setSelect(true);
            object_filter = filteredModeList.get(0);
            for (int i = 0; i < list_chat.size(); i++) {
                if (list_chat.get(i).getId() == object_filter.getId()) {
                    layoutBinding.rvChat.scrollToPosition(i);
                }
            }
        }
        // The returned list becomes filteredList, the sequence the arrow buttons step through.
        fillAdapter_chat(filteredModeList);
        return filteredModeList;
    }

    private void fillAdapter_chat(List<ChatTabel> chat) {
        // The adapter is built only from the first list passed in. Later calls reuse it and only
        // notify, relying on filter and the arrows changing those same ChatTabel objects in place.
        if (adapter_chat == null) {
            adapter_chat = new ChatAdapter(mActivity, chat, "", onChatClickListener);
        }
        adapter_chat.notifyDataSetChanged();
        // View setup runs only while the RecyclerView has no adapter. The reverse layout draws
        // index 0 at the bottom. The sticky-header decoration caches headers, so the observer
        // invalidates that cache on every notifyDataSetChanged.
        if (layoutBinding.rvChat.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            layoutManager.setReverseLayout(true);
            layoutBinding.rvChat.setHasFixedSize(false);
            layoutBinding.rvChat.setLayoutManager(layoutManager);
            layoutBinding.rvChat.addItemDecoration(new ItemDecorationVertical(mActivity, R.dimen.space0, R.dimen.space8));
            layoutBinding.rvChat.setAdapter(adapter_chat);


            final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter_chat);
            layoutBinding.rvChat.addItemDecoration(headersDecor);

            adapter_chat.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headersDecor.invalidateHeaders();
                }
            });

        }

        // Jumps to the message opened from "extra_chat", once, so later searches scroll freely.
        if (isScroll) {
            isScroll = false;
            if (position != -1) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        layoutBinding.rvChat.smoothScrollToPosition(position);
                    }
                });
            }
        }

    }

    private class getChatAsyncTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(mActivity);

        }

        @Override
        protected String doInBackground(Void... params) {
            // Runs off the main thread. The loaded list is stored in the field and reversed before
            // onPostExecute reads it.
            list_chat = DatabaseClient.getInstance(mActivity).getAppDatabase().daoChatAccess().getChatListByChatId(object_conversation.getChatId());
            Collections.reverse(list_chat);
            // When the screen was opened to jump to a message, its index in the reversed list is
            // found by id. If the message is absent, position stays -1 and no jump happens.
            if (isScroll) {
                for (int i = 0; i < list_chat.size(); i++) {
                    if (list_chat.get(i).getId() == object_conversation.getId()) {
                        position = i;
                        break;
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            hideProgress();
            // The first fillAdapter_chat call creates the adapter and makes the one-time jump to
            // position.
            fillAdapter_chat(list_chat);
        }
    }
}
