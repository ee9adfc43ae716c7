/*
 * Feeds share intents into the share screen and checks what gets imported. The chat text, from a
 * content URI or a file, is read line by line. Notice and media-omitted lines are dropped,
 * continuation lines are joined, and attached files are copied under storedFiles/<chatId>. Sharing
 * the same chat again adds only the newer line. Non-chat shares send the user to the main screen,
 * a third sender brings a refusal dialog, and dates in another format bring an export-failed
 * dialog.
 */
package com.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.R;
import com.android.model.ChatTabel;
import com.android.TestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.android.TestSupport.onWorker;
import static com.android.TestSupport.dao;
import static com.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    @Rule
    public final TestSupport support = new TestSupport();

    /**
     * Seven lines: an opening notice, a message with a second line, an attached image, a
     * media-omitted line, a system line and a location message.
     */
    private static final String CHAT = "12/31/20, 10:15 PM - Messages and calls are end-to-end encrypted. No one outside of this chat, not even WhatsApp, can read or listen to them. Tap to learn more.\n"
            + "12/31/20, 10:15 PM - Ann: Hello\n"
            + "second line of the same message\n"
            + "12/31/20, 10:16 PM - Bob: IMG-20201231-WA0001.jpg (file attached)\n"
            + "12/31/20, 10:17 PM - Bob: <Media omitted>\n"
            + "12/31/20, 10:18 PM - You blocked this contact. Tap to unblock.\n"
            + "12/31/20, 10:19 PM - Ann: location: https://maps.google.com/?q=12.5,77.25\n";

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void importsChatWithMediaAndReimportAddsOnlyNewerLines() throws Exception {
        File image = write("IMG-20201231-WA0001.jpg", "jpeg bytes");
        Uri chatUri = Uri.parse("content://com.example.share/WhatsApp%20Chat%20with%20Ann.txt");
        // The content resolver serves the chat text from memory for this URI, so the chat arrives
        // as a content URI while the image arrives as a file URI.
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(chatUri, () -> new ByteArrayInputStream(CHAT.getBytes()));

        Activity activity = share(multiple(chatUri, Uri.fromFile(image)));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("is_form_share"));
        // Four rows result. The notice and the media-omitted line make no row, and the second line
        // joins the first message. The image, system and location lines make one row each.
        List<ChatTabel> rows = rows();
        assertEquals(4, rows.size());
        assertEquals("Hello\nsecond line of the same message", rows.get(0).getMessage());
        // Row 1 is the image line; its sender is expected to be marked as owner and its media type
        // to be image/jpeg.
        assertTrue(rows.get(1).isOwner());
        assertEquals("image/jpeg", rows.get(1).getMediaType());
        assertEquals("You blocked this contact. Tap to unblock.", rows.get(2).getMessage());
        String stored = rows.get(1).getMedia();
        // The expected path is built from the row's own chat id, so the copy must sit at
        // storedFiles/<chatId>/<original name> under external files and must exist.
        assertEquals(new File(context.getExternalFilesDir(null), "storedFiles/" + rows.get(1).getChatId() + "/IMG-20201231-WA0001.jpg").getPath(), stored);
        assertTrue(new File(stored).exists());

        // The second share repeats every line and adds one later message. Only that line is new,
        // so five rows result, with the new one last and under the first row's chat id.
        String more = CHAT + "12/31/20, 10:20 PM - Bob: One more\n";
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(chatUri, () -> new ByteArrayInputStream(more.getBytes()));
        share(multiple(chatUri, Uri.fromFile(image)));
        rows = rows();
        assertEquals(5, rows.size());
        assertEquals("One more", rows.get(4).getMessage());
        assertEquals(rows.get(0).getChatId(), rows.get(4).getChatId());
    }

    @Test
    public void otherFileShowsSnackbarAndGoesToMain() throws Exception {
        Activity activity = Robolectric.buildActivity(ShareActivity.class, single(write("notes.txt", "12/31/20, 10:15 PM - Ann: Hello\n"))).setup().get();
        // Idling for a second lets the delayed work run; that work starts the main screen and
        // finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void severalFilesWithoutAChatShowTheSnackbarAndGoToMain() throws Exception {
        // Two images without a chat text are not an import, so they follow the same path as a
        // single non-chat file.
        Activity activity = Robolectric.buildActivity(ShareActivity.class, multiple(Uri.fromFile(write("a.jpg", "jpeg")), Uri.fromFile(write("b.jpg", "jpeg")))).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void groupChatIsRefused() throws Exception {
        // A line from a third sender makes the chat a group. The refusal dialog's positive button
        // finishes the activity, and no rows are written.
        Activity activity = share(single(write("WhatsApp Chat with Ann.txt", CHAT + "1/1/21, 9:00 AM - Cid: Hi all\n")));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.msg_group_chat), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the button click before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(0, rows().size());
    }

    @Test
    public void dateInAnotherFormatShowsExportFailedDialog() throws Exception {
        // Day-first dates with a 24-hour clock are not taken as chat lines. The failure dialog's
        // positive button opens a chooser, and nothing is stored.
        Activity activity = share(single(write("WhatsApp Chat with Ann.txt", "31.12.20, 22:15 - Ann: Hello\n31.12.20, 22:16 - Bob: Hi\n")));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.msg_failed_to_export), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(0, rows().size());
    }

    private File write(String name, String text) throws Exception {
        File file = new File(context.getFilesDir(), name);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
        return file;
    }

    /**
     * Wraps one file as a text/plain ACTION_SEND with the file URI in EXTRA_STREAM.
     */
    private static Intent single(File file) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
    }

    private static Intent multiple(Uri... uris) {
        ArrayList<Uri> list = new ArrayList<>();
        for (Uri uri : uris) {
            list.add(uri);
        }
        return new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, list);
    }

    /** Starts the share and waits until its tasks end in a dialog or in leaving the screen. */
    private static Activity share(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        // Either outcome ends the wait: imports and non-chat shares finish the activity, while
        // refusals and failures show an AlertDialog.
        waitFor(() -> activity.isFinishing() || ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return activity;
    }

    /**
     * Reads every stored message row through the DAO by way of onWorker.
     */
    private List<ChatTabel> rows() throws Exception {
        return onWorker(() -> dao().getRecord());
    }
}
