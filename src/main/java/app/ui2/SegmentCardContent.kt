/*
 * Builds the body of one card as a Compose column, choosing by `kind` between a seat block (kind
 * 0, from a SegmentSeatBlockDto) and a queue request (kind 1, from a SegmentQueueRequestDto). Each
 * constructor fixes both `kind` and `dto`, and `invoke` casts `dto` back to the matching type.
 * Both branches show read-only text lines formatted through BusyFlagController, then add action
 * controls only in certain states. Each action object captures the shared MutableState objects,
 * `remote`, `scope`, `segmentId` and `onAction`. It is kept from earlier passes and rebuilt only
 * when one of its checked inputs changes or nothing is stored yet.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.SegmentAllocationContextDto
import cz.valrator.kontrola.data.SegmentAllocationRemote
import cz.valrator.kontrola.data.SegmentQueueRequestDto
import cz.valrator.kontrola.data.SegmentSeatBlockDto
import kotlinx.coroutines.CoroutineScope
import outlines.ComposeOutlines
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/** Obsah karty: blokace sedadel (kind 0) nebo žádost ve frontě (kind 1). */
internal class SegmentCardContent : Function3<Any?, Any?, Any?, Any> {
    /**
     * Set only by the constructors, to 1 for a queue request and 0 for a seat block; `invoke`
     * treats every value other than 0 the same way as 1.
     */
    val kind: Int
    /**
     * Typed as Any so one class can hold either DTO. The constructor that ran pairs it with
     * `kind`, which keeps the cast in `invoke` matched to the real type.
     */
    val dto: Any
    /**
     * Gates every action control: it is passed to each button, the hours field and the checkbox,
     * and it forces `canSubmit` to false when off.
     */
    val enabled: Boolean
    /**
     * This field and the five Boolean states from `reviewState` to `reviewFlag` are not read in
     * `invoke`; they are only included in change checks and handed on to the action objects.
     */
    val reasonState: MutableState<String>
    val remote: SegmentAllocationRemote
    val segmentId: String
    val scope: CoroutineScope
    val detail: String
    val noteOther: String
    val timestamp: Long
    val reviewState: MutableState<Boolean>
    val pathState: MutableState<Boolean>
    val reasonOther: MutableState<Boolean>
    val offerState: MutableState<Boolean>
    val reviewFlag: MutableState<Boolean>
    val onAction: Function2<Any?, Any?, Any?>
    /**
     * Supplies the seat plan in the block branch and the default offer hours in the queue branch.
     */
    val allocationContext: SegmentAllocationContextDto
    /**
     * Like `stateC`, this is handed to each action object but is not part of any change check that
     * decides when those objects are rebuilt.
     */
    val stateB: MutableState<Boolean>
    val stateC: MutableState<Boolean>

    /**
     * Queue-request form: stores the request as `dto` and sets `kind` to 1.
     */
    constructor(
        dto: SegmentQueueRequestDto,
        enabled: Boolean,
        reasonState: MutableState<String>,
        remote: SegmentAllocationRemote,
        segmentId: String,
        scope: CoroutineScope,
        detail: String,
        noteOther: String,
        timestamp: Long,
        reviewState: MutableState<Boolean>,
        pathState: MutableState<Boolean>,
        reasonOther: MutableState<Boolean>,
        offerState: MutableState<Boolean>,
        reviewFlag: MutableState<Boolean>,
        onAction: Function2<Any?, Any?, Any?>,
        allocationContext: SegmentAllocationContextDto,
        stateB: MutableState<Boolean>,
        stateC: MutableState<Boolean>,
    ) {
        this.kind = 1
        this.dto = dto
        this.enabled = enabled
        this.reasonState = reasonState
        this.remote = remote
        this.segmentId = segmentId
        this.scope = scope
        this.detail = detail
        this.noteOther = noteOther
        this.timestamp = timestamp
        this.reviewState = reviewState
        this.pathState = pathState
        this.reasonOther = reasonOther
        this.offerState = offerState
        this.reviewFlag = reviewFlag
        this.onAction = onAction
        this.allocationContext = allocationContext
        this.stateB = stateB
        this.stateC = stateC
    }

