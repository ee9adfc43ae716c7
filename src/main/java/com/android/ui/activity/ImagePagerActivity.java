/*
 * Shows a swipeable pager of media files, starting at a chosen page, with a banner ad for users
 * who are not subscribed. onCreate reads the file list (Gson JSON) and the start index from the
 * launch extras. It then sets up the ad, wires the toolbar back button and attaches the inner
 * adapter. The adapter builds one page per file and picks its content from the file extension.
 * Taps on video or opus pages open the video or audio player with the file path.
 */
package com.android.ui.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.android.R;
import com.android.constant.BundleConstant;
import com.android.databinding.ActivityImagePagerBinding;
import com.android.databinding.GridPagerBinding;
import com.android.ui.BaseAppCompatActivity;
import com.android.utils.FileUtils;
import com.android.utils.GlideApp;
import com.android.utils.IntentUtils;
import com.android.utils.PreferenceUtils;
import com.android.utils.Utility;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.io.FilenameUtils;

public class ImagePagerActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private final String TAG = getClass().getSimpleName();
    /**
     * Decoded from the launch extras and handed to the adapter as its backing list; it stays null
     * when the activity starts without extras.
     */
    private ArrayList<File> list_gallery;


    private Activity mActivity = this;
    private ActivityImagePagerBinding layoutBinding;
    /**
     * Index of the page shown first; stays 0 when the extra is absent.
     */
    private int position = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_pager);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The anonymous TypeToken subclass keeps the generic ArrayList<File> type, which a
            // plain class literal would lose to erasure, so Gson knows the element type.
            list_gallery = new Gson().fromJson(bundle.getString(BundleConstant.EXTRA_FILE), new TypeToken<ArrayList<File>>() {
            }.getType());
            position = bundle.getInt(BundleConstant.EXTRA_POSITION, 0);
        }

        // displayData runs last because it needs both list_gallery and the inflated binding.
        initAdd();
        initToolbar();
        initListener();
        displayData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        IntentUtils.getInstance().transitionPrevious(mActivity);
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden on any click, but only the toolbar home view leads to back
        // navigation.
        Utility.hideSoftKeyboard(mActivity);
        if (view.getId() == R.id.home) {
            onBackPressed();
        }
    }

    /**
     * Subscribers get the banner hidden; everyone else gets the Mobile Ads SDK initialised and a
     * banner request. Any exception is printed, so ad setup cannot stop the screen from loading.
     */
    private void initAdd() {
        try {
            if (PreferenceUtils.getInstance().isSubscribed()) {
                layoutBinding.adView.setVisibility(View.GONE);
            } else {
                layoutBinding.adView.setVisibility(View.VISIBLE);

                MobileAds.initialize(mActivity, getResources().getString(R.string.ad_appid));
                AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
                layoutBinding.adView.loadAd(adRequest);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initToolbar() {
        layoutBinding.layoutToolbar.home.setOnClickListener(this);
    }

    /*Set data to view*/
    private void displayData() {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(mActivity, list_gallery);
        layoutBinding.vpImage.setAdapter(viewPagerAdapter);
        // This must follow setAdapter, since the pager has no pages to select before that.
        // ViewPager clamps an out-of-range index to the first or last page.
        layoutBinding.vpImage.setCurrentItem(position);

    }


    /*Init listeners*/
    private void initListener() {

    }


    /**
     * Pages are inflated fresh in instantiateItem and removed in destroyItem. The page's root View
     * itself is the key object the ViewPager tracks.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        public final String TAG = getClass().getSimpleName();
        Activity mActivity;
        private ArrayList<File> list_data;

        public ViewPagerAdapter(Activity activity, ArrayList<File> list_data) {
            mActivity = activity;
            this.list_data = list_data;
        }

        @Override
        public int getCount() {
            return list_data.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // attachToParent is false because the root is added to the container explicitly below.
            GridPagerBinding layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.grid_pager, container, false);

            // If setData throws, the trace is printed and the page is still added with its
            // unfilled layout.
            try {
                File modelGallery = list_data.get(position);
                setData(layoutBinding, modelGallery);
            } catch (Exception e) {
                e.printStackTrace();
            }

            container.addView(layoutBinding.getRoot());
            // Returning the root view as the key lets isViewFromObject match by identity.
            return layoutBinding.getRoot();
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Called for pages that leave the ViewPager's offscreen range; the key object is the
            // page root returned by instantiateItem.
            container.removeView((View) object);
        }

        /**
         * The page content is chosen by the text FilenameUtils.getExtension returns after the last
         * dot. For example, "clip.mp4" gives "mp4" and a name without a dot gives "". Images and
         * videos get a Glide preview; opus files get only the audio icon, which opens the audio
         * player.
         */
        public void setData(GridPagerBinding layoutBinding, File file) throws Exception {

            // Extensions are compared exactly as returned by getExtension, with no case change. A
            // file matching none of the three lists gets an empty page with no click handling.
            if (FileUtils.list_image.contains(FilenameUtils.getExtension(file.getPath()))
                    || FileUtils.list_video.contains(FilenameUtils.getExtension(file.getPath()))) {

                if (FileUtils.list_video.contains(FilenameUtils.getExtension(file.getPath()))) {
                    // The play overlay marks video pages; on image pages it is hidden.
                    layoutBinding.ivPlay.setVisibility(View.VISIBLE);
                } else {
                    layoutBinding.ivPlay.setVisibility(View.GONE);
                }

                // Both callbacks return false, so Glide still applies the loaded drawable or its
                // failure handling to ivMedia itself.
                GlideApp.with(mActivity).load(file).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(layoutBinding.ivMedia);

                // Taps on the preview re-test the extension, so image pages ignore taps and video
                // pages open VideoPlayerActivity with the file path.
                layoutBinding.ivMedia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (FileUtils.list_video.contains(FilenameUtils.getExtension(file.getPath()))) {

                            Bundle b = new Bundle();
                            b.putString(BundleConstant.EXTRA_FILE_PATH, file.getPath());

                            IntentUtils.getInstance().navigateToNextActivity(mActivity, null, VideoPlayerActivity.class, b, null);
                        }
                    }
                });

            } else if (FileUtils.list_opus.contains(FilenameUtils.getExtension(file.getPath()))) {

                // Opus pages get no Glide load; ivPlay is shown with the audio icon and becomes
                // the tap target.
                layoutBinding.ivPlay.setVisibility(View.VISIBLE);
                layoutBinding.ivPlay.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_audio));
                layoutBinding.ivPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The same extension test is repeated before opening AudioPlayerActivity
                        // with the file path in the bundle.
                        if (FileUtils.list_opus.contains(FilenameUtils.getExtension(file.getPath()))) {

                            Bundle b = new Bundle();
                            b.putString(BundleConstant.EXTRA_FILE_PATH, file.getPath());

                            IntentUtils.getInstance().navigateToNextActivity(mActivity, null, AudioPlayerActivity.class, b, null);
                        }
                    }
                });


            }


        }
    }
}
