// Stand-in for the host's AdSettings: the host-wide ad settings.
package core;

public final class AdSettings {
    private static final AdSettings CONFIG = new AdSettings();

    /** True puts the banner at the top of its BannerAd, false at the bottom. */
    public boolean bannerLocation;

    public static AdSettings getConfig() {
        return CONFIG;
    }

    public boolean getBannerLocation() {
        return bannerLocation;
    }
}
