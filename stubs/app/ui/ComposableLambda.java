// Stand-in: app.ui.ComposableLambda is androidx.compose.runtime.internal.ComposableLambdaImpl (made as D0.i with block, tracked, key); a class, not a typealias, so the Java label tables can name it.
package app.ui;

/** A composable lambda made with (block, tracked, key), run by a real ComposableLambdaImpl (see D0.i). */
public class ComposableLambda extends D0.i {
    public ComposableLambda(Object block, boolean tracked, int key) {
        super(block, tracked, key);
    }
}
