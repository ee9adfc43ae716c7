/*
 * Shows the saved chats, one row per chat id with that chat's latest record, and searches message
 * text as the user types. The local database is read only inside background AsyncTasks. Their
 * results are copied into list_user or list_message in onPostExecute and then handed to the
 * adapters by fillAdapter_user and fillAdapter_message. On connect, a billing client checks past
 * purchases and writes the purchase flag to PreferenceUtils. initAdd and initToolbar read
 * PreferenceUtils.isSubscribed() to hide the banner ad and the upgrade button. Deleting a chat
 * removes its media files and rows, then reloads the whole chat list.
 */
package com.android.ui.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.R;
import com.android.adapter.SearchChatAdapter;
import com.android.adapter.UserAdapter;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.constant.BundleConstant;
import com.android.databinding.FragmentChatBinding;
import com.android.model.ChatTabel;
import com.android.model.DatabaseClient;
import com.android.ui.BaseFragment;
import com.android.ui.activity.ChatActivity;
import com.android.ui.activity.TutorialActivity;
import com.android.utils.Debugger;
import com.android.utils.DialogUtils;
import com.android.utils.FileUtils;
import com.android.utils.IntentUtils;
import com.android.utils.PermissionUtils;
import com.android.utils.PreferenceUtils;
import com.android.utils.RatingAndReviewUtils;
import com.android.utils.Utility;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatFragment extends BaseFragment implements View.OnClickListener {
    /* ****************************************************************************
     * MEMBER VARIABLE DECLARATION
     * ***************************************************************************/
    private final String TAG = getClass().getSimpleName();
    /**
     * Set in onCreate and used as the Context for every database, dialog, preference and
     * navigation call, so it is null before onCreate runs.
     */
    private Activity mActivity;
    /**
     * Kept across view recreation: onCreateView inflates only when this is null, so later calls
     * return the same root view.
     */
    private FragmentChatBinding layoutBinding;
    /**
     * Created lazily on the first non-empty chat load and reused afterwards; the search
     * TextWatcher skips filtering while it is still null.
     */
    private UserAdapter adapter_user;
    private SearchChatAdapter adapter_message;
    /**
     * One entry per chat id; its positions are the positions passed to the adapter's click and
     * remove callbacks.
     */
    private ArrayList<ChatTabel> list_user = new ArrayList<ChatTabel>();
    private ArrayList<ChatTabel> list_message = new ArrayList<ChatTabel>();

    /**
     * One-shot flag: it is cleared before the popup is shown, so a later onViewCreated on the same
     * instance does not show the rating popup again.
     */
    private boolean show_rating_dialog = false;
    private BillingClient mBillingClient;
    private InterstitialAd interstitialAd;

    /* ****************************************************************************
     * FRAGMENT OVERRIDE METHODS
     * ***************************************************************************/
    public ChatFragment(boolean show_rating_dialog) {
        super();
        this.show_rating_dialog = show_rating_dialog;
    }

    // Android recreates a restored fragment through this constructor.
    public ChatFragment() {
        this(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        if (layoutBinding == null) {
            // Inflated with attachToRoot false because the fragment manager adds the returned root
            // to the container itself.
            layoutBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false);
        }
        return layoutBinding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        selectTab(0);

        initAdd();
        // The billing connection is asynchronous; if setup succeeds, getInAppDetail may update the
        // stored purchase flag and call initToolbar again.
        initBilling();
        initListener();

        PermissionUtils.getInstance().checkStoragePermission(mActivity, null, 1003);
        // The chat list is filled only when this task's onPostExecute runs, with a progress
        // indicator showing until then.
        new getChatAsyncTask().execute();

        if (show_rating_dialog) {
            show_rating_dialog = false;
            new RatingAndReviewUtils(mActivity).displayRatingAndReviewPopUp();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume so the upgrade button matches a subscription state that may have
        // changed on another screen.
        initToolbar();
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden for every click handled here, whatever the view.
        Utility.hideSoftKeyboard(mActivity);

        switch (v.getId()) {
            case R.id.tv_no_data:
                Bundle bundle = new Bundle();
                bundle.putBoolean(BundleConstant.EXTRA_IS_GO_BACK, true);
                IntentUtils.getInstance().navigateToNextActivity(mActivity, this, TutorialActivity.class, bundle, null);
                break;
            case R.id.tv_cancel:
                layoutBinding.etSearch.setText("");
                break;
            case R.id.add:
                try {
                    // getLaunchIntentForPackage returns null when the package is not installed;
                    // the exception that startActivity then raises is caught and reported with the
                    // not-installed alert.
                    startActivity(mActivity.getPackageManager().getLaunchIntentForPackage("com.whatsapp"));
                } catch (Exception e) {
                    DialogUtils.getInstance().showAlertDialog(mActivity, getResources().getString(R.string.app_name), getResources().getString(R.string.msg_whatsapp_not_installed));
                    e.printStackTrace();
                }


                break;
            case R.id.upgrade:
                initAddPusher();
                // The boolean returned by validateSubscription is not used on this path.
                validateSubscription(mActivity);
                break;
        }
    }

    /* ****************************************************************************
     * CUSTOM METHODS
     * ***************************************************************************/
    public void navigateToChat(ChatTabel chatTabel, boolean isScroll) {
        // isScroll is false when opening from the chat list and true when opening from a search
        // result.
        Bundle bundle = new Bundle();
        bundle.putParcelable(BundleConstant.EXTRA_CHAT, chatTabel);
        bundle.putBoolean(BundleConstant.EXTRA_IS_SCROLL, isScroll);
        IntentUtils.getInstance().navigateToNextActivity(mActivity, this, ChatActivity.class, bundle, null);
    }

    private void initBilling() {
        // Updates from purchases made through this client are ignored here; purchase state is only
        // read back in getInAppDetail.
        mBillingClient = BillingClient.newBuilder(mActivity).enablePendingPurchases().setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
            }
        }).build();

        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only an OK result triggers the query; any other result and a disconnect leave
                // the stored flags as they are.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    getInAppDetail();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    // Checks the purchase history for the lifetime in-app product and stores its state
    private void getInAppDetail() {
        // The history query lists every product ever bought, and queryPurchases then checks what
        // is currently owned. The flag becomes true only when an owned "lifetime" purchase is in
        // the PURCHASED state; a "lifetime" purchase in any other state sets it false. When the
        // history holds "lifetime" but nothing is currently owned, nothing is written.
        mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchasesList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchasesList != null) {
                    for (PurchaseHistoryRecord purchase : purchasesList) {
                        if (purchase.getSku().equalsIgnoreCase("lifetime")) {
                            Debugger.logE(TAG, "IN_APP_LIFETIME::" + Utility.pojoToJson(purchase));
                            List<Purchase> purchases = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();
                            for (Purchase purchaseValidation : purchases) {
                                if (purchaseValidation.getSku().equals("lifetime")) {
                                    if (purchaseValidation.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                        // The history record, not the owned Purchase, is what gets
                                        // stored as the subscription.
                                        PreferenceUtils.getInstance().setSubscription(purchase);
                                        PreferenceUtils.getInstance().setInAppPurchased(true);
                                        initToolbar();
                                    } else {
                                        PreferenceUtils.getInstance().setInAppPurchased(false);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private void initAdd() {
        try {
            // Subscribed users get no banner and no ads SDK initialisation. Any exception in this
            // block is caught and printed, so an ad failure does not stop view setup.
            if (PreferenceUtils.getInstance().isSubscribed()) {
                layoutBinding.adView.setVisibility(View.GONE);
            } else {
                layoutBinding.adView.setVisibility(View.VISIBLE);

                MobileAds.initialize(mActivity, getResources().getString(R.string.ad_appid));
                // The listed test device receives test ads instead of live ones.
                AdRequest adRequest = new AdRequest.Builder().addTestDevice("6F759A36BE44EF34E8D322E2DD80ACBA").build();

                layoutBinding.adView.loadAd(adRequest);

                initAddPusher();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAddPusher() {
        PreferenceUtils.getInstance().isSubscribed();
    }

    private void loadAd() {
    }

    private void initToolbar() {
        layoutBinding.tvTitle.setText(getResources().getString(R.string.chats));

        if (PreferenceUtils.getInstance().isSubscribed()) {
            layoutBinding.upgrade.setVisibility(View.GONE);
        } else {
            layoutBinding.upgrade.setVisibility(View.VISIBLE);
        }


        // These two listeners are attached here rather than in initListener, so they are set again
        // on every resume; each call replaces the previous listener.
        layoutBinding.add.setOnClickListener(this);
        layoutBinding.upgrade.setOnClickListener(this);
    }


    private void initListener() {
        layoutBinding.tvNoData.setOnClickListener(this);
        layoutBinding.tvCancel.setOnClickListener(this);

        layoutBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter or the search action only hides the keyboard; returning false leaves the
                // field's default handling in place.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    Utility.hideSoftKeyboard(mActivity);
                }
                return false;
            }
        });

        layoutBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Narrows the chat rows by the typed text, while the message search runs
                // separately in afterTextChanged.
                if (adapter_user != null) {
                    adapter_user.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field hides the message results. Any other text starts a fresh
                // getMessageAsyncTask for each change, and a task whose text no longer matches the
                // field discards its own result.
                if (TextUtils.isEmpty(s.toString())) {
                    Utility.hideSoftKeyboard(mActivity);

                    list_message.clear();

                    layoutBinding.tvMessage.setVisibility(View.GONE);
                    layoutBinding.rvMessage.setVisibility(View.GONE);
                } else {
                    new getMessageAsyncTask(s.toString()).execute();
                }
            }
        });

    }


    private void fillAdapter_user() {
        // With no chats, the no-data text is shown, and clicking it opens the tutorial screen.
        if (list_user.size() > 0) {
            layoutBinding.rvUser.setVisibility(View.VISIBLE);
            layoutBinding.tvNoData.setVisibility(View.GONE);

            if (adapter_user == null) {

                adapter_user = new UserAdapter(mActivity, new UserAdapter.OnUserClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Clearing the search first resets the filter and the message results
                        // before navigating.
                        layoutBinding.etSearch.setText("");

                        // The first row opens without a check; every other row opens only when
                        // validateSubscription returns true.
                        if (position == 0 || validateSubscription(mActivity)) {
                            loadAd();
                            navigateToChat(list_user.get(position), false);
                        }
                    }

                    @Override
                    public void onRemoveClick(final int position) {
                        DialogUtils.getInstance().showCustomYesNoAlertDialog(mActivity, false, getResources().getString(R.string.app_name), getResources().getString(R.string.msg_confirm_delete), mActivity.getResources().getString(R.string.delete), mActivity.getResources().getString(R.string.cancel), new DialogUtils.OnDialogOkCancelButtonClickListener() {
                            @Override
                            public void onOkButtonClick() {
                                // The chat id is read before the row is removed. The row
                                // disappears at once, and the background delete later reloads the
                                // list from the database.
                                new deleteChatAsyncTask(list_user.get(position).getChatId()).execute();

                                list_user.remove(position);
                                adapter_user.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancelButtonClick() {

                            }
                        });
                    }
                });
            }

            // Passes the current list to the adapter on every load, whether the adapter is new or
            // reused.
            adapter_user.doRefresh(list_user, layoutBinding.tvUser);

            // The layout manager and adapter are attached only once; later loads only refresh the
            // data.
            if (layoutBinding.rvUser.getAdapter() == null) {
                layoutBinding.rvUser.setHasFixedSize(false);
                layoutBinding.rvUser.setLayoutManager(new LinearLayoutManager(mActivity));
                layoutBinding.rvUser.setAdapter(adapter_user);
            }

        } else {
            layoutBinding.rvUser.setVisibility(View.GONE);
            layoutBinding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    private void fillAdapter_message() {
        // The "messages" header (tvMessage) is toggled in getMessageAsyncTask's onPostExecute,
        // while this method only shows or hides the list itself.
        if (list_message.size() > 0) {
            layoutBinding.rvMessage.setVisibility(View.VISIBLE);

            if (adapter_message == null) {
                adapter_message = new SearchChatAdapter(mActivity, new SearchChatAdapter.OnSearchChatClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The same gate as the chat list, but the chat opens with isScroll true.
                        if (position == 0 || validateSubscription(mActivity)) {
                            loadAd();
                            navigateToChat(list_message.get(position), true);
                        }
                    }
                });
            }

            adapter_message.doRefresh(list_message);

            if (layoutBinding.rvMessage.getAdapter() == null) {
                layoutBinding.rvMessage.setHasFixedSize(false);
                layoutBinding.rvMessage.setLayoutManager(new LinearLayoutManager(mActivity));
                layoutBinding.rvMessage.setAdapter(adapter_message);
            }

        } else {
            layoutBinding.rvMessage.setVisibility(View.GONE);
        }
    }

    /* ****************************************************************************
     * INNER CLASS
     * ***************************************************************************/
    private class getMessageAsyncTask extends AsyncTask<Void, Void, String> {
        /**
         * The exact text the task searched for, compared against the field in onPostExecute.
         */
        private String search = null;
        // Filled off the main thread; list_message, which the adapter shows, changes only in onPostExecute.
        private ArrayList<ChatTabel> list_result = new ArrayList<ChatTabel>();

        public getMessageAsyncTask(String search) {
            this.search = search;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected String doInBackground(Void... params) {
            // Runs the search on the background thread.
            List<ChatTabel> list = DatabaseClient.getInstance(mActivity).getAppDatabase().daoChatAccess().getSearchRecord(search);

            for (ChatTabel chatTabel : list) {
                // Any record with a media path or a media type shows the file-attached text
                // instead of its message.
                if (!TextUtils.isEmpty(chatTabel.getMedia()) || !TextUtils.isEmpty(chatTabel.getMediaType())) {
                    chatTabel.setMessage(getResources().getString(R.string.file_attached));
                } else {
                    chatTabel.setMessage(chatTabel.getMessage());
                }

                list_result.add(chatTabel);
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // A search that the field no longer holds, e.g. after it was cleared, shows nothing.
            if (!search.equals(layoutBinding.etSearch.getText().toString())) {
                return;
            }
            // For example, typing "a" and then "ab" starts two tasks; the "a" task returns early
            // because the field now holds "ab", so only the "ab" results replace list_message.
            list_message.clear();
            list_message.addAll(list_result);
            if (list_message.size() > 0) {
                layoutBinding.tvMessage.setVisibility(View.VISIBLE);
            } else {
                layoutBinding.tvMessage.setVisibility(View.GONE);
            }

            fillAdapter_message();
        }
    }


    private class getChatAsyncTask extends AsyncTask<Void, Void, String> {
        // Filled off the main thread; list_user, which the adapter shows, changes only in onPostExecute.
        private ArrayList<ChatTabel> list_result = new ArrayList<ChatTabel>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The progress indicator stays up until onPostExecute hides it.
            showProgress(mActivity);
        }

        protected String doInBackground(Void... params) {
            // Groups every record by chat id, but only the key set is used: each distinct id gets
            // one getLastRecord query. Records with ids 3, 3 and 7 give keys {3, 7}, so two
            // queries and two rows. HashMap iteration decides the row order here.
            Map<Integer, ArrayList<ChatTabel>> map = new HashMap<Integer, ArrayList<ChatTabel>>();

            List<ChatTabel> list_record = DatabaseClient.getInstance(mActivity).getAppDatabase().daoChatAccess().getRecord();
            for (ChatTabel chatTabel : list_record) {
                if (!map.containsKey(chatTabel.getChatId())) {
                    map.put(chatTabel.getChatId(), new ArrayList<ChatTabel>());
                }
                map.get(chatTabel.getChatId()).add(chatTabel);
            }

            for (int chatId : map.keySet()) {
                List<ChatTabel> lastRecord = DatabaseClient.getInstance(mActivity).getAppDatabase().daoChatAccess().getLastRecord(chatId);
                // A chat whose last-record query returns null or nothing gets no row.
                if (lastRecord != null && lastRecord.size() > 0) {
                    ChatTabel chatTabel = lastRecord.get(0);
                    // Media records show the file-attached text, just as in the message search.
                    if (!TextUtils.isEmpty(lastRecord.get(0).getMedia()) || !TextUtils.isEmpty(lastRecord.get(0).getMediaType())) {
                        chatTabel.setMessage(getResources().getString(R.string.file_attached));
                    } else {
                        chatTabel.setMessage(lastRecord.get(0).getMessage());
                    }

                    list_result.add(chatTabel);
                }
            }

            return null;
        }


        @Override
        protected void onPostExecute(String result) {
            // Refilled in place rather than replaced, because the adapter callbacks index this
            // same list object.
            list_user.clear();
            list_user.addAll(list_result);
            hideProgress();
            fillAdapter_user();
        }
    }

    private class deleteChatAsyncTask extends AsyncTask<Void, Void, String> {
        /**
         * Id of the chat whose files and rows this task removes.
         */
        private int chatId = 0;

        public deleteChatAsyncTask(int chatId) {
            this.chatId = chatId;
        }

        protected String doInBackground(Void... params) {
            // The media paths are read before the rows are deleted, since deleting the rows first
            // would lose them.
            List<ChatTabel> list = DatabaseClient.getInstance(mActivity).getAppDatabase().daoChatAccess().getChatListByChatId(chatId);

            for (ChatTabel chatTabel : list) {
                if (!TextUtils.isEmpty(chatTabel.getMedia())) {
                    FileUtils.getInstance().deleteFile(chatTabel.getMedia());
                }
            }

            // Removes every record with this chat id in a single call.
            DatabaseClient.getInstance(mActivity).getAppDatabase().daoChatAccess().deleteRecordByChatId(chatId);

            return null;
        }


        @Override
        protected void onPostExecute(String result) {
            // Reloading makes the list match the database again after the row that was removed
            // early.
            new getChatAsyncTask().execute();
        }
    }

}
