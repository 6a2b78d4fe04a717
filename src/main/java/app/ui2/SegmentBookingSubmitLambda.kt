/*
 * Validates a segment booking form held in BookingSession and, if it passes, queues a confirm
 * mutation and runs submitPending. State 0 does all the checks. It returns with no effect when the
 * session is busy or when the booking, reservation form or quote is missing. It sets failure when
 * the ticket answers or the contact data are wrong. State 1 is reached only when a suspended
 * submitPending resumes this lambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import android.util.Patterns
import cz.valrator.kontrola.PendingSegmentMutation
import cz.valrator.kontrola.data.SegmentBookingFailure
import cz.valrator.kontrola.data.SegmentMutationRequest
import cz.valrator.kontrola.data.SegmentReservationRequest
import cz.valrator.kontrola.data.segmentTicketQuestionSlots
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class SegmentBookingSubmitLambda(
    val viewModel: BookingSession,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    var invokeId = 0

    /**
     * The first argument is ignored; only the continuation and viewModel carry over to the new
     * instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SegmentBookingSubmitLambda(viewModel, completion as Continuation<Any?>)

    override fun invoke(value: Any?, value1: Any?): Any? =
        (create(value, value1 as Continuation<*>) as SegmentBookingSubmitLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any {
        val suspended = COROUTINE_SUSPENDED
        when (invokeId) {
            0 -> result.throwOnFailure()
            1 -> {
                result.throwOnFailure()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // State is set to 1 before any early return. A resume after submitPending suspends then
        // lands in state 1, which just returns Unit.
        invokeId = 1
        if (viewModel.isBusy) return Unit
        val status = viewModel.booking ?: return Unit
        val reservationForm = viewModel.context?.reservationForm ?: return Unit
        val quote = status.quote ?: return Unit
        val slots = segmentTicketQuestionSlots(quote.lines)
        // Ticket answers are checked first. If they fail, only the answers message is set and the
        // contact fields are not checked.
        if (!ticketAnswersValid(slots, viewModel.ticketAnswers.value)) {
            viewModel.failure = SegmentBookingFailure("Doplňte nebo opravte odpovědi k jízdenkám.")
            return Unit
        }
        // All six conditions must hold. Surname and phone must be non-blank, and the trimmed email
        // must match Android's EMAIL_ADDRESS pattern. Privacy consent is required. Conditions and
        // terms acceptance count only when the form enables them, so with conditions.enabled false
        // an unticked conditionsAccepted still passes.
        if (!viewModel.surname.value.isBlank() &&
            Patterns.EMAIL_ADDRESS.matcher(viewModel.email.value.trim()).matches() &&
            !viewModel.phone.value.isBlank() &&
            viewModel.privacyConsent.value &&
            (!reservationForm.conditions.enabled || viewModel.conditionsAccepted.value) &&
            (!reservationForm.conditions.termsEnabled || viewModel.termsAccepted.value)
        ) {
            val reservation = SegmentReservationRequest(
                viewModel.surname.value.trim(),
                viewModel.email.value.trim(),
                viewModel.phone.value.trim(),
                viewModel.note.value.trim(),
                viewModel.privacyConsent.value,
                viewModel.conditionsAccepted.value,
                viewModel.termsAccepted.value,
                reservationForm.conditions.version ?: "",
                viewModel.marketingEmailConsent.value,
                viewModel.marketingSmsConsent.value,
                reservationForm.marketing.consentVersion
            )
            val answers = ticketAnswerRequests(slots, viewModel.ticketAnswers.value)
            val mutation = SegmentMutationRequest(
                operationId = UUID.randomUUID().toString(),
                action = "confirm",
                expectedVersion = status.version,
                reservation = reservation,
                ticketAnswers = answers.takeUnless { it.isEmpty() }
            )
            // The pending mutation is stored before submitPending is started.
            viewModel.pendingMutation.value = PendingSegmentMutation(status.bookingId, mutation)
            // submitPending starts directly on this continuation without dispatch. A suspended
            // result passes up; anything else becomes Unit.
            return suspend { viewModel.submitPending() }.startCoroutineUninterceptedOrReturn(this)
                .let { if (it === suspended) suspended else Unit }
        }
        // Reached when any of the six contact and consent checks fails.
        viewModel.failure = SegmentBookingFailure("Doplňte příjmení, platný e-mail, telefon a povinné souhlasy.")
        return Unit
    }
}
