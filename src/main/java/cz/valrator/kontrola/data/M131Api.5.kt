package cz.valrator.kontrola.data

import json.JsonObject
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

// Excerpt of the M131Api interface. This part declares the suspend HTTP methods
// for segment queue and terminal calls, event and reservation messaging, system
// administration, studio and ticket workshop endpoints.
interface M131Api {
    /**
     * Every map entry is sent as a query parameter and Retrofit URL-encodes both keys and values.
     * Entries are added in the map's iteration order.
     */
    @GET("organizations/{org}/reservation-events/{event}/rides/{ride}/segment-report/")
    suspend fun segmentManagementReport(
        @Path("org") organization: String, @Path("event") event: String, @Path("ride") ride: Long,
        @QueryMap query: Map<String, String>
    ): SegmentRideReportDto

    @POST("organizations/{org}/segment-terminal-bookings/{booking}/resolution/")
    suspend fun segmentTerminalResolutionCommand(
        @Path("org") organization: String, @Path("booking") booking: String,
        @Body body: JsonObject
    ): SegmentTerminalResolutionResult

    /**
     * The typed request body is serialized by the configured converter. A non-2xx reply throws
     * HttpException from this suspend call, because the return type is not wrapped in Response.
     */
    @POST("organizations/{org}/segment-money-authorize/")
    suspend fun segmentMoneyAuthorize(
        @Path("org") organization: String,
        @Body request: SegmentMoneyAuthorizationRequest
    ): SegmentMoneyAuthorizationResponse

    /**
     * When anonymousTokenHeader is null, Retrofit leaves the X-M131-Anonymous header off the
     * request entirely. Sending an empty value instead would still add the header. The same
     * applies to the other queue calls below.
     */
    @GET("public/rides/{ride}/segment-waitlist/")
    suspend fun segmentQueueJoinContext(
        @Path("ride") ride: Long,
        @Header("X-Segment-Owner") owner: String,
        @Query("capabilities") capabilities: String,
        @Header("X-M131-Anonymous") anonymousTokenHeader: String? = null
    ): SegmentQueueJoinContextDto

    @POST("public/rides/{ride}/segment-waitlist/")
    suspend fun segmentQueueJoin(
        @Path("ride") ride: Long,
        @Header("X-Segment-Owner") owner: String,
        @Body body: JsonObject,
        @Header("X-M131-Anonymous") anonymousTokenHeader: String? = null
    ): JsonObject

    /**
     * The token becomes one path segment and is percent-encoded. A token containing a slash
     * therefore cannot change which endpoint is hit.
     */
    @GET("public/segment-waitlist-offers/{token}/")
    suspend fun segmentQueueOffer(
        @Path("token") token: String,
        @Header("X-Segment-Owner") owner: String,
        @Query("capabilities") capabilities: String,
        @Header("X-M131-Anonymous") anonymousTokenHeader: String? = null
    ): SegmentQueueOfferDto

    @POST("public/segment-waitlist-offers/{token}/")
    suspend fun segmentQueueAccept(
        @Path("token") token: String,
        @Header("X-Segment-Owner") owner: String,
        @Body body: JsonObject,
        @Header("X-M131-Anonymous") anonymousTokenHeader: String? = null
    ): SegmentBookingStatusDto

    @POST("rides/{id}/location-sharing/")
    suspend fun startTrainLocationSharing(
        @Path("id") rideId: Long,
        @Body request: TrainLocationSessionStartRequest
    ): TrainLocationSessionDto

    @POST("rides/{rideId}/location-sharing/{sessionId}/stop/")
    suspend fun stopTrainLocationSharing(
        @Path("rideId") rideId: Long,
        @Path("sessionId") sessionId: String,
        @Body request: TrainLocationSessionStopRequest
    ): TrainLocationSessionDto

    @GET("organizations/{org}/segment-terminal-bookings/{booking}/resolution/")
    suspend fun segmentTerminalResolutionContext(
        @Path("org") organization: String, @Path("booking") booking: String
    ): SegmentTerminalResolutionContext

    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/payment/")
    suspend fun setReservationPayment(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Body request: ReservationPaymentRequest
    ): ReservationActionResponseDto

