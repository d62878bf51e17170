/*
 * Runs the app under Robolectric with native graphics so that drawing yields real pixels: it calls
 * AppTest's setUp before launch, prints the launched activity with the latest dialog shown, then
 * draws that dialog's window into a bitmap saved as a PNG.
 */
package com.video.seven;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app under Robolectric, its host here: `mvn -q test -Dtest=Start`. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        AppTest host = new AppTest();
        host.setUp();
        Activity screen = host.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("On screen: " + screen + " with " + dialog + ", showing: " + dialog.isShowing());
        View view = dialog.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the dialog's window must already be
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
    }
}
