/*
 * Checks the gallery tab of MainActivity. Three messages from two conversations are inserted, and
 * the tab's list should show one entry per chat id, in order. Clicking an entry should start
 * GalleryActivity with that conversation as a ChatListTabel extra.
 */
package com.android.ui.fragment;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.R;
import com.android.model.ChatListTabel;
import com.android.model.ChatTabel;
import com.android.ui.activity.GalleryActivity;
import com.android.ui.activity.MainActivity;
import com.android.utils.PreferenceUtils;
import com.android.TestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.android.TestSupport.insert;
import static com.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryFragmentTest {
    @Rule
    public final TestSupport support = new TestSupport();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PreferenceUtils.getInstance().setFirstTime(false);
    }

    /**
     * Only chat id, user and message are set (no id or creation date), which is all the grouping
     * by conversation needs here.
     */
    private ChatTabel row(int chatId, String user, String message) {
        ChatTabel chatTabel = new ChatTabel();
        chatTabel.setChatId(chatId);
        chatTabel.setUser(user);
        chatTabel.setMessage(message);
        return chatTabel;
    }

    @Test
    public void galleryTabListsEachConversationOnceAndOpensItsGallery() throws Exception {
        List<ChatTabel> list = new ArrayList<>();
        list.add(row(1, "Ann", "Hello"));
        list.add(row(1, "Ann", "Bye"));
        list.add(row(2, "Bob", "Hi"));
        insert(list);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.switchTabUsingTabLayout(1);
        // Idling the main looper runs work queued by the tab switch before the wait begins.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rvGallery = activity.findViewById(R.id.rv_gallery);
        // Two or more children means both entries are laid out, so getChildAt(0) and getChildAt(1)
        // below return views.
        waitFor(() -> rvGallery.getAdapter() != null && rvGallery.getChildCount() >= 2);

        // Three messages give two entries because both Ann rows share chat id 1.
        assertEquals(2, rvGallery.getAdapter().getItemCount());
        assertEquals("Ann", ((TextView) rvGallery.getChildAt(0).findViewById(R.id.tv_user)).getText().toString());
        assertEquals("Bob", ((TextView) rvGallery.getChildAt(1).findViewById(R.id.tv_user)).getText().toString());

        // Drains every activity started during launch, so the next one read below is the one the
        // click opened.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        rvGallery.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), next.getComponent().getClassName());
        // The extra is unparceled as a ChatListTabel, so its class loader is set on the intent
        // before reading it.
        next.setExtrasClassLoader(ChatListTabel.class.getClassLoader());
        assertEquals(2, ((ChatListTabel) next.getParcelableExtra("extra_chat")).getChatId());
    }
}