    @POST("organizations/{organizationId}/reservation-events/{eventId}/paid-messages/")
    suspend fun sendPaidMessage(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: PaidMessageRequest
    ): PaidMessageResponseDto

    @POST("organizations/{organizationId}/fundraising/campaigns/{campaignId}/submit/")
    suspend fun submitFundraisingCampaign(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
        @Body request: FundraisingSubmitRequest
    ): FundraisingCampaignDto

    @POST("organizations/{organizationId}/contacts/sms/")
    suspend fun sendOrganizationMemberSms(
        @Path("organizationId") organizationId: String,
        @Body request: MemberSmsRequest
    ): MemberSmsResponseDto

    @GET("organizations/{organizationId}/ticket-products/")
    suspend fun ticketProducts(
        @Path("organizationId") organizationId: String
    ): TicketProductCatalogDto

    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun studioProjects(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): StudioProjectListDto

    @GET
    @Headers("X-M131-Anonymous: 1")
    @Streaming
    suspend fun studioProjectBundle(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): Response<ResponseBody>

    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/send-welcome/")
    suspend fun sendReservationWelcome(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String
    ): ReservationActionResponseDto

    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/send-tickets/")
    suspend fun sendReservationTickets(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String
    ): ReservationActionResponseDto

    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/send-cancellation/")
    suspend fun sendReservationCancellation(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String
    ): ReservationActionResponseDto

    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/emails/send/")
    suspend fun sendReservationEmail(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Body request: ManualMailSendRequest
    ): ManualMailSendResponse

    @POST("organizations/{organizationId}/reservation-events/{eventId}/reminders/")
    suspend fun sendReservationReminder(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: ReservationReminderRequest
    ): ReservationReminderResponseDto

    @POST("events/{eventId}/collaboration/messages/")
    suspend fun sendEventCollaborationMessage(
        @Path("eventId") eventId: String,
        @Body request: EventCollaborationMessageCreateRequest
    ): EventCollaborationMessageDto

    @GET("organizations/{organizationId}/shared-routes/{routeId}/")
    suspend fun sharedRoute(
        @Path("organizationId") organizationId: String,
        @Path("routeId") routeId: String
    ): ManagedRouteDetailDto

    @POST("organizations/{organizationId}/routes/{routeId}/sharing/")
    suspend fun setRouteSharing(
        @Path("organizationId") organizationId: String,
        @Path("routeId") routeId: String,
        @Body request: ManagedRouteSharingRequest
    ): ManagedRouteDetailDto

    @POST("gallery/moderators/")
    suspend fun setGalleryModerator(
        @Body request: GalleryModeratorPermissionRequest
    ): GalleryModeratorPermissionResponseDto

    @POST("interests/{id}/email/")
    suspend fun sendInterestEmail(
        @Path("id") id: String,
        @Body request: InterestEmailRequest
    ): InterestEmailResponse

    @GET("organizations/{organizationId}/regular-lines/")
    suspend fun standaloneRegularLines(
        @Path("organizationId") organizationId: String
    ): RegularLineListDto

    @GET("organizations/{organizationId}/regular-lines/{lineId}/")
    suspend fun standaloneRegularLine(
        @Path("organizationId") organizationId: String,
        @Path("lineId") lineId: String
    ): RegularLineDetailDto

    /**
     * This takes a caller-supplied URL without the static anonymous header, so the client's normal
     * headers apply. The streamed body must be closed by the caller. A non-2xx status throws.
     */
    @GET
    @Streaming
    suspend fun standaloneRegularLineTimetablePdf(
        @Url url: String
    ): ResponseBody

    @POST("organizations/{organizationId}/invitations/{invitationId}/send/")
    suspend fun sendOrganizationInvitation(
        @Path("organizationId") organizationId: String,
        @Path("invitationId") invitationId: String,
        @Body request: OrganizationInvitationSendRequest
    ): GovernanceInvitationDto

