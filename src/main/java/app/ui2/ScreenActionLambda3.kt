/*
 * Packs one of four screen actions into a no-argument function. Each constructor fixes label (0,
 * 1, 2 or 3) and spreads its arguments over shared untyped fields whose meaning depends on that
 * label. invoke casts the fields back and either launches a coroutine on the stored scope or, for
 * label 1, calls a stored callback directly. Because each field's role differs per label, a
 * constructor and its branch in invoke must be changed together, and a field of the wrong type
 * only fails when invoke runs.
 */
package app.ui2

import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingCampaignSaveRequest
import cz.valrator.kontrola.data.FundraisingPaymentDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.SegmentExchangeRemote
import cz.valrator.kontrola.data.SegmentMoneyProof
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Casts of stored lambdas to concrete function types are unchecked at runtime, so a mismatched
 * lambda fails only when it is called, not at the cast.
 */
@Suppress("UNCHECKED_CAST")
internal class ScreenActionLambda3 : Function0<Unit> {

    /**
     * Selects the invoke branch. The four constructors set it to 2, 1, 0 and 3 in that order, and
     * any other value would fall into the label 3 branch.
     */
    val label: Int
    /**
     * Holds the CoroutineScope for labels 0, 2 and 3, and the three-argument save callback for
     * label 1.
     */
    val scope: Any?
    val state1: MutableState<Any?>
    val state2: MutableState<Any?>
    /**
     * Holds the M131Application for labels 0 and 2, a MutableState<String> for label 1 and a
     * SegmentExchangeRemote for label 3.
     */
    val context: Any?
    val payload: Any?
    val text: Any?
    val state3: MutableState<Any?>
    val extra: Any?
    val state4: MutableState<Any?>
    val state5: MutableState<Any?>
    val arg1: Any?
    val state6: MutableState<Any?>
    val state7: MutableState<Any?>
    val arg2: Any?
    val state8: MutableState<Any?>
    val state9: MutableState<Any?>
    val state10: MutableState<Any?>
    val state11: MutableState<Any?>
    val state12: MutableState<Any?>

    /**
     * Builds the label 2 action. state1 keeps the running restore Job, ff becomes extra and is
     * later called as a String callback, and the rest is passed on to SiteRevisionRestorer.
     */
    constructor(
        ff: Function1<*, *>,
        ce: CoroutineScope,
        application: M131Application,
        selectedEntity: OrganizationEntity,
        err: String,
        b: MutableState<Any?>,
        DISPUTED: MutableState<Any?>,
        HIDDEN: MutableState<Any?>,
        triesUsed: MutableState<Any?>,
        dateFrom: MutableState<Any?>,
        dateTo: MutableState<Any?>,
        ctx: MutableState<Any?>,
        ACTIVE: MutableState<Any?>,
        reason: MutableState<Any?>,
        reward: MutableState<Any?>,
        note: MutableState<Any?>,
        externalUrl: MutableState<Any?>,
        selectedCampaignId: v0.a0_2,
        entryId: v0.a0_2
    ) {
        label = 2
        scope = ce
        state1 = b
        state2 = DISPUTED
        context = application
        payload = selectedEntity
        text = err
        state3 = HIDDEN
        extra = ff
        state4 = triesUsed
        state5 = dateFrom
        arg1 = selectedCampaignId
        state6 = dateTo
        state7 = ctx
        arg2 = entryId
        state8 = ACTIVE
        state9 = reason
        state10 = reward
        state11 = note
        state12 = externalUrl
    }

