/*
 * Keeps only path, size and duration.
 */
package com.huantansheng.easyphotos.models.album.entity;

/** Stub of the album picker library: one picked video. */
public class Photo {
    public String path;
    public long size;
    public long duration;

    public Photo(String path, long size, long duration) {
        this.path = path;
        this.size = size;
        this.duration = duration;
    }
}
