package cz.valrator.kontrola.data

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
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
import retrofit2.http.Url

/**
 * Paths without a leading slash are resolved against the client's base URL. With Retrofit, a
 * suspend call that gets a non-2xx status throws instead of returning the DTO.
 */
interface M131Api {
    @GET("rides/{id}/map/")
    suspend fun trainLocationMap(@Path("id") id: Long): X4.i

    /**
     * device_id goes in the query string, so the sharing status is scoped to one device as well as
     * to the ride.
     */
    @GET("rides/{id}/location-sharing/")
    suspend fun trainLocationSharingStatus(
        @Path("id") id: Long,
        @Query("device_id") deviceId: String
    ): TrainLocationSharingStatusDto

    /**
     * The payload is a prebuilt RequestBody, so it skips the converter and is sent byte for byte
     * with its own content type.
     */
    @POST("organizations/{organizationId}/managed-events/{eventId}/fare-workspace/")
    suspend fun updateEventFareWorkspace(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body payload: RequestBody
    ): X4.i

    /**
     * Raw RequestBody, as in updateEventFareWorkspace.
     */
    @POST("organizations/{organizationId}/managed-events/{eventId}/fare-table/")
    suspend fun updateEventFareTable(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body payload: RequestBody
    ): X4.i

    /**
     * Raw RequestBody, as in updateEventFareWorkspace.
     */
    @POST("organizations/{organizationId}/fare-workspace-defaults/")
    suspend fun updateFareWorkspaceDefaults(
        @Path("organizationId") organizationId: String,
        @Body payload: RequestBody
    ): X4.i

    @POST("organizations/{organizationId}/managed-events/{eventId}/fare-draft/")
    suspend fun updateEventFareDraft(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: EventFareDraftRequest
    ): EventFareDraftDto

    @GET("trash/")
    suspend fun trash(@Query("organization") organizationId: String): TrashListDto

    /**
     * Both period and event_id are always sent as query parameters.
     */
    @GET("organizations/{organizationId}/ticket-workshop/")
    suspend fun ticketWorkshop(
        @Path("organizationId") organizationId: String,
        @Query("period") periodId: String,
        @Query("event_id") eventId: String
    ): TicketWorkshopDto

    @POST("organizations/{organizationId}/fare-workshop/")
    suspend fun updateFareWorkshop(
        @Path("organizationId") organizationId: String,
        @Body request: FareWorkshopActionRequest
    ): FareWorkshopDto

    /**
     * Organization-wide cancellation policy. The path uses id for the organization.
     */
    @PATCH("organizations/{id}/cancellation-policy/")
    suspend fun updateCancellationPolicy(
        @Path("id") id: String,
        @Body policy: CancellationPolicyDto
    ): CancellationPolicyDto

    /**
     * Event-level cancellation policy, separate from the organization-wide one at
     * updateCancellationPolicy.
     */
    @PATCH("organizations/{organizationId}/events/{eventId}/reservations/cancellation-policy/")
    suspend fun updateEventCancellationPolicy(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body policy: CancellationPolicyDto
    ): CancellationPolicyDto

    @PATCH("administration/marketplace-terms/")
    suspend fun updateMarketplaceTerms(@Body terms: MarketplaceTermsDto): MarketplaceTermsDto

    @PATCH("organizations/{organizationId}/ticket-workshop/templates/{templateId}/")
    @Multipart
    suspend fun updateTicketTemplate(
        @Path("organizationId") organizationId: String,
        @Path("templateId") templateId: Long,
        @Part file: MultipartBody.Part?,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody?>
    ): TicketTemplateWriteResponseDto

    /**
     * ticketTypeId is a Long, while the organization and event IDs are Strings.
     */
    @PATCH("organizations/{organizationId}/ticket-workshop/events/{eventId}/ticket-types/{ticketTypeId}/")
    suspend fun updateTicketType(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("ticketTypeId") ticketTypeId: Long,
        @Body request: TicketTypeWriteRequest
    ): TicketTypeWriteResponseDto

    /**
     * PUT sends the full fare write request for the given line and fare.
     */
    @PUT("organizations/{organizationId}/regular-lines/{lineId}/fares/{fareId}/")
    suspend fun updateRegularFare(
        @Path("organizationId") organizationId: String,
        @Path("lineId") lineId: String,
        @Path("fareId") fareId: String,
        @Body request: RegularFareWriteRequest
    ): RegularFareWrittenDto

