package cz.valrator.kontrola.data

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit service for the backend; each suspend method throws on a non-2xx status unless it
 * returns Response<T>, which hands the status and error body back to the caller instead.
 */
interface M131Api {
    @HTTP(method = "DELETE", hasBody = true)
    @Headers("X-M131-Anonymous: 1")
    suspend fun releaseStudioProjectLock(
        @Url url: String,
        @Header("Cookie") cookie: String?,
        @Header("X-CSRFToken") csrfToken: String?,
        @Body request: StudioProjectLockRequest,
    ): StudioBasicStatusDto

    /**
     * DELETE with a body again: the expected version travels in the body, so the server can refuse
     * the removal when the event changed since it was read.
     */
    @HTTP(method = "DELETE", path = "events/{eventId}/collaboration/organizers/{organizerId}/", hasBody = true)
    suspend fun removeEventOrganizer(
        @Path("eventId") eventId: String,
        @Path("organizerId") organizerId: String,
        @Body request: EventExpectedVersionRequest,
    ): EventOrganizerMutationResponseDto

    @HTTP(method = "DELETE", path = "organizations/{organizationId}/regular-lines/{lineId}/fares/{fareId}/", hasBody = true)
    suspend fun removeRegularFare(
        @Path("organizationId") organizationId: String,
        @Path("lineId") lineId: String,
        @Path("fareId") fareId: String,
        @Body request: RegularFareRemoveRequest,
    ): RegularFareWrittenDto

    @DELETE("organizations/{organizationId}/ticket-workshop/templates/{templateId}/layout/images/{imageId}/")
    suspend fun removeTicketLayoutImage(
        @Path("organizationId") organizationId: String,
        @Path("templateId") templateId: Long,
        @Path("imageId") imageId: String,
    ): ResponseBody

    @Headers("X-M131-Anonymous: 1")
    @POST
    @Streaming
    suspend fun renderStudioRevision(
        @Url url: String,
        @Header("Cookie") cookie: String?,
        @Header("X-CSRFToken") csrfToken: String?,
        @Body request: StudioRenderRequest,
    ): ResponseBody

    @POST("organizations/{organizationId}/ticket-workshop/templates/{templateId}/layout/background/")
    suspend fun replaceTicketBackground(
        @Path("organizationId") organizationId: String,
        @Path("templateId") templateId: Long,
        @Body request: TicketBackgroundRequest,
    ): TicketLayoutEditorDto

    @POST("me/conversations/{conversationId}/")
    suspend fun replyInternalConversation(@Path("conversationId") conversationId: String, @Body request: InternalConversationReplyRequest): InternalMessageDto
    /**
     * Same path as replyInternalConversation, but as multipart so images can ride along; a null
     * body part is left out of the request by Retrofit.
     */
    @Multipart
    @POST("me/conversations/{conversationId}/")
    suspend fun replyInternalConversationWithImages(
        @Path("conversationId") conversationId: String,
        @Part("body") body: RequestBody?,
        @Part files: List<MultipartBody.Part>,
    ): InternalMessageDto
    @POST("system/mail/messages/{messageId}/reply/")
    suspend fun replyMailboxMessage(@Path("messageId") messageId: String, @Body request: ManualMailSendRequest): ManualMailSendResponse

    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/emails/{messageId}/reply/")
    suspend fun replyReservationEmail(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Path("messageId") messageId: String,
        @Body request: ManualMailSendRequest,
    ): ManualMailSendResponse

    @POST("system/mail/conversations/{conversationId}/reply/")
    suspend fun replySystemMailboxConversation(@Path("conversationId") conversationId: String, @Body request: SystemMailboxReplyRequest): SystemMailboxReplyResponseDto
    @POST("me/safety/reports/")
    suspend fun reportUserSafetyContent(@Body request: UserSafetyReportRequest): UserSafetyReportResponseDto
    @POST("public/me/volunteer-messages/{messageId}/report/")
    suspend fun reportVolunteerMessage(@Path("messageId") messageId: String, @Body request: VolunteerReasonRequest): VolunteerReportResponseDto

