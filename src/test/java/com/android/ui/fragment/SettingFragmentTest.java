/*
 * Opens MainActivity, selects its third tab and checks the settings there. Each click on the lock
 * switch flips the stored lock flag. The upgrade dialog's buy button closes the dialog while the
 * subscribed flag stays unset.
 */
package com.android.ui.fragment;

import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;

import com.android.R;
import com.android.ui.activity.MainActivity;
import com.android.utils.PreferenceUtils;
import com.android.TestSupport;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    @Rule
    public final TestSupport support = new TestSupport();

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        PreferenceUtils.getInstance().setFirstTime(false);
        // Tab index 2 is selected right after launch, so sw_lock and tv_upgrade are found in the
        // settings tab.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tl_tab)).getTabAt(2).select();
    }

    @Test
    public void theLockSwitchTurnsTheLockOnAndOff() {
        SwitchCompat swLock = activity.findViewById(R.id.sw_lock);
        // The switch must start unchecked for the two clicks below to mean first on, then off.
        assertFalse(swLock.isChecked());

        swLock.performClick();
        assertTrue(PreferenceUtils.getInstance().isLock());
        swLock.performClick();
        assertFalse(PreferenceUtils.getInstance().isLock());
    }

    @Test
    public void upgradeOpensTheDialogAndTheBillingStandInLeavesItUnpaid() {
        activity.findViewById(R.id.tv_upgrade).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_buy).performClick();
        // Idling the main looper runs whatever the buy click queued there before the dialog is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(PreferenceUtils.getInstance().isSubscribed());
    }
}
