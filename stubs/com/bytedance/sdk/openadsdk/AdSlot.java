/* Stand-in for the ByteDance ad SDK: only what Gdt2Manager uses, so it runs without the SDK. */
package com.bytedance.sdk.openadsdk;

/**
 * Builder fills a single slot, and every build() call returns that same object, not a copy.
 */
public final class AdSlot {
    String codeId;
    float expressWidth;
    float expressHeight;
    int orientation;
    TTAdLoadType loadType;

    public static final class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType loadType) {
            slot.loadType = loadType;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
