/*
 * Renders one action button whose click callback is a ReviewInitAction built from 37 captured
 * values: route and price states, per-field SnapshotStateMaps, DTOs, JSON objects and callbacks.
 * On each composition, invoke either skips the whole group or checks every captured value with the
 * composer. A new ReviewInitAction is built and stored only when one of them changed or nothing
 * has been remembered yet, so the button keeps the same callback instance while inputs stay
 * unchanged. The remembering happens inside a replace group that is closed before
 * ActionButton.render is called.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentManagementContextDto;
import cz.valrator.kontrola.data.SegmentManagementRouteReviewDto;

import java.util.LinkedHashMap;
import java.util.List;

import com.google.gson.JsonObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import material.ActionButton;
import runtime.SlotComposer;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

public final class RouteReviewScreen implements Function2 {
    public final v0.V_2 routeState;
    public final List segments;
    public final SnapshotStateMap originField;
    public final SnapshotStateMap destinationField;
    public final SnapshotStateMap dateField;
    public final M5.c_2 onSelect;
    public final SnapshotStateMap ratingField;
    public final boolean isEditable;
    public final SnapshotStateMap countField;
    public final boolean isReadOnly;
    public final v0.V_2 priceState;
    public final v0.V_2 discountState;
    public final SegmentManagementContextDto contextDto;
    public final SnapshotStateMap noteField;
    /**
     * Typed as Object but only ever assigned the List constructor argument, so the cast to List
     * when building the action cannot fail.
     */
    public final Object passengers;
    public final SnapshotStateMap phoneField;
    public final SnapshotStateMap emailField;
    public final FareWorkspace session;
    public final String tag;
    public final LinkedHashMap extras;
    public final SnapshotStateMap fieldA;
    public final SnapshotStateMap fieldB;
    public final SnapshotStateMap fieldC;
    public final JsonObject pageInfo;
    public final SnapshotStateMap fieldD;
    public final SnapshotStateMap fieldE;
    public final SnapshotStateMap fieldF;
    public final v0.V_2 stateA;
    public final v0.V_2 stateB;
    public final v0.V_2 stateC;
    public final v0.V_2 stateD;
    public final v0.V_2 stateE;
    public final v0.V_2 stateF;
    public final SegmentManagementRouteReviewDto reviewDto;
    public final JsonObject headerInfo;
    public final JsonObject footerInfo;
    public final M5.c_2 onConfirm;

    /**
     * Parameter order differs from field order: the context DTO comes first, the second v0.V_2
     * argument goes to priceState, list2 to passengers and function12 to onConfirm, so callers
     * must match positions, not names.
     */
    public RouteReviewScreen(SegmentManagementContextDto segmentManagementContextDto, v0.V_2 observableState, v0.V_2 observableState2, List list, SnapshotStateMap listHolder, SnapshotStateMap listHolder2, M5.c_2 function1, boolean z, SnapshotStateMap listHolder3, boolean z2, List list2, SnapshotStateMap listHolder4, SnapshotStateMap listHolder5, FareWorkspace categoryState, String str, JsonObject jsonObject, M5.c_2 function12, SnapshotStateMap listHolder6, SnapshotStateMap listHolder7, v0.V_2 observableState3, v0.V_2 observableState4, SnapshotStateMap listHolder8, LinkedHashMap linkedHashMap, SnapshotStateMap listHolder9, SnapshotStateMap listHolder10, SnapshotStateMap listHolder11, SnapshotStateMap listHolder12, SnapshotStateMap listHolder13, SnapshotStateMap listHolder14, v0.V_2 observableState5, v0.V_2 observableState6, v0.V_2 observableState7, v0.V_2 observableState8, v0.V_2 observableState9, SegmentManagementRouteReviewDto segmentManagementRouteReviewDto, JsonObject jsonObject2, JsonObject jsonObject3) {
        this.routeState = observableState;
        this.segments = list;
        this.originField = listHolder;
        this.destinationField = listHolder2;
        this.dateField = listHolder3;
        this.onSelect = function1;
        this.ratingField = listHolder4;
        this.isEditable = z;
        this.countField = listHolder5;
        this.isReadOnly = z2;
        this.priceState = observableState2;
        this.discountState = observableState3;
        this.contextDto = segmentManagementContextDto;
        this.noteField = listHolder6;
        this.passengers = list2;
        this.phoneField = listHolder7;
        this.emailField = listHolder8;
        this.session = categoryState;
        this.tag = str;
        this.extras = linkedHashMap;
        this.fieldA = listHolder9;
        this.fieldB = listHolder10;
        this.fieldC = listHolder11;
        this.pageInfo = jsonObject;
        this.fieldD = listHolder12;
        this.fieldE = listHolder13;
        this.fieldF = listHolder14;
        this.stateA = observableState4;
        this.stateB = observableState5;
        this.stateC = observableState6;
        this.stateD = observableState7;
        this.stateE = observableState8;
        this.stateF = observableState9;
        this.reviewDto = segmentManagementRouteReviewDto;
        this.headerInfo = jsonObject2;
        this.footerInfo = jsonObject3;
        this.onConfirm = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SlotComposer composer = (SlotComposer) obj;
        // Only the low two bits of the int decide skipping: 2 or 6 give 2 and skip when the
        // composer reports skipping, while 0, 1 or 3 always run the body.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Opens a replace group keyed by this fixed integer; it is matched by the
            // endReplaceGroup call below on the only path that enters this branch.
            composer.startReplaceGroup(-1224400529);
            // Uses non-short-circuit | so every changed and changedInstance call runs on each
            // pass; with || the later calls would be skipped as soon as an earlier check reported
            // a change.
            boolean changed = composer.changed(this.routeState) | composer.changedInstance(this.segments) | composer.changed(this.originField) | composer.changed(this.destinationField) | composer.changed(this.dateField) | composer.changed(this.onSelect) | composer.changed(this.ratingField) | composer.changed(this.isEditable) | composer.changed(this.countField) | composer.changed(this.isReadOnly)
                    | composer.changed(this.priceState) | composer.changed(this.discountState) | composer.changedInstance(this.contextDto) | composer.changed(this.noteField) | composer.changedInstance(this.passengers) | composer.changed(this.phoneField) | composer.changed(this.emailField) | composer.changedInstance(this.session) | composer.changed(this.tag)
                    | composer.changedInstance(this.extras) | composer.changed(this.fieldA) | composer.changed(this.fieldB) | composer.changed(this.fieldC) | composer.changedInstance(this.pageInfo) | composer.changed(this.fieldD) | composer.changed(this.fieldE) | composer.changed(this.fieldF)
                    | composer.changed(this.stateA) | composer.changed(this.stateB) | composer.changed(this.stateC) | composer.changed(this.stateD) | composer.changed(this.stateE) | composer.changed(this.stateF)
                    | composer.changed(this.reviewDto) | composer.changedInstance(this.headerInfo) | composer.changedInstance(this.footerInfo) | composer.changed(this.onConfirm);
            // Reads the value stored at this position by an earlier pass, or the empty marker the
            // check below compares against on the first pass.
            Object remember = composer.rememberedValue();
            // Rebuild the remembered action only when an input changed or nothing is stored yet.
            if (changed || remember == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // Arguments follow ReviewInitAction's own parameter order, not field order:
                // originField, ratingField, priceState and discountState come after onConfirm, and
                // stateF is last after footerInfo. Keep this order if either class changes.
                ReviewInitAction reviewInitAction = new ReviewInitAction(this.routeState, this.segments, this.destinationField, this.dateField, this.onSelect, this.isEditable, this.countField, this.isReadOnly, this.contextDto, (List) this.passengers, this.phoneField, this.emailField, this.session, this.tag, this.pageInfo, this.onConfirm, this.originField, this.ratingField,
                        this.priceState, this.discountState, this.noteField, this.extras, this.fieldA, this.fieldB, this.fieldC, this.fieldD, this.fieldE, this.fieldF, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, this.reviewDto, this.headerInfo, this.footerInfo, this.stateF);
                // Storing the new action makes it the value returned by rememberedValue on later
                // passes until an input changes again.
                composer.updateRememberedValue(reviewInitAction);
                remember = reviewInitAction;
            }
            Function0 actionCallback = (Function0) remember;
            // The group is closed before rendering, so the button's own composition falls outside
            // it.
            composer.endReplaceGroup();
            // The button receives the remembered callback and
            // SecondaryPropertyTable.secondaryKey21; the other arguments are nulls, false and
            // fixed integers.
            ActionButton.render(actionCallback, null, false, null, null, null, SecondaryPropertyTable.secondaryKey21, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
