/*
 * Gives the app's screens and background work one entry point to the server API and the local
 * database. The Repository class builds a set of feature repositories from the same api, dao and
 * session and forwards most calls to one of them; a few calls go straight to api or dao. The flows
 * that span several features live in this class: backgroundSync and logout order device
 * registration, train-location sync, offline scan upload and refreshes according to the roles the
 * session reports, and loginUnified chooses between public and internal login. The shared session
 * is read on almost every flow, above all its deviceId, which registerCurrentDevice must set
 * before scans and train-location sync. The top-level functions after the class hold the offline
 * ticket rules: local rejection of a scanned ticket, backup-code normalization with a check
 * character, validation of a downloaded offline bundle, and the choice between server and local
 * scan outcomes.
 */
package cz.valrator.kontrola.data

import android.content.Context
import android.net.Uri
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException
import java.time.Instant
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException

/**
 * Builds each feature repository once, at construction, from the same api, so they all share one
 * session object and one local database. scheduleSync defaults to a no-op and is handed to the
 * train-location and offline-ticket repositories; trustedWebBaseUrl is passed only to
 * CreativeStudioRepository. Most public methods below forward to one of the private fields; the
 * rest call api or dao directly.
 */
class Repository(
    private val api: M131Api,
    private val dao: M131Dao,
    private val session: SessionStore,
    private val scheduleSync: () -> Unit = {},
    trustedWebBaseUrl: String = "https://excursions.example/",
) {
    // The refreshRides callback is a lambda, so it reaches operationsRepository, declared further
    // down, only when it is invoked. Invoking it while this constructor is still running would
    // find that field not yet assigned.
    private val internalAccountRepository = InternalAccountRepository(api, dao, session, refreshRides = { refreshRides() })
    // Device registration for train-location sync goes through internalAccountRepository, the same
    // path the private registerCurrentDevice uses, so both features register the device the same
    // way. The lambda reads internalAccountRepository at call time.
    private val trainLocationRepository = TrainLocationRepository(api, dao, session, scheduleSync, ensureDeviceRegistered = { internalAccountRepository.registerCurrentDevice() })
    // The public account repository gets two callbacks into the internal account repository, so
    // public account flows can refresh member notifications and prepare the operational session
    // without holding the internal repository itself.
    private val publicAccountRepository = PublicAccountRepository(
        api = api,
        session = session,
        refreshMemberNotifications = { internalAccountRepository.refreshMemberNotifications() },
        prepareOperationalSession = { internalAccountRepository.prepareOperationalSession() },
    )
    private val publicContentRepository = PublicContentRepository(api)
    private val publicOrganizationRepository = PublicOrganizationRepository(api)
    // Holds the dao and session as well as api; it backs refreshRides, refreshInterests and the
    // ride-notice calls used by backgroundSync and by the callback passed to
    // internalAccountRepository.
    private val operationsRepository = OperationsRepository(api, dao, session)
    private val pushRepository = PushRepository(api, session)
    private val volunteerRepository = VolunteerRepository(api)
    // governance, creativeStudio, creation, regularLines, routePlanning, ticketLayouts and
    // fareWorkshop are internal fields rather than wrapped methods, so code in the module calls
    // them directly without going through this class.
    internal val governance = GovernanceRepository(api)
    internal val creativeStudio = CreativeStudioRepository(api, trustedWebBaseUrl)
    internal val creation = CreationRepository(api)
    private val messagingRepository = MessagingRepository(api, session)
    private val eventManagementRepository = EventManagementRepository(api)
    private val eventPromotionRepository = EventPromotionRepository(api)
    private val metaLeadAdRepository = MetaLeadAdRepository(api)
    internal val regularLines = RegularLineRepository(api)
    private val railRepository = RailRepository(api)
    internal val routePlanning = RoutePlanningRepository(api)
    private val fleetRepository = FleetRepository(api)
    private val ticketingRepository = TicketingRepository(api)
    internal val ticketLayouts = TicketLayoutRepository(api)
    private val reservationRepository = ReservationRepository(api)
    private val fareRepository = FareRepository(api)
    internal val fareWorkshop = FareWorkshopRepository(api)
    private val platformRepository = PlatformRepository(api)
    private val galleryRepository = GalleryRepository(api)
    private val fundraisingRepository = FundraisingRepository(api)
    // deviceIdProvider goes through the companion function on every call, so a deviceId set by a
    // later registration is seen without rebuilding this repository; while the session has none
    // the provider yields null. ensureDeviceRegistered points to the private registerCurrentDevice
    // below.
    private val offlineTicketRepository = OfflineTicketRepository(
        api = api,
        dao = dao,
        deviceIdProvider = { offlineTicketRepositoryKey(this) },
        scheduleSync = scheduleSync,
        ensureDeviceRegistered = { registerCurrentDevice() },
    )

    // Named-parameter overload: each argument is forwarded by name to a differently named
    // parameter of OperationsRepository.createRideNotice, for example kind to category, body to
    // message, delay to severity, note to reportedAt, priority to acknowledgedDepartureSeconds and
    // published to acknowledgeAllUpcomingRuns. Callers must follow this mapping; the defaults send
    // empty strings for from and to, null for the optional values and false for published.
    suspend fun createRideNotice(
        rideId: Long,
        kind: String,
        body: String,
        from: String = "",
        to: String = "",
        delay: Int? = null,
        note: String? = null,
        fromStopId: Long? = null,
        toStopId: Long? = null,
        priority: Int? = null,
        published: Boolean = false,
    ): RideNoticeDto = operationsRepository.createRideNotice(
        rideId = rideId,
        category = kind,
        message = body,
        deviceName = from,
        sourceId = to,
        severity = delay,
        reportedAt = note,
        validFromRunId = fromStopId,
        validToRunId = toStopId,
        acknowledgedDepartureSeconds = priority,
        acknowledgeAllUpcomingRuns = published,
    )

    // This overload sends no logo; the overload taking a Context and a nullable logoUri reads an
    // optional logo file through the Context.
    suspend fun createSystemOrganization(request: SystemOrganizationWriteRequest): SystemOrganizationDto = platformRepository.createOrganization(request)

    // Returns the catalog as a plain list; the overload taking a PublicCatalogQuery returns a
    // PublicCatalogResponseDto wrapper instead.
    suspend fun publicCatalog(): List<PublicCatalogEventDto> = publicAccountRepository.catalog()

    suspend fun updateSystemOrganization(id: String, request: SystemOrganizationWriteRequest): SystemOrganizationDto = platformRepository.updateOrganization(id, request)

    // The settings go in as an untyped map and come back as an untyped JsonObject, so their keys
    // are not checked at compile time.
    suspend fun updateSystemSiteSettings(settings: Map<String, Any?>): JsonObject = platformRepository.updateSiteSettings(settings)

    // Request-object overload of createRideNotice; unlike the named-parameter one above, the
    // request passes through unchanged.
    suspend fun createRideNotice(rideId: Long, request: RideNoticeCreateRequest): RideNoticeDto = operationsRepository.createRideNotice(rideId, request)

    // A null logoUri creates the organization without a logo; a non-null one is read through the
    // Context.
    suspend fun createSystemOrganization(context: Context, request: SystemOrganizationWriteRequest, logoUri: Uri?): SystemOrganizationDto = platformRepository.createOrganization(context, request, logoUri)

    suspend fun publicCatalog(query: PublicCatalogQuery): PublicCatalogResponseDto = publicAccountRepository.catalog(query)

    // Same as the create overload with a logo, but for the existing organization with the given
    // id.
    suspend fun updateSystemOrganization(context: Context, id: String, request: SystemOrganizationWriteRequest, logoUri: Uri?): SystemOrganizationDto = platformRepository.updateOrganization(context, id, request, logoUri)

    // Each of the five image Uris is optional and read through the Context; they are forwarded in
    // this order, which must match PlatformRepository.updateSiteSettings.
    suspend fun updateSystemSiteSettings(context: Context, settings: Map<String, Any?>, logoUri: Uri?, faviconUri: Uri?, coverUri: Uri?, mapUri: Uri?, ogImageUri: Uri?): JsonObject =
        platformRepository.updateSiteSettings(context, settings, logoUri, faviconUri, coverUri, mapUri, ogImageUri)

    // Takes the repository as an argument rather than being a member; the offlineTicketRepository
    // field calls it through a lambda, passing this.
    companion object {
        // The device id the offline ticket work is keyed by, read from the session on each call.
        fun offlineTicketRepositoryKey(repository: Repository): String? = repository.session.deviceId
    }

    // The one path this class uses to register the device: backgroundSync, logout,
    // scanTicketProduct and the offline-ticket repository all call it, and it forwards to
    // internalAccountRepository.
    private suspend fun registerCurrentDevice() {
        internalAccountRepository.registerCurrentDevice()
    }

    // Goes straight to the api, like the other capacity-queue and capacity-offer calls; sessionKey
    // and the accept payload are passed through as given.
    suspend fun acceptCapacityOffer(sessionKey: String, accept: PublicCapacityAccept): PublicReservationDto = api.acceptCapacityOffer(sessionKey, accept)
    suspend fun acceptVolunteerOffer(sessionKey: String): VolunteerApplicationActionDto = volunteerRepository.acceptOffer(sessionKey)
    // Clears a local conflict by its local id; the unresolved conflicts are observed through
    // unresolvedConflicts.
    suspend fun acknowledgeConflict(localId: String) {
        offlineTicketRepository.acknowledgeConflict(localId)
    }
    // Acknowledges several push deliveries in one request under the given sessionKey.
    suspend fun acknowledgePushDeliveries(deliveryIds: List<String>, sessionKey: String): PushDeliveryAcknowledgementDto = pushRepository.acknowledgeDeliveries(deliveryIds, sessionKey)
    suspend fun actOnCapacityQueue(sessionKey: String, id: String, action: CapacityQueueActionRequest): CapacityQueueEntry = api.actOnCapacityQueue(sessionKey, id, action)
    suspend fun actOnMetaLeadAd(sessionKey: String, connectionId: String, active: Boolean): MetaLeadAdResponseDto =
        metaLeadAdRepository.action(sessionKey, connectionId, active)
    suspend fun activateRideSeatPlan(key: String, rideId: Long): SeatPlanActionResponseDto =
        reservationRepository.activateRideSeatPlan(key, rideId)
    // Flow form for observers, carrying null while no sharing session is active;
    // activeTrainLocationSessionNow below returns a single current value instead.
    fun activeTrainLocationSession(): Flow<TrainLocationSessionEntity?> = trainLocationRepository.activeSession()
    suspend fun activeTrainLocationSessionNow(): TrainLocationSessionEntity? = trainLocationRepository.activeSessionNow()
    suspend fun addOplAdminComment(id: String, body: String, internalOnly: Boolean): OplAdminDetailDto =
        platformRepository.addOplAdminComment(id, body, internalOnly)
    suspend fun addOplComment(id: String, body: String): OplRequestDto = platformRepository.addOplComment(id, body)
    suspend fun appReleaseConfig(): AppReleaseConfigDto = platformRepository.appReleaseConfig()
    // @Throws declares IOException for Java callers; the images are given as Uris and read through
    // the Context by the volunteer repository.
    @Throws(IOException::class)
    suspend fun applyForVolunteerPosition(
        params: VolunteerApplicationRequest,
        context: Context,
        imageUris: List<Uri>,
    ): VolunteerApplicationDto {
        return volunteerRepository.apply(params, context, imageUris)
    }
    // Archives the route and returns its updated detail; body carries the archive request.
    suspend fun archiveManagedRoute(sessionKey: String, id: String, body: ManagedRouteArchiveRequest): ManagedRouteDetailDto = railRepository.archiveManagedRoute(sessionKey, id, body)
    suspend fun archiveSystemOrganization(organizationId: String): PlatformStatusDto =
        platformRepository.archiveOrganization(organizationId)
    // id is nullable and passed through unchanged; assigned sets or clears the assignment. The
    // video variant below has the same shape.
    suspend fun assignModeratedGalleryPhoto(key: String, id: String?, assigned: Boolean): GalleryModerationPhotoDto =
        galleryRepository.assignModeratedPhoto(key, id, assigned)
    suspend fun assignModeratedGalleryVideo(key: String, id: String?, assigned: Boolean): GalleryModerationVideoDto =
        galleryRepository.assignModeratedVideo(key, id, assigned)
    // Assigns an unmatched mailbox message to targetId and returns the server's answer.
    suspend fun assignSystemMailboxUnmatchedMessage(
        sessionKey: String,
        messageId: String,
        targetId: String,
    ): SystemMailboxUnmatchedAssignResponseDto =
        platformRepository.assignUnmatchedMailboxMessage(sessionKey, messageId, targetId)

    // capacityPolicy, capacityOffer and capacityQueue call the api directly and do not touch the
    // dao.
    suspend fun capacityPolicy(organizationId: String, rideId: String): CapacityPolicyDto =
        api.capacityPolicy(organizationId, rideId)

    suspend fun capacityOffer(rideId: String): PublicCapacityOffer =
        api.capacityOffer(rideId)

    suspend fun capacityQueue(organizationId: String, rideId: String): CapacityQueueDto =
        api.capacityQueue(organizationId, rideId)

    // Runs one background sync pass whose steps depend on the session's roles. Push state is
    // synchronized first for everybody; public customers then get only a member-notification
    // refresh and return early. For other sessions pending train-location work is drained,
    // inspectors and managers then register the device, upload pending scans, refresh
    // organizations and download each active ride, while dispatchers and drivers register and
    // refresh rides. Interests and member notifications come last, each for the roles in its
    // condition. An exception not caught here ends the pass and reaches the caller.
    suspend fun backgroundSync(): BackgroundSyncResult {
        // Runs before any role check, so an exception from push synchronization aborts the whole
        // pass, offline scan upload included.
        pushRepository.synchronize()
        // This check comes before the train-location step, so a public customer session returns
        // here even if train-location work is pending.
        if (session.isPublicCustomer) {
            return BackgroundSyncResult(memberNotifications = refreshMemberNotifications())
        }
        // Train-location work is drained before the role branches; when the session has no
        // deviceId yet the device is registered first, so the sync runs with one.
        if (dao.pendingTrainLocationWorkCount() > 0) {
            if (session.deviceId == null) registerCurrentDevice()
            syncTrainLocations()
        }
        when {
            // Inspectors and managers get the full offline preparation, in this order:
            // registration, upload of pending scans, organization refresh, then a fresh ride list
            // and a download for each ride on it.
            session.isInspector || session.isManager -> {
                registerCurrentDevice()
                syncPending()
                refreshOrganizations()
                // refreshRides runs with its default trainId "active", and download runs for each
                // returned ride in turn. Example: with three rides where the second download
                // throws, the first and third are still downloaded and the pass continues.
                refreshRides().forEach {
                    try {
                        download(it.id)
                    } catch (error: Exception) {
                        // A failed ride download does not stop the remaining ones.
                    }
                }
            }

            else -> {
                // Outside inspectors and managers, registration and ride refresh happen only for
                // dispatchers and drivers, and organization refresh only with an active membership
                // or superuser rights. Example: a superuser who is neither dispatcher nor driver
                // refreshes organizations but neither registers the device nor refreshes rides.
                if (session.isDispatcher || session.isDriver) registerCurrentDevice()
                if (session.hasActiveMembership || session.isSuperuser) refreshOrganizations()
                if (session.isDispatcher || session.isDriver) refreshRides()
            }
        }
        // Managers reach this after the full branch above, so interests are refreshed for managers
        // and dispatchers; any other session gets an empty list without a request.
        val interests = if (session.isDispatcher || session.isManager) refreshInterests() else emptyList()
        // Sessions with an active membership or superuser rights get their notifications
        // refreshed; the rest get an empty list without a request.
        val memberNotifications = if (session.hasActiveMembership || session.isSuperuser || session.isPublicCustomer)
            refreshMemberNotifications()
        else
            emptyList()
        // Example: a dispatcher without membership ends with BackgroundSyncResult(refreshed
        // interests, empty notification list).
        return BackgroundSyncResult(interests, memberNotifications)
    }

    // Starts location sharing for the given ride and returns the session entity the train-location
    // repository produces.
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

    // localImageUri is required here, unlike the optional coverUri of saveEventWizard; it is read
    // through the Context, and @Throws declares IOException for Java callers.
    @Throws(IOException::class)
    suspend fun createManagedEvent(
        context: Context,
        organizationId: String,
        request: ManagedEventCreateRequest,
        localImageUri: Uri,
    ): ManagedEventUpdateResponseDto =
        eventManagementRepository.createManagedEvent(context, organizationId, request, localImageUri)

    // blockUser takes String ids, while unblockUser below takes a Long userId and no account id.
    suspend fun blockUser(accountId: String, userId: String): UserSafetyBlockedUserDto = publicAccountRepository.blockUser(accountId, userId)

    // Recurring services are addressed by organization and ride; their exceptions also need the
    // serviceId.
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

    // Creates the promotion; previewEventPromotion takes the same request type and returns a
    // preview DTO instead.
    suspend fun createEventPromotion(
        organizationId: String,
        eventId: String,
        request: EventPromotionCreateRequest,
    ): EventPromotionCreateResponseDto =
        eventPromotionRepository.createEventPromotion(organizationId, eventId, request)

    /**
     * The ResponseBody comes straight from the platform repository; its lifetime is decided there,
     * not in this class.
     */
    suspend fun authenticatedArtifact(artifactId: String): ResponseBody =
        platformRepository.authenticatedArtifact(artifactId)

    suspend fun brakeCalculation(
        organizationId: String,
        calculationId: String,
    ): BrakeCalculationDetailDto =
        fleetRepository.brakeCalculation(organizationId, calculationId)

    // Returns the raw PDF as an OkHttp ResponseBody, which holds the connection open until it is
    // read or closed, so the caller must close it. The same holds for the other ResponseBody calls
    // below.
    suspend fun brakeCalculationPdf(
        organizationId: String,
        calculationId: String,
    ): ResponseBody =
        fleetRepository.brakeCalculationPdf(organizationId, calculationId)

    // All five identifiers are forwarded in this order to fetch the default values for a brake
    // calculation on the given consist.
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

    // modifyToken defaults to an empty string, which is sent as such when the caller has no token.
    suspend fun cancelPublicReservation(reservationId: String, modifyToken: String = ""): PublicReservationDto =
        publicAccountRepository.cancelReservation(reservationId, modifyToken)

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

    // Organization-level policy straight from the api; the event-level variant is
    // eventCancellationPolicy.
    suspend fun cancellationPolicy(organizationId: String): CancellationPolicyDto =
        api.cancellationPolicy(organizationId)

    // All three password fields are forwarded; this method does not compare the new password with
    // its confirmation itself.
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

    // Builds the completion request here: a null proof sends both deviceId and proofId as null,
    // otherwise both come from the proof.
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

    // Hands a previously scanned outcome for the ride to the offline-ticket repository and returns
    // the outcome it settles on.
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

    // The anonymous journey variant carries contactEmail, which the signed-in
    // createPublicJourneyReservation does not take.
    suspend fun createAnonymousPublicJourneyReservation(
        slug: String,
        requests: List<PublicReservationRideSelectionRequest>,
        contactPhone: String,
        contactEmail: String,
        promoCode: String,
        note: String,
        acceptedTerms: Boolean,
        acceptance: BookingAcceptance,
        marketingOptIn: BookingMarketingOptIn,
    ): PublicReservationDto =
        publicAccountRepository.createAnonymousJourneyReservation(
            slug,
            requests,
            contactPhone,
            contactEmail,
            promoCode,
            note,
            acceptedTerms,
            acceptance,
            marketingOptIn,
        )

    // Like createPublicReservation but with contactEmail after contactPhone; passengerCounts maps
    // a key to a count, while seatId, seatName, returnSeatNames, stopId and ticketAnswers may be
    // null. Arguments are forwarded positionally, so their order must match the account
    // repository.
    suspend fun createAnonymousPublicReservation(
        slug: String,
        rideId: Long,
        passengerCounts: Map<String, Int>,
        seatId: FarePreviewRequest?,
        seatName: List<String>?,
        returnSeatNames: Map<String, List<String>>?,
        contactPhone: String,
        contactEmail: String,
        promoCode: String,
        note: String,
        acceptedTerms: Boolean,
        acceptance: BookingAcceptance,
        marketingOptIn: BookingMarketingOptIn,
        stopId: String?,
        ticketAnswers: List<TicketAnswerDto>?,
    ): PublicReservationDto =
        publicAccountRepository.createAnonymousReservation(
            slug,
            rideId,
            passengerCounts,
            seatId,
            seatName,
            returnSeatNames,
            contactPhone,
            contactEmail,
            promoCode,
            note,
            acceptedTerms,
            acceptance,
            marketingOptIn,
            stopId,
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

    // Signed-in journey reservation; it has no email parameter, unlike the anonymous variant
    // above.
    suspend fun createPublicJourneyReservation(
        slug: String,
        requests: List<PublicReservationRideSelectionRequest>,
        contactPhone: String,
        promoCode: String,
        note: String,
        acceptedTerms: Boolean,
        acceptance: BookingAcceptance,
        marketingOptIn: BookingMarketingOptIn,
    ): PublicReservationDto =
        publicAccountRepository.createJourneyReservation(
            slug,
            requests,
            contactPhone,
            promoCode,
            note,
            acceptedTerms,
            acceptance,
            marketingOptIn,
        )

    // Signed-in single-ride reservation; same arguments as createAnonymousPublicReservation minus
    // contactEmail, forwarded positionally in the same order.
    suspend fun createPublicReservation(
        slug: String,
        rideId: Long,
        passengerCounts: Map<String, Int>,
        seatId: FarePreviewRequest?,
        seatName: List<String>?,
        returnSeatNames: Map<String, List<String>>?,
        contactPhone: String,
        promoCode: String,
        note: String,
        acceptedTerms: Boolean,
        acceptance: BookingAcceptance,
        marketingOptIn: BookingMarketingOptIn,
        stopId: String?,
        ticketAnswers: List<TicketAnswerDto>?,
    ): PublicReservationDto =
        publicAccountRepository.createReservation(
            slug,
            rideId,
            passengerCounts,
            seatId,
            seatName,
            returnSeatNames,
            contactPhone,
            promoCode,
            note,
            acceptedTerms,
            acceptance,
            marketingOptIn,
            stopId,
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

    // The values map must not contain nulls here (Map<String, Any>), unlike the Map<String, Any?>
    // taken by updateSystemIntegrationClient.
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

    // No return type is declared, so it is inferred from TicketingRepository; changing that
    // signature changes this method's type as well. The same applies to the other expression
    // bodies without a declared type below.
    suspend fun createTicketProduct(id: String, request: TicketProductCreateRequest) =
        ticketingRepository.createTicketProduct(id, request)

    suspend fun createTicketProductRevision(
        token: String,
        productId: String,
        request: TicketProductRevisionCreateRequest
    ) = ticketingRepository.createTicketProductRevision(token, productId, request)

    suspend fun createTicketProductRule(
        productId: String,
        revisionId: String,
        request: TicketProductRuleCreateRequest
    ) = ticketingRepository.createTicketProductRule(productId, revisionId, request)

    // uri is required and read through the Context; @Throws declares IOException for Java callers.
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

    // templateId is a Long here, while createTicketType takes its templateId as a String.
    suspend fun deactivateTicketTemplate(id: String, templateId: Long) =
        ticketingRepository.deactivateTicketTemplate(id, templateId)

    suspend fun deactivateTicketType(organizationId: String, workshopId: String, typeId: Long) =
        ticketingRepository.deactivateTicketType(organizationId, workshopId, typeId)

    // All seven arguments are forwarded in order; decision is a free string passed through
    // unchecked.
    suspend fun decideCustomerRisk(
        id: String,
        reservationId: String,
        riskId: String,
        decision: String,
        notify: Boolean,
        force: Boolean,
        note: String
    ) = reservationRepository.decideCustomerRisk(id, reservationId, riskId, decision, notify, force, note)

    // Deletes all system errors in one call; deleteSystemError below deletes one by id.
    suspend fun deleteAllSystemErrors() = platformRepository.deleteAllSystemErrors()

    // Block body: the fundraising repository's result, if any, is discarded and the caller gets
    // Unit.
    suspend fun deleteFundraisingReport(id: String, campaignId: String, reportId: String) {
        fundraisingRepository.deleteReport(id, campaignId, reportId)
    }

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

    // Expression body, so whatever the event repository returns reaches the caller, unlike
    // deleteManagedRecurringService below, which returns Unit.
    suspend fun deleteManagedEvent(id: String, eventId: String) =
        eventManagementRepository.deleteManagedEvent(id, eventId)

    suspend fun deleteManagedEventContentMedia(
        id: String,
        mediaId: String
    ) = eventManagementRepository.deleteManagedEventContentMedia(id, mediaId)

    suspend fun deleteManagedRecurringService(id: String, eventId: String, serviceId: String) {
        eventManagementRepository.deleteManagedRecurringService(id, eventId, serviceId)
    }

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

    // expectedFingerprint is forwarded unchanged along with the two ids.
    suspend fun deleteManagedRoute(organizationId: String, routeId: String, expectedFingerprint: String) =
        railRepository.deleteManagedRoute(organizationId, routeId, expectedFingerprint)

    suspend fun deleteOplAdminEntry(id: String) = platformRepository.deleteOplAdminEntry(id)

    suspend fun deletePublicGalleryPhoto(id: String) {
        galleryRepository.deletePublicPhoto(id)
    }

    suspend fun deletePublicGalleryVideo(id: String) {
        galleryRepository.deletePublicVideo(id)
    }

    suspend fun deleteSystemError(id: String) = platformRepository.deleteSystemError(id)

    suspend fun deleteVehicleSeatLayout(id: String, vehicleId: String, layoutId: String) =
        fleetRepository.deleteVehicleSeatLayout(id, vehicleId, layoutId)

    suspend fun deleteVolunteerOpportunity(id: String, opportunityId: String) {
        volunteerRepository.deleteOpportunity(id, opportunityId)
    }

    // Downloads offline data for the ride with this id; backgroundSync calls it for each refreshed
    // ride.
    suspend fun download(id: Long) = offlineTicketRepository.download(id)

    suspend fun emptySystemTrash() = platformRepository.emptyTrash()

    // Queues one train-position sample and returns the Boolean from the train-location repository
    // unchanged.
    suspend fun enqueueTrainPositionSample(sample: PendingTrainPositionSample): Boolean =
        trainLocationRepository.enqueue(sample)

    suspend fun eventCancellationPolicy(id: String, eventId: String): CancellationPolicyDto =
        api.eventCancellationPolicy(id, eventId)

    // mode is nullable and passed through as is.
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

    // date is a nullable Long; includeCancelled is forwarded with it to the export.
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

    // The statement arrives as raw bytes with a name and format; dryRun is forwarded so the import
    // can run without committing.
    suspend fun importFundraisingBankStatement(
        id: String,
        content: ByteArray,
        campaignId: String,
        name: String,
        format: String,
        dryRun: Boolean
    ) = fundraisingRepository.importBankStatement(id, content, campaignId, name, format, dryRun)

    // uri is read through the Context; from and to are passed as strings without parsing here.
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

    suspend fun issueSystemIntegrationKey(id: String, options: Map<String, Any?>) =
        platformRepository.issueIntegrationKey(id, options)

    suspend fun issueTicketProduct(
        id: String,
        productId: String,
        request: TicketProductIssueRequest
    ) = ticketingRepository.issueTicketProduct(id, productId, request)

    // Goes straight to the api, like the other capacity-queue calls.
    suspend fun joinCapacityQueue(id: String, queueId: Long, join: PublicQueueJoin) =
        api.joinCapacityQueue(id, queueId, join)

    suspend fun liftVolunteerBan(
        id: String,
        volunteerId: String,
        request: VolunteerReasonRequest
    ): VolunteerBanLiftResponseDto = volunteerRepository.liftBan(id, volunteerId, request)

    // These four reads go straight to the dao without any network request, so they show only what
    // earlier refreshes stored; logout empties the underlying tables.
    fun localInterests() = dao.interests()

    fun localMemberNotifications() = dao.memberNotifications()

    fun localOrganizations() = dao.organizations()

    fun localRides() = dao.rides()

    // Internal-account login only; loginUnified below chooses between this and the public login.
    suspend fun login(user: String, pass: String) {
        internalAccountRepository.login(user, pass)
    }

    // Public-account login only, with the credentials passed as given, untrimmed.
    suspend fun loginPublic(user: String, pass: String) {
        publicAccountRepository.login(user, pass)
    }

    // Tries the public account first for qualifying usernames and falls back to the
    // internal account when the failure allows it.
    suspend fun loginUnified(user: String, pass: String) {
        // Trimmed once; the trimmed name is used for both attempts, while the password is passed
        // untouched.
        val username = user.trim()
        // Example: a name without '@' goes straight to the internal login, and any failure there
        // propagates unchanged.
        if (!shouldTryPublicLoginFirst(username)) {
            internalAccountRepository.login(username, pass)
            return
        }
        try {
            publicAccountRepository.login(username, pass)
        } catch (error: HttpException) {
            // Only an HttpException whose code() passes shouldFallbackToInternalLogin triggers the internal
            // attempt. Otherwise the original HttpException is rethrown, and any other exception type is
            // never caught here, so it also propagates.
            if (!shouldFallbackToInternalLogin(error.code())) throw error
            internalAccountRepository.login(username, pass)
        }
    }


    // Stops train location sharing, refuses to log out while pending work cannot be synced,
    // then clears the session and all local data.
    suspend fun logout() {
        // Stops any active sharing under the shared-session key "logout" before the pending
        // train-location work is checked.
        stopActiveTrainLocationSharing("logout")
        // Pending train-location work is synced first; any exception, a failed registration
        // included, is turned by error() into an IllegalStateException that aborts logout with the
        // session still intact.
        if (dao.pendingTrainLocationWorkCount() > 0) {
            try {
                if (session.deviceId == null) registerCurrentDevice()
                syncTrainLocations()
            } catch (_: Exception) {
                error("Odhlášení bylo zastaveno: poloha vlaku ještě není synchronizována. Připojte telefon k internetu a zkuste to znovu.")
            }
        }
        // Even after a sync without exceptions some work may remain; check() then throws
        // IllegalStateException, again before anything is cleared.
        check(dao.pendingTrainLocationWorkCount() == 0) {
            "Odhlášení bylo zastaveno: poloha vlaku ještě není synchronizována."
        }
        // Counts both the current and the legacy pending scan queues. Example: 2 pending and 1
        // legacy give 3 in the messages below.
        val pendingCount = dao.pending().size + dao.legacyPending().size
        if (pendingCount > 0) {
            // For a public customer logout throws at once, without attempting syncPending.
            if (session.isPublicCustomer) {
                error("V telefonu zůstalo $pendingCount neodeslaných kontrol. Přihlaste se provozním účtem a dokončete synchronizaci.")
            }
            // Any exception from the upload becomes an IllegalStateException whose message carries
            // the count taken before the attempt.
            try {
                syncPending()
            } catch (exception: Exception) {
                error("Odhlášení bylo zastaveno: $pendingCount kontrol ještě není synchronizováno. Připojte telefon k internetu a zkuste to znovu.")
            }
        }
        // Both queues are counted again after syncPending, and any remaining scan blocks logout
        // through check().
        val remainingRides = dao.pending().size
        val remainingLegacy = dao.legacyPending().size
        val remainingPending = remainingRides + remainingLegacy
        check(remainingPending == 0) {
            "Odhlášení bylo zastaveno: $remainingPending kontrol ještě není synchronizováno."
        }
        // A failed push unregistration does not block the logout.
        runCatching { pushRepository.unregisterCurrent() }
        // From here on no step is checked: the session is cleared before the tables, in the order
        // listed.
        session.clearSession()
        // The nine clear calls empty organizations, rides, tickets, scans, legacy scans,
        // interests, member notifications, train-position samples and train-location sessions.
        dao.clearOrganizations()
        dao.clearRides()
        dao.clearTickets()
        dao.clearScans()
        dao.clearLegacyScans()
        dao.clearInterests()
        dao.clearMemberNotifications()
        dao.clearTrainPositionSamples()
        dao.clearTrainLocationSessions()
    }

    // Single message by id; mailboxMessages below lists a folder page by page.
    suspend fun mailboxMessage(messageId: String): MailMessageDetailDto = platformRepository.mailboxMessage(messageId)

    suspend fun mailboxMessages(mailboxId: String, folder: String, page: Int): MailMessageListDto =
        platformRepository.mailboxMessages(mailboxId, folder, page)

    suspend fun mailboxRequest(requestId: String): ManualMailSendResponse =
        platformRepository.mailboxRequest(requestId)

    // adminBaseUrl is passed along with the ids and is not used by this class itself.
    suspend fun managedEvent(organizationId: String, eventId: String, adminBaseUrl: String): ManagedEventDetailDto =
        eventManagementRepository.managedEvent(organizationId, eventId, adminBaseUrl)

    suspend fun managedEventContentMedia(eventId: String): List<OrganizationMediaDto> =
        eventManagementRepository.managedEventContentMedia(eventId)

    suspend fun managedEventRides(organizationId: String, eventId: String, view: String, page: Int): ManagedEventRidePageDto =
        eventManagementRepository.managedEventRides(organizationId, eventId, view, page)

    suspend fun managedEventTimetable(organizationId: String, eventId: String): ManagedEventTimetableDto =
        eventManagementRepository.managedEventTimetable(organizationId, eventId)

    suspend fun managedEventTimetablePdf(organizationId: String, eventId: String): ResponseBody =
        eventManagementRepository.managedEventTimetablePdf(organizationId, eventId)

    // jetziVerze is nullable and forwarded unchanged with the two view filters.
    suspend fun managedEvents(organizationId: String, timeView: String, statusView: String, jetziVerze: Int?): ManagedEventListDto =
        eventManagementRepository.managedEvents(organizationId, timeView, statusView, jetziVerze)

    suspend fun managedFundraisingCampaign(organizationId: String, campaignId: String): FundraisingCampaignDto =
        fundraisingRepository.campaign(organizationId, campaignId)

    suspend fun managedFundraisingPaymentAction(
        organizationId: String,
        campaignId: String,
        paymentId: String,
        request: ManagedFundraisingPaymentActionRequest,
    ): ManagedFundraisingPaymentDto =
        fundraisingRepository.paymentAction(organizationId, campaignId, paymentId, request)

    suspend fun managedRecurringService(organizationId: String, eventId: String, serviceId: String): ManagedRecurringServiceDto =
        eventManagementRepository.managedRecurringService(organizationId, eventId, serviceId)

    suspend fun managedRecurringServiceExceptions(organizationId: String, eventId: String, serviceId: String): ManagedRecurringExceptionListDto =
        eventManagementRepository.managedRecurringServiceExceptions(organizationId, eventId, serviceId)

    suspend fun managedRecurringServices(organizationId: String, eventId: String): ManagedRecurringServiceListDto =
        eventManagementRepository.managedRecurringServices(organizationId, eventId)

    suspend fun managedRideSeatPlan(organizationId: String, rideId: Long): ManagedRideSeatPlanDto =
        reservationRepository.managedRideSeatPlan(organizationId, rideId)

    suspend fun managedRoute(organizationId: String, routeId: String): ManagedRouteDetailDto =
        railRepository.managedRoute(organizationId, routeId)

    suspend fun managedRouteDeletePreview(organizationId: String, routeId: String): ManagedRouteDeletePreviewDto =
        railRepository.managedRouteDeletePreview(organizationId, routeId)

    suspend fun managedRouteDriverBriefingPdf(organizationId: String, routeId: String): ResponseBody =
        railRepository.managedRouteDriverBriefingPdf(organizationId, routeId)

    // networkId defaults to null, so callers may omit it.
    suspend fun managedRouteEditor(organizationId: String, networkId: String? = null): ManagedRouteEditorDto =
        railRepository.managedRouteEditor(organizationId, networkId)

    suspend fun managedRoutes(organizationId: String, eventId: String?): ManagedRouteListDto =
        railRepository.managedRoutes(organizationId, eventId)

    suspend fun managedVolunteerApplications(organizationId: String, opportunityId: String): VolunteerApplicationListDto =
        volunteerRepository.applications(organizationId, opportunityId)

    suspend fun managedVolunteerCoordination(organizationId: String, opportunityId: String): VolunteerCoordinationListDto =
        volunteerRepository.coordination(organizationId, opportunityId)

    suspend fun managedVolunteerOpportunities(organizationId: String): VolunteerOpportunityListDto =
        volunteerRepository.managedOpportunities(organizationId)

    suspend fun markInternalConversationRead(conversationId: String): InternalConversationReadDto =
        messagingRepository.markInternalConversationRead(conversationId)

    suspend fun markInternalMessagesDelivered(messageIds: List<String>): InternalMessageDeliveryDto =
        messagingRepository.markInternalMessagesDelivered(messageIds)

    suspend fun markMailboxMessageRead(messageId: String): MailMessageReadResponseDto =
        platformRepository.markMailboxMessageRead(messageId)

    suspend fun markMemberNotificationRead(notificationId: String): MemberNotificationDto =
        internalAccountRepository.markMemberNotificationRead(notificationId)

    suspend fun markReservationEmailRead(reservationId: String, organizationId: String, emailId: String, token: String): MailMessageReadResponseDto =
        reservationRepository.markEmailRead(reservationId, organizationId, emailId, token)

    suspend fun markVolunteerNoShow(organizationId: String, opportunityId: String, request: VolunteerReasonRequest): VolunteerNoShowResponseDto =
        volunteerRepository.markNoShow(organizationId, opportunityId, request)

    // Goes straight to the api; updateMarketplaceTerms writes the same DTO back.
    suspend fun marketplaceTerms(): MarketplaceTermsDto = api.marketplaceTerms()

    suspend fun metaLeadAds(): MetaLeadAdsDto = metaLeadAdRepository.list()

    suspend fun moderateGalleryPhoto(photoId: String, moderationStatus: String): GalleryModerationPhotoDto =
        galleryRepository.moderatePhoto(photoId, moderationStatus)

    suspend fun moderateGalleryVideo(videoId: String, moderationStatus: String): GalleryModerationVideoDto =
        galleryRepository.moderateVideo(videoId, moderationStatus)

    // May return null; the nullable type comes from the internal account repository.
    suspend fun notificationPreference(preferenceId: String): NotificationPreferenceDto? =
        internalAccountRepository.notificationPreference(preferenceId)

    // Returns a live connection object and reports each realtime event through onEvent; the caller
    // holds the connection it gets back.
    internal fun observeInternalConversation(conversationId: String, onEvent: (MessagingRealtimeEvent) -> Unit): MessagingRealtimeConnection =
        messagingRepository.observeConversation(conversationId, onEvent)

    internal fun observeInternalMessageNotifications(onEvent: (MessagingRealtimeEvent) -> Unit): MessagingRealtimeConnection =
        messagingRepository.observeNotifications(onEvent)

    suspend fun operationalDocuments(organizationId: String): OperationalDocumentsDto =
        operationsRepository.operationalDocuments(organizationId)

    // version is a Long and forwarded with the ids; the PDF comes back as a ResponseBody.
    suspend fun operationalRideTimetablePdf(
        organizationId: String,
        ridesId: String,
        version: Long,
    ): ResponseBody =
        operationsRepository.operationalRideTimetablePdf(organizationId, ridesId, version)

    // All five filters, page included, are forwarded in order.
    suspend fun oplAdminEntries(organizationId: String, year: String, status: String, search: String, page: Int): OplAdminListDto =
        platformRepository.oplAdminEntries(organizationId, year, status, search, page)

    suspend fun oplAdminEntry(entryId: String): OplAdminDetailDto = platformRepository.oplAdminEntry(entryId)

    suspend fun oplRequest(requestId: String): OplRequestDto = platformRepository.oplRequest(requestId)

    suspend fun oplRequests(): List<OplRequestDto> = platformRepository.oplRequests()


    suspend fun organizationFundraising(organizationId: String): OrganizationFundraisingOverviewDto =
        fundraisingRepository.overview(organizationId)

    suspend fun organizationVehicles(organizationId: String): List<VehicleDto> =
        eventManagementRepository.organizationVehicles(organizationId)

    suspend fun paidMessageOptions(eventId: String, reservationId: String): PaidMessageOptionsDto =
        reservationRepository.paidMessageOptions(eventId, reservationId)

    // Goes straight to the api, bypassing fareRepository.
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

    // Fare preview for a ride through fareRepository; reservationFarePreview below also takes an
    // event revision.
    suspend fun previewFare(rideId: Long, body: FarePreviewRequest): FareQuoteDto =
        fareRepository.preview(rideId, body)

    suspend fun previewManagedRecurringService(
        organizationId: String,
        eventId: String,
        pattern: String,
    ): ManagedRecurringPreviewResponseDto =
        eventManagementRepository.previewManagedRecurringService(organizationId, eventId, pattern)

    suspend fun publicArtifact(artifactId: String): ResponseBody =
        publicAccountRepository.publicArtifact(artifactId)

    suspend fun publicCatalogEvent(eventSlug: String): PublicCatalogEventDto =
        publicAccountRepository.catalogEvent(eventSlug)

    suspend fun publicContent(): PublicContentDto =
        publicContentRepository.content()

    // since is nullable and forwarded directly to the api.
    suspend fun publicEventAnnouncements(since: Long?): PublicEventAnnouncementFeedDto =
        api.publicEventAnnouncements(since)

    suspend fun publicFundraisingCampaign(campaignId: String): FundraisingCampaignDto =
        fundraisingRepository.publicCampaign(campaignId)

    suspend fun publicFundraisingCampaigns(organizationId: String): List<FundraisingCampaignDto> =
        fundraisingRepository.publicCampaigns(organizationId)

    // campaignId defaults to null, so callers may omit it.
    suspend fun publicFundraisingEventSupport(
        eventId: String,
        campaignId: String? = null,
    ): FundraisingEventSupportDto =
        fundraisingRepository.eventSupport(eventId, campaignId)

    // forceRefresh is forwarded with nullable organization, event and cursor filters.
    suspend fun publicGallery(
        forceRefresh: Boolean,
        organizationId: String?,
        eventId: String?,
        cursor: String?,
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

    suspend fun publicReservationTicket(reservationId: String, ticketId: String): ResponseBody =
        publicAccountRepository.reservationTicket(reservationId, ticketId)

    suspend fun publicReservationTickets(reservationId: String): ResponseBody =
        publicAccountRepository.reservationTickets(reservationId)

    suspend fun publicReservations(): List<PublicReservationDto> =
        publicAccountRepository.reservations()

    suspend fun publicRideSeatPlan(rideId: Long): PublicRideSeatPlanAvailabilityDto =
        publicAccountRepository.rideSeatPlan(rideId)

    suspend fun publicRouteMapPayload(routeId: String): JsonObject =
        platformRepository.publicRouteMapPayload(routeId)

    // expectedCatalogGeneration is a StationPickupDto and is forwarded with the quantities.
    suspend fun publicStationPickupPreview(
        id: String,
        expectedCatalogGeneration: StationPickupDto,
        quantities: List<StationPickupQuantityDto>,
    ): StationPickupPreviewDto =
        publicAccountRepository.stationPickupPreview(id, expectedCatalogGeneration, quantities)

    // count is forwarded as an Int with the station, event and product ids.
    suspend fun publicStationServicePreview(
        stationId: String,
        eventId: Long,
        productId: String,
        count: Int,
    ): StationServicePreviewDto = publicAccountRepository.stationServicePreview(stationId, eventId, productId, count)

    // revision is an Int here, forwarded with the two ids.
    suspend fun publishTicketProductRevision(
        organizationId: String,
        productId: String,
        revision: Int,
    ): TicketProductRevisionResponse =
        ticketingRepository.publishTicketProductRevision(organizationId, productId, revision)

    // draftJson defaults to null, so a layout can be published without sending a draft.
    suspend fun publishVehicleSeatLayout(
        organizationId: String,
        vehicleId: String,
        layoutId: String,
        draftJson: String? = null,
    ): SeatLayoutPublishResponseDto =
        fleetRepository.publishVehicleSeatLayout(organizationId, vehicleId, layoutId, draftJson)

    suspend fun reassignRideSeatPlan(
        eventId: String,
        rideId: Long,
        request: SeatPlanReassignRequest,
    ): SeatPlanActionResponseDto =
        reservationRepository.reassignRideSeatPlan(eventId, rideId, request)

    suspend fun recalculateManagedRoute(organizationId: String, routeId: String): ManagedRouteRecalculateDto =
        railRepository.recalculateManagedRoute(organizationId, routeId)

    // Internal; forwards id and expectedRevision to the train-location repository and returns its
    // decision.
    internal suspend fun reconcileTrainLocationSharing(id: String, expectedRevision: Long): TrainLocationAuthorityDecision =
        trainLocationRepository.reconcileForCollection(id, expectedRevision)

    suspend fun refreshConflicts() {
        offlineTicketRepository.refreshConflicts()
    }

    suspend fun refreshInterests(): List<InterestEntity> =
        operationsRepository.refreshInterests()

    // Also called by backgroundSync and, through the callback, by the public account repository.
    suspend fun refreshMemberNotifications(): List<MemberNotificationEntity> =
        internalAccountRepository.refreshMemberNotifications()

    suspend fun refreshOrganizations() {
        internalAccountRepository.refreshOrganizations()
    }

    suspend fun refreshRideNoticeRides(): List<RideDto> =
        operationsRepository.refreshRideNoticeRides()

    // trainId defaults to "active", the value backgroundSync relies on.
    suspend fun refreshRides(trainId: String = "active"): List<RideEntity> =
        operationsRepository.refreshRides(trainId)

    // Returns the registration response; verifyPublicAccount takes the email, a code and a
    // password afterwards.
    suspend fun registerPublicAccount(
        displayName: String,
        email: String,
        phone: String,
        privacyConsent: Boolean,
    ): PublicRegistrationResponse =
        publicAccountRepository.register(displayName, email, phone, privacyConsent)

    suspend fun removeEventOrganizer(
        organizationId: String,
        eventId: String,
        organizerId: Int,
    ): EventOrganizerMutationResponseDto =
        eventManagementRepository.removeEventOrganizer(organizationId, eventId, organizerId)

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

    // Wraps the reason string in a VolunteerReasonRequest before forwarding.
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

    // to defaults to null while from is required.
    suspend fun reservationEvent(
        organizationId: String,
        eventId: String,
        includeArchived: Boolean,
        from: String,
        to: String? = null,
    ): ReservationEventDetailDto =
        reservationRepository.reservationEvent(organizationId, eventId, includeArchived, from, to)

    suspend fun reservationEvents(
        organizationId: String,
        from: String,
        to: String,
        includeArchived: Boolean,
    ): ReservationEventListDto =
        reservationRepository.reservationEvents(organizationId, from, to, includeArchived)

    suspend fun reservationFarePreview(
        eventId: String,
        eventRevision: String,
        rideId: Long,
        body: FarePreviewRequest,
    ): FareQuoteDto =
        reservationRepository.reservationFarePreview(eventId, eventRevision, rideId, body)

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

    // Calls the api directly, then updates the local ticket store from the result; when
    // validationTargetId is null the dao is not touched. The result is returned either way.
    suspend fun restoreEntitlementConsumption(
        ticketId: String,
        targetId: String,
        restoreId: String,
    ): EntitlementRestoreResult {
        // restoreId is wrapped in an EntitlementRestoreRequest; the dao call below passes null as
        // its last argument.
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

    // idempotencyKey is forwarded with the reason, so the caller picks the key for a repeated
    // revoke.
    suspend fun revokeIndividualTicket(
        ticketId: String,
        idempotencyKey: String,
        reason: String,
    ): TicketMutationResponseDto =
        ticketingRepository.revokeIndividualTicket(ticketId, idempotencyKey, reason)

    // body must not contain nulls (Map<String, Any>), as in rotateSystemIntegrationKey.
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

    suspend fun rotateSystemIntegrationKey(
        integrationId: String,
        keyId: String,
        body: Map<String, Any>,
    ): IntegrationTokenResultDto =
        platformRepository.rotateIntegrationKey(integrationId, keyId, body)

    suspend fun runSystemSeoDiagnostics(): SeoDiagnosticRunDto =
        platformRepository.runSeoDiagnostics()

    // Goes straight to the api.
    suspend fun saveCapacityPolicy(
        organizationId: String,
        eventId: String,
        write: CapacityPolicyWrite,
    ): CapacityPolicyDto =
        api.saveCapacityPolicy(organizationId, eventId, write)

    // coverUri is optional and read through the Context; publish is forwarded with the crew
    // request.
    @Throws(IOException::class)
    suspend fun saveEventWizard(
        context: Context,
        organizationId: String,
        request: ManagedEventCreateRequest,
        coverUri: Uri?,
        crewRequest: EventWizardCrewRequest,
        publish: Boolean,
    ): EventWizardSaveResponseDto =
        eventManagementRepository.saveEventWizard(context, organizationId, request, coverUri, crewRequest, publish)

    // Returns only the user field of the api's response.
    suspend fun currentUser(): AuthUser = api.currentUser().user

    // A null sharedSessionKey becomes "user"; logout passes "logout" through
    // stopActiveTrainLocationSharing instead.
    suspend fun stopTrainLocationSharing(sharingToken: String, sharedSessionKey: String? = null) { trainLocationRepository.stop(sharingToken, sharedSessionKey ?: "user") }

    suspend fun stopActiveTrainLocationSharing(sharedSessionKey: String? = null) { trainLocationRepository.stopActive(sharedSessionKey ?: "user") }

    // Returns the Int from TrainLocationRepository.sync; backgroundSync and logout ignore it.
    suspend fun syncTrainLocations(): Int = trainLocationRepository.sync()

    // Email, name and locale are trimmed before the request is built; the two consent flags are
    // passed as given.
    suspend fun subscribePublicNewsletter(email: String, name: String, locale: String, acceptsTerms: Boolean, acceptsMarketing: Boolean): PublicNewsletterActionDto =
        publicContentRepository.subscribe(PublicNewsletterSignupRequest(email.trim(), name.trim(), locale.trim(), acceptsTerms, acceptsMarketing))
    suspend fun setGalleryModerator(userId: Long, enabled: Boolean): GalleryModeratorPermissionResponseDto = galleryRepository.setModerator(userId, enabled)
    suspend fun saveVolunteerProfile(request: VolunteerProfileSaveRequest, publish: Boolean): VolunteerProfileSaveResponseDto = volunteerRepository.saveProfile(request, publish)
    suspend fun setVolunteerMessageVisibility(organizationId: String, opportunityId: String, messageId: String, request: VolunteerVisibilityRequest): VolunteerVisibilityResponseDto = volunteerRepository.setMessageVisibility(organizationId, opportunityId, messageId, request)
    suspend fun setVolunteerAttachmentVisibility(organizationId: String, opportunityId: String, attachmentId: Long, request: VolunteerVisibilityRequest): VolunteerVisibilityResponseDto = volunteerRepository.setAttachmentVisibility(organizationId, opportunityId, attachmentId, request)
    suspend fun sendEventCollaborationMessage(zazitekId: String, request: EventCollaborationMessageCreateRequest): EventCollaborationMessageDto = eventManagementRepository.sendEventCollaborationMessage(zazitekId, request)
    suspend fun setSystemMailboxConversationState(systemPath: String, state: String): SystemMailboxStateDto = platformRepository.setMailboxConversationState(systemPath, state)
    // run is a nullable Int and the other filters nullable strings; page is required.
    suspend fun systemErrors(kind: String?, status: String?, run: Int?, query: String?, page: Int): SystemErrorListDto = platformRepository.systemErrors(kind, status, run, query, page)
    suspend fun systemError(systemPath: String): SystemErrorDetailDto = platformRepository.systemError(systemPath)
    // A null query is replaced by "active" before it reaches the platform repository; filter is
    // passed as is.
    suspend fun systemMailboxConversations(filter: String?, query: String?, page: Int): SystemMailboxConversationListDto = platformRepository.mailboxConversations(filter, query ?: "active", page)
    suspend fun systemMailboxConversation(systemPath: String): SystemMailboxConversationDetailDto = platformRepository.mailboxConversation(systemPath)
    suspend fun systemMailboxUnmatchedMessages(query: String?, page: Int): SystemMailboxUnmatchedListDto = platformRepository.unmatchedMailboxMessages(query, page)
    suspend fun systemMailboxUnmatchedMessage(systemPath: String, messageId: String): SystemMailboxUnmatchedDetailDto = platformRepository.unmatchedMailboxMessage(systemPath, messageId)
    suspend fun systemIntegrations(): SystemIntegrationListDto = platformRepository.integrations()
    suspend fun systemIntegrationClient(clientId: String): SystemIntegrationClientDto = platformRepository.integrationClient(clientId)
    suspend fun systemAI(): AIAdministrationDto = platformRepository.ai()
    suspend fun systemAIAction(options: Map<String, Any?>): AIAdministrationDto = platformRepository.aiAction(options)
    suspend fun systemGrapp(): GrappSettingsDto = platformRepository.grapp()
    // systemGrappAction and systemMailAction return a nullable JsonObject, so callers must allow
    // for null.
    suspend fun systemGrappAction(action: String): JsonObject? = platformRepository.grappAction(action)
    suspend fun systemMailSettings(): SystemMailSettingsDto = platformRepository.mailSettings()
    suspend fun systemMailAction(action: String, server: String): JsonObject? = platformRepository.mailAction(action, server)
    suspend fun sharedRoute(token: String, eventSlug: String): ManagedRouteDetailDto = railRepository.sharedRoute(token, eventSlug)
    suspend fun setRouteSharing(token: String, eventSlug: String, request: ManagedRouteSharingRequest): ManagedRouteDetailDto = railRepository.setRouteSharing(token, eventSlug, request)
    suspend fun syncManagedRecurringService(token: String, slug: String, secret: String, publish: Boolean): ManagedRecurringServiceDto = eventManagementRepository.syncManagedRecurringService(token, slug, secret, publish)
    // A null note is sent as an empty string.
    suspend fun sendInterestEmail(token: String, zazitekId: String, note: String?): InterestEmailResponse = operationsRepository.sendInterestEmail(token, zazitekId, note.orEmpty())
    // Scan against a ride with downloaded offline data; code, mode and the optional targetId and
    // legId go to the offline-ticket repository.
    suspend fun scan(ride: RideEntity, code: String, mode: ScanMode, targetId: String?, legId: String?): ScanOutcome = offlineTicketRepository.scan(ride, code, mode, targetId, legId)
    suspend fun submitFundraisingCampaign(token: String, campaignId: String, contributionIds: List<String>): FundraisingCampaignDto = fundraisingRepository.submitCampaign(token, campaignId, contributionIds)
    suspend fun setFundraisingVisibility(token: String, campaignId: String, contributionId: String): FundraisingCampaignDto = fundraisingRepository.setVisibility(token, campaignId, contributionId)
    suspend fun saveFundraisingBankProfile(token: String, request: FundraisingBankProfileSaveRequest): FundraisingBankProfileDto = fundraisingRepository.saveBankProfile(token, request)
    // A null imageName is sent as "image/jpeg" and a null secondImageName as "application/pdf";
    // the byte arrays themselves may stay null.
    suspend fun saveFundraisingCampaign(
        token: String,
        campaignId: String?,
        request: FundraisingCampaignSaveRequest,
        image: ByteArray?,
        imageName: String?,
        secondImage: ByteArray?,
        secondImageName: String?,
    ): FundraisingCampaignDto = fundraisingRepository.saveCampaign(token, campaignId, request, image, imageName ?: "image/jpeg", secondImage, secondImageName ?: "application/pdf")
    suspend fun saveFundraisingReward(token: String, campaignId: String, rewardId: String?, request: FundraisingRewardSaveRequest): FundraisingRewardDto = fundraisingRepository.saveReward(token, campaignId, rewardId, request)
    suspend fun saveFundraisingReport(token: String, campaignId: String, reportId: String?, request: FundraisingReportSaveRequest): FundraisingReportDto = fundraisingRepository.saveReport(token, campaignId, reportId, request)
    // uri and token are both nullable; @Throws declares IOException for Java callers.
    @Throws(IOException::class)
    suspend fun saveMetaLeadAd(context: Context, input: MetaLeadAdInput, uri: Uri?, token: String?): MetaLeadAdResponseDto = metaLeadAdRepository.save(context, input, uri, token)
    suspend fun sendPaidMessage(token: String, reservationId: String, request: PaidMessageRequest): PaidMessageResponseDto = reservationRepository.sendPaidMessage(token, reservationId, request)
    suspend fun sendReservationCancellation(token: String, zazitekId: String, reservationId: String): ReservationActionResponseDto = api.sendReservationCancellation(token, zazitekId, reservationId)
    suspend fun sendReservationEmail(token: String, zazitekId: String, reservationId: String, request: ManualMailSendRequest): ManualMailSendResponse = reservationRepository.sendEmail(token, zazitekId, reservationId, request)
    // All eight arguments, both channel flags included, are forwarded in order.
    suspend fun sendReservationReminder(
        token: String,
        zazitekId: String,
        rideId: Long,
        sendEmail: Boolean,
        sendSms: Boolean,
        subject: String,
        message: String,
        locale: String,
    ): ReservationReminderResponseDto = reservationRepository.sendReservationReminder(token, zazitekId, rideId, sendEmail, sendSms, subject, message, locale)
    suspend fun sendReservationTickets(token: String, zazitekId: String, reservationId: String): ReservationActionResponseDto = reservationRepository.sendReservationTickets(token, zazitekId, reservationId)
    suspend fun sendReservationWelcome(token: String, zazitekId: String, reservationId: String): ReservationActionResponseDto = reservationRepository.sendReservationWelcome(token, zazitekId, reservationId)
    suspend fun setReservationPayment(token: String, zazitekId: String, reservationId: String, paid: Boolean): ReservationActionResponseDto = reservationRepository.setReservationPayment(token, zazitekId, reservationId, paid)
    suspend fun setDefaultTicketTemplate(token: String, templateId: Long): TicketTemplateWriteResponseDto = ticketingRepository.setDefaultTicketTemplate(token, templateId)
    // Uploads queued scans and returns the Int the offline repository reports; logout counts the
    // queues again afterwards.
    suspend fun syncPending(): Int = offlineTicketRepository.syncPending()
    // May return null, as the offline repository's return type allows.
    suspend fun synchronizeRide(zazitekId: Long): RideEntity? = offlineTicketRepository.synchronizeRide(zazitekId)

    // Online scan of a ticket product with no local bundle: the device is registered if needed, a
    // ScanRequest is built and sent, and the server's answer becomes a ScanOutcome. token goes
    // into the request's productRuleId.
    suspend fun scanTicketProduct(token: String, code: String, mode: ScanMode): ScanOutcome {
        // Registration runs only when the session has no deviceId yet.
        if (session.deviceId == null) {
            registerCurrentDevice()
        }
        // requireNotNull throws IllegalArgumentException if registration still left deviceId null.
        // Each call gets a fresh random UUID, so a repeated scan is a new request; scannedAt is
        // Instant.toString, ISO-8601 in UTC; the code is trimmed; wasOffline is false because the
        // request is sent at once.
        val request = ScanRequest(
            id = UUID.randomUUID().toString(),
            deviceId = requireNotNull(session.deviceId),
            productRuleId = token,
            code = code.trim(),
            scannedAt = Instant.now().toString(),
            wasOffline = false,
        )
        // CONSUME uses the consume endpoint; every other ScanMode uses inspect.
        val result = when (mode) {
            ScanMode.CONSUME -> api.consume(request)
            else -> api.inspect(request)
        }
        // canConfirm is false, so the outcome is never confirmable; consumed is true only for
        // CONSUME with an "accepted" result. Example: an inspect that returns "accepted" yields
        // confirmable false and consumed false.
        return serverScanOutcome(result, request.code, false, mode == ScanMode.CONSUME)
    }


    // Wraps api in an anonymous SegmentExchangeGateway; each call builds a new gateway and remote
    // holding no state besides the api.
    internal fun segmentExchangeRemote(): SegmentExchangeRemote =
        SegmentExchangeRemote(object : SegmentExchangeGateway {
            override suspend fun context(segmentKey: String, token: String, spolekKey: String, medziStanicNetRequest: Long?) =
                api.segmentExchangeContext(segmentKey, token, spolekKey, medziStanicNetRequest)

            override suspend fun command(segmentKey: String, operation: String, token: String, request: JsonObject) =
                api.segmentExchangeCommand(segmentKey, operation, token, request)
        })

    // With anonymousRequest true each gateway call sends the header value "1"; with false it sends
    // null. The value is fixed when the remote is built, so a new remote is needed to switch.
    fun segmentBookingRemote(anonymousRequest: Boolean = false): SegmentBookingRemote {
        val anonymousHeader = if (anonymousRequest) "1" else null
        return SegmentBookingRemote(object : SegmentBookingGateway {
            override suspend fun status(
                segmentKey: String,
                stationNetRequest: String?,
                token: String?,
            ) = api.segmentBookingStatus(segmentKey, stationNetRequest, token, anonymousHeader)

            override suspend fun quote(
                segmentNetworkId: Long,
                idempotencyKey: String,
                payload: SegmentQuoteRequest,
            ) = api.segmentBookingQuote(segmentNetworkId, idempotencyKey, payload, anonymousHeader)

            override suspend fun hold(
                segmentNetworkId: Long,
                idempotencyKey: String,
                payload: SegmentMutationRequest,
            ) = api.segmentBookingHold(segmentNetworkId, idempotencyKey, payload, anonymousHeader)

            override suspend fun action(holdId: String, idempotencyKey: String, payload: SegmentMutationRequest) =
                api.segmentBookingAction(holdId, idempotencyKey, payload, anonymousHeader)

            override suspend fun context(segmentNetworkId: Long, idempotencyKey: String, pin: String?) =
                api.segmentBookingContext(segmentNetworkId, idempotencyKey, pin, anonymousHeader)
        })
    }

    // Same adapter pattern as the other segment remotes, without an anonymous header.
    fun segmentManagementRemote(): SegmentManagementRemote =
        SegmentManagementRemote(object : SegmentManagementGateway {
            override suspend fun context(token: String, spolekKey: String, segmentNetworkId: Long) =
                api.segmentManagementContext(token, spolekKey, segmentNetworkId)

            override suspend fun command(token: String, spolekKey: String, segmentNetworkId: Long, payload: JsonObject) =
                api.segmentManagementCommand(token, spolekKey, segmentNetworkId, payload)

            override suspend fun report(
                token: String,
                spolekKey: String,
                segmentNetworkId: Long,
                query: Map<String, String>,
            ) = api.segmentManagementReport(token, spolekKey, segmentNetworkId, query)

            override suspend fun eventReport(token: String, spolekKey: String, query: Map<String, String>) =
                api.segmentManagementEventReport(token, spolekKey, query)
        })

    // Internal; the gateway forwards token, segmentKey and payload to the api unchanged.
    internal fun segmentTerminalResolutionRemote(): SegmentTerminalResolutionRemote =
        SegmentTerminalResolutionRemote(object : SegmentTerminalResolutionGateway {
            override suspend fun context(token: String, segmentKey: String) =
                api.segmentTerminalResolutionContext(token, segmentKey)

            override suspend fun command(token: String, segmentKey: String, payload: JsonObject) =
                api.segmentTerminalResolutionCommand(token, segmentKey, payload)
        })

    // identitySessionKey is handed to SegmentAllocationRemote; joinContext has its own nullable
    // identitySessionKey parameter, which shadows the outer one inside that method.
    internal fun segmentAllocationRemote(
        identitySessionKey: String,
        anonymousRequest: Boolean = false,
    ): SegmentAllocationRemote {
        val anonymousHeader = if (anonymousRequest) "1" else null
        val remote = object : SegmentAllocationGateway {
            override suspend fun management(token: String, spolekKey: String, segmentNetworkId: Long, query: Map<String, String>) =
                api.segmentAllocations(token, spolekKey, segmentNetworkId, query)

            // lookup sends only the code, without token or anonymous header.
            override suspend fun lookup(code: String) = api.segmentAllocationLookup(code)

            override suspend fun managementCommand(
                token: String,
                spolekKey: String,
                segmentNetworkId: Long,
                payload: JsonObject,
            ) = api.segmentAllocationCommand(token, spolekKey, segmentNetworkId, payload)

            override suspend fun joinContext(
                segmentNetworkId: Long,
                identitySessionKey: String?,
                token: String,
            ) = api.segmentQueueJoinContext(segmentNetworkId, identitySessionKey, token, anonymousHeader)

            override suspend fun join(
                segmentNetworkId: Long,
                idempotencyKey: String,
                payload: JsonObject,
            ) = api.segmentQueueJoin(segmentNetworkId, idempotencyKey, payload, anonymousHeader)

            override suspend fun offer(token: String, idempotencyKey: String?, action: String) =
                api.segmentQueueOffer(token, idempotencyKey, action, anonymousHeader)

            override suspend fun accept(token: String, idempotencyKey: String, payload: JsonObject) =
                api.segmentQueueAccept(token, idempotencyKey, payload, anonymousHeader)
        }
        return SegmentAllocationRemote(remote, identitySessionKey)
    }

    // The money gateway has a single authorize call, forwarded to the api with the network key.
    fun segmentMoneyRemote(): SegmentMoneyRemote =
        SegmentMoneyRemote(object : SegmentMoneyGateway {
            override suspend fun authorize(networkKey: String, request: SegmentMoneyAuthorizationRequest) =
                api.segmentMoneyAuthorize(networkKey, request)
        })

    suspend fun systemMarketingCampaigns(): SystemMarketingCampaignListDto =
        eventPromotionRepository.systemMarketingCampaigns()

    /**
     * Returns an untyped JsonObject, while the list call below returns SystemOrganizationListDto.
     */
    suspend fun systemOrganization(organizationId: String): JsonObject =
        platformRepository.organization(organizationId)

    suspend fun systemOrganizations(): SystemOrganizationListDto =
        platformRepository.organizations()

    suspend fun systemPublicAccounts(search: String, status: String): SystemPublicAccountListDto =
        platformRepository.publicAccounts(search, status)

    suspend fun systemRailAtlas(): RailAtlasDto =
        platformRepository.railAtlas()

    suspend fun systemRailNetworkAction(request: OsmNetworkAdministrationRequest): OsmNetworkAdministrationResponse =
        railRepository.systemRailNetworkAction(request)

    suspend fun systemRailNetworkHistory(organizationId: String, networkId: String): OsmNetworkHistoryDto =
        railRepository.systemRailNetworkHistory(organizationId, networkId)

    // Both filters are nullable and forwarded as given.
    suspend fun systemRailNetworks(organizationId: String?, mobilityProfile: String?): OsmNetworkAdministrationResponse =
        railRepository.systemRailNetworks(organizationId, mobilityProfile)

    suspend fun systemSeo(): SeoOverviewDto =
        platformRepository.seo()

    suspend fun systemSeoTarget(targetKey: String): SeoTargetDto =
        platformRepository.seoTarget(targetKey)

    suspend fun systemSeoTargetAction(
        targetKey: String,
        action: String,
        version: Int,
        siteScope: String,
    ): SeoTargetActionResponse =
        platformRepository.seoTargetAction(targetKey, action, version, siteScope)

    suspend fun systemSiteSettings(): JsonObject =
        platformRepository.siteSettings()

    // type defaults to "sms" and the other options to null, so a caller can send just an action.
    suspend fun systemSmsAction(
        action: String,
        phone: String? = null,
        ping: String? = null,
        type: String = "sms",
        code: String? = null,
        message: String? = null,
    ): JsonObject =
        platformRepository.smsAction(action, phone, ping, type, code, message)

    suspend fun systemSmsSettings(): JsonObject =
        platformRepository.smsSettings()

    suspend fun systemSuperusers(): SystemSuperuserListDto =
        platformRepository.superusers()

    suspend fun systemTrash(kind: String): SystemTrashListDto =
        platformRepository.trash(kind)

    // Paged inventory query; query, status and page are forwarded in order.
    suspend fun ticketInventory(
        organizationId: String,
        eventId: String,
        query: String,
        status: String,
        page: Int,
    ): TicketInventoryPageDto =
        ticketingRepository.ticketInventory(organizationId, eventId, query, status, page)

    /**
     * Returns ResponseBody instead of a DTO, the same type as the print sheet, the template preview and the
     * volunteer private file.
     */
    suspend fun ticketPackageArchive(organizationId: String, packageId: String): ResponseBody =
        ticketingRepository.ticketPackageArchive(organizationId, packageId)

    suspend fun ticketPackagePrintSheet(organizationId: String, packageId: String): ResponseBody =
        ticketingRepository.ticketPackagePrintSheet(organizationId, packageId)

    suspend fun ticketProducts(organizationId: String): TicketProductCatalogDto =
        ticketingRepository.ticketProducts(organizationId)

    // ticketTypeId is nullable; sample is forwarded with it to choose the preview content.
    suspend fun ticketTemplatePreviewPdf(
        organizationId: String,
        templateId: Long,
        ticketTypeId: Int?,
        sample: Boolean,
    ): ResponseBody =
        ticketingRepository.ticketTemplatePreviewPdf(organizationId, templateId, ticketTypeId, sample)

    suspend fun ticketWorkshop(organizationId: String, eventId: String, query: String): TicketWorkshopDto =
        ticketingRepository.ticketWorkshop(organizationId, eventId, query)

    /**
     * Returns the untyped JsonObject payload for the given train rather than a DTO.
     */
    suspend fun trainLocationMapPayload(trainId: Long): JsonObject =
        trainLocationRepository.mapPayload(trainId)

    suspend fun unblockUser(userId: Long): UserSafetyUnblockResponseDto =
        publicAccountRepository.unblockUser(userId)

    // Flow of pending scans in conflict, read straight from the dao; acknowledgeConflict removes
    // them by local id.
    fun unresolvedConflicts(): Flow<List<PendingScan>> = dao.conflicts()

    suspend fun unsubscribePublicNewsletter(token: String): PublicNewsletterActionDto =
        publicContentRepository.unsubscribe(token)

    suspend fun updateCancellationPolicy(organizationId: String, policy: CancellationPolicyDto): CancellationPolicyDto =
        api.updateCancellationPolicy(organizationId, policy)

    suspend fun updateEventCancellationPolicy(
        organizationId: String,
        eventId: String,
        policy: CancellationPolicyDto,
    ): CancellationPolicyDto =
        api.updateEventCancellationPolicy(organizationId, eventId, policy)

    suspend fun updateEventCoordinationTask(
        eventId: String,
        taskId: String,
        request: EventCollaborationStatusRequest,
    ): EventCoordinationTaskDto =
        eventManagementRepository.updateEventCoordinationTask(eventId, taskId, request)

    suspend fun updateEventMapColor(eventId: String, request: EventMapColorRequest): EventOrganizerMutationResponseDto =
        eventManagementRepository.updateEventMapColor(eventId, request)

    suspend fun updateFleetConsist(
        organizationId: String,
        consistId: String,
        request: ConsistWriteRequest,
    ): ConsistWriteResponseDto =
        fleetRepository.updateFleetConsist(organizationId, consistId, request)

    suspend fun updateFleetVehicle(
        organizationId: String,
        vehicleId: String,
        request: VehicleWriteRequest,
    ): VehicleWriteResponseDto =
        fleetRepository.updateFleetVehicle(organizationId, vehicleId, request)

    suspend fun updateGalleryPhoto(
        organizationId: String,
        photoId: String,
        title: String,
        caption: String,
        source: String,
        published: Boolean,
    ): GalleryPhotoDto =
        galleryRepository.updatePhoto(organizationId, photoId, title, caption, source, published)

    // Block body, so the caller gets Unit whatever the operations repository returns.
    suspend fun updateInterestStatus(interestId: String, status: String) {
        operationsRepository.updateInterestStatus(interestId, status)
    }

    suspend fun updateManagedEvent(
        organizationId: String,
        eventId: String,
        scope: String,
        request: ManagedEventUpdateRequest,
    ): ManagedEventUpdateResponseDto =
        eventManagementRepository.updateManagedEvent(organizationId, eventId, scope, request)

    // Both Uris are optional and read through the Context; removeCover is forwarded with them.
    @Throws(IOException::class)
    suspend fun updateManagedEventMedia(
        context: Context,
        organizationId: String,
        eventId: String,
        coverUri: Uri?,
        galleryUri: Uri?,
        removeCover: Boolean,
    ): ManagedEventUpdateResponseDto =
        eventManagementRepository.updateManagedEventMedia(context, organizationId, eventId, coverUri, galleryUri, removeCover)

    suspend fun updateManagedEventTimetable(
        organizationId: String,
        eventId: String,
        request: ManagedTimetableWriteRequest,
    ): ManagedTimetableUpdateResponseDto =
        eventManagementRepository.updateManagedEventTimetable(organizationId, eventId, request)

    suspend fun updateManagedRecurringService(
        organizationId: String,
        eventId: String,
        serviceId: String,
        request: ManagedRecurringServiceWriteRequest,
    ): ManagedRecurringServiceDto =
        eventManagementRepository.updateManagedRecurringService(organizationId, eventId, serviceId, request)

    suspend fun updateManagedRecurringServiceException(
        organizationId: String,
        eventId: String,
        serviceId: String,
        exceptionId: Int,
        request: ManagedRecurringExceptionWriteRequest,
    ): ManagedRecurringExceptionDto =
        eventManagementRepository.updateManagedRecurringServiceException(
            organizationId,
            eventId,
            serviceId,
            exceptionId,
            request,
        )

    suspend fun updateManagedRecurringServiceState(
        organizationId: String,
        eventId: String,
        serviceId: String,
        state: String,
    ): ManagedRecurringServiceDto =
        eventManagementRepository.updateManagedRecurringServiceState(organizationId, eventId, serviceId, state)

    suspend fun updateManagedRide(
        organizationId: String,
        eventId: String,
        rideId: Long,
        scope: String,
        request: ManagedRideUpdateRequest,
    ): ManagedRideUpdateResponseDto =
        eventManagementRepository.updateManagedRide(organizationId, eventId, rideId, scope, request)

    suspend fun updateManagedRoute(
        organizationId: String,
        routeId: String,
        request: ManagedRouteWriteRequest,
    ): ManagedRouteWriteResponseDto =
        railRepository.updateManagedRoute(organizationId, routeId, request)

    suspend fun updateMarketplaceTerms(terms: MarketplaceTermsDto): MarketplaceTermsDto =
        api.updateMarketplaceTerms(terms)

    // enabled and channel are forwarded together for the preference key.
    suspend fun updateNotificationPreference(key: String, enabled: Boolean, channel: String): NotificationPreferenceDto =
        internalAccountRepository.updateNotificationPreference(key, enabled, channel)

    suspend fun updateOplAdminEntry(
        organizationId: String,
        entryId: String,
        kind: String,
        rideId: Long?,
        title: String,
        text: String,
        status: String,
    ): OplAdminDetailDto =
        platformRepository.updateOplAdminEntry(organizationId, entryId, kind, rideId, title, text, status)

    suspend fun updatePartnerEventPublication(
        eventId: String,
        partnerId: String,
        request: PartnerEventPublicationRequest,
    ): EventOrganizerMutationResponseDto =
        eventManagementRepository.updatePartnerEventPublication(eventId, partnerId, request)

    // consist defaults to null and refreshConsistSnapshot to false; the video update below has the
    // same shape.
    suspend fun updatePublicGalleryPhoto(
        photoId: String,
        event: String?,
        vehicle: String?,
        caption: String,
        authorName: String,
        takenAt: String?,
        consist: String? = null,
        refreshConsistSnapshot: Boolean = false,
    ): PublicGalleryPhotoDto =
        galleryRepository.updatePublicPhoto(photoId, event, vehicle, caption, authorName, takenAt, consist, refreshConsistSnapshot)

    suspend fun updatePublicGalleryVideo(
        videoId: String,
        event: String?,
        vehicle: String?,
        caption: String,
        authorName: String,
        takenAt: String?,
        consist: String? = null,
        refreshConsistSnapshot: Boolean = false,
    ): PublicGalleryVideoDto =
        galleryRepository.updatePublicVideo(videoId, event, vehicle, caption, authorName, takenAt, consist, refreshConsistSnapshot)

    suspend fun updatePublicProfile(displayName: String, bio: String): PublicProfileDto =
        publicAccountRepository.updateProfile(displayName, bio)

    suspend fun updateReservation(
        organizationId: String,
        eventId: String,
        reservationCode: String,
        request: ReservationWriteRequest,
    ): ReservationActionResponseDto =
        reservationRepository.updateReservation(organizationId, eventId, reservationCode, request)

    // The reservation destination, expiry policy and email template writes go straight to the api.
    suspend fun updateReservationDestination(
        organizationId: String,
        eventId: String,
        write: ReservationDestinationWrite,
    ): ReservationDestinationDto =
        api.updateReservationDestination(organizationId, eventId, write)

    suspend fun updateReservationEmailTemplates(
        organizationId: String,
        eventId: String,
        request: ReservationEmailTemplatesWriteRequest,
    ): ReservationEmailTemplatesDto =
        api.updateReservationEmailTemplates(organizationId, eventId, request)

    suspend fun updateReservationExpiryPolicy(
        organizationId: String,
        eventId: String,
        write: ReservationExpiryPolicyWrite,
    ): ReservationExpiryPolicyDto =
        api.updateReservationExpiryPolicy(organizationId, eventId, write)

    suspend fun updateReservationNote(
        organizationId: String,
        eventId: String,
        reservationCode: String,
        note: String,
    ): ReservationActionResponseDto =
        reservationRepository.updateReservationNote(organizationId, eventId, reservationCode, note)

    suspend fun updateSystemGrapp(request: GrappWriteRequest): GrappSettingsDto =
        platformRepository.updateGrapp(request)

    suspend fun updateSystemIntegrationClient(
        clientId: String,
        values: Map<String, Any?>,
    ): SystemIntegrationClientDto =
        platformRepository.updateIntegrationClient(clientId, values)

    suspend fun updateSystemIntegrationPlatform(values: Map<String, Any?>): SystemIntegrationPlatformDto =
        platformRepository.updateIntegrationPlatform(values)

    /**
     * Takes a map in and returns the untyped JsonObject, like the other SMS and site-settings calls.
     */
    suspend fun updateSystemMailProfile(profileId: String, values: Map<String, Any?>): JsonObject =
        platformRepository.updateMailProfile(profileId, values)

    suspend fun updateSystemMarketingSubscriber(
        subscriberId: String,
        action: String,
    ): SystemMarketingSubscriberActionResponseDto =
        eventPromotionRepository.updateSystemMarketingSubscriber(subscriberId, action)

    suspend fun updateSystemPublicAccount(accountId: String, status: String): SystemPublicAccountDto =
        platformRepository.updatePublicAccount(accountId, status)

    /**
     * version is sent along with the values, as in systemSeoTargetAction; values is the untyped
     * JsonObject payload, not a map.
     */
    suspend fun updateSystemSeoTarget(
        targetKey: String,
        version: Int,
        values: JsonObject,
    ): SeoTargetDto =
        platformRepository.updateSeoTarget(targetKey, version, values)

    /**
     * Map in, JsonObject out, matching systemSmsSettings.
     */
    suspend fun updateSystemSmsSettings(values: Map<String, Any?>): JsonObject =
        platformRepository.updateSmsSettings(values)

    // backgroundUri is optional and read through the Context; @Throws declares IOException for
    // Java callers.
    @Throws(IOException::class)
    suspend fun updateTicketTemplate(
        context: Context,
        organizationId: String,
        templateId: Long,
        request: TicketTemplateWriteRequest,
        backgroundUri: Uri?,
    ): TicketTemplateWriteResponseDto =
        ticketingRepository.updateTicketTemplate(context, organizationId, templateId, request, backgroundUri)

    suspend fun updateTicketType(
        organizationId: String,
        eventId: String,
        ticketTypeId: Long,
        request: TicketTypeWriteRequest,
    ): TicketTypeWriteResponseDto =
        ticketingRepository.updateTicketType(organizationId, eventId, ticketTypeId, request)

    suspend fun updateVehicleSeatLayout(
        organizationId: String,
        vehicleId: String,
        layoutId: String,
        request: SeatLayoutWriteRequest,
    ): SeatLayoutWriteResponseDto =
        fleetRepository.updateVehicleSeatLayout(organizationId, vehicleId, layoutId, request)

    suspend fun updateVolunteerCoordination(
        organizationId: String,
        eventId: String,
        opportunityId: String,
        request: VolunteerCoordinationSaveRequest,
    ): VolunteerCoordinationDto =
        volunteerRepository.updateCoordination(organizationId, eventId, opportunityId, request)

    suspend fun updateVolunteerModeration(
        organizationId: String,
        eventId: String,
        request: VolunteerChatModerationSaveRequest,
    ): VolunteerModerationDto =
        volunteerRepository.updateModeration(organizationId, eventId, request)

    suspend fun updateVolunteerOpportunity(
        organizationId: String,
        opportunityId: String,
        request: VolunteerOpportunitySaveRequest,
    ): VolunteerOpportunityDto =
        volunteerRepository.updateOpportunity(organizationId, opportunityId, request)

    // The document arrives as raw bytes with its file name and MIME type, all forwarded in order.
    suspend fun uploadFundraisingReportDocument(
        organizationId: String,
        campaignId: String,
        reportId: String,
        bytes: ByteArray,
        fileName: String,
        mimeType: String,
        title: String,
        published: Boolean,
    ): FundraisingReportDto =
        fundraisingRepository.uploadReportDocument(
            organizationId,
            campaignId,
            reportId,
            bytes,
            fileName,
            mimeType,
            title,
            published,
        )

    // The names differ from the gallery repository's: publicGalleryId is passed as consist and
    // exifData as extraText, both by name.
    suspend fun uploadGalleryPhoto(
        organizationId: String,
        uploadedById: String?,
        imageBytes: ByteArray,
        originalName: String = "",
        title: String = "",
        datetimeTaken: String? = null,
        exifData: String? = null,
        publicGalleryId: String? = null,
    ): GalleryPhotoDto =
        galleryRepository.uploadPhoto(organizationId, uploadedById, imageBytes, originalName, title, datetimeTaken, consist = publicGalleryId, extraText = exifData)

    // uri is required and read through the Context; @Throws declares IOException for Java callers.
    @Throws(IOException::class)
    suspend fun uploadManagedEventContentMedia(
        context: Context,
        organizationId: String,
        uri: Uri,
        kind: String,
        title: String,
        altText: String,
    ): OrganizationMediaDto =
        eventManagementRepository.uploadManagedEventContentMedia(context, organizationId, uri, kind, title, altText)

    // exifDataJson defaults to null; the rest is forwarded positionally.
    suspend fun uploadPublicGalleryPhoto(
        organizationId: String,
        vehicleId: String?,
        photoBytes: ByteArray,
        description: String,
        note: String,
        takenAtIso: String?,
        consistId: String?,
        exifDataJson: String? = null,
    ): PublicGalleryPhotoDto =
        galleryRepository.uploadPublicPhoto(organizationId, vehicleId, photoBytes, description, note, takenAtIso, consistId, exifDataJson)

    // The video is read from uri through the Context; sizeBytes and contentType are forwarded as
    // given.
    suspend fun uploadPublicGalleryVideo(
        context: Context,
        uri: Uri,
        displayName: String,
        contentType: String,
        sizeBytes: Long,
        event: String,
        vehicle: String?,
        caption: String,
        authorName: String,
        takenAt: String?,
        consist: String?,
    ): PublicGalleryVideoDto =
        galleryRepository.uploadPublicVideo(
            context,
            uri,
            displayName,
            contentType,
            sizeBytes,
            event,
            vehicle,
            caption,
            authorName,
            takenAt,
            consist,
        )

    suspend fun uploadSystemSeoMedia(
        context: Context,
        uri: Uri,
        scope: String,
        targetKey: String,
    ): SeoMediaDto =
        platformRepository.uploadSeoMedia(context, uri, scope, targetKey)

    suspend fun userSafetyBlocks(): UserSafetyBlockedUserListDto =
        publicAccountRepository.safetyBlocks()

    // Flow read straight from the dao for one ride, with no network request.
    fun validationTargetsForRide(rideId: Long): Flow<List<FareValidationTargetEntity>> =
        dao.validationTargetsForRide(rideId)

    suspend fun vehicleSeatLayouts(organizationId: String, vehicleId: String): VehicleSeatLayoutListDto =
        fleetRepository.vehicleSeatLayouts(organizationId, vehicleId)

    // Returns Unit; the account repository's result is not passed on.
    suspend fun verifyPublicAccount(email: String, code: String, password: String) {
        publicAccountRepository.verify(email, code, password)
    }

    suspend fun volunteerApplications(): VolunteerApplicationListDto =
        volunteerRepository.applications()

    suspend fun volunteerCoordination(): VolunteerCoordinationListDto =
        volunteerRepository.coordination()

    suspend fun volunteerManagementOrganizations(): VolunteerManagementOrganizationListDto =
        volunteerRepository.managementOrganizations()

    suspend fun volunteerModeration(organizationId: String, eventId: String): VolunteerModerationDto =
        volunteerRepository.moderation(organizationId, eventId)

    suspend fun volunteerOpportunities(query: String, region: String, category: String): VolunteerOpportunityListDto =
        volunteerRepository.opportunities(query, region, category)

    suspend fun volunteerOpportunity(opportunityId: String): VolunteerOpportunityDto =
        volunteerRepository.opportunity(opportunityId)

    // Returns the raw file as a ResponseBody, which the caller must close.
    suspend fun volunteerPrivateFile(fileId: String): ResponseBody =
        volunteerRepository.privateFile(fileId)

    suspend fun volunteerProfile(): VolunteerProfileResponseDto =
        volunteerRepository.profile()

    suspend fun warnUnpaidReservation(
        organizationId: String,
        eventId: String,
        reservationCode: String,
    ): ReservationActionResponseDto =
        api.warnUnpaidReservation(organizationId, eventId, reservationCode)

    // Wraps entryToken in a CapacityQueueWithdraw before calling the api.
    suspend fun withdrawCapacityQueue(organizationId: String, eventId: String, entryToken: String): CapacityQueueEntry =
        api.withdrawCapacityQueue(organizationId, eventId, CapacityQueueWithdraw(entryToken))

    suspend fun withdrawPublicInterest(interestId: String): PublicInterestActionDto =
        publicAccountRepository.withdrawInterest(interestId)
}

private const val BACKUP_ALPHABET = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ"

/**
 * Accepts only ISO-8601 date-times with an offset or Z; a value without one throws
 * DateTimeParseException, which propagates out of localRejection.
 */
internal fun parseTicketValidityInstant(value: String): Instant =
    OffsetDateTime.parse(value).toInstant()

/**
 * Decides offline whether a ticket is rejected, returning a reason code or null for no local
 * rejection. The first matching case wins: test tickets, then revoked, then duplicate, then
 * outside the ride's validity window. Example: a revoked ticket that was already consumed returns
 * "revoked", not "duplicate". Both bounds of the window are inclusive: now equal to
 * ticketValidFrom or ticketValidUntil passes.
 */
internal fun localRejection(ticket: TicketEntity, ride: RideEntity, alreadyConsumed: Boolean, now: Instant = Instant.now()): String? = when {
    // Comes first, so a test ticket passes even when revoked, used or outside the window.
    ticket.isTest -> null
    ticket.status == "revoked" -> "revoked"
    // The ticket status "used" and the caller's alreadyConsumed flag both map to "duplicate".
    ticket.status == "used" || alreadyConsumed -> "duplicate"
    // now defaults to Instant.now(); callers can pass a fixed instant instead.
    now.isBefore(parseTicketValidityInstant(ride.ticketValidFrom)) -> "not_yet"
    now.isAfter(parseTicketValidityInstant(ride.ticketValidUntil)) -> "expired"
    else -> null
}

/**
 * Normalizes a typed backup code to the form XXXX-XXXXC or returns null. Example: "3222 2222-3"
 * becomes the body "322222223" and the payload "32222222"; '3' has index 1 and weight 1, each '2'
 * adds 0, so the checksum is 1, alphabet[1] is '3', it matches the last character, and the result
 * is "3222-22223".
 */
internal fun normalizeBackupCodeInput(value: String): String? {
    val clean = value.trim().uppercase()
    // The literal test code is returned as is after trim and uppercase, skipping the length and
    // checksum checks.
    if (clean == "TEST-M131") return clean
    // Dashes and whitespace anywhere are dropped, so how the user grouped the code does not
    // matter.
    val body = clean.filter { it != '-' && !it.isWhitespace() }
    // Exactly nine characters must remain, each from the alphabet; lowercase input already passed
    // uppercase() above.
    if (body.length != 9 || body.any { it !in BACKUP_ALPHABET }) return null
    // The first eight characters are the payload; the ninth is the check character.
    val payload = body.take(8)
    // Check character: position-weighted sum of alphabet indexes, modulo alphabet size
    val checksum = payload.mapIndexed { index, char -> BACKUP_ALPHABET.indexOf(char) * (index + 1) }.sum() % BACKUP_ALPHABET.length
    // The weighted sum is at most 31 × 36 = 1116, so it cannot overflow an Int.
    if (body.last() != BACKUP_ALPHABET[checksum]) return null
    // Nine characters in, ten out: four payload characters, a dash, the other four, then the check
    // character.
    return payload.take(4) + "-" + payload.drop(4) + body.last()
}

/**
 * Any '@' in the trimmed identifier sends loginUnified to the public login first.
 */
internal fun shouldTryPublicLoginFirst(identifier: String): Boolean =
    identifier.trim().contains('@')

/**
 * Only 400, 401 and 403 let loginUnified fall back to the internal login; 404 or 500, for example,
 * are rethrown.
 */
internal fun shouldFallbackToInternalLogin(code: Int): Boolean =
    code == 400 || code == 401 || code == 403

/**
 * Checks a downloaded offline bundle for ride rideId; at the first broken rule, require throws
 * IllegalArgumentException with a user-facing message. The rules are checked in the order written.
 */
internal fun validateOfflineBundle(rideId: Long, bundle: OfflineBundle) {
    require(bundle.ride.id == rideId) { "Server vrátil offline balík jiné jízdy." }
    // Ticket ids must be unique: a repeated id makes the set smaller than the list.
    require(bundle.tickets.map { it.id }.toSet().size == bundle.tickets.size) { "Offline balík obsahuje duplicitní jízdenky." }
    // The ticket count must equal ride.ticketCount; for example 3 tickets against a count of 5
    // fails with "(3/5)" in the message.
    require(bundle.ride.ticketCount == bundle.tickets.size) { "Offline balík není úplný (${bundle.tickets.size}/${bundle.ride.ticketCount})." }
    // Null target and entitlement lists count as empty, so a bundle without them passes these
    // checks as long as the ticket rules below hold.
    val targets = bundle.validationTargets.orEmpty()
    val entitlements = bundle.entitlements.orEmpty()
    // Every validation target must belong to the same ride as the bundle.
    require(targets.all { it.rideId == rideId }) { "Offline balík obsahuje validační cíl jiné jízdy." }
    require(targets.map { it.id }.toSet().size == targets.size) { "Offline balík obsahuje duplicitní validační cíle." }
    val ticketIds = bundle.tickets.map { it.id }.toSet()
    val targetIds = targets.map { it.id }.toSet()
    require(entitlements.map { it.id }.toSet().size == entitlements.size) { "Offline balík obsahuje duplicitní nároky." }
    // Each entitlement must point to a ticket and a target in this bundle, allow at least one use,
    // and have consumedUses between 0 and allowedUses inclusive. Example: allowedUses 2 with
    // consumedUses 2 passes; consumedUses 3 or allowedUses 0 fails.
    require(
        entitlements.all {
            it.ticketId in ticketIds &&
                it.validationTargetId in targetIds &&
                it.allowedUses > 0 &&
                it.consumedUses in 0..it.allowedUses
        },
    ) { "Offline balík obsahuje neplatný nebo neúplný nárok." }
    val entitledTicketIds = entitlements.map { it.ticketId }.toSet()
    // A ticket of another ride is allowed only when ticketScope is "entitlements" and some
    // entitlement refers to it.
    require(
        bundle.tickets.all {
            it.rideId == rideId || (bundle.ticketScope == "entitlements" && it.id in entitledTicketIds)
        },
    ) { "Offline balík obsahuje jízdenku jiné jízdy bez přiřazeného nároku." }
    // requiresValidationTarget must be true exactly for tickets with at least one entitlement;
    // with no entitlements every ticket must have it false.
    require(bundle.tickets.all { it.requiresValidationTarget == (it.id in entitledTicketIds) }) {
        "Offline balík neodpovídá příznaku vícebodové jízdenky."
    }
}

/**
 * Picks the outcome to offer for confirmation after a fresh local check, testing the cases in
 * order. Example: an offline preview for one ticket whose fresh local result for the same ticket
 * is "duplicate" returns that local outcome with confirmable false.
 */
internal fun confirmationCandidate(preview: ScanOutcome, freshLocal: ScanOutcome): ScanOutcome = when {
    // A preview that is not confirmable or has no ticketId stays itself, only marked not
    // confirmable.
    !preview.confirmable || preview.ticketId == null -> preview.copy(confirmable = false)
    // A fresh local duplicate for the same ticket wins even over an online preview, because this
    // case is tested before the offline flag.
    freshLocal.ticketId == preview.ticketId && freshLocal.result == "duplicate" -> freshLocal.copy(confirmable = false)
    // An online preview that got past the first two cases is returned unchanged.
    !preview.offline -> preview
    // For an offline preview, the fresh local outcome is used when it is for the same ticket and
    // still confirmable; anything else ends not confirmable.
    freshLocal.ticketId == preview.ticketId && freshLocal.confirmable -> freshLocal
    else -> freshLocal.copy(confirmable = false)
}

/**
 * Turns a server ScanResult into a ScanOutcome. confirmable needs canConfirm, the result
 * "accepted" and a ticketId; consumed needs canAccept and "accepted". A null isTest becomes false,
 * and the fifth positional argument is passed as false. Example: canConfirm true with "accepted"
 * but a null ticketId gives confirmable false.
 */
internal fun serverScanOutcome(result: ScanResult, rawCode: String, canConfirm: Boolean, canAccept: Boolean = false): ScanOutcome = ScanOutcome(
    result.result, result.id, result.ticketType, result.backupCode, false, ticketId = result.ticketId, rawCode = rawCode, isTest = result.isTest == true,
    confirmable = canConfirm && result.result == "accepted" && result.ticketId != null,
    consumed = canAccept && result.result == "accepted",
    reservationSurname = result.reservationSurname,
    reservationSummary = result.reservationSummary,
    reservationTotalTickets = result.reservationTotalTickets,
    validationTargetId = result.validationTargetId,
    validationTargetLabel = result.validationTargetLabel,
    productTitle = result.productTitle,
    productRuleId = result.productRuleId,
    productRuleLabel = result.productRuleLabel,
    entitlementAllowedUses = result.entitlementAllowedUses,
    entitlementConsumedUses = result.entitlementConsumedUses,
    entitlementCorrectionAvailable = result.entitlementCorrectionAvailable,
)

/**
 * Test tickets are not consumed; any other ticket is.
 */
internal fun shouldConsumeTicket(ticket: TicketEntity): Boolean = !ticket.isTest
