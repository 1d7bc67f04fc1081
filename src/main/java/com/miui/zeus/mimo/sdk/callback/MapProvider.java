/*
 * Lets an implementer that holds entries keyed by integer check whether a call's first argument is
 * one of those keys.
 */
package com.miui.zeus.mimo.sdk.callback;

import java.util.Map;

import model.Entry;
import runtime.Checks;

public interface MapProvider extends CommonBase {
    Map<Integer, Entry> getEntries();

    final class MapProviderHelper {
        public static boolean hasEntry(MapProvider mapProvider, Object[] args) {
            Checks.checkNotNullParameter(args);
            // An empty array or a first argument that is not an Integer returns false before
            // getEntries is called, so the cast below cannot fail.
            if (!(args.length == 0) && (args[0] instanceof Integer)) {
                Map<Integer, Entry> entries = mapProvider.getEntries();
                Object obj = args[0];
                Checks.checkNotNull(obj);
                if (entries.containsKey((Integer) obj)) {
                    return true;
                }
            }
            return false;
        }
    }
}
