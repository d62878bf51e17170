/*
 * Lists the device's videos no shorter than the minimum by file name in a plain multi-choice
 * dialog, where the library shows its own album screen with thumbnails; the camera, width and
 * engine arguments are ignored, and OK returns the first count checked rows or cancels if none is
 * checked.
 */
package com.huantansheng.easyphotos;

import android.app.AlertDialog;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

/** Stub of the album picker library: picks among the device's videos (MediaStore) in a dialog. */
public class EasyPhotos {
    private final FragmentActivity activity;
    private long minDuration;
    private int count = 1;

    private EasyPhotos(FragmentActivity activity) {
        this.activity = activity;
    }

    public static EasyPhotos createAlbum(FragmentActivity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new EasyPhotos(activity);
    }

    public EasyPhotos onlyVideo() {
        return this;
    }

    public EasyPhotos setVideoMinSecond(int second) {
        minDuration = second * 1000L;
        return this;
    }

    public EasyPhotos setCount(int count) {
        this.count = count;
        return this;
    }

    public void start(SelectCallback callback) {
        ArrayList<Photo> videos = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION};
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                if (cursor.getLong(2) >= minDuration) {
                    videos.add(new Photo(cursor.getString(0), cursor.getLong(1), cursor.getLong(2)));
                    names.add(new File(cursor.getString(0)).getName());
                }
            }
        }
        boolean[] checked = new boolean[names.size()];
        new AlertDialog.Builder(activity)
                .setTitle("选择视频")
                .setMultiChoiceItems(names.toArray(new String[0]), checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("确定", (dialog, which) -> {
                    ArrayList<Photo> picked = new ArrayList<>();
                    for (int i = 0; i < checked.length && picked.size() < count; i++) {
                        if (checked[i]) {
                            picked.add(videos.get(i));
                        }
                    }
                    if (picked.isEmpty()) {
                        callback.onCancel();
                    } else {
                        callback.onResult(picked, false);
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> callback.onCancel())
                .show();
    }
}
