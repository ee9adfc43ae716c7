package com.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.android.R;

public class IntentUtils {

    private static IntentUtils instance;

    private IntentUtils() {

    }

    public static IntentUtils getInstance() {
        if (instance == null) {
            instance = new IntentUtils();
        }
        return instance;
    }

    /**
     * Starts the class with the bundle as extras, from the fragment when one is given, and slides
     * it in from the right. options are the activity options handed to startActivity (may be null).
     */
    public void navigateToNextActivity(Activity activity, Fragment fragment, Class<?> cls, Bundle bundle, Bundle options) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        if (fragment != null) {
            fragment.startActivity(intent, options);
        } else {
            activity.startActivity(intent, options);
        }
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Slides back to the previous screen; called after finish or onBackPressed.
     */
    public void transitionPrevious(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Offers the mail apps a message to the address with the file attached.
     */
    public void sendEmailFile(Activity activity, String to, String subject, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, subject));
    }
}
