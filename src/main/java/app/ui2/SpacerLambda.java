/*
 * Calls ConversationUi.UnreadBadge with the stored index, the composer and flags from v0.b_2.D(1),
 * ignoring invoke's second argument.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerLambda implements Function2 {
    public final int index;

    public SpacerLambda(int index, int unused) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object $changed) {
        v0.n_2 v0_composer = (v0.n_2) composer;
        int v0_flags = v0.b_2.D(1);
        ConversationUi.UnreadBadge(this.index, v0_composer, v0_flags);
        return Unit.INSTANCE;
    }
}
