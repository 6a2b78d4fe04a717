/*
 * Finds grapheme cluster boundaries by running a JDK character BreakIterator over the text's
 * String form, and answers next and previous directly from it.
 */
package text.segments;

import androidx.compose.ui.text.android.selection.GraphemeClusterSegmentFinder;

import java.text.BreakIterator;

public final class CharacterSegmentFinder extends GraphemeClusterSegmentFinder {
    public final BreakIterator iterator;

    public CharacterSegmentFinder(CharSequence sequence) {
        BreakIterator instance = BreakIterator.getCharacterInstance();
        instance.setText(sequence.toString());
        this.iterator = instance;
    }

    @Override
    public int next(int offset) {
        // Gives the first boundary after offset, or BreakIterator.DONE when none follows.
        return this.iterator.following(offset);
    }

    @Override
    public int previous(int offset) {
        return this.iterator.preceding(offset);
    }
}
