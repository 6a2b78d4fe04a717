// Stand-in: app.collections.EmptyList is kotlin.collections.EmptyList under an invented name; INSTANCE is its instance.
package app.collections;

@SuppressWarnings("rawtypes")
public final class EmptyList {
    public static final java.util.List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyList() {
    }
}
