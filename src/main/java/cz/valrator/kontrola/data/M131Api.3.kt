package cz.valrator.kontrola.data

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Each suspend method that returns a DTO directly throws on a non-2xx status or on a body that
 * cannot be converted.
 */
interface M131Api {
    @GET("organizations/{organizationId}/managed-events/{eventId}/regular-services/")
    suspend fun managedRecurringServices(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): ManagedRecurringServiceListDto

    /**
     * The result is wrapped in Response, so a non-2xx status comes back as a value and the caller
     * must check isSuccessful and the error body. The unwrapped suspend methods in this interface
     * throw HttpException instead.
     */
    @POST("organizations/{organizationId}/managed-events/{eventId}/rides/")
    suspend fun managedRideCompositionForm(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): Response<CreationEventFormDto>

    /**
     * rideId is a Long here and in reassignRideSeatPlan, while most other ids in this interface
     * are strings.
     */
    @GET("organizations/{organizationId}/rides/{rideId}/seat-plan/")
    suspend fun managedRideSeatPlan(
        @Path("organizationId") organizationId: String,
        @Path("rideId") rideId: Long,
    ): ManagedRideSeatPlanDto

    @GET("organizations/{organizationId}/routes/{routeId}/")
    suspend fun managedRoute(
        @Path("organizationId") organizationId: String,
        @Path("routeId") routeId: String,
    ): ManagedRouteDetailDto

    @GET("organizations/{organizationId}/routes/{routeId}/delete-preview/")
    suspend fun managedRouteDeletePreview(
        @Path("organizationId") organizationId: String,
        @Path("routeId") routeId: String,
    ): ManagedRouteDeletePreviewDto

    @GET("organizations/{organizationId}/routes/{routeId}/driver-briefing.pdf")
    @Streaming
    suspend fun managedRouteDriverBriefingPdf(
        @Path("organizationId") organizationId: String,
        @Path("routeId") routeId: String,
    ): ResponseBody

    /**
     * A null networkId leaves network_id out of the request.
     */
    @GET("organizations/{organizationId}/routes/editor/")
    suspend fun managedRouteEditor(
        @Path("organizationId") organizationId: String,
        @Query("network_id") networkId: String?,
    ): ManagedRouteEditorDto

    /**
     * This sends the same request type to the same path as prepareManagedRouteKapo and
     * previewManagedRoute, but each expects a different response type. The server's reply must
     * match the DTO chosen here, so pick the method whose response type fits the request being
     * sent.
     */
    @POST("organizations/{organizationId}/routes/editor/")
    suspend fun managedRouteKapoSuggestions(
        @Path("organizationId") organizationId: String,
        @Body request: ManagedRoutePlanningRequest,
    ): ManagedRouteKapoSuggestionDto

    @GET("organizations/{organizationId}/routes/")
    suspend fun managedRoutes(
        @Path("organizationId") organizationId: String,
        @Query("view") view: String?,
    ): ManagedRouteListDto

    @GET("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/applications/")
    suspend fun managedVolunteerApplications(
        @Path("organizationId") organizationId: String,
        @Path("opportunityId") opportunityId: String,
    ): VolunteerApplicationListDto

    @GET("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/coordination/")
    suspend fun managedVolunteerCoordination(
        @Path("organizationId") organizationId: String,
        @Path("opportunityId") opportunityId: String,
    ): VolunteerCoordinationListDto

    @GET("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/moderation/")
    suspend fun managedVolunteerModeration(
        @Path("organizationId") organizationId: String,
        @Path("opportunityId") opportunityId: String,
    ): VolunteerModerationDto

    @GET("organizations/{organizationId}/volunteer-opportunities/")
    suspend fun managedVolunteerOpportunities(
        @Path("organizationId") organizationId: String,
    ): VolunteerOpportunityListDto

    @POST("me/conversations/{conversationId}/read/")
    suspend fun markInternalConversationRead(
        @Path("conversationId") conversationId: String,
    ): InternalConversationReadDto

    @POST("me/messages/delivered/")
    suspend fun markInternalMessagesDelivered(
        @Body request: InternalMessageDeliveryRequest,
    ): InternalMessageDeliveryDto

    @POST("system/mail/messages/{messageId}/read/")
    suspend fun markMailboxMessageRead(
        @Path("messageId") messageId: String,
    ): MailMessageReadResponseDto

