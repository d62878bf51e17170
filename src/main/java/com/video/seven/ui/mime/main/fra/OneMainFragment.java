/*
 * Serves as a tab of video tools: each tool first gets storage permission, then opens an
 * EasyPhotos album limited to videos of at least 3 seconds. The picked file's path goes to the
 * video editor, the transcoding screen or the reversing screen. initView picks the permission set
 * for the SDK level, and start() uses it. The editor path instead asks for a fixed read/write
 * pair, and it first sends API 30+ users to the all-files-access settings when needed. As a
 * MainModuleInterface, the fragment writes a finished video through VTBStringUtils.save.
 */
package com.video.seven.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.example.videoedit.VideoEditActivity;
import com.example.videoedit.utils.MainModuleInterface;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.video.seven.R;
import com.video.seven.common.App;
import com.video.seven.databinding.FraMainOneBinding;
import com.video.seven.ui.mime.transcod.TranscodActivity;
import com.video.seven.ui.mime.upend.UpendActivity;
import com.video.seven.utils.GlideEngine;
import com.video.seven.utils.VTBStringUtils;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;

import java.util.ArrayList;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> implements MainModuleInterface {
    /**
     * Filled only in initView, so start() depends on initView having run before any click arrives.
     */
    private String[] permissions = null;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void initView() {
        // On API 29+ the set asks for MANAGE_EXTERNAL_STORAGE instead of the read/write storage
        // pair; camera and audio are requested on every level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        } else {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a tab-1 page view on every resume, not only when the fragment is first created.
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB1);

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * Registered in a field initializer, which runs during construction, before the fragment is
     * created, as registerForActivityResult requires.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
            }
        }
    }
    );

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Four image views and two text views all lead to the same pick-then-edit path.
        if (id == R.id.imageView1 || id == R.id.imageView2 || id == R.id.imageView3 || id == R.id.imageView4
                || id == R.id.tv_cat_video1 || id == R.id.tv_cat_video2) {
            // On API 30+ without all-files access, this opens the system settings page and stops.
            // The user has to tap again after granting access to reach the picker.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                mContext.startActivity(intent);
                return;
            }

            // This path asks only for the legacy read/write storage permissions, not the
            // permissions array built in initView.
            XXPermissionManager.requestPermissions(this, false, new XXPermissionManager.PermissionListener() {
                @Override
                public void requestResult(boolean success) {
                    if (success) {
                        EasyPhotos.createAlbum(mContext, false, true, new GlideEngine())
                                .onlyVideo()//只显示视频
                                .setVideoMinSecond(3)//选取视频的最小时间，单位秒
                                .setCount(1)
                                .start(new SelectCallback() {
                                    @Override
                                    public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                        // The limit is 50 * 1024 * 1024 = 52,428,800 bytes (50
                                        // MiB); a file of exactly that size still passes. Larger
                                        // files show the limit_size toast instead. setCount(1)
                                        // means index 0 is the only pick.
                                        if (resultPhotos.get(0).size <= 50 * 1024 * 1024) {
                                            VideoEditActivity activity = new VideoEditActivity();
                                            // The editor gets both the path and the duration that
                                            // the album reported for the picked video.
                                            VideoEditActivity.startActivity(mContext, resultPhotos.get(0).path, resultPhotos.get(0).duration);
                                            activity.setCallback(new MainModuleInterface() {
                                                @Override
                                                public boolean saveVideo(String value) {
                                                    return VTBStringUtils.save(App.myContext, value);
                                                }
                                            });
                                        } else {
                                            ToastUtils.showShort(getString(R.string.limit_size));
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });

                    }
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        } else if (id == R.id.tv_one_title2) {
            // Flag 1004 leads to transcoding and 10011 to reversing; a count of 1 limits the album
            // to a single video.
            start(1004, 1);
        } else if (id == R.id.tv_cat_video3) {
            start(10011, 1);
        }

    }

    @Override
    public boolean saveVideo(String value) {
        // Returns whatever VTBStringUtils.save reports, using the fragment's context rather than
        // the application context used in the editor callback.
        return VTBStringUtils.save(mContext, value);
    }

    private void start(int flag, int count) {
        // Requests the SDK-dependent permissions array, so initView must already have set it.
        XXPermissionManager.requestPersmissionsWithoutRepeat(OneMainFragment.this, true, false, new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean success) {
                if (success) {
                    EasyPhotos.createAlbum(mContext, false, true, new GlideEngine())
                            .onlyVideo()//只显示视频
                            .setVideoMinSecond(3)//选取视频的最小时间，单位秒
                            .setCount(count)
                            .start(new SelectCallback() {
                                @Override
                                public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                    // Only the first selected item is read; with a count of 1 it
                                    // is the only one.
                                    String path = resultPhotos.get(0).path;
                                    // A flag other than these two still opens the picker, but
                                    // nothing is launched after selection.
                                    if (flag == 1004) {
                                        TranscodActivity.startActivity(mContext, path);
                                    } else if (flag == 10011) {
                                        UpendActivity.startActivity(mContext, path);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            }
        }, permissions);

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

}
