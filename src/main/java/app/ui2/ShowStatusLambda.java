package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowStatusLambda implements Function2 {
    public final boolean loggedIn;
    public final String label;
    public final long stamp;

    /**
     * The flags argument is accepted but never stored or read.
     */
    public ShowStatusLambda(int flags, String str, long j, boolean z) {
        this.loggedIn = z;
        this.label = str;
        this.stamp = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Fixed flags of 7 are passed, not a value derived from the constructor's flags argument.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        Composer composer2 = composer;
        AiSettingsScreens.renderLoginStatus(this.loggedIn, this.label, this.stamp, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
