package app.ads.adapter;

import core.AdBase;
import error.AdErrorCode;
import functional.ValueConsumer;
import listener.AdLoadListener;

/**
 * Takes the registered listener of an ad that never loads. Kind 2 is the self-render load, kind 3 the
 * splash preload: both tell the listener NOT_SUPPORTED.
 */
public final class NotSupportedTask implements ValueConsumer {
    public final AdBase<?> owner;
    public final int kind;

    public NotSupportedTask(AdBase<?> owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        ((AdLoadListener) listener).onError(owner.ad, AdErrorCode.NOT_SUPPORTED);
    }
}
