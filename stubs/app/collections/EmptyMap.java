// Stand-in: app.collections.EmptyMap is kotlin.collections.EmptyMap under an invented name; INSTANCE is its instance.
package app.collections;

@SuppressWarnings("rawtypes")
public final class EmptyMap {
    public static final java.util.Map INSTANCE = kotlin.collections.MapsKt.emptyMap();

    private EmptyMap() {
    }
}
