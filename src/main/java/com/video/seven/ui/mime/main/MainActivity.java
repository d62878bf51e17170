/*
 * Home screen with two fragment pages in a ViewPager2, kept in step with two radio buttons, plus
 * entries to the profile screen and the camera. Tapping a button moves the pager through
 * onCheckedChangeListener. Swiping the pager checks the matching button in onPageSelected, with
 * the listener detached so the two do not call each other. The runtime permissions for the camera
 * are chosen by SDK level in initView and requested only when the camera icon is tapped.
 */
package com.video.seven.ui.mime.main;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.video.seven.R;
import com.video.seven.databinding.ActivityMainBinding;
import com.video.seven.ui.adapter.MainPager2Adapter;
import com.video.seven.ui.mime.camera.CameraActivity;
import com.video.seven.ui.mime.main.fra.OneMainFragment;
import com.video.seven.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.XXPermissionManager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainContract.Presenter> implements MainContract.View {

    /**
     * Permission set for the camera flow, filled in initView before the camera click handler can
     * use it.
     */
    private String[] permissions;

    /**
     * Same order as mFragmentList: index 0 is rb_one for oneFra, index 1 is rb_two for twoFra,
     * because onPageSelected looks a button up by page position.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;

    /**
     * Shared by both buttons; onPageSelected removes and re-adds this exact instance, so it must
     * stay a single field.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener =
            new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only a button becoming checked moves the pager and an unchecked event is
                    // ignored; rb_one maps to page 0, rb_two to page 1.
                    if (isChecked) {
                        switch (buttonView.getId()) {
                            case R.id.rb_one:
                                binding.mainPage.setCurrentItem(0);
                                break;
                            case R.id.rb_two:
                                binding.mainPage.setCurrentItem(1);
                                break;
                        }
                    }
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void networkstateChange(boolean isOnLine) {
    }

    @Override
    public void initView() {
        // Android 10 (Q) and later ask for MANAGE_EXTERNAL_STORAGE with camera and audio; older
        // versions ask for read and write storage instead, four permissions in all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        } else {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        }

        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        // Adapter setup
        MainPager2Adapter adapter = new MainPager2Adapter(mContext, mFragmentList);
        // Limit equals the button count, 2, so both pages stay created beside the current one.
        binding.mainPage.setOffscreenPageLimit(radiobuttons.size());
        binding.mainPage.setAdapter(adapter);

        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Position indexes radiobuttons, so a page without a matching button would throw.
                // Detaching the listener before setChecked stops the check from calling
                // setCurrentItem back into a pager that is already switching.
                RadioButton button = radiobuttons.get(position);
                button.setOnCheckedChangeListener(null); //先去除监听器
                button.setChecked(true); //修改
                button.setOnCheckedChangeListener(onCheckedChangeListener); //最后加上监听器
            }
        });
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);

        binding.ivTitleHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAct(MineActivity.class);
            }
        });

        binding.ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permissions are requested on each tap; CameraActivity opens only when the
                // manager reports a pass, otherwise the user stays here.
                XXPermissionManager.requestPermissions(mContext, true, new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isPass) {
                        if (isPass) {
                            skipAct(CameraActivity.class);
                        }
                    }
                }, permissions);
            }
        });

        // Reports the first-screen event once the page setup above is done.
        VTBEventMgr.getInstance().statEventFirst(MainActivity.this);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

}
