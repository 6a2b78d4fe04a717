/*
 * Lays out the detail view of one ManagedReservationDto as a column of text lines and action
 * calls, with a 440 dp height cap and 8 dp spacing between children. The class is a two-argument
 * function whose behaviour is chosen by variant. Variant 0 emits the content directly. Any other
 * variant builds a copy with variant 0 and hands it to o0.Z.b through D0.o_2.d. primaryAction and
 * secondaryAction are used only when non-null, actionHandler is wrapped into EventCallbackSupplier
 * instances, and isBusy is negated into the enabled argument of each action call.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import cz.valrator.kontrola.data.CommonUtils
import androidx.compose.ui.text.font.FontWeight
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.ReservationRefundDto
import cz.valrator.kontrola.data.ReservationSmsDto
import cz.valrator.kontrola.data.StationServiceOfferDto
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.unit.dp

/**
 * All inputs are immutable properties, so the non-zero variant can recreate the same content with
 * variant 0 by passing them through unchanged. A null title, primaryAction or secondaryAction just
 * omits the matching element.
 */
class ReservationDetailContent2(
    val title: String?,
    val reservation: ManagedReservationDto,
    val primaryAction: (() -> Unit)?,
    val secondaryAction: (() -> Unit)?,
    val actionHandler: (Any?) -> Unit,
    val isBusy: Boolean,
    val variant: Int,
) : (Any?, Any?) -> Any? {

    /**
     * composerObject must be a v0.n_2 and changed must be a Number, or the casts throw
     * ClassCastException; both branches return Unit.
     */
    override fun invoke(composerObject: Any?, changed: Any?): Any? {
        val unit = Unit
        when (variant) {
            0 -> {
                val composer = composerObject as v0.n_2
                // When the low two bits of changed equal 2 and composer.C() is true, the body is
                // skipped and only composer.T() runs. For example, changed = 6 gives 6 and 3 = 2,
                // while changed = 1 always enters the body.
                if ((((changed as Number).toInt()) and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val modifier = androidx.compose.ui.Modifier
                    val boxModifier = Y3.i6_2.c(
                        modifier.heightIn(max = 440.dp), Y3.i6_2.b(composer), true
                    )
                    val alignment = Arrangement.Start
                    // Children of this node are placed 8 dp apart and aligned to the start edge.
                    val columnPolicy = c0.v_2.a(Arrangement.spacedBy(8.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                    val key = composer.P
                    val compositionContext = composer.n()
                    val nodeModifier = H0.a_2.c(boxModifier, composer)
                    val constructor = g1.k_2.b
                    composer.d0()
                    // composer.O selects between creating the node from g1.k_2.b through
                    // composer.m and calling composer.n0(). The same flag, or a mismatch between
                    // composer.N() and key, later decides whether A.e.s writes key again.
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, columnPolicy, composer)
                    v0.b_2.A(g1.k_2.e, compositionContext, composer)
                    val setter = g1.k_2.g
                    if (composer.O || composer.N() != key) {
                        A.e.s(key, composer, key, setter)
                    }
                    v0.b_2.A(g1.k_2.d, nodeModifier, composer)
                    // Each optional element below sits between composer.Z with its own constant
                    // and a closing composer.q(false). That pair is issued whether or not the
                    // element's condition holds.
                    composer.Z(-288694026)
                    val t = title
                    if (t != null) {
                        // A present title is passed on with titleColor's value converted to Long;
                        // a null title produces no line.
                        s0.H3_2.b(t, null, ReservationManagementScreen.titleColor.value.toLong(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                    }
                    composer.q(false)
                    val dto = reservation
                    // The start time goes through ReservationManagementScreen.formatDateTime and
                    // gets dateColor, while the route line below passes 0L in that slot.
                    s0.H3_2.b(ReservationManagementScreen.formatDateTime(dto.startsAt), null, ReservationManagementScreen.dateColor.value.toLong(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                    s0.H3_2.b(dto.route, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    composer.Z(-288686400)
                    val segmentJourneys = dto.segmentJourneys
                    val list: List<Nothing> = emptyList()
                    // A null segmentJourneys or segmentPassengers falls back to the shared empty
                    // list, so the loop runs zero times. Journeys are passed with FontWeight.Bold
                    // and passengers with a null weight.
                    for (journey in segmentJourneys ?: list) {
                        s0.H3_2.b(journey, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
                    }
                    composer.q(false)
                    composer.Z(-288682878)
                    val segmentPassengers = dto.segmentPassengers
                    for (passenger in segmentPassengers ?: list) {
                        s0.H3_2.b(passenger, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    }
                    composer.q(false)
                    composer.Z(-288680890)
                    val primary = primaryAction
                    val busy = isBusy
                    // Both optional actions receive !busy in the third argument, the same value
                    // later named enabled. A busy reservation still gets the calls, but with false
                    // there.
                    if (primary != null) {
                        s0.Q1.h(primary, null, !busy, null, null, null, null, FieldDescriptors.primaryActionContent, composer, 805306368, 506)
                    }
                    composer.q(false)
                    composer.Z(-288674749)
                    val secondary = secondaryAction
                    if (secondary != null) {
                        s0.Q1.h(secondary, null, !busy, null, null, null, null, FieldDescriptors.secondaryActionContent, composer, 805306368, 506)
                    }
                    composer.q(false)
                    // A reservation with a station service shows the station name and the service
                    // deadline instead of the boarding and alighting lines. The two branches open
                    // with different Z constants.
                    val stationService: StationServiceOfferDto? = dto.stationService
                    if (stationService == null) {
                        composer.Z(-358715684)
                        // A null or blank boardingLabel becomes "Neuvedeno". For example, "  " is
                        // blank, is cleared to null and is then replaced, while "Brno" passes
                        // through as "Nástup: Brno".
                        var boardingLabel: String? = dto.boardingLabel
                        if (boardingLabel != null) {
                            if (boardingLabel.isBlank()) {
                                boardingLabel = null
                            }
                            if (boardingLabel == null) {
                                boardingLabel = "Neuvedeno"
                            }
                        } else {
                            boardingLabel = "Neuvedeno"
                        }
                        s0.H3_2.b("Nástup: ".plus(boardingLabel), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                        // Alighting uses the same null-or-blank fallback as boarding.
                        var alightingLabel: String? = dto.alightingLabel
                        if (alightingLabel != null) {
                            if (alightingLabel.isBlank()) {
                                alightingLabel = null
                            }
                            if (alightingLabel == null) {
                                alightingLabel = "Neuvedeno"
                            }
                        } else {
                            alightingLabel = "Neuvedeno"
                        }
                        s0.H3_2.b("Výstup: ".plus(alightingLabel), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                        composer.q(false)
                    } else {
                        composer.Z(-358465266)
                        s0.H3_2.b(r.u_2.d("Výdej ve stanici: ", stationService.stationName), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                        s0.H3_2.b(r.u_2.d("Služba do ", ReservationManagementScreen.formatDateTime(stationService.departureAt)), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                        composer.q(false)
                    }
                    composer.Z(-288651063)
                    // capacityGuaranteeLabel and capacityReviewReason are non-null Strings,
                    // skipped only when blank; only the guarantee label is passed in bold.
                    if (!dto.capacityGuaranteeLabel.isBlank()) {
                        s0.H3_2.b(dto.capacityGuaranteeLabel, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
                    }
                    composer.q(false)
                    composer.Z(-288646425)
                    if (!dto.capacityReviewReason.isBlank()) {
                        s0.H3_2.b(dto.capacityReviewReason, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    }
                    composer.q(false)
                    // A blank forceSeatWarning is turned into null, so a single null check decides
                    // whether the line appears.
                    var forceSeatWarning: String? = dto.forceSeatWarning
                    if (forceSeatWarning == null || forceSeatWarning.isBlank()) {
                        forceSeatWarning = null
                    }
                    composer.Z(-288641122)
                    if (forceSeatWarning != null) {
                        s0.H3_2.b(forceSeatWarning, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    }
                    composer.q(false)
                    val capacityOfferExpiresAt = dto.capacityOfferExpiresAt
                    composer.Z(-288638614)
                    // The offer deadline is formatted and placed between two fixed text pieces by
                    // A.e.v, telling the reader that seats stay held until a dispatcher confirms
                    // the payment check.
                    if (capacityOfferExpiresAt != null) {
                        s0.H3_2.b(
                            A.e.v("Nabídka a úhrada do ", AiSettingsScreens.formatDateTime(capacityOfferExpiresAt),
                                ". Po lhůtě místa drží až do potvrzení kontroly plateb dispečerem."),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                        )
                    }
                    composer.q(false)
                    // Email and phone go out as one text value joined by a newline.
                    s0.H3_2.b(A.e.j(dto.email, "\n", dto.phone), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    s0.Q1.f(null, 0.0f, 0L, composer, 0, 7)
                    val ageLabel = dto.ageLabel
                    composer.Z(-288629826)
                    if (ageLabel != null) {
                        s0.H3_2.b(ageLabel, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    }
                    composer.q(false)
                    // ReservationManagementScreen.reservationExtraDetails contributes further
                    // lines here, between the age label and the payment deadline.
                    ReservationManagementScreen.reservationExtraDetails(dto, composer, 0)
                    // The unpaid-cancellation deadline appears only when it exists and either
                    // canWarnUnpaid is true or canExtendPaymentDeadline is exactly true. For
                    // example, canWarnUnpaid false with canExtendPaymentDeadline null hides it,
                    // because null != true.
                    var effectivePaymentCancelAt: String? = dto.effectivePaymentCancelAt
                    if (effectivePaymentCancelAt == null || !dto.canWarnUnpaid &&
                        dto.canExtendPaymentDeadline != true
                    ) {
                        effectivePaymentCancelAt = null
                    }
                    composer.Z(-288622727)
                    if (effectivePaymentCancelAt != null) {
                        s0.H3_2.b(r.u_2.d("Bez úhrady storno po ", ReservationManagementScreen.formatDateTime(effectivePaymentCancelAt)), null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
                    }
                    composer.q(false)
                    // EventCallbackSupplier(callback, 3) is built and passed to composer.k0 only
                    // when composer.h(callback) returns true or composer.N() returns v0.k_2.a.
                    // Otherwise the object from composer.N() is reused, so one instance serves
                    // repeated runs while actionHandler is unchanged.
                    composer.Z(5004770)
                    val callback = actionHandler
                    val handlerChanged = composer.h(callback)
                    var cachedAction = composer.N()
                    val empty = v0.k_2.a
                    if (handlerChanged || cachedAction == empty) {
                        cachedAction = EventCallbackSupplier(callback, 3)
                        composer.k0(cachedAction)
                    }
                    val mainAction = cachedAction as () -> Unit
                    composer.q(false)
                    val enabled = !busy
                    s0.Q1.h(mainAction, null, enabled, null, null, null, null, FieldDescriptors.detailActionContent, composer, 805306368, 506)
                    composer.Z(-288614417)
                    // The email action repeats the same caching with 4 in place of 3. It is
                    // offered only when canSendEmail is true and shares the enabled value with the
                    // detail action.
                    if (dto.canSendEmail) {
                        composer.Z(5004770)
                        val emailHandlerChanged = composer.h(callback)
                        var cachedEmailAction = composer.N()
                        if (emailHandlerChanged || cachedEmailAction == empty) {
                            cachedEmailAction = EventCallbackSupplier(callback, 4)
                            composer.k0(cachedEmailAction)
                        }
                        val emailAction = cachedEmailAction as () -> Unit
                        composer.q(false)
                        s0.Q1.b(emailAction, null, enabled, null, null, null, null, null, FieldDescriptors.SEND_EMAIL, composer, 805306368, 506)
                    }
                    composer.q(false)
                    composer.Z(-288609670)
                    val smsHistory: List<ReservationSmsDto>? = dto.smsHistory
                    // dto.smsHistory is read three times, each with the empty-list fallback, and a
                    // null or empty history skips both the heading and the loop. The heading
                    // combines the message count with "Komunikace SMS · " through
                    // CommonUtils.concatInt; with two messages the count passed is 2.
                    if (!(smsHistory ?: list).isEmpty()) {
                        val smsHistory1: List<ReservationSmsDto>? = dto.smsHistory
                        s0.H3_2.b(
                            CommonUtils.concatInt((smsHistory1 ?: list).size, "Komunikace SMS · "),
                            null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038
                        )
                        val smsHistory2: List<ReservationSmsDto>? = dto.smsHistory
                        // Each SMS yields, in order: kind and status in bold, the text, the queued
                        // time, an optional sent time, a delivery line chosen by sms.delivered,
                        // optional delivered and checked times, a warning when sms.attention is
                        // set, and finally s0.Q1.f.
                        for (sms in smsHistory2 ?: list) {
                            s0.H3_2.b(A.e.j(sms.kindLabel, " · ", sms.statusLabel), null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
                            s0.H3_2.b(sms.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                            s0.H3_2.b(r.u_2.d("Zařazeno ", ReservationManagementScreen.formatDateTime(sms.createdAt)), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                            val sentAt = sms.sentAt
                            composer.Z(-288594077)
                            if (sentAt != null) {
                                s0.H3_2.b(r.u_2.d("Odesláno ", ReservationManagementScreen.formatDateTime(sentAt)), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                            }
                            composer.q(false)
                            s0.H3_2.b(
                                if (sms.delivered) "Doručení potvrzeno" else "Doručení nepotvrzeno",
                                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                            )
                            val deliveredAt = sms.deliveredAt
                            composer.Z(-288587645)
                            if (deliveredAt != null) {
                                s0.H3_2.b(r.u_2.d("Doručeno ", ReservationManagementScreen.formatDateTime(deliveredAt)), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                            }
                            composer.q(false)
                            val checkedAt = sms.checkedAt
                            composer.Z(-288584542)
                            if (checkedAt != null) {
                                s0.H3_2.b(r.u_2.d("Ověřeno ", ReservationManagementScreen.formatDateTime(checkedAt)), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                            }
                            composer.q(false)
                            composer.Z(-288581928)
                            if (sms.attention) {
                                s0.H3_2.b("Výsledek vyžaduje kontrolu. Neopakovat naslepo.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                            }
                            composer.q(false)
                            s0.Q1.f(null, 0.0f, 0L, composer, 0, 7)
                        }
                    }
                    composer.q(false)
                    composer.Z(-288574934)
                    // Each item becomes a full-width row arranged with SpaceBetween, with quantity
                    // and name first and the formatted line total second. The node setup follows
                    // the column's, but uses composer.B() in place of composer.O and gets its
                    // setter from s3.c_2.f.
                    for (item in dto.items) {
                        val rowModifier = modifier.fillMaxWidth(1.0f)
                        val rowPolicy = c0.o0_2.a(Arrangement.SpaceBetween, androidx.compose.ui.Alignment.Top, composer, 6)
                        val key2 = composer.P
                        val compositionContext2 = composer.n()
                        val rowNodeModifier = H0.a_2.c(rowModifier, composer)
                        val constructor2 = g1.k_2.b
                        composer.d0()
                        if (composer.B()) {
                            composer.m(constructor2)
                        } else {
                            composer.n0()
                        }
                        val setter2 = s3.c_2.f(composer, rowPolicy, composer, compositionContext2)
                        if (composer.B() || composer.N() != key2) {
                            A.e.s(key2, composer, key2, setter2)
                        }
                        v0.b_2.A(g1.k_2.d, rowNodeModifier, composer)
                        s0.H3_2.b(s3.c_2.m(item.quantity, "× ", item.name), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                        s0.H3_2.b(ReservationManagementScreen.formatCzkAmount(item.lineTotalCzk), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                        composer.s()
                    }
                    composer.t()
                    // The total goes through formatCzkAmount, like each line total, and is
                    // prefixed with "Celkem ".
                    val totalText = r.u_2.d("Celkem ", ReservationManagementScreen.formatCzkAmount(dto.totalAmountCzk))
                    val totalStyle = FontWeight.Medium
                    s0.H3_2.b(totalText, null, 0L, 0L, Y3.f0_2.b(), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
                    composer.Z(-288556318)
                    // customerNote is a non-null String and is omitted only when blank; the same
                    // holds for note further down.
                    if (!dto.customerNote.isBlank()) {
                        s0.H3_2.b(r.u_2.d("Poznámka cestujícího: ", dto.customerNote), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    }
                    composer.t()
                    val refund: ReservationRefundDto? = dto.refund
                    composer.Z(-288549913)
                    // A refund is listed only when it has an amount or a non-blank account. With
                    // amountCzk null and account null or blank, return@refundBlock leaves the run
                    // block before any line is emitted.
                    if (refund != null) {
                        composer.Z(-288548695)
                        run refundBlock@{
                            if (refund.amountCzk == null) {
                                val account0 = refund.account
                                if (account0 == null || account0.isBlank()) {
                                    return@refundBlock
                                }
                            }
                            val amountCzk = refund.amountCzk
                            // For example, an amount whose text is 500 and a null percent give
                            // "Vratka: 500 Kč · dle dohody". A null amount with an account set
                            // gives "Vratka: částku dohodne pořadatel" followed by the percent
                            // part.
                            val amountText = if (amountCzk != null) amountCzk.toString() + " Kč" else "částku dohodne pořadatel"
                            val percent: Any? = refund.percent
                            s0.H3_2.b(
                                "Vratka: " + amountText + " · " + (if (percent != null) percent.toString() + " %" else "dle dohody"),
                                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                            )
                            val account = refund.account
                            // A null account leaves nothing after "Účet: ". completedAt, shown as
                            // its raw text without formatting, selects the confirmation line;
                            // otherwise the pending message appears.
                            s0.H3_2.b("Účet: ".plus(account ?: ""), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                            s0.H3_2.b(
                                if (refund.completedAt != null) r.u_2.d("Vrácení potvrzeno: ", refund.completedAt)
                                else "Čeká na vyřízení pořadatelem.",
                                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                            )
                        }
                        composer.t()
                    }
                    composer.t()
                    composer.Z(-288533458)
                    if (!dto.note.isBlank()) {
                        s0.H3_2.b(r.u_2.d("Interní poznámka: ", dto.note), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    }
                    composer.t()
                    composer.Z(-288528560)
                    // Backup codes appear only when the list is non-empty: s0.Q1.f first, then a
                    // heading, then all codes joined with " · ".
                    if (!dto.backupCodes.isEmpty()) {
                        s0.Q1.f(null, 0.0f, 0L, composer, 0, 7)
                        s0.H3_2.b("Nouzové kódy", null, 0L, 0L, Y3.f0_2.b(), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
                        s0.H3_2.b(dto.backupCodes.joinToString(" · "), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    }
                    composer.t()
                    composer.s()
                }
                return unit
            }
            else -> {
                // Any variant other than 0 creates a variant-0 copy with identical inputs and
                // passes it, with a fixed constant, through D0.o_2.d into o0.Z.b. The content
                // itself therefore comes from the variant 0 branch.
                val composer = composerObject as v0.n_2
                if ((3 and (changed as Number).toInt()) == 2 && composer.C()) {
                    composer.T()
                } else {
                    o0.Z.b(null, D0.o_2.d(-1341946524, ReservationDetailContent2(title, reservation, primaryAction, secondaryAction, actionHandler, isBusy, 0), composer), composer, 48)
                }
                return unit
            }
        }
    }
}
