/*
 * Zero-argument action with two behaviours, set by which constructor built it. Kind 0 clears
 * state1, then builds a ManagedEventCreateRequest from state2 to state20. It also builds an
 * EventWizardCrewRequest from the EventWizardDraftSeed, states 21 to 28 and the extra state kept
 * in application, and hands both requests with the current image Uri to the three-argument
 * navigator callback. Kind 1 packs the application, organization and every state into an
 * OrganizationProfileSaver, and passes a lambda calling its save to W5.x_2.w with the stored
 * coroutine scope. Both kinds return Unit.
 */
package app.ui2;

import android.net.Uri;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.EventWizardCrewRequest;
import cz.valrator.kontrola.data.ManagedEventCreateRequest;
import cz.valrator.kontrola.data.OrganizationEntity;

public final class EventWizardSubmit implements M5.a_2 {
    /**
     * Only 0 or 1 is ever stored, and a() treats every value other than 0 as kind 1.
     */
    public final int kind;
    /**
     * Holds an M131Application in kind 1 but the thirtieth state object in kind 0, so each cast in
     * a() must follow the kind.
     */
    public final Object application;
    public final v0.V_2 imageUri$delegate;
    /**
     * An M5.f_2 callback for kind 0 and a CoroutineScope for kind 1.
     */
    public final Object navigator;
    /**
     * An EventWizardDraftSeed in kind 0 and an OrganizationEntity in kind 1.
     */
    public final Object organization;
    public final v0.V_2 state1;
    public final v0.V_2 state10;
    public final v0.V_2 state11;
    public final v0.V_2 state12;
    public final v0.V_2 state13;
    public final v0.V_2 state14;
    public final v0.V_2 state15;
    public final v0.V_2 state16;
    public final v0.V_2 state17;
    public final v0.V_2 state18;
    public final v0.V_2 state19;
    public final v0.V_2 state2;
    public final v0.V_2 state20;
    public final v0.V_2 state21;
    public final v0.V_2 state22;
    public final v0.V_2 state23;
    public final v0.V_2 state24;
    public final v0.V_2 state25;
    public final v0.V_2 state26;
    public final v0.V_2 state27;
    public final v0.V_2 state28;
    public final v0.V_2 state3;
    public final v0.V_2 state4;
    public final v0.V_2 state5;
    public final v0.V_2 state6;
    public final v0.V_2 state7;
    public final v0.V_2 state8;
    public final v0.V_2 state9;

    /**
     * Kind 0 constructor. mutableState21 becomes imageUri$delegate, and the later states shift
     * down by one, so mutableState22 lands in state21, mutableState29 in state28 and
     * mutableState30 in application.
     */
    public EventWizardSubmit(M5.f_2 function3, v0.V_2 mutableState, v0.V_2 mutableState2, v0.V_2 mutableState3, v0.V_2 mutableState4, v0.V_2 mutableState5, v0.V_2 mutableState6, v0.V_2 mutableState7, v0.V_2 mutableState8, v0.V_2 mutableState9, v0.V_2 mutableState10, v0.V_2 mutableState11, v0.V_2 mutableState12, v0.V_2 mutableState13, v0.V_2 mutableState14, v0.V_2 mutableState15, v0.V_2 mutableState16, v0.V_2 mutableState17, v0.V_2 mutableState18, v0.V_2 mutableState19, v0.V_2 mutableState20, v0.V_2 mutableState21, EventWizardDraftSeed eventWizardDraftSeed, v0.V_2 mutableState22, v0.V_2 mutableState23, v0.V_2 mutableState24, v0.V_2 mutableState25, v0.V_2 mutableState26, v0.V_2 mutableState27, v0.V_2 mutableState28, v0.V_2 mutableState29, v0.V_2 mutableState30) {
        this.kind = 0;
        this.navigator = function3;
        this.state1 = mutableState;
        this.state2 = mutableState2;
        this.state3 = mutableState3;
        this.state4 = mutableState4;
        this.state5 = mutableState5;
        this.state6 = mutableState6;
        this.state7 = mutableState7;
        this.state8 = mutableState8;
        this.state9 = mutableState9;
        this.state10 = mutableState10;
        this.state11 = mutableState11;
        this.state12 = mutableState12;
        this.state13 = mutableState13;
        this.state14 = mutableState14;
        this.state15 = mutableState15;
        this.state16 = mutableState16;
        this.state17 = mutableState17;
        this.state18 = mutableState18;
        this.state19 = mutableState19;
        this.state20 = mutableState20;
        this.imageUri$delegate = mutableState21;
        this.organization = eventWizardDraftSeed;
        this.state21 = mutableState22;
        this.state22 = mutableState23;
        this.state23 = mutableState24;
        this.state24 = mutableState25;
        this.state25 = mutableState26;
        this.state26 = mutableState27;
        this.state27 = mutableState28;
        this.state28 = mutableState29;
        this.application = mutableState30;
    }

