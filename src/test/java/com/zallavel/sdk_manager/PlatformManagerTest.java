/*
 * Drives PlatformManager's static calls under Robolectric with the ByteDance platform selected.
 * The tests check which platform object it creates and keeps, and which listener callbacks each ad
 * call produces. setUp runs before each test: it clears the kept platform through reflection,
 * makes videos play to the end, and installs a fresh config, activity and view group. Callbacks
 * are recorded as labels in events, so tests compare exact sequences. Ad loads answer through
 * tasks posted to the main looper, so video tests go through preload, which starts the SDK, loads
 * the slots and then runs those tasks.
 */
package com.zallavel.sdk_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zallavel.lib_commons.Platform;
import com.zallavel.lib_commons.SfAdConfig;
import com.zallavel.lib_commons.SfAdInitListener;
import com.zallavel.lib_commons.SfBannerListener;
import com.zallavel.lib_commons.SfInsertAdListener;
import com.zallavel.lib_commons.SfRewardVideoListener;
import com.zallavel.lib_gdt2_sdk.Gdt2Manager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlatformManagerTest {
    /**
     * Each listener below appends a short label here in call order, so a test can assert an exact
     * sequence such as ["show", "reward"] for a watched video.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * The failure label carries the text as received; with an empty appId the test expects it to
     * be the SDK's message, "appId is empty".
     */
    private final SfAdInitListener initListener = new SfAdInitListener() {
        public void onSucceed() { events.add("init succeed"); }
        public void onFailed(String code) { events.add("init failed " + code); }
        public void onClose() { events.add("init close"); }
    };

    /**
     * onVideoAdFailed records the message, so a slot with an empty id shows up as "failed code id
     * is empty".
     */
    private final SfRewardVideoListener videoListener = new SfRewardVideoListener() {
        public void onVideoAdLoaded() { events.add("loaded"); }
        public void onVideoAdShow() { events.add("show"); }
        public void onVideoAdReward() { events.add("reward"); }
        public void onVideoAdSkip() { events.add("skip"); }
        public void onVideoAdFailed(String msg) { events.add("failed " + msg); }
    };

    @Before
    public void setUp() throws Exception {
        // Setting the static field to null makes the next PlatformManager call create the platform
        // again; without this, one test's platform object would carry over into the next.
        instanceField().set(null, null);
        // The skip flag is static and outlives a test; showVideoAdReportsASkippedVideo turns it
        // on.
        TTRewardVideoAd.setViewerSkips(false);
        PlatformManager.sfAdConfig = new SfAdConfig();
        // With BYTEDANCE selected, the tests expect PlatformManager to create a Gdt2Manager.
        PlatformManager.sfAdConfig.currentPlatform = Platform.BYTEDANCE;
        // A non-empty appId lets TTAdSdk.start succeed; initDanJiSdkWithEmptyAppIdReportsFail
        // overwrites it with "".
        PlatformManager.sfAdConfig.appId = "5001121";
        PlatformManager.sfAdConfig.appName = "game";
        // setup() drives the activity through its start-up to resumed, so permission requests and
        // ad calls have a live activity.
        PlatformManager.activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlatformManager.viewGroup = new FrameLayout(PlatformManager.activity);
    }

    /** PlatformManager keeps its platform for the process; each test starts without one. */
    private static Field instanceField() throws Exception {
        // If the field is renamed, getDeclaredField throws NoSuchFieldException, and every test
        // then fails in setUp.
        Field instance = PlatformManager.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        return instance;
    }

    private static Object platform() throws Exception {
        return instanceField().get(null);
    }

    /**
     * Runs the tasks posted to the main looper so far; this is when TTAdNative answers pending
     * loads.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the SDK and the game's ads, then preloads the given slots. */
    private void preload(Map<String, String> slots) {
        // The SDK must be started first, because a load that runs before TTAdSdk.start has
        // succeeded answers "sdk is not started".
        PlatformManager.initDanJiSDK(RuntimeEnvironment.getApplication(), initListener);
        PlatformManager.initSDK(initListener, false);
        // Drops the two "init succeed" labels, so tests see only video events.
        events.clear();
        PlatformManager.initVideoAd(slots, false, videoListener);
        // Without idling, the posted loads never answer and no ad is cached.
        idle();
    }

    private static String lastStartLog() {
        // If nothing was logged under the tag, logs.size() - 1 is -1 and get throws.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("---------");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void firstCallCreatesGdt2ManagerAndKeepsIt() throws Exception {
        // onPause is the first call, so it creates the platform; onResume must then reuse the same
        // object.
        PlatformManager.onPause();
        Object first = platform();
        assertTrue(first instanceof Gdt2Manager);
        PlatformManager.onResume();
        assertSame(first, platform());
    }

    @Test
    public void platformWithoutClassLogsClassNotFoundAndCallFails() throws Exception {
        // The test expects the lookup of com.zallavel.lib_vivo_sdk.VivoManager to fail. The
        // ClassNotFoundException is logged under tag "error", the kept platform stays null, and
        // forwarding the call throws NullPointerException.
        PlatformManager.sfAdConfig.currentPlatform = Platform.VIVO;
        assertThrows(NullPointerException.class, PlatformManager::onPause);
        assertNull(platform());
        ShadowLog.LogItem log = ShadowLog.getLogsForTag("error").get(0);
        assertTrue(log.msg.startsWith("--------ClassNotFoundException--------"));
        assertTrue(log.msg.contains("com.zallavel.lib_vivo_sdk.VivoManager"));
    }

    @Test
    public void initDanJiSdkStartsTheSdk() {
        PlatformManager.initDanJiSDK(RuntimeEnvironment.getApplication(), initListener);
        assertEquals("success: true", lastStartLog());
        assertEquals(List.of("init succeed"), events);
    }

    @Test
    public void initDanJiSdkWithEmptyAppIdReportsFail() {
        // An empty appId makes TTAdSdk.start fail with CODE_NO_APP_ID and "appId is empty", and
        // that message becomes the failure text.
        PlatformManager.sfAdConfig.appId = "";
        PlatformManager.initDanJiSDK(RuntimeEnvironment.getApplication(), initListener);
        assertTrue(lastStartLog().startsWith("fail:  code = "));
        assertEquals(List.of("init failed appId is empty"), events);
    }

    @Test
    public void initSdkAsksForPermissionsOnlyWhenAllowed() {
        // With false, no permission request reaches the activity; with true, a READ_PHONE_STATE
        // request does. Both calls still report success.
        PlatformManager.initSDK(initListener, false);
        assertNull(shadowOf(PlatformManager.activity).getLastRequestedPermission());
        PlatformManager.initSDK(initListener, true);
        String[] asked = shadowOf(PlatformManager.activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);
        assertEquals(List.of("init succeed", "init succeed"), events);
    }

    @Test
    public void initVideoAdKeepsEachCachedAdUnderItsStub() {
        // Map.of gives no fixed order, so the loads may answer in either order. Showing "life"
        // still plays its own ad, which shows that each ad is kept under its own key.
        preload(Map.of("coins", "945001", "life", "945002"));
        // A successful load reports nothing to the video listener.
        assertTrue(events.isEmpty());
        PlatformManager.showVideoAd("life", videoListener);
        assertEquals(List.of("show", "reward"), events);
    }

    @Test
    public void initVideoAdReportsARefusedSlot() {
        // An empty id makes TTAdNative answer with CODE_NO_CODE_ID and "code id is empty".
        preload(Map.of("coins", ""));
        assertEquals(List.of("failed code id is empty"), events);
    }

    @Test
    public void showVideoAdRewardsAWatchedVideoAndLoadsAgain() {
        preload(Map.of("coins", "945001"));
        PlatformManager.showVideoAd("coins", videoListener);
        assertEquals(List.of("show", "reward"), events);
        // A show posts a fresh load for the slot, so the looper has work pending. Until that load
        // runs, the slot holds no ad, and the next show fails.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        events.clear();
        PlatformManager.showVideoAd("coins", videoListener);
        assertEquals(List.of("failed error"), events);
        idle();
        events.clear();
        PlatformManager.showVideoAd("coins", videoListener);
        assertEquals(List.of("show", "reward"), events);
    }

    @Test
    public void showVideoAdReportsASkippedVideo() {
        preload(Map.of("coins", "945001"));
        // Set after preloading, because only showRewardVideoAd reads it; the viewer then skips and
        // no reward is given.
        TTRewardVideoAd.setViewerSkips(true);
        PlatformManager.showVideoAd("coins", videoListener);
        assertEquals(List.of("show", "skip"), events);
    }

    @Test
    public void showVideoAdWithoutCachedAdFails() {
        preload(Map.of("coins", "945001"));
        // "unknown" was never loaded, so there is no ad under it and the call reports "failed
        // error".
        PlatformManager.showVideoAd("unknown", videoListener);
        assertEquals(List.of("failed error"), events);
    }

    @Test
    public void otherCallsReachGdt2ManagerAndDoNothing() throws Exception {
        SfInsertAdListener insertListener = new SfInsertAdListener() {
            public void onSucceed() { events.add("insert succeed"); }
            public void onFailed(String code) { events.add("insert failed"); }
        };
        SfBannerListener bannerListener = new SfBannerListener() {
            public void onBannerLoaded() { events.add("banner loaded"); }
            public void onBannerFailed(String msg) { events.add("banner failed"); }
            public void onBannerClosed() { events.add("banner closed"); }
        };
        // Calls each remaining forwarding method once; none of them may fire a listener.
        PlatformManager.initBanner(true, true, 0, 0, bannerListener);
        PlatformManager.loadBanner();
        PlatformManager.showExistBanner();
        PlatformManager.hideBanner();
        PlatformManager.initInsertAd(Map.of("pause", "945003"), initListener);
        PlatformManager.showInsertAd("pause", insertListener);
        PlatformManager.initIconAd("icon");
        PlatformManager.showIconAd("icon", 10, 20);
        PlatformManager.hideIconAd("icon");
        PlatformManager.initNative("native");
        PlatformManager.showNative(initListener);
        PlatformManager.hideNative();
        PlatformManager.showInterNative(initListener);
        PlatformManager.hideInterNative();
        PlatformManager.login(PlatformManager.activity);
        PlatformManager.GetVerifiedInfo();
        PlatformManager.jumpLeisureSubject();
        PlatformManager.requestPermission();
        PlatformManager.exit();
        PlatformManager.onPause();
        PlatformManager.onResume();
        PlatformManager.onDestroy();
        PlatformManager.destroyAd();
        // Runs anything these calls posted, so a late callback would still land in events before
        // the asserts.
        idle();
        assertTrue(platform() instanceof Gdt2Manager);
        assertTrue(events.isEmpty());
    }
}