    /**
     * Seat-block form: takes `allocationContext` second rather than near the end, and sets `kind`
     * to 0.
     */
    constructor(
        dto: SegmentSeatBlockDto,
        allocationContext: SegmentAllocationContextDto,
        enabled: Boolean,
        reasonState: MutableState<String>,
        remote: SegmentAllocationRemote,
        segmentId: String,
        scope: CoroutineScope,
        detail: String,
        noteOther: String,
        timestamp: Long,
        reviewState: MutableState<Boolean>,
        pathState: MutableState<Boolean>,
        reasonOther: MutableState<Boolean>,
        offerState: MutableState<Boolean>,
        reviewFlag: MutableState<Boolean>,
        onAction: Function2<Any?, Any?, Any?>,
        stateB: MutableState<Boolean>,
        stateC: MutableState<Boolean>,
    ) {
        this.kind = 0
        this.dto = dto
        this.allocationContext = allocationContext
        this.enabled = enabled
        this.reasonState = reasonState
        this.remote = remote
        this.segmentId = segmentId
        this.scope = scope
        this.detail = detail
        this.noteOther = noteOther
        this.timestamp = timestamp
        this.reviewState = reviewState
        this.pathState = pathState
        this.reasonOther = reasonOther
        this.offerState = offerState
        this.reviewFlag = reviewFlag
        this.onAction = onAction
        this.stateB = stateB
        this.stateC = stateC
    }

