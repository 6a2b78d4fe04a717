/*
 * Clears an organization screen's load state and starts it again. a() sets the loading and error
 * holders to null and drops the saved state kept under organizationId in the SaveableStateHolder.
 * It then calls ReservationManagementScreen.startSegmentEvent with the entity, job launcher,
 * scope, form holders, application, token and a literal false. The variant field picks a switch
 * branch, but both branches run the same steps in the same order, so every variant gives the same
 * result.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;

public final class OrganizationSubmitAction implements M5.a_2 {

    /**
     * Passed as the last constructor argument but assigned first; no value changes what a() does.
     */
    public final int variant;
    /**
     * Its saved entries are keyed by string; a() removes the entry keyed by organizationId, so
     * that content starts without its earlier saved state the next time it is shown.
     */
    public final androidx.compose.runtime.saveable.SaveableStateHolder navigator;
    public final String organizationId;
    /**
     * Both this holder and errorState are only ever set to null, at the start of a().
     */
    public final v0.V_2 loadingState;
    public final v0.V_2 errorState;
    public final OrganizationEntity entity;
    public final PublicGalleryJobLauncher jobLauncher;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 formState;
    public final v0.V_2 nameState;
    public final v0.V_2 emailState;
    public final v0.V_2 phoneState;
    public final v0.V_2 addressState;
    public final v0.V_2 statusState;
    public final M131Application application;
    public final v0.V_2 validState;
    public final v0.V_2 busyState;
    public final String token;
    public final v0.V_2 dialogState;

    public OrganizationSubmitAction(androidx.compose.runtime.saveable.SaveableStateHolder navigator, String organizationId, v0.V_2 loading, v0.V_2 error, OrganizationEntity entity, PublicGalleryJobLauncher jobLauncher, kotlinx.coroutines.CoroutineScope scope, v0.V_2 form, v0.V_2 name, v0.V_2 email, v0.V_2 phone, v0.V_2 address, v0.V_2 status, M131Application application, v0.V_2 valid, v0.V_2 busy, String token, v0.V_2 dialog, int variant) {
        this.variant = variant;
        this.navigator = navigator;
        this.organizationId = organizationId;
        this.loadingState = loading;
        this.errorState = error;
        this.entity = entity;
        this.jobLauncher = jobLauncher;
        this.scope = scope;
        this.formState = form;
        this.nameState = name;
        this.emailState = email;
        this.phoneState = phone;
        this.addressState = address;
        this.statusState = status;
        this.application = application;
        this.validState = valid;
        this.busyState = busy;
        this.token = token;
        this.dialogState = dialog;
    }

    @Override
    public final Object a() {
        kotlin.Unit unit = y5.p_2.a;
        int ZERO = ReservationManagementScreen.ZERO;
        String ref = organizationId;
        androidx.compose.runtime.saveable.SaveableStateHolder nav = navigator;
        v0.V_2 errorState = this.errorState;
        v0.V_2 refState2 = loadingState;
        switch (variant) {
            case 0:
                // Clearing both holders before the restart means neither keeps the previous
                // attempt's value once startSegmentEvent begins.
                refState2.setValue(null);
                errorState.setValue(null);
                nav.removeState(ref);
                OrganizationEntity entity = this.entity;
                v0.V_2 formState = this.formState;
                v0.V_2 nameState = this.nameState;
                v0.V_2 emailState = this.emailState;
                v0.V_2 phoneState = this.phoneState;
                // Apart from loadingState, errorState, navigator and organizationId, every field
                // is passed on here as is.
                ReservationManagementScreen.startSegmentEvent(entity, jobLauncher, scope, formState, nameState, emailState, phoneState, addressState, statusState, application, validState, busyState, token, dialogState, false);
                return unit;
            default:
                // Repeats case 0 step for step; keep the two branches in step when editing either,
                // or variants will start to differ.
                refState2.setValue(null);
                errorState.setValue(null);
                nav.removeState(ref);
                OrganizationEntity entity2 = this.entity;
                v0.V_2 formState2 = this.formState;
                v0.V_2 nameState2 = this.nameState;
                v0.V_2 emailState2 = this.emailState;
                v0.V_2 phoneState2 = this.phoneState;
                ReservationManagementScreen.startSegmentEvent(entity2, jobLauncher, scope, formState2, nameState2, emailState2, phoneState2, addressState, statusState, application, validState, busyState, token, dialogState, false);
                return unit;
        }
    }
}
