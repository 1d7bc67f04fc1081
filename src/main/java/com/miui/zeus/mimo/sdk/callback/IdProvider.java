/*
 * Lets an implementer with an integer id check whether a call's first argument equals that id; an
 * empty argument array never matches.
 */
package com.miui.zeus.mimo.sdk.callback;

import runtime.Checks;

public interface IdProvider extends CommonBase {
    int getId();

    final class IdProviderHelper {
        public static boolean matchesId(IdProvider idProvider, Object[] args) {
            Checks.checkNotNullParameter(args);
            return !(args.length == 0) && Checks.areEqual(args[0], idProvider.getId());
        }
    }
}
