/*
 * Draws the public reservation submit button as a two-argument composable body. invoke uses the
 * changed mask to decide whether it may skip, and computes from three captured booleans whether
 * the button is enabled. It remembers a RideSeriesSubmission built from the other twenty-two
 * captured values, rebuilding it only when one of them differs from the last composition. The
 * remembered object and an ActionButtonContent3 body that receives the loading flag are then
 * handed to ActionButton.render.
 */
package app.ui2;

import androidx.compose.ui.platform.TestTagKt;

import app.functions.Function2;
import app.functions.SelectionCallback;
import kotlin.Unit;
import app.material.ActionButton;
import app.modifier.EmptyModifier;
import androidx.compose.ui.Modifier;
import app.runtime.Composer;
import app.runtime.ComposerCompanion;
import app.runtime.MutableState;
import app.ui.ComposableLambdas;

import cz.valrator.kontrola.data.BookingConditionsDto;
import cz.valrator.kontrola.data.PublicBookingMarketingOptionsDto;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ReservationSubmitContent implements Function2 {
    public final boolean isLoading;
    public final boolean isValid;
    public final boolean isReady;
    /**
     * The lists, maps, states and DTOs below are only forwarded to RideSeriesSubmission.
     * isLoading, isValid and isReady never reach it and only affect the button itself.
     */
    public final ArrayList selectedItems;
    public final LinkedHashMap selectionMap;
    public final MutableState stateOne;
    public final MutableState stateTwo;
    public final LinkedHashMap fieldMapOne;
    public final LinkedHashMap fieldMapTwo;
    public final MutableState stateThree;
    public final MutableState stateFour;
    public final LinkedHashMap errorMap;
    public final LinkedHashMap warningMap;
    public final SelectionCallback submitCallback;
    public final MutableState stateFive;
    public final MutableState stateSix;
    public final MutableState stateSeven;
    public final MutableState stateEight;
    public final MutableState stateNine;
    public final MutableState stateTen;
    public final MutableState stateEleven;
    public final BookingConditionsDto bookingConditions;
    public final PublicBookingMarketingOptionsDto marketingOptions;
    public final MutableState stateTwelve;
    public final MutableState stateThirteen;

    public ReservationSubmitContent(
            boolean z, boolean z2, boolean z3, ArrayList arrayList, LinkedHashMap linkedHashMap,
            MutableState mutableState, MutableState mutableState2, LinkedHashMap linkedHashMap2, LinkedHashMap linkedHashMap3,
            MutableState mutableState3, MutableState mutableState4, LinkedHashMap linkedHashMap4, LinkedHashMap linkedHashMap5,
            SelectionCallback selectionCallback, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7,
            MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11,
            BookingConditionsDto bookingConditionsDto, PublicBookingMarketingOptionsDto publicBookingMarketingOptionsDto,
            MutableState mutableState12, MutableState mutableState13) {
        this.isLoading = z;
        this.isValid = z2;
        this.isReady = z3;
        this.selectedItems = arrayList;
        this.selectionMap = linkedHashMap;
        this.stateOne = mutableState;
        this.stateTwo = mutableState2;
        this.fieldMapOne = linkedHashMap2;
        this.fieldMapTwo = linkedHashMap3;
        this.stateThree = mutableState3;
        this.stateFour = mutableState4;
        this.errorMap = linkedHashMap4;
        this.warningMap = linkedHashMap5;
        this.submitCallback = selectionCallback;
        this.stateFive = mutableState5;
        this.stateSix = mutableState6;
        this.stateSeven = mutableState7;
        this.stateEight = mutableState8;
        this.stateNine = mutableState9;
        this.stateTen = mutableState10;
        this.stateEleven = mutableState11;
        this.bookingConditions = bookingConditionsDto;
        this.marketingOptions = publicBookingMarketingOptionsDto;
        this.stateTwelve = mutableState12;
        this.stateThirteen = mutableState13;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Unit result;
        // Rendering is skipped only when the low two bits of changed equal 2 and the composer
        // reports it may skip. For example, changed 2 with skipping true jumps to the group end,
        // while changed 0 or 1 always renders.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            boolean loading = this.isLoading;
            // The button is enabled only when nothing is loading and both other flags hold. With
            // isLoading false, isValid true and isReady false, it stays disabled.
            boolean enabled = !loading && this.isValid && this.isReady;
            Modifier modifier = TestTagKt.testTag(EmptyModifier.INSTANCE, "public-reservation-submit");
            // This replace group brackets the remembered value and must be closed by the
            // end(false) call before ActionButton.render runs.
            composer.startReplaceGroup(-1224400529);
            // Uses | instead of || so every changed and changedInstance call runs on each pass and
            // records its value; short-circuiting would skip later comparisons and leave their
            // stored values stale. A value added to RideSeriesSubmission must also be added here,
            // or changes to it would not rebuild the remembered object.
            boolean invalid = composer.changedInstance(this.selectedItems) | composer.changedInstance(this.selectionMap) | composer.changed(this.stateOne) | composer.changed(this.stateTwo) | composer.changedInstance(this.fieldMapOne) | composer.changedInstance(this.fieldMapTwo) | composer.changed(this.stateThree) | composer.changed(this.stateFour) | composer.changedInstance(this.errorMap) | composer.changedInstance(this.warningMap) | composer.changed(this.submitCallback) | composer.changed(this.stateFive) | composer.changed(this.stateSix) | composer.changed(this.stateSeven) | composer.changed(this.stateEight) | composer.changed(this.stateNine) | composer.changed(this.stateTen) | composer.changed(this.stateEleven) | composer.changedInstance(this.bookingConditions) | composer.changed(this.marketingOptions) | composer.changed(this.stateTwelve) | composer.changed(this.stateThirteen);
            Object remembered = composer.rememberedValue();
            // EMPTY marks a slot that has never been written, so the first composition always
            // builds the object even when nothing is reported as changed.
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                // The argument order differs from the field order (for instance, stateTwo comes
                // after fieldMapTwo), so check RideSeriesSubmission's parameters when editing this
                // call.
                remembered = new RideSeriesSubmission(this.selectedItems, this.submitCallback, this.bookingConditions, this.marketingOptions, this.selectionMap, this.stateOne, this.fieldMapOne, this.fieldMapTwo, this.stateTwo, this.stateThree, this.errorMap, this.warningMap, this.stateFour, this.stateFive, this.stateSix, this.stateSeven, this.stateEight, this.stateNine, this.stateTen, this.stateEleven, this.stateTwelve, this.stateThirteen);
                composer.updateRememberedValue(remembered);
            }

            composer.end(false);
            // The remembered object goes in as the first argument. The loading flag read above is
            // captured into ActionButtonContent3, so the button content follows the same value
            // used for enabled.
            ActionButton.render(remembered, modifier, enabled, null, null, null, null, null, ComposableLambdas.rememberLambda(1799352962, new ActionButtonContent3(loading, 18), composer), composer, 805306416, 504);
            result = Unit.INSTANCE;
        } else {
            // When skipping, nothing is remembered or drawn and the previous output is kept.
            composer.skipToGroupEnd();
            result = Unit.INSTANCE;
        }

        return result;
    }
}
