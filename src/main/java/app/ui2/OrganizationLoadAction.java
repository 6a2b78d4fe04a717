/*
 * Starts loading data for one organization. When called, it marks loading as true, clears any
 * earlier error, and builds a CreateStudioTemplateAction carrying the same state holders, flags
 * and callback. It then hands that action to W5.x_2.w with the stored scope. This class writes
 * only those two initial values itself; the action receives loadingState, errorState, dataState
 * and resultState.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;

public final class OrganizationLoadAction implements M5.a_2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 dataState;
    public final v0.V_2 errorState;
    public final v0.V_2 loadingState;
    public final M5.e onComplete;
    public final v0.V_2 resultState;
    public final OrganizationEntity organization;
    public final M131Application application;
    public final boolean stateMode;

    public OrganizationLoadAction(OrganizationEntity organizationEntity, kotlinx.coroutines.CoroutineScope scope, v0.V_2 loadingState, v0.V_2 errorState, M131Application application, v0.V_2 dataState, boolean stateMode, M5.e onComplete, v0.V_2 resultState) {
        this.organization = organizationEntity;
        this.scope = scope;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.application = application;
        this.dataState = dataState;
        this.stateMode = stateMode;
        this.onComplete = onComplete;
        this.resultState = resultState;
    }

    @Override
    public final Object a() {
        OrganizationEntity organizationEntity = this.organization;
        // With no organization nothing is changed, and the call just returns Unit, leaving the
        // loading and error states as they were.
        if (organizationEntity != null) {
            this.loadingState.setValue(Boolean.TRUE);
            this.errorState.setValue(null);
            kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;
            CreateStudioTemplateAction action = new CreateStudioTemplateAction(this.application, organizationEntity, this.dataState, this.stateMode, this.onComplete, this.resultState, this.errorState, this.loadingState, null);
            W5.x_2.w(coroutineScope, null, null, action, 3);
        }
        return y5.p_2.a;
    }
}
