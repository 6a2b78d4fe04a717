package cz.valrator.kontrola.data

import kotlinx.serialization.SerialName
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
import retrofit2.http.Url

data class AssignmentEnvelopeDto(val assignment: AssignmentDto)

data class AssignmentsEnvelopeDto(val assignments: List<AssignmentDto>)

data class AssignmentShipDto(
    val status: String,
    @SerialName("asked_count") val askedCount: Int,
    val message: String
)

data class BookingEnvelopeDto(val booking: BookingDto)

data class BookingsEnvelopeDto(val bookings: List<BookingDto>)

data class BoardingEnvelopeDto(val status: BoardingCodeStatusDto)

data class BoardingQrDto(val png: String)

/**
 * Only `status` is required in this DTO. Every other field falls back to "" or null when the
 * server leaves it out, so an absent QR is null rather than an empty object.
 */
data class BoardingCodeStatusDto(
    val status: String,
    @SerialName("person_name") val personName: String = "",
    val scope: String = "",
    @SerialName("reason_label") val reasonLabel: String = "",
    @SerialName("generated_at") val generatedAt: String = "",
    @SerialName("activation_window") val activationWindow: String = "",
    val message: String = "",
    val qr: BoardingQrDto? = null
)

data class SupportRequestEnvelopeDto(val request: SupportRequestDto)

data class SupportRequestsEnvelopeDto(val requests: List<SupportRequestDto>)

data class SeatLayoutUpdateRequest(
    val adjusted: Int,
    @SerialName("adjust_delta") val adjustDelta: Int,
    @SerialName("adjust_note") val adjustNote: String
)

data class SeatLayoutWriteRequest(
    @SerialName("save_kind") val saveKind: String,
    val adjusted: Int,
    @SerialName("adjust_delta") val adjustDelta: Int,
    @SerialName("adjust_note") val adjustNote: String,
    val confirmed: Boolean
)

data class SeatLayoutWriteResponseDto(val ok: Boolean, val layout: SeatLayoutDiagramDto)

data class SeatBlockRequest(
    val active: Boolean,
    val confirmed: Boolean,
    val fingerprint: String
)

data class SeatLayoutEnvelopeDto(val vehicle: VehicleDto)

data class SeatBlockWriteResponseDto(
    val vehicle: VehicleDto,
    val message: String
)

data class SupportRequestWriteRequest(
    val topic: String,
    val message: String,
    @SerialName("ride_id") val rideId: Long? = null,
    @SerialName("ride_label") val rideLabel: String? = null,
    @SerialName("ride_date") val rideDate: String? = null
)

/**
 * `fingerprint` is optional and defaults to null, unlike the other write requests here, where it
 * is mandatory.
 */
data class BookingWriteRequest(
    @SerialName("save_kind") val saveKind: String,
    val adults: Int,
    val fits: Boolean,
    val note: String,
    val canceled: Boolean,
    val confirmed: Boolean,
    val fingerprint: String? = null
)

data class BordingAdjustmentRequest(val adjust: Int)

data class AssignmentConfirmRequest(
    val confirmed: Boolean,
    val fingerprint: String
)

data class AssignmentWriteRequest(
    val fingerprint: String,
    val state: String,
    val spot: String,
    @SerialName("ask_count") val askCount: Int,
    val message: String
)

data class PosterRenderRequestDto(
    val raw: String
)

/**
 * Defaults to an empty list, so a reply without `positions` still decodes instead of failing.
 */
data class PublicVolunteerPositionsEnvelopeDto(
    val positions: List<PublicVolunteerPositionDto> = emptyList()
)

data class ReservationEventEnvelopeDto(
    val reservation: ReservationEventDto
)

data class ReservationRideEnvelopeDto(
    val ride: ReservationRideDto
)

data class ReservationRideReservationEnvelopeDto(
    val reservation: ReservationRideReservationDto
)

data class ReservationRideReservationEditRequestDto(
    val note: String,
    val confirmed: Boolean,
    val fingerprint: String
)

/**
 * The collections default to empty, so a request may omit any of layout, packages or tickets.
 * `confirmed` and `fingerprint` have no default and must always be set.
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

data class BookedEventRidesEnvelopeDto(val bookings: List<BookedEventRideDto>)

data class BookedEventRideEnvelopeDto(val booking: BookedEventRideDto)

data class DeepLinkConsumeRequestDto(val token: String)

data class DeepLinkRequestDto(val triggerRef: String)

data class VehicleWriteRequest(val required: String, val free: String)

data class VehicleDto(
    val id: Long,
    val title: String,
    val note: String,
    val order: Int,
    val required: Int,
    val free: Int,
    val free_editable: Boolean = false,
    val free_override: Int? = null,
    val can_confirm: Boolean = false,
    val layout: SeatLayoutDto? = null
)

/**
 * When `age_label`, `fits_with_children` or `locked` are missing from the JSON, they take these
 * defaults. The age label falls back to a fixed adult label and the booking is treated as fitting
 * with children and unlocked.
 */
data class BookingDto(
    val id: Long,
    val passenger: String,
    val updated: String,
    val age_label: String = "dospělý",
    val fits_with_children: Boolean = true,
    val locked: Boolean = false,
    val state: String,
    val note: String
)

data class AggregatorRequest(val api_url: String, val openrouter_key: String, val x_title: String)

data class BookingsCount(val verified: Int, val recorded: Int)

/**
 * The display fields, booking link and capacity are optional and default to null. `bookings` is
 * always required.
 */
data class RideDto(
    val id: Long,
    val route: String,
    val line_title: String? = null,
    val operator: String,
    val starts_at: String,
    val display_date: String? = null,
    val display_time: String? = null,
    val booking_link: String? = null,
    val bookings: RideDetail,
    val capacity: RideCapacityDto? = null
)

data class RideDetail(val week: List<BookingDto>, val history: List<BookingDto>)

data class SpotDto(val id: String, val label: String)

