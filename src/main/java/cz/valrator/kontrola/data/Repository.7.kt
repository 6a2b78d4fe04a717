/*
 * Gathers many features behind one facade: each suspend method passes its arguments, in the same
 * order, to a feature repository and returns that call's result, so this class transforms nothing
 * itself. Data moves from the caller through the matching repository field and straight back, and
 * apart from those repository references no state is shared between methods. Two members differ
 * from that pattern: reviseText builds a WriterService around api on every call, and
 * systemSettingsUnavailableOutcome builds a ScanOutcome locally without suspending.
 */
package cz.valrator.kontrola.data

// The members of the Repository pieces that nothing calls and whose types or feature-repository
// methods exist nowhere; the piece stays out of the build (README). The built Repository is Repository.kt.
class Repository {
    /**
     * When sharedSessionKey is omitted, null is forwarded as it is, and this method adds no
     * defaulting of its own.
     */
    suspend fun trainLocationState(sharedSessionKey: String? = null): TrainLocationSharingStateDto = trainLocationRepository.state(sharedSessionKey)

    /**
     * pageSlug and rideId default to null, so a caller may pass only locale, osoba and faktura;
     * all five values reach zakaznikInfo in the declared order.
     */
    suspend fun zakaznikInfo(
        locale: String?,
        osoba: String?,
        faktura: String?,
        pageSlug: String? = null,
        rideId: Long? = null,
    ): PublicZakaznikinfoDto = publicContentRepository.zakaznikInfo(locale, osoba, faktura, pageSlug, rideId)
    suspend fun updateZakaznikinfoPlatba(hash: String, released: Boolean): PublicZakaznikinfoDto = publicContentRepository.updateZakaznikinfoPlatba(hash, released)
    /**
     * The File is handed over as it is, together with the androidCameraPortrait flag that
     * accompanies the photo.
     */
    suspend fun updateZakaznikinfoFotka(hash: String, androidCameraPortrait: Boolean, photo: File): PublicZakaznikinfoDto = publicContentRepository.updateZakaznikinfoFotka(hash, androidCameraPortrait, photo)
    /**
     * Unlike updateZakaznikinfoFotka, both photo and androidCameraPortrait are nullable here, so
     * an action string can be sent for a rideId with no image attached.
     */
    suspend fun updateZakaznikinfoCover(
        hash: String,
        rideId: Long,
        action: String,
        photo: File?,
        androidCameraPortrait: Boolean?,
    ): PublicZakaznikinfoDto = publicContentRepository.updateZakaznikinfoCover(hash, rideId, action, photo, androidCameraPortrait)
    /**
     * The updates list is forwarded unchanged, so an empty list reaches updateSpolekInfoMajitel as
     * well.
     */
    suspend fun updateSpolekInfoMajitel(spolek: String, updates: List<String>): PublicSpolekInfoDto = publicContentRepository.updateSpolekInfoMajitel(spolek, updates)
    suspend fun updateSpolekInfoFotka(spolek: String, androidCameraPortrait: Boolean, photo: File): PublicSpolekInfoDto = publicContentRepository.updateSpolekInfoFotka(spolek, androidCameraPortrait, photo)
    suspend fun publicGallery(): GalleryResponseDto = galleryRepository.publicGallery()
    /**
     * The years filter goes through as given, and an empty list is not replaced with a default.
     */
    suspend fun publicGalleryItems(years: List<Int>): GalleryResponseDto = galleryRepository.publicGalleryItems(years)
    suspend fun galleryAdminState(): GalleryAdminStateDto = galleryRepository.adminState()
    suspend fun galleryAdminItems(status: String, years: List<Int>): GalleryResponseDto = galleryRepository.adminItems(status, years)
    /**
     * Both true and false for approved go through this same call; the token travels with every
     * moderation request.
     */
    suspend fun approveGalleryPhoto(token: String, itemId: Long, approved: Boolean): GalleryAdminItemDto = galleryRepository.approvePhoto(token, itemId, approved)
    suspend fun deleteGalleryPhoto(token: String, itemId: Long): GalleryAdminItemDto = galleryRepository.deletePhoto(token, itemId)
    suspend fun volunteerSnapshot(zazitekId: Long): VolunteerSnapshotDto = volunteerRepository.snapshot(zazitekId)
    suspend fun volunteerMailContext(handle: String): VolunteerContextDto = volunteerRepository.mailContext(handle)
    suspend fun volunteerSubscribe(email: String, handle: String?): VolunteerRequestResponseDto = volunteerRepository.subscribe(email, handle)
    suspend fun eventCollaborationContext(zazitekId: Long): EventCollaborationContextDto = eventManagementRepository.eventCollaborationContext(zazitekId)
    /**
     * A new WriterService is constructed around api on each call, so a revision keeps no writer
     * state for the next one.
     */
    suspend fun reviseText(input: WriterTextInput): WriterTextOutput = WriterService(api).revise(input)
    suspend fun outboxOverview(): OutboxOverviewDto = operationsRepository.outboxOverview()
    /**
     * The return type is whatever deleteOutboxEmail returns, because it is inferred from the
     * expression body.
     */
    suspend fun deleteOutboxEmail(id: Long) = operationsRepository.deleteOutboxEmail(id)
    suspend fun blocklistOutboxEmail(id: Long, removeSubscriptions: Boolean, blockUser: Boolean): OutboxBlocklistResultDto = operationsRepository.blocklistOutboxEmail(id, removeSubscriptions, blockUser)
    suspend fun manualMailboxSnapshot(query: String, filter: String, folderPath: String?): ManualMailboxSnapshotDto = operationsRepository.manualMailboxSnapshot(query, filter, folderPath)
    /**
     * The page number is forwarded without a bounds check, and a null filter or query is passed
     * through as null.
     */
    suspend fun systemMailboxConversations(filter: String?, query: String?, page: Int): SystemMailboxConversationListDto = platformRepository.mailboxConversations(filter, query, page)
    suspend fun checkSystemAI(models: Boolean): AIAdministrationDto = platformRepository.checkAI(models)
    /**
     * The route methods map facade names to shorter repository names, for example
     * updateManagedRoute calls updateRoute and publishManagedRoute calls publishRoute.
     */
    suspend fun managedRoutes(): List<ManagedRouteDetailDto> = railRepository.managedRoutes()
    suspend fun updateManagedRoute(slug: String, request: ManagedRouteSaveRequest): ManagedRouteDetailDto = railRepository.updateRoute(slug, request)
    suspend fun publishManagedRoute(slug: String): ManagedRouteDetailDto = railRepository.publishRoute(slug)
    suspend fun deleteManagedRoute(slug: String): ManagedRouteDetailDto = railRepository.deleteRoute(slug)
    suspend fun sharedRoute(token: String, eventSlug: String?): ManagedRouteDetailDto = railRepository.sharedRoute(token, eventSlug)
    suspend fun setRouteSharing(token: String, eventSlug: String?, request: ManagedRouteSharingRequest): ManagedRouteDetailDto = railRepository.setRouteSharing(token, eventSlug, request)
    suspend fun routeAdministrationContext(token: String): RouteAdministrationContextDto = railRepository.routeAdministrationContext(token)
    suspend fun removeManagedRecurringService(token: String, slug: String, secret: String): ManagedRecurringServiceRemoveResponseDto = eventManagementRepository.removeManagedRecurringService(token, slug, secret)
    suspend fun sendInterestEmail(token: String, zazitekId: String, note: String?): InterestEmailResponse = operationsRepository.sendInterestEmail(token, zazitekId, note)
    /**
     * Both token and status may be null, and they are forwarded as null rather than replaced with
     * defaults.
     */
    suspend fun fundraisingCampaigns(token: String?, status: String?): List<FundraisingCampaignDto> = fundraisingRepository.campaigns(token, status)
    suspend fun fundraisingCampaign(token: String?, campaignId: Long): FundraisingCampaignDto = fundraisingRepository.campaign(token, campaignId)
    /**
     * Each optional image travels with its own name. The four values are passed positionally as
     * image, imageName, secondImage, secondImageName, so reordering them would pair a name with
     * the wrong bytes.
     */
    suspend fun saveFundraisingCampaign(
        token: String,
        campaignId: String?,
        request: FundraisingCampaignSaveRequest,
        image: ByteArray?,
        imageName: String?,
        secondImage: ByteArray?,
        secondImageName: String?,
    ): FundraisingCampaignDto = fundraisingRepository.saveCampaign(token, campaignId, request, image, imageName, secondImage, secondImageName)
    /**
     * campaignId is a Long while rewardId is a String; both are passed to deleteReward
     * unconverted.
     */
    suspend fun deleteFundraisingReward(token: String, campaignId: Long, rewardId: String) = fundraisingRepository.deleteReward(token, campaignId, rewardId)
    suspend fun deleteFundraisingReport(token: String, campaignId: Long, reportId: String) = fundraisingRepository.deleteReport(token, campaignId, reportId)
    suspend fun deleteFundraisingCampaign(token: String, campaignId: Long) = fundraisingRepository.deleteCampaign(token, campaignId)
    suspend fun replyReservationEmail(token: String, zazitekId: Long, mailId: String, bodyText: String): ReservationEmailActionResponse = reservationRepository.replyEmail(token, zazitekId, mailId, bodyText)
    suspend fun forwardReservationEmail(token: String, zazitekId: Long, mailId: String, recipientEmail: String): ReservationEmailActionResponse = reservationRepository.forwardEmail(token, zazitekId, mailId, recipientEmail)
    /**
     * Returns the Int count from pendingCount without adjusting it.
     */
    suspend fun pendingOfflineScans(): Int = offlineTicketRepository.pendingCount()
    suspend fun readyRides(): List<RideEntity> = offlineTicketRepository.readyRides()
    /**
     * This is the only member that does not suspend: it returns a ScanOutcome with verdict
     * SERVER_UNAVAILABLE, the caller's message and false, built directly here without any
     * repository call.
     */
    fun systemSettingsUnavailableOutcome(message: String): ScanOutcome =
        ScanOutcome(ScanVerdict.SERVER_UNAVAILABLE, message, false)
}
