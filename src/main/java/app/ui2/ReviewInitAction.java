/*
 * Runs one of two route-review steps when its no-argument method a() is called. Both constructors
 * take the same large set of state holders, snapshot maps, callbacks and JSON objects; they differ
 * only in parameter order and the kind they set. For kind 0, a() either raises the dialog flag or
 * applies the review directly, depending on whether the context supports fare review and
 * reviewState is true. For kind 1, a() clears reviewState and then applies the review. Applying
 * means one call to PreviewMapper.applyRouteReview with nearly every captured field and a final
 * false.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentManagementContextDto;
import cz.valrator.kontrola.data.SegmentManagementRouteReviewDto;

import java.util.LinkedHashMap;
import java.util.List;

public final class ReviewInitAction implements M5.a_2 {
    /**
     * 0 from the first constructor and 1 from the second; a() treats every value other than 0 as
     * the second.
     */
    public final int kind;
    public final SegmentManagementContextDto context;
    /**
     * Read as a Boolean only by kind 0 and set to FALSE by kind 1. When both actions share this
     * object, a kind 0 run after a kind 1 run sees false and applies directly, unless something
     * sets it back.
     */
    public final v0.V_2 reviewState;
    /**
     * Kind 0 only sets this to TRUE and does not pass it on. Kind 1 passes it to applyRouteReview
     * in the slot that kind 0 fills with firstState.
     */
    public final v0.V_2 dialogState;
    public final List items;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap firstList;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap secondList;
    public final M5.c_2 callback;
    public final boolean firstFlag;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap thirdList;
    public final boolean secondFlag;
    /**
     * Typed Object but assigned a List by both constructors, which is why a() casts it back.
     */
    public final Object extraItems;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap fourthList;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap fifthList;
    public final FareWorkspace workspace;
    public final String text;
    public final com.google.gson.JsonObject firstRef;
    public final M5.c_2 secondCallback;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap sixthList;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap seventhList;
    /**
     * For kind 0, firstState to seventhState fill applyRouteReview's state slots in order. For
     * kind 1, each is shifted one slot later, after dialogState, and seventhState moves to the
     * final slot that kind 0 fills with reviewState.
     */
    public final v0.V_2 firstState;
    public final v0.V_2 secondState;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap eighthList;
    /**
     * Passed unchanged to applyRouteReview by both kinds; a() does not read it itself.
     */
    public final LinkedHashMap entries;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap ninthList;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap tenthList;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap eleventhList;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap twelfthList;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap thirteenthList;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap fourteenthList;
    public final v0.V_2 thirdState;
    public final v0.V_2 fourthState;
    public final v0.V_2 fifthState;
    public final v0.V_2 sixthState;
    public final v0.V_2 seventhState;
    public final SegmentManagementRouteReviewDto routeReview;
    public final com.google.gson.JsonObject secondRef;
    public final com.google.gson.JsonObject thirdRef;

    /**
     * Sets kind 0. After context, reviewState and dialogState, the parameters follow a()'s
     * applyRouteReview order, except that the call inserts context after secondFlag and appends
     * reviewState.
     */
    public ReviewInitAction(
            SegmentManagementContextDto context,
            v0.V_2 reviewState,
            v0.V_2 dialogState,
            List items,
            androidx.compose.runtime.snapshots.SnapshotStateMap firstList,
            androidx.compose.runtime.snapshots.SnapshotStateMap secondList,
            M5.c_2 callback,
            boolean firstFlag,
            androidx.compose.runtime.snapshots.SnapshotStateMap thirdList,
            boolean secondFlag,
            List extraItems,
            androidx.compose.runtime.snapshots.SnapshotStateMap fourthList,
            androidx.compose.runtime.snapshots.SnapshotStateMap fifthList,
            FareWorkspace workspace,
            String text,
            com.google.gson.JsonObject firstRef,
            M5.c_2 secondCallback,
            androidx.compose.runtime.snapshots.SnapshotStateMap sixthList,
            androidx.compose.runtime.snapshots.SnapshotStateMap seventhList,
            v0.V_2 firstState,
            v0.V_2 secondState,
            androidx.compose.runtime.snapshots.SnapshotStateMap eighthList,
            LinkedHashMap entries,
            androidx.compose.runtime.snapshots.SnapshotStateMap ninthList,
            androidx.compose.runtime.snapshots.SnapshotStateMap tenthList,
            androidx.compose.runtime.snapshots.SnapshotStateMap eleventhList,
            androidx.compose.runtime.snapshots.SnapshotStateMap twelfthList,
            androidx.compose.runtime.snapshots.SnapshotStateMap thirteenthList,
            androidx.compose.runtime.snapshots.SnapshotStateMap fourteenthList,
            v0.V_2 thirdState,
            v0.V_2 fourthState,
            v0.V_2 fifthState,
            v0.V_2 sixthState,
            v0.V_2 seventhState,
            SegmentManagementRouteReviewDto routeReview,
            com.google.gson.JsonObject secondRef,
            com.google.gson.JsonObject thirdRef) {
        this.kind = 0;
        this.context = context;
        this.reviewState = reviewState;
        this.dialogState = dialogState;
        this.items = items;
        this.firstList = firstList;
        this.secondList = secondList;
        this.callback = callback;
        this.firstFlag = firstFlag;
        this.thirdList = thirdList;
        this.secondFlag = secondFlag;
        this.extraItems = extraItems;
        this.fourthList = fourthList;
        this.fifthList = fifthList;
        this.workspace = workspace;
        this.text = text;
        this.firstRef = firstRef;
        this.secondCallback = secondCallback;
        this.sixthList = sixthList;
        this.seventhList = seventhList;
        this.firstState = firstState;
        this.secondState = secondState;
        this.eighthList = eighthList;
        this.entries = entries;
        this.ninthList = ninthList;
        this.tenthList = tenthList;
        this.eleventhList = eleventhList;
        this.twelfthList = twelfthList;
        this.thirteenthList = thirteenthList;
        this.fourteenthList = fourteenthList;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.routeReview = routeReview;
        this.secondRef = secondRef;
        this.thirdRef = thirdRef;
    }

    /**
     * Sets kind 1. After reviewState, the parameters appear in exactly the order a() passes them
     * to applyRouteReview for this kind, including dialogState before firstState and seventhState
     * last.
     */
    public ReviewInitAction(
            v0.V_2 reviewState,
            List items,
            androidx.compose.runtime.snapshots.SnapshotStateMap firstList,
            androidx.compose.runtime.snapshots.SnapshotStateMap secondList,
            M5.c_2 callback,
            boolean firstFlag,
            androidx.compose.runtime.snapshots.SnapshotStateMap thirdList,
            boolean secondFlag,
            SegmentManagementContextDto context,
            List extraItems,
            androidx.compose.runtime.snapshots.SnapshotStateMap fourthList,
            androidx.compose.runtime.snapshots.SnapshotStateMap fifthList,
            FareWorkspace workspace,
            String text,
            com.google.gson.JsonObject firstRef,
            M5.c_2 secondCallback,
            androidx.compose.runtime.snapshots.SnapshotStateMap sixthList,
            androidx.compose.runtime.snapshots.SnapshotStateMap seventhList,
            v0.V_2 dialogState,
            v0.V_2 firstState,
            androidx.compose.runtime.snapshots.SnapshotStateMap eighthList,
            LinkedHashMap entries,
            androidx.compose.runtime.snapshots.SnapshotStateMap ninthList,
            androidx.compose.runtime.snapshots.SnapshotStateMap tenthList,
            androidx.compose.runtime.snapshots.SnapshotStateMap eleventhList,
            androidx.compose.runtime.snapshots.SnapshotStateMap twelfthList,
            androidx.compose.runtime.snapshots.SnapshotStateMap thirteenthList,
            androidx.compose.runtime.snapshots.SnapshotStateMap fourteenthList,
            v0.V_2 secondState,
            v0.V_2 thirdState,
            v0.V_2 fourthState,
            v0.V_2 fifthState,
            v0.V_2 sixthState,
            SegmentManagementRouteReviewDto routeReview,
            com.google.gson.JsonObject secondRef,
            com.google.gson.JsonObject thirdRef,
            v0.V_2 seventhState) {
        this.kind = 1;
        this.reviewState = reviewState;
        this.items = items;
        this.firstList = firstList;
        this.secondList = secondList;
        this.callback = callback;
        this.firstFlag = firstFlag;
        this.thirdList = thirdList;
        this.secondFlag = secondFlag;
        this.context = context;
        this.extraItems = extraItems;
        this.fourthList = fourthList;
        this.fifthList = fifthList;
        this.workspace = workspace;
        this.text = text;
        this.firstRef = firstRef;
        this.secondCallback = secondCallback;
        this.sixthList = sixthList;
        this.seventhList = seventhList;
        this.dialogState = dialogState;
        this.firstState = firstState;
        this.eighthList = eighthList;
        this.entries = entries;
        this.ninthList = ninthList;
        this.tenthList = tenthList;
        this.eleventhList = eleventhList;
        this.twelfthList = twelfthList;
        this.thirteenthList = thirteenthList;
        this.fourteenthList = fourteenthList;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.routeReview = routeReview;
        this.secondRef = secondRef;
        this.thirdRef = thirdRef;
        this.seventhState = seventhState;
    }

    /**
     * Returns y5.p_2.a on every path; any result of applyRouteReview is discarded.
     */
    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                SegmentManagementContextDto segmentManagementContextDto = this.context;
                // getSupportsFareReview is checked first and short-circuits, so reviewState is
                // read only when review is supported; its value is unboxed, so a null there
                // throws. Supported and true opens the dialog without applying; supported and
                // false, or unsupported, applies at once.
                if (segmentManagementContextDto.getSupportsFareReview() && ((Boolean) this.reviewState.getValue()).booleanValue()) {
                    this.dialogState.setValue(Boolean.TRUE);
                } else {
                    // Passes reviewState itself as the last state argument and false as the final
                    // flag.
                    PreviewMapper.applyRouteReview(this.items, this.firstList, this.secondList, this.callback, this.firstFlag, this.thirdList, this.secondFlag, segmentManagementContextDto, (List) this.extraItems, this.fourthList, this.fifthList, this.workspace, this.text, this.firstRef, this.secondCallback, this.sixthList, this.seventhList, this.firstState, this.secondState, this.eighthList, this.entries, this.ninthList, this.tenthList, this.eleventhList, this.twelfthList, this.thirteenthList, this.fourteenthList, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.routeReview, this.secondRef, this.thirdRef, this.reviewState, false);
                }
                return y5.p_2.a;
            default:
                // Cleared before the call below; in this branch reviewState is not itself passed
                // to applyRouteReview.
                this.reviewState.setValue(Boolean.FALSE);
                PreviewMapper.applyRouteReview(this.items, this.firstList, this.secondList, this.callback, this.firstFlag, this.thirdList, this.secondFlag, this.context, (List) this.extraItems, this.fourthList, this.fifthList, this.workspace, this.text, this.firstRef, this.secondCallback, this.sixthList, this.seventhList, this.dialogState, this.firstState, this.eighthList, this.entries, this.ninthList, this.tenthList, this.eleventhList, this.twelfthList, this.thirteenthList, this.fourteenthList, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.routeReview, this.secondRef, this.thirdRef, this.seventhState, false);
                return y5.p_2.a;
        }
    }
}
