package cz.valrator.kontrola.data

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException
import java.time.Instant
import java.util.UUID

class Repository(
    private val api: M131Api,
    private val session: SessionStore,
    private val trainLocationRepository: TrainLocationRepository,
    private val publicContentRepository: PublicContentRepository,
    private val operationsRepository: OperationsRepository,
    private val volunteerRepository: VolunteerRepository,
    private val eventManagementRepository: EventManagementRepository,
    private val metaLeadAdRepository: MetaLeadAdRepository,
    private val railRepository: RailRepository,
    private val ticketingRepository: TicketingRepository,
    private val reservationRepository: ReservationRepository,
    private val platformRepository: PlatformRepository,
    private val galleryRepository: GalleryRepository,
    private val fundraisingRepository: FundraisingRepository,
    private val offlineTicketRepository: OfflineTicketRepository
    ) {
    /**
     * Returns only the user part of the response; everything else the call returns is dropped.
     */
    suspend fun currentUser(): AuthUser = api.currentUser().user

    suspend fun trainLocationState(sharedSessionKey: String? = null): TrainLocationSharingStateDto = trainLocationRepository.state(sharedSessionKey)

    suspend fun stopTrainLocationSharing(sharingToken: String, sharedSessionKey: String? = null) { trainLocationRepository.stop(sharingToken, sharedSessionKey) }

    suspend fun stopActiveTrainLocationSharing(sharedSessionKey: String? = null) { trainLocationRepository.stopActive(sharedSessionKey) }

    suspend fun syncTrainLocations(): Int = trainLocationRepository.sync()

    suspend fun zakaznikInfo(
        locale: String?,
        osoba: String?,
        faktura: String?,
        pageSlug: String? = null,
        rideId: Long? = null,
    ): PublicZakaznikinfoDto = publicContentRepository.zakaznikInfo(locale, osoba, faktura, pageSlug, rideId)
    /**
     * Email, name and locale are trimmed before the request is built, so surrounding spaces never
     * reach the server; the consent flags pass through unchanged.
     */
    suspend fun subscribePublicNewsletter(email: String, name: String, locale: String, acceptsTerms: Boolean, acceptsMarketing: Boolean): PublicNewsletterActionDto =
        publicContentRepository.subscribe(PublicNewsletterSignupRequest(email.trim(), name.trim(), locale.trim(), acceptsTerms, acceptsMarketing))
    suspend fun updateZakaznikinfoPlatba(hash: String, released: Boolean): PublicZakaznikinfoDto = publicContentRepository.updateZakaznikinfoPlatba(hash, released)
    suspend fun updateZakaznikinfoFotka(hash: String, androidCameraPortrait: Boolean, photo: File): PublicZakaznikinfoDto = publicContentRepository.updateZakaznikinfoFotka(hash, androidCameraPortrait, photo)
    suspend fun updateZakaznikinfoCover(
        hash: String,
        rideId: Long,
        action: String,
        photo: File?,
        androidCameraPortrait: Boolean?,
    ): PublicZakaznikinfoDto = publicContentRepository.updateZakaznikinfoCover(hash, rideId, action, photo, androidCameraPortrait)
    suspend fun updateSpolekInfoMajitel(spolek: String, updates: List<String>): PublicSpolekInfoDto = publicContentRepository.updateSpolekInfoMajitel(spolek, updates)
    suspend fun updateSpolekInfoFotka(spolek: String, androidCameraPortrait: Boolean, photo: File): PublicSpolekInfoDto = publicContentRepository.updateSpolekInfoFotka(spolek, androidCameraPortrait, photo)
    suspend fun publicGallery(): GalleryResponseDto = galleryRepository.publicGallery()
    suspend fun publicGalleryItems(years: List<Int>): GalleryResponseDto = galleryRepository.publicGalleryItems(years)
    suspend fun galleryAdminState(): GalleryAdminStateDto = galleryRepository.adminState()
    suspend fun galleryAdminItems(status: String, years: List<Int>): GalleryResponseDto = galleryRepository.adminItems(status, years)
    suspend fun setGalleryModerator(userId: Long, enabled: Boolean): GalleryModeratorPermissionResponseDto = galleryRepository.setModerator(userId, enabled)
    suspend fun approveGalleryPhoto(token: String, itemId: Long, approved: Boolean): GalleryAdminItemDto = galleryRepository.approvePhoto(token, itemId, approved)
    suspend fun deleteGalleryPhoto(token: String, itemId: Long): GalleryAdminItemDto = galleryRepository.deletePhoto(token, itemId)
    suspend fun volunteerSnapshot(zazitekId: Long): VolunteerSnapshotDto = volunteerRepository.snapshot(zazitekId)
    suspend fun volunteerMailContext(handle: String): VolunteerContextDto = volunteerRepository.mailContext(handle)
    suspend fun volunteerSubscribe(email: String, handle: String?): VolunteerRequestResponseDto = volunteerRepository.subscribe(email, handle)
    suspend fun saveVolunteerProfile(request: VolunteerProfileSaveRequest, publish: Boolean): VolunteerProfileSaveResponseDto = volunteerRepository.saveProfile(request, publish)
    suspend fun setVolunteerMessageVisibility(token: String, handle: String, messageId: String, request: VolunteerVisibilityRequest): VolunteerVisibilityResponseDto = volunteerRepository.setMessageVisibility(token, handle, messageId, request)
    suspend fun setVolunteerAttachmentVisibility(token: String, handle: String, attachmentId: Long, request: VolunteerVisibilityRequest): VolunteerVisibilityResponseDto = volunteerRepository.setAttachmentVisibility(token, handle, attachmentId, request)
    suspend fun eventCollaborationContext(zazitekId: Long): EventCollaborationContextDto = eventManagementRepository.eventCollaborationContext(zazitekId)
    /**
     * Builds a new WriterService over the same api on every call, so it holds no state from one
     * revision to the next.
     */
    suspend fun reviseText(input: WriterTextInput): WriterTextOutput = WriterService(api).revise(input)
    suspend fun sendEventCollaborationMessage(zazitekId: String, request: EventCollaborationMessageCreateRequest): EventCollaborationMessageDto = eventManagementRepository.sendEventCollaborationMessage(zazitekId, request)
    suspend fun outboxOverview(): OutboxOverviewDto = operationsRepository.outboxOverview()
    suspend fun deleteOutboxEmail(id: Long) = operationsRepository.deleteOutboxEmail(id)
    suspend fun blocklistOutboxEmail(id: Long, removeSubscriptions: Boolean, blockUser: Boolean): OutboxBlocklistResultDto = operationsRepository.blocklistOutboxEmail(id, removeSubscriptions, blockUser)
    suspend fun manualMailboxSnapshot(query: String, filter: String, folderPath: String?): ManualMailboxSnapshotDto = operationsRepository.manualMailboxSnapshot(query, filter, folderPath)
    suspend fun setSystemMailboxConversationState(systemPath: String, state: String): SystemMailboxStateDto = platformRepository.setMailboxConversationState(systemPath, state)
    suspend fun systemErrors(kind: String?, status: String?, run: Int?, query: String?, page: Int): SystemErrorListDto = platformRepository.systemErrors(kind, status, run, query, page)
    suspend fun systemError(systemPath: String): SystemErrorDetailDto = platformRepository.systemError(systemPath)
    suspend fun systemMailboxConversations(filter: String?, query: String?, page: Int): SystemMailboxConversationListDto = platformRepository.mailboxConversations(filter, query, page)
    suspend fun systemMailboxConversation(systemPath: String): SystemMailboxConversationDetailDto = platformRepository.mailboxConversation(systemPath)
    suspend fun systemMailboxUnmatchedMessages(query: String?, page: Int): SystemMailboxUnmatchedListDto = platformRepository.unmatchedMailboxMessages(query, page)
    suspend fun systemMailboxUnmatchedMessage(systemPath: String, messageId: String): SystemMailboxUnmatchedDetailDto = platformRepository.unmatchedMailboxMessage(systemPath, messageId)
    suspend fun systemIntegrations(): SystemIntegrationListDto = platformRepository.integrations()
    suspend fun systemIntegrationClient(clientId: String): SystemIntegrationClientDto = platformRepository.integrationClient(clientId)
    suspend fun systemAI(): AIAdministrationDto = platformRepository.ai()
    suspend fun checkSystemAI(models: Boolean): AIAdministrationDto = platformRepository.checkAI(models)
    suspend fun systemAIAction(options: Map<String, Any?>): AIAdministrationDto = platformRepository.aiAction(options)
    suspend fun systemGrapp(): GrappSettingsDto = platformRepository.grapp()
    suspend fun systemGrappAction(action: String): X4.i? = platformRepository.grappAction(action)
    suspend fun systemMailSettings(): SystemMailSettingsDto = platformRepository.mailSettings()
    suspend fun systemMailAction(action: String, server: String): X4.i? = platformRepository.mailAction(action, server)
    suspend fun managedRoutes(): List<ManagedRouteDetailDto> = railRepository.managedRoutes()
    suspend fun updateManagedRoute(slug: String, request: ManagedRouteSaveRequest): ManagedRouteDetailDto = railRepository.updateRoute(slug, request)
    suspend fun publishManagedRoute(slug: String): ManagedRouteDetailDto = railRepository.publishRoute(slug)
    suspend fun deleteManagedRoute(slug: String): ManagedRouteDetailDto = railRepository.deleteRoute(slug)
    suspend fun sharedRoute(token: String, eventSlug: String?): ManagedRouteDetailDto = railRepository.sharedRoute(token, eventSlug)
    suspend fun setRouteSharing(token: String, eventSlug: String?, request: ManagedRouteSharingRequest): ManagedRouteDetailDto = railRepository.setRouteSharing(token, eventSlug, request)
    suspend fun routeAdministrationContext(token: String): RouteAdministrationContextDto = railRepository.routeAdministrationContext(token)
    suspend fun syncManagedRecurringService(token: String, slug: String, secret: String, publish: Boolean): ManagedRecurringServiceDto = eventManagementRepository.syncManagedRecurringService(token, slug, secret, publish)
    suspend fun removeManagedRecurringService(token: String, slug: String, secret: String): ManagedRecurringServiceRemoveResponseDto = eventManagementRepository.removeManagedRecurringService(token, slug, secret)
    suspend fun sendInterestEmail(token: String, zazitekId: String, note: String?): InterestEmailResponse = operationsRepository.sendInterestEmail(token, zazitekId, note)
    suspend fun scan(ride: RideEntity, token: String, mode: ScanMode, code: String, scannedAtUtc: String): ScanOutcome = offlineTicketRepository.scan(ride, token, mode, code, scannedAtUtc)
    suspend fun fundraisingCampaigns(token: String?, status: String?): List<FundraisingCampaignDto> = fundraisingRepository.campaigns(token, status)
    suspend fun fundraisingCampaign(token: String?, campaignId: Long): FundraisingCampaignDto = fundraisingRepository.campaign(token, campaignId)
    suspend fun submitFundraisingCampaign(token: String, campaignId: String, contributionIds: List<String>): FundraisingCampaignDto = fundraisingRepository.submitCampaign(token, campaignId, contributionIds)
    suspend fun setFundraisingVisibility(token: String, campaignId: String, contributionId: String): FundraisingCampaignDto = fundraisingRepository.setVisibility(token, campaignId, contributionId)
    suspend fun saveFundraisingBankProfile(token: String, request: FundraisingBankProfileSaveRequest): FundraisingBankProfileDto = fundraisingRepository.saveBankProfile(token, request)
    suspend fun saveFundraisingCampaign(
        token: String,
        campaignId: String?,
        request: FundraisingCampaignSaveRequest,
        image: ByteArray?,
        imageName: String?,
        secondImage: ByteArray?,
        secondImageName: String?,
    ): FundraisingCampaignDto = fundraisingRepository.saveCampaign(token, campaignId, request, image, imageName, secondImage, secondImageName)
    suspend fun saveFundraisingReward(token: String, campaignId: String, rewardId: String, request: FundraisingRewardSaveRequest): FundraisingRewardDto = fundraisingRepository.saveReward(token, campaignId, rewardId, request)
    suspend fun saveFundraisingReport(token: String, campaignId: String, reportId: String, request: FundraisingReportSaveRequest): FundraisingReportDto = fundraisingRepository.saveReport(token, campaignId, reportId, request)
    suspend fun deleteFundraisingReward(token: String, campaignId: Long, rewardId: String) = fundraisingRepository.deleteReward(token, campaignId, rewardId)
    suspend fun deleteFundraisingReport(token: String, campaignId: Long, reportId: String) = fundraisingRepository.deleteReport(token, campaignId, reportId)
    suspend fun deleteFundraisingCampaign(token: String, campaignId: Long) = fundraisingRepository.deleteCampaign(token, campaignId)
    @Throws(IOException::class)
    suspend fun saveMetaLeadAd(context: Context, input: MetaLeadAdInput, uri: Uri, token: String): MetaLeadAdResponseDto = metaLeadAdRepository.save(context, input, uri, token)
    suspend fun replyReservationEmail(token: String, zazitekId: Long, mailId: String, bodyText: String): ReservationEmailActionResponse = reservationRepository.replyEmail(token, zazitekId, mailId, bodyText)
    suspend fun forwardReservationEmail(token: String, zazitekId: Long, mailId: String, recipientEmail: String): ReservationEmailActionResponse = reservationRepository.forwardEmail(token, zazitekId, mailId, recipientEmail)
    suspend fun sendPaidMessage(token: String, reservationId: String, request: PaidMessageRequest): PaidMessageResponseDto = reservationRepository.sendPaidMessage(token, reservationId, request)
    /**
     * Unlike the other reservation actions, cancellation calls api directly instead of going
     * through reservationRepository.
     */
    suspend fun sendReservationCancellation(token: String, zazitekId: String, reservationId: String): ReservationActionResponseDto = api.sendReservationCancellation(token, zazitekId, reservationId)
    suspend fun sendReservationEmail(token: String, zazitekId: String, reservationId: String, request: ManualMailSendRequest): ManualMailSendResponse = reservationRepository.sendEmail(token, zazitekId, reservationId, request)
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
    suspend fun pendingOfflineScans(): Int = offlineTicketRepository.pendingCount()
    suspend fun syncPending(): Int = offlineTicketRepository.syncPending()
    suspend fun readyRides(): List<RideEntity> = offlineTicketRepository.readyRides()
    suspend fun synchronizeRide(zazitekId: Long): RideEntity? = offlineTicketRepository.synchronizeRide(zazitekId)

    /**
     * Ensures the scan carries a device id: when the session has none, the device is registered
     * first, so the requireNotNull below fails only if registration returned without storing one
     * in the session.
     */
    suspend fun scanTicketProduct(token: String, code: String, mode: ScanMode): ScanOutcome {
        if (session.deviceId == null) {
            registerCurrentDevice()
        }
        // A fresh random requestId is made on every call, so two scans of the same code are two
        // distinct requests; a caller that retries must not expect them to be treated as one.
        val request = ScanRequest(
            requestId = UUID.randomUUID().toString(),
            deviceId = requireNotNull(session.deviceId),
            token = token,
            code = code.trim(),
            scannedAtUtc = Instant.now().toString(),
            allowInactiveRide = false,
        )
        // Only CONSUME sends a consuming request; every other ScanMode falls through to inspect,
        // so a newly added mode is treated as inspection unless it is listed here.
        val result = when (mode) {
            ScanMode.CONSUME -> api.consume(request)
            else -> api.inspect(request)
        }
        // The last flag records whether the scan was a consumption, so the outcome can tell a used
        // ticket from a checked one; the false before it is passed on every online scan.
        return serverScanOutcome(result, request.code, false, mode == ScanMode.CONSUME)
    }

    /**
     * Builds a SERVER_UNAVAILABLE outcome without any network call, with its last flag false, for
     * callers that cannot reach the server.
     */
    fun systemSettingsUnavailableOutcome(message: String): ScanOutcome =
        ScanOutcome(ScanVerdict.SERVER_UNAVAILABLE, message, false)

    /**
     * Each call returns a new remote whose gateway forwards straight to api; nothing is cached
     * between calls.
     */
    fun segmentExchangeRemote(): SegmentExchangeRemote =
        SegmentExchangeRemote(object : SegmentExchangeGateway {
            override suspend fun context(segmentKey: String, token: String, spolekKey: String?, medziStanicNetRequest: Long?) =
                api.segmentExchangeContext(segmentKey, token, spolekKey, medziStanicNetRequest)

            override suspend fun command(segmentKey: String, operation: String, token: String, request: X4.i) =
                api.segmentExchangeCommand(segmentKey, operation, token, request)
        })

    /**
     * The anonymous flag is turned into the header value once, when the remote is built: "1" when
     * anonymous, null otherwise. Every gateway call on this remote reuses that value, so a
     * different mode needs a new remote.
     */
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

            // Quote, hold, action and context each pass a caller-supplied idempotencyKey through
            // unchanged; choosing and reusing keys across retries is left to the caller.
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

    /**
     * Management calls carry no anonymous header, unlike the booking and allocation remotes.
     */
    fun segmentManagementRemote(): SegmentManagementRemote =
        SegmentManagementRemote(object : SegmentManagementGateway {
            override suspend fun context(token: String?, spolekKey: String?, segmentNetworkId: Long) =
                api.segmentManagementContext(token, spolekKey, segmentNetworkId)

            // Unlike context and report, command requires a non-null spolekKey.
            override suspend fun command(token: String?, spolekKey: String, segmentNetworkId: Long, payload: X4.i) =
                api.segmentManagementCommand(token, spolekKey, segmentNetworkId, payload)

            override suspend fun report(
                token: String?,
                spolekKey: String?,
                segmentNetworkId: Long,
                query: Map<String, String?>,
            ) = api.segmentManagementReport(token, spolekKey, segmentNetworkId, query)

            override suspend fun eventReport(token: String?, spolekKey: String?, query: Map<String, String?>) =
                api.segmentManagementEventReport(token, spolekKey, query)
        })

    fun segmentTerminalResolutionRemote(): SegmentTerminalResolutionRemote =
        SegmentTerminalResolutionRemote(object : SegmentTerminalResolutionGateway {
            override suspend fun context(token: String, segmentKey: String) =
                api.segmentTerminalResolutionContext(token, segmentKey)

            override suspend fun command(token: String, segmentKey: String, payload: X4.i) =
                api.segmentTerminalResolutionCommand(token, segmentKey, payload)
        })

    /**
     * The identitySessionKey passed here is stored in the returned remote, while joinContext takes
     * its own identitySessionKey argument, so the caller decides which key goes into each join
     * context request.
     */
    fun segmentAllocationRemote(
        identitySessionKey: String,
        anonymousRequest: Boolean = false,
    ): SegmentAllocationRemote {
        // Same rule as the booking remote: "1" when anonymous, otherwise null, fixed for the life
        // of the returned remote. Management and managementCommand send no such header; only the
        // queue join, offer and accept calls do.
        val anonymousHeader = if (anonymousRequest) "1" else null
        val remote = object : SegmentAllocationGateway {
            override suspend fun management(token: String, spolekKey: String?, segmentNetworkId: Long, query: Map<String, String?>) =
                api.segmentAllocations(token, spolekKey, segmentNetworkId, query)

            override suspend fun managementCommand(
                token: String,
                spolekKey: String,
                segmentNetworkId: Long,
                payload: X4.i,
            ) = api.segmentAllocationCommand(token, spolekKey, segmentNetworkId, payload)

            override suspend fun joinContext(
                segmentNetworkId: Long,
                identitySessionKey: String,
                token: String?,
            ) = api.segmentQueueJoinContext(segmentNetworkId, identitySessionKey, token, anonymousHeader)

            override suspend fun join(
                segmentNetworkId: Long,
                idempotencyKey: String,
                payload: X4.i,
            ) = api.segmentQueueJoin(segmentNetworkId, idempotencyKey, payload, anonymousHeader)

            override suspend fun offer(token: String, idempotencyKey: String, action: String) =
                api.segmentQueueOffer(token, idempotencyKey, action, anonymousHeader)

            override suspend fun accept(token: String, idempotencyKey: String, payload: X4.i) =
                api.segmentQueueAccept(token, idempotencyKey, payload, anonymousHeader)
        }
        return SegmentAllocationRemote(remote, identitySessionKey)
    }

    /**
     * Money authorization is keyed by networkKey, a String, rather than the numeric
     * segmentNetworkId used by the other segment remotes.
     */
    fun segmentMoneyRemote(): SegmentMoneyRemote =
        SegmentMoneyRemote(object : SegmentMoneyGateway {
            override suspend fun authorize(networkKey: String, request: SegmentMoneyAuthorizationRequest) =
                api.segmentMoneyAuthorize(networkKey, request)
        })
}
