/*
 * A single two-argument composable callback that serves six bodies chosen by variant, with five
 * constructors storing the same generic fields in different layouts. Every body casts p1 to the
 * composer and skips work when the low two bits of p2 equal 2 and composer.C() is true. Every body
 * except variant 2 then works between composer.Z(-1224400529) and composer.q(false). There it
 * compares its captured inputs, reuses the value from composer.N() unless something changed, and
 * otherwise builds a new ActionContinuation and stores it with k0. That action becomes the onClick
 * of an s0.Q1 button, while variant 2 instead builds a top bar through s0.t_2.b.
 */
package app.ui2;

import android.content.Context;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.FleetConsistDto;
import cz.valrator.kontrola.data.FleetEditorTargetDto;
import cz.valrator.kontrola.data.FleetVehicleDto;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.SegmentMoneyProof;
import cz.valrator.kontrola.data.SegmentTerminalResolutionRemote;
import cz.valrator.kontrola.data.SeoTargetDto;

public final class ScreenLambda2 implements M5.Function2 {
    // Selects which composable body invoke renders; the captured fields hold different values per variant.
    public final int variant;
    /**
     * Holds an OrganizationEntity in variants 0 and 1, the Function0 given to the navigation icon
     * in 2, a ScreenTag in 3, and a JsonObject in 4 and the default.
     */
    public final Object captured1;
    /**
     * Holds a CoroutineScope in variants 0 to 4 and a SeoTargetDto in the default.
     */
    public final Object captured2;
    /**
     * Holds an M131Application in variants 0 to 3, a SegmentMoneyProof in 4, and a MutableState in
     * the default.
     */
    public final Object captured3;
    /**
     * Holds a FleetVehicleDto in variant 0, a FleetConsistDto in 1, a String in 2 to 4, and a
     * MutableState in the default.
     */
    public final Object captured4;
    /**
     * Unlike the captured fields, every state field is a MutableState in all variants; only its
     * role in the action changes.
     */
    public final v0.MutableState state1;
    /**
     * Holds a FleetEditorTargetDto in variants 0 and 1, a String in 2 and 4, a Function0 in 3, and
     * an M5.c_2 in the default.
     */
    public final Object captured5;
    public final v0.MutableState state2;
    public final v0.MutableState state3;
    public final v0.MutableState state4;
    public final v0.MutableState state5;
    public final v0.MutableState state6;
    public final v0.MutableState state7;
    public final v0.MutableState state8;
    public final v0.MutableState state9;
    /**
     * Holds a MutableState in every variant except 4, where it holds an M5.f_2 that is later also
     * cast to Function3.
     */
    public final Object captured6;
    /**
     * Holds a MutableState in variants 0, 1, 3 and the default, a String in 2, and a Context in 4.
     */
    public final Object captured7;
    /**
     * Holds a MutableState in variants 0, 1 and the default, a String in 2 and 3, and a
     * SegmentTerminalResolutionRemote in 4.
     */
    public final Object captured8;

    /**
     * Takes the variant as an argument, and its parameter types match the casts in cases 0 and 1.
     * captured4 is typed Object, so either a vehicle or a consist fits; a value of the wrong type
     * fails only when invoke casts it.
     */
    public ScreenLambda2(int variant, kotlinx.coroutines.CoroutineScope captured2, M131Application captured3,
            FleetEditorTargetDto captured5, OrganizationEntity captured1, Object captured4, v0.MutableState state1,
            v0.MutableState state2, v0.MutableState state3, v0.MutableState state4, v0.MutableState state5,
            v0.MutableState state6, v0.MutableState state7, v0.MutableState state8, v0.MutableState state9,
            v0.MutableState captured6, v0.MutableState captured7, v0.MutableState captured8) {
        this.variant = variant;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
        this.state1 = state1;
        this.captured5 = captured5;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
        this.state8 = state8;
        this.state9 = state9;
        this.captured6 = captured6;
        this.captured7 = captured7;
        this.captured8 = captured8;
    }

