/*
 * Defers one of two fare pricing sections of FarePricingSections.INSTANCE until invoked with a
 * composer. Kind 0 gives rates and curves and kind 1 the rounding section, both using the same
 * workspace, title and item list.
 */
package app.ui2;

import java.util.List;
import kotlin.Unit;

public final class ListRenderLambda implements M5.e {

    public final int kind;

    public final FareWorkspace workspace;

    public final String title;

    public final List items;

    /**
     * Kind 0 passes this as a separate last argument, while kind 1 merges it into the int given to
     * v0.b_2.D. For example, with flags 4, kind 1 passes v0.b_2.D(5), since 4 | 1 = 5.
     */
    public final int flags;

    public ListRenderLambda(FareWorkspace workspace, String title, List items, int changed, int flags) {
        this.kind = 0;
        this.workspace = workspace;
        this.title = title;
        this.items = items;
        this.flags = flags;
    }

    /**
     * title follows items here and precedes them in the kind 0 constructor, so the parameter order
     * is what selects between the two overloads.
     */
    public ListRenderLambda(FareWorkspace workspace, List items, String title, int flags) {
        this.kind = 1;
        this.workspace = workspace;
        this.items = items;
        this.title = title;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                FarePricingSections.INSTANCE.RatesAndCurves(this.workspace, this.title, this.items, composer, v0.b_2.D(1), this.flags);
                break;
            }
            // Any kind other than 0 gives the rounding section.
            default: {
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).intValue();
                FarePricingSections.INSTANCE.RoundingSection(this.workspace, this.items, this.title, composer, v0.b_2.D(this.flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
