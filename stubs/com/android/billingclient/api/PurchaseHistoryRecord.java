// Stand-in for Play Billing's PurchaseHistoryRecord: the sku of a past purchase (a plain field, so
// PreferenceUtils can store it with Gson).
package com.android.billingclient.api;

public class PurchaseHistoryRecord {
    private String sku;

    PurchaseHistoryRecord(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
