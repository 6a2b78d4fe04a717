/*
 * Wraps one call to LoadOrganizationMediaKt.loadOrganizationMedia as a coroutine body over a
 * scope, the application, an organization and 29 captured states. invoke builds a fresh copy
 * through create with the given continuation and runs invokeSuspend on it, which makes the call
 * and returns y5.p_2.a. The states are handed through unchanged and in the same order at every
 * step.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;

/** Coroutine body that loads the organization into the captured states. */
public final class OrganizationLoadLambda extends E5.j_2 implements M5.e {
    public final v0.V_2 state19;
    public final v0.V_2 state17;
    public final v0.V_2 state27;
    public final v0.V_2 state5;
    public final v0.V_2 state6;
    public final v0.V_2 state23;
    public final M131Application application;
    public final v0.V_2 state18;
    public final v0.V_2 state21;
    public final OrganizationEntity organization;
    public final v0.V_2 state26;
    public final v0.V_2 state22;
    public final v0.V_2 state8;
    public final v0.V_2 state4;
    public final v0.V_2 state28;
    public final v0.V_2 state7;
    public final v0.V_2 state20;
    /**
     * state0 holds the constructor's state1 parameter; every field stateN holds parameter
     * stateN+1, so field names run one lower than parameter names.
     */
    public final v0.V_2 state0;
    public final v0.V_2 state13;
    public final v0.V_2 state3;
    public final v0.V_2 state10;
    public final v0.V_2 state11;
    public final v0.V_2 state16;
    public final v0.V_2 state12;
    public final v0.V_2 state2;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 state1;
    public final v0.V_2 state25;
    public final v0.V_2 state15;
    public final v0.V_2 state14;
    public final v0.V_2 state9;
    public final v0.V_2 state24;

    public OrganizationLoadLambda(kotlinx.coroutines.CoroutineScope scope, v0.V_2 state1, M131Application application,
                                    OrganizationEntity organization, v0.V_2 state2, v0.V_2 state3,
                                    v0.V_2 state4, v0.V_2 state5, v0.V_2 state6, v0.V_2 state7,
                                    v0.V_2 state8, v0.V_2 state9, v0.V_2 state10, v0.V_2 state11,
                                    v0.V_2 state12, v0.V_2 state13, v0.V_2 state14, v0.V_2 state15,
                                    v0.V_2 state16, v0.V_2 state17, v0.V_2 state18, v0.V_2 state19,
                                    v0.V_2 state20, v0.V_2 state21, v0.V_2 state22, v0.V_2 state23,
                                    v0.V_2 state24, v0.V_2 state25, v0.V_2 state26, v0.V_2 state27,
                                    v0.V_2 state28, v0.V_2 state29, kotlin.coroutines.Continuation d) {
        super(2, d);
        this.scope = scope;
        // The shift starts here: parameter state1 goes to field state0, and parameter state29 ends
        // in field state28.
        this.state0 = state1;
        this.application = application;
        this.organization = organization;
        this.state1 = state2;
        this.state2 = state3;
        this.state3 = state4;
        this.state4 = state5;
        this.state5 = state6;
        this.state6 = state7;
        this.state7 = state8;
        this.state8 = state9;
        this.state9 = state10;
        this.state10 = state11;
        this.state11 = state12;
        this.state12 = state13;
        this.state13 = state14;
        this.state14 = state15;
        this.state15 = state16;
        this.state16 = state17;
        this.state17 = state18;
        this.state18 = state19;
        this.state19 = state20;
        this.state20 = state21;
        this.state21 = state22;
        this.state22 = state23;
        this.state23 = state24;
        this.state24 = state25;
        this.state25 = state26;
        this.state26 = state27;
        this.state27 = state28;
        this.state28 = state29;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation d) {
        // create passes state0 in the state1 slot and each later field one slot further on, so the
        // copy gets exactly this instance's field values; the value argument is not kept.
        return new OrganizationLoadLambda(this.scope, this.state0, this.application, this.organization,
                this.state1, this.state2, this.state3, this.state4, this.state5, this.state6, this.state7,
                this.state8, this.state9, this.state10, this.state11, this.state12, this.state13,
                this.state14, this.state15, this.state16, this.state17, this.state18, this.state19,
                this.state20, this.state21, this.state22, this.state23, this.state24, this.state25,
                this.state26, this.state27, this.state28, d);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The first argument is cast to CoroutineScope and handed to create, which ignores it, so
        // the scope used later is always the captured field; the second must be a Continuation or
        // the cast throws ClassCastException.
        return ((OrganizationLoadLambda) create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation) o2)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming value goes to Y3.C0_2.c before the load call and is not used otherwise.
        Y3.C0_2.c(value);
        // The body never suspends and runs loadOrganization (loadOrganizationMedia) in one step. coroutine_suspended is
        // never returned.
        LoadOrganizationMediaKt.loadOrganizationMedia(this.scope, this.application, this.organization, this.state0,
                this.state1, this.state2, this.state3, this.state4, this.state5, this.state6, this.state7,
                this.state8, this.state9, this.state10, this.state11, this.state12, this.state13,
                this.state14, this.state15, this.state16, this.state17, this.state18, this.state19,
                this.state20, this.state21, this.state22, this.state23, this.state24, this.state25,
                this.state26, this.state27, this.state28);
        // y5.p_2.a is returned once loadOrganizationMedia returns; that call's own result is
        // discarded.
        return y5.p_2.a;
    }
}
