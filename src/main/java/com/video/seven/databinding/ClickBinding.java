/*
 * The ids are stored at construction and looked up only when setOnClickListener runs, so the views
 * must be in the root by then.
 */
package com.video.seven.databinding;

import android.view.View;

/** Base of the bindings whose screens handle clicks: the ids of the views that take them. */
public class ClickBinding {
    private final View root;
    private final int[] clickIds;

    ClickBinding(View root, int... clickIds) {
        this.root = root;
        this.clickIds = clickIds;
    }

    /**
     * One listener serves every id, so it has to tell the views apart by their ids.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        for (int id : clickIds) {
            root.findViewById(id).setOnClickListener(listener);
        }
    }
}
