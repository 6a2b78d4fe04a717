package cz.valrator.kontrola.data

import android.content.Context
import android.net.Uri
import f6.G_2
import java.io.IOException

/**
 * Facade over the feature repositories: apart from restoreEntitlementConsumption, each method
 * forwards its arguments unchanged and returns the callee's result, so any failure the callee
 * raises reaches the caller unchanged. Only previewCapacityQueue, publicEventAnnouncements,
 * reservationDestination, reservationEmailTemplates, saveCapacityPolicy and
 * restoreEntitlementConsumption call api directly, and only restoreEntitlementConsumption touches
 * dao.
 */
class Repository(
    private val api: M131Api,
    private val dao: M131Dao,
    private val internalAccountRepository: InternalAccountRepository,
    private val trainLocationRepository: TrainLocationRepository,
    private val publicAccountRepository: PublicAccountRepository,
    private val publicContentRepository: PublicContentRepository,
    private val publicOrganizationRepository: PublicOrganizationRepository,
    private val operationsRepository: OperationsRepository,
    private val volunteerRepository: VolunteerRepository,
    private val messagingRepository: MessagingRepository,
    private val eventManagementRepository: EventManagementRepository,
    private val eventPromotionRepository: EventPromotionRepository,
    private val railRepository: RailRepository,
    private val fleetRepository: FleetRepository,
    private val ticketingRepository: TicketingRepository,
    private val reservationRepository: ReservationRepository,
    private val fareRepository: FareRepository,
    private val platformRepository: PlatformRepository,
    private val galleryRepository: GalleryRepository,
    private val fundraisingRepository: FundraisingRepository,
    private val offlineTicketRepository: OfflineTicketRepository,
) {
    suspend fun organizationFundraising(organizationId: String): OrganizationFundraisingOverviewDto =
        fundraisingRepository.overview(organizationId)

    suspend fun organizationVehicles(organizationId: String): List<VehicleDto> =
        eventManagementRepository.organizationVehicles(organizationId)

    suspend fun paidMessageOptions(eventId: String, reservationId: String): PaidMessageOptionsDto =
        reservationRepository.paidMessageOptions(eventId, reservationId)

    /**
     * Unlike previewFare, this calls the API directly with trainId and rideId rather than going
     * through fareRepository.
     */
    suspend fun previewCapacityQueue(
        trainId: String,
        rideId: Long,
        request: FarePreviewRequest,
    ): FareQuoteDto =
        api.previewCapacityQueue(trainId, rideId, request)

    suspend fun previewEventPromotion(
        organizationId: String,
        eventId: String,
        request: EventPromotionCreateRequest,
    ): EventPromotionPreviewDto =
        eventPromotionRepository.previewEventPromotion(organizationId, eventId, request)

    suspend fun previewFare(rideId: Long, body: FarePreviewRequest): FareQuoteDto =
        fareRepository.preview(rideId, body)

    suspend fun previewManagedRecurringService(
        organizationId: String,
        eventId: String,
        pattern: String,
    ): ManagedRecurringPreviewResponseDto =
        eventManagementRepository.previewManagedRecurringService(organizationId, eventId, pattern)

    suspend fun publicArtifact(artifactId: String): G_2 =
        publicAccountRepository.publicArtifact(artifactId)

    suspend fun publicCatalogEvent(eventSlug: String): PublicCatalogEventDto =
        publicAccountRepository.catalogEvent(eventSlug)

    suspend fun publicContent(): PublicContentDto =
        publicContentRepository.content()

    /**
     * since is nullable and passed through to the API unchanged, null included.
     */
    suspend fun publicEventAnnouncements(since: Long?): PublicEventAnnouncementFeedDto =
        api.publicEventAnnouncements(since)

    suspend fun publicFundraisingCampaign(campaignId: String): FundraisingCampaignDto =
        fundraisingRepository.publicCampaign(campaignId)

    suspend fun publicFundraisingCampaigns(organizationId: String): List<FundraisingCampaignDto> =
        fundraisingRepository.publicCampaigns(organizationId)

    suspend fun publicFundraisingEventSupport(
        organizationId: String,
        eventId: String,
    ): FundraisingEventSupportDto =
        fundraisingRepository.eventSupport(organizationId, eventId)

    /**
     * forceRefresh and cursor are forwarded as they are; this method sets no paging defaults.
     */
    suspend fun publicGallery(
        forceRefresh: Boolean,
        organizationId: String,
        eventId: String,
        cursor: String,
    ): PublicGalleryDto =
        publicAccountRepository.gallery(forceRefresh, organizationId, eventId, cursor)

    suspend fun publicOrganization(organizationSlug: String): PublicOrganizationDetailDto =
        publicOrganizationRepository.detail(organizationSlug)

    suspend fun publicOrganizations(): PublicOrganizationListDto =
        publicOrganizationRepository.list()

    suspend fun publicProfile(): PublicProfileDto =
        publicAccountRepository.profile()

    suspend fun publicRegularServiceOccurrences(
        eventSlug: String,
        serviceId: String,
        from: String,
        to: String,
        page: Int,
    ): PublicRecurringOccurrencePageDto =
        publicAccountRepository.regularServiceOccurrences(eventSlug, serviceId, from, to, page)

    suspend fun publicRequests(): PublicRequestsDto =
        publicAccountRepository.requests()

    suspend fun publicReservationTicket(reservationId: String, ticketId: String): G_2 =
        publicAccountRepository.reservationTicket(reservationId, ticketId)

    suspend fun publicReservationTickets(reservationId: String): G_2 =
        publicAccountRepository.reservationTickets(reservationId)

    suspend fun publicReservations(): List<PublicReservationDto> =
        publicAccountRepository.reservations()

    suspend fun publicRideSeatPlan(rideId: Long): PublicRideSeatPlanAvailabilityDto =
        publicAccountRepository.rideSeatPlan(rideId)

    suspend fun publicRouteMapPayload(routeId: String): X4.i =
        platformRepository.publicRouteMapPayload(routeId)

    /**
     * expectedCatalogGeneration is passed through as a StationPickupDto despite its name.
     */
    suspend fun publicStationPickupPreview(
        id: String,
        expectedCatalogGeneration: StationPickupDto,
        quantities: List<StationPickupQuantityDto>,
    ): StationPickupPreviewDto =
        publicAccountRepository.stationPickupPreview(id, expectedCatalogGeneration, quantities)

    suspend fun publicStationServicePreview(
        stationId: String,
        eventId: Long,
        productId: String,
        count: Int,
    ): StationServicePreviewDto = publicAccountRepository.stationServicePreview(stationId, eventId, productId, count)

    suspend fun publishTicketProductRevision(
        organizationId: String,
        productId: String,
        revision: Int,
    ): TicketProductRevisionResponse =
        ticketingRepository.publishTicketProductRevision(organizationId, productId, revision)

    suspend fun publishVehicleSeatLayout(
        organizationId: String,
        vehicleId: String,
        layoutId: String,
        revisionId: String,
    ): SeatLayoutPublishResponseDto =
        fleetRepository.publishVehicleSeatLayout(organizationId, vehicleId, layoutId, revisionId)

    suspend fun reassignRideSeatPlan(
        eventId: String,
        rideId: Long,
        request: SeatPlanReassignRequest,
    ): SeatPlanActionResponseDto =
        reservationRepository.reassignRideSeatPlan(eventId, rideId, request)

    suspend fun recalculateManagedRoute(organizationId: String, routeId: String): ManagedRouteRecalculateDto =
        railRepository.recalculateManagedRoute(organizationId, routeId)

    /**
     * Internal so that only this module can trigger reconciliation. expectedRevision is forwarded
     * as a guard value; this method does not check it.
     */
    internal suspend fun reconcileTrainLocationSharing(id: String, expectedRevision: Long): TrainLocationAuthorityDecision =
        trainLocationRepository.reconcileForCollection(id, expectedRevision)

    /**
     * Returns nothing; callers read the refreshed conflicts from wherever offlineTicketRepository
     * stores them.
     */
    suspend fun refreshConflicts() {
        offlineTicketRepository.refreshConflicts()
    }

    suspend fun refreshInterests(): List<InterestEntity> =
        operationsRepository.refreshInterests()

    suspend fun refreshMemberNotifications(): List<MemberNotificationEntity> =
        internalAccountRepository.refreshMemberNotifications()

    /**
     * Returns nothing, unlike refreshMemberNotifications; callers must read the refreshed
     * organizations elsewhere.
     */
    suspend fun refreshOrganizations() {
        internalAccountRepository.refreshOrganizations()
    }

    suspend fun refreshRideNoticeRides(): List<RideDto> =
        operationsRepository.refreshRideNoticeRides()

    suspend fun refreshRides(trainId: String): List<RideEntity> =
        operationsRepository.refreshRides(trainId)

    suspend fun registerPublicAccount(
        email: String,
        password: String,
        displayName: String,
        termsAccepted: Boolean,
    ): PublicRegistrationResponse =
        publicAccountRepository.register(email, password, displayName, termsAccepted)

    suspend fun removeEventOrganizer(
        organizationId: String,
        eventId: String,
        organizerId: Int,
    ): EventOrganizerMutationResponseDto =
        eventManagementRepository.removeEventOrganizer(organizationId, eventId, organizerId)

    /**
     * context is passed through together with the attachment URIs to messagingRepository.
     */
    suspend fun replyInternalConversation(
        conversationId: String,
        body: String,
        context: Context,
        attachments: List<Uri>,
    ): InternalMessageDto =
        messagingRepository.replyInternalConversation(conversationId, body, context, attachments)

    suspend fun replyMailboxMessage(messageId: String, request: ManualMailSendRequest): ManualMailSendResponse =
        platformRepository.replyMailboxMessage(messageId, request)

    suspend fun replyReservationEmail(
        organizationId: String,
        eventId: String,
        reservationId: String,
        messageId: String,
        request: ManualMailSendRequest,
    ): ManualMailSendResponse =
        reservationRepository.replyEmail(organizationId, eventId, reservationId, messageId, request)

    suspend fun replySystemMailboxConversation(
        mailboxId: String,
        conversationId: String,
        subject: String,
        body: String,
    ): SystemMailboxReplyResponseDto =
        platformRepository.replyMailboxConversation(mailboxId, conversationId, subject, body)

    suspend fun reportUserSafetyContent(
        contentType: String,
        contentId: String,
        reason: String,
    ): UserSafetyReportResponseDto =
        publicAccountRepository.reportSafetyContent(contentType, contentId, reason)

    /**
     * Wraps the plain reason string in a VolunteerReasonRequest before delegating; it is not
     * checked for blank here.
     */
    suspend fun reportVolunteerMessage(messageId: String, reason: String): VolunteerReportResponseDto =
        volunteerRepository.reportMessage(messageId, VolunteerReasonRequest(reason))

    suspend fun requestPublicAccountDeletion(): PublicDeletionRequestDto =
        publicAccountRepository.requestAccountDeletion()

    suspend fun requestPublicPasswordReset(email: String): PublicAuthActionResponse =
        publicAccountRepository.requestPasswordReset(email)

    suspend fun reservationBookingSeatPlan(
        organizationId: String,
        eventId: String,
        rideId: Long,
    ): PublicRideSeatPlanAvailabilityDto =
        reservationRepository.reservationBookingSeatPlan(organizationId, eventId, rideId)

    suspend fun reservationDestination(organizationId: String, reservationId: String): ReservationDestinationDto =
        api.reservationDestination(organizationId, reservationId)

    suspend fun reservationEmail(
        organizationId: String,
        eventId: String,
        reservationId: String,
        messageId: String,
    ): MailMessageDetailDto =
        reservationRepository.email(organizationId, eventId, reservationId, messageId)

    suspend fun reservationEmailRequest(
        organizationId: String,
        eventId: String,
        reservationId: String,
        templateId: String,
    ): ManualMailSendResponse =
        reservationRepository.emailRequest(organizationId, eventId, reservationId, templateId)

    suspend fun reservationEmailTemplates(organizationId: String, eventId: String): ReservationEmailTemplatesDto =
        api.reservationEmailTemplates(organizationId, eventId)

    suspend fun reservationEmails(
        organizationId: String,
        eventId: String,
        folder: String,
        page: Int,
        query: String,
    ): ReservationMailListDto =
        reservationRepository.emails(organizationId, eventId, folder, page, query)

    suspend fun reservationEvent(
        organizationId: String,
        eventId: String,
        includeArchived: Boolean,
        from: String,
        to: String,
    ): ReservationEventDetailDto =
        reservationRepository.reservationEvent(organizationId, eventId, includeArchived, from, to)

    suspend fun reservationEvents(
        organizationId: String,
        from: String,
        to: String,
        includeArchived: Boolean,
    ): ReservationEventListDto =
        reservationRepository.reservationEvents(organizationId, from, to, includeArchived)

    /**
     * eventRevision is forwarded as given; this method does not compare it with anything.
     */
    suspend fun reservationFarePreview(
        eventId: String,
        eventRevision: String,
        rideId: Long,
        body: FarePreviewRequest,
    ): FareQuoteDto =
        reservationRepository.reservationFarePreview(eventId, eventRevision, rideId, body)

    /**
     * disclosureAccepted is forwarded as given; this method does not require it to be true.
     */
    suspend fun reservePublicStationPickup(
        id: String,
        expectedCatalogGeneration: StationPickupDto,
        disclosureAccepted: Boolean,
        request: StationPickupReservationRequest,
    ): StationServiceReservationDto =
        publicAccountRepository.reserveStationPickup(id, expectedCatalogGeneration, disclosureAccepted, request)

    suspend fun reservePublicStationService(
        stationId: String,
        eventId: Long,
        productId: String,
        disclosureAccepted: Boolean,
        request: StationServiceReservationRequest,
    ): StationServiceReservationDto =
        publicAccountRepository.reserveStationService(stationId, eventId, productId, disclosureAccepted, request)

    suspend fun resolveRideNotice(noticeId: String): RideNoticeDto =
        operationsRepository.resolveRideNotice(noticeId)

    suspend fun resolveVolunteerReport(
        organizationId: String,
        applicationId: String,
        reportId: String,
        request: VolunteerReportResolutionRequest,
    ): VolunteerReportResponseDto =
        volunteerRepository.resolveReport(organizationId, applicationId, reportId, request)

    /**
     * Restores a consumed entitlement on the server, then copies the server's counts into the
     * local store so offline validation matches. The server call comes first; if it throws, the
     * local store is not touched and the exception propagates.
     */
    suspend fun restoreEntitlementConsumption(
        ticketId: String,
        targetId: String,
        restoreId: String,
    ): EntitlementRestoreResult {
        // restoreId is wrapped in the request body as given; it is not generated here, so a caller
        // retrying the same restore must pass the same restoreId.
        val result = api.restoreEntitlementConsumption(ticketId, targetId, EntitlementRestoreRequest(restoreId))
        // Mirror the server's corrected consumption into the local ticket store.
        result.validationTargetId?.let { reconciledTargetId ->
            dao.reconcileTargetConsumption(
                result.ticketId,
                reconciledTargetId,
                result.allowedUses,
                result.consumedUses,
                result.correctedAt,
                result.ticketStatus,
                null,
            )
        }
        // The server result is returned unchanged whether or not a local reconcile happened. When
        // validationTargetId is null the local store is not updated, and it is up to the caller to
        // refresh it.
        return result
    }

    suspend fun restoreSystemTrashItem(itemId: String): PlatformStatusDto =
        platformRepository.restoreTrashItem(itemId)

    suspend fun retryGalleryVideo(videoId: String): GalleryModerationVideoDto =
        galleryRepository.retryVideo(videoId)

    suspend fun retryPublicGalleryVideo(videoId: String): PublicGalleryVideoDto =
        galleryRepository.retryPublicVideo(videoId)

    suspend fun reverseManagedRoute(
        organizationId: String,
        routeId: String,
        request: ManagedRouteReverseRequest,
    ): ManagedRouteReverseResponseDto =
        railRepository.reverseManagedRoute(organizationId, routeId, request)

    suspend fun reviewEventChangeProposal(
        eventId: String,
        proposalId: String,
        request: EventCollaborationStatusRequest,
    ): EventChangeProposalDto =
        eventManagementRepository.reviewEventChangeProposal(eventId, proposalId, request)

    suspend fun reviewFundraisingBankMovement(
        organizationId: String,
        movementId: String,
        status: String,
        note: String,
    ): FundraisingBankMovementDto =
        fundraisingRepository.reviewBankMovement(organizationId, movementId, status, note)

    suspend fun reviewFundraisingBankProfile(
        organizationId: String,
        status: String,
        note: String,
    ): FundraisingBankProfileDto =
        fundraisingRepository.reviewBankProfile(organizationId, status, note)

    suspend fun reviewFundraisingReport(reportId: String, status: String): FundraisingReportDto =
        fundraisingRepository.reviewReport(reportId, status)

    suspend fun reviewFundraisingRevision(
        campaignId: String,
        revisionId: String,
        status: String,
    ): FundraisingCampaignDto =
        fundraisingRepository.reviewRevision(campaignId, revisionId, status)

    suspend fun reviewSystemMarketingCampaign(
        campaignId: String,
        action: String,
    ): SystemMarketingCampaignActionResponseDto =
        eventPromotionRepository.reviewSystemMarketingCampaign(campaignId, action)

    suspend fun reviewVolunteerApplication(
        organizationId: String,
        applicationId: String,
        request: VolunteerReviewRequest,
    ): VolunteerApplicationDto =
        volunteerRepository.review(organizationId, applicationId, request)

    /**
     * idempotencyKey is passed through unchanged, so a retry of the same revocation must reuse the
     * same key.
     */
    suspend fun revokeIndividualTicket(
        ticketId: String,
        idempotencyKey: String,
        reason: String,
    ): TicketMutationResponseDto =
        ticketingRepository.revokeIndividualTicket(ticketId, idempotencyKey, reason)

    /**
     * body is an untyped map forwarded as is; its keys are not checked here.
     */
    suspend fun revokeSystemIntegrationKey(
        integrationId: String,
        keyId: String,
        body: Map<String, Any>,
    ): SystemIntegrationKeyDto =
        platformRepository.revokeIntegrationKey(integrationId, keyId, body)

    suspend fun rideNotices(rideId: Long, includeResolved: Boolean): List<RideNoticeDto> =
        operationsRepository.rideNotices(rideId, includeResolved)

    suspend fun rideTicketAnswers(trainId: String, rideId: Long): RideTicketAnswersDto =
        operationsRepository.rideTicketAnswers(trainId, rideId)

    /**
     * Same pass-through of an untyped body as revokeSystemIntegrationKey, but this returns an
     * IntegrationTokenResultDto rather than the key.
     */
    suspend fun rotateSystemIntegrationKey(
        integrationId: String,
        keyId: String,
        body: Map<String, Any>,
    ): IntegrationTokenResultDto =
        platformRepository.rotateIntegrationKey(integrationId, keyId, body)

    suspend fun runSystemSeoDiagnostics(): SeoDiagnosticRunDto =
        platformRepository.runSeoDiagnostics()

    suspend fun saveCapacityPolicy(
        organizationId: String,
        eventId: String,
        write: CapacityPolicyWrite,
    ): CapacityPolicyDto =
        api.saveCapacityPolicy(organizationId, eventId, write)

    @Throws(IOException::class)
    suspend fun saveEventWizard(
        context: Context,
        organizationId: String,
        request: ManagedEventCreateRequest,
        coverUri: Uri,
        crewRequest: EventWizardCrewRequest,
        publish: Boolean,
    ): EventWizardSaveResponseDto =
        eventManagementRepository.saveEventWizard(context, organizationId, request, coverUri, crewRequest, publish)
}
