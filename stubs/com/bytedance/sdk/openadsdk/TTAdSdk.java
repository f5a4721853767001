/* Stand-in for the ByteDance ad SDK: only what Gdt2Manager uses, so it runs without the SDK. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public static final int CODE_NO_APP_ID = 4000;

    private static TTAdConfig config;
    private static boolean ready;
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * This stub ignores the context, which the real SDK uses to set itself up; here only start
     * decides readiness.
     */
    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        ready = false;
    }

    public static void start(Callback callback) {
        ready = config != null && config.appId != null && !config.appId.isEmpty();
        if (ready) {
            callback.success();
        } else {
            callback.fail(CODE_NO_APP_ID, "appId is empty");
        }
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    private TTAdSdk() {
    }
}
