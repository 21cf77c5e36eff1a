package com.fenlanex.black.rdebp.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds the views, then runs the init hook. The subclasses name the hook init,
 * initView or initViews, and the context and activity context/mContext and activity/mActivity: each
 * pair is one thing.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected Context mContext;
    protected FragmentActivity activity;
    protected FragmentActivity mActivity;
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = mContext = this;
        activity = mActivity = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();
    }

    protected abstract int getLayoutId();

    protected void init() {
        initView();
    }

    protected void initView() {
        initViews();
    }

    protected void initViews() {
    }

    protected void showLoading(String msg) {
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg).create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showProgress(String msg) {
        showLoading(msg);
    }

    protected void hideProgress() {
        hideLoading();
    }
}
