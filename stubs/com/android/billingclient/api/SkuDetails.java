// Stand-in for Play Billing's SkuDetails: the product a purchase flow is launched for.
package com.android.billingclient.api;

public class SkuDetails {

    SkuDetails() {
    }
}