    /**
     * Updates one collaboration task of the event.
     */
    @PATCH("events/{eventId}/collaboration/tasks/{taskId}/")
    suspend fun updateEventCoordinationTask(
        @Path("eventId") eventId: String,
        @Path("taskId") taskId: String,
        @Body request: EventCollaborationStatusRequest
    ): EventCoordinationTaskDto

    /**
     * The map color goes through the event's collaboration resource, not the event itself.
     */
    @PATCH("events/{eventId}/collaboration/")
    suspend fun updateEventMapColor(
        @Path("eventId") eventId: String,
        @Body request: EventMapColorRequest
    ): EventOrganizerMutationResponseDto

    /**
     * Publication is set per organizer within the event's collaboration.
     */
    @PATCH("events/{eventId}/collaboration/organizers/{organizerId}/")
    suspend fun updatePartnerEventPublication(
        @Path("eventId") eventId: String,
        @Path("organizerId") organizerId: String,
        @Body request: PartnerEventPublicationRequest
    ): EventOrganizerMutationResponseDto

    /**
     * Shares me/profile/ with updateMemberProfile. Each method sends its own request type, and
     * both return MemberProfileDto.
     */
    @PATCH("me/profile/")
    suspend fun updateEventEditorPreference(
        @Body request: EventEditorPreferenceRequest
    ): MemberProfileDto

    @PATCH("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/")
    suspend fun updateReservation(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Body request: ReservationWriteRequest
    ): ReservationActionResponseDto

    /**
     * Uses the same path and verb as updateReservation. Only the body type differs, so a note-only
     * change sends just ReservationNoteRequest.
     */
    @PATCH("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/")
    suspend fun updateReservationNote(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Body request: ReservationNoteRequest
    ): ReservationActionResponseDto

    @PATCH("organizations/{organizationId}/events/{eventId}/reservations/email-templates/")
    suspend fun updateReservationEmailTemplates(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: ReservationEmailTemplatesWriteRequest
    ): ReservationEmailTemplatesDto

    @PATCH("organizations/{organizationId}/events/{eventId}/reservations/destination/")
    suspend fun updateReservationDestination(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: ReservationDestinationWrite
    ): ReservationDestinationDto

    /**
     * The relative path is resolved against the base URL, so this "api/v2/" prefix is added under
     * the base path. A leading slash would instead replace the base path.
     */
    @PATCH("api/v2/organizations/{organizationId}/events/{eventId}/reservations/expiry-policy/")
    suspend fun updateReservationExpiryPolicy(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: ReservationExpiryPolicyWrite
    ): ReservationExpiryPolicyDto

    /**
     * Same endpoint as updateEventEditorPreference, but with the full profile update request.
     */
    @PATCH("me/profile/")
    suspend fun updateMemberProfile(
        @Body request: MemberProfileUpdateRequest
    ): MemberProfileDto

    @POST("interests/{id}/status/")
    suspend fun updateInterestStatus(
        @Path("id") id: String,
        @Body request: InterestStatusRequest
    ): InterestDto

    /**
     * period is a required query parameter, because a non-null String is always appended as
     * ?period=.
     */
    @PATCH("organizations/{organizationId}/managed-events/{eventId}/")
    suspend fun updateManagedEvent(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Query("period") periodId: String,
        @Body request: ManagedEventUpdateRequest
    ): ManagedEventUpdateResponseDto

    /**
     * Each null part is left out of the request. This means clear_hero_image is sent only when the
     * caller passes a body for it, separately from any new hero image.
     */
    @PATCH("organizations/{organizationId}/managed-events/{eventId}/media/")
    @Multipart
    suspend fun updateManagedEventMedia(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Part heroImage: MultipartBody.Part?,
        @Part gallery: MultipartBody.Part?,
        @Part("clear_hero_image") clearHeroImage: RequestBody?
    ): ManagedEventUpdateResponseDto

    /**
     * Like updateManagedEvent, this sends the period query alongside the path IDs.
     */
    @PATCH("organizations/{organizationId}/managed-events/{eventId}/rides/{rideId}/")
    suspend fun updateManagedRide(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("rideId") rideId: Long,
        @Query("period") periodId: String,
        @Body request: ManagedRideUpdateRequest
    ): ManagedRideUpdateResponseDto

    @PATCH("organizations/{organizationId}/managed-events/{eventId}/timetable/")
    suspend fun updateManagedEventTimetable(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: ManagedTimetableWriteRequest
    ): ManagedTimetableUpdateResponseDto

    /**
     * The map is serialized as given. Only the keys the caller puts in are sent, which suits a
     * partial PATCH.
     */
    @PATCH("organizations/{organizationId}/profile/")
    suspend fun updateOrganizationProfile(
        @Path("organizationId") organizationId: String,
        @Body fields: Map<String, @JvmSuppressWildcards Any?>
    ): OrganizationProfileSaveResponseDto

