// Stands for kotlin.ranges.IntRange (R8-minified name; the constructor keeps IntProgression's (first, last, step),
// d = contains). The code only builds it with step 1.
package R5;

public final class d_2 {
    private final kotlin.ranges.IntProgression range;

    public d_2(int first, int last, int step) {
        this.range = kotlin.ranges.IntProgression.Companion.fromClosedRange(first, last, step);
    }

    public boolean d(int value) {
        return range.getStep() > 0 ? value >= range.getFirst() && value <= range.getLast()
                : value <= range.getFirst() && value >= range.getLast();
    }
}
