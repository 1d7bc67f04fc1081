package event;

import com.leyun.core.tool.MapWrapper;

/**
 * Hears the host's events, in four forms.
 */
public interface Listener {
    void init();

    void onEvent(String name);

    void onEventObject(String name, MapWrapper args);

    void onEvent(String name, String arg1);

    void onEvent(String name, int sn, String eventPath, int eventCode, String buildCode);
}
