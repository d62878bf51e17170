/*
 * Offers no editing: one button writes an empty mp4 and reports its path to the export callback.
 */
package com.huawei.hms.videoeditor.ui.api;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Stand-in for the video editor SDK's editor: export writes an empty video and reports it. */
public class EditorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button export = new Button(this);
        export.setText("导出");
        export.setOnClickListener(v -> {
            File file = new File(getExternalFilesDir(null), "export_" + System.currentTimeMillis() + ".mp4");
            try {
                new FileOutputStream(file).close();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            MediaApplication.getInstance().callBack.onMediaExportSuccess(file.getPath());
            finish();
        });
        setContentView(export);
    }
}
