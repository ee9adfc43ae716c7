/*
 * Checks the gallery screen with Robolectric. Rows are inserted with files saved through the app's
 * own storeFile, and the activity is started for one chat. The test waits for the grid adapter,
 * then checks three things: only that chat's image rows are counted, the title shows that count,
 * and tapping a cell starts the pager at the cell's index.
 */
package com.android.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.R;
import com.android.model.ChatListTabel;
import com.android.model.ChatTabel;
import com.android.utils.FileUtils;
import com.android.TestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

import static com.android.TestSupport.insert;
import static com.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    @Rule
    public final TestSupport support = new TestSupport();

    private Application app;

    @Before
    public void setUp() {
        // The application context serves two purposes: it gives the cache folder for the source
        // files, and it gives the external files folder where the stray file is created.
        app = RuntimeEnvironment.getApplication();
    }

    /** Stores a file for the chat as the import does and returns its row. */
    private ChatTabel stored(int chatId, String name, String mediaType) throws Exception {
        File src = new File(app.getCacheDir(), name);
        // Each source file gets one character of content, so storeFile has a non-empty file to
        // copy.
        try (FileWriter writer = new FileWriter(src)) {
            writer.write("x");
        }
        ChatTabel chatTabel = new ChatTabel();
        chatTabel.setChatId(chatId);
        chatTabel.setUser("Ann");
        chatTabel.setMessage(name + " (file attached)");
        // The row's media path is whatever storeFile returns for the chat id string, so the row
        // names the stored copy rather than the cache source.
        chatTabel.setMedia(FileUtils.getInstance().storeFile(app, src, String.valueOf(chatId)).getPath());
        chatTabel.setMediaType(mediaType);
        return chatTabel;
    }

    @Test
    public void gridShowsTheChatsStoredImagesAndATapOpensThePagerThere() throws Exception {
        // Chat 7 gets two images and one audio file, and chat 8 gets one image. The expected count
        // of 2 therefore leaves out the audio row by media type and the chat 8 row by chat id.
        insert(Arrays.asList(stored(7, "IMG-1.jpg", "image/jpeg"), stored(7, "IMG-2.jpg", "image/jpeg"),
                stored(7, "PTT-1.opus", "audio/ogg"), stored(8, "IMG-3.jpg", "image/jpeg")));
        // A file in the chat's folder that no row names stays out.
        new File(app.getExternalFilesDir(null), "storedFiles/7/stray.jpg").createNewFile();
        ChatListTabel chat = new ChatListTabel();
        chat.setChatId(7);

        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class,
                new Intent(app, GalleryActivity.class).putExtra("extra_chat", chat)).setup().get();
        RecyclerView rvGallery = activity.findViewById(R.id.rv_gallery);
        // The adapter is set after some delay, so the assertions wait until it exists.
        waitFor(() -> rvGallery.getAdapter() != null);

        assertEquals(2, rvGallery.getAdapter().getItemCount());
        assertEquals("2 Media", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // Position 1 is the second image. The pager built from the started intent must hold both
        // images and open on index 1.
        rvGallery.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), next.getComponent().getClassName());

        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, next).setup().get();
        ViewPager vpImage = pager.findViewById(R.id.vp_image);
        assertEquals(2, vpImage.getAdapter().getCount());
        assertEquals(1, vpImage.getCurrentItem());
    }
}
