/*
 * Puts a video into the public album by copying the file and then running a media scan.
 */
package com.video.seven.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class MyFileUtils {

    /** Copies the video into the public camera folder and has the media scanner add it to the album. */
    public static boolean saveVideoToAlbum(Context context, String path) {
        File source = new File(path);
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // The copy keeps the source's file name, so a file of the same name already in the album
        // is replaced.
        File target = new File(album, source.getName());
        try {
            album.mkdirs();
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            // Any copy failure, such as a missing source, returns false before the scan.
            return false;
        }
        // The scan runs asynchronously with no completion callback, so true means only that the
        // copy finished.
        MediaScannerConnection.scanFile(context, new String[]{target.getPath()}, null, null);
        return true;
    }
}
