/*
 * Forwards a line detail, train, choices, showAll flag and result callback to RegularLineEditor
 * when invoked with a v0.n_2; kind 0 calls showTrainDetail and any other kind calls trainDetails.
 * Both pass v0.b_2.D(flags | 1) as the changed value.
 */
package app.ui2;

import cz.valrator.kontrola.data.RegularLineChoicesDto;
import cz.valrator.kontrola.data.RegularLineDetailDto;
import cz.valrator.kontrola.data.RegularLineTrainDto;

/** Composable lambda for a regular line train; {@code kind} selects the composable it forwards to. */
public final class RegularLineDetailLambda implements M5.e {
    public final int kind;
    public final int flags;
    public final RegularLineChoicesDto choices;
    public final RegularLineDetailDto detail;
    public final boolean showAll;
    public final M5.e onResult;
    public final RegularLineTrainDto train;

    public RegularLineDetailLambda(RegularLineDetailDto detail, RegularLineTrainDto train,
            RegularLineChoicesDto choices, boolean showAll, M5.e onResult, int flags, int kind) {
        this.kind = kind;
        this.detail = detail;
        this.train = train;
        this.choices = choices;
        this.showAll = showAll;
        this.onResult = onResult;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0:
                // The second argument is unboxed with intValue and the result dropped; a null
                // throws NullPointerException and a non-Integer throws ClassCastException.
                v0.n_2 it = (v0.n_2) o;
                ((Integer) o2).intValue();
                // flags 4 becomes 5 here; a flags value that is already odd passes unchanged.
                int $changed = v0.b_2.D(flags | 1);
                RegularLineEditor.showTrainDetail(detail, train, choices, showAll, onResult, it,
                        $changed);
                return y5.p_2.a;
            default:
                v0.n_2 it2 = (v0.n_2) o;
                ((Integer) o2).intValue();
                int $changed2 = v0.b_2.D(flags | 1);
                RegularLineEditor.trainDetails(detail, train, choices, showAll, onResult, it2,
                        $changed2);
                return y5.p_2.a;
        }
    }
}
