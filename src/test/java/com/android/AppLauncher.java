/*
 * Opens the app for one run. With the share property set, the files are sent to ShareActivity
 * first, and the intent that activity starts becomes MainActivity's intent; if it starts nothing,
 * the run ends there. Without the property, MainActivity gets the launcher intent. After each
 * setup, settle pumps the main looper and print walks the window's visible views, writing each
 * non-empty text and then the latest dialog if it is showing.
 */
package com.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ui.activity.MainActivity;
import com.android.ui.activity.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, under Robolectric, and prints what its screen shows. Given
 * files (-Dshare=a.txt,b.jpg) are first shared to ShareActivity, as a user shares a chat export.
 * Not a test: the README's start command runs it with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // The default launcher intent; it is replaced only when ShareActivity starts another
        // activity.
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // An empty default means nothing is shared.
        String share = System.getProperty("share", "");
        if (!share.isEmpty()) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (String path : share.split(",")) {
                // Relative paths given on the command line are resolved against the working
                // directory before they become file URIs.
                uris.add(Uri.fromFile(new File(path).getAbsoluteFile()));
            }
            // One path sends a single stream with ACTION_SEND. Two or more send a list with
            // ACTION_SEND_MULTIPLE: "a.txt,b.jpg" gives two URIs.
            Intent intent = uris.size() == 1
                    ? new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, uris.get(0))
                    : new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            Activity shareActivity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
            settle();
            print("ShareActivity", shareActivity);
            Intent started = shadowOf(shareActivity).getNextStartedActivity();
            // ShareActivity started nothing, so MainActivity is not opened at all.
            if (started == null) {
                return;
            }
            next = started;
        }
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        print("MainActivity", main);
        // Takes every started intent in turn and names only those with an explicit component.
        for (Intent opened; (opened = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (opened.getComponent() != null) {
                System.out.println("== opens " + opened.getComponent().getShortClassName());
            }
        }
    }

    /** Lets the app's background tasks finish and runs what they post to the main thread. */
    private static void settle() throws InterruptedException {
        // Forty rounds of 50 ms give background work about two seconds; work that runs longer is
        // not waited for.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void print(String name, Activity activity) {
        System.out.println("== " + name);
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // isShown is false under a hidden parent as well, so a whole hidden subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
