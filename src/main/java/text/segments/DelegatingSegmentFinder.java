/*
 * Adapts a Compose SegmentFinder to the platform android.text.SegmentFinder type. Each of the four
 * boundary queries is forwarded with the same offset, and the delegate's answer is returned
 * unchanged.
 */
package text.segments;



import android.text.SegmentFinder;

public final class DelegatingSegmentFinder extends SegmentFinder {
    /**
     * All boundary logic lives in this wrapped finder; the adapter keeps no other state.
     */
    public final androidx.compose.ui.text.android.selection.SegmentFinder delegate;

    public DelegatingSegmentFinder(androidx.compose.ui.text.android.selection.SegmentFinder delegate) {
        this.delegate = delegate;
    }

    public int nextEndBoundary(int offset) {
        return this.delegate.nextEndBoundary(offset);
    }

    public int nextStartBoundary(int offset) {
        return this.delegate.nextStartBoundary(offset);
    }

    public int previousEndBoundary(int offset) {
        return this.delegate.previousEndBoundary(offset);
    }

    public int previousStartBoundary(int offset) {
        return this.delegate.previousStartBoundary(offset);
    }
}
