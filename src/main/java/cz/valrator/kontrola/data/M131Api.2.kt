/*
 * Declares JSON transfer objects and a Retrofit service interface whose suspend methods map to
 * relative REST paths under the system, public, messages, organizations, managed-flow,
 * managed-events and messenger prefixes. Envelope classes wrap one object or one list under a
 * single named key, matching response bodies that nest their payload. Methods marked with the
 * fixed X-M131-Anonymous: 1 header make up the public/me and public paths plus one invite reply.
 * Most methods return a decoded DTO and throw Retrofit's HttpException on a non-2xx status. The
 * three fleet write methods return Response<...> instead, so the caller reads the status and body
 * itself.
 */
package cz.valrator.kontrola.data

// The M131Api methods and DTOs of the pieces that nothing calls and whose types exist nowhere; this
// piece stays out of the build (README). The built interface is M131Api.kt.
data class AssignmentEnvelopeDto(val assignment: AssignmentDto)

/**
 * The list envelope uses the plural key assignments, while AssignmentEnvelopeDto wraps a single
 * assignment under assignment; support requests follow the same singular and plural pattern.
 */
data class AssignmentsEnvelopeDto(val assignments: List<AssignmentDto>)

data class SupportRequestEnvelopeDto(val request: SupportRequestDto)

data class SupportRequestsEnvelopeDto(val requests: List<SupportRequestDto>)

/**
 * The empty default lets the object be built with no arguments.
 */
data class PublicVolunteerPositionsEnvelopeDto(
    val positions: List<PublicVolunteerPositionDto> = emptyList()
)

/**
 * Body sent by createPublicReservationRideReservation; layout maps string keys to integer counts.
 * The three collections may be left empty, but confirmed and fingerprint have no defaults and must
 * be given on every construction.
 */
data class EventReservationWriteRequestDto(
    val layout: Map<String, Int> = emptyMap(),
    val packages: List<EventReservationPackageLineDto> = emptyList(),
    val tickets: List<EventReservationTicketLineDto> = emptyList(),
    val confirmed: Boolean,
    val fingerprint: String
)

data class EventReservationWriteResponseDto(
    val reservation: EventReservationDetailDto
)

/**
 * Property names keep the snake_case of the wire keys, such as preview_url, so they match without
 * a renaming annotation.
 */
data class TicketTemplatePrepareDto(
    val title: String,
    val format: String,
    val size: String,
    val preview: String,
    val preview_url: String,
    val fields: List<CanvasField>,
    val compatible_ticket_types: List<TicketTemplateCompatibleTypeDto>
)

/**
 * The page size travels as width_mm and height_mm in millimetres alongside a separate dpi value,
 * with the layout itself in design.
 */
data class TicketTemplateSaveRequest(
    val title: String,
    val format: String,
    val width_mm: Double,
    val height_mm: Double,
    val dpi: Int,
    val design: CanvasDesignDto
)

data class CustomerRiskListDto(
    val alerts: List<CustomerRiskAlertDto>,
    val processed: List<CustomerRiskProcessedDto>,
    val scan: CustomerRiskScanDto
)

data class TicketTemplateDetailEnvelopeDto(
    val preview: TicketPreviewDto
)

data class PublicPabRequest(val access: PublicPabAccessDto? = null, val items: List<PublicPabFieldDto> = emptyList())

/**
 * access_url is the only nullable field here; every other field, including the nested event and
 * both lists, must be present.
 */
data class EventReservationDetailDto(
    val id: Long,
    val access_url: String?,
    val event_date: String,
    val event_time: String,
    val route_title: String,
    val passengers_label: String,
    val locked_label: String,
    val operator: String,
    val stage: String,
    val double_check: String,
    val stage_label: String,
    val can_cancel: Boolean,
    val free_cancel: Int,
    val note: String,
    val event: EventMasterDto,
    val tickets: List<EventReservationTicketDto>,
    val packages: List<EventReservationPackageDto>
)

/**
 * status_events and passenger_events share EventReservationHistoryDto, so one renderer can display
 * both histories.
 */
data class EventReservationOrderDto(
    val id: Long,
    val label: String,
    val phone: String,
    val counts: CountsDto,
    val entered: Int,
    val tickets_total: Int,
    val status: String,
    val status_label: String,
    val note: String,
    val passengers: List<EventReservationPassengerDto>,
    val status_events: List<EventReservationHistoryDto>,
    val passenger_events: List<EventReservationHistoryDto>
)

/**
 * ride_id is the only optional field and defaults to null when a reservation carries no ride link.
 */
