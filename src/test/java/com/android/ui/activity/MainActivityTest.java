/*
 * Drives the main screen through its start paths and its back navigation. setUp clears the
 * first-time flag so most tests skip the tutorial; single tests set that flag or the lock
 * preference before calling start. The tests cover the three tabs, the chat tab after recreation,
 * the tutorial on first start, and the move of old external files into storedFiles with the rows
 * updated. They also cover the lock dialog holding the tabs back until a credential result, and
 * back stepping from a pushed fragment through tab history to an exit prompt.
 */
package com.android.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.R;
import com.android.model.ChatTabel;
import com.android.ui.fragment.ChatFragment;
import com.android.ui.fragment.GalleryFragment;
import com.android.ui.fragment.SettingFragment;
import com.android.utils.PreferenceUtils;
import com.android.TestSupport;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.android.TestSupport.onWorker;
import static com.android.TestSupport.insert;
import static com.android.TestSupport.dao;
import static com.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final TestSupport support = new TestSupport();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Without this the first-time path would run at start and open the tutorial in every test.
        PreferenceUtils.getInstance().setFirstTime(false);
    }

    /**
     * Builds the activity and runs it through its full setup lifecycle, using whatever preferences
     * were set beforehand.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static TabLayout tabs(MainActivity activity) {
        return activity.findViewById(R.id.tl_tab);
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void startWithTheLockOffShowsTheThreeTabs() {
        // The controller is kept so the same activity can be recreated later in this test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        assertEquals(3, tabs(activity).getTabCount());
        assertTrue(shown(activity) instanceof ChatFragment);

        // Android recreates the screen and its fragments, e.g. after a rotation.
        controller.recreate();
        // The fragment is looked up in the recreated activity's manager, so finding a ChatFragment
        // there shows the chat tab is back after recreation.
        assertTrue(shown(controller.get()) instanceof ChatFragment);
    }

    @Test
    public void firstStartOpensTheTutorial() {
        PreferenceUtils.getInstance().setFirstTime(true);

        MainActivity activity = start();

        List<String> started = new ArrayList<>();
        // Every started intent is drained because start may launch more than one activity; the
        // tutorial only has to be among them, in any order.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; )
            started.add(String.valueOf(intent.getComponent()));
        assertTrue(started.toString(), started.contains(new ComponentName(app, TutorialActivity.class).toString()));
    }

    @Test
    public void startMovesTheOldFolderToStoredFilesAndUpdatesTheRows() throws Exception {
        // The old file lives under the external storage root, in the folder named by the folder
        // string resource, with the chat id as subfolder; the row points at that path.
        File old = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.folder) + "/7/IMG-1.jpg");
        old.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(old)) {
            writer.write("jpg");
        }
        final ChatTabel row = new ChatTabel();
        row.setChatId(7);
        row.setMedia(old.getPath());
        insert(Collections.singletonList(row));
        // A file whose copy can't be written (a folder stands in its place) is not lost.
        File kept = new File(old.getParentFile(), "IMG-2.jpg");
        kept.createNewFile();
        new File(app.getExternalFilesDir(null), "storedFiles/7/IMG-2.jpg").mkdirs();

        start();

        File moved = new File(app.getExternalFilesDir(null), "storedFiles/7/IMG-1.jpg");
        // The move runs off the main thread, so the test polls the row's media path until it
        // equals the new location under storedFiles/7.
        waitFor(() -> moved.getPath().equals(onWorker(() -> dao().getChatListByChatId(7).get(0).getMedia())));
        assertTrue(moved.exists());
        assertFalse(old.exists());
        // The pause gives the background move time to reach IMG-2.jpg before the test checks that
        // the original is still there.
        Thread.sleep(200);
        assertTrue(kept.exists());
    }

    @Test
    public void withTheLockOnTheLockDialogComesFirstAndTheTabsAfterTheCredentialScreen() {
        PreferenceUtils.getInstance().setLock(true);
        // Both the lock preference and a secure keyguard are set. With both on, the dialog shows
        // first and no tabs exist yet.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);

        MainActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, tabs(activity).getTabCount());

        dialog.findViewById(R.id.tv_unlock).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Unlock starts the credential screen for result with request code 5000. A RESULT_OK for
        // that request then adds the three tabs and dismisses the dialog.
        assertEquals(5000, request.requestCode);

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(3, tabs(activity).getTabCount());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backPopsTheTabStackThenWalksTheTabHistoryThenAsksToLeave() {
        MainActivity activity = start();
        Fragment pushed = new Fragment();
        activity.pushFragment(pushed);
        assertSame(pushed, shown(activity));
        // Idling the main looper for a second runs any work posted by the push before back is
        // pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The first back pops the pushed fragment and returns to the chat tab's root.
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof ChatFragment);

        // Selecting tab 1 and then tab 2 builds a history of chat, gallery and settings. Each back
        // press steps one entry back through it.
        tabs(activity).getTabAt(1).select();
        tabs(activity).getTabAt(2).select();
        assertTrue(shown(activity) instanceof SettingFragment);
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof GalleryFragment);
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof ChatFragment);

        // On the first tab with nothing left to pop, back shows the exit confirmation instead of
        // finishing.
        activity.onBackPressed();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.msg_confirm_exit), message.getText().toString());
        assertFalse(activity.isFinishing());
    }
}
