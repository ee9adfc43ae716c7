/*
 * Hosts the three-tab main screen (chat, gallery, settings) and moves files from an old
 * external-storage folder into app-specific storage. The move runs on a background thread while a
 * progress indicator shows, and each moved file's media path is rewritten in the chat database.
 * Tabs and fragment navigation are built in initTab. It runs only when the PIN check's close
 * callback fires, or on an OK result for request 5000. A back press first pops inside the current
 * tab's stack, then walks back through the tab history in FragmentUtils, and at last asks before
 * going to the home screen.
 */
package com.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.android.R;
import com.android.constant.BundleConstant;
import com.android.databinding.ActivityMainBinding;
import com.android.databinding.GridTabBinding;
import com.android.listener.OnCloseListener;
import com.android.model.ChatTabel;
import com.android.model.DatabaseClient;
import com.android.ui.BaseAppCompatActivity;
import com.android.ui.BaseFragment;
import com.android.ui.fragment.ChatFragment;
import com.android.ui.fragment.GalleryFragment;
import com.android.ui.fragment.SettingFragment;
import com.android.utils.DateTimeUtils;
import com.android.utils.Debugger;
import com.android.utils.DialogUtils;
import com.android.utils.FragmentNavigation;
import com.android.utils.FragmentNavigationTransactionOptions;
import com.android.utils.FragmentUtils;
import com.android.utils.PreferenceUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Date;

public class MainActivity extends BaseAppCompatActivity implements BaseFragment.FragmentNavigation, FragmentNavigation.TransactionListener, FragmentNavigation.RootFragmentListener {

    private final String TAG = getClass().getSimpleName();

    private Activity mActivity = this;
    private ActivityMainBinding layoutBinding;
    /**
     * Filled in initTab from R.array.tab; its length sets the number of tabs and root fragments,
     * and selectTab loops over it.
     */
    private String[] TABS;
    /**
     * Record of selected tab positions; onBackPressed reads it to step back between tabs.
     */
    private FragmentUtils mFragmentHistory;
    InterstitialAd interstitialAd = null;
    /**
     * Null until initTab runs, so switchTab and pushFragment do nothing before the PIN check
     * closes.
     */
    public FragmentNavigation mFragmentNavigation;
    /**
     * getTabView indexes this by tab position, so it needs an entry for every element of
     * R.array.tab.
     */
    private int[] mTabIconsSelected = {
            R.drawable.selector_menu_chat,
            R.drawable.selector_menu_gallery,
            R.drawable.selector_menu_setting};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The progress shown here is hidden by moveDataFromOldLocationToNewLocation when the
        // migration thread finishes.
        showProgress(this);