data class EventReservationEditDto(
    val id: Long,
    val code: String,
    val applicant: String,
    val phone: String,
    val locked_label: String,
    val has_editable_scope: Boolean,
    val tickets: List<EventReservationTicketDto>,
    val packages: List<EventReservationPackageDto>,
    val main_line: RouteLineDto,
    val ride_id: Long? = null
)

data class EventReservationWriteDto(
    val id: Long,
    val locked_label: String,
    val tickets: List<EventReservationTicketDto>,
    val packages: List<EventReservationPackageDto>,
    val message: String
)

data class SuperuserRoutesDto(val counts: SuperuserCountsDto, val province_top: List<SuperuserProvinceTopDto>, val recent: List<SuperuserOperatorRowDto>)

/**
 * Every field is defaulted and profile may be null, so a projection with no profile, positions or
 * applications is still a valid value.
 */
data class VolunteerSelfServiceProjectionDto(
    val profile: VolunteerProfileDto? = null,
    val positions: List<PublicVolunteerPositionDto> = emptyList(),
    val applications: List<VolunteerApplicationDto> = emptyList()
)

data class PublicContextDto(val deep_link_id: String, val customer_name: String, val mode: String, val label: String, val designation: String, val qr_payload: String, val reservation: ReservationReadbackDto)

data class PublicDto(val mode: String, val label: String, val designation: String, val text: String, val links: List<PublicLinkDto>, val participants: List<PublicParticipantDto>, val triggers: List<PublicTriggerDto>)

data class SendMessageResponseDto(
    val message: MessageDto,
    val thread: MessageThreadDto
)
/**
 * Paths carry no leading slash, so Retrofit resolves each one against the base URL's path.
 */
interface M131Api {

    // GET and PUT share this path and return the same DTO, so after an update the caller can
    // replace its copy with the response.
    @GET("system/deep-link-triggers/")
    suspend fun systemDeepLinkTriggers(): DeepLinkConfigDto

    @PUT("system/deep-link-triggers/")
    suspend fun systemDeepLinkTriggersUpdate(@Body body: DeepLinkConfigUpdateDto): DeepLinkConfigDto

    // The error config uses the same read and replace pair as the deep-link triggers above.
    @GET("system/error-config/")
    suspend fun systemErrorConfig(): MessagesErrorConfigDto

    @PUT("system/error-config/")
    suspend fun systemErrorConfigUpdate(@Body body: MessagesErrorConfigUpdateDto): MessagesErrorConfigDto

    // Retrofit's @DELETE cannot carry a body, so @HTTP with hasBody = true is used to send
    // SystemErrorDeleteRequest with the DELETE.
    @HTTP(method = "DELETE", path = "system/errors/{id}/", hasBody = true)
    suspend fun systemErrorDelete(
        @Path("id") id: String,
        @Body body: SystemErrorDeleteRequest
    ): SystemErrorDeleteResponseDto

    // @Headers adds this fixed header value to every request made through the method; the caller
    // cannot change or drop it per call.
    @Headers("X-M131-Anonymous: 1")
    @POST("public/rides/{rideId}/")
    suspend fun createPublicReservationRideReservation(
        @Path("rideId") rideId: String,
        @Body body: EventReservationWriteRequestDto
    ): ReservationRideReservationEnvelopeDto

    // The reservation id and the access token are both path segments, and the result type is
    // declared nullable.
    @Headers("X-M131-Anonymous: 1")
    @GET("public/reservations/{reservationId}/access/{token}/")
    suspend fun publicReservationEventAccess(
        @Path("reservationId") reservationId: String,
        @Path("token") token: String
    ): EventReservationOrderDto?

    @Headers("X-M131-Anonymous: 1")
    @GET("public/me/assignments/")
    suspend fun publicMyAssignments(): AssignmentsEnvelopeDto

    // The assignment id goes into the path as a String.
    @Headers("X-M131-Anonymous: 1")
    @GET("public/me/assignments/{assignmentId}/")
    suspend fun publicMyAssignment(@Path("assignmentId") assignmentId: String): AssignmentEnvelopeDto

    @Headers("X-M131-Anonymous: 1")
    @GET("public/me/support-requests/")
    suspend fun publicMySupportRequests(): SupportRequestsEnvelopeDto

    @Headers("X-M131-Anonymous: 1")
    @POST("public/me/support-requests/")
    suspend fun createPublicMySupportRequest(@Body body: SupportRequestWriteRequest): SupportRequestEnvelopeDto

