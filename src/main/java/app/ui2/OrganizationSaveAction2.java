/*
 * Starts one background save for an organization when a() runs. Kind 0 starts a
 * RevisionRestoreAction and any other kind a PublishSiteAction. Both first cancel the job held in
 * saveState. They then pass the new action and the scope to W5.x_2.w and store the result back in
 * saveState. Both actions receive the same callback, application, organization and state holders,
 * so the two kinds differ only in which action runs.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrganizationSaveAction2 implements M5.a_2 {
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 saveState;
    public final Function1 onSaved;
    public final v0.V_2 stateP;
    public final v0.V_2 stateQ;
    public final v0.V_2 stateR;
    /**
     * stateS and stateY have type v0.a0_2, unlike the other state fields. They come last in the
     * constructor but are passed in the middle when the actions are built.
     */
    public final v0.a0_2 stateS;
    public final v0.V_2 stateT;
    public final v0.V_2 stateU;
    public final M131Application application;
    public final OrganizationEntity organization;
    public final v0.V_2 stateX;
    public final v0.a0_2 stateY;
    public final v0.V_2 stateZ;
    public final v0.V_2 stateA0;
    public final v0.V_2 stateB0;
    public final v0.V_2 stateC0;

    /**
     * Arguments come in a different order from the field declarations. saveState comes before the
     * other V_2 holders, and the two a0_2 holders come last.
     */
    public OrganizationSaveAction2(int kind, Function1 onSaved, kotlinx.coroutines.CoroutineScope scope, M131Application application, OrganizationEntity organization, v0.V_2 saveState, v0.V_2 stateP, v0.V_2 stateQ, v0.V_2 stateR, v0.V_2 stateT, v0.V_2 stateU, v0.V_2 stateX, v0.V_2 stateZ, v0.V_2 stateA0, v0.V_2 stateB0, v0.V_2 stateC0, v0.a0_2 stateS, v0.a0_2 stateY) {
        this.kind = kind;
        this.scope = scope;
        this.saveState = saveState;
        this.onSaved = onSaved;
        this.stateP = stateP;
        this.stateQ = stateQ;
        this.stateR = stateR;
        this.stateS = stateS;
        this.stateT = stateT;
        this.stateU = stateU;
        this.application = application;
        this.organization = organization;
        this.stateX = stateX;
        this.stateY = stateY;
        this.stateZ = stateZ;
        this.stateA0 = stateA0;
        this.stateB0 = stateB0;
        this.stateC0 = stateC0;
    }

    @Override
    public final Object a() {
        // Only kind 0 selects the restore action. Any other value, including negative ones, takes
        // the publish branch.
        switch (kind) {
            case 0: {
                // Cancel the job still running before launching a new one.
                kotlinx.coroutines.Job current = (kotlinx.coroutines.Job) this.saveState.getValue();
                if (current != null) {
                    current.cancel(null);
                }

                // The action receives every field except kind, scope and saveState, so it cannot
                // change which job is tracked.
                RevisionRestoreAction restoreAction = new RevisionRestoreAction(
                        this.onSaved,
                        this.stateP,
                        this.stateQ,
                        this.stateR,
                        this.stateS,
                        this.stateT,
                        this.stateU,
                        this.application,
                        this.organization,
                        this.stateX,
                        this.stateY,
                        this.stateZ,
                        this.stateA0,
                        this.stateB0,
                        this.stateC0
                );

                // The stored value is read back and cast to a Job on the next call, so whatever w
                // returns must be a Job or null. The cast would throw otherwise.
                this.saveState.setValue(W5.x_2.w(this.scope, null, null, restoreAction, 3));

                break;
            }
            // A job started by either kind sits in the same saveState. When both kinds share that
            // holder, a publish cancels a pending restore and the reverse.
            default: {
                kotlinx.coroutines.Job current = (kotlinx.coroutines.Job) this.saveState.getValue();
                if (current != null) {
                    current.cancel(null);
                }

                PublishSiteAction publishAction = new PublishSiteAction(
                        this.onSaved,
                        this.stateP,
                        this.stateQ,
                        this.stateR,
                        this.stateS,
                        this.stateT,
                        this.stateU,
                        this.application,
                        this.organization,
                        this.stateX,
                        this.stateY,
                        this.stateZ,
                        this.stateA0,
                        this.stateB0,
                        this.stateC0
                );

                // Replacing the value means only the most recent job is tracked. Earlier ones that
                // were already cancelled are dropped.
                this.saveState.setValue(W5.x_2.w(this.scope, null, null, publishAction, 3));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
