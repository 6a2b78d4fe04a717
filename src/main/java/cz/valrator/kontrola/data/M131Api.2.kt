package cz.valrator.kontrola.data

import json.JsonObject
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
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface M131Api {
    @DELETE
    @Headers("X-M131-Anonymous: 1")
    suspend fun deleteStudioProject(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
    ): JsonObject

    @POST
    @Headers("X-M131-Anonymous: 1")
    @Streaming
    suspend fun exportStudioPrintDocument(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Body request: StudioPrintExportRequest,
    ): Response<ResponseBody>

    /**
     * A multipart upload. The bundle part carries its own name and headers, while
     * font_license_confirmed is sent as a form part named by the annotation. Its RequestBody
     * content is passed exactly as the caller builds it.
     */
    @POST
    @Headers("X-M131-Anonymous: 1")
    @Multipart
    suspend fun importStudioProjectBundle(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Part bundle: MultipartBody.Part,
        @Part("font_license_confirmed") fontLicenseConfirmed: RequestBody,
    ): StudioProjectBundleImportDto

    @Headers("X-M131-Anonymous: 1")
    @PATCH
    suspend fun heartbeatStudioProjectLock(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Body request: StudioProjectLockRequest,
    ): StudioLockResponseDto

    @GET("ride-notices/")
    suspend fun rideNotices(): List<RideNoticeDto>

    @GET("ride-notices/archive/")
    suspend fun archivedRideNotices(): List<RideNoticeDto>

    @GET("gallery/photos/")
    suspend fun galleryPhotos(
        @Query("mine") mine: Int,
        @Query("organization") organization: String,
    ): List<GalleryPhotoDto>

    @GET("gallery/moderation/")
    suspend fun galleryModeration(
        @Query("status") status: String,
        @Query("kind") kind: String,
    ): GalleryModerationDto

    @GET("gallery/moderators/")
    suspend fun galleryModerators(
        @Query("q") q: String,
    ): GalleryModeratorListDto

    /**
     * Has no return type, so any response body is ignored. A failed status still throws.
     */
    @DELETE("public/gallery/photos/{photoId}/")
    suspend fun deletePublicGalleryPhoto(
        @Path("photoId") photoId: String,
    )

    @DELETE("public/gallery/videos/{videoId}/")
    suspend fun deletePublicGalleryVideo(
        @Path("videoId") videoId: String,
    )

    @Headers("X-M131-Anonymous: 1")
    @POST
    suspend fun handoffStudioTicketTemplate(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Body request: StudioTicketTemplateRequest,
    ): StudioTicketTemplateHandoffResponseDto

    @Headers("X-M131-Anonymous: 1")
    @POST
    suspend fun handoffStudioPoster(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Body request: StudioPosterHandoffRequest,
    ): JsonObject

    @POST
    @Headers("X-M131-Anonymous: 1")
    suspend fun importStudioPrintDocumentImage(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Body image: JsonObject,
    ): StudioPrintDocumentResponseDto

    @GET("organizations/{organizationId}/fleet/")
    suspend fun fleetOverview(@Path("organizationId") organizationId: String): FleetOverviewDto

    @GET("organizations/{organizationId}/fleet/vehicles/{vehicleId}/")
    suspend fun vehicleDetail(
        @Path("organizationId") organizationId: String,
        @Path("vehicleId") vehicleId: String,
    ): VehicleDetailDto

    @DELETE("organizations/{organizationId}/fleet/vehicles/{vehicleId}/seat-layouts/{layoutId}/")
    suspend fun deleteVehicleSeatLayout(
        @Path("organizationId") organizationId: String,
        @Path("vehicleId") vehicleId: String,
        @Path("layoutId") layoutId: String,
    ): SeatLayoutDeleteResponseDto
    @GET("organizations/{organizationId}/fare-workspace-defaults/")
    suspend fun fareWorkspaceDefaults(@Path("organizationId") organizationId: String): JsonObject
    @GET("organizations/{organizationId}/fare-workshop/")
    suspend fun fareWorkshop(@Path("organizationId") organizationId: String): FareWorkshopDto
    /**
     * When occurrenceId is null, Retrofit leaves occurrence_id out of the query rather than
     * sending an empty value.
     */
    @GET("organizations/{organizationId}/managed-events/{eventId}/fare-workspace/")
    suspend fun eventFareWorkspace(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Query("occurrence_id") occurrenceId: Long?,
    ): JsonObject
    @GET("organizations/{organizationId}/managed-events/{eventId}/fare-table/")
    suspend fun eventFareTable(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Query("occurrence_id") occurrenceId: Long?,
    ): JsonObject
    @GET("organizations/{organizationId}/managed-events/{eventId}/fare-draft/")
    suspend fun eventFareDraft(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): EventFareDraftDto
    @GET("organizations/{organizationId}/managed-events/{eventId}/promotion/")
    suspend fun eventPromotion(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): EventPromotionDto
    /**
     * Returns the raw image bytes unbuffered. The caller owns the ResponseBody and must close it
     * once done. A non-2xx status throws before any body is returned.
     */
    @GET("organizations/{organizationId}/managed-events/{eventId}/promotion/social.jpg")
    @Streaming
    suspend fun eventPromotionImage(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): ResponseBody
    @GET("organizations/{organizationId}/managed-events/{eventId}/promotion/qr.png")
    @Streaming
    suspend fun eventPromotionQr(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): ResponseBody
    @GET("organizations/{organizationId}/event-wizard/options/")
    suspend fun eventWizardOptions(@Path("organizationId") organizationId: String): EventWizardOptionsDto
    /**
     * The pricing body is sent exactly as the caller encodes it, with the media type that
     * RequestBody carries, and no converter is involved.
     */
    @POST("organizations/{organizationId}/event-wizard/pricing/")
    suspend fun eventWizardPricing(
        @Path("organizationId") organizationId: String,
        @Body pricing: RequestBody,
    ): JsonObject
    @POST("organizations/{organizationId}/event-wizard/text/")
    suspend fun eventWizardText(
        @Path("organizationId") organizationId: String,
        @Body request: EventWizardTextRequest,
    ): EventWizardTextDto
    /**
     * Fetches the result of the text request started by the POST above. It polls using the task_id
     * that the earlier call returned.
     */
    @GET("organizations/{organizationId}/event-wizard/text/")
    suspend fun eventWizardTextResult(
        @Path("organizationId") organizationId: String,
        @Query("task_id") taskId: String,
    ): EventWizardTextDto
    /**
     * Wrapped in Response, so error statuses come back as values instead of exceptions. The caller
     * has to read the code and errorBody itself.
     */
    @POST("organizations/{organizationId}/fleet/")
    suspend fun createVehicle(@Path("organizationId") organizationId: String, @Body body: RequestBody): Response<VehicleOperationDto>

    /**
     * The X-Expected-Version header is required on every update, and it is sent as a string. Note
     * that the path here omits the "vehicles" segment that vehicleDetail uses.
     */
    @PATCH("organizations/{organizationId}/fleet/{vehicleId}/")
    suspend fun updateVehicle(
        @Path("organizationId") organizationId: String,
        @Path("vehicleId") vehicleId: String,
        @Body body: RequestBody,
        @Header("X-Expected-Version") expectedVersion: String,
    ): Response<VehicleOperationDto>

    @POST("organizations/{organizationId}/fleet/{vehicleId}/actions/")
    suspend fun vehicleAction(
        @Path("organizationId") organizationId: String,
        @Path("vehicleId") vehicleId: String,
        @Body body: RequestBody,
    ): Response<VehicleOperationDto>

    /**
     * When draftPage is null, draft_page is left out of the request entirely.
     */
    @GET("organizations/{organizationId}/managed-events/")
    suspend fun managedEvents(
        @Path("organizationId") organizationId: String,
        @Query("period") period: String,
        @Query("view") view: String,
        @Query("draft_page") draftPage: Int?,
    ): ManagedEventListDto

    @GET("organizations/{organizationId}/managed-events/{eventId}/")
    suspend fun managedEvent(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Query("period") period: String,
    ): ManagedEventDetailDto

    @GET("organizations/{organizationId}/managed-events/{eventId}/rides/")
    suspend fun managedEventRides(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Query("period") period: String,
        @Query("page") page: Int,
    ): ManagedEventRidePageDto

    @GET("organizations/{organizationId}/managed-events/{eventId}/timetable/")
    suspend fun managedEventTimetable(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): ManagedEventTimetableDto

    /**
     * The PDF is streamed rather than buffered in memory, and the caller must close the
     * ResponseBody.
     */
    @GET("organizations/{organizationId}/managed-events/{eventId}/timetable.pdf")
    @Streaming
    suspend fun managedEventTimetablePdf(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): ResponseBody

    @GET("organizations/{organizationId}/managed-events/content-media/")
    suspend fun managedEventContentMedia(
        @Path("organizationId") organizationId: String,
    ): List<OrganizationMediaDto>

    @HTTP(method = "DELETE", path = "organizations/{organizationId}/managed-events/content-media/{mediaId}/", hasBody = true)
    suspend fun deleteManagedEventContentMedia(
        @Path("organizationId") organizationId: String,
        @Path("mediaId") mediaId: String,
        @Body confirm: ConfirmRequest,
    ): BasicActionDto

    @DELETE("organizations/{organizationId}/managed-events/{eventId}/")
    suspend fun deleteManagedEvent(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): ManagedArchiveResponseDto

    /**
     * The rideId is a Long and is written into the path in decimal form.
     */
    @DELETE("organizations/{organizationId}/managed-events/{eventId}/rides/{rideId}/")
    suspend fun deleteManagedRide(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("rideId") rideId: Long,
    ): ManagedArchiveResponseDto

    /**
     * The delete token is sent as a header and not in the body. The route is not removed without
     * it.
     */
    @DELETE("organizations/{organizationId}/routes/{routeId}/")
    suspend fun deleteManagedRoute(
        @Path("organizationId") organizationId: String,
        @Path("routeId") routeId: String,
        @Header("X-Route-Delete-Token") deleteToken: String,
    ): ManagedRouteDeleteResponseDto

    @GET("organizations/{organizationId}/volunteer-bans/")
    suspend fun managedVolunteerBans(
        @Path("organizationId") organizationId: String,
        @Query("page") page: Int,
    ): VolunteerBansPageDto

    @GET("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/")
    suspend fun managedRecurringService(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("serviceId") serviceId: String,
    ): ManagedRecurringServiceDto

    @GET("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/exceptions/")
    suspend fun managedRecurringServiceExceptions(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("serviceId") serviceId: String,
    ): ManagedRecurringExceptionListDto

    @DELETE("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/")
    suspend fun deleteManagedRecurringService(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("serviceId") serviceId: String,
    )

    @DELETE("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/exceptions/{exceptionId}/")
    suspend fun deleteManagedRecurringServiceException(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("serviceId") serviceId: String,
        @Path("exceptionId") exceptionId: Int,
    )

    @HTTP(method = "DELETE", path = "organizations/{organizationId}/regular-lines/{lineId}/", hasBody = true)
    suspend fun deleteStandaloneRegularLine(
        @Path("organizationId") organizationId: String,
        @Path("lineId") lineId: String,
        @Body confirm: RegularLineConfirmRequest,
        @Header("X-Regular-Edit-Version") editVersion: String,
    ): RegularLineDeleteResponseDto

    /**
     * Same shape as the line delete, with a body and an edit-version header. This one returns the
     * updated line detail rather than a delete result.
     */
    @HTTP(method = "DELETE", path = "organizations/{organizationId}/regular-lines/{lineId}/trains/{trainId}/", hasBody = true)
    suspend fun deleteStandaloneRegularTrain(
        @Path("organizationId") organizationId: String,
        @Path("lineId") lineId: String,
        @Path("trainId") trainId: String,
        @Body confirm: RegularLineConfirmRequest,
        @Header("X-Regular-Edit-Version") editVersion: String,
    ): RegularLineDetailDto

    @DELETE("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/")
    suspend fun deleteManagedVolunteerOpportunity(
        @Path("organizationId") organizationId: String,
        @Path("opportunityId") opportunityId: String,
    )

    @POST("organizations/{organizationId}/volunteer-bans/{banId}/lift/")
    suspend fun liftManagedVolunteerBan(
        @Path("organizationId") organizationId: String,
        @Path("banId") banId: String,
        @Body request: VolunteerReasonRequest,
    ): VolunteerBanLiftResponseDto

    @GET("organizations/{organizationId}/fundraising/campaigns/{campaignId}/")
    suspend fun managedFundraisingCampaign(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
    ): FundraisingCampaignDto

    @DELETE("organizations/{organizationId}/fundraising/campaigns/{campaignId}/rewards/{rewardId}/")
    suspend fun deleteFundraisingReward(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
        @Path("rewardId") rewardId: String,
    )

    @POST("organizations/{organizationId}/fundraising/campaigns/{campaignId}/reports/{reportId}/documents/")
    @InternalUpload
    suspend fun uploadFundraisingReportDocument(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
        @Path("reportId") reportId: String,
        @Body body: RequestBody,
    ): FundraisingReportDocumentDto

    @DELETE("organizations/{organizationId}/fundraising/campaigns/{campaignId}/reports/{reportId}/documents/{documentId}/")
    suspend fun deleteFundraisingReportDocument(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
        @Path("reportId") reportId: String,
        @Path("documentId") documentId: String,
    )

    @POST("organizations/{organizationId}/fundraising/payments/{kind}/{paymentId}/actions/")
    suspend fun managedFundraisingPaymentAction(
        @Path("organizationId") organizationId: String,
        @Path("kind") kind: String,
        @Path("paymentId") paymentId: String,
        @Body request: ManagedFundraisingPaymentActionRequest,
    ): ManagedFundraisingPaymentDto

    /**
     * When ride is null, the ride filter is omitted. include_cancelled is an Int flag. The xlsx
     * comes back streamed and unbuffered, so the caller must close it.
     */
    @GET("organizations/{organizationId}/reservation-events/{eventId}/reservations.xlsx")
    @Streaming
    suspend fun exportReservations(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Query("ride") ride: Long?,
        @Query("include_cancelled") includeCancelled: Int,
    ): ResponseBody

    /**
     * The ".pdf" suffix is part of the path template, so the ticketId is placed directly before
     * it.
     */
    @GET("organizations/{organizationId}/ticket-workshop/events/{eventId}/tickets/{ticketId}.pdf")
    @Streaming
    suspend fun individualTicketPdf(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("ticketId") ticketId: String,
    ): ResponseBody

    @GET("messenger/resolve/{shortCode}/")
    suspend fun resolveMessengerLink(
        @Path("shortCode") shortCode: String,
    ): MessengerLinkResolveDto

    @POST("messenger/resolve/{shortCode}/open/")
    suspend fun openMessengerLink(
        @Path("shortCode") shortCode: String,
    ): MessengerLinkOpenDto

    @POST("managed-flow/")
    suspend fun createManagedFlow(
        @Body request: ManagedFlowCreateRequest,
    ): ManagedFlowResponseDto

    @PATCH("managed-flow/{flowId}/")
    suspend fun updateManagedFlow(
        @Path("flowId") flowId: String,
        @Body request: ManagedFlowUpdateRequest,
    ): ManagedFlowResponseDto

    @POST("managed-flow/{flowId}/publish/")
    suspend fun publishManagedFlow(
        @Path("flowId") flowId: String,
        @Body request: ManagedFlowPublishRequest,
    ): ManagedFlowResponseDto

    @POST("managed-flow/{flowId}/withdraw/")
    suspend fun withdrawManagedFlow(
        @Path("flowId") flowId: String,
        @Body request: ManagedFlowWithdrawRequest,
    ): ManagedFlowResponseDto

    /**
     * Has no return type, so any response body is discarded. A non-2xx status still throws
     * HttpException.
     */
    @POST("push/subscriptions/")
    suspend fun registerPushSubscription(@Body subscription: JsonObject)

    /**
     * The installation id goes in the id query parameter, not in the path.
     */
    @DELETE("push/subscriptions/")
    suspend fun deletePushSubscription(@Query("id") installationId: String)

    @POST("managed-events/{rideId}/checkin/")
    suspend fun checkinManagedReservation(
        @Path("rideId") rideId: Long,
        @Body request: ManagedCheckinRequest,
    ): ManagedCheckinResponseDto

    @GET("organizations/{organizationId}/events/{eventId}/reservations/cancellation-policy/")
    suspend fun eventCancellationPolicy(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): CancellationPolicyDto

    /**
     * When ridePage is null, ride_page is omitted.
     */
    @GET("events/{eventId}/collaboration/")
    suspend fun eventCollaboration(
        @Path("eventId") eventId: String,
        @Query("ride_period") ridePeriod: String,
        @Query("ride_page") ridePage: Int?,
    ): EventCollaborationDashboardDto

    @PATCH("organizations/{organizationId}/events/{eventId}/reservations/cancellation-policy/")
    suspend fun updateEventCancellationPolicy(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: CancellationPolicyUpdateRequest,
    ): CancellationPolicyDto

    /**
     * Uses the same path as the policy PATCH above. The POST method is what separates cancelling
     * reservations from updating the policy.
     */
    @POST("organizations/{organizationId}/events/{eventId}/reservations/cancellation-policy/")
    suspend fun cancelEventReservations(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: CancellationScopeRequest,
    ): CancellationScopeResultDto

    @PATCH("organizations/{organizationId}/reservations/enrollments/")
    suspend fun updateR111Participant(
        @Path("organizationId") organizationId: String,
        @Body request: R111ActionRequest,
    ): R111ActionResultDto

    /**
     * Cancelling a participant is a DELETE on the collection path, with the target named in the
     * body. That only works because hasBody = true lets the request carry one.
     */
    @HTTP(method = "DELETE", path = "organizations/{organizationId}/reservations/enrollments/", hasBody = true)
    suspend fun cancelR111Participant(
        @Path("organizationId") organizationId: String,
        @Body request: R111ActionRequest,
    ): R111ActionResultDto

    @POST("organizations/{organizationId}/reservations/families/")
    suspend fun createR111Family(
        @Path("organizationId") organizationId: String,
        @Body request: R111ActionRequest,
    ): R111ActionResultDto

    @PATCH("organizations/{organizationId}/reservations/families/")
    suspend fun updateR111Family(
        @Path("organizationId") organizationId: String,
        @Body request: R111ActionRequest,
    ): R111ActionResultDto

    @POST("organizations/{organizationId}/events/{eventId}/extra-costs/")
    suspend fun createEventExtraCost(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: EventExtraCostCreateRequest,
    ): EventExtraCostDto

    @PATCH("organizations/{organizationId}/events/{eventId}/extra-costs/")
    suspend fun updateEventExtraCost(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: EventExtraCostUpdateRequest,
    ): EventExtraCostDto

    /**
     * This is a DELETE with a body and no return type. The caller gets Unit on success, and a
     * non-2xx status still throws.
     */
    @HTTP(method = "DELETE", path = "organizations/{organizationId}/events/{eventId}/extra-costs/", hasBody = true)
    suspend fun deleteEventExtraCost(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: EventExtraCostDeleteRequest,
    )

    /**
     * Returns Response<ResponseBody>, so a failed status is not thrown and has to be checked by
     * the caller. The streamed body must be closed after use.
     */
    @GET("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/print-data.pdf")
    @Streaming
    suspend fun reservationPrintPdf(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
    ): Response<ResponseBody>

    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/status/")
    suspend fun updateReservationStatus(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Body request: ReservationStatusRequest,
    ): ReservationActionResponseDto

    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/assignments/")
    suspend fun assignReservation(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Body request: ReservationAssignmentRequest,
    ): ReservationActionResponseDto

    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/group-assignment/")
    suspend fun assignGroupReservation(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Body request: ReservationGroupAssignmentRequest,
    ): ReservationActionResponseDto

    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/compensation/")
    suspend fun settleReservationCompensation(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Body request: ReservationCompensationRequest,
    ): ReservationActionResponseDto

    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/warn-unpaid/")
    suspend fun extendReservationPaymentDeadline(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Body request: ReservationDeadlineActionRequest,
    ): ReservationActionResponseDto

    /**
     * The body is a raw caller-built RequestBody, which for example lets a multipart body with an
     * attachment be sent. The method does not fix its content type.
     */
    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/cancel/")
    @InternalUpload
    suspend fun cancelReservation(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Body body: RequestBody,
    ): ReservationActionResponseDto

    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/mark-paid/")
    @InternalUpload
    suspend fun markReservationPaid(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Body body: RequestBody,
    ): ReservationActionResponseDto

    @GET("organizations/{organizationId}/ticket-products/inventory/")
    suspend fun ticketProductInventory(@Path("organizationId") organizationId: String): TicketProductInventoryDto

    @GET("organizations/{organizationId}/ticket-products/")
    suspend fun ticketProducts(@Path("organizationId") organizationId: String): TicketProductListDto

    @GET("organizations/{organizationId}/ticket-types/")
    suspend fun ticketTypes(@Path("organizationId") organizationId: String): TicketTypeListDto

    @POST("organizations/{organizationId}/ticket-types/")
    suspend fun createTicketType(
        @Path("organizationId") organizationId: String,
        @Body request: TicketTypeCreateRequest,
    ): TicketTypeMutationResponse

    /**
     * Updates go through POST to the item path, not PATCH. Changing the verb here changes the
     * request the server receives.
     */
    @POST("organizations/{organizationId}/ticket-types/{ticketTypeId}/")
    suspend fun updateTicketType(
        @Path("organizationId") organizationId: String,
        @Path("ticketTypeId") ticketTypeId: String,
        @Body request: TicketTypeUpdateRequest,
    ): TicketTypeMutationResponse

    @POST("organizations/{organizationId}/ticket-types/{ticketTypeId}/archive/")
    suspend fun archiveTicketType(
        @Path("organizationId") organizationId: String,
        @Path("ticketTypeId") ticketTypeId: String,
    ): TicketTypeMutationResponse

    @POST("organizations/{organizationId}/ticket-products/")
    suspend fun createTicketProduct(
        @Path("organizationId") organizationId: String,
        @Body request: TicketProductUpsertRequest,
    ): TicketProductMutationResponse

    @POST("organizations/{organizationId}/ticket-products/{productId}/")
    suspend fun updateTicketProduct(
        @Path("organizationId") organizationId: String,
        @Path("productId") productId: String,
        @Body request: TicketProductUpsertRequest,
    ): TicketProductMutationResponse

    @POST("organizations/{organizationId}/ticket-products/{productId}/packages/")
    suspend fun issueTicketProduct(
        @Path("organizationId") organizationId: String,
        @Path("productId") productId: String,
        @Body request: TicketProductIssueRequest,
    ): TicketProductIssueResponse

    @POST("organizations/{organizationId}/ticket-products/{productId}/packages/{packageId}/redemptions/")
    suspend fun redeemPackage(
        @Path("organizationId") organizationId: String,
        @Path("productId") productId: String,
        @Path("packageId") packageId: String,
        @Body request: TicketProductRedeemRequest,
    ): TicketProductPackageDto

    @GET("organizations/{organizationId}/fundraising/campaigns/{campaignId}/reports/")
    suspend fun fundraisingReports(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
    ): FundraisingReportListDto

    @POST("organizations/{organizationId}/fundraising/campaigns/{campaignId}/reports/")
    suspend fun createFundraisingReport(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
        @Body request: FundraisingReportPayload,
    ): FundraisingReportDto

    @PATCH("organizations/{organizationId}/fundraising/campaigns/{campaignId}/reports/{reportId}/")
    suspend fun updateFundraisingReport(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
        @Path("reportId") reportId: String,
        @Body request: FundraisingReportPayload,
    ): FundraisingReportDto

    @DELETE("organizations/{organizationId}/fundraising/campaigns/{campaignId}/reports/{reportId}/")
    suspend fun deleteFundraisingReport(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
        @Path("reportId") reportId: String,
    )

    @POST("organizations/{organizationId}/fundraising/campaigns/{campaignId}/reports/{reportId}/actions/")
    suspend fun fundraisingReportAction(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
        @Path("reportId") reportId: String,
        @Body request: FundraisingActionRequest,
    ): FundraisingReportDto

    /**
     * The document is fetched from a caller-supplied URL. An absolute URL bypasses the base URL.
     */
    @GET
    @Streaming
    suspend fun fundraisingReportDocument(
        @Url url: String,
    ): ResponseBody

    @GET("system/fundraising/reviews/")
    suspend fun fundraisingReviewQueue(): FundraisingReviewQueueDto

    /**
     * Sends the anonymous marker header. The token travels in the path and is URL-encoded there.
     */
    @GET("public/fundraising/payments/{token}/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun fundraisingPayment(
        @Path("token") token: String,
    ): FundraisingPaymentDto

    /**
     * The PDF is fetched from a full URL supplied by the caller and streamed to it. The caller
     * must close the ResponseBody.
     */
    @GET
    @Headers("X-M131-Anonymous: 1")
    @Streaming
    suspend fun fundraisingPaymentPdf(
        @Url url: String,
    ): ResponseBody

    @POST("system/push/broadcast/")
    suspend fun sendPushBroadcast(
        @Body request: JsonObject,
    ): JsonObject

    /**
     * commit is sent as a form part whose value comes from the caller's RequestBody, and the file
     * is sent as its own named part.
     */
    @POST("organizations/{organizationId}/fundraising/bank-imports/")
    @Multipart
    suspend fun importFundraisingBankStatement(
        @Path("organizationId") organizationId: String,
        @Part file: MultipartBody.Part,
        @Part("import_format") importFormat: RequestBody,
        @Part("commit") commit: RequestBody,
    ): FundraisingBankImportResponseDto

    /**
     * Every date part is sent as a plain form field, with the text formatted by the caller. The
     * file part carries its own name.
     */
    @Multipart
    @POST("system/seo/performance-imports/")
    suspend fun importSystemSeoPerformance(
        @Part file: MultipartBody.Part,
        @Part("hostname") hostname: RequestBody,
        @Part("starts_on") startsOn: RequestBody,
        @Part("ends_on") endsOn: RequestBody,
        @Part("acquired_on") acquiredOn: RequestBody,
    ): SeoPerformanceImportDto

    @DELETE("system/errors/{id}/")
    suspend fun deleteSystemError(
        @Path("id") id: String,
    ): SystemErrorDeleteResponseDto

    @DELETE("system/opl/{id}/")
    suspend fun deleteOplAdminEntry(
        @Path("id") id: String,
    ): OplAdminDeleteDto

    @POST("system/trash/empty/")
    suspend fun emptySystemTrash(
        @Body confirm: ConfirmRequest,
    ): JsonObject

    @POST("trash/empty/")
    suspend fun emptyTrash(
        @Body confirm: ConfirmRequest,
    ): TrashEmptyResponseDto

    /**
     * The Map body is serialized by whichever converter is registered for Map<String, Any>. Its
     * shape is therefore not checked at compile time.
     */
    @POST("system/integrations/{clientId}/keys/")
    suspend fun issueSystemIntegrationKey(
        @Path("clientId") clientId: String,
        @Body request: Map<String, Any>,
    ): IntegrationTokenResultDto

    @POST("organizations/{organizationId}/integrations/{clientId}/keys/issue/")
    suspend fun issueOrganizationIntegrationKey(
        @Path("organizationId") organizationId: String,
        @Path("clientId") clientId: String,
        @Body request: IntegrationKeyIssueRequest,
    ): IntegrationKeyRevealDto

    @HTTP(method = "DELETE", path = "organizations/{organizationId}/invitations/{invitationId}/", hasBody = true)
    suspend fun deleteOrganizationInvitation(
        @Path("organizationId") organizationId: String,
        @Path("invitationId") invitationId: String,
        @Body confirm: ConfirmRequest,
    ): BasicActionDto

    @HTTP(method = "DELETE", path = "organizations/{organizationId}/members/{membershipId}/", hasBody = true)
    suspend fun deleteOrganizationMembership(
        @Path("organizationId") organizationId: String,
        @Path("membershipId") membershipId: Long,
        @Body confirm: ConfirmRequest,
    ): BasicActionDto

    @HTTP(method = "DELETE", path = "organizations/{organizationId}/profile/media/{mediaId}/", hasBody = true)
    suspend fun deleteOrganizationProfileMedia(
        @Path("organizationId") organizationId: String,
        @Path("mediaId") mediaId: String,
        @Body confirm: ConfirmRequest,
    ): BasicActionDto

    @HTTP(method = "DELETE", path = "me/profile/photo/", hasBody = true)
    suspend fun deleteMemberProfilePhoto(
        @Body confirm: ConfirmRequest,
    ): ProfilePhotoResponseDto

    @POST("auth/login/")
    suspend fun login(
        @Body request: LoginRequest,
    ): LoginResponse

    @POST("tickets/inspect/")
    suspend fun inspect(
        @Body request: ScanRequest,
    ): ScanResult

    @GET("interests/")
    suspend fun interests(
        @Query("include_closed") includeClosed: Int,
    ): List<InterestDto>

    @POST("public/events/{slug}/rides/{rideId}/waitlist/")
    suspend fun joinCapacityQueue(
        @Path("slug") slug: String,
        @Path("rideId") rideId: Long,
        @Body request: PublicQueueJoin,
    ): PublicQueueResult

    /**
     * When unread is null, it is left out of the query. page is always sent.
     */
    @GET("me/conversations/")
    suspend fun internalConversations(
        @Query("unread") unread: Int?,
        @Query("page") page: Int,
    ): InternalConversationListDto

    @GET("me/conversations/options/")
    suspend fun internalConversationOptions(): InternalConversationOptionsDto

    @GET("me/conversations/{conversationId}/")
    suspend fun internalConversationDetail(
        @Path("conversationId") conversationId: String,
        @Query("page") page: Int,
    ): InternalConversationDetailDto

    @GET("system/mail/messages/")
    suspend fun mailboxMessages(
        @Query("folder") folder: String,
        @Query("brand") brand: String,
        @Query("page") page: Int,
    ): MailMessageListDto

    @GET("system/mail/messages/{messageId}/")
    suspend fun mailboxMessage(
        @Path("messageId") messageId: String,
    ): MailMessageDetailDto

    @GET("system/mail/requests/{requestKey}/")
    suspend fun mailboxRequest(
        @Path("requestKey") requestKey: String,
    ): ManualMailSendResponse
}