data class SpotCreateRequest(val label: String, val group: String)

data class StudioProjectDto(val id: Long, val title: String, val project_label: String, val ready: Boolean, val assistant_status: String)

data class StudioProjectOption(
    val id: Long,
    val title: String,
    val projectLabel: String,
    val ready: Boolean,
    val assistantStatus: String
)

data class StudioDocxImportResponse(
    @SerialName("job_id") val jobId: Long,
    val status: String,
    @SerialName("imported_characters") val importedCharacters: Int,
    @SerialName("imported_styles") val importedStyles: Int
)

data class StudioProjectResponse(
    @SerialName("project_id") val projectId: Long,
    val name: String,
    val ready: Boolean
)

data class StudioProjectCreateRequest(val name: String, val project_label: String)

data class StudioPrintDocumentResponse(
    @SerialName("upload_id") val uploadId: Long,
    val url: String,
    val status: String,
    @SerialName("result_url") val resultUrl: String
)

data class StudioPrintDocumentCreateRequest(val mode: String, val media: String, val size: String, val dpi: Int, val archive: Boolean)

data class TicketTemplateDto(
    val id: Long,
    val title: String,
    val kind: String,
    val format: String,
    val width_mm: Double,
    val height_mm: Double,
    val preview: String,
    val barcode_type: String,
    val qr_payload: String,
    val used_count: Int,
    val active: Boolean,
    val tone: String
)

data class TicketTemplateRevisionDto(
    val id: Long,
    val revision: Int,
    val format: String,
    val size: String,
    val fingerprint: String,
    val preview_url: String,
    val print_ready: Boolean,
    val issues: List<String>,
    val linked_ticket_types: List<TicketTemplateLinkedTypeDto>
)

data class TicketTemplateDetailDto(
    val template: TicketTemplateDto,
    val current_revision: TicketTemplateRevisionDto?,
    val mappings: List<TicketTemplateLinkedTypeDto>
)

data class TicketTemplatePrepareDto(
    val title: String,
    val format: String,
    val size: String,
    val preview: String,
    val preview_url: String,
    val fields: List<CanvasField>,
    val compatible_ticket_types: List<TicketTemplateCompatibleTypeDto>
)

data class ImportedTicketTemplateOption(
    val id: Long,
    val title: String
)

data class TicketTemplateDeactivateResponse(
    val ok: Boolean,
    val message: String?
)

data class TicketTemplateWriteResponseDto(
    val ok: Boolean,
    val message: String?,
    val template: TicketTemplateDto?
)

data class TicketTemplateDeactivateRequest(val confirmed: Boolean)

data class TicketTemplateSaveRequest(
    val title: String,
    val format: String,
    val width_mm: Double,
    val height_mm: Double,
    val dpi: Int,
    val design: CanvasDesignDto
)

data class TicketTemplatePrepareRequest(val design: CanvasDesignDto)

data class TicketWorkshopDeactivateRequest(val confirmed: Boolean)

data class CustomerRiskActionResponseDto(
    val ok: Boolean,
    val status: String,
    val message: String
)

/**
 * Only `action`, `confirmed` and `fingerprint` must be given. Text fields default to "",
 * `price_minor` defaults to null, and both flags default to false.
 */
data class CustomerRiskActionRequestDto(
    val action: String,
    val confirmed: Boolean,
    val fingerprint: String,
    val reason: String = "",
    val decision_note: String = "",
    val price_minor: Long? = null,
    val preserve_customer: Boolean = false,
    val explicit_consent: Boolean = false
)

data class CustomerRiskAlertDto(
    val id: String,
    val label: String,
    val kind: String,
    val risk: String,
    val title: String,
    val booking_title: String,
    val customer: String? = null,
    val origin: String,
    val event_label: String,
    val status: String,
    val status_label: String,
    val note: String,
    val description: String,
    val confidence_reason: String,
    val occurred_at: String,
    val actions: List<CustomerRiskActionDto>
)

data class CustomerRiskListDto(
    val alerts: List<CustomerRiskAlertDto>,
    val processed: List<CustomerRiskProcessedDto>,
    val scan: CustomerRiskScanDto
)

data class SumUpGateRequest(val api_key: String, val merchant_code: String)

data class SumUpPaymentStatusDto(val name: String, val ready: Boolean, val note: String)

data class SumUpStateDto(
    val ready: Boolean,
    val status: String,
    val api_key: String,
    val merchant_code: String,
    val payments: List<SumUpPaymentStatusDto>
)

data class MehWeekAggregatorDto(val money: String, val time: String, val travelers: String)

data class MehPrompt(val order: Int, val title: String, val hint: String)

data class MehSumUpDto(val enabled: Boolean, val ready: Boolean, val status: String, val api_key: String, val merchant_code: String, val payments: List<SumUpPaymentStatusDto>)

data class MehStudioDto(val friendly_status: String, val projects: List<StudioProjectDto>)

data class MehDto(val active: Boolean, val owner_name: String, val display_name: String, val reason: String, val confirmed: Boolean, val readiness: List<String>, val studio: MehStudioDto, val week_aggregator: MehWeekAggregatorDto)

data class TicketTemplateCompatibleTypeDto(
    val id: Long,
    val title: String,
    val ride: String,
    val active: Boolean,
    val supported: Boolean,
    val unsupported_variables: List<String>
)

data class TicketTemplateListDto(val templates: List<TicketTemplateDto>)

data class TicketTemplateLinkedTypeDto(
    val ticket_type_id: Long,
    val event_id: Long,
    val label: String,
    val sales_period: String
)

/**
 * The amount is sent as a string rather than a number, so the caller controls its exact
 * formatting.
 */
data class SumUpPaymentRequestDto(
    val amount_czk: String,
    val description: String,
    val checkout_reference: String
)

data class SumUpPaymentEnvelopeDto(
    val payment: SumUpPaymentDto
)

data class TicketTemplateDetailEnvelopeDto(
    val preview: TicketPreviewDto
)