    /**
     * Fixes variant 3. The parameter names say which field each argument fills, so their order
     * does not follow the field order.
     */
    public ScreenLambda2(kotlin.jvm.functions.Function0 captured5, kotlinx.coroutines.CoroutineScope captured2, M131Application captured3,
            String captured4, String captured8, ScreenTag captured1, v0.MutableState state1, v0.MutableState state2,
            v0.MutableState state3, v0.MutableState state4, v0.MutableState state5, v0.MutableState state6,
            v0.MutableState state7, v0.MutableState state8, v0.MutableState state9, v0.MutableState captured6,
            v0.MutableState captured7) {
        this.variant = 3;
        this.state1 = state1;
        this.captured1 = captured1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
        this.captured8 = captured8;
        this.state6 = state6;
        this.state7 = state7;
        this.state8 = state8;
        this.state9 = state9;
        this.captured6 = captured6;
        this.captured5 = captured5;
        this.captured7 = captured7;
    }

    /**
     * Fixes variant 2, in which captured4, captured7, captured8 and captured5 are all Strings
     * passed on to the top-bar actions.
     */
    public ScreenLambda2(kotlin.jvm.functions.Function0 captured1, v0.MutableState state1, v0.MutableState state2,
            kotlinx.coroutines.CoroutineScope captured2, M131Application captured3, String captured4, String captured7,
            String captured8, v0.MutableState state3, String captured5, v0.MutableState state4,
            v0.MutableState state5, v0.MutableState state6, v0.MutableState state7, v0.MutableState state8,
            v0.MutableState state9, v0.MutableState captured6) {
        this.variant = 2;
        this.captured1 = captured1;
        this.state1 = state1;
        this.state2 = state2;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
        this.captured7 = captured7;
        this.captured8 = captured8;
        this.state3 = state3;
        this.captured5 = captured5;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
        this.state8 = state8;
        this.state9 = state9;
        this.captured6 = captured6;
    }

    /**
     * Fixes variant 4. captured6 is declared as M5.f_2, but case 4 casts it to Function3 to build
     * the action, so the object passed must implement both or invoke throws ClassCastException.
     */
    public ScreenLambda2(M5.f_2 captured6, kotlinx.coroutines.CoroutineScope captured2, com.google.gson.JsonObject captured1, Context captured7,
            SegmentMoneyProof captured3, SegmentTerminalResolutionRemote captured8, String captured4,
            String captured5, v0.MutableState state1, v0.MutableState state2, v0.MutableState state3,
            v0.MutableState state4, v0.MutableState state5, v0.MutableState state6, v0.MutableState state7,
            v0.MutableState state8, v0.MutableState state9) {
        this.variant = 4;
        this.state1 = state1;
        this.captured1 = captured1;
        this.captured3 = captured3;
        this.captured4 = captured4;
        this.captured6 = captured6;
        this.state2 = state2;
        this.captured2 = captured2;
        this.state3 = state3;
        this.captured7 = captured7;
        this.state4 = state4;
        this.captured8 = captured8;
        this.captured5 = captured5;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
        this.state8 = state8;
        this.state9 = state9;
    }

