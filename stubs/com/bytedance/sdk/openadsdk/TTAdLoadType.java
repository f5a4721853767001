/* Stand-in for the ByteDance ad SDK: only what Gdt2Manager uses, so its jobs run here. */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
