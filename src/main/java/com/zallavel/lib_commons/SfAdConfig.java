package com.zallavel.lib_commons;

/**
 * The game's ad settings, read by PlatformManager and handed on to the chosen platform.
 */
public class SfAdConfig {
    public Platform currentPlatform;
    public String bannerId;
    public String appId;
    public String appName;
}
