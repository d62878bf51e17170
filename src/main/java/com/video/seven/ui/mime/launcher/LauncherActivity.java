/*
 * Splash screen that waits out a short countdown, asks for privacy consent once, then initializes
 * the event SDK and opens MainActivity. onCreate starts a three-tick timer, and its completion
 * calls permissionsCheck. That call either shows PermissionsDialog or goes straight to
 * presenter.initWithPermissions. toMain, the View method of LauncherContract, initializes
 * VTBEventMgr and, from its callback, calls start to show the splash event and hand off to
 * MainActivity. The consent flag kept in SharedPreferencesUtil is what lets later launches skip
 * the dialog.
 */
package com.video.seven.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.video.seven.R;
import com.video.seven.common.App;
import com.video.seven.databinding.ActivityLauncherBinding;
import com.video.seven.ui.mime.main.MainActivity;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherContract.Presenter>
        implements LauncherContract.View {
    /**
     * Subscription of the countdown, captured in onSubscribe and disposed in onDestroy so a timer
     * still running when the activity is destroyed does not go on to call permissionsCheck.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenter(this));
        // interval(0, 1s) emits 0 at once, then 1 and 2 a second apart; take(3) completes after
        // the third, so onComplete fires about two seconds after subscribing. Ticks are produced
        // on a new thread but delivered on the main thread, which the dialog and presenter calls
        // need.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long increaseTime) throws Exception {
                        // Maps ticks 0, 1, 2 to remaining seconds 2, 1, 0; the values are not
                        // displayed, since onNext is empty.
                        return 2 - increaseTime.intValue();//需要倒计时的时间
                    }
                })
                .take(3)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // Completion, not each tick, is what triggers the consent check.
                    @Override
                    public void onComplete() {
                        permissionsCheck();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.dispose();
    }

    private void start() {
        // Shows the splash event inside binding.container; when it reports finish, MainActivity is
        // opened and this activity finished so Back does not return to the splash.
        VTBEventMgr.getInstance().statEventSplash(this, binding.container, new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void permissionsCheck() {
        // The stored consent flag decides the path: false shows the dialog, true goes straight to
        // the presenter because consent was given on an earlier launch.
        if (!SharedPreferencesUtil.getArgeePrivacy(this)) {
            // 未同意隐私
            showPermissionsDialog();
        } else {
            //执行下一步
            presenter.initWithPermissions();
        }
    }

    private void showPermissionsDialog() {
        PermissionsDialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {

            // Order on consent: third-party SDKs are initialized first, then the presenter
            // continues, and only then is the flag saved so permissionsCheck skips the dialog on
            // the next launch.
            @Override
            public void onYes() {
                //初始化第三方SDK
                App.getInstance().initThirdSdk();
                //执行下一步
                presenter.initWithPermissions();
                //隐私标记
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                // Refusing consent exits the whole app through App rather than only closing this
                // activity.
                App.getInstance().exit();
            }

            @Override
            public void onYinsi() {
                // Privacy page; unlike the agreement page below, it also receives the channel type
                // extra.
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Example Co.");
                intent.putExtra("replayAppName", "新米视频制作");
                intent.putExtra("channelType", App.viterbi_app_channel);
                intent.putExtra("app_privacy", App.APP_PRIVACY);
                startActivity(intent);
            }

            @Override
            public void onXieyi() {
                // Agreement page, with the same extras as the privacy page except channelType.
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "Example Co.");
                intent.putExtra("replayAppName", "新米视频制作");
                intent.putExtra("app_privacy", App.APP_PRIVACY);
                startActivity(intent);
            }

        });
        // Skips showing the dialog if the activity is already finishing, since a dialog needs a
        // live activity window to attach to.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * The launcher needs no view setup or click handling; the countdown started in onCreate drives
     * it.
     */
    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    /**
     * start runs only from initFinish, so the splash event is never requested before VTBEventMgr
     * has initialized with the app channel.
     */
    @Override
    public void toMain() {
        // 进入主界面
        VTBEventMgr.getInstance().init(this, App.viterbi_app_channel, new VTBEventMgr.VTBCoreInitCallback() {
            @Override
            public void initFinish() {
                start();
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
