/*
 * Holds the enter and exit animation ids for a fragment transaction. newBuilder gives an empty
 * Builder, customAnimations stores both ids and returns the same builder so calls can be chained,
 * and build copies the ids into a new options object.
 */
package com.android.utils;

public class FragmentNavigationTransactionOptions {

    /**
     * Package-private, so code in this package reads both ids directly. Both stay 0 when
     * customAnimations is never called.
     */
    int enterAnimation;
    int exitAnimation;

    private FragmentNavigationTransactionOptions(Builder builder) {
        enterAnimation = builder.enterAnimation;
        exitAnimation = builder.exitAnimation;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private int enterAnimation;
        private int exitAnimation;

        private Builder() {
        }

        public Builder customAnimations(int enterAnimation, int exitAnimation) {
            this.enterAnimation = enterAnimation;
            this.exitAnimation = exitAnimation;
            return this;
        }

        public FragmentNavigationTransactionOptions build() {
            return new FragmentNavigationTransactionOptions(this);
        }
    }
}
