/*
 * Turns byte arrays into UTF-8 strings by XOR with a cycling key, then passes them to
 * ViewUtils.invokeMethod along with a view or the app's resources. applyViewTag decodes its string
 * again on every call. getResourceId decodes three strings only on first access, through a lazy
 * delegate backed by ResourceIdInitializer, and caches the resulting Int. That path reads the
 * context from SdkConfig, so it must be set before getResourceId is first called.
 */
package com.miui.zeus.mimo.sdk.view

import android.view.View
import com.miui.zeus.mimo.sdk.utils.ViewUtils
import com.miui.zeus.mimo.sdk.config.SdkConfig
import java.nio.charset.StandardCharsets

object ViewResourceHelper {

    @JvmStatic
    fun applyViewTag(view: View, tag: Int) {
        // strings are kept XOR-encoded with a repeating key and decoded at runtime
        val _cb = byteArrayOf(-71, -117, -91, -123, -35)
        val _k = byteArrayOf(-54, -18, -47, -52, -71, 87, 88, -45, -21, -122, 43, -96, 6, 4, 123)
        var _i = 0; var _j = 0
        // _j wraps to 0 at the key's end, so a 5-byte input uses only the first 5 of 15 key bytes,
        // and _cb is overwritten in place.
        while (_i < _cb.size) { if (_j >= _k.size) _j = 0; _cb[_i] = (_cb[_i].toInt() xor _k[_j].toInt()).toByte(); _i++; _j++ }
        val _key = String(_cb, StandardCharsets.UTF_8)
        ViewUtils.invokeMethod(view, _key, tag)
    }

    @JvmStatic
    fun getResourceId(): Int = lazyResourceId.value

    /**
     * lazy is synchronized by default, so initialization runs once across threads, and a thrown
     * exception leaves it uninitialized for a retry.
     */
    private val lazyResourceId = lazy(ResourceIdInitializer)

    private object ResourceIdInitializer : Function0<Int> {
        override fun invoke(): Int {
            // !! throws NullPointerException when SdkConfig holds no context.
            val app = SdkConfig.getInstance().context!!

            // strings are kept XOR-encoded with a repeating key and decoded at runtime
            val _r1b1 = byteArrayOf(23, -48)
            val _r1b2 = byteArrayOf(126, -76, 5, -81, 76, -11, 34, -39, 62, -25, -32)
            var _ri1 = 0; var _rj1 = 0
            while (_ri1 < _r1b1.size) { if (_rj1 >= _r1b2.size) _rj1 = 0; _r1b1[_ri1] = (_r1b1[_ri1].toInt() xor _r1b2[_rj1].toInt()).toByte(); _ri1++; _rj1++ }
            val _r1 = String(_r1b1, StandardCharsets.UTF_8)

            val _r2b1 = byteArrayOf(-74, -15, 72, -56, -84, 61, 79, 44, -63, 31, -26, -6, 67, -68, 120, -80, 61, -72, -15, 88, -37, -86, 58, 78, 1)
            val _r2b2 = byteArrayOf(-41, -97, 44, -70, -61, 84, 43, 115, -94, 112, -120, -114, 38, -46, 12, -17, 94)
            var _ri2 = 0; var _rj2 = 0
            while (_ri2 < _r2b1.size) { if (_rj2 >= _r2b2.size) _rj2 = 0; _r2b1[_ri2] = (_r2b1[_ri2].toInt() xor _r2b2[_rj2].toInt()).toByte(); _ri2++; _rj2++ }
            val _r2 = String(_r2b1, StandardCharsets.UTF_8)

            val _r3b1 = byteArrayOf(119, -7, -90, -61, 16, 26, 126, -24, -69, -20, 29, 26, 98)
            val _r3b2 = byteArrayOf(16, -100, -46, -118, 116, 127)
            var _ri3 = 0; var _rj3 = 0
            while (_ri3 < _r3b1.size) { if (_rj3 >= _r3b2.size) _rj3 = 0; _r3b1[_ri3] = (_r3b1[_ri3].toInt() xor _r3b2[_rj3].toInt()).toByte(); _ri3++; _rj3++ }
            val _r3 = String(_r3b1, StandardCharsets.UTF_8)

            // A null or non-numeric result fails the cast and throws.
            return (ViewUtils.invokeMethod(app.resources, _r3, _r2, _r1, app.packageName) as Number).toInt()
        }
    }
}
