package cz.valrator.kontrola.data

import f6.G_2

// Central data access point. Most calls are delegated to the feature repositories.
class Repository(
    private val api: M131Api,
    private val dao: M131Dao,
    private val session: SessionStore,
    private val internalAccountRepository: InternalAccountRepository,
    private val operationsRepository: OperationsRepository,
    private val pushRepository: PushRepository,
    private val volunteerRepository: VolunteerRepository,
    private val messagingRepository: MessagingRepository,
    private val eventManagementRepository: EventManagementRepository,
    private val metaLeadAdRepository: MetaLeadAdRepository,
    private val railRepository: RailRepository,
    private val reservationRepository: ReservationRepository,
    private val platformRepository: PlatformRepository,
    private val galleryRepository: GalleryRepository,
    private val fundraisingRepository: FundraisingRepository,
) {

    // Stops train location sharing, refuses to log out while pending work cannot be synced,
    // then clears the session and all local data.
    suspend fun logout() {
        // Sharing is stopped before the pending count is read, so no new train location work is
        // queued between the sync and the clearing of local data.
        stopActiveTrainLocationSharing("logout")
        // The count is read again after the sync attempt because a sync that returns without
        // throwing may still leave train location work queued; the check below refuses logout in
        // that case.
        if (dao.pendingTrainLocationWorkCount() > 0) {
            try {
                // Train location sync needs a registered device, so a session without a device id
                // registers first; a failure in either step stops the logout with the same
                // message.
                if (session.deviceId == null) registerCurrentDevice()
                syncTrainLocations()
            } catch (_: Exception) {
                error("Odhlášení bylo zastaveno: poloha vlaku ještě není synchronizována. Připojte telefon k internetu a zkuste to znovu.")
            }
        }
        // Guards against a sync that succeeded but left work behind; logout proceeds only when the
        // queue is empty.
        check(dao.pendingTrainLocationWorkCount() == 0) {
            "Odhlášení bylo zastaveno: poloha vlaku ještě není synchronizována."
        }
        // Pending checks are counted across both the ride scans and the legacy scans; one total
        // decides whether a sync is attempted.
        val pendingCount = dao.pending().size + dao.legacyPending().size
        if (pendingCount > 0) {
            // A public customer session cannot upload checks, so logout is refused instead of
            // attempting a sync and discarding the unsent checks with the local data.
            if (session.isPublicCustomer) {
                error("V telefonu zůstalo $pendingCount neodeslaných kontrol. Přihlaste se provozním účtem a dokončete synchronizaci.")
            }
            try {
                // Any sync failure is turned into a logout refusal that reports the count taken
                // before the attempt, so nothing unsent is cleared.
                syncPending()
            } catch (exception: Exception) {
                error("Odhlášení bylo zastaveno: $pendingCount kontrol ještě není synchronizováno. Připojte telefon k internetu a zkuste to znovu.")
            }
        }
        // Counted again after the sync, because a partial upload can return normally while leaving
        // rides or legacy scans pending.
        val remainingRides = dao.pending().size
        val remainingLegacy = dao.legacyPending().size
        val remainingPending = remainingRides + remainingLegacy
        check(remainingPending == 0) {
            "Odhlášení bylo zastaveno: $remainingPending kontrol ještě není synchronizováno."
        }
        // A failed push unregistration does not block the logout.
        runCatching { pushRepository.unregisterCurrent() }
        // Clearing runs only after every pending queue is confirmed empty, so local data is never
        // dropped while it still has unsent work.
        session.clearSession()
        // Local tables are cleared one by one with no transaction; a failure partway leaves the
        // session already cleared and some tables still filled.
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

    suspend fun mailboxMessage(messageId: String): MailMessageDetailDto = platformRepository.mailboxMessage(messageId)

    suspend fun mailboxMessages(mailboxId: String, folder: String, page: Int): MailMessageListDto =
        platformRepository.mailboxMessages(mailboxId, folder, page)

    suspend fun mailboxRequest(requestId: String): ManualMailSendResponse =
        platformRepository.mailboxRequest(requestId)

    suspend fun managedEvent(organizationId: String, eventId: String, adminBaseUrl: String): ManagedEventDetailDto =
        eventManagementRepository.managedEvent(organizationId, eventId, adminBaseUrl)

    suspend fun managedEventContentMedia(eventId: String): List<OrganizationMediaDto> =
        eventManagementRepository.managedEventContentMedia(eventId)

    suspend fun managedEventRides(organizationId: String, eventId: String, view: String, page: Int): ManagedEventRidePageDto =
        eventManagementRepository.managedEventRides(organizationId, eventId, view, page)

    suspend fun managedEventTimetable(organizationId: String, eventId: String): ManagedEventTimetableDto =
        eventManagementRepository.managedEventTimetable(organizationId, eventId)

    suspend fun managedEventTimetablePdf(organizationId: String, eventId: String): G_2 =
        eventManagementRepository.managedEventTimetablePdf(organizationId, eventId)

    /**
     * jetziVerze is passed through unchanged; null is allowed and handled by the event management
     * repository.
     */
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

    suspend fun managedRouteDriverBriefingPdf(organizationId: String, routeId: String): G_2 =
        railRepository.managedRouteDriverBriefingPdf(organizationId, routeId)

    /**
     * The parameter is named ridesId here but is forwarded as the route editor identifier.
     */
    suspend fun managedRouteEditor(organizationId: String, ridesId: String): ManagedRouteEditorDto =
        railRepository.managedRouteEditor(organizationId, ridesId)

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

    suspend fun marketplaceTerms(): MarketplaceTermsDto = api.marketplaceTerms()

    suspend fun metaLeadAds(): MetaLeadAdsDto = metaLeadAdRepository.list()

    suspend fun moderateGalleryPhoto(organizationId: String, photoId: String): GalleryModerationPhotoDto =
        galleryRepository.moderatePhoto(organizationId, photoId)

    suspend fun moderateGalleryVideo(organizationId: String, videoId: String): GalleryModerationVideoDto =
        galleryRepository.moderateVideo(organizationId, videoId)

    suspend fun notificationPreference(preferenceId: String): NotificationPreferenceDto? =
        internalAccountRepository.notificationPreference(preferenceId)

    /**
     * Returns the live connection; the caller owns it and must close it to stop receiving events.
     */
    fun observeInternalConversation(conversationId: String, onEvent: (RealtimeMessageEvent) -> Unit): MessagingRealtimeConnection =
        messagingRepository.observeConversation(conversationId, onEvent)

    /**
     * Notification events reach onEvent until the returned connection is closed by the caller.
     */
    fun observeInternalMessageNotifications(onEvent: (RealtimeMessageNotificationEvent) -> Unit): MessagingRealtimeConnection =
        messagingRepository.observeNotifications(onEvent)

    suspend fun operationalDocuments(organizationId: String): OperationalDocumentsDto =
        operationsRepository.operationalDocuments(organizationId)

    /**
     * The version selects which timetable revision the PDF is built from.
     */
    suspend fun operationalRideTimetablePdf(
        organizationId: String,
        ridesId: String,
        version: Long,
    ): G_2 =
        operationsRepository.operationalRideTimetablePdf(organizationId, ridesId, version)

    suspend fun oplAdminEntries(organizationId: String, year: String, status: String, search: String, page: Int): OplAdminListDto =
        platformRepository.oplAdminEntries(organizationId, year, status, search, page)

    suspend fun oplAdminEntry(entryId: String): OplAdminDetailDto = platformRepository.oplAdminEntry(entryId)

    suspend fun oplRequest(requestId: String): OplRequestDto = platformRepository.oplRequest(requestId)

    suspend fun oplRequests(): List<OplRequestDto> = platformRepository.oplRequests()

}
