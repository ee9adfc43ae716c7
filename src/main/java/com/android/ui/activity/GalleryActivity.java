/*
 * Shows a three-column grid of the JPEG files stored for one chat and opens a tapped item in a
 * viewer picked by its file extension. onCreate reads the chat from the intent extras and starts a
 * background task that matches files in the chat's storage folder against the chat's JPEG media
 * records. When the task finishes, the toolbar count and the grid are refreshed on the main
 * thread. For users who are not subscribed, a banner and an interstitial are loaded; pressing back
 * shows the interstitial only when it has loaded and 20 seconds have passed since the last one,
 * and closing it finishes the activity.
 */
package com.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.R;
import com.android.adapter.GalleryGridAdapter;
import com.android.constant.BundleConstant;
import com.android.databinding.ActivityGalleryBinding;
import com.android.model.ChatListTabel;
import com.android.model.ChatTabel;
import com.android.model.DatabaseClient;
import com.android.ui.BaseAppCompatActivity;
import com.android.utils.FileUtils;
import com.android.utils.IntentUtils;
import com.android.utils.PreferenceUtils;
import com.android.utils.Utility;
import com.android.widget.GridItemDecorationVertical;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

public class GalleryActivity extends BaseAppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener, GalleryGridAdapter.OnGalleryGridClickListener {

    private final String TAG = getClass().getSimpleName();

    //initilise activity
    private Activity mActivity = this;

    /**
     * Cleared and filled by the background task, then read on the main thread by the toolbar, the
     * adapter and the click handler after onPostExecute runs.
     */
    private ArrayList<File> list_gallery = new ArrayList<>();
    private ChatListTabel object_chat;

