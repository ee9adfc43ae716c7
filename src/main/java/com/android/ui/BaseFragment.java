/*
 * Base for the app's fragments, adding progress display through the host activity, tab selection
 * in MainActivity, and a paywall for the lifetime purchase. showProgress records the host as a
 * BaseAppCompatActivity, which hideProgress later reuses; validateSubscription either passes at
 * once or opens the upgrade dialog, whose Buy button leads into purchaseLifetime. The purchase
 * path runs in callbacks: connect the billing client, query the product, then launch the billing
 * flow.
 */
package com.android.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.android.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.databinding.DialogSubscriptionBinding;
import com.android.ui.activity.MainActivity;
import com.android.utils.PreferenceUtils;

import java.util.Collections;
import java.util.List;

public class BaseFragment extends Fragment {

    /**
     * Set only by showProgress; until then hideProgress does nothing.
     */
    private BaseAppCompatActivity mBaseActivity;
    private BillingClient mBillingClient;

    public interface FragmentNavigation {
        void pushFragment(Fragment fragment);
    }

    public void showProgress(Activity activity) {
        // The activity must be a BaseAppCompatActivity, or this cast throws ClassCastException.
        mBaseActivity = (BaseAppCompatActivity) activity;
        mBaseActivity.showProgress(activity);
    }

    public void hideProgress() {
        if (mBaseActivity != null) {
            mBaseActivity.hideProgress();
        }
    }

    /**
     * Marks the tab of this fragment in MainActivity.
     */
    public void selectTab(int position) {
        // From any other host, or when detached and getActivity() is null, the call does nothing.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).selectTab(position);
        }
    }

    /**
     * True with the subscription; otherwise the upgrade dialog opens and this returns false.
     */
    public boolean validateSubscription(final Activity activity) {
        if (PreferenceUtils.getInstance().isSubscribed()) {
            return true;
        }

        // Not subscribed: the dialog opens and the method returns false at once, so callers stop
        // and never wait for the user's choice.
        DialogSubscriptionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_subscription, null, false);
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogBinding.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before billing starts, so it is gone while the purchase screen
                // shows.
                dialog.dismiss();
                purchaseLifetime(activity);
            }
        });
        dialog.show();
        return false;
    }

    /**
     * Starts the purchase flow of the "lifetime" in-app product. A purchase is stored by
     * ChatFragment's purchase history check.
     */
    private void purchaseLifetime(final Activity activity) {
        // A fresh client is built on each call and kept in mBillingClient for the callbacks below.
        mBillingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
            }
        }).build();

        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any setup code other than OK ends the flow with nothing shown to the user.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(Collections.singletonList("lifetime")).setType(BillingClient.SkuType.INAPP).build();
                    mBillingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                            // Only the first returned product is used; an error code, a null list
                            // or an empty list launches nothing.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && list.size() > 0) {
                                mBillingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(list.get(0)).build());
                            }
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }
}
