// Stand-in for Play Billing's Purchase: a bought sku and its state, and the result of queryPurchases.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String sku;
    private final int purchaseState;

    public interface PurchaseState {
        int PURCHASED = 1;
    }

    Purchase(String sku, int purchaseState) {
        this.sku = sku;
        this.purchaseState = purchaseState;
    }

    public String getSku() {
        return sku;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    /**
     * This result carries no response code, unlike the library's PurchasesResult.
     */
    public static class PurchasesResult {
        private final List<Purchase> list_purchase;

        PurchasesResult(List<Purchase> list_purchase) {
            this.list_purchase = list_purchase;
        }

        public List<Purchase> getPurchasesList() {
            return list_purchase;
        }
    }
}
