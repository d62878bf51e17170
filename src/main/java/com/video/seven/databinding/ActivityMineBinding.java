/*
 * Binds the Mine screen: its back arrow and five rows share one click listener through
 * ClickBinding, and the switch is kept so the screen can read and set it.
 */
package com.video.seven.databinding;

import android.view.View;
import android.widget.Switch;

import com.video.seven.R;

public class ActivityMineBinding extends ClickBinding {
    public final Switch stGxh;

    public ActivityMineBinding(View root) {
        super(root, R.id.iv_title_mine_back, R.id.ll_vip, R.id.ll_mine_yinsi, R.id.ll_mine_tiaokuan,
                R.id.ll_mine_message, R.id.ll_mine_about_us);
        stGxh = root.findViewById(R.id.st_gxh);
    }
}
