/*
 * Keeps app settings in a single SharedPreferences file named after the package, reached through
 * one lazily created instance. Each getter and setter pair reads or writes one key, and every
 * write uses commit, which saves synchronously before returning. Purchase data is kept as a
 * boolean flag plus a JSON copy of a purchase record, and isSubscribed needs both. The ads timer
 * stores the last display time as a string of epoch milliseconds, and isShowAds compares it with
 * the current clock.
 */
package com.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.ui.App;

import java.util.Date;

public class PreferenceUtils {

    private static String TAG = PreferenceUtils.class.getSimpleName() ;

    private static PreferenceUtils instance ;
    /**
     * The file name comes from the app context while fields initialise, so App.getAppContext must
     * return a usable context by the first getInstance call.
     */
    private String PREFERENCE_LOCALE = Utility.getPackageName(App.getAppContext()) ;

    private String preference_isFirstTime = "isFirstTime" ;
    private String preference_user = "user" ;
    private String preference_cartModel = "cartModel" ;
    private String preference_lock = "lock" ;
    private String preference_lastsync ="lastSync";
    private String preference_google_lastsync ="lastGoogleSync";

    private String preference_last_ads_shown ="lastAdsShown";

    private String preference_subscription = "subscription" ;
    private String inApp_purchased = "inApp_purchased" ;


    private SharedPreferences sp ;

    private PreferenceUtils() {
        sp = App.getAppContext().getSharedPreferences(PREFERENCE_LOCALE, Context.MODE_PRIVATE) ;
    }

    /**
     * The first call creates the instance and opens the preferences file, and later calls return
     * that same object.
     */
    public static PreferenceUtils getInstance() {
        if(instance == null)
            instance = new PreferenceUtils() ;

        return instance ;
    }

    public void clearData(){
        // Removes every key in this file, including the purchase flag and the stored subscription,
        // so isFirstTime reads true again afterwards.
        sp.edit().clear().commit() ;
    }


    /**
     * The flag is checked first, so a stored record alone is not enough: with the flag true and a
     * stored sku of "monthly" the result is false, and only the sku "lifetime" gives true.
     */
    public boolean isSubscribed(){
        if(!isInAppPurchased()){
            return false ;
        }
        return getSubscription() != null && getSubscription().getSku().equals("lifetime");
    }

    public PurchaseHistoryRecord getSubscription() {
        // When nothing was saved, the stored string is null, and Utility.jsonToPojo receives that
        // null.
        return (PurchaseHistoryRecord) Utility.jsonToPojo(sp.getString(preference_subscription, null), PurchaseHistoryRecord.class) ;
    }

    public void setSubscription(PurchaseHistoryRecord purchase) {
        sp.edit().putString(preference_subscription, Utility.pojoToJson(purchase)).commit() ;
    }

    public void setInAppPurchased(boolean isSubscribed){
        sp.edit().putBoolean(inApp_purchased,isSubscribed).commit();
    }

    public boolean isInAppPurchased(){
        return sp.getBoolean(inApp_purchased, false);
    }

    public boolean isFirstTime() {
        // Defaults to true, so it stays true until setFirstTime(false) is committed.
        return sp.getBoolean(preference_isFirstTime, true) ;
    }

    public void setFirstTime(boolean isFirstTime) {
        sp.edit().putBoolean(preference_isFirstTime, isFirstTime).commit() ;
    }

    public boolean isLock() {
        return sp.getBoolean(preference_lock, false) ;
    }

    public void setLock(boolean lock) {
        sp.edit().putBoolean(preference_lock, lock).commit() ;
    }

    public String getUsername() {
        return sp.getString(preference_user, "") ;
    }

    public void setUsername(String user) {
        sp.edit().putString(preference_user, user).commit() ;
    }

    public String getLastSync() {
        // Unlike getGoogleLastSync, the default here is null rather than an empty string, so
        // callers must check each one differently.
        return sp.getString(preference_lastsync, null) ;
    }

    public void setLastSync(String user) {
        sp.edit().putString(preference_lastsync, user).commit() ;
    }

    public String getGoogleLastSync() {
        return sp.getString(preference_google_lastsync, "") ;
    }

    public void setGoogleLastSync(String user) {
        sp.edit().putString(preference_google_lastsync, user).commit() ;
    }


    public String getLastaddShownTime(){
        return sp.getString(preference_last_ads_shown, "") ;
    }

    /**
     * The value must be a decimal string of epoch milliseconds, because isShowAds parses it with
     * Long.parseLong, and any other non-empty text makes that call throw NumberFormatException.
     */
    public void setLastaddShownTime(String time){
        sp.edit().putString(preference_last_ads_shown, time).commit() ;
    }

    /**
     * An empty stored time means ads may show. Otherwise, for example, stored 1000 and now 8000
     * give 7000 ms, which is 7 seconds, so the result is false. At 11000 ms the result is true.
     */
    public boolean isShowAds(){
        boolean show = true;
        String getTime = getLastaddShownTime();
        if(!getTime.equals("")) {
            Date startDate = new Date(Long.parseLong(getTime));
            Date endDate = new Date();
            //milliseconds
            long different = endDate.getTime() - startDate.getTime();
            // Integer division truncates, so 9999 ms counts as 9 seconds and ads stay hidden until
            // a full 10 seconds have passed.
            int seconds = (int) (different / 1000);
            if (seconds < 10) {
                show = false;
            }
        }
        return show;
    }

}
