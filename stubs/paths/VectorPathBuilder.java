// Stands for androidx.compose.ui.graphics.vector.PathBuilder under an invented name: the A.v0_2 stand-in under the readable member names the code calls, nodes = the live node list.
package paths;

import androidx.compose.ui.graphics.vector.PathNode;
import java.util.List;

public class VectorPathBuilder extends A.v0_2 {
    public final List<PathNode> nodes = a;

    public VectorPathBuilder(int capacity) {
        super(capacity);
    }

    public final void moveTo(float x, float y) { n(x, y); }

    public final void lineTo(float x, float y) { l(x, y); }

    public final void lineToRelative(float dx, float dy) { m(dx, dy); }

    public final void horizontalLineToRelative(float dx) { k(dx); }

    public final void verticalLineToRelative(float dy) { t(dy); }

    public final void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) { h(dx1, dy1, dx2, dy2, dx3, dy3); }

    public final void close() { e(); }
}