    @POST("public/me/deletion-request/")
    suspend fun requestPublicAccountDeletion(): PublicDeletionRequestDto
    /**
     * The fixed X-M131-Anonymous header marks this call as made without a signed-in user, since a
     * password reset is requested before login.
     */
    @Headers("X-M131-Anonymous: 1")
    @POST("public/auth/password-reset/")
    suspend fun requestPublicPasswordReset(@Body request: PublicPasswordResetRequest): PublicAuthActionResponse

    @GET("organizations/{organizationId}/reservation-events/{eventId}/rides/{rideId}/seat-plan/")
    suspend fun reservationBookingSeatPlan(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("rideId") rideId: Long,
    ): PublicRideSeatPlanAvailabilityDto

    @GET("organizations/{organizationId}/events/{eventId}/reservations/destination/")
    suspend fun reservationDestination(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): ReservationDestinationDto

    @GET("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/emails/{messageId}/")
    suspend fun reservationEmail(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Path("messageId") messageId: String,
    ): MailMessageDetailDto

    @GET("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/emails/requests/{requestKey}/")
    suspend fun reservationEmailRequest(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Path("requestKey") requestKey: String,
    ): ManualMailSendResponse

    @GET("organizations/{organizationId}/events/{eventId}/reservations/email-templates/")
    suspend fun reservationEmailTemplates(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): ReservationEmailTemplatesDto

    @GET("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/emails/")
    suspend fun reservationEmails(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Query("page") page: Int,
        @Query("folder") folder: String?,
    ): ReservationMailListDto

    @GET("organizations/{organizationId}/reservation-events/{eventId}/")
    suspend fun reservationEvent(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Query("period") period: String?,
        @Query("include_cancelled") includeCancelled: Int,
        @Query("q") query: String?,
    ): ReservationEventDetailDto

    @GET("organizations/{organizationId}/reservation-events/")
    suspend fun reservationEvents(
        @Path("organizationId") organizationId: String,
        @Query("period") period: String?,
        @Query("q") query: String?,
        @Query("include_cancelled") includeCancelled: Int?,
    ): ReservationEventListDto

    @POST("organizations/{organizationId}/reservation-events/{eventId}/rides/{rideId}/fare-preview/")
    suspend fun reservationFarePreview(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("rideId") rideId: Long,
        @Body request: FarePreviewRequest,
    ): FareQuoteDto

    @POST("public/events/{slug}/rides/{rideId}/station-pickups/{visitId}/")
    suspend fun reservePublicStationPickup(
        @Path("slug") slug: String,
        @Path("rideId") rideId: Long,
        @Path("visitId") visitId: String,
        @Body request: StationPickupReservationRequest,
        @Header("X-M131-Anonymous") anonymous: String?,
    ): StationServiceReservationDto

    @POST("public/events/{slug}/rides/{rideId}/station-services/{offerId}/")
    suspend fun reservePublicStationService(
        @Path("slug") slug: String,
        @Path("rideId") rideId: Long,
        @Path("offerId") offerId: String,
        @Body request: StationServiceReservationRequest,
        @Header("X-M131-Anonymous") anonymous: String?,
    ): StationServiceReservationDto

    @POST("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/reports/{reportId}/resolve/")
    suspend fun resolveManagedVolunteerReport(
        @Path("organizationId") organizationId: String,
        @Path("opportunityId") opportunityId: String,
        @Path("reportId") reportId: String,
        @Body request: VolunteerReportResolutionRequest,
    ): VolunteerReportResponseDto

    @POST("ride-notices/{id}/resolve/")
    suspend fun resolveRideNotice(@Path("id") noticeId: String): RideNoticeDto
    @POST("organizations/{organizationId}/ticket-checkins/{checkinId}/restore/")
    suspend fun restoreEntitlementConsumption(@Path("organizationId") organizationId: String, @Path("checkinId") checkinId: String, @Body request: EntitlementRestoreRequest): EntitlementRestoreResult

    @POST("organizations/{organizationId}/sites/{siteId}/revisions/{revisionId}/restore/")
    suspend fun restoreOrganizationSiteRevision(
        @Path("organizationId") organizationId: String,
        @Path("siteId") siteId: String,
        @Path("revisionId") revisionId: String,
        @Body request: OrganizationSiteVersionRequest,
    ): OrganizationSiteDto

    @POST("system/trash/{itemId}/restore/")
    suspend fun restoreSystemTrashItem(@Path("itemId") itemId: String): PlatformStatusDto

