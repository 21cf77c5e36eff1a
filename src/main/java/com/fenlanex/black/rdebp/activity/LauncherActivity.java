/*
 * Acts as the launch screen: it fetches a remote ad configuration, stores the result in static
 * fields of AdConfig and AdActivity, sets up analytics and the ad SDK, may show a splash ad, and
 * then opens MainActivity. init picks one of two config requests; both parse the reply the same
 * way and end in showMain, which waits 500 ms before calling initAdSdk. initAdSdk either goes
 * straight to MainActivity or initializes the SDK, whose success callback loads the splash ad when
 * showSplashAd is set. The statics written here are read by other screens, and the two request
 * methods share the retryCount field.
 */
package com.fenlanex.black.rdebp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fenlanex.black.rdebp.MainActivity;
import com.fenlanex.black.rdebp.ad.AdActivity;
import com.fenlanex.black.rdebp.ad.AdConfig;
import com.fenlanex.black.rdebp.ad.AdDisplayUtils;
import com.fenlanex.black.rdebp.base.BaseActivity;
import com.fenlanex.black.rdebp.entity.AdConfigModel;
import com.fenlanex.black.rdebp.entity.ApiConfig;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;

import java.util.Map;

import fenlanex.com.rdebp.R;

public class LauncherActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;


    /**
     * Starts at 1 and is shared by both request methods; a request is sent at most three times:
     * after a first failure the count becomes 2, after a second it becomes 3, and a third failure
     * goes on to showMain.
     */
    private int retryCount = 1;


    /**
     * Reached from several callbacks (SDK init failure, no splash ad, splash load or render
     * failure, splash close); the splash views are cleared before finish so the ad view is
     * released.
     */
    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));

        if (mSplashContainer != null) {
            //释放资源
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * 通过channel查询广告配置
     */
    private void requestAdConfigByChannel() {
        // Sends the channel code as the lookup key; RxLife.toMain delivers the reply on the main
        // thread and ties the subscription to this activity's lifecycle.
        RxHttp.get(ApiConfig.queryConfigByKey).add("key", AdConfig.getChannelCode())
                .asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel adConfigInfoBean) {
                Log.i("广告TAG", "http--" + adConfigInfoBean.toString());
                // Only code 200 with a non-null obj map updates the full configuration; any other
                // reply only sets adDisabled from closeAd.
                if (adConfigInfoBean.getCode() == 200) {
                    Map<String, String> obj = adConfigInfoBean.getObj();
                    if (obj != null) {

                        // Ads are disabled when status is "0" and the value stored under this
                        // build's channel name equals this literal, compared without regard to
                        // case.
                        if ("0".equals(obj.get("status"))) {
                            if ("6.6.7".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                                AdConfig.adDisabled = true;
                            }
                        }
                        //这里是直接全部关闭
                        if (adConfigInfoBean.getCloseAd() == 1) {
                            AdConfig.adDisabled = true;
                        }
                        // adMode first takes getVacation(), and a string "1" to "5" overrides it;
                        // a missing or other value keeps the vacation value, for example vacation
                        // 0 with adMode "7" stays 0.
                        AdConfig.adMode = adConfigInfoBean.getVacation();
                        String adMode = obj.get("adMode");
                        if ("1".equals(adMode)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(adMode)) {
                            AdConfig.adMode = 2;
                        } else if ("3".equals(adMode)) {
                            AdConfig.adMode = 3;
                        } else if ("4".equals(adMode)) {
                            AdConfig.adMode = 4;
                        } else if ("5".equals(adMode)) {
                            AdConfig.adMode = 5;
                        }
                        String adDelay = obj.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                // adDelay is given in minutes, so "2" becomes 2*60*1000 = 120000
                                // ms; a non-numeric value keeps the previous delay, and values
                                // above 35791 exceed int range and wrap around.
                                AdActivity.adDelayMillis = Integer.parseInt(adDelay) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        //显示开屏广告
                        if (!TextUtils.isEmpty(obj.get("zol")) || AdConfig.adMode == 3) {
                            //不显示广告
                            if (AdConfig.isConfigValid()) {
                                AdConfig.showSplashAd = false;
                            } else {
                                AdConfig.showSplashAd = true;
                            }
                        } else {
                            AdConfig.showSplashAd = true;
                        }

                    } else {
                        // Plain assignment rather than only setting true, so a reply with closeAd
                        // other than 1 clears an earlier disabled flag.
                        AdConfig.adDisabled = adConfigInfoBean.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adDisabled = adConfigInfoBean.getCloseAd() == 1;
                }
                // Called for every successful reply, whatever its code, so startup always
                // continues.
                showMain();
            }

            @Override
            public void onError(Throwable throwable) {
                // Retries by re-sending the same request; the third failure continues with
                // whatever configuration the statics already hold.
                if (retryCount > 2) {
                    showMain();
                } else {
                    retryCount++;
                    requestAdConfigByChannel();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 初始化统计
     */
    private void initStatistics() {
        // 初始化sdk
        UMConfigure.init(this, AdConfig.appKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        //设置页面统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 初始化广告sdk
     */
    private void initAdSdk() {
        // When ads are disabled, neither analytics nor the ad SDK is initialized and the app goes
        // straight to MainActivity.
        if (!AdConfig.adDisabled) {
            initStatistics();
            Log.i("广告TAG", "开始初始化");
            AdConfig.init(new TTAdSdk.Callback() {
                @Override
                public void fail(int code, String msg) {
                    Log.i("广告TAG", "初始化失败");
                    // A failed SDK init also disables ads for later screens, because adDisabled is
                    // static.
                    AdConfig.adDisabled = true;
                    //初始化失败跳转主页
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goToMain();
                        }
                    });
                }

                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    if (AdConfig.showSplashAd) {
                        loadSplashAd();
                    } else {
                        //无开屏广告跳转到主页
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goToMain();
                            }
                        });
                    }
                }
            });
        } else {
            goToMain();
        }
    }

    private void loadSplashAd() {
        if (!AdConfig.isSdkReady()) {
            return;
        }
        // Express size comes from the helper, and the image size accepted is the full screen in
        // pixels.
        int screenWidth = AdDisplayUtils.getScreenWidth(this);
        int screenHeight = AdDisplayUtils.getScreenHeight(this);
        float expressViewAcceptedWidth = AdDisplayUtils.getExpressWidth(this);
        float expressViewAcceptedHeight = AdDisplayUtils.getExpressHeight(this, screenHeight);
        AdSlot adSlot = new AdSlot.Builder()
                //聚合广告平台申请的代码位
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressViewAcceptedWidth, expressViewAcceptedHeight)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        TTAdNative ttAdNative = AdConfig.getAdManager().createAdNative(this);
        // Load success does nothing, because the ad is shown only once rendering succeeds; load
        // failure, render failure and close all lead to goToMain.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.d("广告TAG", "onSplashLoadFail--" + csjAdError.getCode() + "--" + csjAdError.getMsg());
                //加载广告失败跳转主页
                goToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // A null ad is ignored.
                if (csjSplashAd == null) {
                    return;
                }
                //显示开屏广告
                mSplashContainer.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView(mSplashContainer);
                //注册开屏广告的生命周期回调
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    //开屏广告点击
                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        goToMain();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                int code = csjAdError.getCode();
                Log.d("广告TAG", "csjAdError-:" + code + "---" + csjAdError.getMsg());
                //渲染广告失败跳转主页
                goToMain();
            }
        }, 5000);
    }


    /**
     * 通过app包名查询广告配置
     */
    private void requestAdConfig() {
        // Uses the package name as the key and also stores the app name and per-store values in
        // AdConfig; the rest of the parsing matches the channel request.
        RxHttp.get(ApiConfig.queryConfigByKey).add("key", "fenlanex.com.rdebp")
                .asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel adConfigInfoBean) {
                if (adConfigInfoBean.getCode() == 200) {
                    Map<String, String> obj = adConfigInfoBean.getObj();
                    if (obj != null) {
                        // Missing keys pass null to these setters.
                        AdConfig.setAppName(obj.get("appName"));
                        AdConfig.setHuawei(obj.get("huawei"));
                        AdConfig.setVivo(obj.get("vivo"));
                        AdConfig.setXiaomi(obj.get("xiaomi"));
                        AdConfig.setOppo(obj.get("oppo"));
                        AdConfig.setThree(obj.get("three"));

                        //这里是直接全部关闭
                        if (adConfigInfoBean.getCloseAd() == 1) {
                            AdConfig.adDisabled = true;
                        }
                        AdConfig.adMode = adConfigInfoBean.getVacation();
                        String adMode = obj.get("adMode");
                        if ("1".equals(adMode)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(adMode)) {
                            AdConfig.adMode = 2;
                        } else if ("3".equals(adMode)) {
                            AdConfig.adMode = 3;
                        } else if ("4".equals(adMode)) {
                            AdConfig.adMode = 4;
                        } else if ("5".equals(adMode)) {
                            AdConfig.adMode = 5;
                        }
                        String adDelay = obj.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                AdActivity.adDelayMillis = Integer.parseInt(adDelay) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        //显示开屏广告
                        if (!TextUtils.isEmpty(obj.get("zol")) || AdConfig.adMode == 3) {
                            //不显示广告
                            if (AdConfig.isConfigValid()) {
                                AdConfig.showSplashAd = false;
                            } else {
                                AdConfig.showSplashAd = true;
                            }
                        } else {
                            AdConfig.showSplashAd = true;
                        }

                    } else {
                        AdConfig.adDisabled = adConfigInfoBean.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adDisabled = adConfigInfoBean.getCloseAd() == 1;
                }
                showMain();
            }

            @Override
            public void onError(Throwable throwable) {
                if (retryCount > 2) {
                    showMain();
                } else {
                    retryCount++;
                    requestAdConfig();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * A missing splash code id forces ads off before the SDK step; the Handler is created on the
     * main thread here, so initAdSdk runs there 500 ms later.
     */
    private void showMain() {
        Log.i("广告TAG", "showMain--" + AdConfig.adDisabled);
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adDisabled = true;
        }
        new Handler().postDelayed(() -> {
            initAdSdk();
        }, 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void init() {
        // When an existing task is brought to the front, the launcher finishes at once so the
        // config request and splash do not run again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        //对应默认的几个0
        AdActivity.launchTime = 0;
        AdActivity.pauseTime = 0;
        AdActivity.showOnResume = true;
        // Channel code "1" or an empty splash code id selects the package-key request; any other
        // channel uses the channel request.
        if ("1".equals(AdConfig.getChannelCode()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            requestAdConfig();
        } else {
            Log.i("广告TAG", "开始InitAdConfig");
            requestAdConfigByChannel();
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the transition when the launcher closes.
        overridePendingTransition(0, 0);
    }

    /**
     * requestWindowFeature only works before content is added, so both window calls come before
     * super.onCreate.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Analytics session tracking is paired between onPause and onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
