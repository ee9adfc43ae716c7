/*
 * Builds a Chats folder holding a sqlite file and an Ann subfolder with one image, zips it with
 * FileUtils.zipFileAtPath and checks the archive. The archive must list exactly those two files,
 * each under a path that starts with the zipped folder's own name.
 */
package com.android.utils;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    public void zipKeepsEntriesUnderTheFolderName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File chats = new File(context.getFilesDir(), "Chats");
        new File(chats, "Ann").mkdirs();
        new FileOutputStream(new File(chats, "WhatsappBackup.sqlite")).close();
        new FileOutputStream(new File(chats, "Ann/IMG-1.jpg")).close();
        File zip = new File(context.getFilesDir(), "backup.zip");

        FileUtils.zipFileAtPath(chats.getPath(), zip.getPath(), context);

        List<String> names = new ArrayList<>();
        try (ZipFile zipFile = new ZipFile(zip)) {
            zipFile.stream().forEach(entry -> names.add(entry.getName()));
        }
        // Sorting makes the check independent of entry order; the expected list also shows that no
        // separate directory entries are written.
        Collections.sort(names);
        assertEquals("[Chats/Ann/IMG-1.jpg, Chats/WhatsappBackup.sqlite]", names.toString());
    }
}
