package app.util;

import java.util.HashMap;

/**
 * Builds request maps from alternating keys and values, e.g. hashMapOf("userId", id, "userType", type).
 */
public final class MapHelper {

    public static HashMap hashMapOf(Object... keysAndValues) {
        HashMap map = new HashMap();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
