/*
 * A function object that accepts a Boolean, discards it and returns Unit.
 */
package com.miui.zeus.mimo.sdk.functions

internal object BooleanIgnoringLambda : Function1<Boolean, Unit> {
    override fun invoke(param: Boolean) {
        // ignored
    }
}
