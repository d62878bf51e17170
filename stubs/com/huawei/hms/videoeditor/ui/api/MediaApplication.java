/*
 * launchEditorActivity ignores launchOption and opens EditorActivity, which reads the kept
 * callback.
 */
package com.huawei.hms.videoeditor.ui.api;

import android.content.Context;
import android.content.Intent;

/** Stand-in for the video editor SDK: opens EditorActivity, which exports to the callback. */
public class MediaApplication {
    private static final MediaApplication INSTANCE = new MediaApplication();
    MediaExportCallBack callBack;

    public static MediaApplication getInstance() {
        return INSTANCE;
    }

    public void launchEditorActivity(Context context, Object launchOption) {
        context.startActivity(new Intent(context, EditorActivity.class));
    }

    public void setOnMediaExportCallBack(MediaExportCallBack callBack) {
        this.callBack = callBack;
    }
}
