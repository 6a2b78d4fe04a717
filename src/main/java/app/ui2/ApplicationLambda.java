/*
 * Holds the arguments of one application row and, when Compose re-runs this restartable group,
 * calls PreviewMapper.applicationRow again with them, the current composer and the stored flags
 * with the force bit added.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import cz.valrator.kontrola.M131Application;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ApplicationLambda implements Function2 {
    public final M131Application application;
    public final String label;
    public final long value;
    public final Function0 action;
    /**
     * Flags from the original call; invoke uses these, not the flags it is handed.
     */
    public final int changedFlags;

    public ApplicationLambda(M131Application m131Application, String str, long j, Function0 function0, int i) {
        this.application = m131Application;
        this.label = str;
        this.value = j;
        this.action = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        M131Application m131Application = this.application;
        String str = this.label;
        long j = this.value;
        // ORing in 1 sets the lowest bit, the force bit, so applicationRow runs again instead of
        // skipping. For example, stored flags of 4 become 5 before updateChangedFlags processes
        // them.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PreviewMapper.applicationRow(m131Application, str, j, this.action, composer, changed);
        return Unit.INSTANCE;
    }
}
