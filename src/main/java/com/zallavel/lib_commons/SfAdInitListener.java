/*
 * Callbacks for SDK start-up and native ads; onFailed carries the reason.
 */
package com.zallavel.lib_commons;

public interface SfAdInitListener {
    void onSucceed();

    void onFailed(String code);

    void onClose();
}
