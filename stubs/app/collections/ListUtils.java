// Stand-in: app.collections.ListUtils is kotlin.collections.CollectionsKt under an invented name.
package app.collections;

import java.util.Collection;
import java.util.List;

public final class ListUtils {
    private ListUtils() {}

    /** CollectionsKt.first */
    public static <T> T first(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    /** CollectionsKt.plus(Collection, Iterable): the page's results appended to the loaded ones. */
    public static <T> List<T> merge(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.plus(collection, elements);
    }
}
