/*
 * Checks the chat DAO against a real Room database. Every query runs through TestSupport.onWorker,
 * and the rule closes the database and clears the singletons between tests, so each test starts
 * with an empty table unless it reopens the database on purpose.
 */
package com.android.model;

import android.content.Context;

import com.android.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static com.android.TestSupport.onWorker;
import static com.android.TestSupport.dao;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The queries run on a worker thread, as the app's AsyncTasks do (Room refuses the main thread). */
@RunWith(RobolectricTestRunner.class)
public class DaoChatAccessTest {
    @Rule
    public final TestSupport support = new TestSupport();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Builds an unsaved row for user "Bob". The id is left to the database, and owner fields are
     * set only where a test needs them.
     */
    private static ChatTabel row(int chatId, long date, String message, String media, String mediaType) {
        ChatTabel chatTabel = new ChatTabel();
        chatTabel.setChatId(chatId);
        chatTabel.setUser("Bob");
        chatTabel.setCreationDate(date);
        chatTabel.setMessage(message);
        chatTabel.setMedia(media);
        chatTabel.setMediaType(mediaType);
        return chatTabel;
    }

    /**
     * Joins the messages in list order, so one string checks both which rows came back and their
     * order: rows a then b give "ab".
     */
    private static String messages(List<ChatTabel> list) {
        StringBuilder builder = new StringBuilder();
        for (ChatTabel chatTabel : list) builder.append(chatTabel.getMessage());
        return builder.toString();
    }

    @Test
    public void chatOrderIsNewestFirstForLastRecordAndOldestFirstForTheChatScreen() throws Exception {
        onWorker(() -> {
            dao().insertRecord(Arrays.asList(row(1, 2000, "b", null, null), row(1, 1000, "a", null, null),
                    row(1, 3000, "c", null, null), row(1, 3000, "d", null, null), row(2, 5000, "x", null, null)));
            return null;
        });
        // Newest first within chat 1, so chat 2's "x" is left out. c and d share date 3000 and d
        // comes first, so the expected string relies on that tie order.
        assertEquals("dcba", messages(onWorker(() -> dao().getLastRecord(1))));
        // The chat screen reads the same rows oldest first.
        assertEquals("abcd", messages(onWorker(() -> dao().getChatListByChatId(1))));
        // getRecord counts rows across both chats: 4 in chat 1 plus 1 in chat 2.
        assertEquals(5, (int) onWorker(() -> dao().getRecord().size()));

        onWorker(() -> {
            dao().deleteRecordByChatId(1);
            return null;
        });
        // Deleting chat 1 leaves only chat 2's row.
        assertEquals("x", messages(onWorker(() -> dao().getAllChatData())));
    }

    @Test
    public void reopenedDatabaseKeepsItsRowsInTheFileMyToDos() throws Exception {
        onWorker(() -> {
            dao().insertRecord(Arrays.asList(row(4, 1000, "kept", null, null)));
            // The close happens on the worker. Clearing the singleton afterwards makes the next
            // dao call build a new client that opens the same file.
            DatabaseClient.getInstance(context).getAppDatabase().close();
            return null;
        });
        DatabaseClient.instance = null;

        assertTrue(context.getDatabasePath("MyToDos").exists());
        assertEquals("kept", messages(onWorker(() -> dao().getAllChatData())));
    }

    @Test
    public void chatIdMaxIsZeroWhenEmptyElseTheHighestChatId() throws Exception {
        // An empty table gives 0, not null.
        assertEquals(0, (int) onWorker(() -> dao().getChatIdMax()));
        onWorker(() -> {
            dao().insertRecord(Arrays.asList(row(7, 1, "a", null, null), row(3, 2, "b", null, null)));
            return null;
        });
        // The highest chat id wins, 7, even though it was inserted first.
        assertEquals(7, (int) onWorker(() -> dao().getChatIdMax()));
    }

    @Test
    public void checkUsernameFindsAnEarlierImportBetweenTheSameTwoNames() throws Exception {
        ChatTabel own = row(3, 1000, "mine", null, null);
        // setOwner is overloaded: the String form and the boolean form are both applied to this
        // row.
        own.setOwner("Ann");
        own.setOwner(true);
        onWorker(() -> {
            dao().insertRecord(Arrays.asList(row(3, 900, "theirs", null, null), own));
            return null;
        });

        // Only the row holding owner "Ann" and user "Bob" matches. The row without an owner name
        // is not found, and swapping the two names finds nothing.
        List<ChatTabel> found = onWorker(() -> dao().checkUsername("Ann", "Bob"));
        assertEquals("mine", messages(found));
        assertTrue(found.get(0).isOwner());
        // Maps the found row's id back to its chat id, 3.
        assertEquals(3, (int) onWorker(() -> dao().getChatIdById(found.get(0).getId())));
        assertEquals(0, (int) onWorker(() -> dao().checkUsername("Ann", "Carl").size()));
        assertEquals(0, (int) onWorker(() -> dao().checkUsername("Bob", "Ann").size()));
    }

    @Test
    public void searchFindsMessagesContainingTheTextInAnyCase() throws Exception {
        onWorker(() -> {
            dao().insertRecord(Arrays.asList(row(1, 1, "Say Hello there", null, null), row(2, 2, "bye", null, null),
                    row(2, 3, "hello", null, null)));
            return null;
        });
        // Both "Say Hello there" and "hello" match "hello" whatever their case; "bye" does not.
        // Rows come back in insert order.
        assertEquals("Say Hello therehello", messages(onWorker(() -> dao().getSearchRecord("hello"))));
    }

    @Test
    public void mediaLookupsByFileNameChatAndType() throws Exception {
        onWorker(() -> {
            dao().insertRecord(Arrays.asList(row(1, 1, "ba", "/old/1/ba.jpg", "image/jpeg"),
                    row(1, 2, "a", "/old/1/a.jpg", "image/jpeg"), row(1, 3, "song", "/old/1/s.opus", "audio/ogg"),
                    row(2, 4, "other", "/old/2/c.jpg", "image/jpeg"), row(1, 5, "text", null, null)));
            return null;
        });

        // Looks the row up by file name: "a.jpg" finds /old/1/a.jpg and not /old/1/ba.jpg,
        // although "ba.jpg" also ends in "a.jpg". A name with no row gives null.
        ChatTabel found = onWorker(() -> dao().getMediaList("a.jpg"));
        assertEquals("/old/1/a.jpg", found.getMedia());
        assertNull(onWorker(() -> dao().getMediaList("none.jpg")));

        onWorker(() -> {
            // Replaces the path by row id. The next lookup by the same file name returns the new
            // path.
            dao().updateMediaRecordById(found.getId(), "/new/1/a.jpg");
            return null;
        });
        assertEquals("/new/1/a.jpg", onWorker(() -> dao().getMediaList("a.jpg")).getMedia());

        // Chat 1 filtered to image/jpeg gives ba and a. The audio row and chat 2's image are left
        // out.
        assertEquals("baa", messages(onWorker(() -> dao().getMediaListByChatId(1, "image/jpeg"))));
        // Every row with media, in insert order. The "text" row has a null media path and is left
        // out.
        assertEquals("baasongother", messages(onWorker(() -> dao().getAllMediaList())));
    }
}
