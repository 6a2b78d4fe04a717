/*
 * Replays a call to SeatLayoutScreens.SuperuserNotice with the stored content when invoked as a
 * Kotlin Function2. invoke does not branch on kind, so every instance makes the same call, with
 * v0.b_2.D given 1.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultSelectorLambda implements Function2 {
    public final int kind;
    public final M5.a_2 content;

    public ResultSelectorLambda(int i, int i2, M5.a_2 actionCallback) {
        this.kind = i2;
        this.content = actionCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        int D = v0.b_2.D(1);
        SeatLayoutScreens.SuperuserNotice(this.content, (v0.n_2) obj, D);
        return Unit.INSTANCE;
    }
}
