/*
 * Adapts the TTAdSdk to the PlatformCommon interface, covering SDK start-up and rewarded video.
 * initDanJiSdk configures and starts the SDK from the Application. initSDK then builds the
 * TTAdNative loader from an Activity, and loadVideoAd needs that loader, so initSDK has to run
 * before initVideoAd. initVideoAd stores the placement map, size and orientation in fields that
 * loadVideoAd reads. Each cached ad goes into videoAdMap under the caller's key, and showVideoAd
 * takes it out, reports the reward or skip, and reloads. A single isGetReward flag, shared by
 * every placement, carries the reward decision from the play callbacks to onAdClose.
 */
package com.zallavel.lib_gdt2_sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zallavel.lib_commons.PlatformCommon;
import com.zallavel.lib_commons.SfAdConfig;
import com.zallavel.lib_commons.SfAdInitListener;
import com.zallavel.lib_commons.SfBannerListener;
import com.zallavel.lib_commons.SfInsertAdListener;
import com.zallavel.lib_commons.SfRewardVideoListener;

import java.util.HashMap;
import java.util.Map;

public class Gdt2Manager implements PlatformCommon {
    private boolean mIsLoaded = false;
    public Application application;
    private ViewGroup viewGroup;
    private Activity activity;
    private Context context;
    private TTAdNative mTTAdNative;
    private TTAdNative mTTAdNative2;
    private RelativeLayout mContainer;
    private Button mCreativeButton;
    private TTRewardVideoAd mttRewardVideoAd = null;
    private TTFullScreenVideoAd mTTAd = null;
    private TTNativeExpressAd ttBannerAd = null;
    /**
     * Set by onVideoComplete, onRewardVerify and onRewardArrived while an ad plays, then read in
     * onAdClose; it is reset only when it was true at close.
     */
    private boolean isGetReward=false;
    /**
     * Uses the same keys as videoIdMap and holds at most one cached ad per key; a later cache
     * callback for a key replaces the earlier ad.
     */
    private Map<String, TTRewardVideoAd> videoAdMap = new HashMap<>();
    private Map<String, TTFullScreenVideoAd> insertAdMap = new HashMap<>();
    private boolean mHasShowDownloadActive = false;

