/*
 * Any type extra but privacy, or none, shows the agreement; both texts are built from the intent's
 * extras.
 */
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/** Stub of the maker's common library: the privacy policy or user agreement. */
public class UserPrivacyOrAgreementActivity extends Activity {

    public enum PRIVACY {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String app = intent.getStringExtra("replayAppName");
        String company = intent.getStringExtra("replayCompanyName");
        boolean privacy = PRIVACY.privacy.name().equals(intent.getStringExtra("type"));
        setTitle(privacy ? "隐私政策" : "用户协议");
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        text.setText(getTitle() + "\n\n" + (privacy
                ? app + "由" + company + "提供。" + intent.getStringExtra("app_privacy")
                : company + "依本协议提供" + app + "，使用即表示同意。"));
        setContentView(text);
    }
}
