/*
 * Checks how Utility splits lines of an exported chat. A header line yields date-time, sender and
 * message; a system line has a date but an empty name; a line not starting with a date is all
 * message. It also covers the block and encryption notices, media markers, chat file names and a
 * null JSON input.
 */
package com.android.utils;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void headerLineSplitsIntoDateNameAndMessage() {
        // The message keeps everything after the sender's "Name: ", even when it contains further
        // colons and commas.
        String line = "12/31/20, 10:19 PM - Ann: location: https://maps.google.com/?q=12.5,77.25";
        assertEquals("12/31/20, 10:19 PM", Utility.getDateTime(line, context));
        assertEquals("Ann", Utility.getName(line, context));
        assertEquals("location: https://maps.google.com/?q=12.5,77.25", Utility.getMessage(line));
        // A day-first dotted date is still picked out as the date part, although DateTimeUtilsTest
        // shows it fails to parse.
        assertEquals("31.12.2020, 22:19", Utility.getDateTime("31.12.2020, 22:19 - Ann: Hi", context));
    }

    @Test
    public void systemLineHasDateButNoName() {
        String line = "12/31/20, 10:18 PM - You blocked this contact. Tap to unblock.";
        assertEquals("12/31/20, 10:18 PM", Utility.getDateTime(line, context));
        assertEquals("", Utility.getName(line, context));
        assertEquals("You blocked this contact. Tap to unblock.", Utility.getMessage(line));
        // The notice checks match only system lines; the same words after a sender's name do not
        // count.
        assertTrue(Utility.checkBlockUnBlockMessage(line));
        assertFalse(Utility.checkBlockUnBlockMessage("12/31/20, 10:18 PM - Ann: You blocked this contact"));
        assertTrue(Utility.checkMessageEncryption("12/31/20, 10:15 PM - Messages and calls are end-to-end encrypted. Tap to learn more."));
        assertFalse(Utility.checkMessageEncryption("12/31/20, 10:15 PM - Ann: is it end-to-end encrypted?"));
    }

    @Test
    public void continuationLineHasNoDateOrName() {
        // A time and " - Name:" inside the text do not make a header, because the line does not
        // begin with a date.
        String line = "see you at 10:15 - Ann: ok";
        assertEquals("", Utility.getDateTime(line, context));
        assertEquals("", Utility.getName(line, context));
        assertEquals(line, Utility.getMessage(line));
    }

    @Test
    public void mediaRules() {
        assertTrue(Utility.checkMediaNotAttached("12/31/20, 10:17 PM - Bob: <Media omitted>"));
        String message = "IMG-20201231-WA0001.jpg (file attached)\ncaption";
        assertTrue(Utility.checkMediaContain(message));
        // The media name is the text before " (file attached)".
        assertEquals("IMG-20201231-WA0001.jpg", Utility.getMediaType(message));
        assertFalse(Utility.checkMediaContain("Hello"));
    }

    @Test
    public void chatFileName() {
        assertTrue(Utility.checkIfFileIsWhatsAppChat("WhatsApp Chat with Ann"));
        assertFalse(Utility.checkIfFileIsWhatsAppChat("notes"));
        assertEquals("Ann Lee", Utility.getUserName("WhatsApp Chat with Ann Lee.txt"));
    }

    @Test
    public void nullJsonGivesNull() {
        assertNull(Utility.jsonToPojo(null, String.class));
    }
}
