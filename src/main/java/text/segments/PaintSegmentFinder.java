package text.segments;

import android.text.TextPaint;

import androidx.compose.ui.text.android.selection.GraphemeClusterSegmentFinder;

import n6.k_2;

/**
 * Boundaries come from the paint's measurement of the whole sequence, so next and previous consider its full
 * length.
 */
public final class PaintSegmentFinder extends GraphemeClusterSegmentFinder {
    public final TextPaint paint;
    public final CharSequence sequence;

    public PaintSegmentFinder(CharSequence sequence, TextPaint paint) {
        this.sequence = sequence;
        this.paint = paint;
    }

    /**
     * Passes the full sequence length as the end, so offsets past it are not clamped here.
     */
    @Override
    public int next(int offset) {
        return k_2.m(this.paint, this.sequence, this.sequence.length(), offset);
    }

    @Override
    public int previous(int offset) {
        return k_2.a(this.paint, this.sequence, this.sequence.length(), offset);
    }
}