    @POST("organizations/{organizationId}/volunteer-applications/{applicationId}/no-show/")
    suspend fun markManagedVolunteerNoShow(
        @Path("organizationId") organizationId: String,
        @Path("applicationId") applicationId: String,
        @Body request: VolunteerReasonRequest,
    ): VolunteerNoShowResponseDto

    @POST("me/notifications/{notificationId}/read/")
    suspend fun markMemberNotificationRead(
        @Path("notificationId") notificationId: String,
    ): MemberNotificationDto

    /**
     * All four ids are path segments, and Retrofit percent-encodes each one, including any slash.
     */
    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/emails/{messageId}/read/")
    suspend fun markReservationEmailRead(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Path("messageId") messageId: String,
    ): MailMessageReadResponseDto

    @GET("administration/marketplace-terms/")
    suspend fun marketplaceTerms(): MarketplaceTermsDto

    /**
     * When unread is null the parameter is omitted entirely, which is not the same as sending 0.
     */
    @GET("me/notifications/")
    suspend fun memberNotifications(
        @Query("unread") unread: Int?,
    ): MemberNotificationListDto

    @GET("me/profile/")
    suspend fun memberProfile(): MemberProfileDto

    @GET("system/marketing/meta-ads/")
    suspend fun metaLeadAds(): MetaLeadAdsDto

    @POST("gallery/moderation/photos/{id}/status/")
    suspend fun moderateGalleryPhoto(
        @Path("id") id: String,
        @Body request: GalleryModerationStatusRequest,
    ): GalleryModerationPhotoDto

    @POST("gallery/moderation/videos/{id}/status/")
    suspend fun moderateGalleryVideo(
        @Path("id") id: String,
        @Body request: GalleryModerationStatusRequest,
    ): GalleryModerationVideoDto

    @GET("me/notification-preferences/{organizationId}/")
    suspend fun notificationPreference(
        @Path("organizationId") organizationId: String,
    ): NotificationPreferenceDto

    @GET("organizations/{organizationId}/operational-documents/")
    suspend fun operationalDocuments(
        @Path("organizationId") organizationId: String,
    ): OperationalDocumentsDto

    /**
     * The body is streamed, so the caller must close it. rideId is a Long here, while eventId and
     * organizationId are strings.
     */
    @GET("organizations/{organizationId}/operational-documents/events/{eventId}/rides/{rideId}/timetable.pdf")
    @Streaming
    suspend fun operationalRideTimetablePdf(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("rideId") rideId: Long,
    ): ResponseBody

    /**
     * Nullable filters are dropped from the query string when null. page is always sent.
     */
    @GET("system/opl/")
    suspend fun oplAdminEntries(
        @Query("status") status: String?,
        @Query("category") category: String?,
        @Query("priority") priority: String?,
        @Query("q") query: String?,
        @Query("page") page: Int,
    ): OplAdminListDto

    @GET("system/opl/{id}/")
    suspend fun oplAdminEntry(
        @Path("id") id: String,
    ): OplAdminDetailDto

    @GET("opl/requests/{id}/")
    suspend fun oplRequest(
        @Path("id") id: String,
    ): OplRequestDto

    /**
     * The JSON reply is expected to be a bare array rather than an object wrapper.
     */
    @GET("opl/requests/")
    suspend fun oplRequests(): List<OplRequestDto>

    @GET("organizations/{organizationId}/contacts/")
    suspend fun organizationContacts(
        @Path("organizationId") organizationId: String,
    ): OrganizationContactsDto

    @GET("organizations/{organizationId}/fundraising/")
    suspend fun organizationFundraising(
        @Path("organizationId") organizationId: String,
    ): OrganizationFundraisingOverviewDto

    @GET("organizations/{organizationId}/governance/")
    suspend fun organizationGovernance(
        @Path("organizationId") organizationId: String,
    ): GovernanceDashboardDto

    @GET("organizations/{organizationId}/integrations/{clientId}/")
    suspend fun organizationIntegration(
        @Path("organizationId") organizationId: String,
        @Path("clientId") clientId: String,
    ): IntegrationDetailDto

    @GET("organizations/{organizationId}/integrations/")
    suspend fun organizationIntegrations(
        @Path("organizationId") organizationId: String,
    ): IntegrationListDto

    @GET("organizations/{organizationId}/partner-promotion/")
    suspend fun organizationPartnerPromotion(
        @Path("organizationId") organizationId: String,
    ): PartnerPromotionDto