data class SumUpCancelRequestDto(
    val checkout_id: String
)

data class SpotEditRequest(val label: String)

data class GeoBackupCreateRequest(val label: String? = null)

/**
 * Both parts default, so an empty object decodes to no access block and no items.
 */
data class PublicPabRequest(val access: PublicPabAccessDto? = null, val items: List<PublicPabFieldDto> = emptyList())

data class HomeWidgetEnvelopeDto(val widgets: List<HomeWidgetDto>)

data class ReservationEventDto(
    val ride_id: Long,
    val organization_id: Long,
    val line_id: Long,
    val line_title: String,
    val route_title: String,
    val starts_at: String,
    val public_url: String,
    val note: String,
    val capacity: ReservationEventCapacityDto,
    val packages: List<EventPackageDto>,
    val ticket_types: List<EventTicketTypeDto>
)

/**
 * Defaults `note` to "" when absent. All capacity counts are required integers.
 */
data class ReservationRideDto(
    val id: Long,
    val route: SuperuserRouteDto,
    val note: String = "",
    val is_public: Boolean,
    val public_token: String,
    val booking_link: String,
    val booking_links: List<ReservationRideLinkDto>,
    val bookings: ReservationRideBookingsDto,
    val capacity_total: Int,
    val capacity_free: Int,
    val capacity_used: Int,
    val capacity_expected: Int,
    val vehicles: List<VehicleDto>,
    val can_edit_rides: Boolean,
    val can_edit_capacity: Boolean
)

data class ReservationRideReservationDto(
    val ride_id: Long,
    val booking_id: Long,
    val role: String,
    val editable: Boolean,
    val access_url: String?,
    val stage: String,
    val stage_label: String,
    val passengers_label: String,
    val locked_label: String,
    val can_cancel: Boolean,
    val note: String
)

data class ReservationEventCapacityDto(
    val total: Int,
    val free: Int,
    val used: Int,
    val expected: Int
)

data class ReservationRideLinkDto(
    val id: Long,
    val code: String,
    val usage: String,
    val widget_url: String,
    val active: Boolean
)

/**
 * `id` may be null, so a package line can appear without a server id.
 */
data class EventPackageDto(
    val id: Long?,
    val seats: Int,
    val adult_seats: Int,
    val children: Int,
    val price_range: String
)

data class ReservationRideBookingsDto(
    val verified: Int,
    val recorded: Int,
    val total: Int,
    val free: Int
)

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

data class BookedEventRideDto(
    val id: Long,
    val access_url: String,
    val event_date: String,
    val event_time: String,
    val route_title: String,
    val operator: String,
    val stage: String,
    val stage_label: String,
    val passengers_label: String,
    val locked_label: String,
    val can_cancel: Boolean,
    val free_cancel: Int,
    val note: String
)

data class VehicleFreeUpdateDto(val title: String, val free: Int)

/**
 * A null `selected_id` is a valid request, meaning no seat is selected.
 */
data class SeatSelectionRequest(val selected_id: String? = null)

data class CapacityDto(val total: Int, val free: Int, val used: Int)

data class EventDto(val id: Long, val title: String, val format_label: String, val starts_at: String)

data class DeepLinkEntriesDto(val entries: List<DeepLinkEntryDto>)

data class MessageDto(val id: String, val from: String, val time: String, val text: String, val mine: Boolean)

data class PublicKontrolaConfigDto(
    val enabled: Boolean,
    val mode: String,
    val custom_description: String
)

data class HomeWidgetDto(val code: String, val text: String, val kind: String)

data class POneDto(val active: String, val begins_at: String, val ends_at: String, val show_start: Boolean, val note: String)

data class DeepLinkConsumeErrorDto(val error: String, val message: String)

data class EventTicketTypeDto(
    val id: Long,
    val price_czk: Double,
    val label: String,
    val badge: String
)

/**
 * Only `note` is optional. `position` orders the triggers, and the whole list is resent as one
 * unit in `DeepLinkConfigUpdateDto`.
 */
data class DeepLinkTriggerDto(val id: String, val label: String, val event: String, val target: String, val action: String, val note: String? = null, val at: String, val readiness: String, val is_demo: Boolean, val position: Int)

data class SendMessageDto(val text: String)

data class SuperuserRouteDto(
    val id: Long,
    val title: String,
    val meta: String,
    val label: String,
    val route: String,
    val province: String,
    val operator: String,
    val note: String? = null,
    val vehicles: Int,
    val stations: Int,
    val rides: Int,
    val reservations: Int,
    val ai: Boolean
)

data class MailSetupStatusDto(val sender: String, val host: String, val std: String, val note: String)

data class SuperuserRoutesDto(val counts: SuperuserCountsDto, val province_top: List<SuperuserProvinceTopDto>, val recent: List<SuperuserOperatorRowDto>)

data class DeepLinkEntryDto(val id: String, val label: String, val event: String, val target: String, val action: String, val note: String, val at: String, val ready: Boolean, val is_demo: Boolean)

data class AttendanceDetailDto(val label: String)

data class ReservationRideLinkCreateRequestDto(val usage: String)

