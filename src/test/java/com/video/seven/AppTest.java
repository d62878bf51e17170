/*
 * Robolectric tests that drive the app through its real screens: each test builds the launcher,
 * accepts or refuses the consent dialog, then follows started intents one screen at a time with
 * next, clicking views by id or by visible text. RxJava's computation and new-thread schedulers
 * are replaced by one TestScheduler, so timed steps wait for advanceTimeBy, and the Room history
 * is read back to check what each flow saved. The helpers share state only through the fields main
 * and video, which tabOne sets for the tab-one tests.
 */
package com.video.seven;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.videoedit.VideoEditActivity;
import com.huawei.hms.videoeditor.ui.api.EditorActivity;
import com.video.seven.common.App;
import com.video.seven.dao.DatabaseManager;
import com.video.seven.entitys.VideoHistoryEntity;
import com.video.seven.ui.mime.camera.CameraActivity;
import com.video.seven.ui.mime.launcher.LauncherActivity;
import com.video.seven.ui.mime.main.MainActivity;
import com.video.seven.ui.mime.main.MineActivity;
import com.video.seven.ui.mime.main.fra.MyMainFragment;
import com.video.seven.ui.mime.play.VideoPlayActivity;
import com.video.seven.ui.mime.transcod.TranscodActivity;
import com.video.seven.ui.mime.upend.UpendActivity;
import com.video.seven.ui.mime.vip.VipActivity;
import com.video.seven.utils.VTBStringUtils;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Taps through the app from LauncherActivity; the countdown runs in virtual time. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Under Robolectric every started intent is queued on this application instead of being
     * launched.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Virtual clock: nothing scheduled on it runs until the test moves it forward.
     */
    final TestScheduler time = new TestScheduler();

    @Before
    public void setUp() {
        // Both kinds of scheduler map to the same clock, so any timer the app creates waits for
        // the test.
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> time);
        // The singleton database can outlive a test, so each test starts with an empty history.
        DatabaseManager.getInstance(app).clearAllTables();
        // FileProvider keeps its parsed path settings in a static cache keyed by authority, and
        // clearing it makes URIs resolve against this test's directories.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @After
    public void tearDown() {
        // Puts back the real schedulers so that later tests start clean.
        RxJavaPlugins.reset();
    }

    /**
     * Runs every task already posted to the main looper, without moving the clock.
     */
    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Two virtual seconds is the whole launcher countdown: after it the consent dialog shows on a
     * first run, or the main screen is queued once agreement is stored.
     */
    LauncherActivity launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        time.advanceTimeBy(2, TimeUnit.SECONDS);
        idle();
        return launcher;
    }

    MainActivity main() {
        launch();
        // Accepting consent is what queues MainActivity.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        return next(MainActivity.class);
    }

    <T extends Activity> T next(Class<T> type) {
        // Takes the oldest queued intent, so calls must follow the order in which the screens were
        // started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building with the queued intent passes its extras to onCreate, and setup runs create,
        // start and resume.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** A storage volume (all-files access then holds), and these permissions. */
    void grant(String... permissions) {
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app).grantPermissions(permissions);
    }

    static void click(View root, String text) {
        // The whole text must match exactly; Buttons count because they are TextViews.
        find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())).performClick();
        idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Searches depth-first, parent before children, and returns the first match or null, for
     * example the first ListView under a decor view.
     */
    static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void assertShows(Activity activity, String text) {
        // Passes when any TextView contains the text, which also serves as the failure message.
        assertTrue(text, find(root(activity), v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text)) != null);
    }

    List<VideoHistoryEntity> history() {
        // Newest record first, in the DAO's order.
        return DatabaseManager.getInstance(app).getRecordDao().queryAll();
    }

    // Launch: consent dialog
    @Test
    public void agreeOpensMainAndIsRemembered() {
        // Built by hand instead of with launch() so the clock can stop halfway: at 1 s there is no
        // dialog yet, and at 2 s it shows.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        time.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        time.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        next(MainActivity.class);
        assertTrue(launcher.isFinishing());
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(app));

        // Forgets the first dialog so that the check below sees only dialogs from the second
        // launch.
        ShadowDialog.reset();
        launcher = launch();
        // A stored agreement skips the dialog and goes straight to the main screen.
        assertNull(ShadowDialog.getLatestDialog());
        next(MainActivity.class);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void disagreeClosesTheApp() {
        LauncherActivity launcher = launch();
        // Refusing closes the launcher, starts nothing and stores no agreement.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意");
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(app));
    }

    @Test
    public void linksOpenPrivacyAndAgreement() {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each link opens UserPrivacyOrAgreementActivity while the dialog stays up, so the same
        // dialog is clicked again; the agreement link marks its intent with type "agreement".
        click(dialog.getWindow().getDecorView(), "隐私政策");
        assertShows(next(UserPrivacyOrAgreementActivity.class), "新米视频制作由Example Co.提供。");
        click(dialog.getWindow().getDecorView(), "用户协议");
        assertEquals("agreement", shadowOf(app).peekNextStartedActivity().getStringExtra("type"));
        assertShows(next(UserPrivacyOrAgreementActivity.class), "用户协议");
    }

    // Main screen, Mine, My page and the screens they open
    @Test
    public void tabsAndRadioButtonsInStep() {
        MainActivity main = main();
        ViewPager2 pager = main.findViewById(R.id.main_page);
        // Tab buttons and pages stay in step both ways: the second button shows page 1, and moving
        // to page 0 checks the first button.
        click(main, R.id.rb_two);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        idle();
        assertTrue(main.<CompoundButton>findViewById(R.id.rb_one).isChecked());
    }

    @Test
    public void cameraOpensOnlyWithPermissionsAndRecordsIntoHistory() {
        MainActivity main = main();
        // A storage volume, but neither camera nor audio permission.
        grant();
        click(main, R.id.iv_camera);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // -1 is PERMISSION_DENIED for both; the only intent queued afterwards is the permission
        // request itself, so the camera screen did not open.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        idle();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());

        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Canceled first, then OK: only the OK capture should leave a record, which gives one row
        // whose path holds "/camera_".
        for (int result : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            click(main, R.id.iv_camera);
            CameraActivity camera = next(CameraActivity.class);
            Intent capture = shadowOf(app).getNextStartedActivity();
            assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
            // Delivering the result to CameraActivity closes it in both cases.
            shadowOf(camera).receiveResult(capture, result, null);
            assertTrue(camera.isFinishing());
        }
        assertEquals(1, history().size());
        assertTrue(history().get(0).getPath().contains("/camera_"));
    }

    /**
     * Opens the Mine screen from the head icon in the title.
     */
    MineActivity mine() {
        click(main(), R.id.iv_title_head);
        return next(MineActivity.class);
    }

    @Test
    public void mineSwitchRestoredRowsOpenTheirScreensFeedbackNeedsTextVipStaysUnpaid() {
        MineActivity mine = mine();
        // After toggling, a freshly built MineActivity must show the switch off, so the state is
        // stored and not held only by the view.
        mine.findViewById(R.id.st_gxh).performClick();
        mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        assertFalse(mine.<CompoundButton>findViewById(R.id.st_gxh).isChecked());

        click(mine, R.id.ll_vip);
        VipActivity vip = next(VipActivity.class);
        // No payment completes in the test, so the callback reports unpaid: the toast reads
        // "支付未完成" and the label stays "您还不是会员".
        click(root(vip), "开通会员");
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertShows(vip, "您还不是会员");
        click(mine, R.id.ll_mine_yinsi);
        assertShows(next(UserPrivacyOrAgreementActivity.class), "隐私政策");
        click(mine, R.id.ll_mine_tiaokuan);
        assertShows(next(UserPrivacyOrAgreementActivity.class), "用户协议");
        click(mine, R.id.ll_mine_message);
        FeedbackActivity feedback = next(FeedbackActivity.class);
        // An empty submission keeps the feedback screen open with a prompt, and adding text lets
        // it finish.
        click(root(feedback), "提交");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) find(root(feedback), v -> v instanceof EditText)).setText("好用");
        click(root(feedback), "提交");
        assertTrue(feedback.isFinishing());
        click(mine, R.id.ll_mine_about_us);
        assertShows(next(AboutActivity.class), "新米视频制作\n版本 1.0");
        // The back arrow finishes the Mine screen.
        click(mine, R.id.iv_title_mine_back);
        assertTrue(mine.isFinishing());
    }

    View myPage() {
        // Hosts the fragment in a bare FragmentActivity so that it runs outside MainActivity.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyMainFragment()).commitNow();
        return host.findViewById(R.id.ll_gxh);
    }

    @Test
    public void myPageHidesPersonalisationOnHuaweiOnly() {
        assertEquals(View.VISIBLE, myPage().getVisibility());
        // The channel is a static field, so it is put back before the assertion and a failure
        // cannot carry the changed value into later tests.
        App.viterbi_app_channel = "huawei";
        View gxh = myPage();
        App.viterbi_app_channel = "official";
        assertEquals(View.GONE, gxh.getVisibility());
        // The page's feedback row still opens FeedbackActivity.
        click(gxh.getRootView(), "意见反馈");
        next(FeedbackActivity.class);
    }

    // Tab one: pick, edit, transcode, upend
    MainActivity main;
    /**
     * Path of in.mp4 as the media store reports it; tabOne sets it.
     */
    String video;

    /**
     * Inserts a media store row with a size in bytes and a duration in ms, and returns the file
     * path that the store put in its DATA column.
     */
    String addVideo(String name, long size, long duration) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/");
        values.put(MediaStore.Video.Media.SIZE, size);
        values.put(MediaStore.Video.Media.DURATION, duration);
        Uri uri = app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor cursor = app.getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    void tabOne() {
        main = main();
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // 50 << 20 is 52,428,800 bytes, exactly 50 MiB, with a duration of 5000 ms.
        video = addVideo("in.mp4", 50 << 20, 5000);
        // A second video, one byte long and lasting 2000 ms, which the picker must not list.
        addVideo("short.mp4", 1, 2000);
        // Gives in.mp4 one 64×64 AVC track with a three-byte sample, so VideoUtils.copy has data
        // to write.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video),
                MediaFormat.createVideoFormat("video/avc", 64, 64), new byte[]{1, 2, 3});
    }

    /**
     * Opens the picker from the given view, chooses the row at index and confirms, leaving the
     * started screen queued.
     */
    void pick(int id, int index) {
        click(main, id);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getListView().performItemClick(null, index, 0);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void editPicksUpTo50MiBAndSavesTheClip() {
        tabOne();
        VideoEditActivity edit = null;
        // All six entry views lead to the editor with in.mp4 and its 5000 ms duration.
        for (int id : new int[]{R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.tv_cat_video1, R.id.tv_cat_video2}) {
            pick(id, 0);
            Intent intent = shadowOf(app).peekNextStartedActivity();
            assertEquals(video, intent.getStringExtra("path"));
            assertEquals(5000, intent.getLongExtra("duration", 0));
            edit = next(VideoEditActivity.class);
        }
        // The picker lists only in.mp4.
        assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        // Saving the untouched range writes a non-empty clip and adds it as the newest record.
        click(root(edit), "保存");
        assertTrue(edit.isFinishing());
        assertTrue(new File(history().get(0).getPath()).length() > 0);

        // One byte over 50 MiB: the video is listed second, but choosing it shows the limit_size
        // toast and opens nothing.
        addVideo("big.mp4", (50 << 20) + 1, 5000);
        pick(R.id.imageView1, 1);
        assertEquals(app.getString(R.string.limit_size), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withoutAllFilesAccessOpensItsSettings() {
        tabOne();
        // With all-files access denied, the entry view opens the system settings screen for it
        // instead of the picker.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        click(main, R.id.imageView1);
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void transcodeAndUpendSaveCopies() {
        tabOne();
        // tv_one_title2 leads to transcoding and tv_cat_video3 to upending, each with the picked
        // path, and both copies reach the history with content.
        pick(R.id.tv_one_title2, 0);
        next(TranscodActivity.class);
        pick(R.id.tv_cat_video3, 0);
        assertEquals(video, shadowOf(app).peekNextStartedActivity().getStringExtra("path"));
        next(UpendActivity.class);
        assertEquals(2, history().size());
        for (int i = 0; i < 2; i++) {
            assertTrue(new File(history().get(i).getPath()).length() > 0);
        }
    }

    // Tab two: history and create
    /** Taps the row, then its DialogX menu entry with real touches. */
    static void menu(MainActivity main, int row, int entry) {
        RecyclerView list = main.findViewById(R.id.rv_two_his);
        list.getChildAt(row).performClick();
        // Lets DialogX's show animation finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The menu is attached to the activity's own view tree, so the first ListView under its
        // decor view is the menu.
        ListView menu = (ListView) find(root(main), v -> v instanceof ListView);
        View item = menu.getChildAt(entry);
        // getLeft and getTop are relative to the ListView, which is the frame the events need.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and then an up 10 ms later at the same point form a tap, which the list turns
        // into an item click.
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void historyListsRecordsAndItsMenuWorks() throws Exception {
        MainActivity main = main();
        click(main, R.id.rb_two);
        // With no records, the empty-state image is visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_error).getVisibility());
        File video = new File(app.getExternalFilesDir(null), "a.mp4");
        new FileOutputStream(video).close();
        // The empty path is refused; old.mp4 is stored although no such file exists, and a.mp4 is
        // a real, empty file.
        VTBStringUtils.save(app, "");
        VTBStringUtils.save(app, "/sdcard/old.mp4");
        VTBStringUtils.save(app, video.getPath());
        // Switching away and back reloads the list: two rows, with the newest, a.mp4, first.
        click(main, R.id.rb_one);
        click(main, R.id.rb_two);
        RecyclerView list = main.findViewById(R.id.rv_two_his);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.iv_error).getVisibility());

        // Entry 1 copies a.mp4 into DCIM/Camera.
        menu(main, 0, 1);
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/a.mp4").isFile());
        // Entry 2 opens a share chooser whose inner intent carries a FileProvider content URI for
        // a.mp4.
        menu(main, 0, 2);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Uri shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.xin.mispzzcc.fileprovider/videos/a.mp4", shared.toString());
        // Entry 3 deletes the record, which leaves old.mp4 as row 0.
        menu(main, 0, 3);
        assertEquals(1, list.getAdapter().getItemCount());
        // Entry 0 plays the row's path even though that file is missing.
        menu(main, 0, 0);
        assertEquals("/sdcard/old.mp4", shadowOf(app).peekNextStartedActivity().getStringExtra("path"));
        next(VideoPlayActivity.class);
    }

    @Test
    public void createThenExportAddsARecord() {
        MainActivity main = main();
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // With camera and audio granted, create opens the editor; exporting finishes it and
        // records a file that exists.
        click(main, R.id.tv_create);
        EditorActivity editor = next(EditorActivity.class);
        click(root(editor), "导出");
        assertTrue(editor.isFinishing());
        assertTrue(new File(history().get(0).getPath()).isFile());
    }
}
