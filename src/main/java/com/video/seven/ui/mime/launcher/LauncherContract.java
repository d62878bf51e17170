/*
 * Pairs a launcher view that can be sent to the main screen with a presenter that continues after
 * consent.
 */
package com.video.seven.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface LauncherContract {

    interface View extends BaseView{

        void toMain();
    }

    interface Presenter extends BasePresenter{

        void initWithPermissions();
    }
}
