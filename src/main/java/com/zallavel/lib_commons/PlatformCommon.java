/*
 * Declares every call an ad platform must answer: SDK start-up, banners, interstitial ads, reward
 * videos, floating icon ads, native ads, login, verification, exit and the activity lifecycle. Ad
 * calls name their slots by stub strings or by maps of stubs. Every method returns void, so each
 * result reaches the game only through the Sf listener passed in.
 */
package com.zallavel.lib_commons;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

/**
 * One ad platform. PlatformManager creates the implementation by its class name and forwards
 * every call to it.
 */
public interface PlatformCommon {
    /**
     * isAllowed decides whether start-up also asks for permissions; on the ByteDance platform,
     * true leads to a READ_PHONE_STATE request.
     */
    void initSDK(ViewGroup viewGroup, SfAdConfig sfAdConfig, Activity activity, SfAdInitListener sfAdInitListener, boolean isAllowed);

    void initBanner(ViewGroup viewGroup, String bannerAdStub, boolean isHorizontal, boolean isBannerInTop, Integer marginTop, Integer marginBottom, float viewWidth, float viewHeight, Activity activity, SfBannerListener sfBannerListener);

    void initInsertAd(ViewGroup viewGroup, Map<String, String> insertAdStub, float width, float height, Activity activity, SfInsertAdListener sfInsertAdListener);

    void showInsertAd(Activity insertActivity, String insertAdStub, SfInsertAdListener sfInsertAdListener);

    void destroyAd();

    void loadBanner(Activity activity, ViewGroup viewGroup);

    void resizeBanner(int x, int y, int w, int h);

    void showExistBanner();

    void hideBanner();

    /**
     * videoAdIdMap maps a slot name to an ad id, and showVideoAd later takes the slot name; in the
     * tests, "coins" maps to "945001" and is shown as "coins".
     */
    void initVideoAd(Activity activity, Map<String, String> videoAdIdMap, float iconWid, float iconHt, boolean isHorizontal, SfRewardVideoListener sfRewardVideoListener);

    void showVideoAd(Activity activity, String videoAdStub, SfRewardVideoListener sfVideoListener);

    void requestPermission(Activity activity);

    void initDanJiSdk(Application application, SfAdConfig sfAdConfig, SfAdInitListener sfAdInitListener);

    void jumpLeisureSubject();

    void exit(Activity activity);

    void Login(Context context);

    void initFloatIconAd(Activity activity, String iconAdStub);

    void showFloatIconAd(Activity activity, String iconAdStub, int left, int top);

    void hideFloatIconAd(String iconAdStub);

    void initNative(Activity activity, String nativeAdStub, ViewGroup viewGroup);

    void showNative(Activity activity, SfAdInitListener sfAdInitListener);

    void hideNative(Activity activity);

    void showInterNative(Activity activity, SfAdInitListener sfAdInitListener);

    void hideInterNative(Activity activity);

    void GetVerifiedInfo();

    void onDestory(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onTerminate(Application application);
}
