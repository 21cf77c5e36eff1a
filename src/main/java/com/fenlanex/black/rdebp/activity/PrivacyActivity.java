/*
 * Requests the policy entry from ApiConfig.getPolicyInfo with RxHttp, passing the channel id and
 * the type extra. The reply arrives on the main thread and is tied to this screen's lifecycle. The
 * ProgressWebView then loads either the page the reply names or its HTML text, and a failed
 * request shows only a toast.
 */
package com.fenlanex.black.rdebp.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenlanex.black.rdebp.ad.AdActivity;
import com.fenlanex.black.rdebp.entity.ApiConfig;
import com.fenlanex.black.rdebp.entity.ChannelIdConfig;
import com.fenlanex.black.rdebp.entity.PolicyInfoModel;
import com.fenlanex.black.rdebp.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;
import rxhttp.wrapper.param.RxHttp;

import fenlanex.com.rdebp.R;

/**
 * The user agreement (type 1) or the privacy policy (type 0) of this build's channel, as the policy
 * server gives it: its page when it names one, else its text.
 */
public class PrivacyActivity extends AdActivity {
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        // A missing extra reads as 0, the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.setTitle(type == 1 ? "用户协议" : "隐私政策");
        ProgressWebView webView = findViewById(R.id.webView);
        RxHttp.get(ApiConfig.getPolicyInfo).add("channelId", ChannelIdConfig.getValue()).add("type", type)
                .asClass(PolicyInfoModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel model) {
                        // A non-empty pageUrl takes precedence over the inline text; with no obj
                        // at all the view stays blank.
                        if (model.getObj() != null && !TextUtils.isEmpty(model.getObj().getPageUrl())) {
                            webView.loadUrl(model.getObj().getPageUrl());
                        } else if (model.getObj() != null) {
                            // With a null base URL the WebView treats the page as about:blank, so
                            // relative links in the text do not resolve.
                            webView.loadDataWithBaseURL(null, model.getObj().getPrivContent(), "text/html", "utf-8", null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a toast is shown; the page stays empty.
                        Toast.makeText(activity, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
