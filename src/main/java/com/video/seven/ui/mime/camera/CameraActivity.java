/*
 * Has no layout: onCreate hands the capture to the system camera, and onActivityResult records the
 * result and closes the screen.
 */
package com.video.seven.ui.mime.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.video.seven.utils.VTBStringUtils;

import java.io.File;

/** Records a video with the camera app; a recorded video joins the history. */
public class CameraActivity extends Activity {
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The target is named from the current time in the app's external files folder, and the
        // camera app writes to it through a FileProvider content URI.
        file = new File(getExternalFilesDir(null), "camera_" + System.currentTimeMillis() + ".mp4");
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.xin.mispzzcc.fileprovider", file));
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled capture adds no record.
        if (resultCode == RESULT_OK) {
            VTBStringUtils.save(this, file.getPath());
        }
        // The screen closes whatever the result.
        finish();
    }
}
