/*
 * Runs, as a coroutine body, a reset of organization detail state followed by an optional template
 * reload. create copies all sixteen captured values into a fresh instance bound to the given
 * continuation. invoke calls create and then runs invokeSuspend once on that copy. invokeSuspend
 * reads the state holders and hands most of them to TicketWorkshopScreen.loadTemplates.
 * invokeSuspend always returns Unit, so each run completes within the single invoke call.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body with arity 2 that clears stale organization detail and then reloads the ticket
 * workshop (TicketWorkshopScreen.loadTemplates) when input is present. Every captured value is
 * final and handed on unchanged.
 */
public final class OrganizationSaveAction extends SuspendLambda implements M5.e {

    /**
     * If this or organizationCode is non-null while organization is still null, invokeSuspend
     * performs the reset.
     */
    public final Long organizationId;

    public final String organizationCode;

    public final OrganizationEntity organization;

    /**
     * Cleared to null by the reset and also passed to loadTemplates, so after a reset that call
     * receives it already null.
     */
    public final v0.V_2 detailState;

    public final v0.V_2 statusState;

    public final v0.V_2 loadedState;

    public final v0.V_2 editingState;

    public final v0.V_2 inputState;

    /**
     * This captured scope is the one handed to loadTemplates. The scope passed to invoke is only
     * cast and is not stored in the copy.
     */
    public final kotlinx.coroutines.CoroutineScope scope;

    public final v0.V_2 valuesState;

    public final v0.V_2 errorsState;

    public final M131Application application;

    public final String mode;

    public final v0.V_2 progressState;

    public final v0.V_2 messageState;

    public final v0.V_2 resultState;

    public OrganizationSaveAction(Long organizationId, String organizationCode, OrganizationEntity organization, v0.V_2 detailState, v0.V_2 statusState, v0.V_2 loadedState, v0.V_2 editingState, v0.V_2 inputState, kotlinx.coroutines.CoroutineScope scope, v0.V_2 valuesState, v0.V_2 errorsState, M131Application application, String mode, v0.V_2 progressState, v0.V_2 messageState, v0.V_2 resultState, Continuation completion) {
        super(2, completion);
        this.organizationId = organizationId;
        this.organizationCode = organizationCode;
        this.organization = organization;
        this.detailState = detailState;
        this.statusState = statusState;
        this.loadedState = loadedState;
        this.editingState = editingState;
        this.inputState = inputState;
        this.scope = scope;
        this.valuesState = valuesState;
        this.errorsState = errorsState;
        this.application = application;
        this.mode = mode;
        this.progressState = progressState;
        this.messageState = messageState;
        this.resultState = resultState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // value is ignored, so the copy keeps every captured field and differs from this instance
        // only in its completion.
        OrganizationSaveAction organizationSaveAction = new OrganizationSaveAction(this.organizationId, this.organizationCode, this.organization, this.detailState, this.statusState, this.loadedState, this.editingState, this.inputState, this.scope, this.valuesState, this.errorsState, this.application, this.mode, this.progressState, this.messageState, this.resultState, completion);
        return organizationSaveAction;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        // A first argument that is not a CoroutineScope, or a second that is not a Continuation,
        // throws ClassCastException before any state changes.
        OrganizationSaveAction action = (OrganizationSaveAction) create((kotlinx.coroutines.CoroutineScope) value, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        // Example: organizationId 42 with organization null sets detail and status to null and the
        // loaded and editing flags to false. With a loaded organization, or with both id and code
        // null, nothing is cleared.
        if ((this.organizationId != null || this.organizationCode != null) && this.organization == null) {
            int flags = OrganizationEditor.editorFlags;
            this.detailState.setValue(null);
            this.statusState.setValue(null);
            TicketWorkshopScreen.setFlag(this.loadedState, false);
            this.editingState.setValue(false);
        }
        int currentFlags = OrganizationEditor.editorFlags;
        // A null input state skips the reload entirely, and the body still returns Unit.
        if (this.inputState.getValue() != null) {
            // Runs after the reset, so state cleared above is already cleared when loadTemplates
            // receives it. statusState, loadedState and editingState are not passed on.
            TicketWorkshopScreen.loadTemplates(this.organization, this.scope, this.valuesState, this.errorsState, this.application, this.mode, this.progressState, this.detailState, this.messageState, this.resultState, null);
        }
        return Unit.INSTANCE;
    }
}
