// Stands for androidx.compose.ui.graphics.vector.VectorKt (a = DefaultFillType, PathFillType.NonZero as its int).
package U0;

public final class G_2 {
    private G_2() {}

    public static final int a = 0;
}
