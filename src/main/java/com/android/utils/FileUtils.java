package com.android.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtils {

    private static FileUtils instance;

    // Extensions without the dot, as FilenameUtils.getExtension gives them.
    public static final List<String> list_image = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp");
    public static final List<String> list_video = Arrays.asList("mp4", "3gp", "mkv", "avi", "mov", "webm");
    public static final List<String> list_opus = Arrays.asList("opus", "mp3", "m4a", "aac", "wav", "ogg", "amr");
    public static final List<String> list_document = Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "csv");
    public static final List<String> list_text = Arrays.asList("txt");

    private FileUtils() {

    }

    public static FileUtils getInstance() {
        if (instance == null) {
            instance = new FileUtils();
        }
        return instance;
    }

    /**
     * A file:// uri gives its own file; a content:// uri is copied into the cache dir under its
     * display name. A null uri gives null.
     */
    public File getFileFromContentProvider(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        try {
            File file = new File(context.getCacheDir(), getFileName(context, uri));
            // Copied to a temporary file and renamed, so a reader of an earlier copy is not cut short.
            File temp = File.createTempFile("share", null, context.getCacheDir());
            try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(temp)) {
                IOUtils.copy(in, out);
            }
            temp.renameTo(file);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The display name of a shared uri, else its last path segment.
     */
    public String getFileName(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        return uri.getLastPathSegment();
    }

    public String getMimeType(Context context, String path) {
        return URLConnection.guessContentTypeFromName(new File(path).getName().toLowerCase());
    }

    /**
     * Copies the file to <external files dir>/storedFiles/<folder>/<file name> and returns the copy.
     */
    public File storeFile(Context context, File file, String folder) throws IOException {
        File dir = new File(context.getExternalFilesDir(null), "storedFiles" + File.separator + folder);
        dir.mkdirs();
        File stored = new File(dir, file.getName());
        copyFile(file, stored);
        return stored;
    }

    public void deleteFile(String path) {
        new File(path).delete();
    }

    public static void copyFile(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            IOUtils.copy(in, out);
        }
    }

    /**
     * Zips the folder at sourcePath into toLocation. Entry names keep the folder's own name, e.g.
     * "Chats/WhatsappBackup.sqlite" and "Chats/Ann/IMG-1.jpg".
     */
    public static void zipFileAtPath(String sourcePath, String toLocation, Context context) throws IOException {
        File source = new File(sourcePath);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(toLocation))) {
            zipSubFolder(out, source, source.getParent().length() + 1);
        }
    }

    private static void zipSubFolder(ZipOutputStream out, File folder, int basePathLength) throws IOException {
        for (File file : folder.listFiles()) {
            if (file.isDirectory()) {
                zipSubFolder(out, file, basePathLength);
            } else {
                out.putNextEntry(new ZipEntry(file.getPath().substring(basePathLength).replace(File.separatorChar, '/')));
                try (InputStream in = new FileInputStream(file)) {
                    IOUtils.copy(in, out);
                }
                out.closeEntry();
            }
        }
    }
}
