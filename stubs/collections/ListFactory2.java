// Stand-in: collections.ListFactory2 is kotlin.collections.CollectionsKt under an invented name.
// Kept for Kotlin callers: throwIndexOverflow is @PublishedApi internal in kotlin-stdlib, callable from Java only.
package collections;

public final class ListFactory2 {
    private ListFactory2() {
    }

    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
