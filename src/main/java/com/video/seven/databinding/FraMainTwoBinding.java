/*
 * Binds tab two: only the create view takes clicks, and the history list and the empty-state image
 * are kept so the screen can fill the list and show or hide the image.
 */
package com.video.seven.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.video.seven.R;

public class FraMainTwoBinding extends ClickBinding {
    public final ViewGroup container;
    public final RecyclerView rvTwoHis;
    public final View ivError;

    public FraMainTwoBinding(View root) {
        super(root, R.id.tv_create);
        container = root.findViewById(R.id.container);
        rvTwoHis = root.findViewById(R.id.rv_two_his);
        ivError = root.findViewById(R.id.iv_error);
    }
}
