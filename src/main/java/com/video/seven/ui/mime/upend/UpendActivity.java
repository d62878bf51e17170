/*
 * Reuses TranscodActivity's copy with a 180-degree rotation hint.
 */
package com.video.seven.ui.mime.upend;

import android.content.Context;
import android.content.Intent;

import com.video.seven.ui.mime.transcod.TranscodActivity;

/** The same copy as TranscodActivity, turned upside down. */
public class UpendActivity extends TranscodActivity {

    /**
     * This has to start this class rather than the parent, so that degrees() returns 180.
     */
    public static void startActivity(Context context, String path) {
        context.startActivity(new Intent(context, UpendActivity.class).putExtra("path", path));
    }

    @Override
    protected int degrees() {
        return 180;
    }
}
