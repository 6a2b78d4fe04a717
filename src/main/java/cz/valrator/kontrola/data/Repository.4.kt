package cz.valrator.kontrola.data

import android.content.Context
import android.net.Uri
import java.io.IOException
import w6.o_2

/**
 * Facade over the feature repositories and the local DAO. Almost every member forwards its
 * arguments unchanged, so errors and return types are those of the repository it delegates to.
 * Properties marked internal are used directly by callers in the module instead of through
 * wrappers here.
 */
class Repository(
    private val api: M131Api,
    private val dao: M131Dao,
    private val internalAccountRepository: InternalAccountRepository,
    private val trainLocationRepository: TrainLocationRepository,
    private val publicAccountRepository: PublicAccountRepository,
    private val volunteerRepository: VolunteerRepository,
    internal val governance: GovernanceRepository,
    internal val creativeStudio: CreativeStudioRepository,
    internal val creation: CreationRepository,
    private val messagingRepository: MessagingRepository,
    private val eventManagementRepository: EventManagementRepository,
    private val eventPromotionRepository: EventPromotionRepository,
    internal val regularLines: RegularLineRepository,
    private val railRepository: RailRepository,
    internal val routePlanning: RoutePlanningRepository,
    private val fleetRepository: FleetRepository,
    private val ticketingRepository: TicketingRepository,
    internal val ticketLayouts: TicketLayoutRepository,
    private val reservationRepository: ReservationRepository,
    internal val fareWorkshop: FareWorkshopRepository,
    private val platformRepository: PlatformRepository,
    private val galleryRepository: GalleryRepository,
    private val fundraisingRepository: FundraisingRepository,
    private val offlineTicketRepository: OfflineTicketRepository,
) {
    suspend fun createTicketProduct(id: String, request: TicketProductCreateRequest) =
        ticketingRepository.createTicketProduct(id, request)

    suspend fun createTicketProductRevision(
        productId: String,
        revisionId: String,
        request: TicketProductRevisionCreateRequest
    ) = ticketingRepository.createTicketProductRevision(productId, revisionId, request)

    suspend fun createTicketProductRule(
        productId: String,
        revisionId: String,
        request: TicketProductRuleCreateRequest
    ) = ticketingRepository.createTicketProductRule(productId, revisionId, request)

    /**
     * The IOException declaration is for Java callers. Reading the content behind uri through
     * context can fail with an I/O error, which is passed on unchanged.
     */
    @Throws(IOException::class)
    suspend fun createTicketTemplate(
        context: Context,
        id: String,
        request: TicketTemplateWriteRequest,
        uri: Uri
    ) = ticketingRepository.createTicketTemplate(context, id, request, uri)

    suspend fun createTicketType(id: String, templateId: String, request: TicketTypeWriteRequest) =
        ticketingRepository.createTicketType(id, templateId, request)

    suspend fun createVehicleSeatLayout(
        id: String,
        vehicleId: String,
        request: SeatLayoutWriteRequest
    ) = fleetRepository.createVehicleSeatLayout(id, vehicleId, request)

    suspend fun createVolunteerCoordination(
        id: String,
        opportunityId: String,
        request: VolunteerCoordinationSaveRequest
    ): VolunteerCoordinationDto = volunteerRepository.createCoordination(id, opportunityId, request)

    suspend fun createVolunteerOpportunity(id: String, request: VolunteerOpportunitySaveRequest): VolunteerOpportunityDto =
        volunteerRepository.createOpportunity(id, request)

    suspend fun deactivateFleetConsist(id: String, consistId: String) =
        fleetRepository.deactivateFleetConsist(id, consistId)

    suspend fun deactivateFleetVehicle(id: String, vehicleId: String) =
        fleetRepository.deactivateFleetVehicle(id, vehicleId)

    suspend fun deactivateTicketTemplate(id: String, templateId: Long) =
        ticketingRepository.deactivateTicketTemplate(id, templateId)

    suspend fun deactivateTicketType(id: String, typeId: String, version: Long) =
        ticketingRepository.deactivateTicketType(id, typeId, version)

    suspend fun decideCustomerRisk(
        id: String,
        reservationId: String,
        riskId: String,
        decision: String,
        notify: Boolean,
        force: Boolean,
        note: String
    ) = reservationRepository.decideCustomerRisk(id, reservationId, riskId, decision, notify, force, note)

    suspend fun deleteAllSystemErrors() = platformRepository.deleteAllSystemErrors()

    /**
     * The block body discards whatever deleteReport returns, so callers always get Unit.
     */
    suspend fun deleteFundraisingReport(id: String, campaignId: String, reportId: String) {
        fundraisingRepository.deleteReport(id, campaignId, reportId)
    }

    /**
     * The block body discards the result of deleteReportDocument, so callers always get Unit.
     */
    suspend fun deleteFundraisingReportDocument(
        id: String,
        campaignId: String,
        reportId: String,
        documentId: String
    ) {
        fundraisingRepository.deleteReportDocument(id, campaignId, reportId, documentId)
    }

    suspend fun deleteFundraisingReward(id: String, campaignId: String, rewardId: String) {
        fundraisingRepository.deleteReward(id, campaignId, rewardId)
    }

    suspend fun deleteManagedEvent(id: String, eventId: String) =
        eventManagementRepository.deleteManagedEvent(id, eventId)

    suspend fun deleteManagedEventContentMedia(
        id: String,
        mediaId: String
    ) = eventManagementRepository.deleteManagedEventContentMedia(id, mediaId)

    /**
     * The block body discards the result, so callers always get Unit even if the delegate returns
     * a value.
     */
    suspend fun deleteManagedRecurringService(id: String, eventId: String, serviceId: String) {
        eventManagementRepository.deleteManagedRecurringService(id, eventId, serviceId)
    }

    /**
     * exceptionIndex is an Int position, passed unchanged, and is not an identifier; it is not
     * range-checked here.
     */
    suspend fun deleteManagedRecurringServiceException(
        id: String,
        eventId: String,
        serviceId: String,
        exceptionIndex: Int
    ) {
        eventManagementRepository.deleteManagedRecurringServiceException(
            id,
            eventId,
            serviceId,
            exceptionIndex
        )
    }

    suspend fun deleteManagedRide(id: String, eventId: String, rideId: Long) =
        eventManagementRepository.deleteManagedRide(id, eventId, rideId)

    suspend fun deleteManagedRoute(id: String, routeId: String, variantId: String) =
        railRepository.deleteManagedRoute(id, routeId, variantId)

    suspend fun deleteOplAdminEntry(id: String) = platformRepository.deleteOplAdminEntry(id)

    /**
     * The block body discards the result of deletePublicPhoto, so callers always get Unit.
     */
    suspend fun deletePublicGalleryPhoto(id: String) {
        galleryRepository.deletePublicPhoto(id)
    }

    suspend fun deletePublicGalleryVideo(id: String) {
        galleryRepository.deletePublicVideo(id)
    }

    suspend fun deleteSystemError(id: String) = platformRepository.deleteSystemError(id)

    suspend fun deleteVehicleSeatLayout(id: String, vehicleId: String, layoutId: String) =
        fleetRepository.deleteVehicleSeatLayout(id, vehicleId, layoutId)

    /**
     * The block body discards the result of deleteOpportunity, so callers always get Unit.
     */
    suspend fun deleteVolunteerOpportunity(id: String, opportunityId: String) {
        volunteerRepository.deleteOpportunity(id, opportunityId)
    }

    suspend fun download(id: Long) = offlineTicketRepository.download(id)

    suspend fun emptySystemTrash() = platformRepository.emptyTrash()

    /**
     * The Boolean result is the one returned by the train location repository's enqueue and is
     * passed through without interpretation.
     */
    suspend fun enqueueTrainPositionSample(sample: PendingTrainPositionSample): Boolean =
        trainLocationRepository.enqueue(sample)

    /**
     * Calls the API directly rather than a feature repository, so no repository-level handling
     * applies to this result.
     */
    suspend fun eventCancellationPolicy(id: String, eventId: String): CancellationPolicyDto =
        api.eventCancellationPolicy(id, eventId)

    suspend fun eventCollaboration(id: String, eventId: String, mode: Int?) =
        eventManagementRepository.eventCollaboration(id, eventId, mode)

    suspend fun eventPromotion(id: String, eventId: String) =
        eventPromotionRepository.eventPromotion(id, eventId)

    suspend fun eventPromotionImage(id: String, eventId: String) =
        eventPromotionRepository.eventPromotionImage(id, eventId)

    suspend fun eventPromotionQr(id: String, eventId: String) =
        eventPromotionRepository.eventPromotionQr(id, eventId)

    suspend fun eventWizardOptions(id: String) = eventManagementRepository.eventWizardOptions(id)

    suspend fun eventWizardText(id: String, request: EventWizardTextRequest) =
        eventManagementRepository.eventWizardText(id, request)

    suspend fun eventWizardTextResult(id: String, resultId: String) =
        eventManagementRepository.eventWizardTextResult(id, resultId)

    /**
     * A null date is forwarded as null, and includeCancelled is forwarded without change.
     */
    suspend fun exportReservations(
        id: String,
        eventId: String,
        date: Long?,
        includeCancelled: Boolean
    ) = reservationRepository.exportReservations(id, eventId, date, includeCancelled)

    suspend fun extendReservationPaymentDeadline(
        id: String,
        reservationId: String,
        paymentId: String
    ) = reservationRepository.extendPaymentDeadline(id, reservationId, paymentId)

    suspend fun fleetOverview(id: String) = fleetRepository.fleetOverview(id)

    suspend fun forceReservationGuarantee(id: String, reservationId: String, guaranteeId: String) =
        reservationRepository.forceReservationGuarantee(id, reservationId, guaranteeId)

    suspend fun fundraisingPayment(id: String) = fundraisingRepository.payment(id)

    suspend fun fundraisingPaymentPdf(id: String) = fundraisingRepository.paymentPdf(id)

    suspend fun fundraisingReportAction(
        id: String,
        campaignId: String,
        reportId: String,
        action: String
    ) = fundraisingRepository.reportAction(id, campaignId, reportId, action)

    suspend fun fundraisingReportDocument(id: String) =
        fundraisingRepository.reportDocument(id)

    suspend fun fundraisingReports(id: String, campaignId: String) =
        fundraisingRepository.reports(id, campaignId)

    suspend fun fundraisingReviewQueue() = fundraisingRepository.reviewQueue()

    suspend fun galleryModeration(id: String, photoId: String) =
        galleryRepository.moderation(id, photoId)

    suspend fun galleryModerators(id: String) = galleryRepository.moderators(id)

    suspend fun galleryPhotos(id: String) = galleryRepository.photos(id)

    /**
     * The whole statement is passed in memory as content. dryRun is forwarded without change.
     */
    suspend fun importFundraisingBankStatement(
        id: String,
        content: ByteArray,
        campaignId: String,
        name: String,
        format: String,
        dryRun: Boolean
    ) = fundraisingRepository.importBankStatement(id, content, campaignId, name, format, dryRun)

    suspend fun importSystemSeoPerformance(
        context: Context,
        uri: Uri,
        id: String,
        siteId: String,
        from: String,
        to: String
    ) = platformRepository.importSeoPerformance(context, uri, id, siteId, from, to)

    suspend fun individualTicketPdf(id: String, templateId: String, ticketId: String) =
        ticketingRepository.individualTicketPdf(id, templateId, ticketId)

    suspend fun internalConversationDetail(id: String, conversationId: Int): InternalConversationDetailDto =
        messagingRepository.internalConversationDetail(id, conversationId)

    suspend fun internalConversationOptions(): InternalConversationOptionsDto =
        messagingRepository.internalConversationOptions()

    suspend fun internalConversations(unreadOnly: Boolean, page: Int): InternalConversationListDto =
        messagingRepository.internalConversations(unreadOnly, page)

    /**
     * The options map may hold null values and is forwarded as given.
     */
    suspend fun issueSystemIntegrationKey(id: String, options: Map<String, Any?>) =
        platformRepository.issueIntegrationKey(id, options)

    suspend fun issueTicketProduct(
        id: String,
        productId: String,
        request: TicketProductIssueRequest
    ) = ticketingRepository.issueTicketProduct(id, productId, request)

    /**
     * Calls the API directly rather than a feature repository, so no repository-level handling
     * applies to this result.
     */
    suspend fun joinCapacityQueue(id: String, queueId: Long, join: PublicQueueJoin) =
        api.joinCapacityQueue(id, queueId, join)

    suspend fun liftVolunteerBan(
        id: String,
        volunteerId: String,
        request: VolunteerReasonRequest
    ): VolunteerBanLiftResponseDto = volunteerRepository.liftBan(id, volunteerId, request)

    /**
     * Reads from the local DAO only and makes no network call. It is not a suspend function, so
     * the DAO result is returned as is.
     */
    fun localInterests() = dao.interests()

    fun localMemberNotifications() = dao.memberNotifications()

    fun localOrganizations() = dao.organizations()

    fun localRides() = dao.rides()

    /**
     * Logs in only through the internal account, with no trimming and no fallback, unlike
     * loginUnified.
     */
    suspend fun login(user: String, pass: String) {
        internalAccountRepository.login(user, pass)
    }

    /**
     * Logs in only through the public account, with no trimming and no fallback, unlike
     * loginUnified.
     */
    suspend fun loginPublic(user: String, pass: String) {
        publicAccountRepository.login(user, pass)
    }

    // Tries the public account first for qualifying usernames and falls back to the
    // internal account when the failure allows it.
    suspend fun loginUnified(user: String, pass: String) {
        // Surrounding whitespace is removed once, so the routing check and whichever login then
        // runs see the same username. Without it a pasted name with a trailing space could be
        // routed differently from how it is authenticated.
        val username = user.trim()
        // Usernames that do not qualify for the public path go straight to the internal account
        // and never reach the public repository. Any failure from that internal login propagates
        // unchanged.
        if (!shouldTryPublicLoginFirst(username)) {
            internalAccountRepository.login(username, pass)
            return
        }
        // The order matters: the public login is tried first, and the internal login runs at most
        // once, only after the public attempt has failed.
        try {
            publicAccountRepository.login(username, pass)
        } catch (error: o_2) {
            // Only an o_2 whose L value passes shouldFallbackToInternalLogin triggers the internal
            // attempt. Otherwise the original o_2 is rethrown, and any other exception type is
            // never caught here, so it also propagates.
            if (!shouldFallbackToInternalLogin(error.L)) throw error
            // If this fallback also fails, its exception replaces the public one, so the caller
            // sees the internal error and not the public error.
            internalAccountRepository.login(username, pass)
        }
    }

}
