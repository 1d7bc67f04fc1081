/*
 * Fans out events to the listeners in one shared map, forwarding whichever onEvent overload was
 * called with its arguments unchanged, so the dispatcher can stand in wherever a single Listener
 * is expected.
 */
package event.dispatch

import com.leyun.core.tool.MapWrapper
import event.Listener
import provider.DefaultProvider
import java.util.Objects
import java.util.logging.Logger

class EventDispatcher : Listener {
    companion object {
        /**
         * Created on first access only, using the synchronized default mode of lazy.
         */
        @JvmField
        val logger: Lazy<Logger> = lazy(DefaultProvider.INSTANCE)
    }

    // Forwards every event to each registered listener, in insertion order
    @JvmField
    val listeners: LinkedHashMap<String, Listener> = LinkedHashMap()

    override fun init() {}

    override fun onEvent(name: String) {
        // Keys are ignored, and an exception from one listener is not caught, so it stops delivery
        // to the listeners after it.
        for ((_, value) in listeners) {
            value.onEvent(name)
        }
    }

    override fun onEventObject(name: String, args: MapWrapper) {
        Objects.toString(args.all)
        for ((_, value) in listeners) {
            value.onEventObject(name, args)
        }
    }

    override fun onEvent(name: String, arg1: String) {
        for ((_, value) in listeners) {
            value.onEvent(name, arg1)
        }
    }

    /**
     * With an empty map, this and every other overload return without effect.
     */
    override fun onEvent(name: String, sn: Int, eventPath: String, eventCode: Int, buildCode: String) {
        for ((_, value) in listeners) {
            value.onEvent(name, sn, eventPath, eventCode, buildCode)
        }
    }
}
