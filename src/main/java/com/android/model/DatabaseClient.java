package com.android.model;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the one Room database of the app, the file "MyToDos" under the app's databases folder.
 * Clearing instance (after closing the database) makes the next getInstance open it again.
 */
public class DatabaseClient {

    public static DatabaseClient instance;

    private AppDatabase appDatabase;

    private DatabaseClient(Context mCtx) {
        appDatabase = Room.databaseBuilder(mCtx.getApplicationContext(), AppDatabase.class, "MyToDos").build();
    }

    public static synchronized DatabaseClient getInstance(Context mCtx) {
        if (instance == null)
            instance = new DatabaseClient(mCtx);

        return instance;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }
}
