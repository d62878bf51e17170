/*
 * Holds the main screen's views, looked up once from the inflated root: the page switcher, its two
 * tab buttons, and the head and camera icons in the title.
 */
package com.video.seven.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.video.seven.R;

public class ActivityMainBinding {
    public final ViewPager2 mainPage;
    public final RadioButton rbOne;
    public final RadioButton rbTwo;
    public final View ivTitleHead;
    public final View ivCamera;

    /**
     * A field is null if the layout lacks that id.
     */
    public ActivityMainBinding(View root) {
        mainPage = root.findViewById(R.id.main_page);
        rbOne = root.findViewById(R.id.rb_one);
        rbTwo = root.findViewById(R.id.rb_two);
        ivTitleHead = root.findViewById(R.id.iv_title_head);
        ivCamera = root.findViewById(R.id.iv_camera);
    }
}
