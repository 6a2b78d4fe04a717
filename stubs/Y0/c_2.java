// Stands for androidx.compose.ui.text.android.selection.GraphemeClusterSegmentFinder (R8-minified name): g = next, h = previous.
package Y0;

import androidx.compose.ui.text.android.selection.GraphemeClusterSegmentFinder;

public abstract class c_2 extends GraphemeClusterSegmentFinder {
    /** The next grapheme boundary after offset. */
    public abstract int g(int offset);

    /** The previous grapheme boundary before offset. */
    public abstract int h(int offset);

    @Override
    public int next(int offset) {
        return g(offset);
    }

    @Override
    public int previous(int offset) {
        return h(offset);
    }
}
