/*
 * Forwards the captured list, two maps, enabled flag and content to PreviewMapper.renderMapList
 * with the v0.n_2 it is invoked with. Both kinds make the same call, and the changedFlags
 * constructor argument is not stored, so the changed value passed on is always v0.b_2.D(1).
 */
package app.ui2;

import java.util.List;
import java.util.Map;

/** Composable lambda forwarding the captured list and maps to the map list composable. */
public final class MapListLambda implements M5.e {
    public final int kind;
    public final Map extras;
    public final List items;
    public final boolean enabled;
    public final M5.e content;
    public final Map labels;

    public MapListLambda(List items, Map labels, boolean enabled, M5.e content,
            Map extras, int changedFlags, int kind) {
        this.kind = kind;
        this.items = items;
        this.labels = labels;
        this.enabled = enabled;
        this.content = content;
        this.extras = extras;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0:
                // The second argument must be an Integer or the cast throws ClassCastException,
                // and a null makes getClass throw NullPointerException; its value is not used.
                v0.n_2 it = (v0.n_2) o;
                ((Integer) o2).getClass();
                int $changed = v0.b_2.D(1);
                M5.e content = this.content;
                Map extras = this.extras;
                PreviewMapper.renderMapList(items, labels, enabled, content, extras, it, $changed);
                return y5.p_2.a;
            default:
                v0.n_2 it2 = (v0.n_2) o;
                ((Integer) o2).getClass();
                int $changed2 = v0.b_2.D(1);
                M5.e content2 = this.content;
                Map extras2 = this.extras;
                PreviewMapper.renderMapList(items, labels, enabled, content2, extras2, it2, $changed2);
                return y5.p_2.a;
        }
    }
}
