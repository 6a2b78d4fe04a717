// Stands for androidx.compose.ui.graphics.vector.VectorKt (DefaultFillType = PathFillType.NonZero, as its int;
// a = the default tint, Color.Black packed).
package vector;

public final class ImageVectorDefaults {
    private ImageVectorDefaults() {}

    public static final int fillType = 0;
    public static final int defaultFillType = 0;
    public static final long a = graphics.BorderHelper.defaultColor;
}