/**
 * Every part is optional. A missing profile reads as null, and missing lists read as empty.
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

data class PabSubjectDto(val label: String, val kind: String, val subjects: List<String>, val spots: List<SpotDto>, val fields: List<PabFieldDto>, val audit: List<PabAuditDto>)

data class LogoDto(val name: String, val dataUrl: String)

data class PabAuditDto(val at: String, val detail: String)

data class SumUpPaymentDto(
    val id: String,
    val status: String,
    val checkout_id: String,
    val public_message: String
)

data class MessagesErrorDto(
    val error: String,
    val message: String,
    val customer_redirect_url: String
)

data class AdminDto(val id: Long, val organization_id: Long, val machine: String, val status: String, val mode: String, val entered: Int, val issued: Int, val needed: Int)

data class CheckinLogDto(val at: String, val text: String, val actor: String)

data class OperationalRouteDto(
    val id: Long,
    val name: String,
    val operator: String,
    val ride_count: Int,
    val reservation_count: Int,
    val status: String
)

data class OrganizationDto(val id: Long, val name: String)

data class PabFieldDto(val key: String, val value: String)

data class OverrideDto(val direction: String, val current: String, val suggested: String, val reason: String)

data class PublicLinkDto(val label: String, val href: String)

data class RideFactsPageInputDto(
    val provider: String,
    val category: String,
    val q: String,
    val lang: String,
    val page: Int
)

data class DeepLinkTriggerSaveDto(
    val code: String,
    val event_type: String,
    val target: String,
    val action: String
)

data class MessagesErrorConfigUpdateDto(
    val message: String,
    val customer_redirect_url: String
)

data class HomeWidgetSaveDto(
    val code: String,
    val place: String
)

/**
 * Replaces the complete trigger list in a single PUT, so any trigger left out of `triggers` is not
 * part of the saved configuration.
 */
data class DeepLinkConfigUpdateDto(
    val reason: String,
    val confirmed: Boolean,
    val triggers: List<DeepLinkTriggerDto>
)

data class CapacityEditPageDto(
    val vehicles: List<VehicleDto>,
    val spots: List<SpotDto>,
    val checkins: List<CheckinLogDto>,
    val current_user: String,
    val reason_options: List<String>,
    val universal_note: String
)

data class TicketTimelineDto(
    val created: String,
    val registered: String,
    val entered: String,
    val issued: String
)

/**
 * Deleting a trigger requires a reason, an explicit confirmation and the fingerprint of the state
 * being changed.
 */
data class DeepLinkTriggerDeleteDto(
    val id: String,
    val reason: String,
    val confirmed: Boolean,
    val fingerprint: String
)

/**
 * Every failure surfaced by the API layer is one of these subtypes. A `when` over `ApiError`
 * therefore has to handle `Unauthorized` and each `Status` case. Each message is a fixed
 * user-facing text.
 */
sealed class ApiError(message: String) : Exception(message) {
    class Unauthorized : ApiError("Nepřihlášen")
    // `body` holds the raw response body so callers can show or parse server detail. It defaults
    // to "" when nothing was read, so a blank value never means the server sent an empty error.
    sealed class Status(
        message: String,
        val body: String = ""
    ) : ApiError(message) {
        class Status400(body: String = "") : Status("Chybný požadavek", body)
        class Status403(body: String = "") : Status("Nemáte oprávnění", body)
        class Status404(body: String = "") : Status("Nenalezeno", body)
        /**
         * A 409 gets its own type so callers can tell it apart from other client errors. Requests
         * carrying a `fingerprint` are the ones expected to meet it.
         */
        class Status409(body: String = "") : Status("Konflikt s jiným zařízením", body)
        class Status410(body: String = "") : Status("Odkaz vypršel", body)
        class Status429(body: String = "") : Status("Příliš mnoho pokusů, zkuste to znovu později", body)
        class Status500(body: String = "") : Status("Chyba serveru", body)
        /**
         * Catches any status without a dedicated subtype. The numeric code is only kept inside the
         * message text, e.g. a 418 yields "Neplatná odpověď serveru (418)".
         */
        class Invalid(code: Int, body: String = "") : Status("Neplatná odpověď serveru ($code)", body)
    }
}

/**
 * Paths are relative and end with a slash, so they resolve against the client's base URL.
 */
interface M131Api {
    @POST("organizations/{organizationId}/creative-studio/session/")
    suspend fun creativeStudioLaunch(@Path("organizationId") organizationId: String): CreativeStudioLaunchDto

    @Multipart
    @Headers("X-M131-Anonymous: 1")
    @POST
    suspend fun createStudioDocxImport(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Part file: MultipartBody.Part
    ): StudioDocxImportResponseDto

    /**
     * Same calling pattern as the DOCX import: full URL, explicit Cookie and X-CSRFToken headers,
     * and the anonymous marker header. Only the body is JSON instead of multipart.
     */
    @Headers("X-M131-Anonymous: 1")
    @POST
    suspend fun createStudioProject(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Body body: StudioProjectCreateRequest
    ): StudioProjectResponseDto

    @Headers("X-M131-Anonymous: 1")
    @POST
    suspend fun createStudioPrintDocument(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Body body: StudioPrintDocumentCreateRequest
    ): StudioPrintDocumentResponseDto

    @GET("organizations/{organizationId}/ticket-workshop/templates/studio/")
    suspend fun studioTicketTemplates(@Path("organizationId") organizationId: String): TicketTemplateListDto

    @GET("organizations/{organizationId}/ticket-workshop/templates/studio/{templateId}/editor/")
    suspend fun studioTicketTemplateEditor(
        @Path("organizationId") organizationId: String,
        @Path("templateId") templateId: Long
    ): TicketTemplateDetailDto

    @POST("organizations/{organizationId}/ticket-workshop/templates/studio/")
    suspend fun createStudioTicketTemplate(
        @Path("organizationId") organizationId: String,
        @Body body: TicketTemplatePrepareRequest
    ): TicketTemplateWriteResponseDto

    @POST("organizations/{organizationId}/ticket-workshop/templates/{templateId}/deactivate/")
    suspend fun deactivateTicketTemplate(
        @Path("organizationId") organizationId: String,
        @Path("templateId") templateId: Long,
        @Body body: TicketWorkshopConfirmRequest
    ): TicketWorkshopDeactivateResponseDto

    @GET("organizations/{organizationId}/ticket-workshop/templates/imported/")
    suspend fun importedTicketTemplates(@Path("organizationId") organizationId: String): List<ImportedTicketTemplateOption>

    @GET("organizations/{organizationId}/ticket-workshop/templates/{templateId}/current-revision/")
    suspend fun ticketTemplateCurrentRevision(
        @Path("organizationId") organizationId: String,
        @Path("templateId") templateId: Long
    ): TicketTemplateRevisionDto

