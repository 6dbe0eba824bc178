/*
 * Small helpers that put request parameters into raw HashMaps, either from alternating key and
 * value pairs or as the three paging fields of a list request.
 */
package app.util;

import java.util.HashMap;

/**
 * Builds request maps from alternating keys and values, e.g. hashMapOf("userId", id, "userType", type).
 */
public final class MapHelper {

    public static HashMap hashMapOf(Object... keysAndValues) {
        HashMap map = new HashMap();
        // Reads the arguments in pairs. With an odd count the trailing key has no value and is
        // dropped, so (a, 1, b) gives {a=1}. A repeated key keeps the later value.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * The paging part of a list request: page number, page size and sort field under the given keys.
     */
    public static void putPaging(int page, HashMap map, String pageKey, int size, String sizeKey, String sortKey, String sort) {
        map.put(pageKey, page);
        map.put(sizeKey, size);
        map.put(sortKey, sort);
    }
}