    /**
     * Fixes variant 5, which the default case handles; captured3, captured4 and captured6 to
     * captured8 are all MutableStates here.
     */
    public ScreenLambda2(com.google.gson.JsonObject captured1, v0.MutableState state1, v0.MutableState state2,
            v0.MutableState state3, v0.MutableState state4, v0.MutableState state5, v0.MutableState state6,
            v0.MutableState state7, v0.MutableState state8, v0.MutableState state9, SeoTargetDto captured2,
            v0.MutableState captured6, v0.MutableState captured7, v0.MutableState captured8,
            v0.MutableState captured3, v0.MutableState captured4, M5.c_2 captured5) {
        this.variant = 5;
        this.captured1 = captured1;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
        this.state8 = state8;
        this.state9 = state9;
        this.captured2 = captured2;
        this.captured6 = captured6;
        this.captured7 = captured7;
        this.captured8 = captured8;
        this.captured3 = captured3;
        this.captured4 = captured4;
        this.captured5 = captured5;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                {
                    v0.n_2 composer = (v0.n_2) p1;
                    // Skip when the composer reports nothing to recompose.
                    if ((((Number) p2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // Key -1224400529 opens the region that composer.q(false) closes; each
                        // comparison, the N() read and the k0 write must stay between the two
                        // calls and in the same order on every pass.
                        composer.Z(-1224400529);
                        // The plain | operator makes every h or j comparison run on each pass,
                        // which the short-circuiting || would not do once an earlier one was true.
                        boolean changed = composer.h((OrganizationEntity) captured1)
                                | composer.j((kotlinx.coroutines.CoroutineScope) captured2) | composer.j((M131Application) captured3);
                        FleetVehicleDto vehicle = (FleetVehicleDto) captured4;
                        boolean anyChanged = changed | composer.j(vehicle) | composer.h(state1)
                                | composer.h((FleetEditorTargetDto) captured5);
                        Object remembered = composer.N();
                        v0.MutableState busyState = state2;
                        // A stored value equal to v0.k_2.a counts as nothing remembered yet, so
                        // the first pass always builds an action even when no input changed.
                        if (anyChanged || remembered == v0.k_2.a) {
                            // Mode 2 marks the vehicle action, where case 1 passes 3 for a
                            // consist; the same busy state is given to the action and read below
                            // for the button.
                            ActionContinuation action = new ActionContinuation(2, (kotlinx.coroutines.CoroutineScope) captured2,
                                    (M131Application) captured3, (FleetEditorTargetDto) captured5,
                                    (OrganizationEntity) captured1, vehicle, busyState, state3, state4, state5, state6,
                                    state7, state8, state9, (v0.MutableState) captured6,
                                    (v0.MutableState) captured7, state1, (v0.MutableState) captured8);
                            // Storing the action lets later passes reuse the same instance until
                            // one of the compared inputs changes.
                            composer.k0(action);
                            remembered = action;
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                        composer.q(false);
                        // The button is enabled only while the busy state holds false. The state
                        // must hold a non-null Boolean, because unboxing null throws
                        // NullPointerException.
                        s0.Q1.b(onClick, null, !(Boolean) busyState.getValue(), null, null, null, null, null,
                                TextStyles3.titleStyle, composer, 805306368, 506);
                    }
                    return y5.Unit.INSTANCE;
                }
            // Same flow as case 0, but it casts captured4 to a FleetConsistDto, builds the action
            // in mode 3, and styles the button with labelStyle.
            case 1:
                {
                    v0.n_2 composer = (v0.n_2) p1;
                    if ((((Number) p2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        composer.Z(-1224400529);
                        boolean changed = composer.h((OrganizationEntity) captured1)
                                | composer.j((kotlinx.coroutines.CoroutineScope) captured2) | composer.j((M131Application) captured3);
                        FleetConsistDto consist = (FleetConsistDto) captured4;
                        boolean anyChanged = changed | composer.j(consist) | composer.h(state1)
                                | composer.h((FleetEditorTargetDto) captured5);
                        Object remembered = composer.N();
                        v0.MutableState busyState = state2;
                        if (anyChanged || remembered == v0.k_2.a) {
                            ActionContinuation action = new ActionContinuation(3, (kotlinx.coroutines.CoroutineScope) captured2,
                                    (M131Application) captured3, (FleetEditorTargetDto) captured5,
                                    (OrganizationEntity) captured1, consist, busyState, state3, state4, state5, state6,
                                    state7, state8, state9, (v0.MutableState) captured6,
                                    (v0.MutableState) captured7, state1, (v0.MutableState) captured8);
                            composer.k0(action);
                            remembered = action;
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                        composer.q(false);
                        s0.Q1.b(onClick, null, !(Boolean) busyState.getValue(), null, null, null, null, null,
                                TextStyles3.labelStyle, composer, 805306368, 506);
                    }
                    return y5.Unit.INSTANCE;
                }
            // No remember region is used here. On each pass a top bar is built with a fixed title,
            // a navigation icon wrapping captured1 and state1, and actions from saveTopBarActions,
            // which is called directly rather than remembered.
            case 2:
                {
                    v0.n_2 composer = (v0.n_2) p1;
                    if ((((Number) p2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        D0.i title = ListKeys.optionKey01;
                        kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) captured1;
                        // D0.o_2.d wraps the icon lambda under key 279973669; the same helper
                        // wraps the actions under key -644327986 below.
                        D0.i navigationIcon = D0.o_2.d(279973669, new ComposeContentLambda8(onBack, state1, 19),
                                composer);
                        s0.t_2.b(title, null, navigationIcon,
                                D0.o_2.d(-644327986,
                                FareTableContentKt.saveTopBarActions(state2, (kotlinx.coroutines.CoroutineScope) captured2,
                                (M131Application) captured3, (String) captured4, (String) captured7,
                                (String) captured8, state3, (String) captured5, state4, state5, state6, state7,
                                state8, state9, (v0.MutableState) captured6, state1), composer),
                                0.0F, null, null, composer, 3462, 242);
                    }
                    return y5.Unit.INSTANCE;
                }
            case 3:
                {
                    v0.n_2 composer = (v0.n_2) p1;
                    if ((((Number) p2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // The enabled flag is read from state3 before the remember region opens,
                        // so it reflects the current value even when the stored action is reused.
                        v0.MutableState loadingState = state3;
                        boolean enabled = !(Boolean) loadingState.getValue();
                        composer.Z(-1224400529);
                        boolean stateChanged = composer.h(state1);
                        ScreenTag tag = (ScreenTag) captured1;
                        // The tag and scope are compared with j and the plain strings and states
                        // with h; the result is the same OR of every comparison, split over two
                        // statements.
                        boolean changed = stateChanged | composer.j(tag) | composer.h(state2)
                                | composer.h(loadingState) | composer.h(state4) | composer.h(state5)
                                | composer.j((kotlinx.coroutines.CoroutineScope) captured2) | composer.j((M131Application) captured3)
                                | composer.h((String) captured4) | composer.h((String) captured8)
                                | composer.h(state6);
                        boolean anyChanged = changed | composer.h(state7) | composer.h(state8) | composer.h(state9)
                                | composer.h((v0.MutableState) captured6) | composer.h((kotlin.jvm.functions.Function0) captured5)
                                | composer.h((v0.MutableState) captured7);
                        Object remembered = composer.N();
                        if (anyChanged || remembered == v0.k_2.a) {
                            // This ActionContinuation constructor takes the Function0 first and
                            // receives loadingState in the same slot it held in the compared list.
                            ActionContinuation action = new ActionContinuation((kotlin.jvm.functions.Function0) captured5,
                                    (kotlinx.coroutines.CoroutineScope) captured2, (M131Application) captured3, (String) captured4,
                                    (String) captured8, tag, state1, state2, loadingState, state4, state5, state6,
                                    state7, state8, state9, (v0.MutableState) captured6,
                                    (v0.MutableState) captured7);
                            composer.k0(action);
                            remembered = action;
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                        composer.q(false);
                        // The button label is a composable built from DetailScreenContent with
                        // mode 4 and the current tag.
                        s0.Q1.b(onClick, null, enabled, null, null, null, null, null,
                                D0.o_2.d(-1050628371, new DetailScreenContent(4, tag), composer), composer,
                                805306368, 506);
                    }
                    return y5.Unit.INSTANCE;
                }
            // state8 and state9 go into the action but are not among the compared inputs, so
            // replacing only those state objects does not rebuild it.
            case 4:
                {
                    v0.n_2 composer = (v0.n_2) p1;
                    if ((((Number) p2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        composer.Z(-1224400529);
                        boolean stateChanged = composer.h(state1);
                        com.google.gson.JsonObject jsonObject = (com.google.gson.JsonObject) captured1;
                        boolean changed = stateChanged | composer.j(jsonObject)
                                | composer.h((SegmentMoneyProof) captured3);
                        String text = (String) captured4;
                        boolean anyChanged = changed | composer.h(text) | composer.h((M5.f_2) captured6)
                                | composer.h(state2) | composer.j((kotlinx.coroutines.CoroutineScope) captured2)
                                | composer.h(state3) | composer.j((Context) captured7) | composer.h(state4)
                                | composer.j((SegmentTerminalResolutionRemote) captured8)
                                | composer.h((String) captured5) | composer.h(state5) | composer.h(state6)
                                | composer.h(state7);
                        Object remembered = composer.N();
                        if (anyChanged || remembered == v0.k_2.a) {
                            // The states reach the constructor as state1, state8, state9, state2,
                            // state4, state3, state5, state6, state7, so that order must match the
                            // ActionContinuation parameters.
                            ActionContinuation action = new ActionContinuation((kotlin.jvm.functions.Function3) captured6,
                                    (kotlinx.coroutines.CoroutineScope) captured2, jsonObject, (Context) captured7,
                                    (SegmentMoneyProof) captured3, (SegmentTerminalResolutionRemote) captured8, text,
                                    (String) captured5, state1, state8, state9, state2, state4, state3, state5,
                                    state6, state7);
                            composer.k0(action);
                            remembered = action;
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                        composer.q(false);
                        // This case calls s0.Q1.l instead of b, passing the constant false third
                        // and the shared ComposableLambdaHolderC.content as the label.
                        s0.Q1.l(onClick, null, false, null, null, null, ComposableLambdaHolderC.content, composer,
                                805306368, 510);
                    }
                    return y5.Unit.INSTANCE;
                }
            // Reached for variant 5 and for any other value that no case names; the JsonObject and
            // SeoTargetDto are compared with j, and all states and M5.c_2 with h.
            default:
                {
                    v0.n_2 composer = (v0.n_2) p1;
                    if ((((Number) p2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        composer.Z(-1224400529);
                        com.google.gson.JsonObject jsonObject = (com.google.gson.JsonObject) captured1;
                        boolean changed = composer.j(jsonObject) | composer.h(state1) | composer.h(state2)
                                | composer.h(state3) | composer.h(state4) | composer.h(state5) | composer.h(state6)
                                | composer.h(state7) | composer.h(state8) | composer.h(state9);
                        SeoTargetDto seoTargetDto = (SeoTargetDto) captured2;
                        boolean anyChanged = changed | composer.j(seoTargetDto)
                                | composer.h((v0.MutableState) captured6) | composer.h((v0.MutableState) captured7)
                                | composer.h((v0.MutableState) captured8) | composer.h((v0.MutableState) captured3)
                                | composer.h((v0.MutableState) captured4) | composer.h((M5.c_2) captured5);
                        Object remembered = composer.N();
                        if (anyChanged || remembered == v0.k_2.a) {
                            // Mode 8, passed last, picks the action built from the JSON object,
                            // the SEO target, the callback and all fourteen states.
                            ActionContinuation action = new ActionContinuation(jsonObject, seoTargetDto,
                                    (M5.c_2) captured5, state1, state2, state3, state4, state5, state6, state7,
                                    state8, state9, (v0.MutableState) captured6, (v0.MutableState) captured7,
                                    (v0.MutableState) captured8, (v0.MutableState) captured3,
                                    (v0.MutableState) captured4, 8);
                            composer.k0(action);
                            remembered = action;
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                        composer.q(false);
                        // As in case 4, the third argument is the constant false rather than a
                        // value taken from state, and the label is
                        // DeliveryFormFields.descriptor12.
                        s0.Q1.b(onClick, null, false, null, null, null, null, null, DeliveryFormFields.descriptor12,
                                composer, 805306368, 510);
                    }
                    return y5.Unit.INSTANCE;
                }
        }
    }
}
