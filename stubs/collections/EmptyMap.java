// Stand-in: collections.EmptyMap is kotlin.collections.EmptyMap under an invented name; INSTANCE is its instance.
package collections;

@SuppressWarnings("rawtypes")
public final class EmptyMap {
    public static final java.util.Map INSTANCE = kotlin.collections.MapsKt.emptyMap();

    private EmptyMap() {
    }
}
