package com.miui.zeus.mimo.sdk.callback;

/**
 * The common base of the providers in this package.
 */
public interface CommonBase {
}
