/*
 * Forwards every call to one PlatformCommon implementation, chosen by sfAdConfig.currentPlatform
 * and created through reflection on first use. Callers must set the public static fields first.
 * sfAdConfig is read when the instance is created, and activity and viewGroup are read on each
 * forwarded call. The instance is kept for the life of the class, so a later change to
 * currentPlatform has no effect once one exists. Several methods wrap the caller's listener in a
 * pass-through listener, which also lets the manager decide which callbacks reach the caller.
 */
package com.zallavel.sdk_manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.zallavel.lib_commons.PlatformCommon;
import com.zallavel.lib_commons.SfAdConfig;
import com.zallavel.lib_commons.SfAdInitListener;
import com.zallavel.lib_commons.SfBannerListener;
import com.zallavel.lib_commons.SfInsertAdListener;
import com.zallavel.lib_commons.SfRewardVideoListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public class PlatformManager {
    /**
     * Stays null until getInstance succeeds. If the platform has no case, or reflection fails, it
     * stays null and each later call tries again.
     */
    private static PlatformCommon _instance;
    public static Activity activity;
    public static ViewGroup viewGroup;
    public static SfAdConfig sfAdConfig;

    /**
     * Being synchronized, two threads that call it first still create only one instance. A null
     * sfAdConfig throws NullPointerException on the switch. The result is used directly by every
     * caller, so a null result makes that caller throw.
     */
    private synchronized static PlatformCommon getInstance() {
        if (_instance == null)
            switch (sfAdConfig.currentPlatform) {
                case _233:
                    _instance = getPlatformCommon("com.zallavel.lib_233_sdk.Platform233Manager");
                    break;
                case _4399:
                    _instance = getPlatformCommon("com.zallavel.lib_4399_sdk.Platform4399Manager");
                    break;
                case XIAOMI:
                    _instance = getPlatformCommon("com.zallavel.lib_xiaomi_sdk.XiaoMiManager");
                    break;
                case VIVO:
                    _instance = getPlatformCommon("com.zallavel.lib_vivo_sdk.VivoManager");
                    break;
                case OPPO:
                    _instance = getPlatformCommon("com.zallavel.lib_oppo_sdk.OppoManager");
                    break;
                case BYTEDANCE:
                    _instance = getPlatformCommon("com.zallavel.lib_gdt2_sdk.Gdt2Manager");
                    break;
                case GOOGLE:
                    _instance = getPlatformCommon("com.zallavel.sdkad.GoogleManager");
                    break;
                case OHAYOO:
                    _instance = getPlatformCommon("com.zallavel.lib_ohayoo_sdk.OppoManager");
                    break;


                // Platforms with no case leave _instance null.
                default:
                    break;
            }

        return _instance;
    }

    /**
     * Forwards onSucceed and onFailed to the caller; onClose from the platform is dropped.
     */
    public static void initSDK(final SfAdInitListener sfAdInitListener, boolean isAllowed) {
        getInstance().initSDK(viewGroup, sfAdConfig, activity, new SfAdInitListener() {
            @Override
            public void onSucceed() {
                sfAdInitListener.onSucceed();
            }

            @Override
            public void onFailed(String code) {
                sfAdInitListener.onFailed(code);
            }

            @Override
            public void onClose() {
            }
        }, isAllowed);
    }

    public static void initBanner(boolean isHorizontal, boolean isBannerInTop, Integer marginTop, Integer marginBottom, SfBannerListener sfBannerListener) {
        // The banner id comes from sfAdConfig, and the view size is fixed at width 0 and height
        // 60.
        getInstance().initBanner(viewGroup, sfAdConfig.bannerId, isHorizontal, isBannerInTop, marginTop, marginBottom, 0, 60, activity, new SfBannerListener() {
            @Override
            public void onBannerLoaded() {
                sfBannerListener.onBannerLoaded();
            }

            @Override
            public void onBannerFailed(String msg) {
                sfBannerListener.onBannerFailed(msg);
            }

            @Override
            public void onBannerClosed() {
                sfBannerListener.onBannerClosed();
            }
        });
    }

    /**
     * Adapts the platform's SfInsertAdListener to the caller's SfAdInitListener by forwarding
     * onSucceed and onFailed.
     */
    public static void initInsertAd(Map<String, String> insertIdMap, final SfAdInitListener sfInsertAdListener) {
        getInstance().initInsertAd(viewGroup, insertIdMap, 0, 0, activity, new SfInsertAdListener() {
            @Override
            public void onSucceed() {
                sfInsertAdListener.onSucceed();
            }

            @Override
            public void onFailed(String code) {
                sfInsertAdListener.onFailed(code);
            }
        });
    }

    public static void initVideoAd(Map<String, String> videoAdIdMap, boolean isHorizontal,final SfRewardVideoListener sfRewardVideoListener) {
        // Icon size is passed as 0 by 0. The listener goes through unwrapped, so load failures
        // from the platform reach the caller directly.
        getInstance().initVideoAd(activity, videoAdIdMap, 0, 0,isHorizontal, sfRewardVideoListener);
    }

    public static void showVideoAd(String videoAdStub, final SfRewardVideoListener sfRewardVideoListener) {
        // Each of the five video callbacks is forwarded one-to-one to the caller's listener.
        getInstance().showVideoAd(activity, videoAdStub, new SfRewardVideoListener() {
            @Override
            public void onVideoAdLoaded() {
                sfRewardVideoListener.onVideoAdLoaded();
            }

            @Override
            public void onVideoAdShow() {
                sfRewardVideoListener.onVideoAdShow();
            }

            @Override
            public void onVideoAdReward() {
                sfRewardVideoListener.onVideoAdReward();
            }

            @Override
            public void onVideoAdSkip() {
                sfRewardVideoListener.onVideoAdSkip();
            }

            @Override
            public void onVideoAdFailed(String msg) {
                sfRewardVideoListener.onVideoAdFailed(msg);
            }
        });
    }


    public static void destroyAd() {
        getInstance().destroyAd();
    }

    public static void loadBanner() {
        getInstance().loadBanner(activity, viewGroup);
    }

    public static void showExistBanner() {
        getInstance().showExistBanner();
    }

    public static void showInsertAd(String insertAdStub, SfInsertAdListener sfInsertAdListener) {
        // Unlike the init methods, the caller's listener is handed over without a wrapper.
        getInstance().showInsertAd(activity, insertAdStub, sfInsertAdListener);
    }

    public static void hideBanner() {
        getInstance().hideBanner();
    }


    /**
     * The class needs a public no-argument constructor. Each of the five reflection exceptions is
     * logged and yields null. An exception thrown inside the constructor arrives as
     * InvocationTargetException.
     */
    private static PlatformCommon getPlatformCommon(String className) {
        try {
            Class<?> clazz = Class.forName(className);
            Constructor<PlatformCommon> constructor = (Constructor<PlatformCommon>) clazz.getConstructor();
            return constructor.newInstance();
        } catch (ClassNotFoundException e) {
            Log.e("error", "--------ClassNotFoundException--------" + e.getMessage());
        } catch (NoSuchMethodException e) {
            Log.e("error", "--------NoSuchMethodException--------" + e.getMessage());
        } catch (IllegalAccessException e) {
            Log.e("error", "--------IllegalAccessException--------" + e.getMessage());
        } catch (InstantiationException e) {
            Log.e("error", "--------InstantiationException--------" + e.getMessage());
        } catch (InvocationTargetException e) {
            Log.e("error", "--------InvocationTargetException-----" + e.getMessage());
        }
        return null;
    }

    /**
     * Takes the Application from the caller, so it works before activity is set, but sfAdConfig
     * must already be set. onClose is not forwarded.
     */
    public static void initDanJiSDK(Application application, final SfAdInitListener sfAdInitListener) {
        getInstance().initDanJiSdk(application, sfAdConfig, new SfAdInitListener() {
            @Override
            public void onSucceed() {
                sfAdInitListener.onSucceed();
            }

            @Override
            public void onFailed(String s) {
                sfAdInitListener.onFailed(s);
            }

            @Override
            public void onClose() {

            }
        });
    }

    public static void requestPermission() {
        getInstance().requestPermission(activity);
    }

    public static void login(Context context) {
        getInstance().Login(context);
    }

    public static void onDestroy() {
        // Forwards to the interface method spelled onDestory.
        getInstance().onDestory(activity);
    }

    public static void jumpLeisureSubject() {
        getInstance().jumpLeisureSubject();
    }

    public static void GetVerifiedInfo() {
        getInstance().GetVerifiedInfo();
    }

    public static void exit() {
        getInstance().exit(activity);
    }

    /**
     * The icon methods map to the float-icon methods of the interface and pass the shared
     * activity.
     */
    public static void initIconAd(String iconAdStub) {
        getInstance().initFloatIconAd(activity, iconAdStub);
    }

    public static void showIconAd(String iconAdStub, int left, int top) {
        getInstance().showFloatIconAd(activity, iconAdStub, left, top);
    }

    public static void hideIconAd(String iconAdStub) {
        getInstance().hideFloatIconAd(iconAdStub);
    }

    public static void initNative(String nativeAdStub) {
        getInstance().initNative(activity, nativeAdStub, viewGroup);
    }

    public static void showNative(SfAdInitListener sfAdInitListener) {
        getInstance().showNative(activity, sfAdInitListener);
    }

    public static void hideNative() {
        getInstance().hideNative(activity);
    }

    public static void showInterNative(SfAdInitListener sfAdInitListener) {
        getInstance().showInterNative(activity, sfAdInitListener);
    }

    public static void hideInterNative() {
        getInstance().hideInterNative(activity);
    }

    public static void onPause() {
        getInstance().onPause(activity);
    }

    public static void onResume() {
        getInstance().onResume(activity);
    }

}