    @Headers("X-M131-Anonymous: 1")
    @GET("public/me/volunteer-profile/")
    suspend fun publicVolunteerProfile(): VolunteerProfileEnvelopeDto

    @Headers("X-M131-Anonymous: 1")
    @GET("public/me/volunteer-applications/")
    suspend fun publicVolunteerApplications(): VolunteerApplicationsEnvelopeDto

    @Headers("X-M131-Anonymous: 1")
    @GET("public/me/volunteer-projection/")
    suspend fun publicVolunteerSelfServiceProjection(): VolunteerSelfServiceProjectionDto

    // Retrofit leaves out a query parameter whose value is null, so calling without organizationId
    // requests positions for no particular organization, with page defaulting to 1.
    @Headers("X-M131-Anonymous: 1")
    @GET("public/volunteer-positions/")
    suspend fun publicVolunteerPositions(
        @Query("organization_id") organizationId: String? = null,
        @Query("page") page: Int = 1
    ): PublicVolunteerPositionsEnvelopeDto

    @Headers("X-M131-Anonymous: 1")
    @GET("public/me/booked-rides/{bookingId}/preview/")
    suspend fun publicBookedRidePreview(@Path("bookingId") bookingId: String): BookedEventRidePreviewEnvelopeDto

    @Headers("X-M131-Anonymous: 1")
    @POST("public/me/deep-links/consume/")
    suspend fun consumePublicDeepLink(@Body body: DeepLinkConsumeRequest): DeepLinkEnvelopeDto

    @Headers("X-M131-Anonymous: 1")
    @GET("public/me/mesh/contract/")
    suspend fun publicMeshContract(): MeshContractEnvelopeDto

    @GET("messages/mesh/readiness/")
    suspend fun messagesMeshReadiness(): MessagesMeshReadinessDto

    @POST("messages/mesh/push/register/")
    suspend fun registerMessagesMeshPush(@Body body: MeshPushRegisterRequest): MeshPushStatusDto

    @GET("messages/mesh/push/status/")
    suspend fun messagesMeshPushStatus(): MeshPushStatusDto

    // Fetching an invite by code sends no anonymous header, while replying to the same code below
    // does.
    @GET("messages/mesh/invites/code/{code}/")
    suspend fun publicMeshInvite(@Path("code") code: String): MeshPublicInviteDto

    // EmptyAckDto is the decoded result of the reply.
    @Headers("X-M131-Anonymous: 1")
    @POST("messages/mesh/invites/code/{code}/respond/")
    suspend fun respondMeshInvite(@Path("code") code: String, @Body body: MeshInviteResponseRequest): EmptyAckDto

    @GET("messages/mesh/invites/")
    suspend fun messagesMeshInvites(): MeshInvitesEnvelopeDto

    // Accept and reject address an invite by id rather than by code and both return
    // MeshInviteMutationDto.
    @POST("messages/mesh/invites/{id}/accept/")
    suspend fun acceptMeshInvite(@Path("id") id: String): MeshInviteMutationDto

    @POST("messages/mesh/invites/{id}/reject/")
    suspend fun rejectMeshInvite(@Path("id") id: String): MeshInviteMutationDto

    @GET("messages/mesh/peers/")
    suspend fun messagesMeshPeers(): MeshPeersEnvelopeDto

    // Detail reads go to fleet/vehicles/{vehicleId}/, whereas create posts to fleet/ and update
    // patches fleet/{vehicleId}/.
    @GET("organizations/{organizationId}/fleet/vehicles/{vehicleId}/")
    suspend fun vehicleDetail(
        @Path("organizationId") organizationId: String,
        @Path("vehicleId") vehicleId: String,
    ): VehicleDetailDto

    // The caller builds the raw RequestBody, which Retrofit sends as it is without a converter.
    // Wrapping the result in Response means a non-2xx status does not throw; the caller checks
    // isSuccessful and the error body.
    @POST("organizations/{organizationId}/fleet/")
    suspend fun createVehicle(@Path("organizationId") organizationId: String, @Body body: RequestBody): Response<VehicleOperationDto>

    // X-Expected-Version is a non-null parameter, so every update must pass a version string that
    // is sent as a request header.
    @PATCH("organizations/{organizationId}/fleet/{vehicleId}/")
    suspend fun updateVehicle(
        @Path("organizationId") organizationId: String,
        @Path("vehicleId") vehicleId: String,
        @Body body: RequestBody,
        @Header("X-Expected-Version") expectedVersion: String,
    ): Response<VehicleOperationDto>

