/*
 * Draws an action button for a text value held in the state f$1. Both variants remember a
 * StationTitleAction built from f$0, the text state and f$3, and both keep the button disabled
 * while f$2 is true. Variant 0 draws a text button that is enabled when the text is not blank.
 * Variant 1 draws a regular button that is enabled when the trimmed text has at least two
 * characters.
 */
package app.ui2;

import material.ActionButton;
import runtime.Composer;
import runtime.MutableState;
import kotlin.text.StringsKt;

public final class ValidatedFieldContent implements functions.CoroutineFunction2 {
    public final int $r8$classId;
    public final functions.CoroutineFunction2 f$0;
    public final MutableState f$1;
    public final boolean f$2;
    public final MutableState f$3;

    /**
     * Variant 1 constructor. It fills the same fields as the variant 0 constructor below and
     * differs only in argument order, with the boolean last here and first there.
     */
    public ValidatedFieldContent(functions.CoroutineFunction2 coroutineFunction2, MutableState mutableState, MutableState mutableState2, boolean z) {
        this.$r8$classId = 1;
        this.f$0 = coroutineFunction2;
        this.f$1 = mutableState;
        this.f$3 = mutableState2;
        this.f$2 = z;
    }

    public ValidatedFieldContent(boolean z, functions.CoroutineFunction2 coroutineFunction2, MutableState mutableState, MutableState mutableState2) {
        this.$r8$classId = 0;
        this.f$2 = z;
        this.f$0 = coroutineFunction2;
        this.f$1 = mutableState;
        this.f$3 = mutableState2;
    }

    @Override // functions.CoroutineFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two bits of the flags equal 2 and the
                // composer permits skipping. Otherwise the enabled state and the remembered action
                // are recomputed.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    boolean z = this.f$2;
                    MutableState mutableState = this.f$1;
                    // isBlank treats whitespace-only text as empty. For example, "   " leaves the
                    // button disabled, while " a " enables it as long as f$2 is false.
                    boolean z2 = !z && !StringsKt.isBlank((String) mutableState.getValue());
                    composer.startReplaceGroup(-1746271574);
                    functions.CoroutineFunction2 coroutineFunction2 = this.f$0;
                    // Only f$0 and the text state are keys here, whereas variant 1 also tracks
                    // f$3. If f$3 is replaced by a different holder, this variant keeps the action
                    // built with the earlier one.
                    boolean zH = composer.changed(coroutineFunction2) | composer.changed(mutableState);
                    Object objN = composer.rememberedValue();
                    if (zH || objN == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        objN = new StationTitleAction(coroutineFunction2, mutableState, this.f$3, 1);
                        composer.updateRememberedValue(objN);
                    }
                    functions.ActionCallback actionCallback = (functions.ActionCallback) objN;
                    composer.endGroup(false);
                    // z2 reads the current text during composition, so typing changes it and the
                    // button's enabled state updates on the next recomposition.
                    ActionButton.textButton(actionCallback, null, z2, null, null, null, ButtonColors.labelContent, composer, 805306368, 506);
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(-1746271574);
                    functions.CoroutineFunction2 coroutineFunction22 = this.f$0;
                    // This variant keys the remembered action on f$0, the text state and f$3, so a
                    // change to any of the three builds a new StationTitleAction.
                    boolean zH2 = composer2.changed(coroutineFunction22) | composer2.changed(this.f$1);
                    MutableState mutableState2 = this.f$1;
                    boolean zH3 = zH2 | composer2.changed(this.f$3);
                    Object objN2 = composer2.rememberedValue();
                    if (zH3 || objN2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        objN2 = new StationTitleAction(coroutineFunction22, mutableState2, this.f$3, 5);
                        composer2.updateRememberedValue(objN2);
                    }
                    functions.ActionCallback actionCallback2 = (functions.ActionCallback) objN2;
                    composer2.endGroup(false);
                    // Length is measured after trimming. For example, " a " trims to "a", one
                    // character, so the button is disabled; " ab " trims to "ab", two characters,
                    // so it is enabled unless f$2 is true.
                    boolean z3 = !this.f$2 && StringsKt.trim((String) mutableState2.getValue()).toString().length() >= 2;
                    ActionButton.button(actionCallback2, null, z3, null, null, null, null, null, ColorConstants.actionLabel, composer2, 805306368, 506);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
