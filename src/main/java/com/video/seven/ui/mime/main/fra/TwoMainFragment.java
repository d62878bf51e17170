/*
 * Serves as the history tab: it lists saved video records from the local database in a
 * RecyclerView and shows an empty-state image when there are none. Tapping a record opens a bottom
 * menu to play, export to the album, share or delete it. getdata re-queries the database on each
 * resume and after a deletion, so the list stays in step with stored rows. The create button
 * requests permissions, waits for a stat event to finish, and then launches the HMS video editor
 * with an export callback.
 */
package com.video.seven.ui.mime.main.fra;

import android.Manifest;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.api.MediaApplication;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnIconChangeCallBack;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.video.seven.R;
import com.video.seven.common.VtbConstants;
import com.video.seven.dao.DatabaseManager;
import com.video.seven.databinding.FraMainTwoBinding;
import com.video.seven.entitys.VideoHistoryEntity;
import com.video.seven.ui.adapter.HistoryAdapter;
import com.video.seven.ui.mime.play.VideoPlayActivity;
import com.video.seven.utils.MyFileUtils;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbShareUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> implements HistoryAdapter.reNameCilck {
    /**
     * Created in initView and used by bindEvent and getdata, so initView has to run before either
     * of them.
     */
    private HistoryAdapter adapter;
    private String[] permissions;

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = binding.rvTwoHis;
        // Starts with no data; rows arrive only when getdata runs on resume. The fragment passes
        // itself as the adapter's rename-click handler.
        adapter = new HistoryAdapter(mContext, null, R.layout.item_history, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a 16-unit padding decoration between history rows.
        recyclerView.addItemDecoration(new ItemDecorationPading(16));
        // Same SDK split as the tools tab: MANAGE_EXTERNAL_STORAGE on API 29+, the read/write pair
        // below, plus camera and audio in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        } else {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

        }
        // Hands the container view to the event manager for the banner stat event.
        VTBEventMgr.getInstance().statEventBanner(getActivity(), binding.container);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<VideoHistoryEntity>() {
            @Override
            public void onItemClick(View view, int position, VideoHistoryEntity entity) {
                // Menu positions match the switch cases below: 0 play, 1 export, 2 share, 3
                // delete.
                BottomMenu.show(new String[]{"播放", "导出", "分享", "删除"})
                        .setOnIconChangeCallBack(new OnIconChangeCallBack(true) {
                            @Override
                            public int getIcon(BaseDialog dialog, int index, String menuText) {
                                return 0;
                            }
                        })
                        .setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                            @Override
                            public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                                switch (index) {
                                    case 3:
                                        // Removes the tapped record from the database. getdata
                                        // then re-queries, so the list and the empty-state image
                                        // update at once.
                                        DatabaseManager.getInstance(mContext).getRecordDao().delete(entity);
                                        getdata();
                                        break;
                                    case 2:
                                        // Sharing waits for the stat event to finish, then shares
                                        // the record's file path through the given FileProvider
                                        // authority.
                                        VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                                            @Override
                                            public void eventFinish() {
                                                VtbShareUtils.shareFile(mContext, "com.xin.mispzzcc.fileprovider", entity.getPath());
                                            }
                                        });
                                        break;
                                    case 1:
                                        // The toast is shown straight after the call, without
                                        // reading any result from saveVideoToAlbum.
                                        MyFileUtils.saveVideoToAlbum(mContext, entity.getPath());
                                        ToastUtils.showShort("已导出为系统相册");
                                        break;
                                    case 0:
                                        // Logs the path under the "tv_video_cat" tag before
                                        // opening the player with that same path.
                                        Log.i("tv_video_cat", "" + entity.getPath());
                                        VideoPlayActivity.startActivity(mContext, entity.getPath());
                                        break;
                                    default:
                                        ToastUtils.showShort("更新中");
                                }

                                // Each choice dismisses the menu explicitly after its action has
                                // run.
                                dialog.dismiss();
                                return false;
                            }
                        });
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        int i = view.getId();
        if (i == R.id.tv_create) {
            // Uses the SDK-dependent permissions array from initView; the editor opens only when
            // every request succeeds.
            XXPermissionManager.requestPersmissionsWithoutRepeat(this, true, false, new XXPermissionManager.PermissionListener() {
                @Override
                public void requestResult(boolean success) {
                    if (success) {
                        VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                            @Override
                            public void eventFinish() {
                                // Launches the editor with a null second argument, then sets the
                                // shared export callback from VtbConstants.
                                MediaApplication.getInstance().launchEditorActivity(mContext, null);
                                MediaApplication.getInstance().setOnMediaExportCallBack(VtbConstants.callBack);
                            }
                        });
                    }

                }

            }, permissions);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the records each time the tab comes back into view, then reports a tab-2 page
        // view.
        getdata();
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB2);
    }

    private void getdata() {
        List<VideoHistoryEntity> list = DatabaseManager.getInstance(mContext).getRecordDao().queryAll();
        // An empty query shows the ivError image, and any rows hide it. queryAll must return a
        // non-null list, since isEmpty is called on it directly.
        if (list.isEmpty() || list.size() == 0) {
            binding.ivError.setVisibility(View.VISIBLE);
        } else {
            binding.ivError.setVisibility(View.GONE);
        }
        // The adapter gets the full query result each time, including an empty one, so deleted
        // rows disappear from the view.
        adapter.addAllAndClear(list);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void setName(VideoHistoryEntity entity) {

    }

}
