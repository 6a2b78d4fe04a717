package text.segments;

import V2.l_2;

import android.text.SegmentFinder;

/**
 * Adapts an l_2 to the platform SegmentFinder; every boundary query is forwarded unchanged to the
 * delegate.
 */
public final class DelegatingSegmentFinder extends SegmentFinder {
    public final l_2 delegate;

    public DelegatingSegmentFinder(l_2 delegate) {
        this.delegate = delegate;
    }

    public int nextEndBoundary(int offset) {
        return this.delegate.b(offset);
    }

    public int nextStartBoundary(int offset) {
        return this.delegate.c(offset);
    }

    public int previousEndBoundary(int offset) {
        return this.delegate.d(offset);
    }

    /**
     * Previous start maps to delegate a, not d; the letters do not follow the method order.
     */
    public int previousStartBoundary(int offset) {
        return this.delegate.a(offset);
    }
}