        // The migration does file copies and database queries, so it runs off the main thread,
        // alongside the PIN check.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                moveDataFromOldLocationToNewLocation();
            }
        });
        thread.start();

        Debugger.logE(TAG, "System date format::" + DateTimeUtils.getPattern());

        /*Check pin*/
        validatePin(getSupportFragmentManager(), new OnCloseListener() {
            @Override
            public void onClose() {
                initTab();
            }
        });
    }


    /**
     * The interstitial is shown as soon as it loads, but only if isShowAds allows it. The show
     * time is then saved as epoch milliseconds in string form.
     */
    private void LoadAds() {
        interstitialAd = new InterstitialAd(mActivity);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd != null && interstitialAd.isLoaded() && PreferenceUtils.getInstance().isShowAds()) {
                    PreferenceUtils.getInstance().setLastaddShownTime(String.valueOf(new Date().getTime()));
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();

            }
        });

    }

    /**
     * Each top-level entry of the old folder goes to newLocation. Because copyFile deletes each
     * source, this works as a move. If the old folder is missing nothing is copied, but the
     * progress is still hidden.
     */
    private void moveDataFromOldLocationToNewLocation() {
        String path = Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.folder);
        String newLocation = getExternalFilesDir(null) + File.separator + "storedFiles";

        File file = new File(path);
        String[] list = null;
        if (file.exists()) {
            list = file.list();

            // listFiles returns null when the path is not a readable directory, which guards the
            // loop over list.
            if (file.listFiles() != null) {
                for (String s : list) {
                    copyFileOrDirectory(new File(file, s).getPath(), newLocation);
                }
            }
        }
        hideProgress();
    }

    /**
     * The chat row is looked up by bare file name, and the old folder prefix in its media path is
     * replaced. For example, an entry under the old folder with name a.jpg ends up under the app
     * files dir as storedFiles/a.jpg. Exceptions propagate to the catch in copyFileOrDirectory.
     */
    private void changeMediaLocationInDataBase(String mediaName) {
        ChatTabel chatTabel = DatabaseClient.getInstance(mActivity).getAppDatabase().daoChatAccess().getMediaList(mediaName);
        String media = chatTabel.getMedia();
        String path = Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.folder);
        media = media.replace(path, getExternalFilesDir(null) + File.separator + "storedFiles");
        DatabaseClient.getInstance(mActivity).getAppDatabase().daoChatAccess().updateMediaRecordById(chatTabel.getId(), media);
    }

    /**
     * Directories recurse with dst as the new parent, so the tree layout is kept. For example,
     * copying old/Images to new recurses with old/Images/x.jpg and new/Images, which moves the
     * file to new/Images/x.jpg. Each call catches its own exceptions, so one failing entry does
     * not stop its siblings.
     */
    public void copyFileOrDirectory(String srcDir, String dstDir) {

        try {
            File src = new File(srcDir);
            File dst = new File(dstDir, src.getName());

            if (src.isDirectory()) {

                String[] files = src.list();
                for (String file : files) {
                    copyFileOrDirectory(new File(src, file).getPath(), dst.getPath());

                }
            } else {
                copyFile(src, dst);

                // The database path is rewritten only after the file has been moved, so the row
                // points to a file that already exists.
                changeMediaLocationInDataBase(src.getName());


            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }


    /**
     * Missing parent folders are created, then destFile is overwritten. Deleting sourceFile after
     * the transfer makes this a move rather than a copy; a failed copy keeps the source.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {
        if (!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();

        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;

        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            // One transferFrom call from position 0 copies source.size() bytes into the
            // destination channel.
            destination.transferFrom(source, 0, source.size());
            sourceFile.delete();
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }


    @Override
    public void onBackPressed() {


        // Inside a tab below its root fragment, back pops one fragment, with slide animations that
        // mirror pushFragment's.
        if (mFragmentNavigation != null && !mFragmentNavigation.isRootFragment()) {
            FragmentNavigationTransactionOptions fragmentNavigationTransactionOptions = FragmentNavigationTransactionOptions.newBuilder().customAnimations(R.anim.slide_in_left, R.anim.slide_out_right).build();
            mFragmentNavigation.popFragment(fragmentNavigationTransactionOptions);

        } else {


            // With no tab history left, a confirmation dialog appears. Yes starts the home screen
            // intent rather than finishing this activity.
            if (mFragmentHistory != null && mFragmentHistory.isEmpty()) {
                DialogUtils.getInstance().showCustomYesNoAlertDialog(mActivity, false, getResources().getString(R.string.app_name), getResources().getString(R.string.msg_confirm_exit), mActivity.getResources().getString(R.string.yes), mActivity.getResources().getString(R.string.no), new DialogUtils.OnDialogOkCancelButtonClickListener() {
                    @Override
                    public void onOkButtonClick() {
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(startMain);
                    }

                    @Override
                    public void onCancelButtonClick() {

                    }
                });
            } else {
                if (mFragmentHistory != null) {
                    // With more than one history entry, the previous tab position is popped and
                    // shown. Otherwise tab 0 is shown and the history cleared, so the next back
                    // press at a root reaches the exit dialog.
                    if (mFragmentHistory.getStackSize() > 1) {
                        int position = mFragmentHistory.popPrevious();
                        switchTab(position);

                    } else {
                        switchTab(0);
                        mFragmentHistory.emptyStack();
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request code 5000 builds the tabs, the same as the PIN close path.
        if (requestCode == 5000 && resultCode == Activity.RESULT_OK) {

            initTab();
        }


    }

    @Override
    public void pushFragment(Fragment fragment) {
        FragmentNavigationTransactionOptions fragmentNavigationTransactionOptions = FragmentNavigationTransactionOptions.newBuilder().customAnimations(R.anim.slide_in_right, R.anim.slide_out_left).build();
        if (mFragmentNavigation != null) {
            mFragmentNavigation.pushFragment(fragment, fragmentNavigationTransactionOptions);
        }

    }


    /**
     * Supplies the root fragment for each tab index. Chat receives whether the launch intent
     * carries EXTRA_SHOW_RATING, and indexes outside 0 to 2 yield null.
     */
    @Override
    public Fragment getRootFragment(int index) {
        switch (index) {
            case 0:
                if (getIntent().hasExtra(BundleConstant.EXTRA_SHOW_RATING)) {
                    return new ChatFragment(true);
                } else {
                    return new ChatFragment(false);
                }

            case 1:
                return new GalleryFragment();

            case 2:
                return new SettingFragment();

        }
        return null;
    }

    private void initTab() {
        TABS = getResources().getStringArray(R.array.tab);

        // Each tab gets its custom icon view before navigation is built.
        for (int j = 0; j < TABS.length; j++) {
            layoutBinding.tlTab.addTab(layoutBinding.tlTab.newTab());
            TabLayout.Tab tab = layoutBinding.tlTab.getTabAt(j);
            if (tab != null)
                tab.setCustomView(getTabView(j));
        }
        mFragmentHistory = new FragmentUtils();

        // Navigation gets one root per tab, placed in fl_container, with this activity as the
        // transaction and root listener.
        mFragmentNavigation = FragmentNavigation.newBuilder(new Bundle(), getSupportFragmentManager(), R.id.fl_container)
                .transactionListener(this)
                .rootFragmentListener(this, TABS.length)
                .build();

        // Tab 0 is selected before the listener is attached, so this first selection is neither
        // pushed to history nor passed to switchTab.
        layoutBinding.tlTab.getTabAt(0).select();

        layoutBinding.tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mFragmentHistory.push(tab.getPosition());
                switchTab(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab clears its fragment stack back to the root and records the tab
                // in the history again.
                mFragmentNavigation.clearStack();

                mFragmentHistory.push(tab.getPosition());
                switchTab(tab.getPosition());
            }
        });

        // The interstitial is loaded only for users who are neither subscribed nor on their first
        // launch.
        if (!PreferenceUtils.getInstance().isSubscribed() && !PreferenceUtils.getInstance().isFirstTime()) {
            LoadAds();
        }

    }


    private View getTabView(int position) {
        // Inflated with no parent; the TabLayout becomes the parent through setCustomView.
        GridTabBinding view = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.grid_tab, null, false);
        view.ivTab.setImageResource(mTabIconsSelected[position]);
        return view.getRoot();
    }


    /**
     * Only the fragment stack is switched; the TabLayout selection is left unchanged.
     */
    public void switchTab(int position) {
        if (mFragmentNavigation != null) {
            mFragmentNavigation.switchTab(position);
        }
    }


    public void switchTabUsingTabLayout(int position) {
        // Selecting through the TabLayout fires onTabSelected, which records history and switches
        // the fragment stack.
        layoutBinding.tlTab.getTabAt(position).select();
    }

    /**
     * Only the selected state of each custom tab view changes, which drives the selector icons.
     * Neither the TabLayout selection nor the fragments change.
     */
    public void selectTab(int position) {

        for (int j = 0; j < TABS.length; j++) {
            TabLayout.Tab tab = layoutBinding.tlTab.getTabAt(j);
            if (position == j) {
                tab.getCustomView().setSelected(true);
            } else {
                tab.getCustomView().setSelected(false);
            }
        }
    }

    public int getSelectTab() {

        // TabLayout returns -1 when no tab is selected.
        return layoutBinding.tlTab.getSelectedTabPosition();

    }


    /**
     * Both transaction callbacks are empty and exist only to satisfy
     * FragmentNavigation.TransactionListener.
     */
    @Override
    public void onFragmentTransaction(Fragment fragment, FragmentNavigation.TransactionType transactionType) {
    }

    @Override
    public void onTabTransaction(Fragment fragment, int index) {
    }


}
