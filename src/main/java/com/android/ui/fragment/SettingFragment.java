/*
 * Settings tab. When its view is created, it selects tab index 2, sets the toolbar title and shows
 * the upgrade row only if PreferenceUtils says the user is not subscribed. The lock switch is set
 * from the stored value and writes every toggle straight back to PreferenceUtils. The backup,
 * tutorial, rating and upgrade rows share a single onClick. That handler opens the Drive backup
 * screen, opens the tutorial with a go-back flag, shows the rating popup or runs the subscription
 * check.
 */
package com.android.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.android.R;
import com.android.constant.BundleConstant;
import com.android.databinding.FragmentSettingBinding;
import com.android.ui.BaseFragment;
import com.android.ui.activity.GoogleDriveActivity;
import com.android.ui.activity.TutorialActivity;
import com.android.utils.IntentUtils;
import com.android.utils.PreferenceUtils;
import com.android.utils.RatingAndReviewUtils;

public class SettingFragment extends BaseFragment implements View.OnClickListener {
    /* ****************************************************************************
     * MEMBER VARIABLE DECLARATION
     * ***************************************************************************/
    private final String TAG = getClass().getSimpleName();
    private Activity mActivity;
    private FragmentSettingBinding layoutBinding;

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
        if (layoutBinding == null) {
            layoutBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        }
        return layoutBinding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Index 2 marks this fragment's tab as selected.
        selectTab(2);

        initToolbar();
        initListener();
    }

    @Override
    public void onClick(View v) {
        // Any view id not listed here falls through and does nothing.
        switch (v.getId()) {
            case R.id.tv_backup:
                // The backup screen gets an empty bundle with no extras.
                IntentUtils.getInstance().navigateToNextActivity(mActivity, this, GoogleDriveActivity.class, new Bundle(), null);
                break;
            case R.id.tv_tutorial:
                Bundle bundle = new Bundle();
                // Only this path sets EXTRA_IS_GO_BACK to true when it opens the tutorial.
                bundle.putBoolean(BundleConstant.EXTRA_IS_GO_BACK, true);
                IntentUtils.getInstance().navigateToNextActivity(mActivity, this, TutorialActivity.class, bundle, null);
                break;
            case R.id.tv_rating:
                new RatingAndReviewUtils(mActivity).displayRatingAndReviewPopUp();
                break;
            case R.id.tv_upgrade:
                // The subscription check is handed the host activity rather than this fragment.
                validateSubscription(mActivity);
                break;
        }
    }

    /* ****************************************************************************
     * CUSTOM METHODS
     * ***************************************************************************/
    private void initToolbar() {
        layoutBinding.layoutToolbar.tvTitle.setText(getResources().getString(R.string.settings));

        // This is re-read each time the view is created, so a subscription made elsewhere hides
        // the row when the user comes back to the tab.
        if (PreferenceUtils.getInstance().isSubscribed()) {
            layoutBinding.tvUpgrade.setVisibility(View.GONE);
        } else {
            layoutBinding.tvUpgrade.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        // The stored state is applied before the listener is attached, so restoring it does not
        // write the same value back to preferences.
        layoutBinding.swLock.setChecked(PreferenceUtils.getInstance().isLock());
        layoutBinding.swLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceUtils.getInstance().setLock(isChecked);
            }
        });

        // All four rows route to this fragment's onClick, which tells them apart by view id.
        layoutBinding.tvBackup.setOnClickListener(this);
        layoutBinding.tvTutorial.setOnClickListener(this);
        layoutBinding.tvRating.setOnClickListener(this);
        layoutBinding.tvUpgrade.setOnClickListener(this);
    }
}
