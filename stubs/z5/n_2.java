// Stand-in: z5.n_2 is kotlin.collections.CollectionsKt__IterablesKt under a minified name.
package z5;

public final class n_2 {
    private n_2() {
    }

    /** collectionSizeOrDefault */
    public static int p(Iterable<?> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
