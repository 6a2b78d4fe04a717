/*
 * Wraps one of two fare-workshop actions on a mileage revision as a no-argument callback. classId
 * 0 builds a "publish_mileage_revision" request that carries the revision id and its edit version.
 * Any other value builds a "clone_mileage_revision" request that carries only the id. Both paths
 * pass the request to launchFareWorkshopAction, together with the captured scope, the two
 * MutableState fields, the application, the source string and the pending-action state.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.FareWorkshopActionRequest;
import cz.valrator.kontrola.data.MileageFareRevisionDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class MileageRevisionAction implements Function0 {
    public final int classId;
    public final MileageFareRevisionDto revision;
    public final CoroutineScope scope;
    public final MutableState onSuccess;
    public final MutableState onFailure;
    public final M131Application application;
    public final String source;
    public final MutableState pendingAction;

    /**
     * The last argument, i, selects which action invoke sends. The other arguments are stored
     * unchanged and are shared by both actions.
     */
    public MileageRevisionAction(MileageFareRevisionDto mileageFareRevisionDto, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, M131Application m131Application, String str, MutableState mutableState3, int i) {
        this.classId = i;
        this.revision = mileageFareRevisionDto;
        this.scope = coroutineScope;
        this.onSuccess = mutableState;
        this.onFailure = mutableState2;
        this.application = m131Application;
        this.source = str;
        this.pendingAction = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                // The mask argument marks which constructor arguments keep their default values.
                FareWorkshopActionRequest requestBefore = new FareWorkshopActionRequest("publish_mileage_revision", null, null, null, this.revision.getId(), null, null, null, null, null, Long.valueOf(this.revision.getEditVersion()), null, null, null, null, null, null);
                FareComposables.launchFareWorkshopAction(this.scope, this.onSuccess, this.onFailure, this.application, this.source, this.pendingAction, requestBefore);
                return Unit.INSTANCE;
            }
            // Every nonzero classId lands here, so any value other than 0 clones the revision
            // rather than publishing it.
            default: {
                FareWorkshopActionRequest requestBefore2 = new FareWorkshopActionRequest("clone_mileage_revision", null, null, null, this.revision.getId(), null, null, null, null, null, null, null, null, null, null, null, null);
                FareComposables.launchFareWorkshopAction(this.scope, this.onSuccess, this.onFailure, this.application, this.source, this.pendingAction, requestBefore2);
                return Unit.INSTANCE;
            }
        }
    }
}
