// Stand-in for the host's MapWrapper: the configuration that the host hands each ad.
package com.leyun.core.tool;

import java.util.HashMap;
import java.util.Map;

public final class MapWrapper {
    private final Map<String, Object> map;

    public MapWrapper(Map<String, ?> map) {
        this.map = new HashMap<>(map);
    }

    /** The value under key, or fallback when the key is missing or holds null. */
    @SuppressWarnings("unchecked")
    public <T> T opt(String key, T fallback) {
        Object value = map.get(key);
        return value != null ? (T) value : fallback;
    }

    public Map<String, Object> getAll() {
        return map;
    }
}
