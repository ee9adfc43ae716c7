/*
 * Exercises the Drive backup screen. A sign-in result is handed back through the shadow activity,
 * then sync and restore are clicked, and the test waits for the toast text each one ends with. The
 * round-trip test syncs a text row and an image row, deletes the database and the external files,
 * restores, and checks the row count and the file's content. The empty test checks that a sync
 * with no chats writes nothing. The Drive folder path is set as a system property before each test
 * and cleared after it.
 */
package com.android.ui.activity;

import com.android.TestSupport;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.R;
import com.android.model.ChatTabel;
import com.android.model.DatabaseClient;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static com.android.TestSupport.onWorker;
import static com.android.TestSupport.insert;
import static com.android.TestSupport.dao;
import static com.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Drive stand-in keeps its files in a fresh folder for each test. */
@RunWith(RobolectricTestRunner.class)
public class GoogleDriveActivityTest {
    @Rule
    public final TestSupport support = new TestSupport();


    @Rule
    public TemporaryFolder driveFolder = new TemporaryFolder();

    @Before
    public void setUp() {
        // The property is set before any activity is built, and tearDown clears it so no later
        // test sees a removed temporary folder.
        System.setProperty("drive.folder", driveFolder.getRoot().getPath());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("drive.folder");
    }

    @Test
    public void syncThenRestoreBringsBackRowsAndMedia() throws Exception {
        Activity activity = Robolectric.buildActivity(GoogleDriveActivity.class).setup().get();
        // The image sits under storedFiles in the external files folder, so cleanDirectory below
        // deletes it and only the restore can bring its content back.
        File media = new File(activity.getExternalFilesDir(null), "storedFiles/Ann/IMG-1.jpg");
        FileUtils.writeStringToFile(media, "picture", StandardCharsets.UTF_8);
        ChatTabel text = new ChatTabel();
        text.setUser("Ann");
        text.setMessage("hello");
        ChatTabel image = new ChatTabel();
        image.setUser("Ann");
        image.setMedia(media.getPath());
        image.setMediaType("image/jpeg");
        insert(Arrays.asList(text, image));

        signIn(activity);
        // The label reads "Never" because nothing has been synced yet; waiting on it also lets the
        // post-sign-in work finish.
        waitFor(() -> "Last Sync : Never".equals(text(activity, R.id.lastSyncData)));

        activity.findViewById(R.id.syncData).performClick();
        waitFor(() -> "Synced to Google drive successfully!".equals(ShadowToast.getTextOfLatestToast()));

        // The database is closed and the DatabaseClient singleton is nulled before the file is
        // deleted, so a later getInstance builds a new client instead of reusing the closed one.
        DatabaseClient.getInstance(activity).getAppDatabase().close();
        DatabaseClient.instance = null;
        // deleteDatabase returns true only when that database existed, which confirms the name the
        // app uses.
        assertTrue(activity.deleteDatabase("MyToDos"));
        FileUtils.cleanDirectory(activity.getExternalFilesDir(null));

        activity.findViewById(R.id.restoreFromDriveTv).performClick();
        waitFor(() -> "Restored from Google drive successfully!".equals(ShadowToast.getTextOfLatestToast()));
        // Two rows come back, matching the text and image rows inserted earlier; the count is read
        // through onWorker.
        assertEquals(2, (int) onWorker(() -> dao().getAllChatData().size()));
        assertEquals("picture", FileUtils.readFileToString(media, StandardCharsets.UTF_8));
    }

    @Test
    public void syncWithoutChatsTellsThereIsNothingToSync() throws Exception {
        Activity activity = Robolectric.buildActivity(GoogleDriveActivity.class).setup().get();
        signIn(activity);

        activity.findViewById(R.id.syncData).performClick();
        waitFor(() -> "You haven't imported any chats data to sync on Google Drive yet!".equals(ShadowToast.getTextOfLatestToast()));
        // With no chats the sync must write nothing, so the temporary folder stays empty.
        assertEquals(0, driveFolder.getRoot().list().length);
    }

    /** Taps sign-in and hands back the sign-in screen's result, as Google Sign-In would. */
    private static void signIn(Activity activity) throws Exception {
        // The logged-in panel starts hidden; checking this first proves that the later VISIBLE
        // state comes from the sign-in result.
        assertEquals(View.GONE, activity.findViewById(R.id.loggedUserLL).getVisibility());
        activity.findViewById(R.id.loginLL).performClick();
        // The sign-in click starts an activity for result. Handing back RESULT_OK with an account
        // name extra plays the part of the sign-in screen returning.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ann@example.com"));
        waitFor(() -> activity.findViewById(R.id.loggedUserLL).getVisibility() == View.VISIBLE);
    }

    /**
     * Returns the current text of the TextView with the given id.
     */
    private static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
