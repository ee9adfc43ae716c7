/*
 * Stores the Application in a static field in onCreate so getAppContext works anywhere; calling it
 * earlier throws NullPointerException.
 */
package com.android.ui;

import android.app.Application;
import android.content.Context;

public class App extends Application {

    private static App mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static Context getAppContext() {
        return mInstance.getApplicationContext();
    }
}
