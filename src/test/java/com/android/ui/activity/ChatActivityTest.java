/*
 * Checks ChatActivity's list against rows written to the database. add builds rows for chat 1 one
 * minute apart and writes a small vcard into any named file. open inserts them, starts the
 * activity with the row to open, and waits until the list has views. The adapter shows the newest
 * row at position 0, so the last row added is position 0. Tests click row views and read the
 * started intents, the bound texts and the adapter's match and selection flags.
 */
package com.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.R;
import com.android.adapter.ChatAdapter;
import com.android.model.ChatTabel;
import com.android.TestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.android.TestSupport.insert;
import static com.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 3000dp-tall screen lays out every row of the short lists, so findViewHolderForAdapterPosition
 * finds each one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ChatActivityTest {
    @Rule
    public final TestSupport support = new TestSupport();

    private Context context;
    private File dir;
    /**
     * Collected by add and written to the database only when open runs.
     */
    private final List<ChatTabel> rows = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Attached files go under storedFiles in the app's external files directory.
        dir = new File(context.getExternalFilesDir(null), "storedFiles");
        dir.mkdirs();
    }

    /**
     * Ids follow the add order from 1. Dates start at 1600000000000 and step 60000 ms, so the
     * third row gets id 3 and 1600000120000. Every named file gets the same vcard text whatever
     * its extension; only c.vcf is read as a contact.
     */
    private ChatTabel add(String message, String fileName, boolean owner) throws Exception {
        ChatTabel row = new ChatTabel();
        row.setId(rows.size() + 1);
        row.setChatId(1);
        row.setUser("Alice");
        row.setMessage(message);
        row.setCreationDate(1600000000000L + rows.size() * 60000L);
        row.setOwner(owner);
        if (fileName != null) {
            File file = new File(dir, fileName);
            try (FileWriter writer = new FileWriter(file)) {
                writer.write("BEGIN:VCARD\nFN:Bob Smith\nTEL;type=CELL:+1 555 0100\nEND:VCARD\n");
            }
            row.setMedia(file.getPath());
        }
        rows.add(row);
        return row;
    }

    /**
     * The list loads in the background, so this waits until the adapter is set and at least one
     * row is laid out. extra_isScroll asks the screen to scroll to the opened row.
     */
    private ChatActivity open(ChatTabel extra, boolean isScroll) throws Exception {
        insert(rows);
        Intent intent = new Intent(context, ChatActivity.class).putExtra("extra_chat", extra).putExtra("extra_isScroll", isScroll);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_chat);
        waitFor(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
        return activity;
    }

    /** The row at an adapter position (newest first); null while the list is being rebound. */
    private static View row(ChatActivity activity, int position) {
        // Positions count from the newest row.
        RecyclerView.ViewHolder holder = ((RecyclerView) activity.findViewById(R.id.rv_chat)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static BackgroundColorSpan[] spans(View row) {
        // A row that is not bound yet gives no spans, so waitFor can poll without a null
        // dereference.
        CharSequence text = row == null ? "" : ((TextView) row.findViewById(R.id.tv_message)).getText();
        return text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), BackgroundColorSpan.class) : new BackgroundColorSpan[0];
    }

    private static int gravity(View row) {
        // Only the horizontal bits of the row's gravity are kept, so they can be compared with
        // LEFT or RIGHT.
        return ((LinearLayout) row).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    @Test
    public void eachRowTypeIsBoundWithOwnRowsRight() throws Exception {
        add("hi", null, true);
        add("hello", null, false);
        add("", "a.jpg", false);
        add("", "c.vcf", true);
        add("location: https://maps.google.com/?q=12.5,77.6", null, false);
        add("", "d.pdf", false);
        ChatTabel first = add("", "v.mp4", false);
        ChatActivity activity = open(first, false);
        RecyclerView rv = activity.findViewById(R.id.rv_chat);
        // Newest first: position 0 is v.mp4, typed as an image, and position 6 is "hi". The owner
        // rows "hi" and c.vcf land at positions 6 and 3, the two right-aligned ones.
        int[] types = {ChatAdapter.ITEM_TYPE_IMAGE, ChatAdapter.ITEM_TYPE_DOCUMENT, ChatAdapter.ITEM_TYPE_MAP,
                ChatAdapter.ITEM_TYPE_CONTACT, ChatAdapter.ITEM_TYPE_IMAGE, ChatAdapter.ITEM_TYPE_MESSAGE, ChatAdapter.ITEM_TYPE_MESSAGE};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], rv.getAdapter().getItemViewType(i));
            boolean owner = i == 3 || i == 6;
            assertEquals(owner ? Gravity.RIGHT : Gravity.LEFT, gravity(row(activity, i)));
        }
        assertEquals("Alice", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("hi", text(row(activity, 6), R.id.tv_message));
        assertEquals("Bob Smith", text(row(activity, 3), R.id.tv_name));
        assertEquals("d.pdf", text(row(activity, 1), R.id.tv_document_name));
        // The play icon shows on the video row at 0 and is gone on the picture row at 4.
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.GONE, row(activity, 4).findViewById(R.id.iv_play).getVisibility());
    }

    @Test
    public void rowsOpenViewersAndIntents() throws Exception {
        add("location: https://maps.google.com/?q=12.5,77.6", null, false);
        add("", "c.vcf", false);
        add("", "d.pdf", false);
        add("", "a.jpg", false);
        ChatTabel video = add("", "v.mp4", false);
        ChatActivity activity = open(video, false);

        // Position 0 is the video. Its click opens VideoPlayerActivity, which plays the row's
        // stored path.
        row(activity, 0).findViewById(R.id.fl_media).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        VideoView videoView = player.findViewById(R.id.video_view);
        assertEquals(video.getMedia(), shadowOf(videoView).getVideoPath());
        assertTrue(videoView.isPlaying());

        // Position 1 is a.jpg, opened in ImageActivity; that screen's home button finishes it.
        row(activity, 1).findViewById(R.id.fl_media).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), intent.getComponent().getClassName());
        ImageActivity image = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        image.findViewById(R.id.home).performClick();
        assertTrue(image.isFinishing());

        row(activity, 2).findViewById(R.id.iv_document).performClick();
        // The document click starts a chooser. The wrapped view intent carries a content URI under
        // the com.android.provider authority for storedFiles/d.pdf, with read permission granted.
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://com.android.provider/files/storedFiles/d.pdf", view.getData().toString());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // The contact row's button prefills an insert with the name and number read from the vcf.
        row(activity, 3).findViewById(R.id.tv_add_contact).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, intent.getAction());
        assertEquals("Bob Smith", intent.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("+1 555 0100", intent.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        row(activity, 4).findViewById(R.id.iv_map).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        // The location 12.5,77.6 from the link's q= value becomes a geo URI with six decimals and
        // is sent to the maps package.
        assertEquals("geo:0.000000,0.000000?z=17&q=loc:12.500000,77.600000,()", intent.getDataString());
        assertEquals("com.google.android.apps.maps", intent.getPackage());
    }

    @Test
    public void audioRowPlaysPausesAndSeeksInline() throws Exception {
        ChatTabel audio = add("", "a.opus", false);
        // The registered 65000 ms track is shown on the row as 01:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(audio.getMedia())), new ShadowMediaPlayer.MediaInfo(65000, 0));
        ChatActivity activity = open(audio, false);
        View row = row(activity, 0);
        assertEquals("01:05", text(row, R.id.tv_duration));
        ImageView play = row.findViewById(R.id.iv_play);
        play.performClick();
        assertEquals(R.drawable.ic_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        SeekBar seekBar = row.findViewById(R.id.sb_audio);
        assertTrue(seekBar.isEnabled());
        // A user seek to 30000 shows 00:30 once 100 ms of looper time has run.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 30000, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("00:30", text(row, R.id.tv_duration_running));
        play.performClick();
        assertEquals(R.drawable.ic_play, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void searchHighlightsAndStepsThroughMatches() throws Exception {
        add("hello one", null, false);
        add("other", null, false);
        add("Hello two", null, true);
        ChatTabel last = add("say hello three", null, false);
        ChatActivity activity = open(last, false);
        // Kept to read each item's match and selection flags after every click.
        ChatAdapter adapter = (ChatAdapter) ((RecyclerView) activity.findViewById(R.id.rv_chat)).getAdapter();

        activity.findViewById(R.id.search).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_searchview).getVisibility());
        ((androidx.appcompat.widget.SearchView) activity.findViewById(R.id.sv_search)).setQuery("hello", false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_search).getVisibility());
        // "hello" matches positions 0, 1 and 3 whatever their case, but not "other" at 2. The
        // newest match, position 0, is selected first.
        assertTrue(adapter.getItem(0).isSelect());
        assertFalse(adapter.getItem(2).isMatch());

        // iv_previous steps to older matches, iv_next back to newer ones; both stop at the ends.
        int[] clicks = {R.id.iv_previous, R.id.iv_previous, R.id.iv_previous, R.id.iv_next};
        // Previous moves the selection 0 to 1 to 3, and a third press stays at 3, the oldest
        // match. Next then moves back to 1.
        int[] selected = {1, 3, 3, 1};
        for (int i = 0; i < clicks.length; i++) {
            activity.findViewById(clicks[i]).performClick();
            for (int p = 0; p < 4; p++) {
                assertEquals(p == selected[i], adapter.getItem(p).isSelect());
            }
        }
        // Row 1 ("Hello two") is the selected match: sky for the match, then yellow for the selection.
        waitFor(() -> spans(row(activity, 1)).length == 2);
        // The second span on the row is the yellow selection.
        assertEquals(ContextCompat.getColor(context, R.color.yellow), spans(row(activity, 1))[1].getBackgroundColor());
    }

    @Test
    @Config(qualifiers = "w400dp-h600dp")
    public void scrollsToTheOpenedMessageAndUpAndDown() throws Exception {
        // Sixty rows on a 600dp screen, so only part of the list is on screen at once.
        for (int i = 0; i < 60; i++) {
            add("message " + i, null, i % 2 == 0);
        }
        // Row 10 of 60 sits at adapter position 49, counting from the newest: 60 - 1 - 10.
        ChatTabel hit = rows.get(10);
        ChatActivity activity = open(hit, true);
        LinearLayoutManager manager = (LinearLayoutManager) ((RecyclerView) activity.findViewById(R.id.rv_chat)).getLayoutManager();
        // Waits until position 49 is on screen and the list is not at its top row.
        waitFor(() -> manager.findFirstVisibleItemPosition() <= 49 && manager.findLastVisibleItemPosition() >= 49 && manager.findFirstVisibleItemPosition() > 0);

        // Up reaches the oldest row, at 59; down returns to the newest, at 0.
        activity.findViewById(R.id.tv_up).performClick();
        waitFor(() -> manager.findLastVisibleItemPosition() == 59);
        activity.findViewById(R.id.tv_down).performClick();
        waitFor(() -> manager.findFirstVisibleItemPosition() == 0);

        // A search afterwards shows its match and is not pulled back to the opened message.
        activity.findViewById(R.id.tv_up).performClick();
        waitFor(() -> manager.findLastVisibleItemPosition() == 59);
        ((androidx.appcompat.widget.SearchView) activity.findViewById(R.id.sv_search)).setQuery("message 59", false);
        waitFor(() -> manager.findFirstVisibleItemPosition() == 0);
        // Two more seconds of looper time show that the list does not scroll back to position 49.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, manager.findFirstVisibleItemPosition());
    }
}
