package com.android.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.android.R;
import com.android.databinding.DialogBiometricBinding;
import com.android.listener.OnCloseListener;
import com.android.ui.activity.TutorialActivity;
import com.android.utils.IntentUtils;
import com.android.utils.PreferenceUtils;

public class BaseAppCompatActivity extends AppCompatActivity {

    private Dialog dialog_progress;
    private Dialog dialog_lock;

    public void showProgress(Activity activity) {
        if (dialog_progress == null) {
            dialog_progress = new Dialog(activity);
            dialog_progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_progress.setContentView(new ProgressBar(activity));
            dialog_progress.setCancelable(false);
        }
        if (!dialog_progress.isShowing()) {
            dialog_progress.show();
        }
    }

    /**
     * Callable from any thread: the dialog is dismissed on the UI thread.
     */
    public void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog_progress != null && dialog_progress.isShowing()) {
                    dialog_progress.dismiss();
                }
            }
        });
    }

    /**
     * On first start the tutorial opens over this screen. With the lock off onClose runs at once;
     * with it on, the lock dialog opens the device's credential screen (request code 5000) and the
     * caller's onActivityResult goes on from its RESULT_OK.
     */
    public void validatePin(FragmentManager fragmentManager, final OnCloseListener onCloseListener) {
        if (PreferenceUtils.getInstance().isFirstTime()) {
            IntentUtils.getInstance().navigateToNextActivity(this, null, TutorialActivity.class, new Bundle(), null);
        }

        if (!PreferenceUtils.getInstance().isLock()) {
            onCloseListener.onClose();
            return;
        }

        DialogBiometricBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_biometric, null, false);
        dialog_lock = new Dialog(this);
        dialog_lock.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_lock.setContentView(dialogBinding.getRoot());
        dialog_lock.setCancelable(false);
        dialogBinding.tvUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                Intent intent = keyguardManager.createConfirmDeviceCredentialIntent(getResources().getString(R.string.app_name), getResources().getString(R.string.msg_app_locked));
                if (intent != null) {
                    startActivityForResult(intent, 5000);
                } else {
                    // The device has no screen lock to check against.
                    dialog_lock.dismiss();
                    onCloseListener.onClose();
                }
            }
        });
        dialog_lock.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The lock dialog stays up until the credential screen answers RESULT_OK.
        if (requestCode == 5000 && resultCode == RESULT_OK && dialog_lock != null) {
            dialog_lock.dismiss();
        }
    }
}
