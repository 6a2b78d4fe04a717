package cz.valrator.kontrola.data

import android.content.Context
import android.net.Uri
import f6.G_2
import kotlinx.coroutines.flow.Flow
import java.io.IOException

/**
 * Single facade over the network API, the local DAO and the per-area repositories; the constructor
 * is private, so instances come only from inside this class. Almost every method forwards its
 * arguments unchanged to exactly one collaborator and returns that result as is, so errors from
 * the collaborator reach the caller unwrapped.
 */
class Repository private constructor(
    private val api: M131Api,
    private val dao: M131Dao,
    private val internalAccountRepository: InternalAccountRepository,
    private val trainLocationRepository: TrainLocationRepository,
    private val publicAccountRepository: PublicAccountRepository,
    private val publicContentRepository: PublicContentRepository,
    private val operationsRepository: OperationsRepository,
    private val volunteerRepository: VolunteerRepository,
    private val eventManagementRepository: EventManagementRepository,
    private val eventPromotionRepository: EventPromotionRepository,
    private val railRepository: RailRepository,
    private val fleetRepository: FleetRepository,
    private val ticketingRepository: TicketingRepository,
    private val reservationRepository: ReservationRepository,
    private val platformRepository: PlatformRepository,
    private val galleryRepository: GalleryRepository,
    private val fundraisingRepository: FundraisingRepository,
) {
    suspend fun systemMarketingCampaigns(): SystemMarketingCampaignListDto =
        eventPromotionRepository.systemMarketingCampaigns()

    /**
     * Returns an untyped X4.i, while the list call below returns SystemOrganizationListDto.
     */
    suspend fun systemOrganization(organizationId: String): X4.i =
        platformRepository.organization(organizationId)

    suspend fun systemOrganizations(): SystemOrganizationListDto =
        platformRepository.organizations()

    /**
     * search and status are forwarded as given; empty strings are not treated specially here.
     */
    suspend fun systemPublicAccounts(search: String, status: String): SystemPublicAccountListDto =
        platformRepository.publicAccounts(search, status)

    suspend fun systemRailAtlas(): RailAtlasDto =
        platformRepository.railAtlas()

    suspend fun systemRailNetworkAction(request: OsmNetworkAdministrationRequest): OsmNetworkAdministrationResponse =
        railRepository.systemRailNetworkAction(request)

    suspend fun systemRailNetworkHistory(organizationId: String, networkId: String): OsmNetworkHistoryDto =
        railRepository.systemRailNetworkHistory(organizationId, networkId)

    suspend fun systemRailNetworks(organizationId: String, mobilityProfile: String): OsmNetworkAdministrationResponse =
        railRepository.systemRailNetworks(organizationId, mobilityProfile)

    suspend fun systemSeo(): SeoOverviewDto =
        platformRepository.seo()

    suspend fun systemSeoTarget(targetKey: String): SeoTargetDto =
        platformRepository.seoTarget(targetKey)

    /**
     * The version value is forwarded along with the action, so the platform repository receives
     * the version the caller last read.
     */
    suspend fun systemSeoTargetAction(
        targetKey: String,
        action: String,
        version: Int,
        siteScope: String,
    ): SeoTargetActionResponse =
        platformRepository.seoTargetAction(targetKey, action, version, siteScope)

    suspend fun systemSiteSettings(): X4.i =
        platformRepository.siteSettings()

    /**
     * Every argument is a plain String that is passed along unchecked; which fields matter for a
     * given action is not decided here.
     */
    suspend fun systemSmsAction(
        organizationId: String,
        action: String,
        template: String,
        recipient: String,
        message: String,
        school: String,
    ): X4.i =
        platformRepository.smsAction(organizationId, action, template, recipient, message, school)

    suspend fun systemSmsSettings(): X4.i =
        platformRepository.smsSettings()

    suspend fun systemSuperusers(): SystemSuperuserListDto =
        platformRepository.superusers()

    suspend fun systemTrash(kind: String): SystemTrashListDto =
        platformRepository.trash(kind)

    /**
     * page is passed through unchecked, so the page numbering is whatever the ticketing repository
     * uses.
     */
    suspend fun ticketInventory(
        organizationId: String,
        eventId: String,
        query: String,
        status: String,
        page: Int,
    ): TicketInventoryPageDto =
        ticketingRepository.ticketInventory(organizationId, eventId, query, status, page)

    /**
     * Returns G_2 instead of a DTO, the same type as the print sheet, the template preview and the
     * volunteer private file.
     */
    suspend fun ticketPackageArchive(organizationId: String, packageId: String): G_2 =
        ticketingRepository.ticketPackageArchive(organizationId, packageId)

    suspend fun ticketPackagePrintSheet(organizationId: String, packageId: String): G_2 =
        ticketingRepository.ticketPackagePrintSheet(organizationId, packageId)

    suspend fun ticketProducts(organizationId: String): TicketProductCatalogDto =
        ticketingRepository.ticketProducts(organizationId)

    /**
     * ticketTypeId is nullable and is forwarded unchanged, null included.
     */
    suspend fun ticketTemplatePreviewPdf(
        organizationId: String,
        templateId: Long,
        ticketTypeId: Int?,
        sample: Boolean,
    ): G_2 =
        ticketingRepository.ticketTemplatePreviewPdf(organizationId, templateId, ticketTypeId, sample)

    suspend fun ticketWorkshop(organizationId: String, eventId: String, query: String): TicketWorkshopDto =
        ticketingRepository.ticketWorkshop(organizationId, eventId, query)

    /**
     * Returns the untyped X4.i payload for the given train rather than a DTO.
     */
    suspend fun trainLocationMapPayload(trainId: Long): X4.i =
        trainLocationRepository.mapPayload(trainId)

    suspend fun unblockUser(userId: Long): UserSafetyUnblockResponseDto =
        publicAccountRepository.unblockUser(userId)

    /**
     * Returns a Flow straight from the DAO rather than a suspend call, so collectors see the
     * conflict list again each time the DAO emits; nothing is fetched from the network here.
     */
    fun unresolvedConflicts(): Flow<List<AggregateConflictEntity>> = dao.conflicts()

    suspend fun unsubscribePublicNewsletter(token: String): PublicNewsletterActionDto =
        publicContentRepository.unsubscribe(token)

    /**
     * Goes straight to the API with no area repository in between; the policy returned is whatever
     * the API call hands back, which need not be the object passed in.
     */
    suspend fun updateCancellationPolicy(organizationId: String, policy: CancellationPolicyDto): CancellationPolicyDto =
        api.updateCancellationPolicy(organizationId, policy)

    /**
     * Event-level counterpart of updateCancellationPolicy, also sent directly through the API.
     */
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

    /**
     * Written as a block body, so the return value of the operations call is dropped and callers
     * get Unit.
     */
    suspend fun updateInterestStatus(interestId: String, status: String) {
        operationsRepository.updateInterestStatus(interestId, status)
    }

    /**
     * scope is a free-form String that goes along with the request; it is not checked here.
     */
    suspend fun updateManagedEvent(
        organizationId: String,
        eventId: String,
        scope: String,
        request: ManagedEventUpdateRequest,
    ): ManagedEventUpdateResponseDto =
        eventManagementRepository.updateManagedEvent(organizationId, eventId, scope, request)

    /**
     * IOException is declared so Java callers have to handle it; the Uri arguments are read
     * through the given Context further down, so a Uri that cannot be opened surfaces here as an
     * exception.
     */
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

    /**
     * exceptionId is an Int, while serviceId is a String; keep the order of the arguments when
     * forwarding.
     */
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

    /**
     * Takes the same scope string as updateManagedEvent, plus a numeric rideId.
     */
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

    suspend fun updateNotificationPreference(key: String, enabled: Boolean, channel: String): NotificationPreferenceDto =
        internalAccountRepository.updateNotificationPreference(key, enabled, channel)

    /**
     * rideId is nullable, so an entry can be saved without a ride; null is forwarded unchanged.
     */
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

    /**
     * folder, coverScope and coverKey are passed together with photoId to identify the photo; the
     * same set applies to videos.
     */
    suspend fun updatePublicGalleryPhoto(
        folder: String,
        coverScope: String,
        coverKey: String,
        photoId: String,
        title: String,
        caption: String,
        source: String,
        published: Boolean,
    ): PublicGalleryPhotoDto =
        galleryRepository.updatePublicPhoto(folder, coverScope, coverKey, photoId, title, caption, source, published)

    /**
     * Takes the same identifying arguments as updatePublicGalleryPhoto, but uses videoId.
     */
    suspend fun updatePublicGalleryVideo(
        folder: String,
        coverScope: String,
        coverKey: String,
        videoId: String,
        title: String,
        caption: String,
        source: String,
        published: Boolean,
    ): PublicGalleryVideoDto =
        galleryRepository.updatePublicVideo(folder, coverScope, coverKey, videoId, title, caption, source, published)

    suspend fun updatePublicProfile(displayName: String, bio: String): PublicProfileDto =
        publicAccountRepository.updateProfile(displayName, bio)

    /**
     * The reservation is identified by its code rather than a numeric id; the note has its own
     * method below.
     */
    suspend fun updateReservation(
        organizationId: String,
        eventId: String,
        reservationCode: String,
        request: ReservationWriteRequest,
    ): ReservationActionResponseDto =
        reservationRepository.updateReservation(organizationId, eventId, reservationCode, request)

    /**
     * The destination, email templates and expiry policy calls use the API directly, even though a
     * reservationRepository exists.
     */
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

    /**
     * values is a loosely typed map; keys and null values go through unchanged, and it is not
     * checked here.
     */
    suspend fun updateSystemIntegrationClient(
        clientId: String,
        values: Map<String, Any?>,
    ): SystemIntegrationClientDto =
        platformRepository.updateIntegrationClient(clientId, values)

    /**
     * Uses the same untyped map form as the integration client update.
     */
    suspend fun updateSystemIntegrationPlatform(values: Map<String, Any?>): SystemIntegrationPlatformDto =
        platformRepository.updateIntegrationPlatform(values)

    /**
     * Takes a map in and returns the untyped X4.i, like the other SMS and site-settings calls.
     */
    suspend fun updateSystemMailProfile(profileId: String, values: Map<String, Any?>): X4.i =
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
     * X4.i payload, not a map.
     */
    suspend fun updateSystemSeoTarget(
        targetKey: String,
        version: Int,
        values: X4.i,
    ): SeoTargetDto =
        platformRepository.updateSeoTarget(targetKey, version, values)

    /**
     * Map in, X4.i out, matching systemSmsSettings.
     */
    suspend fun updateSystemSmsSettings(values: Map<String, Any?>): X4.i =
        platformRepository.updateSmsSettings(values)

    /**
     * Same as updateManagedEventMedia: backgroundUri is optional, and when it is set it is read
     * through the Context, which is why IOException is declared.
     */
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

    /**
     * Takes the document as a ByteArray that is already in memory, along with fileName and
     * mimeType; published is set in the same call.
     */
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

    /**
     * Takes in-memory bytes like the report upload; unlike the public photo upload it needs an
     * organization and an album.
     */
    suspend fun uploadGalleryPhoto(
        organizationId: String,
        albumId: String,
        bytes: ByteArray,
        fileName: String,
        mimeType: String,
        title: String,
        caption: String,
        source: String,
    ): GalleryPhotoDto =
        galleryRepository.uploadPhoto(organizationId, albumId, bytes, fileName, mimeType, title, caption, source)

    /**
     * Declares IOException because the content behind uri is read through the Context; the uri is
     * required here, unlike the optional Uris of the media updates.
     */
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

    /**
     * This upload takes no mimeType, unlike uploadGalleryPhoto, and adds a rightsNote.
     */
    suspend fun uploadPublicGalleryPhoto(
        folder: String,
        coverScope: String,
        bytes: ByteArray,
        fileName: String,
        title: String,
        caption: String,
        source: String,
        rightsNote: String,
    ): PublicGalleryPhotoDto =
        galleryRepository.uploadPublicPhoto(folder, coverScope, bytes, fileName, title, caption, source, rightsNote)

    /**
     * Unlike the photo upload, which takes a ByteArray, the video is passed as a Uri together with
     * its sizeBytes, so the file is never loaded into a single array at this layer.
     */
    suspend fun uploadPublicGalleryVideo(
        context: Context,
        uri: Uri,
        folder: String,
        coverScope: String,
        sizeBytes: Long,
        fileName: String,
        mimeType: String,
        title: String,
        caption: String,
        source: String,
        rightsNote: String,
    ): PublicGalleryVideoDto =
        galleryRepository.uploadPublicVideo(
            context,
            uri,
            folder,
            coverScope,
            sizeBytes,
            fileName,
            mimeType,
            title,
            caption,
            source,
            rightsNote,
        )

    /**
     * Takes a Uri and a Context like the video upload, but IOException is not declared, so Java
     * callers are not made to catch it.
     */
    suspend fun uploadSystemSeoMedia(
        context: Context,
        uri: Uri,
        scope: String,
        targetKey: String,
    ): SeoMediaDto =
        platformRepository.uploadSeoMedia(context, uri, scope, targetKey)

    suspend fun userSafetyBlocks(): UserSafetyBlockedUserListDto =
        publicAccountRepository.safetyBlocks()

    /**
     * Like unresolvedConflicts, this reads only local data through the DAO and keeps emitting for
     * as long as it is collected.
     */
    fun validationTargetsForRide(rideId: Long): Flow<List<ValidationTargetEntity>> =
        dao.validationTargetsForRide(rideId)

    suspend fun vehicleSeatLayouts(organizationId: String, vehicleId: String): VehicleSeatLayoutListDto =
        fleetRepository.vehicleSeatLayouts(organizationId, vehicleId)

    /**
     * Returns Unit on purpose; whatever verify returns is not passed on, so callers find out about
     * failure only from an exception.
     */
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

    /**
     * The three filters are passed through as they are; no defaults are filled in here.
     */
    suspend fun volunteerOpportunities(query: String, region: String, category: String): VolunteerOpportunityListDto =
        volunteerRepository.opportunities(query, region, category)

    suspend fun volunteerOpportunity(opportunityId: String): VolunteerOpportunityDto =
        volunteerRepository.opportunity(opportunityId)

    suspend fun volunteerPrivateFile(fileId: String): G_2 =
        volunteerRepository.privateFile(fileId)

    suspend fun volunteerProfile(): VolunteerProfileResponseDto =
        volunteerRepository.profile()

    /**
     * Sent directly through the API, with no reservation repository in between.
     */
    suspend fun warnUnpaidReservation(
        organizationId: String,
        eventId: String,
        reservationCode: String,
    ): ReservationActionResponseDto =
        api.warnUnpaidReservation(organizationId, eventId, reservationCode)

    /**
     * The bare entry token is wrapped in a CapacityQueueWithdraw request body here, so callers
     * never build that object themselves.
     */
    suspend fun withdrawCapacityQueue(organizationId: String, eventId: String, entryToken: String): CapacityQueueEntry =
        api.withdrawCapacityQueue(organizationId, eventId, CapacityQueueWithdraw(entryToken))

    suspend fun withdrawPublicInterest(interestId: String): PublicInterestActionDto =
        publicAccountRepository.withdrawInterest(interestId)
}
