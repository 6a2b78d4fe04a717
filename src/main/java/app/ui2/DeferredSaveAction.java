/*
 * Defers a call to MainScreenContent2.setMessageRoute until a() runs, passing the captured scope,
 * state, application and message state plus a trailing null. classId comes from the constructor,
 * but every branch makes the same call. Any id, including values outside 0 to 2, therefore behaves
 * identically.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.M131Application;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class DeferredSaveAction implements M5.a_2 {
    // Selects which of the merged bodies runs.
    public final int classId;
    public final CoroutineScope $scope;
    public final MutableState $state;
    public final M131Application $application;
    public final MutableState $messageState;

    /**
     * The four captured values are reused unchanged on each call to a(), so calling it twice calls
     * setMessageRoute twice with the same state holders.
     */
    public DeferredSaveAction(CoroutineScope coroutineScope, MutableState mutableState, M131Application m131Application, MutableState mutableState2, int i) {
        this.classId = i;
        this.$scope = coroutineScope;
        this.$state = mutableState;
        this.$application = m131Application;
        this.$messageState = mutableState2;
    }

    @Override
    public final Object a() {
        switch (this.classId) {
            case 0:
                MainScreenContent2.setMessageRoute(this.$scope, this.$state, this.$application, this.$messageState, null);
                return Unit.INSTANCE;
            case 1:
                MainScreenContent2.setMessageRoute(this.$scope, this.$state, this.$application, this.$messageState, null);
                return Unit.INSTANCE;
            default:
                MainScreenContent2.setMessageRoute(this.$scope, this.$state, this.$application, this.$messageState, null);
                return Unit.INSTANCE;
        }
    }
}
