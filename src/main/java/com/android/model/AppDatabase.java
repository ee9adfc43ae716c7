/*
 * Room database with one table, ChatTabel, at schema version 1, reached through daoChatAccess.
 */
package com.android.model;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {ChatTabel.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract DaoChatAccess daoChatAccess();
}
