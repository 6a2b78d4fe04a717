// Stands for androidx.compose.ui.graphics.vector.VectorKt (DefaultFillType = PathFillType.NonZero, as its int).
package vector;

public final class VectorDefaults {
    private VectorDefaults() {}

    public static final int fillType = 0;
}
