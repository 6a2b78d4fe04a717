// Stand-in: app.collections.ListFactory2 is kotlin.collections.CollectionsKt under an invented name.
package app.collections;

public final class ListFactory2 {
    private ListFactory2() {
    }

    @SafeVarargs
    public static <T> java.util.List<T> listOf(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static int lastIndex(java.util.List<?> list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }
}
