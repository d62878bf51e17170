/*
 * Not cancelable; the two document buttons keep it open, while agree and disagree dismiss it
 * before calling onYes or onNo.
 */
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stub of the maker's common library: the privacy consent dialog. */
public class PermissionsDialog extends Dialog {

    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        TextView text = new TextView(context);
        text.setText("请阅读并同意《隐私政策》和《用户协议》。");
        layout.addView(text);
        String[] labels = {"隐私政策", "用户协议", "同意", "不同意"};
        Runnable[] actions = {callback::onYinsi, callback::onXieyi,
                () -> { dismiss(); callback.onYes(); }, () -> { dismiss(); callback.onNo(); }};
        for (int i = 0; i < labels.length; i++) {
            Button button = new Button(context);
            button.setText(labels[i]);
            Runnable action = actions[i];
            button.setOnClickListener(v -> action.run());
            layout.addView(button);
        }
        setContentView(layout);
    }
}