    @POST("trash/{itemId}/restore/")
    suspend fun restoreTrashItem(@Path("itemId") itemId: String, @Body request: ConfirmRequest): BasicActionDto

    @POST("gallery/moderation/videos/{id}/retry/")
    suspend fun retryGalleryVideo(@Path("id") videoId: String): GalleryModerationVideoDto

    @POST("public/gallery/videos/{videoId}/retry/")
    suspend fun retryPublicGalleryVideo(@Path("videoId") videoId: String): PublicGalleryVideoDto

    @POST("organizations/{organizationId}/invitations/{invitationId}/")
    suspend fun revealOrganizationInvitation(@Path("organizationId") organizationId: String, @Path("invitationId") invitationId: String): GovernanceInvitationDto

    @POST("organizations/{organizationId}/routes/{routeId}/reverse/")
    suspend fun reverseManagedRoute(
        @Path("organizationId") organizationId: String,
        @Path("routeId") routeId: String,
        @Body request: ManagedRouteReverseRequest,
    ): ManagedRouteReverseResponseDto

    @PATCH("events/{eventId}/collaboration/proposals/{proposalId}/")
    suspend fun reviewEventChangeProposal(
        @Path("eventId") eventId: String,
        @Path("proposalId") proposalId: String,
        @Body request: EventCollaborationStatusRequest,
    ): EventChangeProposalDto

    @POST("organizations/{organizationId}/fundraising/bank-movements/{movementId}/actions/")
    suspend fun reviewFundraisingBankMovement(
        @Path("organizationId") organizationId: String,
        @Path("movementId") movementId: String,
        @Body request: FundraisingBankMovementActionRequest,
    ): FundraisingBankMovementDto

    @POST("system/fundraising/bank-profiles/{profileId}/")
    suspend fun reviewFundraisingBankProfile(@Path("profileId") profileId: String, @Body request: FundraisingActionRequest): FundraisingBankProfileDto

    @POST("system/fundraising/reports/{reportId}/")
    suspend fun reviewFundraisingReport(@Path("reportId") reportId: String, @Body request: FundraisingActionRequest): FundraisingReportDto

    @POST("system/fundraising/reviews/{revisionId}/")
    suspend fun reviewFundraisingRevision(@Path("revisionId") revisionId: String, @Body request: FundraisingReviewRequest): FundraisingCampaignDto

    @POST("system/marketing/campaigns/{campaignId}/")
    suspend fun reviewSystemMarketingCampaign(@Path("campaignId") campaignId: String, @Body request: SystemMarketingCampaignActionRequest): SystemMarketingCampaignActionResponseDto

    @POST("organizations/{organizationId}/volunteer-applications/{applicationId}/review/")
    suspend fun reviewVolunteerApplication(
        @Path("organizationId") organizationId: String,
        @Path("applicationId") applicationId: String,
        @Body request: VolunteerReviewRequest,
    ): VolunteerApplicationDto

    @POST("organizations/{organizationId}/ticket-workshop/events/{eventId}/tickets/{ticketId}/revoke/")
    suspend fun revokeIndividualTicket(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("ticketId") ticketId: String,
        @Body request: TicketWorkshopConfirmRequest,
    ): TicketMutationResponseDto

    @POST("organizations/{organizationId}/integrations/{clientId}/keys/{keyId}/revoke/")
    suspend fun revokeOrganizationIntegrationKey(
        @Path("organizationId") organizationId: String,
        @Path("clientId") clientId: String,
        @Path("keyId") keyId: String,
        @Body request: IntegrationKeyRevokeRequest,
    ): IntegrationKeyRevokeResponseDto

    @POST("system/integrations/{clientId}/keys/{keyId}/revoke/")
    suspend fun revokeSystemIntegrationKey(@Path("clientId") clientId: String, @Path("keyId") keyId: String, @Body request: Map<String, @JvmSuppressWildcards Any>): SystemIntegrationKeyDto

    /**
     * includeResolved defaults to 0, so callers that leave it out get only unresolved notices; the
     * flag is sent as a number, not a boolean.
     */
    @GET("rides/{id}/notices/")
    suspend fun rideNotices(@Path("id") rideId: Long, @Query("include_resolved") includeResolved: Int = 0): List<RideNoticeDto>

