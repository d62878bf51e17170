/*
 * Receives exported file paths.
 */
package com.huawei.hms.videoeditor.ui.api;

/** Stand-in for the video editor SDK: told of each exported video. */
public interface MediaExportCallBack {
    void onMediaExportSuccess(String mediaPath);
}