    /**
     * Kind 1 constructor. States 1 to 29 map to the same fields as in the kind-0 constructor, but
     * there is no thirtieth state. The application and organization take their own fields, and the
     * CoroutineScope is kept in navigator.
     */
    public EventWizardSubmit(kotlinx.coroutines.CoroutineScope coroutineScope, M131Application m131Application, OrganizationEntity organizationEntity, v0.V_2 mutableState, v0.V_2 mutableState2, v0.V_2 mutableState3, v0.V_2 mutableState4, v0.V_2 mutableState5, v0.V_2 mutableState6, v0.V_2 mutableState7, v0.V_2 mutableState8, v0.V_2 mutableState9, v0.V_2 mutableState10, v0.V_2 mutableState11, v0.V_2 mutableState12, v0.V_2 mutableState13, v0.V_2 mutableState14, v0.V_2 mutableState15, v0.V_2 mutableState16, v0.V_2 mutableState17, v0.V_2 mutableState18, v0.V_2 mutableState19, v0.V_2 mutableState20, v0.V_2 mutableState21, v0.V_2 mutableState22, v0.V_2 mutableState23, v0.V_2 mutableState24, v0.V_2 mutableState25, v0.V_2 mutableState26, v0.V_2 mutableState27, v0.V_2 mutableState28, v0.V_2 mutableState29) {
        this.kind = 1;
        this.navigator = coroutineScope;
        this.state1 = mutableState;
        this.state2 = mutableState2;
        this.state3 = mutableState3;
        this.state4 = mutableState4;
        this.state5 = mutableState5;
        this.state6 = mutableState6;
        this.state7 = mutableState7;
        this.state8 = mutableState8;
        this.state9 = mutableState9;
        this.state10 = mutableState10;
        this.state11 = mutableState11;
        this.state12 = mutableState12;
        this.state13 = mutableState13;
        this.state14 = mutableState14;
        this.state15 = mutableState15;
        this.state16 = mutableState16;
        this.state17 = mutableState17;
        this.state18 = mutableState18;
        this.state19 = mutableState19;
        this.state20 = mutableState20;
        this.imageUri$delegate = mutableState21;
        this.state21 = mutableState22;
        this.state22 = mutableState23;
        this.state23 = mutableState24;
        this.state24 = mutableState25;
        this.state25 = mutableState26;
        this.state26 = mutableState27;
        this.state27 = mutableState28;
        this.application = m131Application;
        this.organization = organizationEntity;
        this.state28 = mutableState29;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // state1 is set to null before anything else in kind 0, so it is already null when
                // the navigator callback is invoked.
                this.state1.setValue(null);
                // The nineteen state objects state2 to state20 are passed in field order and must
                // line up with buildCreateRequest's parameters.
                ManagedEventCreateRequest request = FareComposables.buildCreateRequest(this.state2, this.state3, this.state4, this.state5, this.state6, this.state7, this.state8, this.state9, this.state10, this.state11, this.state12, this.state13, this.state14, this.state15, this.state16, this.state17, this.state18, this.state19, this.state20);
                Uri uri = (Uri) this.imageUri$delegate.getValue();
                // The crew request takes the draft seed, states 21 to 28 and the state held in
                // application, cast back to v0.V_2. That cast only holds for instances built by
                // the kind-0 constructor.
                EventWizardCrewRequest crewRequest = FareComposables.buildCrewRequest((EventWizardDraftSeed) this.organization, this.state21, this.state22, this.state23, this.state24, this.state25, this.state26, this.state27, this.state28, (v0.V_2) this.application);
                ((M5.f_2) this.navigator).e(request, uri, crewRequest);
                return y5.p_2.a;
            default:
                // The saver receives all twenty-nine state objects in field order, with
                // imageUri$delegate between state20 and state21, plus the application and
                // organization.
                OrganizationProfileSaver organizationProfileSaver = new OrganizationProfileSaver((M131Application) this.application, (OrganizationEntity) this.organization, this.state1, this.state2, this.state3, this.state4, this.state5, this.state6, this.state7, this.state8, this.state9, this.state10, this.state11, this.state12, this.state13, this.state14, this.state15, this.state16, this.state17, this.state18, this.state19, this.state20, this.imageUri$delegate, this.state21, this.state22, this.state23, this.state24, this.state25, this.state26, this.state27, this.state28);
                // The lambda ignores its first argument and passes its second, cast to a
                // Continuation, to organizationProfileSaver.save. The scope, two nulls, the lambda
                // and 3 are the arguments given to W5.x_2.w.
                W5.x_2.w((kotlinx.coroutines.CoroutineScope) this.navigator, null, null, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> organizationProfileSaver.save((kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation), 3);
                return y5.p_2.a;
        }
    }
}
