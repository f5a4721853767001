/*
 * Callbacks a platform fires for the banner set up by initBanner.
 */
package com.zallavel.lib_commons;

public interface SfBannerListener {
    void onBannerLoaded();

    void onBannerFailed(String msg);

    void onBannerClosed();
}
