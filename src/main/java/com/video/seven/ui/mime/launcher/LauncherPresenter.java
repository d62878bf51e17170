/*
 * Once permissions are handled, the launcher's presenter sends the view straight to the main
 * screen.
 */
package com.video.seven.ui.mime.launcher;

/** Start-up has no work of its own after consent. */
public class LauncherPresenter implements LauncherContract.Presenter {
    private final LauncherContract.View view;

    public LauncherPresenter(LauncherContract.View view) {
        this.view = view;
    }

    @Override
    public void initWithPermissions() {
        view.toMain();
    }
}
