/*
 * Writes history records; callers pass the path of each video they have just saved or exported.
 */
package com.video.seven.utils;

import android.content.Context;
import android.text.TextUtils;

import com.video.seven.dao.DatabaseManager;
import com.video.seven.entitys.VideoHistoryEntity;

public class VTBStringUtils {

    /** Adds a history record for the video at path; an empty path saves nothing. */
    public static boolean save(Context context, String path) {
        // Null and empty paths are refused, while a path that is already recorded is inserted
        // again as a new row.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        VideoHistoryEntity entity = new VideoHistoryEntity();
        entity.path = path;
        // Runs on the caller's thread, which the database allows.
        DatabaseManager.getInstance(context).getRecordDao().insert(entity);
        return true;
    }
}
