// Stands for androidx.compose.ui.unit.ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight), the packed
// long of a Constraints, under an invented name. (The code's caller is Compose text's finalConstraints, which uses
// Constraints.fitPrioritizingWidth; that differs only for sizes beyond Constraints' bit limits, where it fits
// instead of throwing.)
package app.moderation.internal;

public final class BitPacker {
    private BitPacker() {
    }

    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return androidx.compose.ui.unit.ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }
}
