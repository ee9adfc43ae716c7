/*
 * Exercises the chat list in MainActivity against rows stored through TestSupport.insert: listing
 * chats with their last message, name and message search, the subscription gate on opening a chat,
 * deleting a chat with its media, and the empty state. Each test first queues rows with add and
 * then calls start, which inserts them, launches the activity and waits for the list to bind. The
 * rows list is therefore shared state that must be complete before start runs. An opened chat is
 * read back from the extras of the next started activity's intent.
 */
package com.android.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.R;
import com.android.billingclient.api.BillingClient;
import com.android.model.ChatTabel;
import com.android.ui.activity.ChatActivity;
import com.android.ui.activity.MainActivity;
import com.android.ui.activity.TutorialActivity;
import com.android.utils.PreferenceUtils;
import com.android.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static com.android.TestSupport.dao;
import static com.android.TestSupport.finishAsyncTasks;
import static com.android.TestSupport.insert;
import static com.android.TestSupport.onWorker;
import static com.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {
    @Rule
    public final TestSupport support = new TestSupport();

    private Context context;
    /**
     * Rows that start hands to insert; their order fixes the ids and timestamps that add assigns.
     */
    private final List<ChatTabel> rows = new ArrayList<>();
    /**
     * An empty file on external storage that Alice's last row names as its media; the delete test
     * expects it to be removed along with her chat.
     */
    private File photo;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Granting these through the shadow application makes storage permission checks in the
        // activity report them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Preferences read as a returning user with the lock off.
        PreferenceUtils.getInstance().setFirstTime(false);
        PreferenceUtils.getInstance().setLock(false);
        photo = new File(context.getExternalFilesDir(null), "photo.jpg");
        photo.createNewFile();
    }

    @After
    public void tearDown() {
        // The purchase is set through a static call, so it outlives a test unless it is reset
        // here.
        BillingClient.setTestPurchase(null);
    }

    /**
     * Gives each row the next id and a creation time one minute after the previous row. For
     * example, the first row gets id 1 at 1600000000000 ms and the second gets id 2 at
     * 1600000060000 ms.
     */
    private ChatTabel add(int chatId, String user, String message, String media) {
        ChatTabel row = new ChatTabel();
        row.setId(rows.size() + 1);
        row.setChatId(chatId);
        row.setUser(user);
        row.setMessage(message);
        row.setMedia(media);
        row.setCreationDate(1600000000000L + rows.size() * 60000L);
        rows.add(row);
        return row;
    }

    /** Alice (chat 1, last message a photo) and Bob (chat 2). */
    private void addTwoChats() {
        add(1, "Alice", "lunch at noon?", null);
        add(1, "Alice", "", photo.getPath());
        add(2, "Bob", "see you", null);
    }

    /**
     * With rows queued, this waits until adapter position 1 has a bound view, so every test with
     * data needs at least two chats or the wait never succeeds. With no rows, it waits for
     * tv_no_data to become visible instead.
     */
    private MainActivity start() throws Exception {
        insert(rows);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.rv_user) != null && (rows.isEmpty()
                ? activity.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE
                : row(activity, R.id.rv_user, 1) != null));
        return activity;
    }

    /**
     * Returns null while the RecyclerView has no holder laid out at that position, which is the
     * state the waitFor conditions poll on.
     */
    private static View row(MainActivity activity, int listId, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Intent chatOpened(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void listsChatsWithLastMessageAndFiltersByName() throws Exception {
        // A lifetime purchase lets the second row (Bob) open; the next test shows that without one
        // it shows the buy dialog instead.
        BillingClient.setTestPurchase("lifetime");
        addTwoChats();
        MainActivity activity = start();
        assertEquals("Alice", text(row(activity, R.id.rv_user, 0), R.id.tv_name));
        // Alice's last row has an empty message and a media path, so the list shows the
        // file_attached text rather than the message.
        assertEquals(context.getString(R.string.file_attached), text(row(activity, R.id.rv_user, 0), R.id.tv_message));
        assertEquals("see you", text(row(activity, R.id.rv_user, 1), R.id.tv_message));

        ((TextView) activity.findViewById(R.id.et_search)).setText("BO");
        // "BO" hides Alice's row as GONE rather than removing it, and Bob's row stays visible, so
        // name matching ignores case.
        waitFor(() -> row(activity, R.id.rv_user, 0) != null && row(activity, R.id.rv_user, 0).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(activity, R.id.rv_user, 1).getVisibility());
        // The hidden row keeps its place, so Bob's row still opens Bob's chat.
        row(activity, R.id.rv_user, 1).performClick();
        ChatTabel chat = chatOpened(activity).getParcelableExtra("extra_chat");
        assertEquals("Bob", chat.getUser());

        ((TextView) activity.findViewById(R.id.et_search)).setText("nobody");
        waitFor(() -> activity.findViewById(R.id.tv_user).getVisibility() == View.GONE);
    }

    @Test
    public void onlyTheFirstChatOpensWithoutSubscription() throws Exception {
        addTwoChats();
        MainActivity activity = start();
        row(activity, R.id.rv_user, 1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_buy) != null);

        // The click cleared the search text, which rebinds the list.
        waitFor(() -> row(activity, R.id.rv_user, 0) != null);
        row(activity, R.id.rv_user, 0).performClick();
        Intent intent = chatOpened(activity);
        assertEquals(1, ((ChatTabel) intent.getParcelableExtra("extra_chat")).getChatId());
        // The default of true makes a missing extra fail, so this asserts that an explicit false
        // is passed when opening from the chat list.
        assertFalse(intent.getBooleanExtra("extra_isScroll", true));
    }

    @Test
    public void messageSearchOpensTheChatAtTheHit() throws Exception {
        addTwoChats();
        MainActivity activity = start();
        ((TextView) activity.findViewById(R.id.et_search)).setText("lunch");
        waitFor(() -> row(activity, R.id.rv_message, 0) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_message).getVisibility());
        assertEquals("lunch at noon?", text(row(activity, R.id.rv_message, 0), R.id.tv_message));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_message)).getAdapter().getItemCount());

        row(activity, R.id.rv_message, 0).performClick();
        Intent intent = chatOpened(activity);
        assertTrue(intent.getBooleanExtra("extra_isScroll", false));
        // A search hit opens the chat with the message row itself (id 1, Alice's text) and
        // extra_isScroll set to true.
        assertEquals(1, ((ChatTabel) intent.getParcelableExtra("extra_chat")).getId());

        ((TextView) activity.findViewById(R.id.et_search)).setText("");
        // Clearing the field hides the results at once, with no wait.
        assertEquals(View.GONE, activity.findViewById(R.id.rv_message).getVisibility());

        // A search still waiting when the field is cleared shows nothing when it ends.
        CountDownLatch busy = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        ((TextView) activity.findViewById(R.id.et_search)).setText("see");
        ((TextView) activity.findViewById(R.id.et_search)).setText("");
        busy.countDown();
        finishAsyncTasks();
        assertEquals(View.GONE, activity.findViewById(R.id.rv_message).getVisibility());
    }

    @Test
    public void deleteAsksThenRemovesTheChatAndItsMedia() throws Exception {
        addTwoChats();
        MainActivity activity = start();
        row(activity, R.id.rv_user, 0).findViewById(R.id.iv_remove).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        RecyclerView rv = activity.findViewById(R.id.rv_user);
        // Waits until the database (queried through onWorker) and the adapter both hold one chat
        // and that remaining row is bound.
        waitFor(() -> onWorker(() -> dao().getRecord()).size() == 1 && rv.getAdapter().getItemCount() == 1 && row(activity, R.id.rv_user, 0) != null);
        assertEquals("Bob", text(row(activity, R.id.rv_user, 0), R.id.tv_name));
        // Alice's chat owned the photo row, so deleting the chat must delete the file as well.
        assertFalse(photo.exists());
    }

    @Test
    public void emptyListLinksTheTutorialAndAddOpensTheChatApp() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.tv_no_data).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), intent.getComponent().getClassName());
        // tv_no_data opens the tutorial in go-back mode, which TutorialActivityTest shows only
        // finishes when done.
        assertTrue(intent.getBooleanExtra("extra_isGoBack", false));

        activity.findViewById(R.id.add).performClick();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        // No launcher activity exists in the com.whatsapp package yet, so add shows the
        // not-installed alert.
        assertEquals(context.getString(R.string.msg_whatsapp_not_installed), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());

        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.whatsapp";
        info.activityInfo.name = "com.whatsapp.Main";
        // Once a launcher activity is registered for that package, the same click starts it.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.whatsapp"), info);
        activity.findViewById(R.id.add).performClick();
        assertEquals("com.whatsapp", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }
}
