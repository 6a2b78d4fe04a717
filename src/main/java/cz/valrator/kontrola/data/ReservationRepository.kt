/*
 * Forwards reservation, seat-plan, email, messaging and reminder operations to an M131Api
 * instance, one suspend method per call, with no caching, retries or error handling of its own.
 * Most methods pass their arguments straight through, while a few first build a request body from
 * plain parameters or turn a Boolean into the integer 1 or 0. Every method takes the token first,
 * and whatever the API returns or throws reaches the caller unchanged.
 */
package cz.valrator.kontrola.data

import okhttp3.ResponseBody

/**
 * The api reference given at construction is the only state; no per-call data is kept between
 * calls.
 */
class ReservationRepository(
    private val api: M131Api
) {
    suspend fun activateRideSeatPlan(token: String, rideId: Long): SeatPlanActionResponseDto {
        return api.activateRideSeatPlan(token, rideId)
    }

    /**
     * Builds a ReservationCancelRequest from the separate arguments; leaving comment,
     * notifyCustomer and refund at their defaults sends an empty string and two false flags.
     */
    suspend fun cancelReservation(
        token: String,
        companyId: String,
        reservationId: String,
        reason: String,
        comment: String = "",
        notifyCustomer: Boolean = false,
        refund: Boolean = false
    ): ReservationActionResponseDto {
        return api.cancelManagedReservation(
            token = token,
            companyId = companyId,
            reservationId = reservationId,
            body = ReservationCancelRequest(
                reason = reason,
                refundAccount = comment,
                sendCancellationEmail = notifyCustomer,
                customerCancellation = refund,
            )
        )
    }

    /**
     * The caller builds the ReservationReminderChangeRequest itself, and the result has the same
     * type as sendReservationReminder's.
     */
    suspend fun changeReservationReminder(
        token: String,
        companyId: String,
        request: ReservationReminderChangeRequest
    ): ReservationReminderResponseDto {
        return api.changeReservationReminder(
            token = token,
            companyId = companyId,
            request = request
        )
    }

    suspend fun createReservation(
        token: String,
        companyId: String,
        request: ReservationWriteRequest
    ): ReservationActionResponseDto {
        return api.createReservation(
            token = token,
            companyId = companyId,
            body = request
        )
    }

    /**
     * Wraps decision and the three options in a CustomerRiskActionRequest; notifyCustomer and
     * blockBooking default to true and note to empty, so a bare call sets both include flags.
     */
    suspend fun decideCustomerRisk(
        token: String,
        companyId: String,
        riskId: String,
        decision: String,
        notifyCustomer: Boolean = true,
        blockBooking: Boolean = true,
        note: String = ""
    ): CustomerRiskActionResponseDto {
        return api.decideCustomerRisk(
            organizationId = token,
            eventId = companyId,
            alertId = riskId,
            body = CustomerRiskActionRequest(
                action = decision,
                includeEmail = notifyCustomer,
                includePhone = blockBooking,
                reason = note,
            )
        )
    }

    suspend fun email(
        token: String,
        companyId: String,
        reservationId: String,
        mailId: String
    ): MailMessageDetailDto {
        return api.reservationEmail(
            organizationId = token,
            eventId = companyId,
            reservationId = reservationId,
            messageId = mailId
        )
    }

    /**
     * Unlike email, the mailId here is forwarded as the API's requestKey, and the result is a
     * ManualMailSendResponse instead of a message detail.
     */
    suspend fun emailRequest(
        token: String,
        companyId: String,
        reservationId: String,
        mailId: String
    ): ManualMailSendResponse {
        return api.reservationEmailRequest(
            organizationId = token,
            eventId = companyId,
            reservationId = reservationId,
            requestKey = mailId
        )
    }

    /**
     * page and query are passed on unchecked, with query going into the folder argument; no paging
     * bounds are enforced here.
     */
    suspend fun emails(
        token: String,
        companyId: String,
        reservationId: String,
        page: Int,
        query: String
    ): ReservationMailListDto {
        return api.reservationEmails(
            organizationId = token,
            eventId = companyId,
            reservationId = reservationId,
            page = page,
            folder = query
        )
    }

    /**
     * rideId may stay null, and withDetails becomes 1 or 0, so a default call sends 0; the caller
     * must close the returned OkHttp ResponseBody after reading it.
     */
    suspend fun exportReservations(
        token: String,
        companyId: String,
        rideId: Long? = null,
        withDetails: Boolean = false
    ): ResponseBody {
        // ResponseBody is returned exactly as the API produced it.
        return api.exportReservations(token, companyId, rideId, if (withDetails) 1 else 0)
    }

    /**
     * The body is a ReservationDeadlineActionRequest built with no arguments, so it carries only
     * that type's default values.
     */
    suspend fun extendPaymentDeadline(
        token: String,
        companyId: String,
        reservationId: String
    ): ReservationActionResponseDto {
        return api.extendReservationPaymentDeadline(
            organizationId = token,
            eventId = companyId,
            reservationId = reservationId,
            request = ReservationDeadlineActionRequest()
        )
    }

    /**
     * Uses the same API call as setReservationPayment but sets forcePlaces = true instead of paid,
     * so the two differ only in which ReservationPaymentRequest field is filled.
     */
    suspend fun forceReservationGuarantee(
        token: String,
        companyId: String,
        reservationId: String
    ): ReservationActionResponseDto {
        return api.setReservationPayment(
            organizationId = token,
            eventId = companyId,
            reservationId = reservationId,
            request = ReservationPaymentRequest(forcePlaces = true)
        )
    }

    /**
     * Like activateRideSeatPlan and reassignRideSeatPlan, this needs only the token and a numeric
     * rideId, without a companyId.
     */
    suspend fun managedRideSeatPlan(token: String, rideId: Long): ManagedRideSeatPlanDto {
        return api.managedRideSeatPlan(token, rideId)
    }

    suspend fun markEmailRead(
        token: String,
        companyId: String,
        reservationId: String,
        mailId: String
    ): MailMessageReadResponseDto {
        return api.markReservationEmailRead(
            organizationId = token,
            eventId = companyId,
            reservationId = reservationId,
            messageId = mailId
        )
    }

    suspend fun paidMessageOptions(token: String, companyId: String): PaidMessageOptionsDto {
        return api.paidMessageOptions(token, companyId)
    }

    suspend fun reassignRideSeatPlan(
        token: String,
        rideId: Long,
        request: SeatPlanReassignRequest
    ): SeatPlanActionResponseDto {
        return api.reassignRideSeatPlan(token, rideId, request)
    }

    /**
     * Sends both the mailId being answered and a prebuilt ManualMailSendRequest; sendEmail makes
     * the same kind of request with no message to reply to.
     */
    suspend fun replyEmail(
        token: String,
        companyId: String,
        reservationId: String,
        mailId: String,
        request: ManualMailSendRequest
    ): ManualMailSendResponse {
        return api.replyReservationEmail(
            organizationId = token,
            eventId = companyId,
            reservationId = reservationId,
            messageId = mailId,
            request = request
        )
    }

    /**
     * Takes the same token, companyId and rideId as reservationFarePreview, which adds a
     * FarePreviewRequest body.
     */
    suspend fun reservationBookingSeatPlan(
        token: String,
        companyId: String,
        rideId: Long
    ): PublicRideSeatPlanAvailabilityDto {
        return api.reservationBookingSeatPlan(token, companyId, rideId)
    }

    suspend fun reservationEvent(
        token: String,
        companyId: String,
        withDetails: Boolean = false,
        status: String = "active",
        filter: String? = null
    ): ReservationEventDetailDto {
        // Arguments reach the API by position as token, companyId, status, flag, filter, an order
        // that differs from this method's parameters; for example, withDetails = true with the
        // other defaults sends (token, companyId, "active", 1, null).
        return api.reservationEvent(token, companyId, status, if (withDetails) 1 else 0, filter)
    }

    /**
     * The flag is derived from status: null or blank status yields null whatever withDetails is,
     * while status "paid" yields 1 when withDetails is true and 0 when false.
     */
    suspend fun reservationEvents(
        token: String,
        companyId: String = "active",
        status: String? = null,
        withDetails: Boolean = false
    ): ReservationEventListDto {
        // The details flag is only sent together with a non-blank filter value
        return api.reservationEvents(token, companyId, status, status?.takeIf { !it.isBlank() }?.let { if (withDetails) 1 else 0 })
    }

    suspend fun reservationFarePreview(
        token: String,
        companyId: String,
        rideId: Long,
        request: FarePreviewRequest
    ): FareQuoteDto {
        return api.reservationFarePreview(token, companyId, rideId, request)
    }

    suspend fun sendEmail(
        token: String,
        companyId: String,
        reservationId: String,
        request: ManualMailSendRequest
    ): ManualMailSendResponse {
        return api.sendReservationEmail(
            organizationId = token,
            eventId = companyId,
            reservationId = reservationId,
            request = request
        )
    }

    suspend fun sendPaidMessage(
        token: String,
        companyId: String,
        request: PaidMessageRequest
    ): PaidMessageResponseDto {
        return api.sendPaidMessage(
            organizationId = token,
            eventId = companyId,
            request = request
        )
    }

    /**
     * requestToken is separate from the auth token and goes only into the body; for example rideId
     * 42 with sendEmail true and sendSms false sends scheduledAt null and messageChannel "sms"
     * explicitly.
     */
    suspend fun sendReservationReminder(
        token: String,
        companyId: String,
        rideId: Long,
        sendEmail: Boolean,
        sendSms: Boolean,
        requestToken: String,
        scheduledAt: String? = null,
        messageChannel: String = "sms"
    ): ReservationReminderResponseDto {
        return api.sendReservationReminder(
            organizationId = token,
            eventId = companyId,
            request = ReservationReminderRequest(
                rideId = rideId,
                sendEmail = sendEmail,
                sendSms = sendSms,
                requestToken = requestToken,
                scheduledAt = scheduledAt,
                messageChannel = messageChannel,
            )
        )
    }

    /**
     * Only the reservation identifiers are sent, with no request body.
     */
    suspend fun sendReservationTickets(
        token: String,
        companyId: String,
        reservationId: String
    ): ReservationActionResponseDto {
        return api.sendReservationTickets(
            organizationId = token,
            eventId = companyId,
            reservationId = reservationId
        )
    }

    /**
     * Like sendReservationTickets, this sends only the identifiers and returns a
     * ReservationActionResponseDto.
     */
    suspend fun sendReservationWelcome(
        token: String,
        companyId: String,
        reservationId: String
    ): ReservationActionResponseDto {
        return api.sendReservationWelcome(
            organizationId = token,
            eventId = companyId,
            reservationId = reservationId
        )
    }

    suspend fun setReservationPayment(
        token: String,
        companyId: String,
        reservationId: String,
        paid: Boolean
    ): ReservationActionResponseDto {
        // paid is the only field set, so both true and false reach the call that
        // forceReservationGuarantee also uses.
        return api.setReservationPayment(
            organizationId = token,
            eventId = companyId,
            reservationId = reservationId,
            request = ReservationPaymentRequest(paid = paid)
        )
    }

    /**
     * Takes a full ReservationWriteRequest like createReservation, but addresses an existing
     * reservationId.
     */
    suspend fun updateReservation(
        token: String,
        companyId: String,
        reservationId: String,
        request: ReservationWriteRequest
    ): ReservationActionResponseDto {
        return api.updateReservation(
            organizationId = token,
            eventId = companyId,
            reservationId = reservationId,
            request = request
        )
    }

    /**
     * Only the note text is wrapped into a ReservationNoteRequest, and an empty note is forwarded
     * as it is.
     */
    suspend fun updateReservationNote(
        token: String,
        companyId: String,
        reservationId: String,
        note: String
    ): ReservationActionResponseDto {
        return api.updateReservationNote(
            organizationId = token,
            eventId = companyId,
            reservationId = reservationId,
            request = ReservationNoteRequest(note = note)
        )
    }
}