    @PUT("organizations/{organizationId}/fundraising/bank-profile/")
    suspend fun updateFundraisingBankProfile(
        @Path("organizationId") organizationId: String,
        @Body request: FundraisingBankProfileSaveRequest
    ): FundraisingBankProfileDto

    @Multipart
    @PUT("organizations/{organizationId}/fundraising/campaigns/{campaignId}/")
    suspend fun updateFundraisingCampaign(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
        @Part cover: MultipartBody.Part?,
        @Part shareImage: MultipartBody.Part?,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody?>
    ): FundraisingCampaignDto

    @PUT("organizations/{organizationId}/fundraising/campaigns/{campaignId}/rewards/{rewardId}/")
    suspend fun updateFundraisingReward(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
        @Path("rewardId") rewardId: String,
        @Body request: FundraisingRewardSaveRequest
    ): FundraisingRewardDto

    @PUT("organizations/{organizationId}/fundraising/campaigns/{campaignId}/reports/{reportId}/")
    suspend fun updateFundraisingReport(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
        @Path("reportId") reportId: String,
        @Body request: FundraisingReportSaveRequest
    ): FundraisingReportDto

    /**
     * Free-form map body. The keys and values are whatever the caller provides.
     */
    @PUT("system/integrations/{clientId}/")
    suspend fun updateSystemIntegrationClient(
        @Path("clientId") clientId: String,
        @Body fields: Map<String, @JvmSuppressWildcards Any?>
    ): SystemIntegrationClientDto

    @PUT("system/rail/grapp/")
    suspend fun updateSystemGrapp(@Body request: GrappWriteRequest): GrappSettingsDto

    @PUT("system/integrations/platform/")
    suspend fun updateSystemIntegrationPlatform(
        @Body fields: Map<String, @JvmSuppressWildcards Any?>
    ): SystemIntegrationPlatformDto

    /**
     * Every regular-line write carries X-Regular-Edit-Version. The parameter is a non-null String,
     * so a caller cannot send the request without a version value.
     */
    @PATCH("organizations/{organizationId}/regular-lines/{lineId}/")
    suspend fun updateStandaloneRegularLine(
        @Path("organizationId") organizationId: String,
        @Path("lineId") lineId: String,
        @Body fields: Map<String, @JvmSuppressWildcards Any?>,
        @Header("X-Regular-Edit-Version") version: String,
    ): RegularLineDetailDto

    /**
     * Takes the same X-Regular-Edit-Version header as the other regular-line writes.
     */
    @PATCH("organizations/{organizationId}/regular-lines/{lineId}/calendar/")
    suspend fun updateStandaloneRegularLineCalendar(
        @Path("organizationId") organizationId: String,
        @Path("lineId") lineId: String,
        @Body request: RegularLineCalendarRequest,
        @Header("X-Regular-Edit-Version") version: String,
    ): RegularLineDetailDto

    /**
     * This state change is a POST, not a PATCH, but it still needs the edit-version header like
     * the other regular-line writes.
     */
    @POST("organizations/{organizationId}/regular-lines/{lineId}/state/")
    suspend fun updateStandaloneRegularLineState(
        @Path("organizationId") organizationId: String,
        @Path("lineId") lineId: String,
        @Body request: RegularLineActionRequest,
        @Header("X-Regular-Edit-Version") version: String,
    ): RegularLineDetailDto

    /**
     * Takes the same X-Regular-Edit-Version header as the other regular-line writes.
     */
    @PATCH("organizations/{organizationId}/regular-lines/{lineId}/trains/{trainId}/")
    suspend fun updateStandaloneRegularTrain(
        @Path("organizationId") organizationId: String,
        @Path("lineId") lineId: String,
        @Path("trainId") trainId: String,
        @Body request: RegularLineTrainRequest,
        @Header("X-Regular-Edit-Version") version: String,
    ): RegularLineDetailDto

    @PATCH("gallery/photos/{id}/")
    suspend fun updateGalleryPhoto(
        @Path("id") id: String,
        @Body fields: Map<String, @JvmSuppressWildcards Any?>
    ): GalleryPhotoDto

    /**
     * Values are non-null Strings here, unlike the Any? maps used elsewhere.
     */
    @PATCH("public/gallery/photos/{photoId}/")
    suspend fun updatePublicGalleryPhoto(
        @Path("photoId") photoId: String,
        @Body fields: Map<String, @JvmSuppressWildcards String>
    ): PublicGalleryPhotoDto

