/* Stand-in for the ByteDance ad SDK: only what Gdt2Manager uses, so it runs without the SDK. */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public final class TTAdNative {
    public static final int CODE_NOT_READY = 4001;
    public static final int CODE_NO_CODE_ID = 4002;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    TTAdNative() {
    }

    /** Answers later on the main thread, as a network load would. */
    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        mainHandler.post(() -> {
            if (!TTAdSdk.isSdkReady()) {
                listener.onError(CODE_NOT_READY, "sdk is not started");
            } else if (slot.codeId == null || slot.codeId.isEmpty()) {
                listener.onError(CODE_NO_CODE_ID, "code id is empty");
            } else {
                TTRewardVideoAd ad = new TTRewardVideoAd(slot);
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }
}
