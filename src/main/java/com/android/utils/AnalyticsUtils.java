package com.android.utils;

import android.app.Activity;
import android.os.Bundle;

import com.android.ui.App;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsUtils {
    private static AnalyticsUtils instance;
    private static String TAG = AnalyticsUtils.class.getSimpleName();
    private FirebaseAnalytics mFirebaseAnalytics;

    private AnalyticsUtils() {

    }

    public static AnalyticsUtils getInstance() {
        if (instance == null) {
            instance = new AnalyticsUtils();
        }
        return instance;
    }

    /**
     * Builds the Firebase tracker on first use and reuses it; synchronized so concurrent first
     * calls share one instance.
     */
    private synchronized FirebaseAnalytics getFireBaseAnalyticsTracker() {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(App.getAppContext());
        }
        return mFirebaseAnalytics;
    }

    /**
     * Exceptions from tracking are printed and swallowed so analytics cannot interrupt the calling
     * screen.
     */
    public void trackScreen(Activity activity, String screenName) {
        try {
            getFireBaseAnalyticsTracker().setCurrentScreen(activity, screenName, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackExportChat(String chat) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("chat", chat);
            getFireBaseAnalyticsTracker().logEvent("export_chat", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void trackEvent(String category) {
        try {
            getFireBaseAnalyticsTracker().logEvent(addUnderscoreAndConvertToSmallLetter(category), null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a category into an event name, for example "Open Chat-List" becomes "open_chat_list".
     * A null text is caught and yields an empty name.
     */
    public String addUnderscoreAndConvertToSmallLetter(String text) {
        try {
            return text.replaceAll(" ", "_").replaceAll("-", "_").toLowerCase();

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
