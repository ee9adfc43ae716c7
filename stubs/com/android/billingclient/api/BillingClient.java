// Stand-in for Play Billing's BillingClient: it always answers unpaid (no purchases, empty
// history, the purchase flow is canceled). Only a test's own setTestPurchase call puts a purchase
// in it; the app never calls that. Callbacks run on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private static String testPurchaseSku = null;
    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the sku that counts as bought from now on, or null for none. */
    public static void setTestPurchase(String sku) {
        testPurchaseSku = sku;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener historyListener) {
        List<PurchaseHistoryRecord> list_history = new ArrayList<>();
        if (testPurchaseSku != null) {
            list_history.add(new PurchaseHistoryRecord(testPurchaseSku));
        }
        handler.post(() -> historyListener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.OK), list_history));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> list_purchase = new ArrayList<>();
        if (testPurchaseSku != null) {
            list_purchase.add(new Purchase(testPurchaseSku, Purchase.PurchaseState.PURCHASED));
        }
        return new Purchase.PurchasesResult(list_purchase);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        List<SkuDetails> list_details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            list_details.add(new SkuDetails());
        }
        handler.post(() -> detailsListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), list_details));
    }

    /**
     * Unlike Play Billing, where a launched flow answers OK and the outcome reaches the listener
     * later, this stub returns USER_CANCELED at once and posts that same result with a null
     * purchase list.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = new BillingResult(BillingResponseCode.USER_CANCELED);
        if (listener != null) {
            handler.post(() -> listener.onPurchasesUpdated(result, null));
        }
        return result;
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This build accepts a missing listener and no enablePendingPurchases call, both of which
         * the real Builder rejects by throwing.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