    @GET("organizations/{organizationId}/profile/")
    suspend fun organizationProfile(
        @Path("organizationId") organizationId: String,
    ): OrganizationProfileResponseDto

    @GET("organizations/{organizationId}/sites/{siteId}/")
    suspend fun organizationSite(
        @Path("organizationId") organizationId: String,
        @Path("siteId") siteId: String,
    ): OrganizationSiteDto

    @GET("organizations/{organizationId}/sites/")
    suspend fun organizationSites(
        @Path("organizationId") organizationId: String,
    ): OrganizationSiteListDto

    /**
     * The reply is decoded as a bare JSON array of organizations.
     */
    @GET("me/organizations/")
    suspend fun organizations(): List<OrganizationDto>

    @GET("organizations/{organizationId}/reservation-events/{eventId}/paid-messages/")
    suspend fun paidMessageOptions(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): PaidMessageOptionsDto

    /**
     * This uses the same path and body type as managedRouteKapoSuggestions and
     * previewManagedRoute, so only the declared return type tells them apart. If the reply does
     * not fit ManagedRouteKapoPrepareDto, the converter fails.
     */
    @POST("organizations/{organizationId}/routes/editor/")
    suspend fun prepareManagedRouteKapo(
        @Path("organizationId") organizationId: String,
        @Body request: ManagedRoutePlanningRequest,
    ): ManagedRouteKapoPrepareDto

    /** Posted to a caller-supplied URL with an explicit session cookie and CSRF token. */
    @Headers("X-M131-Anonymous: 1")
    @POST
    suspend fun prepareStudioTicketTemplate(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Body request: StudioTicketTemplateRequest,
    ): StudioTicketTemplatePrepareResponseDto

    /**
     * This sends the same request type as publicFarePreview but is scoped by event slug and ride,
     * and it has no anonymous header.
     */
    @POST("public/events/{slug}/rides/{rideId}/waitlist/preview/")
    suspend fun previewCapacityQueue(
        @Path("slug") slug: String,
        @Path("rideId") rideId: Long,
        @Body request: FarePreviewRequest,
    ): FareQuoteDto

    /**
     * preview is a non-null Int and is always appended as a query parameter next to the JSON body.
     */
    @POST("organizations/{organizationId}/managed-events/{eventId}/promotion/")
    suspend fun previewEventPromotion(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: EventPromotionCreateRequest,
        @Query("preview") preview: Int,
    ): EventPromotionPreviewDto

    @GET("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/preview/")
    suspend fun previewManagedRecurringService(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("serviceId") serviceId: String,
    ): ManagedRecurringPreviewResponseDto

    /**
     * This is the third POST to routes/editor/ with ManagedRoutePlanningRequest. Changing the path
     * or body here does not change the other two.
     */
    @POST("organizations/{organizationId}/routes/editor/")
    suspend fun previewManagedRoute(
        @Path("organizationId") organizationId: String,
        @Body request: ManagedRoutePlanningRequest,
    ): ManagedRoutePreviewDto

    @POST("organizations/{organizationId}/sites/{siteId}/preview/")
    suspend fun previewOrganizationSite(
        @Path("organizationId") organizationId: String,
        @Path("siteId") siteId: String,
        @Body request: OrganizationSitePreviewRequest,
    ): OrganizationSitePreviewDto

    /**
     * The layout preview is returned as a raw stream rather than a DTO, and the caller owns and
     * must close the ResponseBody.
     */
    @POST("organizations/{organizationId}/ticket-workshop/templates/{templateId}/layout/")
    @Streaming
    suspend fun previewTicketLayout(
        @Path("organizationId") organizationId: String,
        @Path("templateId") templateId: Long,
        @Body request: TicketLayoutWriteRequest,
    ): ResponseBody

    @GET
    @Headers("X-M131-Anonymous: 1")
    @Streaming
    suspend fun publicArtifact(
        @Url url: String,
    ): ResponseBody

    /**
     * The capabilities header value is repeated on publicCatalogEvent and
     * publicRegularServiceOccurrences. Keep the three identical, or the list and detail calls will
     * announce different capabilities.
     */
    @GET("public/catalog/events/")
    @Headers("X-M131-Anonymous: 1", "X-M131-Capabilities: passenger_seats_v1,segment_seat_reservations_v1")
    suspend fun publicCatalog(
        @Query("q") query: String?,
        @Query("period") period: String?,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("region") region: String?,
        @Query("station") station: String?,
        @Query("organization") organization: String?,
        @Query("vehicle_type") vehicleType: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("family_friendly") familyFriendly: Boolean?,
        @Query("refreshments_available") refreshmentsAvailable: Boolean?,
        @Query("evening_ride") eveningRide: Boolean?,
        @Query("wheelchair_accessible") wheelchairAccessible: Boolean?,
        @Query("bicycle_allowed") bicycleAllowed: Boolean?,
        @Query("stroller_allowed") strollerAllowed: Boolean?,
        @Query("dog_allowed") dogAllowed: Boolean?,
    ): PublicCatalogResponseDto

