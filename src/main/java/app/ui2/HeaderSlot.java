/*
 * Supplies the body for one of thirty slot variants, chosen by switchIndex, as a Function2 whose
 * invoke takes an n_2 composer and a Number flag word. Text variants read the shared state, pick a
 * Czech string from its value and pass that string to H3_2.b. Button variants get a Function0
 * action built around the same state and pass it to Q1.l, along with a content object taken from
 * another class's static field. Every variant first tests the flag word and may call composer.T()
 * and return without doing anything else. Text variants cast the state's value to a type specific
 * to their index, so the state given to the constructor has to match the index it is used with.
 */
package app.ui2;

import app.ui.actions2.ClearStateAction;
import cz.valrator.kontrola.data.StudioProjectDto;
import s0.H3_2;
import s0.Q1;
import kotlin.text.StringsKt;
import v0.k_2;
import v0.n_2;
import v0.O0_2;
import v0.V_2;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.a_2;

/* Composable content lambdas for labels, titles and buttons, selected by switchIndex. */
public final class HeaderSlot implements Function2 {
    /**
     * Chooses the branch in invoke. Values 0 to 28 each have their own case, and every other
     * value, including negatives, falls into the default branch.
     */
    public final int switchIndex;
    /**
     * The one state object that every branch reads or captures. Its value type depends on the
     * branch: AuthMode, Boolean, CreationRegularState, CreationRouteState, StudioProjectDto,
     * String or TextFieldValue. Button branches hand state to the action they build without
     * reading it.
     */
    public final V_2 state;

    /**
     * Stores both arguments without checking them. If the index and the state's value type don't
     * match, the mismatch only shows up later, as a ClassCastException when invoke casts the
     * value.
     */
    public HeaderSlot(int i, V_2 mutableState) {
        this.switchIndex = i;
        this.state = mutableState;
    }

