/*
 * Looks up the launcher layout's container view once, from the inflated root.
 */
package com.video.seven.databinding;

import android.view.View;
import android.view.ViewGroup;

import com.video.seven.R;

public class ActivityLauncherBinding {
    public final ViewGroup container;

    public ActivityLauncherBinding(View root) {
        container = root.findViewById(R.id.container);
    }
}
