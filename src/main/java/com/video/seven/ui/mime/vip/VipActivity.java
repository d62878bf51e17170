/*
 * Shows whether PayMgr reports a membership and offers a buy button; the payment result comes back
 * through a callback that updates the label and shows a toast.
 */
package com.video.seven.ui.mime.vip;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.viterbi.basecore.PayMgr;

/** Membership, bought through the billing service. */
public class VipActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView state = new TextView(this);
        state.setText(PayMgr.isVip() ? "您已是会员" : "您还不是会员");
        Button buy = new Button(this);
        buy.setText("开通会员");
        // The paid flag picks both the new label and the toast, so an unfinished payment leaves
        // the label reading "您还不是会员".
        buy.setOnClickListener(v -> PayMgr.pay(this, paid -> {
            state.setText(paid ? "您已是会员" : "您还不是会员");
            Toast.makeText(this, paid ? "开通成功" : "支付未完成", Toast.LENGTH_SHORT).show();
        }));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(state);
        layout.addView(buy);
        setContentView(layout);
    }
}
