/*
 * Runs one of several organization-screen actions when invoked with no arguments, chosen by
 * $classId, over shared Compose state holders. The five eight-argument constructors take the same
 * values in different parameter orders and differ only in the kind they fix, 0 to 4. The
 * two-argument constructor takes any kind but sets only $lineDetailState. invoke either sets those
 * states directly or hands the work to refreshTrashItems, RegularLineEditor.clearAndRun or a
 * lambda given to W5.x_2.w, passing the source, busy and message states along to each of them.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.RegularLineDetailDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ActionCallback implements Function0 {
    /**
     * Selects the branch of invoke; every value other than 0 to 3 and 22 falls to the default
     * route-editor branch, which is the one the kind-4 constructor selects.
     */
    public final int $classId;
    public final M131Application $application;
    public final MutableState $addedState;
    public final MutableState $busyState;
    public final OrganizationEntity $entity;
    /**
     * Holds a Boolean in kind 0, kind 22 and the default branch, but a RegularLineDetailDto in
     * kind 3, which casts its value; a state holding the other type there throws
     * ClassCastException.
     */
    public final MutableState $lineDetailState;
    public final MutableState $messageState;
    public final CoroutineScope $scope;
    public final MutableState $sourceState;

    public ActionCallback(CoroutineScope coroutineScope, M131Application m131Application, OrganizationEntity organizationEntity,
        MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.$classId = 2;
        this.$scope = coroutineScope;
        this.$application = m131Application;
        this.$entity = organizationEntity;
        this.$lineDetailState = mutableState;
        this.$addedState = mutableState2;
        this.$sourceState = mutableState3;
        this.$busyState = mutableState4;
        this.$messageState = mutableState5;
    }

    public ActionCallback(CoroutineScope coroutineScope, M131Application m131Application, MutableState mutableState, MutableState mutableState2,
        MutableState mutableState3, OrganizationEntity organizationEntity, MutableState mutableState4, MutableState mutableState5) {
        this.$classId = 1;
        this.$scope = coroutineScope;
        this.$application = m131Application;
        this.$lineDetailState = mutableState;
        this.$addedState = mutableState2;
        this.$sourceState = mutableState3;
        this.$entity = organizationEntity;
        this.$busyState = mutableState4;
        this.$messageState = mutableState5;
    }

    public ActionCallback(OrganizationEntity organizationEntity, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2,
        M131Application m131Application, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.$classId = 4;
        this.$entity = organizationEntity;
        this.$scope = coroutineScope;
        this.$lineDetailState = mutableState;
        this.$addedState = mutableState2;
        this.$application = m131Application;
        this.$sourceState = mutableState3;
        this.$busyState = mutableState4;
        this.$messageState = mutableState5;
    }

    public ActionCallback(OrganizationEntity organizationEntity, MutableState mutableState, M131Application m131Application, CoroutineScope coroutineScope,
        MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.$classId = 3;
        this.$entity = organizationEntity;
        this.$lineDetailState = mutableState;
        this.$application = m131Application;
        this.$scope = coroutineScope;
        this.$addedState = mutableState2;
        this.$sourceState = mutableState3;
        this.$busyState = mutableState4;
        this.$messageState = mutableState5;
    }

    public ActionCallback(MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope, MutableState mutableState3,
        M131Application m131Application, OrganizationEntity organizationEntity, MutableState mutableState4, MutableState mutableState5) {
        this.$classId = 0;
        this.$lineDetailState = mutableState;
        this.$addedState = mutableState2;
        this.$scope = coroutineScope;
        this.$sourceState = mutableState3;
        this.$application = m131Application;
        this.$entity = organizationEntity;
        this.$busyState = mutableState4;
        this.$messageState = mutableState5;
    }

    /** Kind 22 (VehicleDetailItem's button): closes the item's actions, the one state it is given. */
    public ActionCallback(int classId, MutableState mutableState) {
        // Every other field is left null, so a kind passed here must read only $lineDetailState; a
        // branch that dereferences any other field would throw NullPointerException.
        this.$classId = classId;
        this.$lineDetailState = mutableState;
        this.$application = null;
        this.$addedState = null;
        this.$busyState = null;
        this.$entity = null;
        this.$messageState = null;
        this.$scope = null;
        this.$sourceState = null;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit;
        // Same object as $scope; kind 2 and the default branch pass this local to W5.x_2.w, while
        // kind 1 reads the field again into its own local.
        CoroutineScope coroutineScope = this.$scope;
        unit = Unit.INSTANCE;
        switch (this.$classId) {
            case 0:
                // Kind 0 closes the detail and drops the added value first, then passes scope,
                // application, entity and the source, busy and message states to
                // refreshTrashItems.
                this.$lineDetailState.setValue(Boolean.FALSE);
                this.$addedState.setValue(null);
                RefreshTrashItemsKt.refreshTrashItems(this.$scope, this.$application, this.$entity, this.$sourceState, this.$busyState, this.$messageState);
                return unit;
            case 1:
                CoroutineScope coroutineScope3 = this.$scope;
                // Each call of the lambda builds a new EmptyTrashJob from this callback's fields
                // and runs it with the continuation it is given.
                W5.x_2.w(coroutineScope3, null, null, (kotlin.jvm.functions.Function2) (scope, continuation) -> new EmptyTrashJob(coroutineScope3, this.$application, this.$entity, this.$lineDetailState, this.$addedState, this.$sourceState, this.$busyState, this.$messageState).run((kotlin.coroutines.Continuation) continuation), 3);
                return unit;
            case 2:
                // Unlike kind 1, the scope handed on is the lambda's own first argument cast to
                // CoroutineScope, not the captured field.
                W5.x_2.w(coroutineScope, null, null, (kotlin.jvm.functions.Function2) (scope, continuation) -> CreateOrganizationSiteCoroutineKt.CreateOrganizationSiteCoroutine((CoroutineScope) scope, this.$application, this.$entity, this.$lineDetailState, this.$addedState, this.$sourceState, this.$busyState, this.$messageState, (kotlin.coroutines.Continuation) continuation), 3);
                return unit;
            case 3:
                // Kind 3 does nothing when there is no entity or no loaded line detail; both
                // checks come first, so AddTrainCoroutine never receives a null entity or detail.
                if (this.$entity != null) {
                    int defaultIndex = RegularLineEditor.DEFAULT_INDEX;
                    // The detail is read once here and captured by the lambda, so the train is
                    // added for the detail present at the click even if the state changes before
                    // the lambda runs.
                    RegularLineDetailDto regularLineDetailDto = (RegularLineDetailDto) this.$lineDetailState.getValue();
                    if (regularLineDetailDto != null) {
                        // The two message strings and the states are passed to clearAndRun
                        // unchanged; the Function1 defers building AddTrainCoroutine until
                        // clearAndRun calls it with a continuation.
                        RegularLineEditor.clearAndRun(this.$scope, this.$addedState, this.$sourceState, this.$busyState, this.$messageState, this.$lineDetailState, "Nov\u00fd spoj je p\u0159ipraven\u00fd.", "Spoj se nepoda\u0159ilo p\u0159idat.", (kotlin.jvm.functions.Function1) continuation -> new AddTrainCoroutine(this.$application, this.$entity, regularLineDetailDto).invoke((kotlin.coroutines.Continuation) continuation));
                    }
                }
                return unit;
            case 22:
                this.$lineDetailState.setValue(Boolean.FALSE);
                return unit;
            default:
                int routeEditorIndex = RouteEditorScreens.DEFAULT_INDEX;
                // The default branch sets the detail flag to TRUE and clears the added value
                // before handing off the load, and does nothing when the entity is null.
                if (this.$entity != null) {
                    this.$lineDetailState.setValue(Boolean.TRUE);
                    this.$addedState.setValue(null);
                    // LoadRouteEditorCoroutine gets null as its third argument and takes the
                    // source, busy and message states before $addedState and $lineDetailState, the
                    // reverse of the order the other branches use.
                    W5.x_2.w(coroutineScope, null, null, (kotlin.jvm.functions.Function2) (scope, continuation) -> new LoadRouteEditorCoroutine(this.$application, this.$entity, null, this.$sourceState, this.$busyState, this.$messageState, this.$addedState, this.$lineDetailState).load((kotlin.coroutines.Continuation) continuation), 3);
                }
                return unit;
        }
    }
}
