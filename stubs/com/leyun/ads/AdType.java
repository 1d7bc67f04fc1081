// Stand-in for the host's AdType: the kinds of ad that the host asks an adapter for.
package com.leyun.ads;

public enum AdType {
    BANNER, SPLASH, INTERSTITIAL, NATIVE, NATIVE_ICON, REWARD_VIDEO, SELF_RENDER, FLOAT_ICON
}
