/*
 * Runs a brake calculation when a() is called. It first sets dialogState to false. It then asks
 * AiSettingsScreens.buildBrakeRequest to build a BrakeCalculationRequest from the overview,
 * errorState and the fourteen input holders. Only for a non-null request does it set busyState to
 * true, clear errorState and hand a new BrakeCalculationJob to W5.x_2.w together with the scope.
 * The job receives the same errorState and busyState holders as this action, so both work on one
 * shared state.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.BrakeCalculationRequest;
import cz.valrator.kontrola.data.FleetConsistDto;
import cz.valrator.kontrola.data.FleetOverviewDto;
import cz.valrator.kontrola.data.OrganizationEntity;

public final class BrakeCalculationAction2 implements M5.a_2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 ninthInput;
    public final v0.V_2 tenthInput;
    public final v0.V_2 eleventhInput;
    public final v0.V_2 twelfthInput;
    public final v0.V_2 thirteenthInput;
    public final v0.V_2 fourteenthInput;
    public final v0.V_2 busyState;

    public final M5.c_2 onResult;

    public final M131Application application;

    public final OrganizationEntity organization;

    public final FleetConsistDto consist;

    public final FleetOverviewDto overview;

    public final v0.V_2 dialogState;

    public final v0.V_2 errorState;

    public final v0.V_2 firstInput;

    public final v0.V_2 secondInput;

    public final v0.V_2 thirdInput;

    public final v0.V_2 fourthInput;

    public final v0.V_2 fifthInput;

    public final v0.V_2 sixthInput;

    public final v0.V_2 seventhInput;

    public final v0.V_2 eighthInput;

    /**
     * Every argument is stored as given. The parameter order differs from the field order, so a
     * caller must follow this parameter list, with the fourteen inputs in sequence between
     * errorState and busyState.
     */
    public BrakeCalculationAction2(M5.c_2 onResult, kotlinx.coroutines.CoroutineScope scope, M131Application application, FleetConsistDto consist, FleetOverviewDto overview, OrganizationEntity organization, v0.V_2 dialogState, v0.V_2 errorState, v0.V_2 firstInput, v0.V_2 secondInput, v0.V_2 thirdInput, v0.V_2 fourthInput, v0.V_2 fifthInput, v0.V_2 sixthInput, v0.V_2 seventhInput, v0.V_2 eighthInput, v0.V_2 ninthInput, v0.V_2 tenthInput, v0.V_2 eleventhInput, v0.V_2 twelfthInput, v0.V_2 thirteenthInput, v0.V_2 fourteenthInput, v0.V_2 busyState) {
        this.dialogState = dialogState;
        this.scope = scope;
        this.overview = overview;
        this.errorState = errorState;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.seventhInput = seventhInput;
        this.eighthInput = eighthInput;
        this.ninthInput = ninthInput;
        this.tenthInput = tenthInput;
        this.eleventhInput = eleventhInput;
        this.twelfthInput = twelfthInput;
        this.thirteenthInput = thirteenthInput;
        this.fourteenthInput = fourteenthInput;
        this.busyState = busyState;
        this.onResult = onResult;
        this.application = application;
        this.organization = organization;
        this.consist = consist;
    }

    @Override
    public final Object a() {
        // This runs before the request is built, so dialogState becomes false even when
        // buildBrakeRequest returns null and no job is created.
        this.dialogState.setValue(Boolean.FALSE);
        BrakeCalculationRequest buildBrakeRequest = AiSettingsScreens.buildBrakeRequest(this.overview, this.errorState, this.firstInput, this.secondInput, this.thirdInput, this.fourthInput, this.fifthInput, this.sixthInput, this.seventhInput, this.eighthInput, this.ninthInput, this.tenthInput, this.eleventhInput, this.twelfthInput, this.thirteenthInput, this.fourteenthInput);
        // On a null request nothing else is changed here, and busyState and errorState keep
        // whatever buildBrakeRequest left in them.
        if (buildBrakeRequest != null) {
            this.busyState.setValue(Boolean.TRUE);
            this.errorState.setValue(null);
            // Each call to a() that gets a non-null request creates its own BrakeCalculationJob,
            // carrying the request plus the result callback, application, organization and
            // consist.
            W5.x_2.w(this.scope, null, null, new BrakeCalculationJob(this.onResult, this.application, this.organization, this.consist, buildBrakeRequest, this.errorState, this.busyState, null), 3);
        }
        return y5.p_2.a;
    }
}
