/*
 * Empty presenter and view contracts for the main screens; MineActivity also uses this Presenter
 * type.
 */
package com.video.seven.ui.mime.main;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface MainContract {
    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
    }

}
