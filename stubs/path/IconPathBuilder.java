// Stands for androidx.compose.ui.graphics.vector.PathBuilder under an invented name: the same stand-in as paths.VectorPathBuilder.
package path;

public class IconPathBuilder extends paths.VectorPathBuilder {
    public IconPathBuilder(int capacity) {
        super(capacity);
    }
}