    /**
     * Builds the label 1 action. Parameter names do not match the fields: the context parameter
     * lands in state2 and externalUrl in the context field. payload, text and extra hold further
     * String states, and arg1 and arg2 hold states that are read as Uri?.
     */
    constructor(
        token: Function3<*, *, *, *>,
        b: MutableState<Any?>,
        context: MutableState<Any?>,
        DISPUTED: MutableState<Any?>,
        HIDDEN: MutableState<Any?>,
        triesUsed: MutableState<Any?>,
        dateFrom: MutableState<Any?>,
        dateTo: MutableState<Any?>,
        ctx: MutableState<Any?>,
        ACTIVE: MutableState<Any?>,
        reason: MutableState<Any?>,
        reward: MutableState<Any?>,
        note: MutableState<Any?>,
        externalUrl: MutableState<Any?>,
        payload: MutableState<Any?>,
        text: MutableState<Any?>,
        extra: MutableState<Any?>,
        arg1: MutableState<Any?>,
        arg2: MutableState<Any?>
    ) {
        label = 1
        scope = token
        state1 = b
        state2 = context
        state3 = DISPUTED
        state4 = HIDDEN
        state5 = triesUsed
        state6 = dateFrom
        state7 = dateTo
        state8 = ctx
        state9 = ACTIVE
        state10 = reason
        state11 = reward
        state12 = note
        this.context = externalUrl
        this.payload = payload
        this.text = text
        this.extra = extra
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * Builds the label 0 action. The context parameter becomes state1, the flag raised before
     * launch, and the four Strings go to text, extra, arg1 and arg2 in that order.
     */
    constructor(
        ce: CoroutineScope,
        context: MutableState<Any?>,
        application: M131Application,
        payload: FundraisingPaymentDto,
        b: MutableState<Any?>,
        DISPUTED: MutableState<Any?>,
        text: String,
        HIDDEN: MutableState<Any?>,
        triesUsed: MutableState<Any?>,
        extra: String,
        dateFrom: MutableState<Any?>,
        dateTo: MutableState<Any?>,
        ctx: MutableState<Any?>,
        arg1: String,
        arg2: String,
        ACTIVE: MutableState<Any?>,
        reason: MutableState<Any?>,
        reward: MutableState<Any?>,
        note: MutableState<Any?>
    ) {
        label = 0
        scope = ce
        state1 = context
        this.context = application
        this.payload = payload
        state2 = b
        state3 = DISPUTED
        this.text = text
        state4 = HIDDEN
        state5 = triesUsed
        this.extra = extra
        state6 = dateFrom
        state7 = dateTo
        state8 = ctx
        this.arg1 = arg1
        this.arg2 = arg2
        state9 = ACTIVE
        state10 = reason
        state11 = reward
        state12 = note
    }

    /**
     * Builds the label 3 action. DISPUTED is the SegmentExchangeRemote kept in context, the three
     * Strings fill text, extra and arg1, and autoVerified becomes arg2.
     */
    constructor(
        ce: CoroutineScope,
        context: MutableState<Any?>,
        b: MutableState<Any?>,
        DISPUTED: SegmentExchangeRemote,
        HIDDEN: String,
        triesUsed: String,
        dateFrom: String,
        payload: SegmentMoneyProof,
        dateTo: MutableState<Any?>,
        ctx: MutableState<Any?>,
        ACTIVE: MutableState<Any?>,
        reason: MutableState<Any?>,
        reward: MutableState<Any?>,
        note: MutableState<Any?>,
        externalUrl: MutableState<Any?>,
        invitationId: MutableState<Any?>,
        composableNumberSelfieUrl: MutableState<Any?>,
        rejectionReason: MutableState<Any?>,
        autoVerified: Function3<*, *, *, *>
    ) {
        label = 3
        scope = ce
        state1 = context
        state2 = b
        this.context = DISPUTED
        text = HIDDEN
        extra = triesUsed
        arg1 = dateFrom
        this.payload = payload
        state3 = dateTo
        state4 = ctx
        state5 = ACTIVE
        state6 = reason
        state7 = reward
        state8 = note
        state9 = externalUrl
        state10 = invitationId
        state11 = composableNumberSelfieUrl
        state12 = rejectionReason
        arg2 = autoVerified
    }

    override fun invoke() {
        when (label) {
            0 -> {
                // Raised on the calling thread before launch; the same state is also handed to the
                // task as its last argument.
                state1.value = true
                val payment = payload as FundraisingPaymentDto
                val app = context as M131Application
                val campaignId = text as String
                val paymentId = extra as String
                val streamUrl = arg1 as String
                val coupon = arg2 as String
                (scope as CoroutineScope).launch {
                    cancelFundraisingPaymentTask(app, payment, state2.typed(), state3.typed(), campaignId, state4.typed(), state5.typed(), paymentId, scope as CoroutineScope, state6.typed(), state7.typed(), state8.typed(), streamUrl, coupon, state9.typed(), state10.typed(), state11.typed(), state12.typed(), state1.typed())
                }
            }

            1 -> {
                val currentPreviewState = FundraisingScreensKt.ZERO
                // Each read uses a non-null String cast, so state1 through state11 must all hold a
                // String. A null or another type throws before the request is built.
                val name = state1.value as String
                val emailAddresses = state2.value as String
                val url = state3.value as String
                val key = state4.value as String
                val publicDescription = state5.value as String
                val managerIds = state6.value as String
                val categoryIds = state7.value as String
                val subCategoryIds = state8.value as String
                val tags = state9.value as String
                val eventDate = state10.value as String
                val ticketUrl = state11.value as String
                // state6 picks the optional fields. "reward" fills visibility from state12 and
                // leaves repair1 to repair4 empty. "public_collection" leaves visibility empty and
                // reads the four repair fields from context, payload, text and extra. Any other
                // value leaves all five as empty strings.
                val visibility = if (state6.value == "reward") {
                    state12.value as String
                } else {
                    ""
                }
                val repair1 = if (state6.value == "public_collection") {
                    (context as MutableState<String>).value
                } else {
                    ""
                }
                val repair2 = if (state6.value == "public_collection") {
                    (payload as MutableState<String>).value
                } else {
                    ""
                }
                val repair3 = if (state6.value == "public_collection") {
                    (text as MutableState<String>).value
                } else {
                    ""
                }
                val repair4 = if (state6.value == "public_collection") {
                    (extra as MutableState<String>).value
                } else {
                    ""
                }
                val body = FundraisingCampaignSaveRequest(name, emailAddresses, url, key, publicDescription, managerIds, categoryIds, subCategoryIds, tags, eventDate, ticketUrl, visibility, repair1, repair2, repair3, repair4)
                // arg1 and arg2 may hold null, which reaches the callback as a missing Uri. The
                // callback's result is discarded.
                val uri = (arg1 as MutableState<*>).value as Uri?
                val uri2 = (arg2 as MutableState<*>).value as Uri?
                (scope as Function3<FundraisingCampaignSaveRequest, Uri?, Uri?, Any?>).invoke(body, uri, uri2)
            }

            2 -> {
                (state1.value as Job?)?.cancel(null)
                // SiteRevisionRestorer is passed as launch's block, so it has to be a suspend
                // function with CoroutineScope as receiver.
                val reason = SiteRevisionRestorer(state2.typed(), context as M131Application, payload as OrganizationEntity, text as String, state3.typed(), extra as (String) -> Unit, state4.typed(), state5.typed(), arg1 as v0.a0_2, state6.typed(), state7.typed(), arg2 as v0.a0_2, state8, state9, state10, state11, state12.typed())
                state1.value = (scope as CoroutineScope).launch(block = reason)
            }

            else -> {
                // Reached for label 3. arg2 holds the autoVerified lambda, which is cast to the
                // error callback that segmentExchangeCoroutine takes as its last argument.
                val streamUrl = arg1 as String
                val coupon = arg2 as Function3<*, *, *, *>
                val remote = context as SegmentExchangeRemote
                val campaignId = text as String
                val paymentId = extra as String
                val proof = payload as SegmentMoneyProof
                (scope as CoroutineScope).launch {
                    segmentExchangeCoroutine(state1.typed(), state2.typed(), remote, campaignId, paymentId, streamUrl, proof, state3.typed(), state4.typed(), state5.typed(), state6.typed(), state7.typed(), state8.typed(), state9.typed(), state10.typed(), state11.typed(), state12.typed(), coupon as (MutableState<String?>, MutableState<String?>, Exception) -> Unit)
                }
            }
        }
    }
}