    // Vehicle actions also take a caller-built RequestBody and return the raw Response.
    @POST("organizations/{organizationId}/fleet/{vehicleId}/actions/")
    suspend fun vehicleAction(
        @Path("organizationId") organizationId: String,
        @Path("vehicleId") vehicleId: String,
        @Body body: RequestBody,
    ): Response<VehicleOperationDto>

    // page has no default here, unlike publicVolunteerPositions, so each caller picks the page.
    @GET("organizations/{organizationId}/volunteer-bans/")
    suspend fun managedVolunteerBans(
        @Path("organizationId") organizationId: String,
        @Query("page") page: Int,
    ): VolunteerBansPageDto

    // Resolving only reads the link, while the open call below posts to a sub-path of the same
    // short code.
    @GET("messenger/resolve/{shortCode}/")
    suspend fun resolveMessengerLink(
        @Path("shortCode") shortCode: String,
    ): MessengerLinkResolveDto

    @POST("messenger/resolve/{shortCode}/open/")
    suspend fun openMessengerLink(
        @Path("shortCode") shortCode: String,
    ): MessengerLinkOpenDto

    // A managed flow is created here, then addressed by flowId for update, publish and withdraw,
    // each taking its own request type and returning ManagedFlowResponseDto.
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

    // rideId is a Long here, while most other path ids in this interface are Strings.
    @POST("managed-events/{rideId}/checkin/")
    suspend fun checkinManagedReservation(
        @Path("rideId") rideId: Long,
        @Body request: ManagedCheckinRequest,
    ): ManagedCheckinResponseDto

    // A POST to the cancellation-policy path applies CancellationScopeRequest to the event's
    // reservations and returns the result as CancellationScopeResultDto.
    @POST("organizations/{organizationId}/events/{eventId}/reservations/cancellation-policy/")
    suspend fun cancelEventReservations(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: CancellationScopeRequest,
    ): CancellationScopeResultDto

    // All four R111 methods take R111ActionRequest and identify their target in the body.
    // Enrollments share one path for PATCH and DELETE, and families share one path for POST and
    // PATCH.
    @PATCH("organizations/{organizationId}/reservations/enrollments/")
    suspend fun updateR111Participant(
        @Path("organizationId") organizationId: String,
        @Body request: R111ActionRequest,
    ): R111ActionResultDto

    // The body-carrying DELETE again uses @HTTP with hasBody = true.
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

    // Extra costs use one collection path for create, update and delete, so the cost being changed
    // is identified in the request body.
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

    // With no declared return type the response body is discarded; success or a thrown
    // HttpException is all the caller gets.
    @HTTP(method = "DELETE", path = "organizations/{organizationId}/events/{eventId}/extra-costs/", hasBody = true)
    suspend fun deleteEventExtraCost(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: EventExtraCostDeleteRequest,
    )

    // The four JSON reservation actions share the organization, event and reservation path prefix
    // and all return ReservationActionResponseDto.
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

    // Cancel and mark-paid take a caller-built RequestBody and carry the custom @InternalUpload
    // annotation, unlike the JSON actions above.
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

    // Inventory and the ticket type list are read-only GETs keyed only by organization.
    @GET("organizations/{organizationId}/ticket-products/inventory/")
    suspend fun ticketProductInventory(@Path("organizationId") organizationId: String): TicketProductInventoryDto

    @GET("organizations/{organizationId}/ticket-types/")
    suspend fun ticketTypes(@Path("organizationId") organizationId: String): TicketTypeListDto

    // Archiving sends no body; the ticket type is named entirely by the path.
    @POST("organizations/{organizationId}/ticket-types/{ticketTypeId}/archive/")
    suspend fun archiveTicketType(
        @Path("organizationId") organizationId: String,
        @Path("ticketTypeId") ticketTypeId: String,
    ): TicketTypeMutationResponse

    // Product updates use POST to the item path rather than PATCH.
    @POST("organizations/{organizationId}/ticket-products/{productId}/")
    suspend fun updateTicketProduct(
        @Path("organizationId") organizationId: String,
        @Path("productId") productId: String,
        @Body request: TicketProductUpsertRequest,
    ): TicketProductMutationResponse

    // Redemption returns the affected TicketProductPackageDto rather than a generic mutation
    // response.
    @POST("organizations/{organizationId}/ticket-products/{productId}/packages/{packageId}/redemptions/")
    suspend fun redeemPackage(
        @Path("organizationId") organizationId: String,
        @Path("productId") productId: String,
        @Path("packageId") packageId: String,
        @Body request: TicketProductRedeemRequest,
    ): TicketProductPackageDto

        @Body request: FundraisingReportPayload,
}
