// Stands for androidx.compose.ui.graphics.vector.PathBuilder under an invented name: the A.v0_2 stand-in under the readable member names the code calls, nodes = the live node list.
package paths;

import androidx.compose.ui.graphics.vector.PathNode;
import java.util.List;

public class VectorPath extends A.v0_2 {
    public final List<PathNode> nodes = a;

    /** Started with moveTo(x, y), as cz.valrator.kontrola.data.CommonUtils.createPoint starts its builder. */
    public VectorPath(float x, float y) {
        super(2);
        n(x, y);
    }

    public final void moveTo(float x, float y) { n(x, y); }

    public final void lineTo(float x, float y) { l(x, y); }

    public final void lineToRelative(float dx, float dy) { m(dx, dy); }

    public final void horizontalLineToRelative(float dx) { k(dx); }

    public final void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) { g(x1, y1, x2, y2, x3, y3); }

    public final void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) { h(dx1, dy1, dx2, dy2, dx3, dy3); }

    public final void reflectiveCurveTo(float x1, float y1, float x2, float y2) { o(x1, y1, x2, y2); }

    public final void reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) { p(dx1, dy1, dx2, dy2); }

    public final void close() { e(); }
}