    @Multipart
    @POST("organizations/{organizationId}/ticket-workshop/templates/")
    suspend fun createTicketTemplate(
        @Path("organizationId") organizationId: String,
        @Part template: MultipartBody.Part,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>
    ): TicketTemplateWriteResponseDto

    @POST("system/integrations/")
    suspend fun createSystemAggregator(@Body body: Map<String, @JvmSuppressWildcards Any>): SystemIntegrationClientDto

    @POST("system/organizations/")
    suspend fun createSystemOrganization(@Body body: SystemOrganizationWriteRequest): SystemOrganizationDto

    /**
     * Same endpoint as the JSON variant, sent as multipart so a logo and any number of document
     * parts can accompany the form fields. An empty `documents` list adds no parts.
     */
    @Multipart
    @POST("system/organizations/")
    suspend fun createSystemOrganizationWithLogo(
        @Part logo: MultipartBody.Part,
        @Part documents: List<MultipartBody.Part>,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>
    ): SystemOrganizationDto

    @POST("system/seo/")
    suspend fun createSystemSeoTarget(@Body body: SeoTargetCreateRequest): SeoTargetDto

    @POST("system/superusers/")
    suspend fun createSystemSuperuser(@Body body: SuperuserCreateRequest): SystemSuperuserDto

    @POST("organizations/{organizationId}/ticket-workshop/events/{eventId}/packages/")
    suspend fun createTicketPackage(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body body: TicketPackageCreateRequest
    ): TicketPackageCreateResponseDto

    @POST("organizations/{organizationId}/ticket-products/")
    suspend fun createTicketProduct(
        @Path("organizationId") organizationId: String,
        @Body body: TicketProductCreateRequest
    ): TicketProductCreateResponse

    @POST("organizations/{organizationId}/ticket-products/{productId}/revisions/")
    suspend fun createTicketProductRevision(
        @Path("organizationId") organizationId: String,
        @Path("productId") productId: String,
        @Body body: TicketProductRevisionCreateRequest
    ): TicketProductRevisionResponse

    @POST("organizations/{organizationId}/ticket-products/revisions/{revisionId}/rules/")
    suspend fun createTicketProductRule(
        @Path("organizationId") organizationId: String,
        @Path("revisionId") revisionId: String,
        @Body body: TicketProductRuleCreateRequest
    ): TicketProductRuleResponse

    @POST("organizations/{organizationId}/ticket-workshop/events/{eventId}/ticket-types/")
    suspend fun createTicketType(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body body: TicketTypeWriteRequest
    ): TicketTypeWriteResponseDto

    @POST("organizations/{organizationId}/fleet/vehicles/{vehicleId}/seat-layouts/")
    suspend fun createVehicleSeatLayout(
        @Path("organizationId") organizationId: String,
        @Path("vehicleId") vehicleId: String,
        @Body body: SeatLayoutWriteRequest
    ): SeatLayoutWriteResponseDto

    @POST("public/me/volunteer-applications/")
    suspend fun createVolunteerApplication(@Body body: VolunteerApplicationRequest): VolunteerApplicationDto

    @POST("organizations/{organizationId}/creation/drafts/{draftId}/fleet/{nodeId}/editor/")
    suspend fun creationApplyFleet(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Body body: CreationEditorApplyRequest
    ): CreationFleetAppliedDto

    @POST("organizations/{organizationId}/creation/drafts/{draftId}/campaigns/{nodeId}/editor/")
    suspend fun creationApplyFundraising(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Body body: CreationEditorApplyRequest
    ): CreationFundraisingAppliedDto

    @POST("organizations/{organizationId}/creation/drafts/{draftId}/posters/{nodeId}/transfer/")
    suspend fun creationApplyPoster(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Body body: CreationPosterApplyRequest
    ): CreationPosterAppliedDto

    @POST("organizations/{organizationId}/creation/drafts/{draftId}/regular-lines/{nodeId}/editor/")
    suspend fun creationApplyRegular(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Body body: CreationEditorApplyRequest
    ): CreationRegularAppliedDto

    @POST("organizations/{organizationId}/creation/drafts/{draftId}/regular-lines/{nodeId}/fares/")
    suspend fun creationApplyRegularFares(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Body body: CreationEditorApplyRequest
    ): CreationRegularFaresAppliedDto

    @POST("organizations/{organizationId}/creation/drafts/{draftId}/routes/{nodeId}/editor/")
    suspend fun creationApplyRoute(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Body body: CreationEditorApplyRequest,
        @Query("network_id") networkId: String?
    ): CreationRouteAppliedDto

    @POST("organizations/{organizationId}/creation/drafts/{draftId}/ticket-templates/{nodeId}/editor/")
    suspend fun creationApplyTicket(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Body body: CreationTicketApplyRequest
    ): CreationTicketAppliedDto

    /**
     * The image bytes come back unparsed as a `ResponseBody`. The caller owns the stream and must
     * close it, otherwise the underlying connection is not released.
     */
    @GET("organizations/{organizationId}/creation/drafts/{draftId}/assets/{assetId}/")
    suspend fun creationAssetImage(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("assetId") assetId: String
    ): ResponseBody

    @GET("organizations/{organizationId}/creation/drafts/{draftId}/assets/")
    suspend fun creationAssets(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String
    ): CreationAssetsDto

    @GET("organizations/{organizationId}/creation/capabilities/")
    suspend fun creationCapabilities(@Path("organizationId") organizationId: String): CreationCapabilitiesDto

    /**
     * Null `kind` or `q` are left out of the query string, while `page` is always sent. An
     * unfiltered first page is therefore `kind = null, query = null, page = <first page>`.
     */
    @GET("organizations/{organizationId}/creation/catalogue/")
    suspend fun creationCatalogue(
        @Path("organizationId") organizationId: String,
        @Query("kind") kind: String?,
        @Query("q") query: String?,
        @Query("page") page: Int
    ): CreationCatalogueDto

