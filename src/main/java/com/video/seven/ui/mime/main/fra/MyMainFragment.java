/*
 * Serves as the "my" tab: initView hides the ll_gxh row for one channel, and bindEvent sends every
 * click from the layout binding to onClickCallback. onClickCallback then opens one of several
 * pages by view id: VIP, feedback, about, or the agreement or privacy page. The agreement and
 * privacy pages share one activity that reads its content from Intent extras.
 */
package com.video.seven.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.video.seven.R;
import com.video.seven.common.App;
import com.video.seven.databinding.FraMainMyBinding;
import com.video.seven.ui.mime.vip.VipActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void initView() {
        // When the app channel string equals "huawei", the ll_gxh row is set to GONE, so it takes
        // no layout space at all. App.viterbi_app_channel must be non-null here, or the equals
        // call throws.
        if (App.viterbi_app_channel.equals("huawei")){
            binding.llGxh.setVisibility(View.GONE);
        }
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });
    }

    @Override
    public void bindEvent() {
        // The data-binding layout gets one listener for all of its clickable views, and
        // onClickCallback tells them apart by view id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // An id that matches none of the branches below is ignored.
        int id = view.getId();
        if (id == R.id.ll_vip) {
            // VIP opens through a direct Intent, while feedback and about go through the base
            // class's skipAct helper.
            startActivity(new Intent(getActivity(), VipActivity.class));
        } else if (id == R.id.ll_mine_message) {
            skipAct(FeedbackActivity.class);
        } else if (id == R.id.ll_mine_about_us) {
            skipAct(AboutActivity.class);
        }else if (id == R.id.ll_mine_tiaokuan) {
            // The agreement and privacy rows open the same activity. They differ in the "type"
            // extra, which is the enum constant's name() string, and in that only the privacy
            // branch also passes "channelType".
            Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
            intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
            intent.putExtra("replayCompanyName", "样例工作室");
            intent.putExtra("replayAppName", "新米视频制作");
            intent.putExtra("app_privacy", App.APP_PRIVACY);
            startActivity(intent);
        }else if (id == R.id.ll_mine_yinsi) {
            Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
            intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
            intent.putExtra("replayCompanyName", "样例工作室");
            intent.putExtra("replayAppName", "新米视频制作");
            intent.putExtra("channelType", App.viterbi_app_channel);
            intent.putExtra("app_privacy", App.APP_PRIVACY);
            startActivity(intent);
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

}
