// Stand-in for the host's AdErrorCode: an error code with its message, as the listeners receive it.
package error;

public final class AdErrorCode {
    public static final AdErrorCode NOT_SUPPORTED = new AdErrorCode(-1, "not supported");
    public static final AdErrorCode NOT_READY = new AdErrorCode(-2, "not ready");
    public static final AdErrorCode ALREADY_SHOWING = new AdErrorCode(-3, "already showing");
    public static final AdErrorCode AD_VIEW_MISSING = new AdErrorCode(-4, "ad view missing");

    public final int code;
    public final String message;

    public AdErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
