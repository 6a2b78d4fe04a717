/*
 * Runs one of two actions, fixed by the constructor used. Mode 0 records the chosen user's id in
 * stateA and clears stateB and stateC. It then builds a SetModeratorPermissionJob from the
 * application, user, enable flag, scope and states, and hands the job to W5.x_2.w with the scope.
 * Mode 1 does nothing while RecurringScheduleComponents.readFlag(stateA) is true. Otherwise it
 * resets the form through RecurringScheduleComponents.resetFormState when enable is true, or calls
 * the fallback callback when enable is false. The Object-typed fields are cast in invoke, and
 * those casts match only because each constructor sets its own mode.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.GalleryModeratorUserDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ModeratorUserAction implements Function0 {

    // Coroutine scope in mode 0, a form state in mode 1
    public final Object scopeOrState;

    // Application in mode 0, a form state in mode 1
    public final Object applicationOrState;

    /**
     * In mode 0 it is passed to the job; in mode 1 it chooses between resetting the form and
     * calling the callback.
     */
    public final boolean enable;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;
    public final MutableState stateE;
    public final MutableState stateF;
    public final MutableState stateG;

    // Moderator user in mode 0, fallback callback in mode 1
    public final Object userOrCallback;
    public final int mode;

    /**
     * Fixes mode 0; the seven states are stored as stateA to stateG.
     */
    public ModeratorUserAction(CoroutineScope coroutineScope, M131Application m131Application, GalleryModeratorUserDto galleryModeratorUserDto, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, boolean z) {
        this.mode = 0;
        this.scopeOrState = coroutineScope;
        this.applicationOrState = m131Application;
        this.userOrCallback = galleryModeratorUserDto;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
        this.stateD = mutableState4;
        this.stateE = mutableState5;
        this.stateF = mutableState6;
        this.stateG = mutableState7;
        this.enable = z;
    }

    /**
     * Fixes mode 1. The first seven states become stateA to stateG, and the eighth and ninth go
     * into scopeOrState and applicationOrState, where invoke reads them back as MutableState.
     */
    public ModeratorUserAction(Function0 function0, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, boolean z) {
        this.mode = 1;
        this.enable = z;
        this.userOrCallback = function0;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
        this.stateD = mutableState4;
        this.stateE = mutableState5;
        this.stateF = mutableState6;
        this.stateG = mutableState7;
        this.scopeOrState = mutableState8;
        this.applicationOrState = mutableState9;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object userOrCallback = this.userOrCallback;
        Object applicationOrState = this.applicationOrState;
        Object scopeOrState = this.scopeOrState;
        switch (this.mode) {
            case 0:
                GalleryModeratorUserDto galleryModeratorUserDto = (GalleryModeratorUserDto) userOrCallback;
                Long id = galleryModeratorUserDto.getId();
                MutableState mutableState = this.stateA;
                // stateA receives the id before the job is built, and the same stateA is also the
                // job's last state argument.
                mutableState.setValue(id);
                this.stateB.setValue(null);
                MutableState mutableState3 = this.stateC;
                mutableState3.setValue(null);
                M131Application application = (M131Application) applicationOrState;
                MutableState mutableState6 = this.stateF;
                MutableState mutableState7 = this.stateG;
                MutableState mutableState4 = this.stateD;
                MutableState mutableState5 = this.stateE;
                CoroutineScope coroutineScope = (CoroutineScope) scopeOrState;
                // Argument order matters here: stateD and stateE come before the scope, then
                // stateF, stateC, stateG and stateA, followed by null.
                W5.x_2.w(coroutineScope, null, null, new SetModeratorPermissionJob(application, galleryModeratorUserDto, this.enable, mutableState4, mutableState5, coroutineScope, mutableState6, mutableState3, mutableState7, mutableState, null), 3);
                return unit;
            default:
                // When the flag is true, neither branch runs and invoke just returns.
                if (!RecurringScheduleComponents.readFlag(this.stateA)) {
                    if (this.enable) {
                        RecurringScheduleComponents.resetFormState(this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, (MutableState) scopeOrState, (MutableState) applicationOrState);
                    } else {
                        ((Function0) userOrCallback).invoke();
                    }
                }
                return unit;
        }
    }
}
