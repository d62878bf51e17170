/*
 * Room database of video history records, opened once as a process-wide singleton named
 * "video.db".
 */
package com.video.seven.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.video.seven.entitys.VideoHistoryEntity;

@Database(entities = {VideoHistoryEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    private static DatabaseManager instance;

    // Synchronized so two threads cannot each build an instance; it keeps the application context,
    // not the caller's, and allows main-thread queries because callers such as VTBStringUtils.save
    // run on the UI thread.
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "video.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract RecordDao getRecordDao();
}
