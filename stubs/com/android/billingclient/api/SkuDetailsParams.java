// Stand-in for Play Billing's SkuDetailsParams: the skus and sku type to query.
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {
    private final List<String> list_sku;

    private SkuDetailsParams(List<String> list_sku) {
        this.list_sku = list_sku;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<String> getSkusList() {
        return list_sku;
    }

    public static class Builder {
        private List<String> list_sku;

        private Builder() {
        }

        public Builder setSkusList(List<String> list_sku) {
            this.list_sku = list_sku;
            return this;
        }

        /**
         * Ignored here; the library queries only products of this type.
         */
        public Builder setType(String skuType) {
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams(list_sku);
        }
    }
}
