// Stand-in: collections.MapUtils is kotlin.collections.MapsKt under an invented name.
package collections;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class MapUtils {
    private MapUtils() {
    }

    public static Map plus(Map map, Pair pair) {
        return kotlin.collections.MapsKt.plus(map, pair);
    }

    /** plus(map, other); the real function builds a LinkedHashMap */
    public static LinkedHashMap plus(Map map, Map other) {
        return (LinkedHashMap) kotlin.collections.MapsKt.plus(map, other);
    }

    /** toLinkedHashMap(map): a LinkedHashMap copy of the map (the real MapsKt.toMutableMap) */
    public static LinkedHashMap toLinkedHashMap(Map map) {
        return new LinkedHashMap(map);
    }

    public static Map mapOf(Pair[] pairs) {
        return kotlin.collections.MapsKt.mapOf(pairs);
    }
}
