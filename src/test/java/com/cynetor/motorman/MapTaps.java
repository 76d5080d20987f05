package com.cynetor.motorman;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.autonavi.amap.mapcore.interfaces.IMarker;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The AMap SDK draws nothing here, so it never turns a touch into a marker tap. This finds, inside the
 * SDK's (obfuscated) map object, the markers added to a map and the marker-click listener set on it,
 * and hands a marker to that listener as the SDK does on a tap.
 */
final class MapTaps {

    private final List<Marker> markers = new ArrayList<>();
    private final List<AMap.OnMarkerClickListener> listeners = new ArrayList<>();

    private MapTaps(AMap map) throws IllegalAccessException {
        IdentityHashMap<Object, Boolean> seen = new IdentityHashMap<>();
        ArrayDeque<Object> queue = new ArrayDeque<>();
        queue.add(map);
        while (!queue.isEmpty()) {
            Object o = queue.poll();
            if (seen.put(o, true) != null) {
                continue;
            }
            if (o instanceof IMarker) {
                markers.add(new Marker((IMarker) o));
            }
            if (o instanceof AMap.OnMarkerClickListener) {
                listeners.add((AMap.OnMarkerClickListener) o);
                continue;
            }
            if (o instanceof Collection || o instanceof Map || o instanceof Object[]) {
                Collection<?> items = o instanceof Collection ? new ArrayList<>((Collection<?>) o)
                        : o instanceof Map ? new ArrayList<>(((Map<?, ?>) o).values()) : Arrays.asList((Object[]) o);
                for (Object x : items) {
                    if (x != null) {
                        queue.add(x);
                    }
                }
            } else {
                for (Class<?> c = o.getClass(); c != null && isSdk(c); c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) {
                            continue;
                        }
                        f.setAccessible(true);
                        Object v = f.get(o);
                        if (v != null && !(v instanceof android.view.View) && !(v instanceof android.content.Context)) {
                            queue.add(v);
                        }
                    }
                }
            }
        }
    }

    private static boolean isSdk(Class<?> c) {
        return c.getName().startsWith("com.amap") || c.getName().startsWith("com.autonavi");
    }

    static MapTaps of(AMap map) {
        try {
            return new MapTaps(map);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The markers on the map (the SDK may hold one twice: they are told apart by id). */
    List<Marker> markers() {
        List<Marker> out = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (Marker m : markers) {
            if (!ids.contains(m.getId())) {
                ids.add(m.getId());
                out.add(m);
            }
        }
        return out;
    }

    /** Taps the marker whose period is period. */
    void tap(int period) {
        for (Marker m : markers()) {
            if (m.getPeriod() == period) {
                for (AMap.OnMarkerClickListener l : listeners) {
                    l.onMarkerClick(m);
                }
                return;
            }
        }
        throw new AssertionError("no marker " + period);
    }
}
