/*
 * Collects a description and a phone number, with a back button that closes the page. Submitting
 * checks only that at least one of the two fields has non-blank text. It then shows a thank-you
 * toast and closes the page.
 */
package com.fenlanex.black.rdebp.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fenlanex.black.rdebp.ad.AdActivity;

import fenlanex.com.rdebp.R;

/**
 * Description: 意见反馈
 */
public class FeedbackActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.edit_des)
    EditText editDes;
    @BindView(R.id.edit_phone)
    EditText editPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("意见反馈").setTextColor(Color.BLACK);
        topBar.addLeftImageButton(R.mipmap.feed_black_back, R.id.top_bar_right_image).setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Submission is refused only when both fields are blank after trimming. For example, an empty
     * description with the phone "123" passes. The entered text is read only for this check.
     */
    @OnClick({R.id.btnSubmit})
    public void onViewClick(View v) {
        if (v.getId() == R.id.btnSubmit) {
            String des = editDes.getText().toString();
            String phone = editPhone.getText().toString();
            if (des.trim().isEmpty() && phone.trim().isEmpty()) {
                Toast.makeText(activity, "必填项未填写", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "提交成功，非常感谢您的意见反馈，我们会及时查阅改进！", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