    /**
     * Every branch casts obj to n_2 and obj2 to Number, so callers must pass those types.
     * Whichever branch runs, the result is Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.switchIndex) {
            case 0:
                n_2 composer = (n_2) obj;
                // The mask keeps only the two lowest bits of the flag word. Flags 2 (binary 10)
                // and 6 (binary 110) both give 2 and can take the early exit when C() is true.
                // Flags 3 and 0 give 3 and 0, so they always go on to render. Every branch below
                // opens with this same test.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                    return unit;
                }
                // Compares the value against AuthMode.LOGIN by reference. LOGIN shows the
                // e-mail-or-username label, and any other value, null included, shows the plain
                // e-mail label.
                H3_2.b(((AuthMode) this.state.getValue()) == AuthMode.LOGIN ? "E-mail nebo uživatelské jméno" : "E-mail", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return unit;
            case 1:
                n_2 composer2 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.C()) {
                    composer2.T();
                    return unit;
                }
                // Only AuthMode.VERIFY switches to the new-password label. Every other mode, and
                // null, gets the plain password label.
                H3_2.b(((AuthMode) this.state.getValue()) == AuthMode.VERIFY ? "Nové heslo (jen pro nový účet)" : "Heslo", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                return unit;
            case 2:
                n_2 composer3 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.C()) {
                    composer3.T();
                } else {
                    // Each button branch runs the action lookup between Z(5004770) and q(false),
                    // in that order, and calls Q1.l only after q(false).
                    composer3.Z(5004770);
                    Object onClick = composer3.N();
                    // The object from N() is used as the action unless it equals k_2.a. Only in
                    // that case is a new StateSetter4 built around state and passed to k0. This
                    // lookup does not consult h(state), unlike cases 23, 24 and the default, so
                    // any other result from N() is used as is.
                    if (onClick == k_2.a) {
                        onClick = new StateSetter4(6, this.state);
                        composer3.k0(onClick);
                    }
                    composer3.q(false);
                    // Passes the action as a Function0 together with ComposableKeys8.textField.
                    // The other arguments (nulls, false, 805306374 and 510) are the same in every
                    // button branch that skips the h(state) check.
                    Q1.l((Function0) onClick, null, false, null, null, null, ComposableKeys8.textField, composer3, 805306374, 510);
                }
                return unit;
            case 3:
                n_2 composer4 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.C()) {
                    composer4.T();
                    return unit;
                }
                // Calls booleanValue() on the stored value, so the state must hold a non-null
                // Boolean here. True asks about removing the saved image, false about discarding
                // unsaved attachment edits.
                H3_2.b(((Boolean) this.state.getValue()).booleanValue() ? "Odebrat uložený obrázek?" : "Zahodit rozepsané změny přílohy?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                return unit;
            case 4:
                n_2 composer5 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.C()) {
                    composer5.T();
                    return unit;
                }
                // Uses the same Boolean as case 3 to pick the matching explanation. True describes
                // deleting the attachment file while keeping the name and credit. False describes
                // discarding the unuploaded file and credit while leaving the server image
                // unchanged.
                H3_2.b(((Boolean) this.state.getValue()).booleanValue() ? "Soubor přílohy bude odstraněn. Název a kredit v návrhu zůstanou; nezávislé kopie v již převzatých editorech se nezmění." : "Vybraný nenahraný soubor a rozepsaný kredit se zahodí. Uložený obrázek na serveru se tím nezmění.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                return unit;
            case 5:
                n_2 composer6 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.C()) {
                    composer6.T();
                } else {
                    composer6.Z(5004770);
                    Object onClick2 = composer6.N();
                    if (onClick2 == k_2.a) {
                        // Cases 5 to 8 differ from case 2 only in the first StateSetter4 argument
                        // (19, 21, 22, 23) and in the content field passed to Q1.l.
                        onClick2 = new StateSetter4(19, this.state);
                        composer6.k0(onClick2);
                    }
                    composer6.q(false);
                    Q1.l((Function0) onClick2, null, false, null, null, null, ComposableKeys.buttonContent, composer6, 805306374, 510);
                }
                return unit;
            case 6:
                n_2 composer7 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.C()) {
                    composer7.T();
                } else {
                    composer7.Z(5004770);
                    Object onClick3 = composer7.N();
                    if (onClick3 == k_2.a) {
                        onClick3 = new StateSetter4(21, this.state);
                        composer7.k0(onClick3);
                    }
                    composer7.q(false);
                    Q1.l((Function0) onClick3, null, false, null, null, null, ComposableKeys.textButton, composer7, 805306374, 510);
                }
                return unit;
            case 7:
                n_2 composer8 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.C()) {
                    composer8.T();
                } else {
                    composer8.Z(5004770);
                    Object onClick4 = composer8.N();
                    if (onClick4 == k_2.a) {
                        onClick4 = new StateSetter4(22, this.state);
                        composer8.k0(onClick4);
                    }
                    composer8.q(false);
                    Q1.l((Function0) onClick4, null, false, null, null, null, ComposableKeys.cachedLambda5, composer8, 805306374, 510);
                }
                return unit;
            case 8:
                n_2 composer9 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.C()) {
                    composer9.T();
                } else {
                    composer9.Z(5004770);
                    Object onClick5 = composer9.N();
                    if (onClick5 == k_2.a) {
                        onClick5 = new StateSetter4(23, this.state);
                        composer9.k0(onClick5);
                    }
                    composer9.q(false);
                    Q1.l((Function0) onClick5, null, false, null, null, null, ComposableKeys.cachedLambda9, composer9, 805306374, 510);
                }
                return unit;
            case 9:
                n_2 composer10 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.C()) {
                    composer10.T();
                } else {
                    composer10.Z(5004770);
                    Object onClick6 = composer10.N();
                    if (onClick6 == k_2.a) {
                        // This is the only branch that gives its action V_2.of(this.state) instead
                        // of state itself. It builds a ClearStateAction with first argument 1.
                        onClick6 = new ClearStateAction(1, V_2.of(this.state));
                        composer10.k0(onClick6);
                    }
                    composer10.q(false);
                    Q1.l((Function0) onClick6, null, false, null, null, null, ComposableLambdas4.composableLambda12, composer10, 805306374, 510);
                }
                return unit;
            case 10:
                n_2 composer11 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.C()) {
                    composer11.T();
                    return unit;
                }
                // When getFaresPage() is true the fares title is shown, otherwise the regular-line
                // title. The value must be a CreationRegularState.
                H3_2.b(((CreationRegularState) this.state.getValue()).getFaresPage() ? "Ceny z návrhu" : "Pravidelná linka z návrhu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 131070);
                return unit;
            case 11:
                n_2 composer12 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.C()) {
                    composer12.T();
                    return unit;
                }
                // Only StationType.STATION, compared by reference, selects the station-assignment
                // title. Any other page gives the wizard-route title.
                H3_2.b(((CreationRouteState) this.state.getValue()).getPage() == StationType.STATION ? "Přiřazení stanice" : "Trasa z průvodce", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 131070);
                return unit;
            case 12:
                n_2 composer13 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.C()) {
                    composer13.T();
                } else {
                    composer13.Z(5004770);
                    Object onClick7 = composer13.N();
                    if (onClick7 == k_2.a) {
                        // Cases 12, 13, 14 and 16 follow the same pattern, with StateUpdater2
                        // first arguments 4, 5, 17 and 22 and different content fields.
                        onClick7 = new StateUpdater2(4, this.state);
                        composer13.k0(onClick7);
                    }
                    composer13.q(false);
                    Q1.l((Function0) onClick7, null, false, null, null, null, ParcelFormFields.descriptor6, composer13, 805306374, 510);
                }
                return unit;
            case 13:
                n_2 composer14 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer14.C()) {
                    composer14.T();
                } else {
                    composer14.Z(5004770);
                    Object onClick8 = composer14.N();
                    if (onClick8 == k_2.a) {
                        onClick8 = new StateUpdater2(5, this.state);
                        composer14.k0(onClick8);
                    }
                    composer14.q(false);
                    Q1.l((Function0) onClick8, null, false, null, null, null, ParcelFormFields.descriptor8, composer14, 805306374, 510);
                }
                return unit;
            case 14:
                n_2 composer15 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer15.C()) {
                    composer15.T();
                } else {
                    composer15.Z(5004770);
                    Object onClick9 = composer15.N();
                    if (onClick9 == k_2.a) {
                        onClick9 = new StateUpdater2(17, this.state);
                        composer15.k0(onClick9);
                    }
                    composer15.q(false);
                    Q1.l((Function0) onClick9, null, false, null, null, null, ButtonColors.buttonLabel, composer15, 805306374, 510);
                }
                return unit;
            case 15:
                n_2 composer16 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer16.C()) {
                    composer16.T();
                    return unit;
                }
                // Falls back to "Návrh" when there is no project (a null value) or when getTitle()
                // returns null. An empty title is not null, so it is passed through and shown as
                // empty text.
                StudioProjectDto studioProjectDto = (StudioProjectDto) this.state.getValue();
                String title;
                if (studioProjectDto == null || (title = studioProjectDto.getTitle()) == null) {
                    title = "Návrh";
                }
                H3_2.b(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 131070);
                return unit;
            case 16:
                n_2 composer17 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer17.C()) {
                    composer17.T();
                } else {
                    composer17.Z(5004770);
                    Object onClick10 = composer17.N();
                    if (onClick10 == k_2.a) {
                        onClick10 = new StateUpdater2(22, this.state);
                        composer17.k0(onClick10);
                    }
                    composer17.q(false);
                    Q1.l((Function0) onClick10, null, false, null, null, null, ButtonColors.otherButtonLabel, composer17, 805306374, 510);
                }
                return unit;
            case 17:
                n_2 composer18 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer18.C()) {
                    composer18.T();
                    return unit;
                }
                // Only null selects the all-requests title. Any non-null string, even "", selects
                // the per-event title.
                H3_2.b(((String) this.state.getValue()) == null ? "Všechny poptávky" : "Poptávky k akci", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 131070);
                return unit;
            case 18:
                n_2 composer19 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer19.C()) {
                    composer19.T();
                } else {
                    composer19.Z(5004770);
                    Object onClick11 = composer19.N();
                    if (onClick11 == k_2.a) {
                        // The only branch that builds a FlagResetAction, here with first argument
                        // 7.
                        onClick11 = new FlagResetAction(7, this.state);
                        composer19.k0(onClick11);
                    }
                    composer19.q(false);
                    Q1.l((Function0) onClick11, null, false, null, null, null, ComposableLambdas2.cachedLambda15, composer19, 805306374, 510);
                }
                return unit;
            case 19:
                n_2 composer20 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer20.C()) {
                    composer20.T();
                    return unit;
                }
                // This builds a path preview. When StringsKt.isBlank(str) is true a placeholder segment is
                // used; otherwise the value is inserted as is. For example, "jarni-beh" yields
                // "/akce/jarni-beh/".
                String str = (String) this.state.getValue();
                // Whitespace-only input such as "   " also counts as blank, producing
                // "/akce/nazev-akce/".
                H3_2.b("/akce/" + (StringsKt.isBlank(str) ? "nazev-akce" : str) + "/", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 131070);
                return unit;
            case 20:
                n_2 composer21 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer21.C()) {
                    composer21.T();
                } else {
                    composer21.Z(5004770);
                    Object onClick12 = composer21.N();
                    if (onClick12 == k_2.a) {
                        // Cases 20 and 22 build a StateResetAction3, with first arguments 0 and 9
                        // respectively.
                        onClick12 = new StateResetAction3(0, this.state);
                        composer21.k0(onClick12);
                    }
                    composer21.q(false);
                    Q1.l((Function0) onClick12, null, false, null, null, null, ComposableLambdas3.tooltipStyle, composer21, 805306374, 510);
                }
                return unit;
            case 21:
                n_2 composer22 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer22.C()) {
                    composer22.T();
                } else {
                    // Reads the TextFieldValue twice and passes its text as both of the first two
                    // arguments to ConditionsHtml.Content. No action is built here, so this branch
                    // has no Z/q bracket.
                    O0_2 mutableState = this.state;
                    ConditionsHtml.Content(((TextFieldValue) mutableState.getValue()).getText(), ((TextFieldValue) mutableState.getValue()).getText(), a_2.l(Modifier.Companion, 12), composer22, 384, 0);
                }
                return unit;
            case 22:
                n_2 composer23 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer23.C()) {
                    composer23.T();
                } else {
                    composer23.Z(5004770);
                    Object onClick13 = composer23.N();
                    if (onClick13 == k_2.a) {
                        onClick13 = new StateResetAction3(9, this.state);
                        composer23.k0(onClick13);
                    }
                    composer23.q(false);
                    Q1.l((Function0) onClick13, null, false, null, null, null, ComposableCache.cachedLambda1, composer23, 805306374, 510);
                }
                return unit;
            case 23:
                n_2 composer24 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer24.C()) {
                    composer24.T();
                } else {
                    composer24.Z(5004770);
                    V_2 mutableState2 = this.state;
                    // This branch, case 24 and the default also check h(state). A true result
                    // forces a new FormStateResetter even when N() returned something other than
                    // k_2.a. These three branches also pass 805306368 to Q1.l instead of the
                    // 805306374 used in the other button branches.
                    boolean changed = composer24.h(mutableState2);
                    Object onClick14 = composer24.N();
                    if (changed || onClick14 == k_2.a) {
                        onClick14 = new FormStateResetter(0, mutableState2);
                        composer24.k0(onClick14);
                    }
                    composer24.q(false);
                    Q1.l((Function0) onClick14, null, false, null, null, null, ComposableLambdas3.subtitleLambda, composer24, 805306368, 510);
                }
                return unit;
            case 24:
                n_2 composer25 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer25.C()) {
                    composer25.T();
                } else {
                    composer25.Z(5004770);
                    V_2 mutableState3 = this.state;
                    boolean changed2 = composer25.h(mutableState3);
                    Object onClick15 = composer25.N();
                    if (changed2 || onClick15 == k_2.a) {
                        onClick15 = new FormStateResetter(1, mutableState3);
                        composer25.k0(onClick15);
                    }
                    composer25.q(false);
                    Q1.l((Function0) onClick15, null, false, null, null, null, ComposableLambdas3.iconLambda, composer25, 805306368, 510);
                }
                return unit;
            case 25:
                n_2 composer26 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer26.C()) {
                    composer26.T();
                } else {
                    composer26.Z(5004770);
                    Object onClick16 = composer26.N();
                    if (onClick16 == k_2.a) {
                        // Cases 25 to 28 build a FormStateResetter with first arguments 5, 6, 8
                        // and 10 and skip the h check. Cases 23 and 24 (first arguments 0 and 1)
                        // and the default (12) use it.
                        onClick16 = new FormStateResetter(5, this.state);
                        composer26.k0(onClick16);
                    }
                    composer26.q(false);
                    Q1.l((Function0) onClick16, null, false, null, null, null, ComponentTokens.fabColor, composer26, 805306374, 510);
                }
                return unit;
            case 26:
                n_2 composer27 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer27.C()) {
                    composer27.T();
                } else {
                    composer27.Z(5004770);
                    Object onClick17 = composer27.N();
                    if (onClick17 == k_2.a) {
                        onClick17 = new FormStateResetter(6, this.state);
                        composer27.k0(onClick17);
                    }
                    composer27.q(false);
                    Q1.l((Function0) onClick17, null, false, null, null, null, ComponentTokens.dialogShape, composer27, 805306374, 510);
                }
                return unit;
            case 27:
                n_2 composer28 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer28.C()) {
                    composer28.T();
                } else {
                    composer28.Z(5004770);
                    Object onClick18 = composer28.N();
                    if (onClick18 == k_2.a) {
                        onClick18 = new FormStateResetter(8, this.state);
                        composer28.k0(onClick18);
                    }
                    composer28.q(false);
                    Q1.l((Function0) onClick18, null, false, null, null, null, ElevationTokens.shapeLargeKey, composer28, 805306374, 510);
                }
                return unit;
            case 28:
                n_2 composer29 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer29.C()) {
                    composer29.T();
                } else {
                    composer29.Z(5004770);
                    Object onClick19 = composer29.N();
                    if (onClick19 == k_2.a) {
                        onClick19 = new FormStateResetter(10, this.state);
                        composer29.k0(onClick19);
                    }
                    composer29.q(false);
                    Q1.l((Function0) onClick19, null, false, null, null, null, ComposableKeys.keyIcon, composer29, 805306374, 510);
                }
                return unit;
            // Reached for switchIndex 29 and above and for any negative value. It builds a
            // FormStateResetter with first argument 12 and uses the same h(state) check as cases
            // 23 and 24.
            default:
                n_2 composer30 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer30.C()) {
                    composer30.T();
                } else {
                    composer30.Z(5004770);
                    boolean changed3 = composer30.h(this.state);
                    Object onClick20 = composer30.N();
                    if (changed3 || onClick20 == k_2.a) {
                        onClick20 = new FormStateResetter(12, this.state);
                        composer30.k0(onClick20);
                    }
                    composer30.q(false);
                    Q1.l((Function0) onClick20, null, false, null, null, null, ComposableLambdas4.lambdaC, composer30, 805306368, 510);
                }
                return unit;
        }
    }
}
