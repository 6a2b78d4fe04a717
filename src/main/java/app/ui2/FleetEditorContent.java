/*
 * Supplies a button with a click handler, a BrakeCalculationAction2 built from the constructor's
 * twenty-three values, and keeps that handler through the composer so later invoke calls can reuse
 * it. invoke either returns early after T, or runs the comparison between Z(-1224400529) and
 * q(false), rebuilds the handler when needed and hands it to s0.Q1.b. All inputs are final fields
 * set once by the constructor, and nothing else is shared.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.FleetConsistDto;
import cz.valrator.kontrola.data.FleetOverviewDto;
import cz.valrator.kontrola.data.OrganizationEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Button content whose click handler is remembered until one of the captured values changes.
public final class FleetEditorContent implements Function2 {
    /**
     * The state holders are read only through BrakeCalculationAction2. They are also passed to the
     * change check in invoke, so a new holder instance produces a new click handler.
     */
    public final v0.V_2 editorState1;
    public final v0.V_2 editorState2;
    public final FleetOverviewDto fleetOverview;
    public final v0.V_2 editorState3;
    public final v0.V_2 editorState4;
    public final v0.V_2 editorState5;
    public final v0.V_2 editorState6;
    public final v0.V_2 editorState7;
    public final v0.V_2 editorState8;
    public final v0.V_2 editorState9;
    public final v0.V_2 editorState10;
    public final v0.V_2 editorState11;
    public final v0.V_2 editorState12;
    public final v0.V_2 editorState13;
    public final v0.V_2 editorState14;
    public final kotlinx.coroutines.CoroutineScope navigator;
    public final M131Application application;
    public final OrganizationEntity organizationEntity;
    public final FleetConsistDto fleetConsist;
    public final M5.c_2 valueCallback;
    /**
     * editorState15, editorState16 and editorState17 are not compared in invoke, so a new holder
     * for one of them reaches the handler only when another input causes a rebuild.
     */
    public final v0.V_2 editorState15;
    public final v0.V_2 editorState16;
    public final v0.V_2 editorState17;

    /**
     * The constructor only stores its arguments. The field order here and the argument order used
     * by BrakeCalculationAction2 differ, so match callers by name, not by position.
     */
    public FleetEditorContent(M5.c_2 valueCallback, kotlinx.coroutines.CoroutineScope navigator, M131Application application, FleetConsistDto fleetConsist, FleetOverviewDto fleetOverview, OrganizationEntity organizationEntity,
                              v0.V_2 editorState1, v0.V_2 editorState2, v0.V_2 editorState3, v0.V_2 editorState4, v0.V_2 editorState5, v0.V_2 editorState6, v0.V_2 editorState7,
                              v0.V_2 editorState8, v0.V_2 editorState9, v0.V_2 editorState10, v0.V_2 editorState11, v0.V_2 editorState12, v0.V_2 editorState13, v0.V_2 editorState14,
                              v0.V_2 editorState15, v0.V_2 editorState16, v0.V_2 editorState17) {
        this.editorState1 = editorState1;
        this.editorState2 = editorState2;
        this.fleetOverview = fleetOverview;
        this.editorState3 = editorState3;
        this.editorState4 = editorState4;
        this.editorState5 = editorState5;
        this.editorState6 = editorState6;
        this.editorState7 = editorState7;
        this.editorState8 = editorState8;
        this.editorState9 = editorState9;
        this.editorState10 = editorState10;
        this.editorState11 = editorState11;
        this.editorState12 = editorState12;
        this.editorState13 = editorState13;
        this.editorState14 = editorState14;
        this.navigator = navigator;
        this.application = application;
        this.organizationEntity = organizationEntity;
        this.fleetConsist = fleetConsist;
        this.valueCallback = valueCallback;
        this.editorState15 = editorState15;
        this.editorState16 = editorState16;
        this.editorState17 = editorState17;
    }

    /**
     * obj must be a v0.n_2 and obj2 a Number; anything else fails the casts with
     * ClassCastException before any call on the composer.
     */
    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        v0.n_2 composer = (v0.n_2) obj;
        int i = ((Number) obj2).intValue();
        // Only the two low bits of i count: i = 2 or 6 gives 2, and if C() also returns true the
        // method calls T and returns; i = 3 gives 3 and goes on.
        if ((i & 3) == 2 && composer.C()) {
            composer.T();
            return Unit.INSTANCE;
        }
        composer.Z(-1224400529);
        // The non-short-circuit | makes every h and j call run on each pass, even after one
        // returns true, so the number and order of calls never depend on the values.
        boolean changed = composer.h(this.editorState1) | composer.h(this.editorState2);
        FleetOverviewDto fleetOverviewDto = this.fleetOverview;
        // fleetOverview, navigator, application and fleetConsist go through j; every other
        // compared value goes through h.
        boolean inputsChanged = changed | composer.j(fleetOverviewDto) | composer.h(this.editorState3) | composer.h(this.editorState4) | composer.h(this.editorState5) | composer.h(this.editorState6) | composer.h(this.editorState7) | composer.h(this.editorState8) | composer.h(this.editorState9) | composer.h(this.editorState10) | composer.h(this.editorState11) | composer.h(this.editorState12) | composer.h(this.editorState13) | composer.h(this.editorState14) | composer.j(this.navigator) | composer.j(this.application) | composer.h(this.organizationEntity);
        FleetConsistDto fleetConsistDto = this.fleetConsist;
        boolean anyChanged = inputsChanged | composer.j(fleetConsistDto) | composer.h(this.valueCallback);
        Object remembered = composer.N();
        // v0.k_2.a is compared by reference. When N returns it, or any comparison was true, a
        // fresh handler is built and given to k0; otherwise the earlier handler is reused.
        if (anyChanged || remembered == v0.k_2.a) {
            remembered = new BrakeCalculationAction2(this.valueCallback, this.navigator, this.application, fleetConsistDto, fleetOverviewDto, this.organizationEntity, this.editorState15, this.editorState16, this.editorState1, this.editorState2, this.editorState3, this.editorState4, this.editorState5, this.editorState6, this.editorState7, this.editorState8, this.editorState9, this.editorState10, this.editorState11, this.editorState12, this.editorState13, this.editorState14, this.editorState17);
            composer.k0(remembered);
        }
        // This call runs on both branches, so each Z(-1224400529) above is always followed by
        // q(false) before s0.Q1.b runs.
        composer.q(false);
        // The remembered handler is passed as the click action and LiveLiteralKeys.literalKey6 as
        // the content. The two trailing ints are passed through unchanged.
        s0.Q1.b((M5.a_2) remembered, null, false, null, null, null, null, null, LiveLiteralKeys.literalKey6, composer, 805306368, 510);
        return Unit.INSTANCE;
    }
}