    /**
     * A null `file` is simply omitted by Retrofit. This lets the same call change asset fields
     * without uploading a replacement file.
     */
    @Multipart
    @POST("organizations/{organizationId}/creation/drafts/{draftId}/assets/{assetId}/")
    suspend fun creationChangeAsset(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("assetId") assetId: String,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: MultipartBody.Part?
    ): CreationRevisionDto

    @POST("organizations/{organizationId}/creation/drafts/{draftId}/stations/{nodeId}/")
    suspend fun creationConfirmStation(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Body body: CreationStationConfirmRequest,
        @Query("network_id") networkId: String?
    ): CreationRevisionDto

    @POST("organizations/{organizationId}/creation/tasks/")
    suspend fun creationCreateTask(
        @Path("organizationId") organizationId: String,
        @Body body: CreationTaskRequest
    ): CreationTaskDto

    @GET("organizations/{organizationId}/creation/drafts/{draftId}/")
    suspend fun creationDraft(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String
    ): CreationDraftDto

    @GET("organizations/{organizationId}/creation/drafts/")
    suspend fun creationDrafts(
        @Path("organizationId") organizationId: String,
        @Query("page") page: Int
    ): CreationPageDto<CreationDraftDto>

    @POST("organizations/{organizationId}/creation/drafts/{draftId}/events/{nodeId}/editor/")
    suspend fun creationEventApply(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Body body: CreationEditorApplyRequest
    ): CreationEditorResultDto

    @GET("organizations/{organizationId}/creation/drafts/{draftId}/events/{nodeId}/form/")
    suspend fun creationEventForm(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String
    ): CreationEventFormDto

    @GET("organizations/{organizationId}/creation/drafts/{draftId}/events/{nodeId}/form/images/{field}/")
    suspend fun creationEventFormImage(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Path("field") field: String
    ): ResponseBody

    @GET("organizations/{organizationId}/creation/drafts/{draftId}/events/{nodeId}/editor/")
    suspend fun creationEventPreview(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String
    ): CreationEditorPreviewDto

    /**
     * The export is returned as a raw `ResponseBody` rather than a DTO. The caller reads and
     * closes the stream, just as for asset images.
     */
    @POST("organizations/{organizationId}/creation/tasks/{taskId}/export/")
    suspend fun creationExportTask(
        @Path("organizationId") organizationId: String,
        @Path("taskId") taskId: String,
        @Body body: CreationExportRequest
    ): ResponseBody

    /**
     * The body is an untyped string map, so the server-side field names are set by the caller.
     * `creationGenerate` and `creationReject` use the same pattern.
     */
    @POST("organizations/{organizationId}/creation/tasks/{taskId}/finalize/")
    suspend fun creationFinalize(
        @Path("organizationId") organizationId: String,
        @Path("taskId") taskId: String,
        @Body body: Map<String, String>
    ): CreationFinalizeDto

    @GET("organizations/{organizationId}/creation/drafts/{draftId}/fleet/{nodeId}/editor/")
    suspend fun creationFleetReview(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String
    ): CreationFleetReviewDto

    @GET("organizations/{organizationId}/creation/drafts/{draftId}/campaigns/{nodeId}/editor/")
    suspend fun creationFundraisingReview(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String
    ): CreationFundraisingReviewDto

    @POST("organizations/{organizationId}/creation/tasks/{taskId}/generate/")
    suspend fun creationGenerate(
        @Path("organizationId") organizationId: String,
        @Path("taskId") taskId: String,
        @Body body: Map<String, String>
    ): CreationTaskDto

    @POST("organizations/{organizationId}/creation/import/")
    suspend fun creationImport(
        @Path("organizationId") organizationId: String,
        @Body body: CreationImportRequest
    ): CreationDraftDto

    @POST("organizations/{organizationId}/creation/import/preview/")
    suspend fun creationImportPreview(
        @Path("organizationId") organizationId: String,
        @Body body: CreationImportRequest
    ): CreationImportPreviewDto

    /**
     * `ride_id` is sent only when non-null, which makes the same review usable with or without a
     * ride context.
     */
    @GET("organizations/{organizationId}/creation/drafts/{draftId}/issuance/{nodeId}/")
    suspend fun creationIssuanceReview(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Query("ride_id") rideId: Long?
    ): CreationIssuanceReviewDto

    @GET("organizations/{organizationId}/creation/drafts/{draftId}/posters/{nodeId}/review/")
    suspend fun creationPosterReview(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String
    ): CreationPosterReviewDto

    @POST("organizations/{organizationId}/creation/drafts/{draftId}/issuance/{nodeId}/")
    suspend fun creationPrepareIssuance(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Body body: CreationIssuancePrepareRequest
    ): CreationIssuanceReviewDto

    @POST("organizations/{organizationId}/creation/drafts/{draftId}/routes/{nodeId}/form/preview/")
    suspend fun creationPreviewRoute(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Body body: CreationRoutePreviewRequest
    ): ManagedRoutePreviewDto

    @GET("organizations/{organizationId}/creation/drafts/{draftId}/regular-lines/{nodeId}/fares/")
    suspend fun creationRegularFares(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String
    ): CreationRegularFaresDto

    @GET("organizations/{organizationId}/creation/drafts/{draftId}/regular-lines/{nodeId}/editor/")
    suspend fun creationRegularReview(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String
    ): CreationRegularReviewDto

    @POST("organizations/{organizationId}/creation/tasks/{taskId}/reject/")
    suspend fun creationReject(
        @Path("organizationId") organizationId: String,
        @Path("taskId") taskId: String,
        @Body body: Map<String, String>
    ): CreationTaskDto

    @GET("organizations/{organizationId}/creation/drafts/{draftId}/routes/{nodeId}/form/")
    suspend fun creationRouteForm(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Query("network_id") networkId: String?
    ): CreationRouteFormDto

