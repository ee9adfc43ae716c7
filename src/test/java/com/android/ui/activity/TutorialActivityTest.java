/*
 * Runs the tutorial screen under Robolectric by clicking its next button through every page, then
 * checks what finishing does in each launch mode. On a first start, finishing clears the
 * first-time flag and starts MainActivity. When the intent carries extra_isGoBack, it only
 * finishes, leaves the flag set and starts nothing.
 */
package com.android.ui.activity;

import android.content.Intent;
import android.view.View;

import com.android.R;
import com.android.utils.PreferenceUtils;
import com.android.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {
    @Rule
    public final TestSupport support = new TestSupport();


    /**
     * Three clicks on tv_next end the tutorial. The check after the second click pins down that
     * two clicks are not yet enough, so a page added or removed shows up as a failure here.
     */
    private static TutorialActivity runThrough(Intent intent) {
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
        View next = activity.findViewById(R.id.tv_next);
        next.performClick();
        next.performClick();
        assertFalse(activity.isFinishing());
        next.performClick();
        return activity;
    }

    @Test
    public void onFirstStartDoneMarksItSeenAndOpensMain() {
        TutorialActivity activity = runThrough(new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class));

        assertTrue(activity.isFinishing());
        assertFalse(PreferenceUtils.getInstance().isFirstTime());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fromTheAppDoneJustGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class).putExtra("extra_isGoBack", true);
        TutorialActivity activity = runThrough(intent);

        assertTrue(activity.isFinishing());
        assertTrue(PreferenceUtils.getInstance().isFirstTime());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
