/*
 * Runs the copy synchronously in onCreate over the whole video, then shows either a failure
 * message or the saved path; subclasses change only the rotation, through degrees().
 */
package com.video.seven.ui.mime.transcod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.example.videoedit.utils.VideoUtils;
import com.video.seven.utils.VTBStringUtils;

import java.io.File;

/** Converts the picked video into an MP4 copy, saves it to the history and says so. */
public class TranscodActivity extends Activity {

    public static void startActivity(Context context, String path) {
        context.startActivity(new Intent(context, TranscodActivity.class).putExtra("path", path));
    }

    /**
     * Rotation hint in degrees for the output; UpendActivity returns 180.
     */
    protected int degrees() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        setContentView(text);
        String out = new File(getExternalFilesDir(null), "video_" + System.currentTimeMillis() + ".mp4").getPath();
        try {
            // 0 to Long.MAX_VALUE keeps every sample from the first key frame to the end of each
            // track.
            VideoUtils.copy(getIntent().getStringExtra("path"), out, 0, Long.MAX_VALUE, degrees());
        } catch (Exception e) {
            // On failure nothing is added to the history.
            text.setText("转换失败");
            return;
        }
        VTBStringUtils.save(this, out);
        text.setText("已保存到作品：" + out);
    }
}