    @GET("organizations/{organizationId}/rides/{rideId}/ticket-answers/")
    suspend fun rideTicketAnswers(
        @Path("organizationId") organizationId: String,
        @Path("rideId") rideId: Long,
    ): RideTicketAnswersDto

    /**
     * The ticket_scope query is fixed in the path, and Retrofit appends period after it; a null
     * period is dropped, leaving only the fixed query.
     */
    @GET("rides/?ticket_scope=entitlements")
    suspend fun rides(@Query("period") period: String?): List<RideDto>

    @POST("organizations/{organizationId}/integrations/{clientId}/keys/{keyId}/rotate/")
    suspend fun rotateOrganizationIntegrationKey(
        @Path("organizationId") organizationId: String,
        @Path("clientId") clientId: String,
        @Path("keyId") keyId: String,
        @Body request: IntegrationKeyRotateRequest,
    ): IntegrationKeyRevealDto

    /**
     * Same free-form map body as the revoke call, with wildcards suppressed for the same reason.
     */
    @POST("system/integrations/{clientId}/keys/{keyId}/rotate/")
    suspend fun rotateSystemIntegrationKey(@Path("clientId") clientId: String, @Path("keyId") keyId: String, @Body request: Map<String, @JvmSuppressWildcards Any>): IntegrationTokenResultDto

    @POST("system/seo/diagnostics/")
    suspend fun runSystemSeoDiagnostics(): SeoDiagnosticRunDto

    @POST("organizations/{organizationId}/reservation-events/{eventId}/capacity-policy/")
    suspend fun saveCapacityPolicy(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: CapacityPolicyWrite,
    ): CapacityPolicyDto

    /**
     * Returns Response so the caller can read the status and error body of a failed draft save
     * instead of catching an exception; null image parts are left out of the multipart request.
     */
    @Multipart
    @POST("organizations/{organizationId}/event-drafts/{draftId}/")
    suspend fun saveEventDraft(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part mainImage: MultipartBody.Part?,
        @Part secondaryImage: MultipartBody.Part?,
    ): Response<CreationEventFormDto>

    @Multipart
    @POST("organizations/{organizationId}/event-wizard/")
    suspend fun saveEventWizard(
        @Path("organizationId") organizationId: String,
        @Part image: MultipartBody.Part?,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part files: List<MultipartBody.Part>,
    ): EventWizardSaveResponseDto

    /**
     * Same multipart layout as saveEventWizard, sent to the draft path so an incomplete wizard can
     * be stored.
     */
    @Multipart
    @POST("organizations/{organizationId}/event-wizard/draft/")
    suspend fun saveEventWizardDraft(
        @Path("organizationId") organizationId: String,
        @Part image: MultipartBody.Part?,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part files: List<MultipartBody.Part>,
    ): EventWizardSaveResponseDto

    @PATCH("organizations/{organizationId}/sites/{siteId}/")
    suspend fun saveOrganizationSite(@Path("organizationId") organizationId: String, @Path("siteId") siteId: String, @Body request: OrganizationSiteSaveRequest): OrganizationSiteDto

    @PUT("organizations/{organizationId}/ticket-workshop/templates/{templateId}/layout/")
    suspend fun saveTicketLayout(
        @Path("organizationId") organizationId: String,
        @Path("templateId") templateId: Long,
        @Body request: TicketLayoutWriteRequest,
    ): TicketLayoutEditorDto

    @GET("organizations/{organizationId}/event-drafts/{draftId}/")
    suspend fun savedEventDraft(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
    ): CreationEventFormDto

    @GET("organizations/{organizationId}/event-drafts/{draftId}/images/{field}/")
    suspend fun savedEventDraftImage(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("field") field: String,
    ): ResponseBody

    @GET("organizations/{organizationId}/event-drafts/")
    suspend fun savedEventDrafts(
        @Path("organizationId") organizationId: String,
        @Query("page") page: Int,
    ): SavedEventDraftPageDto

    @POST("organizations/{org}/events/{event}/rides/{ride}/segment-allocations/")
    suspend fun segmentAllocationCommand(
        @Path("org") organizationId: String,
        @Path("event") eventId: String,
        @Path("ride") rideId: Long,
        @Body request: X4.i,
    ): X4.i

