/*
 * Personal screen where a switch mirrors the personalization state held by VTBEventMgr and writes
 * each change back. Clicks on its rows open the VIP, privacy, terms, feedback or about pages.
 * Clicks reach onClickCallback through the binding's click handler set in bindEvent, and that
 * handler chooses by view id.
 */
package com.video.seven.ui.mime.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.video.seven.R;
import com.video.seven.common.App;
import com.video.seven.databinding.ActivityMineBinding;
import com.video.seven.ui.mime.vip.VipActivity;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

public class MineActivity extends BaseActivity<ActivityMineBinding, MainContract.Presenter> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_mine);

    }

    @Override
    public void initView() {
        // The switch is set from the stored state before its listener is attached, so the initial
        // setChecked does not write the same value back.
        boolean isOpen = VTBEventMgr.getInstance().statEventPersonalType(this);
        binding.stGxh.setChecked(isOpen);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VTBEventMgr.getInstance().statEventPersonalType(MineActivity.this, isChecked);
            }
        });
    }

    @Override
    public void bindEvent() {
        // Passes the handler to the data-binding layout, so clicks routed there arrive in
        // onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // Ids not listed here fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_title_mine_back:
                finish();
                break;
            case R.id.ll_vip:
                startActivity(new Intent(mContext, VipActivity.class));
                break;
            // The privacy page also gets the channel type; the terms page below gets the same
            // extras without it.
            case R.id.ll_mine_yinsi:
                Intent yinsi = new Intent(mContext, UserPrivacyOrAgreementActivity.class);
                yinsi.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                yinsi.putExtra("replayCompanyName", "Example Co.");
                yinsi.putExtra("replayAppName", "新米视频制作");
                yinsi.putExtra("channelType", App.viterbi_app_channel);
                yinsi.putExtra("app_privacy", App.APP_PRIVACY);
                startActivity(yinsi);
                break;
            case R.id.ll_mine_tiaokuan:
                Intent tiaokuan = new Intent(mContext, UserPrivacyOrAgreementActivity.class);
                tiaokuan.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                tiaokuan.putExtra("replayCompanyName", "Example Co.");
                tiaokuan.putExtra("replayAppName", "新米视频制作");
                tiaokuan.putExtra("app_privacy", App.APP_PRIVACY);
                startActivity(tiaokuan);
                break;
            // Feedback and about open through skipAct, while the VIP, privacy and terms pages are
            // started with an explicit Intent.
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
        }
    }
}