    /**
     * Same String-only map as updatePublicGalleryPhoto.
     */
    @PATCH("public/gallery/videos/{videoId}/")
    suspend fun updatePublicGalleryVideo(
        @Path("videoId") videoId: String,
        @Body fields: Map<String, @JvmSuppressWildcards String>
    ): PublicGalleryVideoDto

    @PATCH("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/")
    suspend fun updateManagedRecurringService(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("serviceId") serviceId: String,
        @Body request: ManagedRecurringServiceWriteRequest
    ): ManagedRecurringServiceDto

    /**
     * exceptionId is an Int, while the other IDs on this path are Strings.
     */
    @PATCH("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/exceptions/{exceptionId}/")
    suspend fun updateManagedRecurringServiceException(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("serviceId") serviceId: String,
        @Path("exceptionId") exceptionId: Int,
        @Body request: ManagedRecurringExceptionWriteRequest
    ): ManagedRecurringExceptionDto

    @POST("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/state/")
    suspend fun updateManagedRecurringServiceState(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("serviceId") serviceId: String,
        @Body request: ManagedRecurringStateRequest
    ): ManagedRecurringServiceDto

    @Headers("X-M131-Anonymous: 1")
    @PATCH
    suspend fun updateStudioProjectState(
        @Url projectUrl: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfCookie: String,
        @Body request: StudioProjectActionRequest
    ): StudioProjectResponseDto

    /**
     * Same pattern as updateStudioProjectState. The document URL is taken whole and the Cookie and
     * X-CSRFToken values are supplied per call. The body is passed as X4.i, so it is serialized as
     * given.
     */
    @Headers("X-M131-Anonymous: 1")
    @PATCH
    suspend fun updateStudioPrintDocument(
        @Url documentUrl: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfCookie: String,
        @Body body: X4.i
    ): StudioPrintDocumentResponseDto

    /**
     * image is non-null here, so every update of this ad uploads an image part alongside the
     * fields.
     */
    @PATCH("system/marketing/meta-ads/{adId}/")
    @Multipart
    suspend fun updateMetaLeadAd(
        @Path("adId") adId: String,
        @PartMap fields: Map<String, RequestBody>,
        @Part image: MultipartBody.Part
    ): MetaLeadAdResponseDto

    /**
     * Retrofit URL-encodes the path value, so a slash or other reserved character in the token is
     * escaped instead of splitting the path. The fixed X-M131-Anonymous header is also sent.
     */
    @Headers("X-M131-Anonymous: 1")
    @POST("public/newsletter/unsubscribe/{token}/")
    suspend fun unsubscribePublicNewsletter(
        @Path("token") token: String
    ): PublicNewsletterActionDto

    /**
     * Removes the block by HTTP DELETE. The user ID is a Long path value.
     */
    @DELETE("me/safety/blocks/{userId}/")
    suspend fun unblockUser(@Path("userId") userId: Long): UserSafetyUnblockResponseDto

    @PATCH("me/notification-preferences/{organizationId}/")
    suspend fun updateNotificationPreference(
        @Path("organizationId") organizationId: String,
        @Body request: NotificationPreferenceUpdateRequest
    ): NotificationPreferenceDto

    @PATCH("system/opl/{id}/")
    suspend fun updateOplAdminEntry(
        @Path("id") id: String,
        @Body request: OplAdminUpdateRequest
    ): OplAdminDetailDto

    @PATCH("organizations/{organizationId}/integrations/{clientId}/")
    suspend fun updateOrganizationIntegration(
        @Path("organizationId") organizationId: String,
        @Path("clientId") clientId: String,
        @Body request: IntegrationClientSaveRequest
    ): IntegrationClientDto

    /**
     * membershipId is a Long, while organizationId is a String.
     */
    @PATCH("organizations/{organizationId}/members/{membershipId}/")
    suspend fun updateOrganizationMembership(
        @Path("organizationId") organizationId: String,
        @Path("membershipId") membershipId: Long,
        @Body request: MembershipUpdateRequest
    ): GovernanceMemberDto

    @PATCH("public/me/")
    suspend fun updatePublicProfile(
        @Body request: PublicProfileUpdateRequest
    ): PublicProfileDto

    /**
     * Returns X4.i rather than a typed DTO.
     */
    @PUT("system/settings/sms/")
    suspend fun updateSystemSmsSettings(@Body fields: Map<String, @JvmSuppressWildcards Any?>): X4.i

