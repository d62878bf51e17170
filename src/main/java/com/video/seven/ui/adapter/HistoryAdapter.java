/*
 * Shows each history record as a row with only the file name of its path.
 */
package com.video.seven.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.video.seven.entitys.VideoHistoryEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.io.File;
import java.util.List;

public class HistoryAdapter extends BaseRecylerAdapter<VideoHistoryEntity> {

    public interface reNameCilck {
        void setName(VideoHistoryEntity entity);
    }

    public HistoryAdapter(Context context, List<VideoHistoryEntity> list, int layoutId, reNameCilck click) {
        super(context, list, layoutId);
    }

    /**
     * The row view itself is used as a TextView; "/sdcard/old.mp4" shows as "old.mp4" whether or
     * not the file exists.
     */
    @Override
    protected void convert(View itemView, VideoHistoryEntity item) {
        ((TextView) itemView).setText(new File(item.getPath()).getName());
    }
}
