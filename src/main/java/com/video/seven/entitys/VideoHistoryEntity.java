/*
 * One history row, holding the stored path of a saved video.
 */
package com.video.seven.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class VideoHistoryEntity {
    /**
     * It is 0 before the insert, and Room then assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String path;

    public String getPath() {
        return path;
    }
}
