package com.miui.zeus.mimo.sdk.config;

import android.content.Context;

/**
 * The SDK-wide settings: the context that the host hands in when it starts.
 */
public final class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    private Context context;

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    /** Null until the host has set it. */
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
