package cz.valrator.kontrola.data

import android.content.Context
import android.net.Uri
import f6.HttpClient
import java.io.IOException

/**
 * Single entry point for the app's data layer: it builds one sub-repository per area from the same
 * api, dao and session and forwards each call to the matching one. Calls that need no local state
 * go to api directly.
 */
class Repository(
    private val api: M131Api,
    private val dao: M131Dao,
    private val session: SessionStore,
) {
    /**
     * Train location work is the only area given the api, the dao and the session together, since
     * it queues work locally and needs the device id from the session.
     */
    private val trainLocationRepository = TrainLocationRepository(api, dao, session)
    private val publicAccountRepository = PublicAccountRepository(api, session)
    private val publicContentRepository = PublicContentRepository(api)
    private val publicOrganizationRepository = PublicOrganizationRepository(api)
    private val pushRepository = PushRepository(api, session)
    private val volunteerRepository = VolunteerRepository(api)
    private val messagingRepository = MessagingRepository(api)
    private val eventManagementRepository = EventManagementRepository(api)
    private val eventPromotionRepository = EventPromotionRepository(api)
    private val railRepository = RailRepository(api)
    private val fleetRepository = FleetRepository(api)
    private val ticketingRepository = TicketingRepository(api)
    private val reservationRepository = ReservationRepository(api)
    /**
     * The platform and offline ticket repositories share the dao with train location work, so they
     * read and write the same local database.
     */
    private val platformRepository = PlatformRepository(api, dao)
    private val fundraisingRepository = FundraisingRepository(api)
    private val offlineTicketRepository = OfflineTicketRepository(api, dao)

    suspend fun capacityPolicy(organizationId: String, rideId: String): CapacityPolicyDto =
        api.capacityPolicy(organizationId, rideId)

    suspend fun capacityOffer(rideId: String): PublicCapacityOffer =
        api.capacityOffer(rideId)

    suspend fun capacityQueue(organizationId: String, rideId: String): CapacityQueueDto =
        api.capacityQueue(organizationId, rideId)

    /**
     * Runs one background refresh pass and returns what the caller needs to show. Steps run in
     * order and nothing here catches failures, so an exception from any step except a single ride
     * download ends the whole pass.
     */
    suspend fun backgroundSync(): BackgroundSyncResult {
        // Push synchronization runs first for every session, including public customers who leave
        // right after.
        pushRepository.synchronize()
        // Public customers only get member notifications. Interests come back empty and no device,
        // train location, organization or ride work runs for them.
        if (session.isPublicCustomer) {
            return BackgroundSyncResult(memberNotifications = refreshMemberNotifications())
        }
        // Queued train location work is sent whatever the role, as long as something is pending.
        if (dao.pendingTrainLocationWorkCount() > 0) {
            // A device is registered first only when the session has no device id yet. With an id
            // already stored, the sync goes ahead without registering again.
            if (session.deviceId == null) registerCurrentDevice()
            syncTrainLocations()
        }
        when {
            // Inspectors and managers register the device on every pass, even if the train
            // location step above just did so.
            session.isInspector || session.isManager -> {
                registerCurrentDevice()
                // Pending local changes are pushed before organizations and rides are refreshed,
                // so the refreshed data already includes them.
                syncPending()
                refreshOrganizations()
                // Every ride returned by the refresh is downloaded in turn, so this step takes
                // longer as the ride list grows.
                refreshRides().forEach {
                    try {
                        // Only ride downloads are wrapped; a failure in registering, pending sync
                        // or either refresh still ends the pass.
                        download(it.id)
                    } catch (error: Exception) {
                        // A failed ride download does not stop the remaining ones.
                    }
                }
            }

            else -> {
                // Dispatchers and drivers register the device and refresh rides, but rides are not
                // downloaded for them.
                if (session.isDispatcher || session.isDriver) registerCurrentDevice()
                // Organizations are refreshed here only for active members or superusers, so a
                // dispatcher or driver without membership skips this step.
                if (session.hasActiveMembership || session.isSuperuser) refreshOrganizations()
                if (session.isDispatcher || session.isDriver) refreshRides()
            }
        }
        // Interests are fetched for dispatchers and managers after the role branch, so they see
        // whatever that branch refreshed. Everyone else gets an empty list and no request is made.
        val interests = if (session.isDispatcher || session.isManager) refreshInterests() else emptyList()
        // The isPublicCustomer check can never be true here, because public customers returned
        // earlier. Member notifications for them come from the early return instead.
        val memberNotifications = if (session.hasActiveMembership || session.isSuperuser || session.isPublicCustomer)
            refreshMemberNotifications()
        else
            emptyList()
        // The result always holds both lists; a role that skipped a fetch gets an empty list, not
        // null.
        return BackgroundSyncResult(interests, memberNotifications)
    }

    suspend fun beginTrainLocationSharing(ride: RideEntity): TrainLocationSessionEntity =
        trainLocationRepository.begin(ride)

    suspend fun cancelVolunteerApplication(
        applicationId: String,
    ): VolunteerApplicationActionDto =
        volunteerRepository.cancel(applicationId)

    suspend fun createInternalConversation(
        request: InternalConversationCreateRequest,
    ): InternalConversationDto =
        messagingRepository.createInternalConversation(request)

    /**
     * The IOException is declared for Java callers. Kotlin does not force callers to catch it.
     */
    @Throws(IOException::class)
    suspend fun createManagedEvent(
        context: Context,
        organizationId: String,
        request: ManagedEventCreateRequest,
        localImageUri: Uri?,
    ): ManagedEventUpdateResponseDto =
        eventManagementRepository.createManagedEvent(context, organizationId, request, localImageUri)

    suspend fun blockUser(accountId: String, userId: String): UserSafetyBlockedUserDto = publicAccountRepository.blockUser(accountId, userId)

    suspend fun createManagedRecurringService(
        organizationId: String,
        rideId: String,
        request: ManagedRecurringServiceWriteRequest,
    ): ManagedRecurringServiceDto =
        eventManagementRepository.createManagedRecurringService(organizationId, rideId, request)

    suspend fun createManagedRecurringServiceException(
        organizationId: String,
        rideId: String,
        serviceId: String,
        request: ManagedRecurringExceptionWriteRequest,
    ): ManagedRecurringExceptionDto =
        eventManagementRepository.createManagedRecurringServiceException(
            organizationId,
            rideId,
            serviceId,
            request,
        )

    suspend fun createEventPromotion(
        organizationId: String,
        eventId: String,
        request: EventPromotionCreateRequest,
    ): EventPromotionCreateResponseDto =
        eventPromotionRepository.createEventPromotion(organizationId, eventId, request)

    /**
     * The HttpClient comes straight from the platform repository; its lifetime is decided there,
     * not in this class.
     */
    suspend fun authenticatedArtifact(artifactId: String): HttpClient =
        platformRepository.authenticatedArtifact(artifactId)

    suspend fun brakeCalculation(
        organizationId: String,
        calculationId: String,
    ): BrakeCalculationDetailDto =
        fleetRepository.brakeCalculation(organizationId, calculationId)

    suspend fun brakeCalculationPdf(
        organizationId: String,
        calculationId: String,
    ): HttpClient =
        fleetRepository.brakeCalculationPdf(organizationId, calculationId)

    suspend fun brakeDefaults(
        organizationId: String,
        consistId: String,
        trainCategory: String,
        brakeRegime: String,
        routeId: String,
    ): BrakeDefaultsDto =
        fleetRepository.brakeDefaults(organizationId, consistId, trainCategory, brakeRegime, routeId)

    suspend fun cancelFundraisingPayment(paymentId: String): FundraisingPaymentDto =
        fundraisingRepository.cancelPayment(paymentId)

    suspend fun cancelPublicReservation(accountId: String, reservationId: String): PublicReservationDto =
        publicAccountRepository.cancelReservation(accountId, reservationId)

    suspend fun cancelReservation(
        organizationId: String,
        rideId: String,
        reservationId: String,
        reason: String,
        note: String,
        notifyCustomer: Boolean,
        refund: Boolean,
    ): ReservationActionResponseDto =
        reservationRepository.cancelReservation(organizationId, rideId, reservationId, reason, note, notifyCustomer, refund)

    suspend fun cancellationPolicy(organizationId: String): CancellationPolicyDto =
        api.cancellationPolicy(organizationId)

    suspend fun changePublicPassword(
        currentPassword: String,
        newPassword: String,
        newPasswordConfirmation: String,
    ): PublicPasswordChangeResponse =
        publicAccountRepository.changePassword(currentPassword, newPassword, newPasswordConfirmation)

    suspend fun changeReservationReminder(
        organizationId: String,
        reservationId: String,
        request: ReservationReminderChangeRequest,
    ): ReservationReminderResponseDto =
        reservationRepository.changeReservationReminder(organizationId, reservationId, request)

    /**
     * With a null proof, both deviceId and proofId are sent as null, and the refund completion is
     * still requested.
     */
    suspend fun completeReservationRefund(
        organizationId: String,
        reservationId: String,
        refundId: String,
        proof: SegmentMoneyProof?,
    ): ReservationRefundDto =
        api.completeReservationRefund(
            organizationId,
            reservationId,
            refundId,
            RefundCompletionRequest(deviceId = proof?.deviceId, proofId = proof?.proofId),
        )

    /**
     * Gives back the outcome produced by the offline ticket repository, so callers should use the
     * returned value, not the one they passed in.
     */
    suspend fun confirmConsume(ride: RideEntity, outcome: ScanOutcome): ScanOutcome =
        offlineTicketRepository.confirmConsume(ride, outcome)

    suspend fun confirmPublicNewsletter(token: String): PublicNewsletterActionDto =
        publicContentRepository.confirm(token)

    suspend fun confirmPublicPasswordReset(
        email: String,
        token: String,
        password: String,
        passwordConfirmation: String,
    ): PublicAuthActionResponse =
        publicAccountRepository.confirmPasswordReset(email, token, password, passwordConfirmation)

    suspend fun contactPublicOrganization(
        organizationId: String,
        request: PublicOrganizationContactRequest,
    ): PublicOrganizationContactResponseDto =
        publicOrganizationRepository.contact(organizationId, request)

    suspend fun copyManagedRoute(
        organizationId: String,
        routeId: String,
        request: ManagedRouteCopyRequest,
    ): ManagedRouteDetailDto =
        railRepository.copyManagedRoute(organizationId, routeId, request)

    suspend fun copySharedRoute(
        organizationId: String,
        routeId: String,
        request: ManagedRouteCopyRequest,
    ): ManagedRouteDetailDto =
        railRepository.copySharedRoute(organizationId, routeId, request)

    /**
     * The anonymous variant takes a contact email, and the signed-in variant below does not. The
     * account email is presumably used there instead.
     */
    suspend fun createAnonymousPublicJourneyReservation(
        organizationId: String,
        rides: List<PublicReservationRideSelectionRequest>,
        contactName: String,
        contactEmail: String,
        contactPhone: String,
        note: String,
        rememberContact: Boolean,
        acceptance: BookingAcceptance,
        marketingOptIn: BookingMarketingOptIn,
    ): PublicReservationDto =
        publicAccountRepository.createAnonymousJourneyReservation(
            organizationId,
            rides,
            contactName,
            contactEmail,
            contactPhone,
            note,
            rememberContact,
            acceptance,
            marketingOptIn,
        )

    /**
     * Seats are passed both as a flat list and grouped by ticket type. Both are forwarded
     * unchanged with no consistency check here.
     */
    suspend fun createAnonymousPublicReservation(
        organizationId: String,
        rideId: Long,
        ticketCounts: Map<String, Int>,
        farePreview: FarePreviewRequest,
        seatIds: List<String>,
        seatsByTicket: Map<String, List<String>>,
        contactName: String,
        contactEmail: String,
        contactPhone: String,
        note: String,
        rememberContact: Boolean,
        acceptance: BookingAcceptance,
        marketingOptIn: BookingMarketingOptIn,
        voucherCode: String?,
        ticketAnswers: List<TicketAnswerDto>,
    ): PublicReservationDto =
        publicAccountRepository.createAnonymousReservation(
            organizationId,
            rideId,
            ticketCounts,
            farePreview,
            seatIds,
            seatsByTicket,
            contactName,
            contactEmail,
            contactPhone,
            note,
            rememberContact,
            acceptance,
            marketingOptIn,
            voucherCode,
            ticketAnswers,
        )

    suspend fun createBrakeCalculation(
        organizationId: String,
        consistId: String,
        request: BrakeCalculationRequest,
    ): BrakeCalculationWriteResponseDto =
        fleetRepository.createBrakeCalculation(organizationId, consistId, request)

    suspend fun createCampaignPledge(
        campaignId: String,
        request: CampaignPledgeRequest,
    ): FundraisingPaymentDto =
        fundraisingRepository.createCampaignPledge(campaignId, request)

    suspend fun createDirectContribution(
        organizationId: String,
        request: DirectContributionRequest,
    ): FundraisingPaymentDto =
        fundraisingRepository.createDirectContribution(organizationId, request)

    suspend fun createEventChangeProposal(
        eventId: String,
        request: EventChangeProposalCreateRequest,
    ): EventChangeProposalDto =
        eventManagementRepository.createEventChangeProposal(eventId, request)

    suspend fun createEventCoordinationTask(
        eventId: String,
        request: EventCoordinationTaskCreateRequest,
    ): EventCoordinationTaskDto =
        eventManagementRepository.createEventCoordinationTask(eventId, request)

    suspend fun createEventOrganizer(
        eventId: String,
        request: EventOrganizerCreateRequest,
    ): EventOrganizerMutationResponseDto =
        eventManagementRepository.createEventOrganizer(eventId, request)

    suspend fun createFleetConsist(
        organizationId: String,
        request: ConsistWriteRequest,
    ): ConsistWriteResponseDto =
        fleetRepository.createFleetConsist(organizationId, request)

    suspend fun createFleetVehicle(
        organizationId: String,
        request: VehicleWriteRequest,
    ): VehicleWriteResponseDto =
        fleetRepository.createFleetVehicle(organizationId, request)

    suspend fun createManagedRide(
        organizationId: String,
        eventId: String,
        request: ManagedRideUpdateRequest,
    ): ManagedRideUpdateResponseDto =
        eventManagementRepository.createManagedRide(organizationId, eventId, request)

    suspend fun createManagedRoute(
        organizationId: String,
        request: ManagedRouteWriteRequest,
    ): ManagedRouteWriteResponseDto =
        railRepository.createManagedRoute(organizationId, request)

    suspend fun createOplRequest(
        organizationId: String,
        type: String,
        subject: String,
        message: String,
    ): OplRequestDto =
        platformRepository.createOplRequest(organizationId, type, subject, message)

    /**
     * The same call covers anonymous and signed-in interest, picked by the anonymous flag. rideId
     * may be null for interest in the organization as a whole.
     */
    suspend fun createPublicInterest(
        anonymous: Boolean,
        organizationId: String,
        rideId: Long?,
        name: String,
        email: String,
        phone: String,
        note: String,
        newsletter: Boolean,
    ): PublicInterestSummaryDto =
        publicAccountRepository.createInterest(anonymous, organizationId, rideId, name, email, phone, note, newsletter)

    suspend fun createPublicJourneyReservation(
        organizationId: String,
        rides: List<PublicReservationRideSelectionRequest>,
        contactName: String,
        contactPhone: String,
        note: String,
        rememberContact: Boolean,
        acceptance: BookingAcceptance,
        marketingOptIn: BookingMarketingOptIn,
    ): PublicReservationDto =
        publicAccountRepository.createJourneyReservation(
            organizationId,
            rides,
            contactName,
            contactPhone,
            note,
            rememberContact,
            acceptance,
            marketingOptIn,
        )

    suspend fun createPublicReservation(
        organizationId: String,
        rideId: Long,
        ticketCounts: Map<String, Int>,
        farePreview: FarePreviewRequest,
        seatIds: List<String>,
        seatsByTicket: Map<String, List<String>>,
        contactName: String,
        contactPhone: String,
        note: String,
        rememberContact: Boolean,
        acceptance: BookingAcceptance,
        marketingOptIn: BookingMarketingOptIn,
        voucherCode: String?,
        ticketAnswers: List<TicketAnswerDto>,
    ): PublicReservationDto =
        publicAccountRepository.createReservation(
            organizationId,
            rideId,
            ticketCounts,
            farePreview,
            seatIds,
            seatsByTicket,
            contactName,
            contactPhone,
            note,
            rememberContact,
            acceptance,
            marketingOptIn,
            voucherCode,
            ticketAnswers,
        )

    suspend fun createReservation(
        organizationId: String,
        rideId: String,
        request: ReservationWriteRequest,
    ): ReservationActionResponseDto =
        reservationRepository.createReservation(organizationId, rideId, request)

    suspend fun createStudioTicketTemplate(
        organizationId: String,
        name: String,
        sourceTemplateId: Long?,
    ): TicketTemplateWriteResponseDto =
        ticketingRepository.createStudioTicketTemplate(organizationId, name, sourceTemplateId)

    /**
     * Values are passed on as an untyped map with no validation in this class.
     */
    suspend fun createSystemAggregator(values: Map<String, Any>): SystemIntegrationClientDto =
        platformRepository.createAggregator(values)

    suspend fun createSystemSeoTarget(request: SeoTargetCreateRequest): SeoTargetDto =
        platformRepository.createSeoTarget(request)

    suspend fun createSystemSuperuser(request: SuperuserCreateRequest): SystemSuperuserDto =
        platformRepository.createSuperuser(request)

    suspend fun createTicketPackage(
        organizationId: String,
        eventId: String,
        request: TicketPackageCreateRequest,
    ): TicketPackageCreateResponseDto =
        ticketingRepository.createTicketPackage(organizationId, eventId, request)
}
