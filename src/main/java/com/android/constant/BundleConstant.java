/*
 * Collects the string keys under which components put and read values passed between them, such as
 * a fragment name, title, file, URL, position or flags; the writer and the reader must use the
 * same constant.
 */
package com.android.constant;

public class BundleConstant {
    public static final String FRAGMENT = "FRAGMENT";

    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_FILE = "extra_file";
    public static final String EXTRA_CHAT = "extra_chat";
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_IS_SCROLL = "extra_isScroll";
    public static final String EXTRA_IS_GO_BACK = "extra_isGoBack";
    public static final String EXTRA_POSITION = "extra_position";
    public static final String EXTRA_FILE_PATH = "extra_filePath";
    public static final String EXTRA_SHOW_RATING = "is_form_share";
}
