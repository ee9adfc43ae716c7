package com.android.utils;

import android.util.Log;

public class Debugger {

    public static final String TAG = "LOG";
    /**
     * While false, every method below logs nothing; set true to write to logcat.
     */
    private static final boolean LOG_DISPLAY = false;

    public static void logI(String tag, String message) {
        if (LOG_DISPLAY) {
            Log.i(tag, message);
        }
    }

    public static void logE(String tag, String message) {
        if (LOG_DISPLAY) {
            Log.e(tag, message);
        }
    }

    /**
     * Overloads without a tag log under TAG, "LOG".
     */
    public static void logI(String message) {
        if (LOG_DISPLAY) {
            Log.i(TAG, message);
        }
    }

    public static void logE(String message) {
        if (LOG_DISPLAY) {
            Log.e(TAG, message);
        }
    }

    public static void logD(String message) {
        if (LOG_DISPLAY) {
            Log.d(TAG, message);
        }
    }

    public static void logD(String tag, String message) {
        if (LOG_DISPLAY) {
            Log.d(tag, message);
        }
    }
}
