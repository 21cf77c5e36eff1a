/*
 * Shows the consent dialog on first start and records agreement in the private preferences file
 * named privacy. The message is spannable text whose two labels open PrivacyActivity when tapped.
 * Agreeing stores the flag and then calls the listener. Disagreeing stores nothing, so the dialog
 * comes back on the next call.
 */
package com.fenlanex.black.rdebp.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenlanex.black.rdebp.activity.PrivacyActivity;

/**
 * The privacy consent asked on first start; once agreed to it is not asked again.
 */
public class PrivacyDialogs {
    private static final String KEY_AGREED = "privacy_agreed";

    public interface PrivacyListener {
        void onAgree();

        void onDisagree();
    }

    /** Shows the consent dialog unless it was agreed to before; true when it shows. */
    public static boolean showPrivacyDialogIfNeeded(Activity activity, PrivacyListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        // Returns false at once after an earlier agreement, so the caller goes on without waiting
        // for a listener call.
        if (prefs.getBoolean(KEY_AGREED, false)) return false;
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用！请您阅读并同意");
        link(text, activity, "《用户协议》", 1);
        text.append("和");
        link(text, activity, "《隐私政策》", 0);
        text.append("后开始使用。我们只在本机处理您的文件。");
        TextView message = new TextView(activity);
        // 24 dp converted to pixels, for example 48 px at density 2; the bottom gets no padding.
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, 0);
        message.setText(text);
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        // The dialog is not cancelable, so back or a tap outside cannot close it; only one of the
        // two buttons can.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setView(message)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    listener.onAgree();
                })
                .setNegativeButton("不同意", (dialog, which) -> listener.onDisagree())
                .show();
        return true;
    }

    /** Appends label, which opens PrivacyActivity with type when tapped. */
    private static void link(SpannableStringBuilder text, Activity activity, String label, int type) {
        int start = text.length();
        text.append(label);
        // start is taken before the append, so the span covers exactly the label;
        // EXCLUSIVE_EXCLUSIVE keeps text appended later out of the link.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(activity, type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
