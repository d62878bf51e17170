/*
 * Reads, adds and removes history records; every call runs synchronously on the calling thread.
 */
package com.video.seven.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.video.seven.entitys.VideoHistoryEntity;

import java.util.List;

@Dao
public interface RecordDao {
    @Query("SELECT * FROM VideoHistoryEntity ORDER BY id DESC")
    List<VideoHistoryEntity> queryAll();

    @Insert
    void insert(VideoHistoryEntity entity);

    /**
     * Room finds the row to delete by its primary key, id.
     */
    @Delete
    void delete(VideoHistoryEntity entity);
}
