/*
 * Holds the callback passed to the video editor for exports; it reads App.myContext, so
 * App.onCreate must have run before any export.
 */
package com.video.seven.common;

import com.huawei.hms.videoeditor.ui.api.MediaExportCallBack;
import com.video.seven.utils.VTBStringUtils;

public class VtbConstants {

    /** The video editor's export callback: each exported video goes into the history. */
    public static final MediaExportCallBack callBack = path -> VTBStringUtils.save(App.myContext, path);
}
