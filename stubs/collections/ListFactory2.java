// Stand-in: collections.ListFactory2 is kotlin.collections.CollectionsKt under an invented name.
package collections;

public final class ListFactory2 {
    private ListFactory2() {
    }

    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    @SafeVarargs
    public static <T> java.util.List<T> listOf(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
