package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowStatusLambda implements Function2 {
    public final boolean loggedIn;
    public final String label;
    public final long stamp;
    private final int changedFlags;

    /**
     * The flags argument is stored and passed on when the status view recomposes.
     */
    public ShowStatusLambda(int flags, String str, long j, boolean z) {
        this.changedFlags = flags;
        this.loggedIn = z;
        this.label = str;
        this.stamp = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The constructor's flags argument is passed on with the force bit set.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Composer composer2 = composer;
        AiSettingsScreens.renderLoginStatus(this.loggedIn, this.label, this.stamp, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
