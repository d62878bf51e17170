/*
 * Binds the My page: the same rows as the Mine screen without the back arrow, plus the
 * personalisation row and its switch, which get no click listener here.
 */
package com.video.seven.databinding;

import android.view.View;
import android.widget.Switch;

import com.video.seven.R;

public class FraMainMyBinding extends ClickBinding {
    public final View llGxh;
    public final Switch stGxh;

    public FraMainMyBinding(View root) {
        super(root, R.id.ll_vip, R.id.ll_mine_yinsi, R.id.ll_mine_tiaokuan, R.id.ll_mine_message, R.id.ll_mine_about_us);
        llGxh = root.findViewById(R.id.ll_gxh);
        stGxh = root.findViewById(R.id.st_gxh);
    }
}
