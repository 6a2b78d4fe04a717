// Stand-in: collections.CollectionUtils is kotlin.collections.CollectionsKt__IterablesKt under an invented name.
// Kept for Kotlin callers: collectionSizeOrDefault is @PublishedApi internal in kotlin-stdlib, callable from Java only.
package collections;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