    /**
     * The unchecked casts turn stored objects back into function types and MutableState.
     * `cardScope` is never read, and both branches return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cardScope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val context = allocationContext
        // Each result of `value.N()` below is compared by identity with this object; a match
        // triggers building a fresh object, just as a reported change does.
        val empty = v0.k_2.a
        val dto2 = dto
        val modifier = androidx.compose.ui.Modifier
        when (kind) {
            0 -> {
                val value = composerArg as v0.n_2
                val value2 = (changedArg as Number).toInt()
                // The content is skipped only when bit 0x10 of `changedArg` is set, bit 0x01 is
                // clear and `value.C()` is true. For example, 16 can skip, while 17 and 0 cannot.
                // In the skip case only `value.T()` runs and no lines are emitted.
                if ((value2 and 0x11) == 16 && value.C()) {
                    value.T()
                } else {
                    // Uses a 12 dp inset on every side with 6 dp between lines; the queue branch
                    // keeps the inset but uses 8 dp spacing.
                    val insetPaddings = modifier.padding(12.dp)
                    val columnMeasurePolicy = c0.v_2.a(Arrangement.spacedBy(6.dp), androidx.compose.ui.Alignment.Start, value, 6)
                    val compositeKeyHash = value.P
                    val localMap = value.n()
                    val materializedModifier = H0.a_2.c(insetPaddings, value)
                    val nodeFactory = g1.k_2.b
                    value.d0()
                    if (value.O) {
                        value.m(nodeFactory)
                    } else {
                        value.n0()
                    }
                    v0.b_2.A(g1.k_2.f, columnMeasurePolicy, value)
                    v0.b_2.A(g1.k_2.e, localMap, value)
                    val setCompositeKeyHash = g1.k_2.g
                    if (value.O || value.N() != compositeKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, value, compositeKeyHash, setCompositeKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, materializedModifier, value)
                    val blockDto = dto2 as SegmentSeatBlockDto
                    // The title depends on `blockDto.kind`: exactly "operator" gives the
                    // operator-block title, and any other value, including another letter case,
                    // gives the queue-offer title.
                    s0.H3_2.b(
                        if (blockDto.kind == "operator") "Operátorská blokace" else "Nabídka fronty",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, value, 0, 0, 131070
                    )
                    s0.H3_2.b(BusyFlagController.formatPath(blockDto.path), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, value, 0, 0, 131070)
                    s0.H3_2.b(blockDto.reason, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, value, 0, 0, 131070)
                    val str3 = BusyFlagController.formatDateTime(blockDto.createdAt)
                    // A null `releasedAt` marks the block as active. Otherwise the release time
                    // follows the creation time, joined by " · ".
                    val str2 = blockDto.releasedAt?.let { "Uvolněno " + BusyFlagController.formatDateTime(it) } ?: "Aktivní"
                    s0.H3_2.b("Vytvořeno $str3 · $str2", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, value, 0, 0, 131070)
                    val expiresAt = blockDto.expiresAt
                    value.Z(-902053154)
                    // The deadline line appears only when `expiresAt` is set, and its text says
                    // that reaching it does not release the block automatically.
                    if (expiresAt != null) {
                        s0.H3_2.b(
                            "Lhůta " + BusyFlagController.formatDateTime(expiresAt) + "; žádné automatické uvolnění.",
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, value, 0, 0, 131070
                        )
                    }
                    value.q(false)
                    // The seat keys are turned into a set first, so duplicate keys in the DTO are
                    // dropped before they reach `describeSeats`.
                    s0.H3_2.b(
                        BusyFlagController.describeSeats(context.availability.seatPlan, blockDto.seatKeys.toSet()),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, value, 0, 0, 131070
                    )
                    value.Z(-902046966)
                    // The release button appears only for operator blocks that are not yet
                    // released; queue-offer blocks and released blocks get no action.
                    if (blockDto.kind == "operator" && blockDto.releasedAt == null) {
                        value.Z(-1224400529)
                        // The infix `or` on Boolean does not short-circuit. Every check call
                        // therefore runs on each pass even after one returns true, which keeps the
                        // sequence of checks fixed.
                        val changed = value.h(reasonState) or value.j(remote) or value.h(segmentId) or value.j(scope) or
                            value.h(detail) or value.h(noteOther) or value.g(timestamp) or value.h(reviewState) or
                            value.h(pathState) or value.h(reasonOther) or value.h(offerState) or value.h(reviewFlag) or
                            value.h(onAction) or value.j(blockDto)
                        var objectValue4 = value.N()
                        // The stored SegmentActionCallback is reused unless a check reported a
                        // change or the stored object is the empty one; a new one goes to
                        // `value.k0`. The trailing 0 distinguishes it from the reject action
                        // below, which is built with 1.
                        if (changed || objectValue4 === empty) {
                            objectValue4 = SegmentActionCallback(
                                blockDto, remote, segmentId, scope, stateB, reasonState, detail, noteOther, timestamp,
                                reviewState, pathState, reasonOther, offerState, reviewFlag, stateC, onAction, 0
                            )
                            value.k0(objectValue4)
                        }
                        val onRelease = objectValue4 as (Any?) -> Unit
                        value.q(false)
                        BusyFlagController.actionButton(6, onRelease, "Výslovně uvolnit blokaci", value, enabled)
                    }
                    value.q(false)
                    value.q(true)
                }
                return Unit
            }
            else -> {
                // This branch is reached for kind 1, and for any other non-zero kind, and it
                // always casts `dto` as a queue request.
                val value = composerArg as v0.n_2
                val value2 = (changedArg as Number).toInt()
                if ((value2 and 0x11) == 16 && value.C()) {
                    value.T()
                } else {
                    val insetPaddings = modifier.padding(12.dp)
                    val columnMeasurePolicy = c0.v_2.a(Arrangement.spacedBy(8.dp), androidx.compose.ui.Alignment.Start, value, 6)
                    val compositeKeyHash = value.P
                    val localMap = value.n()
                    val materializedModifier = H0.a_2.c(insetPaddings, value)
                    val nodeFactory = g1.k_2.b
                    value.d0()
                    if (value.O) {
                        value.m(nodeFactory)
                    } else {
                        value.n0()
                    }
                    v0.b_2.A(g1.k_2.f, columnMeasurePolicy, value)
                    v0.b_2.A(g1.k_2.e, localMap, value)
                    val setCompositeKeyHash = g1.k_2.g
                    if (value.O || value.N() != compositeKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, value, compositeKeyHash, setCompositeKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, materializedModifier, value)
                    val queueDto = dto2 as SegmentQueueRequestDto
                    // The headline joins the surname and the state label with " · ". Unlike the
                    // other lines, it passes the `h` field of the `s0.O3_2` read through
                    // `value.l`, plus a different final argument.
                    s0.H3_2.b(
                        queueDto.surname + " · " + BusyFlagController.queueStateLabel(queueDto.state),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (value.l(s0.P3_2.a) as s0.O3_2).h, value, 0, 0, 65534
                    )
                    // Email and phone are joined as they are, so an empty one still leaves the
                    // separator in place.
                    s0.H3_2.b(queueDto.email + " · " + queueDto.phone, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, value, 0, 0, 131070)
                    value.Z(-1231937153)
                    // A note that is empty or only whitespace is left out.
                    if (!queueDto.note.isBlank()) {
                        s0.H3_2.b(queueDto.note, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, value, 0, 0, 131070)
                    }
                    value.q(false)
                    s0.H3_2.b(
                        "Zařazeno " + BusyFlagController.formatDateTime(queueDto.createdAt),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, value, 0, 0, 131070
                    )
                    // With an offer, its summary is shown. Without one, the requested quote is
                    // shown with a notice that the price is not held yet and that the server
                    // checks it again when an offer is made.
                    val offerDto = queueDto.offer
                    if (offerDto != null) {
                        value.Z(-1231931757)
                        BusyFlagController.queueOfferSummary(offerDto, value, 0)
                    } else {
                        value.Z(464858895)
                        BusyFlagController.requestedQuoteSummary(queueDto.requestedQuote, value, 0)
                        s0.H3_2.b(
                            "Původní požadavek zatím cenu nedrží; při nabídce ji znovu ověří server.",
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, value, 6, 0, 131070
                        )
                    }
                    value.q(false)
                    value.Z(-1231925186)
                    // Offer controls exist only while the state is exactly "waiting"; every other
                    // state gets no hours field, checkbox or submit button.
                    if (queueDto.state == "waiting") {
                        // stav pole hodin a zaškrtávátka se obnoví pro každou žádost zvlášť
                        val id = queueDto.id
                        value.Z(5004770)
                        val idChanged = value.h(id)
                        var objectValue3 = value.N()
                        if (idChanged || objectValue3 === empty) {
                            // The field starts from the policy value as text; for example, a
                            // policy of 48 starts it at "48". A policy outside 1–168 leaves submit
                            // disabled until the field is edited.
                            objectValue3 = v0.b_2.w(context.policy.queueOfferDefaultHours.toString())
                            value.k0(objectValue3)
                        }
                        val mutState = objectValue3 as MutableState<String>
                        value.q(false)
                        val id1 = queueDto.id
                        value.Z(5004770)
                        val id1Changed = value.h(id1)
                        var objectValue6 = value.N()
                        if (id1Changed || objectValue6 === empty) {
                            // The e-mail checkbox starts checked for each new request id.
                            objectValue6 = v0.b_2.w(true)
                            value.k0(objectValue6)
                        }
                        val sendEmailState = objectValue6 as MutableState<Boolean>
                        value.q(false)
                        val b10 = mutState.value
                        val c12 = modifier.fillMaxWidth(1.0f)
                        value.Z(5004770)
                        val hoursStateChanged = value.h(mutState)
                        var objectValue7 = value.N()
                        if (hoursStateChanged || objectValue7 === empty) {
                            objectValue7 = StateSetterLambda(15, mutState.typed())
                            value.k0(objectValue7)
                        }
                        val onHoursChange = objectValue7 as (Any?) -> Unit
                        value.q(false)
                        // This is the hours text field: it fills the width, reports edits to
                        // `onHoursChange` (built around `mutState`), takes its label from
                        // SpacingTokens2.hoursLabel and respects `enabled`.
                        s0.A1_2.a(
                            b10, onHoursChange, c12, enabled, false, null, SpacingTokens2.hoursLabel, null, null, null,
                            false, null, null, null, false, 0, 0, null, null, value, 1573248, 0, 8388528
                        )
                        val sendEmail = sendEmailState.value
                        value.Z(5004770)
                        val sendEmailStateChanged = value.h(sendEmailState)
                        var objectValue8 = value.N()
                        if (sendEmailStateChanged || objectValue8 === empty) {
                            objectValue8 = StateSetterLambda(16, sendEmailState.typed())
                            value.k0(objectValue8)
                        }
                        val onSendEmailChange = objectValue8 as (Any?) -> Unit
                        value.q(false)
                        // This checkbox reflects `sendEmailState` and sends changes to
                        // `onSendEmailChange`.
                        BusyFlagController.checkboxRow(
                            6, onSendEmailChange, "Zařadit e-mail s bezpečným odkazem k odeslání", value, sendEmail, enabled
                        )
                        value.Z(-1224400529)
                        // Besides the shared inputs, this check also covers `queueDto` and both
                        // local states, which are replaced per request id above.
                        val submitChanged = value.h(reasonState) or value.j(remote) or value.h(segmentId) or
                            value.j(scope) or value.h(detail) or value.h(noteOther) or value.g(timestamp) or
                            value.h(reviewState) or value.h(pathState) or value.h(reasonOther) or value.h(offerState) or
                            value.h(reviewFlag) or value.h(onAction) or value.j(queueDto) or value.h(mutState) or
                            value.h(sendEmailState)
                        var objectValue9 = value.N()
                        if (submitChanged || objectValue9 === empty) {
                            // Unlike the other action objects, this one receives each MutableState
                            // wrapped through `v0.V_2.of`, including the hours and e-mail states,
                            // and its stored form is cast to a no-argument function.
                            objectValue9 = OfferSubmitAction(
                                queueDto, v0.V_2.of<Any?>(mutState), v0.V_2.of<Any?>(sendEmailState), remote, segmentId, scope, v0.V_2.of<Any?>(stateB), v0.V_2.of<Any?>(reasonState),
                                detail, noteOther, timestamp, v0.V_2.of<Any?>(reviewState), v0.V_2.of<Any?>(pathState), v0.V_2.of<Any?>(reasonOther), v0.V_2.of<Any?>(offerState),
                                v0.V_2.of<Any?>(reviewFlag), v0.V_2.of<Any?>(stateC), onAction
                            )
                            value.k0(objectValue9)
                        }
                        val actionCallback2 = objectValue9 as () -> Unit
                        value.q(false)
                        // nabídku lze odeslat jen s platným počtem hodin 1–168
                        val canSubmit = if (enabled) {
                            // Worked cases: "24" gives 24 and enables submit. "0" and "169" fall
                            // outside the range and disable it. "", " 24" and "12h" do not parse,
                            // so they become 0 and disable it; "168" is the highest accepted
                            // value.
                            val hours = mutState.value.toIntOrNull() ?: 0
                            1 <= hours && hours < 169
                        } else {
                            false
                        }
                        // The submit button takes its content from
                        // SpacingTokens2.submitOfferContent and its enabled flag from `canSubmit`.
                        s0.Q1.b(actionCallback2, null, canSubmit, null, null, null, null, null, SpacingTokens2.submitOfferContent, value, 805306368, 506)
                    }
                    value.q(false)
                    // Review reasons are listed in any state whenever the offer carries them; a
                    // missing offer or review yields null and no lines.
                    val reasons = offerDto?.review?.reasons
                    value.Z(-1231898681)
                    if (reasons != null) {
                        for (reason in reasons) {
                            s0.H3_2.b(reason, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, value, 0, 0, 131070)
                        }
                    }
                    value.q(false)
                    // The payment-review button takes precedence: when `canReviewPayments` is
                    // true, the reject button is not shown, even for a waiting request.
                    if (offerDto != null && offerDto.review?.canReviewPayments == true) {
                        value.Z(-1231895848)
                        value.Z(-1224400529)
                        val reviewChanged = value.h(reasonState) or value.j(remote) or value.h(segmentId) or
                            value.j(scope) or value.h(detail) or value.h(noteOther) or value.g(timestamp) or
                            value.h(reviewState) or value.h(pathState) or value.h(reasonOther) or value.h(offerState) or
                            // This check also covers `offerDto`, because the action object is
                            // built from both the request and its offer.
                            value.h(reviewFlag) or value.h(onAction) or value.j(queueDto) or value.j(offerDto)
                        var objectValue16 = value.N()
                        if (reviewChanged || objectValue16 === empty) {
                            objectValue16 = SegmentReviewPaymentsAction(
                                queueDto, offerDto, remote, segmentId, scope, stateB, reasonState, detail, noteOther,
                                timestamp, reviewState, pathState, reasonOther, offerState, reviewFlag, stateC, onAction
                            )
                            value.k0(objectValue16)
                        }
                        val onReviewPayments = objectValue16 as (Any?) -> Unit
                        value.q(false)
                        BusyFlagController.actionButton(6, onReviewPayments, "Potvrdit skutečnou kontrolu plateb a uvolnit garanci", value, enabled)
                        value.q(false)
                    } else {
                        // Reject is hidden only when the request is not waiting and the offer
                        // status is not "offered". A missing offer gives a null status, so any
                        // non-waiting request without an offer shows nothing, while a waiting
                        // request always shows the button.
                        if (queueDto.state != "waiting" && offerDto?.status != "offered") {
                            value.Z(466469996)
                        } else {
                            value.Z(-1231884212)
                            value.Z(-1224400529)
                            val rejectChanged = value.h(reasonState) or value.j(remote) or value.h(segmentId) or
                                value.j(scope) or value.h(detail) or value.h(noteOther) or value.g(timestamp) or
                                value.h(reviewState) or value.h(pathState) or value.h(reasonOther) or
                                value.h(offerState) or value.h(reviewFlag) or value.h(onAction) or value.j(queueDto)
                            var objectValue13 = value.N()
                            if (rejectChanged || objectValue13 === empty) {
                                // This uses the same callback class as the block release, built
                                // from the request with variant 1 instead of 0.
                                objectValue13 = SegmentActionCallback(
                                    queueDto, remote, segmentId, scope, stateB, reasonState, detail, noteOther,
                                    timestamp, reviewState, pathState, reasonOther, offerState, reviewFlag, stateC,
                                    onAction, 1
                                )
                                value.k0(objectValue13)
                            }
                            val onReject = objectValue13 as (Any?) -> Unit
                            value.q(false)
                            BusyFlagController.actionButton(6, onReject, "Vyřadit žádost a nepřijatou nabídku", value, enabled)
                        }
                        value.q(false)
                    }
                    value.q(true)
                }
                return Unit
            }
        }
    }
}