    @POST("system/fundraising/campaigns/{campaignId}/visibility/")
    suspend fun setFundraisingVisibility(
        @Path("campaignId") campaignId: String,
        @Body request: FundraisingVisibilityRequest
    ): FundraisingCampaignDto

    @POST("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/attachments/{attachmentId}/visibility/")
    suspend fun setManagedVolunteerAttachmentVisibility(
        @Path("organizationId") organizationId: String,
        @Path("opportunityId") opportunityId: String,
        @Path("attachmentId") attachmentId: Long,
        @Body request: VolunteerVisibilityRequest
    ): VolunteerVisibilityResponseDto

    @POST("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/messages/{messageId}/visibility/")
    suspend fun setManagedVolunteerMessageVisibility(
        @Path("organizationId") organizationId: String,
        @Path("opportunityId") opportunityId: String,
        @Path("messageId") messageId: String,
        @Body request: VolunteerVisibilityRequest
    ): VolunteerVisibilityResponseDto

    @POST("organizations/{organizationId}/sites/{siteId}/active/")
    suspend fun setOrganizationSiteActive(
        @Path("organizationId") organizationId: String,
        @Path("siteId") siteId: String,
        @Body request: OrganizationSiteActiveRequest
    ): OrganizationSiteDto

    @POST("system/mail/conversations/{conversationId}/state/")
    suspend fun setSystemMailboxConversationState(
        @Path("conversationId") conversationId: String,
        @Body request: SystemMailboxStateRequest
    ): SystemMailboxStateDto

    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun studioAIProposal(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): StudioAIProposalResponseDto

    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun studioAIProposals(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): StudioAIProposalListDto

    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun studioAsset(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): StudioAssetResponseDto

    /**
     * The asset bytes are streamed rather than buffered. The ResponseBody must be closed after
     * reading, or the connection is not released.
     */
    @GET
    @Headers("X-M131-Anonymous: 1")
    @Streaming
    suspend fun studioAssetContent(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): ResponseBody

    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun studioDocxExportPlan(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): StudioDocxExportPlanDto

    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun studioDocxImport(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): StudioDocxImportResponseDto

    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun studioDocxOriginalPreview(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): ResponseBody

    /**
     * This is returned as Response so the caller can read response headers, such as a session
     * cookie, as well as the body. A non-2xx status does not throw here.
     */
    @Headers("X-M131-Anonymous: 1")
    @POST
    suspend fun studioExchangeLaunch(
        @Url url: String,
        @Body request: StudioLaunchExchangeRequest
    ): Response<StudioSessionDto>

    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun studioPrintDocument(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): StudioPrintDocumentResponseDto

    /**
     * Same contract as studioProjectBundle: the body is streamed, an error status is returned
     * rather than thrown, and the body must be closed.
     */
    @GET
    @Headers("X-M131-Anonymous: 1")
    @Streaming
    suspend fun studioPrintDocumentPreview(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): Response<ResponseBody>

    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun studioPrintDocuments(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): StudioPrintDocumentListDto

    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun studioProject(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): StudioProjectResponseDto

    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun studioProjectAssets(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): StudioAssetListDto

    /**
     * The result is returned as a raw JsonObject rather than a DTO, so no field shape is enforced
     * by the converter.
     */
    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun studioPublishedData(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): JsonObject

    /**
     * This uses a relative path together with the static anonymous header, so it can go out
     * without a signed-in session.
     */
    @Headers("X-M131-Anonymous: 1")
    @POST("public/newsletter/")
    suspend fun subscribePublicNewsletter(
        @Body request: PublicNewsletterSignupRequest
    ): PublicNewsletterActionDto

    @POST("scans/sync/")
    suspend fun sync(
        @Body request: SyncRequest
    ): SyncResponse

    /**
     * The leading slash resolves against the host root and drops any path in the base URL. Expect
     * "/api/v1/checkins/sync/" on the same host, not under the base path that "scans/sync/" uses.
     */
    @POST("/api/v1/checkins/sync/")
    suspend fun syncLegacy(
        @Body request: LegacySyncRequest
    ): LegacySyncResponse

    @POST("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/sync/")
    suspend fun syncManagedRecurringService(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("serviceId") serviceId: String,
        @Body request: ManagedRecurringSyncRequest
    ): ManagedRecurringServiceDto

