/*
 * Backs up the local chat database and its media to Google Drive as one zip file, and restores the
 * newest such zip. Sign-in runs through startActivityForResult. onActivityResult and
 * handleSignInResult then build the Drive client and the DriveServiceHelper that sync and restore
 * share. Several handlers also build that same client lazily, from the last signed-in account,
 * when the helper is still null. Backup runs on an AsyncTask that checks for chat rows, copies the
 * database and media into a folder, zips it and starts the upload. Restore checks for existing
 * chats, asks for confirmation if there are any, then queries Drive and hands the newest matching
 * file to the helper.
 */
package com.android.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.android.R;
import com.android.databinding.ActivityGoogleDriveBinding;
import com.android.model.ChatTabel;
import com.android.model.DatabaseClient;
import com.android.ui.BaseAppCompatActivity;
import com.android.utils.DateTimeUtils;
import com.android.utils.DialogUtils;
import com.android.utils.DriveServiceHelper;
import com.android.utils.FileUtils;
import com.android.utils.PreferenceUtils;
import com.android.utils.RatingAndReviewUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class GoogleDriveActivity extends BaseAppCompatActivity {
    /**
     * Log tag shared by every Log call in this activity.
     */
    private static final String TAG = "MainActivity";
    private String mOpenFileId;
    private static final int REQUEST_CODE_SIGN_IN = 1;
    private static final int REQUEST_CODE_OPEN_DOCUMENT = 2;
    /**
     * Null until sign-in completes or a handler builds it lazily. setLastSync, createFile, query
     * and the restore button all go through it.
     */
    private DriveServiceHelper mDriveServiceHelper;
    /**
     * Created only when sign-in is requested or when sign-out is tapped. Sign-out builds it with
     * the same options if needed, so signOut always has a client.
     */
    GoogleSignInClient mGoogleApiClient;
    /**
     * Kept as a field so query can pass the same Drive service to saveFileToDeviceFromDrive.
     */
    Drive googleDriveService;
    /**
     * Set in onCreate and used as the context by the background tasks and the async callbacks.
     */
    Activity mActivity;
    private ActivityGoogleDriveBinding layoutBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_google_drive);
        layoutBinding.loginLL.setOnClickListener(view -> {
            requestSignIn();

        });
        mActivity = this;
        // The starting panels depend on whether a cached account exists. setLastSync needs that
        // account, so it runs only in the signed-in branch.
        if (checkUserSignIn()) {
            setLastSync();
            layoutBinding.loginLLTv.setVisibility(View.GONE);
            layoutBinding.loginLL.setVisibility(View.GONE);
            layoutBinding.loggedUserLL.setVisibility(View.VISIBLE);
        } else {
            layoutBinding.loginLLTv.setVisibility(View.VISIBLE);
            layoutBinding.loginLL.setVisibility(View.VISIBLE);
            layoutBinding.loggedUserLL.setVisibility(View.GONE);
        }
        // This listener replaces the one set above, so a tap shows progress before the sign-in
        // screen opens. onActivityResult or handleSignInResult hides the progress again.
        layoutBinding.loginLL.setOnClickListener(view -> {
            showProgress(GoogleDriveActivity.this);
            requestSignIn();
        });

        layoutBinding.syncData.setOnClickListener(view -> {
            showProgress(mActivity);
            // Export reads the database and writes files, so it runs off the main thread. The task
            // first checks that chat rows exist.
            new exportDBAsyncTask().execute();
        });


        layoutBinding.signOutTv.setOnClickListener(view -> {

            if (mGoogleApiClient == null) {
                // Initialize sign in
                GoogleSignInOptions signInOptions =
                        new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestEmail()
                                .requestScopes(new Scope(DriveScopes.DRIVE))
                                .build();

                mGoogleApiClient = GoogleSignIn.getClient(GoogleDriveActivity.this, signInOptions);

            }
            // Sign out
            mGoogleApiClient.signOut();
            layoutBinding.loginLLTv.setVisibility(View.VISIBLE);
            layoutBinding.loginLL.setVisibility(View.VISIBLE);
            layoutBinding.loggedUserLL.setVisibility(View.GONE);
        });
        layoutBinding.restoreFromDriveTv.setOnClickListener(view -> {
            showProgress(mActivity);
            if (mDriveServiceHelper == null) {
                // Build a new authorized API client service.
                GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(this, Collections.singleton(DriveScopes.DRIVE));

                // Authorizes the Drive client with the account from the last sign-in. Once built,
                // the helper is reused by later taps.
                credential.setSelectedAccount(GoogleSignIn.getLastSignedInAccount(this).getAccount());
                googleDriveService =
                        new Drive.Builder
                                (AndroidHttp.newCompatibleTransport(), new GsonFactory(), credential)
                                .setApplicationName("Drive API Migration")
                                .build();
                mDriveServiceHelper = new DriveServiceHelper(googleDriveService);
            }
            // The task decides whether the user must confirm before Drive is queried.
            new checkDataDBAsyncTask().execute();

        });

        layoutBinding.backBtn.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Shows how long ago the newest backup zip was created on Drive, based on the list from
     * queryFiles. Example: matching files created at 1000 and 5000 ms give maxTimestamp 5000,
     * which DateTimeUtils turns into relative text. No match leaves it at 0, and the label shows
     * Never.
     */
    private void setLastSync() {
        layoutBinding.lastSyncLoader.setVisibility(View.VISIBLE);
        if (mDriveServiceHelper == null) {
            // Build a new authorized API client service.
            GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(this, Collections.singleton(DriveScopes.DRIVE));

            credential.setSelectedAccount(GoogleSignIn.getLastSignedInAccount(this).getAccount());
            googleDriveService =
                    new Drive.Builder
                            (AndroidHttp.newCompatibleTransport(), new GsonFactory(), credential)
                            .setApplicationName("Drive API Migration")
                            .build();
            mDriveServiceHelper = new DriveServiceHelper(googleDriveService);
        }
        Task<FileList> files = mDriveServiceHelper.queryFiles();
            files.addOnSuccessListener(fileList -> {
                long maxTimestamp = 0L;
                for (File file : fileList.getFiles()) {
                    if (file.getName().equals("WHATSAPPBACKUPCHAT_APP_DO_NOT_DELETE.zip")) {
                        // Only files whose name matches the backup zip exactly are counted; other
                        // Drive files are ignored.
                        if (maxTimestamp < file.getCreatedTime().getValue()) {
                            maxTimestamp = file.getCreatedTime().getValue();
                        }
                    }
                }

                layoutBinding.lastSyncLoader.setVisibility(View.GONE);
                if (maxTimestamp>0) {
                    layoutBinding.lastSyncData.setText("Last Sync : " + DateTimeUtils.getInstance().getTimeAgo(maxTimestamp));
                }else{
                    layoutBinding.lastSyncData.setText("Last Sync : Never");

                }
            })
                    .addOnFailureListener(exception -> {
                        // On failure the loader is hidden, but the label keeps whatever text it
                        // had before.
                        Log.e(TAG, "Unable to query files.", exception);
                        layoutBinding.lastSyncLoader.setVisibility(View.GONE);
                    });

    }

    /**
     * True when Google Sign-In has a cached account from an earlier session.
     */
    private boolean checkUserSignIn() {
        return GoogleSignIn.getLastSignedInAccount(this) != null;
    }

    /**
     * Runs on the exportDBAsyncTask thread. Builds a backup folder under the app's external files
     * directory containing a copy of the database file, one subfolder per chat user holding that
     * user's media, and a marker text file. It then zips the folder beside itself and calls
     * createFile. Any exception is reported in a toast, and progress is ended on the UI thread.
     */
    public void exportDB() {
        try {
            // Closes the database and clears the client singleton before the raw file copy. The
            // later getInstance call opens a fresh connection for the media query.
            DatabaseClient.getInstance(mActivity).getAppDatabase().close();
            DatabaseClient.instance = null;
            java.io.File chatsFolder = new java.io.File(mActivity.getExternalFilesDir(null) + java.io.File.separator + "WHATSAPPBACKUPCHAT_APP_DO_NOT_DELETE/Chats");
            if (!chatsFolder.exists())
                chatsFolder.mkdirs();
            // The database file is looked up by this name and copied under a different fixed file
            // name inside the Chats folder.
            java.io.File currentDB = mActivity.getDatabasePath("MyToDos");
            java.io.File backupDB = new java.io.File(mActivity.getExternalFilesDir(null) + java.io.File.separator + "WHATSAPPBACKUPCHAT_APP_DO_NOT_DELETE/Chats", "WhatsappBackup.sqlite");

            try (FileChannel src = new FileInputStream(currentDB).getChannel();
                 FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
                // transferFrom copies src.size() bytes starting at position 0 of the destination.
                // Try-with-resources closes both channels even if the copy throws.
                dst.transferFrom(src, 0, src.size());
            }
            List<ChatTabel> list_media = DatabaseClient.getInstance(mActivity).getAppDatabase().daoChatAccess().getAllMediaList();
            for (int i = 0; i < list_media.size(); i++) {
                // Media files are grouped by each row's user value. A missing user folder is
                // created before the copy.
                java.io.File userFolder = new java.io.File(mActivity.getExternalFilesDir(null) + java.io.File.separator + "WHATSAPPBACKUPCHAT_APP_DO_NOT_DELETE/Chats/" + list_media.get(i).getUser());
                if (!userFolder.exists())
                    userFolder.mkdirs();
                java.io.File media = new java.io.File(list_media.get(i).getMedia());
                // Each media file keeps its original file name inside its user's folder.
                FileUtils.copyFile(media, new java.io.File(mActivity.getExternalFilesDir(null) + java.io.File.separator + "WHATSAPPBACKUPCHAT_APP_DO_NOT_DELETE/Chats/" + list_media.get(i).getUser(), media.getName()));
            }

            // A fixed text file is added to the folder before zipping. The finally block closes
            // the stream even if the write throws.
            final java.io.File file = new java.io.File(mActivity.getExternalFilesDir(null) + java.io.File.separator + "WHATSAPPBACKUPCHAT_APP_DO_NOT_DELETE/Chats", "android.txt");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write("This Backup is generated from android device".getBytes());
            } finally {
                fileOutputStream.close();
            }

            // Zips the whole Chats folder into a zip named after the backup folder, placed in the
            // external files directory.
            FileUtils.zipFileAtPath(mActivity.getExternalFilesDir(null) + java.io.File.separator + "WHATSAPPBACKUPCHAT_APP_DO_NOT_DELETE/Chats", mActivity.getExternalFilesDir(null) + java.io.File.separator + "WHATSAPPBACKUPCHAT_APP_DO_NOT_DELETE" + ".zip", mActivity);

            createFile();
        } catch (final Exception e) {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(mActivity.getBaseContext(), "Something wrong in Google drive syncing. Please contact at support@help.example " +
                                    e.toString(),
                            Toast.LENGTH_LONG).show();
                    hideProgress();
                }
            });
        }
    }


    /**
     * Creates a new file via the Drive REST API.
     */
    private void createFile() {

        // Builds the Drive client from the last signed-in account if no helper exists yet, so the
        // check below always passes.
        if (mDriveServiceHelper == null) {
            // Build a new authorized API client service.
            GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(this, Collections.singleton(DriveScopes.DRIVE));

            credential.setSelectedAccount(GoogleSignIn.getLastSignedInAccount(this).getAccount());
            googleDriveService =
                    new Drive.Builder
                            (AndroidHttp.newCompatibleTransport(), new GsonFactory(), credential)
                            .setApplicationName("Drive API Migration")
                            .build();
            mDriveServiceHelper = new DriveServiceHelper(googleDriveService);
        }
        if (mDriveServiceHelper != null) {
            Log.d(TAG, "Creating a file.");

            // The helper receives only the activity, so DriveServiceHelper decides which local
            // file is uploaded.
            Task<String> task = mDriveServiceHelper.createFile(mActivity);
            task.addOnSuccessListener(new OnSuccessListener<String>() {
                @Override
                public void onSuccess(String fileId) {
                    System.out.println(fileId);
                    Toast.makeText(mActivity, "Synced to Google drive successfully!", Toast.LENGTH_LONG).show();
                    new RatingAndReviewUtils(mActivity).displayRatingAndReviewPopUp();
                    // On success, the current time in milliseconds is saved as the last sync
                    // preference and the label shows that moment, without querying Drive again.
                    PreferenceUtils.getInstance().setGoogleLastSync(String.valueOf(new Date().getTime()));
                    layoutBinding.lastSyncData.setText("Last Sync : " + DateTimeUtils.getInstance().getTimeAgo( new Date().getTime()));
                    hideProgress();
                }
            })
                    .addOnFailureListener(exception -> {
                        Log.e(TAG, "Couldn't create file.", exception);
                        hideProgress();
                        Toast.makeText(mActivity, "Something wrong in Google drive syncing. Please contact at support@help.example", Toast.LENGTH_LONG).show();
                    });
        }
    }

    /**
     * Handles the {@code result} of a completed sign-in activity initiated from {@link
     * #requestSignIn()}.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // For the sign-in request, a non-OK result or missing data restores the logged-out panels
        // and hides progress. Results for other request codes are only passed to super.
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            if (resultCode == RESULT_OK && resultData != null) {
                handleSignInResult(resultData);
            } else {
                hideProgress();
                layoutBinding.loggedUserLL.setVisibility(View.GONE);
                layoutBinding.loginLLTv.setVisibility(View.VISIBLE);
                layoutBinding.loginLL.setVisibility(View.VISIBLE);
            }
        }
        super.onActivityResult(requestCode, resultCode, resultData);
    }

    /**
     * Starts a sign-in activity using {@link #REQUEST_CODE_SIGN_IN}.
     */
    private void requestSignIn() {
        Log.d(TAG, "Requesting sign-in");
        // Requests the email and the full Drive scope, matching the options the sign-out handler
        // builds when it needs a client.
        GoogleSignInOptions signInOptions =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .requestScopes(new Scope(DriveScopes.DRIVE))
                        .build();
         mGoogleApiClient = GoogleSignIn.getClient(this, signInOptions);

        // The result of the sign-in Intent is handled in onActivityResult.
        startActivityForResult(mGoogleApiClient.getSignInIntent(), REQUEST_CODE_SIGN_IN);
    }

    /**
     * Handles the {@code result} of a completed sign-in activity initiated from {@link
     * #requestSignIn()}.
     */
    private void handleSignInResult(Intent result) {
        // The returned Task completes as success, failure or cancellation. The matching listener
        // below sets the panels and hides progress.
        GoogleSignIn.getSignedInAccountFromIntent(result)
                .addOnSuccessListener(googleAccount -> {
                    hideProgress();
                    layoutBinding.loginLLTv.setVisibility(View.GONE);
                    layoutBinding.loginLL.setVisibility(View.GONE);
                    layoutBinding.loggedUserLL.setVisibility(View.VISIBLE);
                    Log.d(TAG, "Signed in as " + googleAccount.getEmail());

                    // Use the authenticated account to sign in to the Drive service.
                    GoogleAccountCredential credential =
                            GoogleAccountCredential.usingOAuth2(
                                    this, Collections.singleton(DriveScopes.DRIVE));
                    credential.setSelectedAccount(googleAccount.getAccount());
                    googleDriveService =
                            new Drive.Builder(
                                    AndroidHttp.newCompatibleTransport(),
                                    new GsonFactory(),
                                    credential)
                                    .setApplicationName("Drive API Migration")
                                    .build();

                    // Replaces any earlier helper so later sync and restore use the newly
                    // signed-in account. setLastSync then reuses it instead of building another.
                    mDriveServiceHelper = new DriveServiceHelper(googleDriveService);

                    setLastSync();

                })
                .addOnFailureListener(exception -> {
                    hideProgress();
                    layoutBinding.loggedUserLL.setVisibility(View.GONE);
                    layoutBinding.loginLLTv.setVisibility(View.VISIBLE);
                    layoutBinding.loginLL.setVisibility(View.VISIBLE);
                    Log.e(TAG, "Unable to sign in.", exception);
                }).addOnCanceledListener(() -> {
            hideProgress();
            layoutBinding.loggedUserLL.setVisibility(View.GONE);
            layoutBinding.loginLLTv.setVisibility(View.VISIBLE);
            layoutBinding.loginLL.setVisibility(View.VISIBLE);
        });
    }


    /**
     * Queries Drive for the newest backup file and restores it to the device.
     */
    private void query() {
        // Does nothing when no helper exists. The restore button builds one before starting
        // checkDataDBAsyncTask.
        if (mDriveServiceHelper != null) {
            Log.d(TAG, "Querying for files.");

            mDriveServiceHelper.queryFiles()
                    .addOnSuccessListener(fileList -> {
                        // Picks the newest matching zip by creation time. Because the comparison
                        // is strict, ties keep the file listed first. Example: times 3000, 7000,
                        // 7000 select the first file at 7000.
                        long maxTimestamp = 0L;
                        File requiredFile = null;
                        for (File file : fileList.getFiles()) {
                            if (file.getName().equals("WHATSAPPBACKUPCHAT_APP_DO_NOT_DELETE.zip")) {
                                if (maxTimestamp < file.getCreatedTime().getValue()) {
                                    maxTimestamp = file.getCreatedTime().getValue();
                                    requiredFile = file;
                                }
                            }
                        }
                        if (requiredFile != null) {
                            // The download and what happens to the file afterward are left to
                            // saveFileToDeviceFromDrive, which also receives the Drive service.
                            mDriveServiceHelper.saveFileToDeviceFromDrive(mActivity, requiredFile, googleDriveService);
                        } else {
                            hideProgress();
                            Toast.makeText(mActivity, "Its seems like you never sync data on Google drive yet. You might also be deleted data on Google drive.\n\nPlease contact at support@help.example for more detail.", Toast.LENGTH_LONG).show();
                        }
                    })
                    .addOnFailureListener(exception -> {
                        Log.e(TAG, "Unable to query files.", exception);
                        hideProgress();
                        Toast.makeText(mActivity, "Something wrong in Google drive restoring. Please contact at support@help.example", Toast.LENGTH_LONG).show();

                    });
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class checkDataDBAsyncTask extends AsyncTask<Void, Void, Integer> {

        @Override
        protected Integer doInBackground(Void... voids) {
            if (DatabaseClient.getInstance(mActivity).getAppDatabase().daoChatAccess().getAllChatData().size() > 0) {
                mActivity.runOnUiThread(() -> {
                    // Progress is hidden before the dialog, so choosing No leaves no spinner. Yes
                    // shows it again before querying.
                    hideProgress();
                    DialogUtils.getInstance().showCustomYesNoAlertDialog(
                            mActivity,
                            false,
                            getResources().getString(R.string.app_name),
                            "You already have imported chats before. If you do restoration, then it will remove current chats data and will restore new chats. Do you want to proceed?" ,
                            "Yes",
                            "No",
                            new DialogUtils.OnDialogOkCancelButtonClickListener() {
                                @Override
                                public void onOkButtonClick() {
                                    showProgress(mActivity);
                                    query();
                                }

                                @Override
                                public void onCancelButtonClick() {
                                }
                            });
                });

            } else {
                query();
            }
            return null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class exportDBAsyncTask extends AsyncTask<Void, Void, Integer> {

        @Override
        protected Integer doInBackground(Void... voids) {
            if (DatabaseClient.getInstance(mActivity).getAppDatabase().daoChatAccess().getAllChatData().size() > 0) {
                exportDB();
            } else {
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(mActivity, "You haven't imported any chats data to sync on Google Drive yet!", Toast.LENGTH_LONG).show();
                        hideProgress();
                    }
                });

            }
            return null;
        }
    }
}
