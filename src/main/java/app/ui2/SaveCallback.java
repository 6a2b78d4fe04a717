/*
 * When called with no arguments, runs one of several fixed updates on two MutableState holders and
 * then passes counter on. Most variants reset sourceState and put a value into targetState.
 * Variant 2 instead copies trimmed text from source to target. Variant 0 hands counter to
 * GalleryModerationUiKt.resetState, variant 2 to OplAdminUi.updateCounter, and the rest to
 * CommonUtils.skipBy with 1.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

import cz.valrator.kontrola.data.CommonUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class SaveCallback implements Function0 {

    public final MutableState sourceState;

    public final MutableState targetState;

    public final v0.a0_2 counter;

    // Selects which of the shared lambda bodies runs.
    public final int variant;

    public SaveCallback(
            int variant,
            MutableState mutableState,
            MutableState mutableState2,
            v0.a0_2 counter
    ) {
        this.variant = variant;
        this.sourceState = mutableState;
        this.targetState = mutableState2;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        v0.a0_2 counter = this.counter;
        MutableState targetState = this.targetState;
        MutableState sourceState = this.sourceState;
        switch (this.variant) {
            case 0:
                sourceState.setValue(null);
                // A fixed Czech message replaces the target's value after the source is cleared.
                targetState.setValue("Přiřazení soupravy bylo uloženo.");
                GalleryModerationUiKt.resetState(counter);
                return unit;

            case 1:
                sourceState.setValue(null);
                targetState.setValue(false);
                CommonUtils.skipBy(counter, 1);
                return unit;

            case 2:
                List<?> list = OplAdminUi.INSTANCE.getStatusFilterOptions();
                // sourceState must hold a String here. A null or another type fails on the cast or
                // in trim, and the target is then left unchanged. Example: " ABC " is stored as
                // "ABC".
                targetState.setValue(StringsKt.trim((String) sourceState.getValue()).toString());
                OplAdminUi.INSTANCE.updateCounter(counter, 1);
                return unit;

            // Variants 3, 5 and any unlisted value clear both states to null.
            case 3:
                sourceState.setValue(null);
                targetState.setValue(null);
                CommonUtils.skipBy(counter, 1);
                return unit;

            case 4:
                // This variant puts false in sourceState and null in targetState.
                sourceState.setValue(false);
                targetState.setValue(null);
                CommonUtils.skipBy(counter, 1);
                return unit;

            case 5:
                sourceState.setValue(null);
                targetState.setValue(null);
                CommonUtils.skipBy(counter, 1);
                return unit;

            default:
                sourceState.setValue(null);
                targetState.setValue(null);
                CommonUtils.skipBy(counter, 1);
                return unit;
        }
    }
}
