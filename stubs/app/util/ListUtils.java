// Stand-in: app.util.ListUtils is kotlin.collections.CollectionsKt under an invented name.
package app.util;

import java.util.Collection;
import java.util.List;

public final class ListUtils {
    private ListUtils() {}

    /** CollectionsKt.first */
    public static <T> T first(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    /** CollectionsKt.plus(Collection, element) */
    public static <T> List<T> plus(Collection<? extends T> collection, T element) {
        return kotlin.collections.CollectionsKt.plus(collection, element);
    }
}
