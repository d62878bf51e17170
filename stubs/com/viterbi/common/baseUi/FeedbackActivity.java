/*
 * Sends nothing: non-blank text is saved in SharedPreferences under the current millisecond time,
 * and blank text only shows a toast.
 */
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

/** Stub of the maker's common library; its feedback service's stand-in keeps the text on the device. */
public class FeedbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText text = new EditText(this);
        text.setHint("请输入您的意见");
        Button submit = new Button(this);
        submit.setText("提交");
        submit.setOnClickListener(v -> {
            String content = text.getText().toString().trim();
            if (content.isEmpty()) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                return;
            }
            getSharedPreferences("feedback", Context.MODE_PRIVATE).edit().putString(String.valueOf(System.currentTimeMillis()), content).apply();
            Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
            finish();
        });
        layout.addView(text);
        layout.addView(submit);
        setContentView(layout);
    }
}