    @GET("organizations/{organizationId}/creation/drafts/{draftId}/routes/{nodeId}/editor/")
    suspend fun creationRouteReview(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Query("network_id") networkId: String?
    ): CreationRouteReviewDto

    @Multipart
    @POST("organizations/{organizationId}/creation/drafts/{draftId}/events/{nodeId}/form/")
    suspend fun creationSaveEventForm(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part firstImage: MultipartBody.Part?,
        @Part secondImage: MultipartBody.Part?
    ): Response<CreationEventFormDto>

    /**
     * Returning `Response<...>` means non-2xx replies do not throw. The caller must check
     * `isSuccessful` and read `errorBody()` itself, unlike the neighbouring methods that fail by
     * exception.
     */
    @POST("organizations/{organizationId}/creation/drafts/{draftId}/routes/{nodeId}/form/")
    suspend fun creationSaveRouteForm(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Body body: CreationRouteFormRequest
    ): CreationRouteFormDto

    @GET("organizations/{organizationId}/creation/schema/")
    suspend fun creationSchema(@Path("organizationId") organizationId: String): X4.i

    @GET("organizations/{organizationId}/creation/drafts/{draftId}/stations/{nodeId}/")
    suspend fun creationStation(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Query("q") query: String?,
        @Query("page") page: Int,
        @Query("network_id") networkId: String?
    ): CreationStationPreviewDto

    @GET("organizations/{organizationId}/creation/tasks/{taskId}/")
    suspend fun creationTask(
        @Path("organizationId") organizationId: String,
        @Path("taskId") taskId: String
    ): CreationTaskDto

    @GET("organizations/{organizationId}/creation/tasks/")
    suspend fun creationTasks(
        @Path("organizationId") organizationId: String,
        @Query("page") page: Int
    ): CreationPageDto<CreationTaskDto>

    @GET("organizations/{organizationId}/creation/drafts/{draftId}/ticket-templates/{nodeId}/editor/")
    suspend fun creationTicketReview(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String
    ): CreationTicketReviewDto

    @PATCH("organizations/{organizationId}/creation/drafts/{draftId}/")
    suspend fun creationUpdateDraft(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Body body: CreationDraftUpdateRequest
    ): CreationDraftDto

    @HTTP(method = "DELETE", path = "organizations/{organizationId}/fleet/consists/{consistId}/", hasBody = true)
    suspend fun deactivateFleetConsist(
        @Path("organizationId") organizationId: String,
        @Path("consistId") consistId: String,
        @Body body: FleetConfirmRequest
    ): FleetDeactivateResponseDto

    @HTTP(method = "DELETE", path = "organizations/{organizationId}/fleet/vehicles/{vehicleId}/", hasBody = true)
    suspend fun deactivateFleetVehicle(
        @Path("organizationId") organizationId: String,
        @Path("vehicleId") vehicleId: String,
        @Body body: FleetConfirmRequest
    ): FleetDeactivateResponseDto

    @POST("organizations/{organizationId}/ticket-workshop/events/{eventId}/ticket-types/{ticketTypeId}/deactivate/")
    suspend fun deactivateTicketType(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("ticketTypeId") ticketTypeId: Long,
        @Body body: TicketWorkshopConfirmRequest
    ): TicketWorkshopDeactivateResponseDto

    @POST("organizations/{organizationId}/reservation-events/{eventId}/customer-risk/{alertId}/")
    suspend fun decideCustomerRisk(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("alertId") alertId: String,
        @Body body: CustomerRiskActionRequest
    ): CustomerRiskActionResponseDto

    @GET("system/deep-link-triggers/")
    suspend fun systemDeepLinkTriggers(): DeepLinkConfigDto

    @PUT("system/deep-link-triggers/")
    suspend fun systemDeepLinkTriggersUpdate(@Body body: DeepLinkConfigUpdateDto): DeepLinkConfigDto

    @GET("system/error-config/")
    suspend fun systemErrorConfig(): MessagesErrorConfigDto

    @PUT("system/error-config/")
    suspend fun systemErrorConfigUpdate(@Body body: MessagesErrorConfigUpdateDto): MessagesErrorConfigDto

    @HTTP(method = "DELETE", path = "system/errors/{id}/", hasBody = true)
    suspend fun systemErrorDelete(
        @Path("id") id: String,
        @Body body: SystemErrorDeleteRequest
    ): SystemErrorDeleteResponseDto

    @POST("system/errors/delete-all/")
    suspend fun deleteAllSystemErrors(@Body body: SystemErrorDeleteAllRequest): SystemErrorDeleteResponseDto

    /**
     * A suspend function with no declared return type completes with Unit, and any response body
     * is discarded. Errors still surface from the call.
     */
    @DELETE("organizations/{organizationId}/fundraising/campaigns/{campaignId}/reports/{reportId}/")
    suspend fun deleteFundraisingReport(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
        @Path("reportId") reportId: String
    )

    @Headers("X-M131-Anonymous: 1")
    @GET("public/organizations/{organizationId}/reservation-events/{eventId}/")
    suspend fun publicReservationEvent(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String
    ): ReservationEventEnvelopeDto

    @Headers("X-M131-Anonymous: 1")
    @GET("public/rides/{rideId}/")
    suspend fun publicReservationRide(@Path("rideId") rideId: String): ReservationRideEnvelopeDto

    @Headers("X-M131-Anonymous: 1")
    @GET("public/collective/{token}/")
    suspend fun publicReservationRideCollective(@Path("token") token: String): ReservationRideEnvelopeDto

    /**
     * Posts the event-style write request to a ride. Layout, packages and tickets may all be empty
     * by default, but `confirmed` and `fingerprint` must always be supplied.
     */
    @Headers("X-M131-Anonymous: 1")
    @POST("public/rides/{rideId}/")
    suspend fun createPublicReservationRideReservation(
        @Path("rideId") rideId: String,
        @Body body: EventReservationWriteRequestDto
    ): ReservationRideReservationEnvelopeDto