    @PATCH("organizations/{organizationId}/fleet/consists/{consistId}/")
    suspend fun updateFleetConsist(
        @Path("organizationId") organizationId: String,
        @Path("consistId") consistId: String,
        @Body request: ConsistWriteRequest
    ): ConsistWriteResponseDto

    @PATCH("organizations/{organizationId}/fleet/vehicles/{vehicleId}/")
    suspend fun updateFleetVehicle(
        @Path("organizationId") organizationId: String,
        @Path("vehicleId") vehicleId: String,
        @Body request: VehicleWriteRequest
    ): VehicleWriteResponseDto

    @PATCH("organizations/{organizationId}/fleet/vehicles/{vehicleId}/seat-layouts/{layoutId}/")
    suspend fun updateVehicleSeatLayout(
        @Path("organizationId") organizationId: String,
        @Path("vehicleId") vehicleId: String,
        @Path("layoutId") layoutId: String,
        @Body request: SeatLayoutWriteRequest
    ): SeatLayoutWriteResponseDto

    @PATCH("organizations/{organizationId}/routes/{routeId}/")
    suspend fun updateManagedRoute(
        @Path("organizationId") organizationId: String,
        @Path("routeId") routeId: String,
        @Body request: ManagedRouteWriteRequest
    ): ManagedRouteWriteResponseDto

    @PATCH("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/coordination/{coordinationId}/")
    suspend fun updateManagedVolunteerCoordination(
        @Path("organizationId") organizationId: String,
        @Path("opportunityId") opportunityId: String,
        @Path("coordinationId") coordinationId: String,
        @Body request: VolunteerCoordinationSaveRequest
    ): VolunteerCoordinationDto

    @PATCH("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/moderation/")
    suspend fun updateManagedVolunteerModeration(
        @Path("organizationId") organizationId: String,
        @Path("opportunityId") opportunityId: String,
        @Body request: VolunteerChatModerationSaveRequest
    ): VolunteerModerationDto

    @PATCH("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/")
    suspend fun updateManagedVolunteerOpportunity(
        @Path("organizationId") organizationId: String,
        @Path("opportunityId") opportunityId: String,
        @Body request: VolunteerOpportunitySaveRequest
    ): VolunteerOpportunityDto

    /**
     * A null logo is skipped. Each element of custom_logos becomes its own part, and a null list
     * adds none.
     */
    @PUT("system/organizations/{organizationId}/")
    @Multipart
    suspend fun updateSystemOrganizationWithLogo(
        @Path("organizationId") organizationId: String,
        @Part logo: MultipartBody.Part?,
        @Part custom_logos: List<MultipartBody.Part>?,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>
    ): SystemOrganizationDto

    /**
     * Same path and verb as updateSystemOrganizationWithLogo, but sent as a plain body when no
     * files are involved.
     */
    @PUT("system/organizations/{organizationId}/")
    suspend fun updateSystemOrganization(
        @Path("organizationId") organizationId: String,
        @Body request: SystemOrganizationWriteRequest
    ): SystemOrganizationDto

    @POST("system/marketing/subscribers/{subscriberId}/")
    suspend fun updateSystemMarketingSubscriber(
        @Path("subscriberId") subscriberId: String,
        @Body request: SystemMarketingSubscriberActionRequest
    ): SystemMarketingSubscriberActionResponseDto

    /**
     * Sends a JSON-style map without files. The multipart variant is
     * updateSystemSiteSettingsWithMedia.
     */
    @PUT("system/settings/site/")
    suspend fun updateSystemSiteSettings(
        @Body fields: Map<String, @JvmSuppressWildcards Any?>
    ): X4.i

    @PUT("system/seo/targets/{targetId}/")
    suspend fun updateSystemSeoTarget(
        @Path("targetId") targetId: String,
        @Body request: SeoTargetUpdateRequest
    ): SeoTargetDto

    /**
     * brand picks which mail profile is replaced.
     */
    @PUT("system/settings/mail/{brand}/")
    suspend fun updateSystemMailProfile(
        @Path("brand") brand: String,
        @Body fields: Map<String, @JvmSuppressWildcards Any?>
    ): X4.i

    /**
     * Same path and verb as updateSystemSiteSettings, but sent as multipart so the optional image
     * parts can go with the fields. Any null part is left out.
     */
    @Multipart
    @PUT("system/settings/site/")
    suspend fun updateSystemSiteSettingsWithMedia(
        @Part common: MultipartBody.Part?,
        @Part custom: MultipartBody.Part?,
        @Part realm: MultipartBody.Part?,
        @Part favicon: MultipartBody.Part?,
        @Part appIcon: MultipartBody.Part?,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>
    ): X4.i
}
