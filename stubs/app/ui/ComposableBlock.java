// Stand-in: app.ui.ComposableBlock is androidx.compose.runtime.internal.ComposableLambdaImpl (made as D0.i with block, tracked, key) under another invented name.
package app.ui;

/** A composable lambda made with (block, tracked, key), run by a real ComposableLambdaImpl (see D0.i). */
public class ComposableBlock extends D0.i {
    public ComposableBlock(Object block, boolean tracked, int key) {
        super(block, tracked, key);
    }
}
