package com.android.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Line rules of a chat export. A message header looks like "DATE, TIME - NAME: MESSAGE"; a system
 * line has the same "DATE, TIME - " start but no "NAME: ". Any other line continues the message
 * above it.
 */
public class Utility {

    private static final String CHAT_FILE_PREFIX = "WhatsApp Chat with ";
    private static final String FILE_ATTACHED = " (file attached)";
    // "12/31/20, 10:15 PM - " or "31.12.2020, 22:15 - ": group 1 is the date-time, the rest follows.
    private static final Pattern HEADER = Pattern.compile("^(\\d{1,4}[/.-]\\d{1,2}[/.-]\\d{1,4}, \\d{1,2}:\\d{2}(?: ?[AaPp][Mm])?) - (.*)$");

    public static boolean checkIfFileIsWhatsAppChat(String baseName) {
        return baseName != null && baseName.startsWith(CHAT_FILE_PREFIX);
    }

    /**
     * "WhatsApp Chat with Ann.txt" gives "Ann".
     */
    public static String getUserName(String fileName) {
        String baseName = fileName.endsWith(".txt") ? fileName.substring(0, fileName.length() - 4) : fileName;
        return baseName.startsWith(CHAT_FILE_PREFIX) ? baseName.substring(CHAT_FILE_PREFIX.length()) : baseName;
    }

    /**
     * The "DATE, TIME" of a header or system line, else "".
     */
    public static String getDateTime(String line, Context context) {
        Matcher matcher = HEADER.matcher(line);
        return matcher.matches() ? matcher.group(1) : "";
    }

    /**
     * The sender of a header line; "" for system lines and continuation lines.
     */
    public static String getName(String line, Context context) {
        Matcher matcher = HEADER.matcher(line);
        if (matcher.matches() && matcher.group(2).contains(": ")) {
            return matcher.group(2).substring(0, matcher.group(2).indexOf(": "));
        }
        return "";
    }

    /**
     * The text after "NAME: " (or after "DATE, TIME - " for a system line); other lines as they are.
     */
    public static String getMessage(String line) {
        Matcher matcher = HEADER.matcher(line);
        if (!matcher.matches()) {
            return line;
        }
        String rest = matcher.group(2);
        return rest.contains(": ") ? rest.substring(rest.indexOf(": ") + 2) : rest;
    }

    private static boolean isSystemLine(String line) {
        Matcher matcher = HEADER.matcher(line);
        return matcher.matches() && !matcher.group(2).contains(": ");
    }

    public static boolean checkMessageEncryption(String line) {
        return isSystemLine(line) && line.contains("end-to-end encrypt");
    }

    public static boolean checkMediaNotAttached(String line) {
        return line.contains("<Media omitted>");
    }

    public static boolean checkBlockUnBlockMessage(String line) {
        return isSystemLine(line) && (line.contains("You blocked this contact") || line.contains("You unblocked this contact"));
    }

    public static boolean checkMediaContain(String message) {
        return message.contains(FILE_ATTACHED);
    }

    /**
     * The attached file's name: "IMG-1.jpg (file attached)" gives "IMG-1.jpg".
     */
    public static String getMediaType(String message) {
        return message.substring(0, message.indexOf(FILE_ATTACHED)).trim();
    }

    public static String pojoToJson(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * A null json gives null.
     */
    public static Object jsonToPojo(String json, Class<?> cls) {
        return new Gson().fromJson(json, cls);
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            hideSoftKeyboard(activity, view);
        }
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