    @GET("system/ai/")
    suspend fun systemAI(): AIAdministrationDto

    @POST("system/ai/actions/")
    suspend fun systemAIAction(
        @Body request: Map<String, @JvmSuppressWildcards Any>
    ): AIAdministrationDto

    @GET("system/errors/{id}/")
    suspend fun systemError(
        @Path("id") id: String
    ): SystemErrorDetailResponseDto

    /**
     * Every nullable query parameter set to null is omitted from the URL rather than sent empty.
     * Only page is always present.
     */
    @GET("system/errors/")
    suspend fun systemErrors(
        @Query("state") state: String?,
        @Query("source") source: String?,
        @Query("status") status: Int?,
        @Query("q") query: String?,
        @Query("page") page: Int
    ): SystemErrorListDto

    @GET("system/rail/grapp/")
    suspend fun systemGrapp(): GrappSettingsDto

    @POST("system/rail/grapp/actions/")
    suspend fun systemGrappAction(
        @Body request: PlatformActionRequest
    ): JsonObject

    @GET("system/integrations/{clientId}/")
    suspend fun systemIntegrationClient(
        @Path("clientId") clientId: String
    ): SystemIntegrationClientDto

    @GET("system/integrations/")
    suspend fun systemIntegrations(): SystemIntegrationListDto

    @POST("system/settings/mail/{brand}/actions/")
    suspend fun systemMailProfileAction(
        @Path("brand") brand: String,
        @Body request: PlatformActionRequest
    ): JsonObject

    @GET("system/settings/mail/")
    suspend fun systemMailSettings(): SystemMailSettingsDto

    @GET("system/mail/conversations/{conversationId}/")
    suspend fun systemMailboxConversation(
        @Path("conversationId") conversationId: String
    ): SystemMailboxConversationDetailDto

    /**
     * Null brand or state drops that filter from the query string.
     */
    @GET("system/mail/conversations/")
    suspend fun systemMailboxConversations(
        @Query("brand") brand: String?,
        @Query("state") state: String?,
        @Query("page") page: Int
    ): SystemMailboxConversationListDto

    /**
     * When query is null the q parameter is omitted.
     */
    @GET("system/mail/unmatched/{messageId}/")
    suspend fun systemMailboxUnmatchedMessage(
        @Path("messageId") messageId: String,
        @Query("q") query: String?
    ): SystemMailboxUnmatchedDetailDto

    @GET("system/mail/unmatched/")
    suspend fun systemMailboxUnmatchedMessages(
        @Query("brand") brand: String?,
        @Query("page") page: Int
    ): SystemMailboxUnmatchedListDto

    @GET("system/marketing/campaigns/")
    suspend fun systemMarketingCampaigns(): SystemMarketingCampaignListDto

    @GET("system/organizations/{organizationId}/")
    suspend fun systemOrganization(
        @Path("organizationId") organizationId: String
    ): JsonObject

    @GET("system/organizations/")
    suspend fun systemOrganizations(): SystemOrganizationListDto

    @POST("system/accounts/{accountId}/actions/")
    suspend fun systemPublicAccountAction(
        @Path("accountId") accountId: String,
        @Body request: PlatformActionRequest
    ): SystemPublicAccountDto

    /**
     * Both filters are optional and omitted when null, so a call with two nulls lists accounts
     * unfiltered.
     */
    @GET("system/accounts/")
    suspend fun systemPublicAccounts(
        @Query("state") state: String?,
        @Query("q") query: String?
    ): SystemPublicAccountListDto

    @GET("system/rail/atlas/")
    suspend fun systemRailAtlas(): RailAtlasDto

    @POST("system/rail/networks/")
    suspend fun systemRailNetworkAction(
        @Body request: OsmNetworkAdministrationRequest
    ): OsmNetworkAdministrationResponse

