/*
 * Sets up the process at start: it keeps the instance in static fields for code that has no
 * context, tracks live activities through lifecycle callbacks so that exit can close them all, and
 * starts the dialog library only once the privacy agreement is stored.
 */
package com.video.seven.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.kongzue.dialogx.DialogX;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    private static App instance;
    /**
     * VtbConstants' export callback reads this to reach the history database.
     */
    public static Context myContext;
    /**
     * Static and mutable: the My page reads it when it is built to decide whether its
     * personalisation row shows.
     */
    public static String viterbi_app_channel = "official";
    public static String APP_PRIVACY = "视频只在本机处理，不收集个人信息。";

    /**
     * Activities are added on creation and removed on destroy, so the list holds only activities
     * not yet destroyed.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance and myContext already work for anything started later in
        // this method.
        instance = this;
        myContext = this;
        ToastUtils.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        // Without a stored agreement, DialogX is not initialised here.
        if (SharedPreferencesUtil.getArgeePrivacy(this)) {
            initThirdSdk();
        }
    }

    public void initThirdSdk() {
        DialogX.init(this);
    }

    /**
     * Finishes every tracked activity; each one leaves the list later, when it is destroyed.
     */
    public void exit() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }
}
