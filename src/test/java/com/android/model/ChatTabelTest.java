/*
 * Checks how ChatTabel picks a chat row's view type from its message and media path, and how it
 * reads a contact's name and number from a vcf file. The TestSupport rule gives each test fresh
 * app singletons.
 */
package com.android.model;

import android.content.Context;

import com.android.adapter.ChatAdapter;
import com.android.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChatTabelTest {
    @Rule
    public final TestSupport support = new TestSupport();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a row holding only a message and a media path, and returns the view type
     * getMessageType gives for it.
     */
    private int type(String message, String media) {
        ChatTabel chatTabel = new ChatTabel();
        chatTabel.setMessage(message);
        chatTabel.setMedia(media);
        return chatTabel.getMessageType(context);
    }

    @Test
    public void messageTypeFollowsTheAttachedFileOrTheLocationText() {
        assertEquals(ChatAdapter.ITEM_TYPE_IMAGE, type("IMG-1.jpg (file attached)", "/s/1/IMG-1.jpg"));
        // A video attachment gets the same image type as a picture.
        assertEquals(ChatAdapter.ITEM_TYPE_IMAGE, type("VID-1.mp4 (file attached)", "/s/1/VID-1.mp4"));
        assertEquals(ChatAdapter.ITEM_TYPE_AUDIO, type("PTT-1.opus (file attached)", "/s/1/PTT-1.opus"));
        assertEquals(ChatAdapter.ITEM_TYPE_CONTACT, type("Ann.vcf (file attached)", "/s/1/Ann.vcf"));
        assertEquals(ChatAdapter.ITEM_TYPE_DOCUMENT, type("doc.pdf (file attached)", "/s/1/doc.pdf"));
        // A message that begins with "location:" and has no media is a map row. The same link
        // after other words, like a null message, stays a plain message.
        assertEquals(ChatAdapter.ITEM_TYPE_MAP, type("location: https://maps.google.com/?q=12.5,77.25", null));
        assertEquals(ChatAdapter.ITEM_TYPE_MESSAGE, type("my location: https://maps.google.com/?q=1,2", ""));
        assertEquals(ChatAdapter.ITEM_TYPE_MESSAGE, type(null, null));
    }

    @Test
    public void contactNameAndNumberComeFromTheVcfFile() throws Exception {
        File vcf = new File(context.getFilesDir(), "Ann.vcf");
        try (FileWriter writer = new FileWriter(vcf)) {
            // FN gives the full name, and the text after the colon on the TEL line gives the
            // number.
            writer.write("BEGIN:VCARD\nVERSION:3.0\nN:;Ann;;;\nFN:Ann Lee\nitem1.TEL;waid=15550100:+1 555 0100\nEND:VCARD\n");
        }
        ChatTabel chatTabel = new ChatTabel();
        chatTabel.setMedia(vcf.getPath());

        assertEquals("Ann Lee", chatTabel.getContactName());
        assertEquals("+1 555 0100", chatTabel.getContactNumber());

        // A vcf path with no file behind it gives an empty name and does not throw.
        chatTabel.setMedia(new File(context.getFilesDir(), "missing.vcf").getPath());
        assertEquals("", chatTabel.getContactName());
    }
}
