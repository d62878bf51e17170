/*
 * Sets only the bottom offset, dp times display density.
 */
package com.viterbi.common.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stub of the maker's common library: a gap of the given dp under each row. */
public class ItemDecorationPading extends RecyclerView.ItemDecoration {
    private final int dp;

    public ItemDecorationPading(int dp) {
        this.dp = dp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = (int) (dp * view.getResources().getDisplayMetrics().density);
    }
}
