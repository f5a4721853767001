/*
 * Outcome of showing an interstitial ad; onFailed carries the error code.
 */
package com.zallavel.lib_commons;

public interface SfInsertAdListener {
    void onSucceed();

    void onFailed(String code);
}