    private GalleryGridAdapter.OnGalleryGridClickListener onGalleryGridClickListener;
    private GalleryGridAdapter adapter_gallery;
    private ActivityGalleryBinding layoutBinding;
    /**
     * Stays null for subscribed users, which is why onBackPressed checks it before showing.
     */
    InterstitialAd interstitialAd=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_gallery);

        onGalleryGridClickListener = this;

        // Without extras, object_chat stays null and no task starts, so the grid stays empty and
        // the title shows a count of 0.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            object_chat = bundle.getParcelable(BundleConstant.EXTRA_CHAT);

            new getChatAsyncTask().execute();
        }



        //initilise admob Ads
        if (!PreferenceUtils.getInstance().isSubscribed()) {
            LoadAds();
            initAdd();
        }else {
            layoutBinding.adView.setVisibility(View.GONE);
        }


        // Runs while list_gallery is still empty, so the title reads 0 until onPostExecute calls
        // initToolbar again.
        initToolbar();
        initListener();
    }

    private void LoadAds() {
        interstitialAd = new InterstitialAd(mActivity);

        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .build();
        interstitialAd.loadAd(adRequest);


        // Closing the ad takes over the back navigation that onBackPressed skips when it shows the
        // ad: it finishes the activity and plays the previous-screen transition.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                finish();

                IntentUtils.getInstance().transitionPrevious(mActivity);
            }

            @Override
            public void onAdLoaded() {

            }
        });
    }

    @Override
    public void onBackPressed() {

        // The time is saved before show() so the next 20-second gap counts from this ad.
        if (interstitialAd != null && interstitialAd.isLoaded() && isShowAds()) {
            PreferenceUtils.getInstance().setLastaddShownTime(String.valueOf(new Date().getTime()));
            interstitialAd.show();
        }else {
            super.onBackPressed();
            IntentUtils.getInstance().transitionPrevious(mActivity);
        }
    }



    private class getChatAsyncTask extends AsyncTask<Void, Void, String> {

        protected String doInBackground(Void... str) {
            List<ChatTabel> chatlist_media = DatabaseClient
                    .getInstance(mActivity)
                    .getAppDatabase()
                    .daoChatAccess()
                    .getMediaListByChatId(object_chat.getChatId(), "image/jpeg");

            // Files live under the app's external files folder in storedFiles/<chat id>. If that
            // folder is missing, listFiles returns null and the list stays empty.
            File fileDirectory = new File(getExternalFilesDir(null), "storedFiles" + File.separator + object_chat.getChatId());


            File[] filesArray = fileDirectory.listFiles();

            // Emptied before refilling, so running the task again does not pile up old entries.
            list_gallery.clear();

            if (filesArray != null && filesArray.length > 0) {

                // Compares every file against every media record, so the cost grows with files
                // times records.
                for (int j = 0; j < filesArray.length; j++) {

                    for (ChatTabel chatTabel : chatlist_media) {
                        // Only files in storedFiles/<chat id> whose full path equals a JPEG media record of
                        // this chat are kept. A file is added once per matching record, so
                        // duplicate records give duplicate entries.
                        if (chatTabel.getMedia().equals(filesArray[j].getPath())) {
                            list_gallery.add(filesArray[j]);
                        }

                    }


                }

            }


            return null;
        }

        /**
         * Runs on the main thread once doInBackground returns. The returned string is unused.
         */
        protected void onPostExecute(String str) {

            initToolbar();
            fillAdapter_gallery();

        }
    }


    @Override
    public void onClick(View view) {
        Utility.hideSoftKeyboard(mActivity);

        // Only the toolbar home button is handled; it follows the same ad-or-back path as the
        // system back key.
        switch (view.getId()){


            case R.id.home:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // FilenameUtils gives the extension without the dot, so "a.jpg" is looked up as "jpg" in
        // the FileUtils lists. Images and videos open a pager that receives the whole list as JSON
        // plus the position, so the user can swipe between items. Opus files open the audio player
        // with just the path, and documents go to an external app. Any other extension does
        // nothing.
        if (FileUtils.list_image.contains(FilenameUtils.getExtension(list_gallery.get(position).getPath()))
                || FileUtils.list_video.contains(FilenameUtils.getExtension(list_gallery.get(position).getPath()))) {

            Bundle bundle = new Bundle();
            bundle.putString(BundleConstant.EXTRA_FILE, Utility.pojoToJson(list_gallery));
            bundle.putInt(BundleConstant.EXTRA_POSITION, position);
            IntentUtils.getInstance().navigateToNextActivity(mActivity, null, ImagePagerActivity.class, bundle, null);
        } else if (FileUtils.list_opus.contains(FilenameUtils.getExtension(list_gallery.get(position).getPath()))) {
            Bundle bundle = new Bundle();
            bundle.putString(BundleConstant.EXTRA_FILE_PATH, list_gallery.get(position).getPath());
            IntentUtils.getInstance().navigateToNextActivity(mActivity, null, AudioPlayerActivity.class, bundle, null);
        } else if (FileUtils.list_document.contains(FilenameUtils.getExtension(list_gallery.get(position).getPath()))) {
            openDocument(list_gallery.get(position).getPath());
        }

    }



    /**
     * A saved time of 1000000 ms and a current time of 1025000 ms give 25 seconds, so the ad may
     * show. An empty string means no ad has been shown yet.
     */
    private boolean isShowAds() {
        if(!PreferenceUtils.getInstance().getLastaddShownTime().equals("")) {
            Date lastShownTime = new Date(Long.parseLong(PreferenceUtils.getInstance().getLastaddShownTime()));
            // elapsed time in seconds since the last ad was shown
            int seconds = (int) ((new Date().getTime() - lastShownTime.getTime()) / 1000);
            if (seconds >= 20) {
                return true;
            }
            else {
                return false;
            }
        }else {
            return true;
        }

    }

    private void openDocument(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        File file = new File(path);
        // The authority is the package name plus ".provider". FileProvider throws
        // IllegalArgumentException if the file is outside the paths that provider shares.
        Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getApplicationContext().getPackageName() + ".provider", file);


        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        if (extension.equalsIgnoreCase("") || type == null) {
            // if there is no extension or there is no definite type
            // still try to open the file
            intent.setDataAndType(uri, "text/*");
        } else {
            intent.setDataAndType(uri, type);
        }

        // Without this flag, the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mActivity.startActivity(Intent.createChooser(intent, "Choose an Application:"));


    }

    /**
     * If any exception occurs while setting up the banner, it is printed and the screen carries on
     * without the banner.
     */
    private void initAdd() {
        try {
            if (PreferenceUtils.getInstance().isSubscribed()) {
                layoutBinding.adView.setVisibility(View.GONE);
            } else {
                layoutBinding.adView.setVisibility(View.VISIBLE);
                MobileAds.initialize(mActivity, getResources().getString(R.string.ad_appid));
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                        .build();

                layoutBinding.adView.loadAd(adRequest);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void initToolbar() {

        //set title color and media count
        layoutBinding.layoutToolbar.tvTitle.setTextColor(getResources().getColor(R.color.white));
        // count_medias is a format string filled with the number of matched files.
        layoutBinding.layoutToolbar.tvTitle.setText(String.format(getResources().getString(R.string.count_medias), list_gallery != null ? list_gallery.size() : 0));
        layoutBinding.layoutToolbar.home.setOnClickListener(this);
    }




    /**
     * The adapter is built once and refreshed on each call. The RecyclerView setup runs only while
     * no adapter is attached, so repeated calls do not stack extra spacing decorations or replace
     * the layout manager.
     */
    private void fillAdapter_gallery() {
        if (adapter_gallery == null) {
            adapter_gallery = new GalleryGridAdapter(mActivity, onGalleryGridClickListener);
            adapter_gallery.setOnItemClickListener(this);
        }

        adapter_gallery.doRefresh(list_gallery);

        if (layoutBinding.rvGallery.getAdapter() == null) {
            layoutBinding.rvGallery.setHasFixedSize(false);
            layoutBinding.rvGallery.setLayoutManager(new GridLayoutManager(mActivity, 3));
            layoutBinding.rvGallery.addItemDecoration(new GridItemDecorationVertical(mActivity, R.dimen.space2, 3, true));
            layoutBinding.rvGallery.setAdapter(adapter_gallery);
        }
    }


    private void initListener() {
    }
}