    /**
     * The nullable return type lets a successful reply with no body, such as a 204, yield null. A
     * non-null declared type would throw in that case.
     */
    @Headers("X-M131-Anonymous: 1")
    @GET("public/reservations/{reservationId}/access/{token}/")
    suspend fun publicReservationEventAccess(
        @Path("reservationId") reservationId: String,
        @Path("token") token: String
    ): EventReservationOrderDto?

    @Headers("X-M131-Anonymous: 1")
    @POST("public/reservations/{reservationId}/access/{token}/")
    suspend fun confirmPublicReservationEventOrder(
        @Path("reservationId") reservationId: String,
        @Path("token") token: String
    )

    /**
     * Nullable for the same reason as the order access call: an empty successful body comes back
     * as null rather than an exception.
     */
    @Headers("X-M131-Anonymous: 1")
    @GET("public/reservations/{reservationId}/access/{token}/ride/")
    suspend fun publicReservationRideAccess(
        @Path("reservationId") reservationId: String,
        @Path("token") token: String
    ): ReservationRideReservationEnvelopeDto?

    @Headers("X-M131-Anonymous: 1")
    @POST("public/reservations/{reservationId}/access/{token}/ride/")
    suspend fun updatePublicReservationRideAccess(
        @Path("reservationId") reservationId: String,
        @Path("token") token: String,
        @Body body: ReservationRideReservationEditRequestDto
    ): ReservationRideReservationEnvelopeDto

    @Headers("X-M131-Anonymous: 1")
    @GET("public/me/assignments/")
    suspend fun publicMyAssignments(): AssignmentsEnvelopeDto

    @Headers("X-M131-Anonymous: 1")
    @GET("public/me/assignments/{assignmentId}/")
    suspend fun publicMyAssignment(@Path("assignmentId") assignmentId: String): AssignmentEnvelopeDto

    @Headers("X-M131-Anonymous: 1")
    @POST("public/me/actions/ship/")
    suspend fun publicShipMyActions(): AssignmentShipDto

    @Headers("X-M131-Anonymous: 1")
    @GET("public/me/support-requests/")
    suspend fun publicMySupportRequests(): SupportRequestsEnvelopeDto

    @Headers("X-M131-Anonymous: 1")
    @POST("public/me/support-requests/")
    suspend fun createPublicMySupportRequest(@Body body: SupportRequestWriteRequest): SupportRequestEnvelopeDto

    @Headers("X-M131-Anonymous: 1")
    @GET("public/me/volunteer-profile/")
    suspend fun publicVolunteerProfile(): VolunteerProfileEnvelopeDto

    /**
     * Unlike the surrounding `public/me` calls, this method declares no `X-M131-Anonymous` header.
     */
    @POST("public/me/volunteer-profile/")
    suspend fun createVolunteerProfile(@Body body: VolunteerProfileSaveRequest): VolunteerProfileSaveResponseDto

    @Headers("X-M131-Anonymous: 1")
    @GET("public/me/volunteer-applications/")
    suspend fun publicVolunteerApplications(): VolunteerApplicationsEnvelopeDto

    @Headers("X-M131-Anonymous: 1")
    @GET("public/me/volunteer-projection/")
    suspend fun publicVolunteerSelfServiceProjection(): VolunteerSelfServiceProjectionDto

    @Headers("X-M131-Anonymous: 1")
    @GET("public/volunteer-positions/")
    suspend fun publicVolunteerPositions(
        @Query("organization_id") organizationId: String? = null,
        @Query("page") page: Int = 1
    ): PublicVolunteerPositionsEnvelopeDto

    /**
     * Each text field goes as its own named part, and these must be `RequestBody`s so they are not
     * JSON-encoded. The document parts carry their own names and are appended after the fields. An
     * empty list posts the application without attachments.
     */
    @Multipart
    @POST("public/me/volunteer-applications/")
    suspend fun createVolunteerApplicationWithDocuments(
        @Part("position_id") positionId: RequestBody,
        @Part("motivation") motivation: RequestBody,
        @Part("experience") experience: RequestBody,
        @Part("qualifications") qualifications: RequestBody,
        @Part("availability") availability: RequestBody,
        @Part documents: List<MultipartBody.Part>
    ): VolunteerApplicationDto

    @Headers("X-M131-Anonymous: 1")
    @GET("public/poller/contract/")
    suspend fun publicPollerContract(): BookedEventRidesEnvelopeDto

    /**
     * A null result means the server answered successfully with no body. It does not mean an empty
     * list of bookings.
     */
    @Headers("X-M131-Anonymous: 1")
    @GET("public/me/booked-rides/")
    suspend fun publicBookedRides(): BookedEventRidesEnvelopeDto?

    @Headers("X-M131-Anonymous: 1")
    @GET("public/me/booked-rides/{bookingId}/")
    suspend fun publicBookedRide(@Path("bookingId") bookingId: String): BookedEventRideEnvelopeDto?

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

    @GET("messages/mesh/invites/code/{code}/")
    suspend fun publicMeshInvite(@Path("code") code: String): MeshPublicInviteDto

    /**
     * This is one of the only `messages/mesh` calls marked with the anonymous header, together
     * with the code-based invite lookup path it shares a code with.
     */
    @Headers("X-M131-Anonymous: 1")
    @POST("messages/mesh/invites/code/{code}/respond/")
    suspend fun respondMeshInvite(@Path("code") code: String, @Body body: MeshInviteResponseRequest): EmptyAckDto

    @GET("messages/mesh/invites/")
    suspend fun messagesMeshInvites(): MeshInvitesEnvelopeDto

    @POST("messages/mesh/invites/{id}/accept/")
    suspend fun acceptMeshInvite(@Path("id") id: String): MeshInviteMutationDto

    @POST("messages/mesh/invites/{id}/reject/")
    suspend fun rejectMeshInvite(@Path("id") id: String): MeshInviteMutationDto

    @GET("messages/mesh/peers/")
    suspend fun messagesMeshPeers(): MeshPeersEnvelopeDto

}
