/*
 * Callers open the screen through startActivity, which puts the video path and duration into the
 * intent that onCreate reads back to size a start bar and an end bar. Saving copies that range
 * through VideoUtils.copy into the app's external files folder, passes the new path to the shared
 * static callback and closes the screen, so setCallback must have run before the user saves.
 */
package com.example.videoedit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.videoedit.utils.MainModuleInterface;
import com.example.videoedit.utils.VideoUtils;

import java.io.File;

/** Trims a video: a start and an end over its duration; save writes the clip and hands it to the callback. */
public class VideoEditActivity extends Activity {
    /** Static: the caller sets it on an instance of its own, not on the started screen. */
    private static MainModuleInterface callback;

    /**
     * Duration is in milliseconds: save multiplies each bar's progress by 1000 to give the
     * microseconds that VideoUtils.copy takes.
     */
    public static void startActivity(Context context, String path, long duration) {
        context.startActivity(new Intent(context, VideoEditActivity.class).putExtra("path", path).putExtra("duration", duration));
    }

    public void setCallback(MainModuleInterface callback) {
        VideoEditActivity.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, so both bars get a maximum of 0.
        int duration = (int) getIntent().getLongExtra("duration", 0);
        TextView hint = new TextView(this);
        hint.setText("拖动选择开始和结束位置");
        SeekBar start = new SeekBar(this);
        SeekBar end = new SeekBar(this);
        start.setMax(duration);
        end.setMax(duration);
        // The end bar starts at its maximum, so saving without dragging copies the whole video.
        end.setProgress(duration);
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(v -> {
            String out = new File(getExternalFilesDir(null), "clip_" + System.currentTimeMillis() + ".mp4").getPath();
            try {
                // Example: a start of 1500 and an end of 4000 copy from 1,500,000 to 4,000,000 µs,
                // and degrees 0 adds no rotation.
                VideoUtils.copy(getIntent().getStringExtra("path"), out, start.getProgress() * 1000L, end.getProgress() * 1000L, 0);
            } catch (Exception e) {
                // On failure the screen stays open and the callback is not called.
                Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
            callback.saveVideo(out);
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(hint);
        layout.addView(start);
        layout.addView(end);
        layout.addView(save);
        setContentView(layout);
    }
}
