/*
 * Implements the interstitial, native, banner and reward video listener interfaces in one class.
 * Each callback becomes a short string kept in order in events, and is also printed with an indent
 * when an echo stream is given.
 */
package testing;

import common.InterstitialAdListener;
import error.AdErrorCode;
import listener.BannerAdListener;
import listener.NativeAdListener;
import listener.RewardVideoListener;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/** A host listener for every kind of ad: records each event it hears, and prints it to echo when given one. */
public final class RecordingListener implements InterstitialAdListener, NativeAdListener, BannerAdListener, RewardVideoListener {
    /**
     * Public so tests can compare and clear it.
     */
    public final List<String> events = new ArrayList<>();
    private final PrintStream echo;

    public RecordingListener(PrintStream echo) {
        this.echo = echo;
    }

    private void record(String event) {
        events.add(event);
        if (echo != null) {
            echo.println("  event: " + event);
        }
    }

    @Override
    public void onAdLoaded(Object ad) {
        record("loaded");
    }

    @Override
    public void onError(Object ad, AdErrorCode errorCode) {
        // Uses AdErrorCode's text form, code then message, for example "error -1 not supported".
        record("error " + errorCode);
    }

    @Override
    public void onDisplayed(Object ad) {
        record("displayed");
    }

    @Override
    public void onAdClicked(Object ad) {
        record("clicked");
    }

    @Override
    public void onDismissed(Object ad) {
        record("dismissed");
    }

    @Override
    public void onClosed(Object ad) {
        // Kept apart from "dismissed" so tests can tell which callback an ad used.
        record("closed");
    }
}
