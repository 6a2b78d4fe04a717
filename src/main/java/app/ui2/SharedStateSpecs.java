/*
 * Builds four D0.i values once, when the class is initialised. Each is built from a
 * ComposableSingletons content instance, a false flag and a distinct integer constant. They are
 * kept as static fields so every user shares the same instances.
 */
package app.ui2;

public abstract class SharedStateSpecs {
    public static final D0.i loadingSpec;
    public static final D0.i errorSpec;
    public static final D0.i refreshSpec;
    public static final D0.i selectionSpec;

    static {
        ComposableSingletons loadingContent = ComposableSingletons.loadingContent;
        loadingSpec = new D0.i(loadingContent, false, -301923744);
        ComposableSingletons errorContent = ComposableSingletons.errorContent;
        errorSpec = new D0.i(errorContent, false, -1096604137);
        ComposableSingletons refreshContent = ComposableSingletons.refreshContent;
        refreshSpec = new D0.i(refreshContent, false, -473096962);
        ComposableSingletons selectionContent = ComposableSingletons.selectionContent;
        selectionSpec = new D0.i(selectionContent, false, -814597195);
    }
}