    /**
     * Every map entry becomes one query parameter; an empty map sends none.
     */
    @GET("organizations/{org}/events/{event}/rides/{ride}/segment-allocations/")
    suspend fun segmentAllocations(
        @Path("org") organizationId: String,
        @Path("event") eventId: String,
        @Path("ride") rideId: Long,
        @QueryMap query: Map<String, String>,
    ): SegmentAllocationContextDto

    /**
     * X-Segment-Owner identifies who holds the booking; a null owner omits the header.
     */
    @POST("public/segment-bookings/{bookingId}/")
    suspend fun segmentBookingAction(
        @Path("bookingId") bookingId: String,
        @Header("X-Segment-Owner") owner: String?,
        @Body request: SegmentMutationRequest,
        @Header("X-M131-Anonymous") anonymous: String?,
    ): SegmentBookingStatusDto

    /**
     * capabilities is optional; null leaves the query parameter out.
     */
    @GET("public/rides/{rideId}/segment-booking/")
    suspend fun segmentBookingContext(
        @Path("rideId") rideId: Long,
        @Header("X-Segment-Owner") owner: String?,
        @Query("capabilities") capabilities: String?,
        @Header("X-M131-Anonymous") anonymous: String?,
    ): SegmentContextDto

    /**
     * A hold reserves segments before purchase; owner and anonymous headers follow the same
     * null-omission rule as the other segment calls.
     */
    @POST("public/rides/{rideId}/segment-booking/holds/")
    suspend fun segmentBookingHold(
        @Path("rideId") rideId: Long,
        @Header("X-Segment-Owner") owner: String?,
        @Body request: SegmentMutationRequest,
        @Header("X-M131-Anonymous") anonymous: String?,
    ): SegmentBookingStatusDto

    @POST("public/rides/{rideId}/segment-booking/quote/")
    suspend fun segmentBookingQuote(
        @Path("rideId") rideId: Long,
        @Header("X-Segment-Owner") owner: String?,
        @Body request: SegmentQuoteRequest,
        @Header("X-M131-Anonymous") anonymous: String?,
    ): SegmentQuoteResponseDto

    @GET("public/segment-bookings/{bookingId}/")
    suspend fun segmentBookingStatus(
        @Path("bookingId") bookingId: String,
        @Header("X-Segment-Owner") owner: String?,
        @Query("capabilities") capabilities: String?,
        @Header("X-M131-Anonymous") anonymous: String?,
    ): SegmentBookingStatusDto

    /**
     * Command body and response share one type, passed through unchanged by Retrofit's converter.
     */
    @POST("organizations/{org}/reservation-events/{event}/segment-exchanges/{booking}/")
    suspend fun segmentExchangeCommand(
        @Path("org") organizationId: String,
        @Path("event") eventId: String,
        @Path("booking") bookingId: String,
        @Body request: X4.i,
    ): X4.i

    /**
     * targetRideId is optional; null drops target_ride_id from the query.
     */
    @GET("organizations/{org}/reservation-events/{event}/segment-exchanges/{booking}/")
    suspend fun segmentExchangeContext(
        @Path("org") organizationId: String,
        @Path("event") eventId: String,
        @Path("booking") bookingId: String,
        @Query("target_ride_id") targetRideId: Long?,
    ): SegmentExchangeContextDto

    @POST("organizations/{org}/reservation-events/{event}/rides/{ride}/segment-booking/")
    suspend fun segmentManagementCommand(
        @Path("org") organizationId: String,
        @Path("event") eventId: String,
        @Path("ride") rideId: Long,
        @Body request: X4.i,
    ): X4.i

    @GET("organizations/{org}/reservation-events/{event}/rides/{ride}/segment-booking/")
    suspend fun segmentManagementContext(
        @Path("org") organizationId: String,
        @Path("event") eventId: String,
        @Path("ride") rideId: Long,
    ): SegmentManagementContextDto

    /**
     * Report filters are passed as a query map, one parameter per entry.
     */
    @GET("organizations/{org}/reservation-events/{event}/segment-report/")
    suspend fun segmentManagementEventReport(
        @Path("org") organizationId: String,
        @Path("event") eventId: String,
        @QueryMap query: Map<String, String>,
    ): SegmentEventReportDto
}
