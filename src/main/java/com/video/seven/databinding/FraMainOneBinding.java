/*
 * Binds tab one: eight views, all sent to a single click listener through ClickBinding.
 */
package com.video.seven.databinding;

import android.view.View;

import com.video.seven.R;

public class FraMainOneBinding extends ClickBinding {
    public FraMainOneBinding(View root) {
        super(root, R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4,
                R.id.tv_cat_video1, R.id.tv_cat_video2, R.id.tv_one_title2, R.id.tv_cat_video3);
    }
}