    /**
     * Creates mTTAdNative, which every later load uses. With isAllowed the SDK may first ask for
     * permissions through activity. onSucceed is called at once, without waiting on any SDK
     * result.
     */
    @Override
    public void initSDK(ViewGroup viewGroup, SfAdConfig sfAdConfig, Activity activity, SfAdInitListener sfAdInitListener, boolean isAllowed) {
        this.viewGroup = viewGroup;
        if (isAllowed) {
            TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);
        }
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        this.activity = activity;
        sfAdInitListener.onSucceed();
    }

    @Override
    public void initBanner(ViewGroup viewGroup, String bannerAdStub, boolean isHorizontal, boolean isBannerInTop, Integer marginTop, Integer marginBottom, float viewWidth, float viewHeight, Activity activity, SfBannerListener sfBannerListener) {

    }

    @Override
    public void initInsertAd(ViewGroup viewGroup, Map<String, String> insertAdStub, float width, float height, final Activity activity, final SfInsertAdListener sfInsertAdListener) {

    }

    @Override
    public void showInsertAd(Activity insertActivity, String insertAdStub, final SfInsertAdListener sfInsertAdListener) {

    }

    @Override
    public void destroyAd() {

    }

    @Override
    public void loadBanner(Activity activity, ViewGroup viewGroup) {

    }

    //重置banner大小
    @Override
    public void resizeBanner(int x, int y, int w, int h) {

    }

    @Override
    public void showExistBanner() {

    }

    //隐藏banner
    @Override
    public void hideBanner() {

    }

    /**
     * Replaces the placement map, size and orientation, then requests every placement.
     * PlatformManager passes 0 for both sizes, and these go straight into
     * setExpressViewAcceptedSize.
     */
    @Override
    public void initVideoAd(Activity activity, Map<String, String> videoAdIdMap, float iconWid, float iconHt, boolean isHorizontal, final SfRewardVideoListener sfRewardVideoListener) {
        System.out.println("-------初始化激励广告--------");
        videoIdMap = videoAdIdMap;
        width = iconWid;
        height = iconHt;
        this.isHorizontal=isHorizontal;
        loadVideoAd(sfRewardVideoListener);
    }
    private float  width,height;
    /**
     * Keys are the stubs that showVideoAd looks up; values are the code ids sent in each AdSlot.
     */
    private Map<String, String> videoIdMap = new HashMap<>();
    private Map<String, String> insertIdMap = new HashMap<>();
    private boolean isHorizontal=false;

    /**
     * Sends one request per entry, even after a single ad has been shown. Each callback captures
     * its own entry, so a cached ad is stored under the key that requested it. Every failing entry
     * calls onVideoAdFailed, so a map with three entries can report three failures from one call.
     */
    private void loadVideoAd(final SfRewardVideoListener sfRewardVideoListener) {
        for (final Map.Entry<String, String> entry : videoIdMap.entrySet()) {
            //创建广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(entry.getValue())
                    .setExpressViewAcceptedSize(width, height)
                    .setOrientation(isHorizontal ? TTAdConstant.HORIZONTAL : TTAdConstant.VERTICAL)//每个代码位的展示形式，TTAdConstant.VERTICAL或TTAdConstant.HORIZONTAL
                    //设置代码位请求模式
                    .setAdLoadType(TTAdLoadType.PRELOAD)
                    .build();
            //请求广告，缓存成功后存入videoAdMap
            mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    sfRewardVideoListener.onVideoAdFailed(message);
                    System.out.println("----------loadRewardVideoAdError--------" + message);
                    System.out.println("----------loadRewardVideoAdError2--------" + code+"========>"+message);
                }

                // A loaded ad is not yet playable; only the cache callback below adds it to
                // videoAdMap.
                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                     mIsLoaded = false;
                    System.out.println("-------onRewardVideoAdLoad--------");
                }

                @Override
                public void onRewardVideoCached() {
                    mIsLoaded = true;
                    System.out.println("-------视频加载--------");

                }

                // This overload is the only path that fills videoAdMap; the no-argument overload
                // above only sets the flag.
                @Override
                public void onRewardVideoCached(TTRewardVideoAd ad) {
                    System.out.println("-------视频加载2--------");
                    mIsLoaded = true;
                    videoAdMap.put(entry.getKey(), ad);
                }

            });
        }
    }


    //显示激励视频
    @Override
    public void showVideoAd(Activity _activity, String videoAdStub, final SfRewardVideoListener sfVideoListener) {
        // An ad is shown once, so it leaves the map here and a reload caches the next one.
        TTRewardVideoAd videoAd = videoAdMap.remove(videoAdStub);
        // With no cached ad for the key, every placement is requested again. The second lookup
        // finds an ad only if a cache callback has already stored one for this key. Otherwise
        // "error" is reported and nothing is shown.
        if (videoAd == null) {
            loadVideoAd(sfVideoListener);
            videoAd = videoAdMap.remove(videoAdStub);
            if (videoAd == null) {
                sfVideoListener.onVideoAdFailed("error");
                return;
            }
        }
        videoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                sfVideoListener.onVideoAdShow();
            }

            @Override
            public void onAdVideoBarClick() {
            }

            // The flag chooses between reward and skip. Reloading afterwards gives the next
            // showVideoAd for this key an ad to take, since the shown one left the map.
            @Override
            public void onAdClose() {
                if (isGetReward) {
                    isGetReward = false;
                    sfVideoListener.onVideoAdReward();
                }else {
                    sfVideoListener.onVideoAdSkip();
                }
                loadVideoAd(sfVideoListener);
            }

            // Completing playback counts as a reward on its own, even without a verify callback.
            @Override
            public void onVideoComplete() {
                isGetReward=true;
            }

            @Override
            public void onVideoError() {
                sfVideoListener.onVideoAdFailed("error:");
            }

            // This and onRewardArrived overwrite the flag rather than OR it. For example,
            // onVideoComplete sets true, and a later false verify turns the close into a skip; the
            // order in which the SDK calls them decides.
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                isGetReward=rewardVerify;
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                isGetReward=isRewardValid;
            }

            @Override
            public void onSkippedVideo() {
                // The skip is reported once, by onAdClose.
            }
        });
        // The fixed scene name goes to the SDK together with the custom-scene constant.
        videoAd.showRewardVideoAd(_activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
    }

    @Override
    public void requestPermission(Activity activity) {
    }

    /**
     * Needs only the Application, so it can run before any Activity exists; appId and appName come
     * from sfAdConfig.
     */
    @Override
    public void initDanJiSdk(Application application, final SfAdConfig sfAdConfig, final SfAdInitListener sfAdInitListener) {
        System.out.println("----------initDanjiSDK");
        // init takes the configuration and start brings the SDK up, so they run in this order.
        // The result of start is logged and passed to sfAdInitListener.
        TTAdSdk.init(application,
                new TTAdConfig.Builder()
                        .appId(sfAdConfig.appId)
                        .appName(sfAdConfig.appName)
                        .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .debug(true) //开启调试日志
                        .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI) //允许直接下载的网络状态
                        .supportMultiProcess(false)//是否支持多进程
                        .build());

        // Both outcomes are forwarded, so the caller's listener hears exactly one of onSucceed or
        // onFailed.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i("---------", "success: " + TTAdSdk.isSdkReady());
                sfAdInitListener.onSucceed();
            }

            @Override
            public void fail(int code, String msg) {
                Log.i("---------", "fail:  code = " + code + " msg = " + msg);
                sfAdInitListener.onFailed(msg);
            }
        });
    }


    @Override
    public void jumpLeisureSubject() {

    }

    @Override
    public void exit(Activity activity) {

    }

    @Override
    public void Login(Context context) {

    }

    @Override
    public void initFloatIconAd(Activity activity, String iconAdStub) {

    }

    @Override
    public void showFloatIconAd(Activity activity, String iconAdStub, int left, int top) {

    }

    @Override
    public void hideFloatIconAd(String iconAdStub) {

    }

    @Override
    public void initNative(Activity activity, String nativeAdStub, ViewGroup viewGroup) {

    }

    @Override
    public void showNative(Activity activity, SfAdInitListener sfAdInitListener) {

    }

    @Override
    public void hideNative(Activity activity) {

    }

    @Override
    public void showInterNative(Activity activity, SfAdInitListener sfAdInitListener) {

    }

    @Override
    public void hideInterNative(Activity activity) {

    }

    @Override
    public void GetVerifiedInfo() {

    }

    @Override
    public void onDestory(Activity activity) {

    }
    @Override
    public void onPause(Activity activity) {

    }
    @Override
    public void onResume(Activity activity) {

    }
    @Override
    public void onTerminate(Application application) {

    }
}
