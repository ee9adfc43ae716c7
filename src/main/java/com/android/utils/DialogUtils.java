/*
 * A lazily created singleton that builds and shows AppCompat alert dialogs. The three kinds are a
 * plain OK dialog, an OK dialog with a callback and a cancelable flag, and a two-button dialog
 * with caller-supplied labels. Each call builds and shows a new dialog, and nothing is kept after
 * it.
 */
package com.android.utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogUtils {

    /**
     * Created on the first getInstance call. It is the class's only state.
     */
    private static DialogUtils instance;

    public interface OnDialogOkButtonClickListener {
        void onOkButtonClick();
    }

    public interface OnDialogOkCancelButtonClickListener {
        void onOkButtonClick();

        void onCancelButtonClick();
    }

    private DialogUtils() {

    }

    public static DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    /**
     * OK only dismisses. The dialog keeps the builder's default cancelable setting.
     */
    public void showAlertDialog(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * The listener runs only when OK is tapped. A dialog dismissed by back or an outside tap,
     * which is possible when cancelable is true, never calls it.
     */
    public void showAlertDialog(Activity activity, boolean cancelable, String title, String message, final OnDialogOkButtonClickListener listener) {
        new AlertDialog.Builder(activity)
                .setCancelable(cancelable)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is not null-checked, so it must be non-null by the time OK
                        // is tapped.
                        listener.onOkButtonClick();
                    }
                })
                .show();
    }

    /**
     * The yes label maps to onOkButtonClick and the no label to onCancelButtonClick. A cancel by
     * back, when cancelable is true, calls neither one.
     */
    public void showCustomYesNoAlertDialog(Activity activity, boolean cancelable, String title, String message, String yes, String no, final OnDialogOkCancelButtonClickListener listener) {
        new AlertDialog.Builder(activity)
                .setCancelable(cancelable)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onOkButtonClick();
                    }
                })
                .setNegativeButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancelButtonClick();
                    }
                })
                .show();
    }
}
