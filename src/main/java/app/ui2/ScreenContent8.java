/*
 * Renders one of several dialog pieces chosen by variant. Variants 0, 2 and 7 build a confirm
 * button from a cached ConfirmAction, variant 4 builds a clear button and variant 5 a save button.
 * Variants 1, 3, 6 and the default build an s0.t_2.b body with a message and a nested button
 * lambda. Variants 1, 3 and the default nest a new ScreenContent8 of variant 0, 2 and 7
 * respectively, so each message and button pair shares the same state, action and extra state.
 * Each branch returns Unit.
 */
package app.ui2;

import kotlin.Unit;

public final class ScreenContent8 implements M5.e {
    // Selects which composable body this instance renders.
    public final int variant;
    public final v0.V_2 state;
    public final v0.V_2 extraState;
    public final M5.a_2 action;

    /**
     * This constructor and the one taking state first differ only in parameter order; both store
     * the variant as given.
     */
    public ScreenContent8(M5.a_2 action, v0.V_2 state, v0.V_2 extraState, int variant) {
        this.variant = variant;
        this.state = state;
        this.action = action;
        this.extraState = extraState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                v0.n_2 composer = (v0.n_2) obj;
                // When the low two bits of the second argument equal 2 and composer.C() is true,
                // only T() is called and nothing is built. For example, 6 gives 2 and may skip,
                // while 7 gives 3 and always builds.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    // Z is matched by q(false) before the button call. The ConfirmAction is
                    // rebuilt only when h reports a change to state or action, or when N returns
                    // the sentinel v0.k_2.a; otherwise the stored one is reused.
                    composer.Z(-1746271574);
                    v0.V_2 state = this.state;
                    boolean changed = composer.h(state);
                    M5.a_2 action = this.action;
                    boolean invalid = changed | composer.h(action);
                    Object remembered = composer.N();
                    if (invalid || remembered == v0.k_2.a) {
                        remembered = new ConfirmAction(action, state, this.extraState, 1);
                        composer.k0(remembered);
                    }
                    M5.a_2 onClick = (M5.a_2) remembered;
                    composer.q(false);
                    // This confirm button gets a constant false as its third argument, unlike
                    // variants 2 and 7, which pass a computed enabled flag.
                    s0.Q1.g(onClick, null, false, null, ConfirmDialogTexts.confirmLabel, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    // Wraps a variant 0 instance as the button slot under key 190339790, so the
                    // message and button share the same captured holders.
                    s0.t_2.b(ConfirmDialogTexts.message, null, D0.o_2.d(190339790, new ScreenContent8(this.state, this.action, this.extraState, 0), composer), null, 0.0F, null, null, composer, 390, 250);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    v0.V_2 state = this.state;
                    // The button is enabled only while the EditorState in state is not loading;
                    // state must hold an EditorState or the cast fails.
                    boolean enabled = !((EditorState) state.getValue()).loading;
                    composer.Z(-1746271574);
                    boolean changed = composer.h(state);
                    M5.a_2 action = this.action;
                    boolean invalid = changed | composer.h(action);
                    Object remembered = composer.N();
                    if (invalid || remembered == v0.k_2.a) {
                        // ConfirmAction mode 3 separates this action from the mode 1 and mode 8
                        // ones built in variants 0 and 7.
                        remembered = new ConfirmAction(action, state, this.extraState, 3);
                        composer.k0(remembered);
                    }
                    M5.a_2 onClick = (M5.a_2) remembered;
                    composer.q(false);
                    s0.Q1.g(onClick, null, enabled, null, StatusDialogTexts.confirmLabel, composer, 196608, 26);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.t_2.b(StatusDialogTexts.message, null, D0.o_2.d(274861582, new ScreenContent8(this.state, this.action, this.extraState, 2), composer), null, 0.0F, null, null, composer, 390, 250);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    composer.Z(-1746271574);
                    M5.a_2 action = this.action;
                    boolean changed = composer.h(action);
                    Object remembered = composer.N();
                    // Only a change to action or the sentinel rebuilds this h0.d_2, so a new state
                    // or extra state holder alone keeps the old lambda.
                    if (changed || remembered == v0.k_2.a) {
                        remembered = new h0.d_2(action, this.state, this.extraState);
                        composer.k0(remembered);
                    }
                    kotlin.Function reference = (kotlin.Function) remembered;
                    composer.q(false);
                    s0.Q1.g((M5.a_2) reference, null, false, null, ClearButtonLabel.content, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else if ((String) this.state.getValue() == null) {
                    boolean enabled = !PrintExportActions.isSet(this.extraState);
                    D0.i label = SaveButtonLabel.content;
                    s0.Q1.l(this.action, null, enabled, null, null, null, label, composer, 805306368, 506);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    // Variant 6, fixed by the three-argument constructor, shows a StateText of
                    // mode 22 over state and DialogButtons built from extraState and action.
                    s0.t_2.b(D0.o_2.d(460557358, new StateText(22, this.state), composer), null, D0.o_2.d(403692012, new DialogButtons(this.extraState, this.action), composer), null, 0.0F, null, null, composer, 390, 250);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    v0.V_2 state = this.state;
                    // Enablement follows TicketLayoutState.getBusy: while busy, the send button is
                    // disabled.
                    boolean enabled = !((TicketLayoutState) state.getValue()).getBusy();
                    composer.Z(-1746271574);
                    boolean changed = composer.h(state);
                    M5.a_2 action = this.action;
                    boolean invalid = changed | composer.h(action);
                    Object remembered = composer.N();
                    if (invalid || remembered == v0.k_2.a) {
                        remembered = new ConfirmAction(action, state, this.extraState, 8);
                        composer.k0(remembered);
                    }
                    M5.a_2 onClick = (M5.a_2) remembered;
                    composer.q(false);
                    s0.Q1.g(onClick, null, enabled, null, SendDialogTexts.confirmLabel, composer, 196608, 26);
                }
                return Unit.INSTANCE;
            }
            default: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    // Any variant above 7 lands here and nests a variant 7 button under the send
                    // message.
                    s0.t_2.b(SendDialogTexts.message, null, D0.o_2.d(-880112325, new ScreenContent8(this.state, this.action, this.extraState, 7), composer), null, 0.0F, null, null, composer, 390, 250);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ScreenContent8(v0.V_2 state, M5.a_2 action, v0.V_2 extraState, int variant) {
        this.variant = variant;
        this.state = state;
        this.action = action;
        this.extraState = extraState;
    }

    public ScreenContent8(M5.a_2 action, v0.V_2 state, v0.V_2 extraState) {
        this.variant = 6;
        this.action = action;
        this.state = state;
        this.extraState = extraState;
    }
}