    /**
     * This carries the same capabilities string as publicCatalog.
     */
    @GET("public/catalog/events/{slug}/")
    @Headers("X-M131-Anonymous: 1", "X-M131-Capabilities: passenger_seats_v1,segment_seat_reservations_v1")
    suspend fun publicCatalogEvent(
        @Path("slug") slug: String,
    ): PublicCatalogEventDto

    @GET("public/content/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun publicContent(): PublicContentDto

    /**
     * after is optional, and a null value requests the feed without the after parameter.
     */
    @GET("public/event-announcements/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun publicEventAnnouncements(
        @Query("after") after: Long?,
    ): PublicEventAnnouncementFeedDto

    @Headers("X-M131-Anonymous: 1")
    @POST("public/rides/{rideId}/fare-preview/")
    suspend fun publicFarePreview(
        @Path("rideId") rideId: Long,
        @Body request: FarePreviewRequest,
    ): FareQuoteDto

    @GET("public/fundraising/campaigns/{slug}/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun publicFundraisingCampaign(
        @Path("slug") slug: String,
    ): FundraisingCampaignDto

    @GET("public/fundraising/campaigns/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun publicFundraisingCampaigns(
        @Query("organization") organization: String?,
    ): PublicFundraisingCampaignListDto

    @GET("public/fundraising/events/{slug}/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun publicFundraisingEventSupport(
        @Path("slug") slug: String,
        @Query("occurrence") occurrence: String?,
    ): FundraisingEventSupportDto

    /**
     * This differs from publicGalleryAnonymous by lacking the anonymous header and by always
     * sending mine, which is an Int and so cannot be omitted.
     */
    @GET("public/gallery/")
    suspend fun publicGallery(
        @Query("mine") mine: Int,
        @Query("event") event: String?,
        @Query("organization") organization: String?,
        @Query("vehicle") vehicle: String?,
    ): PublicGalleryDto

    /**
     * This has the same path as publicGallery, but it has no mine parameter and carries the
     * anonymous header.
     */
    @GET("public/gallery/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun publicGalleryAnonymous(
        @Query("event") event: String?,
        @Query("organization") organization: String?,
        @Query("vehicle") vehicle: String?,
    ): PublicGalleryDto

    /**
     * There is no anonymous header here, unlike the other public/ read endpoints.
     */
    @POST("public/auth/login/")
    suspend fun publicLogin(
        @Body request: PublicLoginRequest,
    ): PublicLoginResponse

    @GET("public/organizations/{slug}/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun publicOrganization(
        @Path("slug") slug: String,
    ): PublicOrganizationDetailDto

    @GET("public/organizations/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun publicOrganizations(): PublicOrganizationListDto

    @GET("public/me/")
    suspend fun publicProfile(): PublicProfileDto

    @POST("public/auth/register/")
    suspend fun publicRegister(
        @Body request: PublicRegistrationRequest,
    ): PublicRegistrationResponse

    /**
     * This carries the same capabilities string as publicCatalog. page and pageSize are non-null
     * Ints, so they are always sent, while a null from or to is left out of the query.
     */
    @GET("public/catalog/events/{slug}/regular-services/{serviceId}/occurrences/")
    @Headers("X-M131-Anonymous: 1", "X-M131-Capabilities: passenger_seats_v1,segment_seat_reservations_v1")
    suspend fun publicRegularServiceOccurrences(
        @Path("slug") slug: String,
        @Path("serviceId") serviceId: String,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): PublicRecurringOccurrencePageDto

    @GET("public/requests/")
    suspend fun publicRequests(): PublicRequestsDto

    /**
     * The ".pdf" suffix sits in the same path segment as ticketId, so the encoded id is followed
     * directly by the extension.
     */
    @GET("public/reservations/{reservationId}/tickets/{ticketId}.pdf")
    @Streaming
    suspend fun publicReservationTicket(
        @Path("reservationId") reservationId: String,
        @Path("ticketId") ticketId: String,
    ): ResponseBody

    /**
     * This returns a streamed archive of all tickets for one reservation, and the caller must
     * close the body.
     */
    @GET("public/reservations/{id}/tickets.zip")
    @Streaming
    suspend fun publicReservationTickets(
        @Path("id") id: String,
    ): ResponseBody

    @GET("public/reservations/")
    suspend fun publicReservations(): PublicReservationListDto

    @GET("public/rides/{rideId}/seat-plan/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun publicRideSeatPlan(
        @Path("rideId") rideId: Long,
    ): PublicRideSeatPlanAvailabilityDto

    /**
     * The URL comes from the caller, and the response is returned as X4.i rather than a typed DTO.
     */
    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun publicRouteMapPayload(
        @Url url: String,
    ): X4.i

    @GET("public/events/{slug}/rides/{rideId}/station-pickups/{visitId}/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun publicStationPickupPreview(
        @Path("slug") slug: String,
        @Path("rideId") rideId: Long,
        @Path("visitId") visitId: String,
        @Query("item") items: List<String>?,
    ): StationPickupPreviewDto

    /**
     * quantity is always sent because it is a non-null Int.
     */
    @GET("public/events/{slug}/rides/{rideId}/station-services/{offerId}/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun publicStationServicePreview(
        @Path("slug") slug: String,
        @Path("rideId") rideId: Long,
        @Path("offerId") offerId: String,
        @Query("quantity") quantity: Int,
    ): StationServicePreviewDto

    @POST("organizations/{organizationId}/sites/{siteId}/publish/")
    suspend fun publishOrganizationSite(
        @Path("organizationId") organizationId: String,
        @Path("siteId") siteId: String,
        @Body request: OrganizationSiteVersionRequest,
    ): OrganizationSitePublishResponseDto

    @POST("organizations/{organizationId}/ticket-products/revisions/{revisionId}/publish/")
    suspend fun publishTicketProductRevision(
        @Path("organizationId") organizationId: String,
        @Path("revisionId") revisionId: String,
        @Body request: TicketProductPublishRequest,
    ): TicketProductRevisionResponse

    @POST("organizations/{organizationId}/fleet/vehicles/{vehicleId}/seat-layouts/{layoutId}/publish/")
    suspend fun publishVehicleSeatLayout(
        @Path("organizationId") organizationId: String,
        @Path("vehicleId") vehicleId: String,
        @Path("layoutId") layoutId: String,
        @Body request: SeatLayoutPublishRequest,
    ): SeatLayoutPublishResponseDto

    @POST("organizations/{organizationId}/rides/{rideId}/seat-plan/")
    suspend fun reassignRideSeatPlan(
        @Path("organizationId") organizationId: String,
        @Path("rideId") rideId: Long,
        @Body request: SeatPlanReassignRequest,
    ): SeatPlanActionResponseDto

    @POST("organizations/{organizationId}/routes/{routeId}/recalculate/")
    suspend fun recalculateManagedRoute(
        @Path("organizationId") organizationId: String,
        @Path("routeId") routeId: String,
    ): ManagedRouteRecalculateDto

    /**
     * On a non-2xx status this throws HttpException, because the return type is not wrapped in
     * Response.
     */
    @POST("auth/refresh/")
    suspend fun refresh(
        @Body request: RefreshRequest,
    ): RefreshResponse

    /** Posted to a caller-supplied URL with an explicit session cookie and CSRF token. */
    @Headers("X-M131-Anonymous: 1")
    @POST
    suspend fun regenerateStudioPrintDocument(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Body request: StudioPrintRegenerateRequest,
    ): StudioPrintDocumentResponseDto

    @POST("devices/register/")
    suspend fun registerDevice(
        @Body request: DeviceRequest,
    ): DeviceResponse

    @POST("push/subscriptions/")
    suspend fun registerPushSubscription(
        @Body request: PushSubscriptionRequest,
    ): PushSubscriptionDto

    @GET("organizations/{organizationId}/regular-lines/{lineId}/fares/")
    suspend fun regularFares(
        @Path("organizationId") organizationId: String,
        @Path("lineId") lineId: String,
    ): RegularFareListDto

    /** Posted to a caller-supplied URL with an explicit session cookie and CSRF token. */
    @Headers("X-M131-Anonymous: 1")
    @POST
    suspend fun rejectStudioAIProposal(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Body body: X4.i,
    ): StudioAIProposalResponseDto
}
