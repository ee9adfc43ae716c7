package com.android.utils;

import android.app.Activity;
import android.widget.Toast;

import com.android.model.ChatTabel;
import com.android.model.DatabaseClient;
import com.android.ui.BaseAppCompatActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import org.apache.commons.io.IOUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Runs the Drive REST calls of the backup on one background thread and hands back Tasks, whose
 * listeners run on the main thread. The backup is the file WHATSAPPBACKUPCHAT_APP_DO_NOT_DELETE.zip
 * in the app's external files dir, holding Chats/WhatsappBackup.sqlite and Chats/<user>/<media>.
 */
public class DriveServiceHelper {
    private static final String BACKUP_NAME = "WHATSAPPBACKUPCHAT_APP_DO_NOT_DELETE";
    private final Executor mExecutor = Executors.newSingleThreadExecutor();
    private final Drive mDriveService;

    public DriveServiceHelper(Drive driveService) {
        mDriveService = driveService;
    }

    /**
     * Lists the files in the user's Drive with their id, name and creation time.
     */
    public Task<FileList> queryFiles() {
        return Tasks.call(mExecutor, () -> mDriveService.files().list()
                .setSpaces("drive")
                .setFields("files(id, name, createdTime)")
                .execute());
    }

    /**
     * Uploads the backup zip under its own name and gives the new file's id.
     */
    public Task<String> createFile(Activity activity) {
        return Tasks.call(mExecutor, () -> {
            java.io.File zip = new java.io.File(activity.getExternalFilesDir(null), BACKUP_NAME + ".zip");
            File metadata = new File().setName(zip.getName()).setMimeType("application/zip");
            Drive.Files.Create create = mDriveService.files().create(metadata, new FileContent("application/zip", zip));
            create.getMediaHttpUploader().setDirectUploadEnabled(true);
            File googleFile = create.execute();
            if (googleFile == null) {
                throw new IOException("Null result when requesting file creation.");
            }
            return googleFile.getId();
        });
    }

    /**
     * Downloads the backup file and unzips it next to the zip, puts its database file in place of
     * MyToDos (reopened on the next DatabaseClient.getInstance) and copies each media file back
     * to the path its restored row names. Then hides the progress and tells the user.
     */
    public void saveFileToDeviceFromDrive(Activity activity, File file, Drive drive) {
        Tasks.call(mExecutor, () -> {
            java.io.File zip = new java.io.File(activity.getExternalFilesDir(null), BACKUP_NAME + ".zip");
            java.io.File backup = new java.io.File(activity.getExternalFilesDir(null), BACKUP_NAME);
            try (InputStream in = drive.files().get(file.getId()).executeMediaAsInputStream(); OutputStream out = new FileOutputStream(zip)) {
                IOUtils.copy(in, out);
            }
            try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
                ZipEntry entry;
                while ((entry = in.getNextEntry()) != null) {
                    java.io.File unzipped = new java.io.File(backup, entry.getName());
                    unzipped.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(unzipped)) {
                        IOUtils.copy(in, out);
                    }
                }
            }
            DatabaseClient.getInstance(activity).getAppDatabase().close();
            DatabaseClient.instance = null;
            FileUtils.copyFile(new java.io.File(backup, "Chats/WhatsappBackup.sqlite"), activity.getDatabasePath("MyToDos"));
            List<ChatTabel> list_media = DatabaseClient.getInstance(activity).getAppDatabase().daoChatAccess().getAllMediaList();
            for (int i = 0; i < list_media.size(); i++) {
                java.io.File media = new java.io.File(list_media.get(i).getMedia());
                media.getParentFile().mkdirs();
                FileUtils.copyFile(new java.io.File(backup, "Chats/" + list_media.get(i).getUser() + "/" + media.getName()), media);
            }
            return null;
        }).addOnSuccessListener(result -> {
            ((BaseAppCompatActivity) activity).hideProgress();
            Toast.makeText(activity, "Restored from Google drive successfully!", Toast.LENGTH_LONG).show();
        }).addOnFailureListener(exception -> {
            ((BaseAppCompatActivity) activity).hideProgress();
            Toast.makeText(activity, "Something wrong in Google drive restoring. Please contact at support@help.example", Toast.LENGTH_LONG).show();
        });
    }
}