    /**
     * This shares its path with systemRailNetworks and systemRailNetworkAction. They differ only
     * by HTTP method and query parameters, so the server tells them apart by which parameters are
     * present. A null beforeId is omitted.
     */
    @GET("system/rail/networks/")
    suspend fun systemRailNetworkHistory(
        @Query("network_id") networkId: String,
        @Query("history") history: Int,
        @Query("before_id") beforeId: String?
    ): OsmNetworkHistoryResponse

    /**
     * Both ids are optional. Null values are left out of the query string.
     */
    @GET("system/rail/networks/")
    suspend fun systemRailNetworks(
        @Query("network_id") networkId: String?,
        @Query("dataset_id") datasetId: String?
    ): OsmNetworkAdministrationResponse

    @GET("system/seo/")
    suspend fun systemSeo(): SeoOverviewDto

    @GET("system/seo/targets/{targetId}/")
    suspend fun systemSeoTarget(
        @Path("targetId") targetId: String
    ): SeoTargetDto

    @POST("system/seo/targets/{targetId}/actions/")
    suspend fun systemSeoTargetAction(
        @Path("targetId") targetId: String,
        @Body request: SeoTargetActionRequest
    ): SeoTargetActionResponse

    @GET("system/settings/site/")
    suspend fun systemSiteSettings(): JsonObject

    @POST("system/settings/sms/actions/")
    suspend fun systemSmsAction(
        @Body request: PlatformActionRequest
    ): JsonObject

    @GET("system/settings/sms/")
    suspend fun systemSmsSettings(): JsonObject

    @GET("system/superusers/")
    suspend fun systemSuperusers(): SystemSuperuserListDto

    /**
     * A null organization omits the filter.
     */
    @GET("system/trash/")
    suspend fun systemTrash(
        @Query("organization") organization: String?
    ): SystemTrashListDto

    /**
     * Null status or query is omitted, while page is always sent.
     */
    @GET("organizations/{organizationId}/ticket-workshop/events/{eventId}/tickets/")
    suspend fun ticketInventory(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Query("status") status: String?,
        @Query("q") query: String?,
        @Query("page") page: Int
    ): TicketInventoryPageDto

    @GET("organizations/{organizationId}/ticket-workshop/templates/{templateId}/layout/")
    suspend fun ticketLayoutEditor(
        @Path("organizationId") organizationId: String,
        @Path("templateId") templateId: Long
    ): TicketLayoutEditorDto

    /**
     * This is streamed and must be closed by the caller. A non-2xx status throws because the
     * return type is not wrapped in Response.
     */
    @GET("organizations/{organizationId}/ticket-workshop/templates/{templateId}/layout/images/{imageId}/")
    @Streaming
    suspend fun ticketLayoutImage(
        @Path("organizationId") organizationId: String,
        @Path("templateId") templateId: Long,
        @Path("imageId") imageId: String
    ): ResponseBody

    /**
     * The packageId is substituted inside the last segment, ahead of the fixed ".zip" suffix.
     * Retrofit percent-encodes it, so a dot or slash in the id cannot change the extension.
     */
    @GET("organizations/{organizationId}/ticket-workshop/packages/{packageId}.zip")
    @Streaming
    suspend fun ticketPackageArchive(
        @Path("organizationId") organizationId: String,
        @Path("packageId") packageId: String
    ): ResponseBody

    /**
     * This works like ticketPackageArchive, but with a fixed ".pdf" suffix. The streamed body must
     * be closed.
     */
    @GET("organizations/{organizationId}/ticket-workshop/packages/{packageId}.pdf")
    @Streaming
    suspend fun ticketPackagePrintSheet(
        @Path("organizationId") organizationId: String,
        @Path("packageId") packageId: String
    ): ResponseBody

    /**
     * Each sheet option that is null is omitted, so the server applies its own default for it.
     */
    @GET("organizations/{organizationId}/ticket-workshop/templates/{templateId}/preview.pdf")
    @Streaming
    suspend fun ticketTemplatePreviewPdf(
        @Path("organizationId") organizationId: String,
        @Path("templateId") templateId: Long,
        @Query("sheet") sheet: String?,
        @Query("sheet_columns") sheetColumns: Int?,
        @Query("sheet_landscape") sheetLandscape: Int?
    ): ResponseBody
}
