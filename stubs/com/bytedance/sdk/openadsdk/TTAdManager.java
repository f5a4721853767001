/* Stand-in for the ByteDance ad SDK: only what Gdt2Manager uses, so it runs without the SDK. */
package com.bytedance.sdk.openadsdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

public final class TTAdManager {
    public static final int PERMISSION_REQUEST_CODE = 1001;

    TTAdManager() {
    }

    public void requestPermissionIfNecessary(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE);
        }
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
