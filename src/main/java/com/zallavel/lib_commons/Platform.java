package com.zallavel.lib_commons;

/**
 * The ad platforms that PlatformManager can choose from.
 */
public enum Platform {
    _233, _4399, XIAOMI, VIVO, OPPO, BYTEDANCE, GOOGLE, OHAYOO
}
