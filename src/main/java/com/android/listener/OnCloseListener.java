/*
 * Callback run once a gate lets the user through, as in validatePin.
 */
package com.android.listener;

public interface OnCloseListener {
    void onClose();
}
