/*
 * Declares the client side of the app's HTTP API: Gson-annotated data classes for request and
 * reply bodies, an ApiError hierarchy with one subclass per handled HTTP status, and the M131Api
 * Retrofit interface, in which each suspend function sends one request. Retrofit turns each
 * annotated function into a request. @Path arguments fill the path template, @Query and @Header
 * arguments are added when non-null, and a @Body or the multipart parts become the payload. Most
 * functions use a relative path resolved against the client's base URL. The studio functions take
 * a whole URL and send their own Cookie and, for writes, X-CSRFToken headers.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName as SerialName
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
 * Reply of publicShipMyActions. asked_count reaches askedCount through Gson's SerializedName,
 * imported under the alias SerialName. status and message are read under their own property names
 * unless the converter sets a naming policy.
 */
data class AssignmentShipDto(
    val status: String,
    @SerialName("asked_count") val askedCount: Int,
    val message: String
)

/**
 * Wraps one BookingDto under the key booking, so the JSON is an object with that single member
 * rather than the booking itself.
 */
data class BookingEnvelopeDto(val booking: BookingDto)

/**
 * Plural counterpart of BookingEnvelopeDto, with the array under bookings. An empty array converts
 * to an empty list.
 */
data class BookingsEnvelopeDto(val bookings: List<BookingDto>)

/**
 * Here status holds a whole BoardingCodeStatusDto object, not a string. The status string sits one
 * level deeper, at status.status.
 */
data class BoardingEnvelopeDto(val status: BoardingCodeStatusDto)

/**
 * Carries the generated image as a string in png. This class passes the string on as received and
 * does not decode it.
 */
data class BoardingQrDto(val png: String)

/**
 * Every member except status has a Kotlin default, so code that builds this by hand may pass only
 * status. Since status has no default, the class has no no-argument constructor. A reflective
 * converter such as Gson then leaves absent keys null instead of applying these defaults, so
 * string fields can still arrive as null.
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

/**
 * adjusted and adjustDelta are independent Ints, and nothing here derives one from the other, so
 * the caller sets both. Only the two snake_case keys need the SerializedName alias.
 */
data class SeatLayoutUpdateRequest(
    val adjusted: Int,
    @SerialName("adjust_delta") val adjustDelta: Int,
    @SerialName("adjust_note") val adjustNote: String
)

/**
 * All three members are required, so the caller must always supply the confirmed flag and the
 * fingerprint. None falls back to a default.
 */
data class SeatBlockRequest(
    val active: Boolean,
    val confirmed: Boolean,
    val fingerprint: String
)

/**
 * Wraps a VehicleDto under the key vehicle, the same key SeatBlockWriteResponseDto uses for its
 * vehicle.
 */
data class SeatLayoutEnvelopeDto(val vehicle: VehicleDto)

/**
 * Carries the vehicle under the same key as SeatLayoutEnvelopeDto, plus a message string sent
 * beside it.
 */
data class SeatBlockWriteResponseDto(
    val vehicle: VehicleDto,
    val message: String
)

/**
 * topic and message are required. The three ride fields default to null, so a caller with no ride
 * leaves all of them unset, and Gson's default settings omit null members from the JSON.
 */
data class SupportRequestWriteRequest(
    val topic: String,
    val message: String,
    @SerialName("ride_id") val rideId: Long? = null,
    @SerialName("ride_label") val rideLabel: String? = null,
    @SerialName("ride_date") val rideDate: String? = null
)

/**
 * Every field except fingerprint must be given. fingerprint defaults to null, unlike the other
 * confirmed-plus-fingerprint requests in this file, whose fingerprint is a required non-null
 * string.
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

/**
 * Carries one signed Int, adjust. Its sign is not checked here, so both negative and positive
 * values are sent as given, for example -2 or 3.
 */
data class BordingAdjustmentRequest(val adjust: Int)

/**
 * Same confirmed-plus-fingerprint pair as SeatBlockRequest, without the active flag.
 */
data class AssignmentConfirmRequest(
    val confirmed: Boolean,
    val fingerprint: String
)

/**
 * All five members are required. This request sends its count as ask_count, while the
 * AssignmentShipDto reply reports asked_count.
 */
data class AssignmentWriteRequest(
    val fingerprint: String,
    val state: String,
    val spot: String,
    @SerialName("ask_count") val askCount: Int,
    val message: String
)

/**
 * One string, raw, sent as given, with no escaping or checking in this class.
 */
data class PosterRenderRequestDto(
    val raw: String
)

/**
 * Shape of publicReservationEvent's reply, with the event under the key reservation rather than
 * event.
 */
data class ReservationEventEnvelopeDto(
    val reservation: ReservationEventDto
)

/**
 * Reply of both publicReservationRide and publicReservationRideCollective, which share this shape:
 * one ReservationRideDto under ride.
 */
data class ReservationRideEnvelopeDto(
    val ride: ReservationRideDto
)

/**
 * Reply of the reservation access calls on a ride. The reservation key holds a
 * ReservationRideReservationDto.
 */
data class ReservationRideReservationEnvelopeDto(
    val reservation: ReservationRideReservationDto
)

/**
 * Body of updatePublicReservationRideAccess. The note goes together with the confirmed flag and
 * fingerprint, and all three are required.
 */
data class ReservationRideReservationEditRequestDto(
    val note: String,
    val confirmed: Boolean,
    val fingerprint: String
)

/**
 * Reply of publicPollerContract and publicBookedRides, with the BookedEventRideDto list under
 * bookings.
 */
data class BookedEventRidesEnvelopeDto(val bookings: List<BookedEventRideDto>)

/**
 * Single-booking form of BookedEventRidesEnvelopeDto, read by publicBookedRide.
 */
data class BookedEventRideEnvelopeDto(val booking: BookedEventRideDto)

/**
 * One-field body holding a token string, sent as given.
 */
data class DeepLinkConsumeRequestDto(val token: String)

/**
 * triggerRef keeps its camelCase property name as the JSON key, unlike the snake_case names of
 * most DTOs here.
 */
data class DeepLinkRequestDto(val triggerRef: String)

/**
 * age_label, fits_with_children and locked have Kotlin defaults: a fixed Czech label, true and
 * false. These defaults hold when Kotlin code builds the object. Because passenger, state and note
 * have none, the class has no no-argument constructor, and a reflective converter reading JSON
 * without those keys need not apply them.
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

/**
 * Three required strings sent under their snake_case property names. x_title is a body field here,
 * not an HTTP header.
 */
data class AggregatorRequest(val api_url: String, val openrouter_key: String, val x_title: String)

/**
 * verified and recorded, the same pair of counts that ReservationRideBookingsDto carries alongside
 * total and free.
 */
data class BookingsCount(val verified: Int, val recorded: Int)

/**
 * week and history are both lists of the same BookingDto type, so code that renders one list can
 * render the other. Both are required members.
 */
data class RideDetail(val week: List<BookingDto>, val history: List<BookingDto>)

/**
 * id is a String, not a Long like the ids of the booking, ride and ticket classes, so spot ids are
 * compared as text.
 */
data class SpotDto(val id: String, val label: String)

/**
 * Creates a spot from a label and a group. The id of SpotDto is not part of the request.
 */
data class SpotCreateRequest(val label: String, val group: String)

/**
 * Has no SerializedName aliases, unlike the studio replies that follow, so projectLabel and
 * assistantStatus are read under those camelCase keys.
 */
data class StudioProjectOption(
    val id: Long,
    val title: String,
    val projectLabel: String,
    val ready: Boolean,
    val assistantStatus: String
)

/**
 * job_id, imported_characters and imported_styles map onto camelCase properties through the alias.
 * jobId is a Long, and both counts are Ints.
 */
data class StudioDocxImportResponse(
    @SerialName("job_id") val jobId: Long,
    val status: String,
    @SerialName("imported_characters") val importedCharacters: Int,
    @SerialName("imported_styles") val importedStyles: Int
)

/**
 * project_id maps to projectId through the alias. name and ready keep their own keys.
 */
data class StudioProjectResponse(
    @SerialName("project_id") val projectId: Long,
    val name: String,
    val ready: Boolean
)

/**
 * upload_id and result_url are aliased. url and resultUrl are separate strings, so the upload
 * address and the result address are carried apart.
 */
data class StudioPrintDocumentResponse(
    @SerialName("upload_id") val uploadId: Long,
    val url: String,
    val status: String,
    @SerialName("result_url") val resultUrl: String
)

/**
 * width_mm and height_mm are Doubles, so fractional sizes such as 85.6 keep their decimals.
 * used_count is an Int and active is a separate Boolean.
 */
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

/**
 * linked_ticket_types reuses TicketTemplateLinkedTypeDto, the same type TicketTemplateDetailDto
 * lists under mappings. issues is a plain list of strings.
 */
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

/**
 * current_revision is nullable, so a template without a revision still converts. Code reading it
 * must check for null before touching its fields.
 */
data class TicketTemplateDetailDto(
    val template: TicketTemplateDto,
    val current_revision: TicketTemplateRevisionDto?,
    val mappings: List<TicketTemplateLinkedTypeDto>
)

/**
 * Element type of the list that importedTicketTemplates returns, holding just id and title.
 */
data class ImportedTicketTemplateOption(
    val id: Long,
    val title: String
)

/**
 * message is nullable while ok is not, so a reply can carry ok with no message at all.
 */
data class TicketTemplateDeactivateResponse(
    val ok: Boolean,
    val message: String?
)

/**
 * Same single confirmed flag as TicketWorkshopDeactivateRequest. The two classes differ only by
 * name.
 */
data class TicketTemplateDeactivateRequest(val confirmed: Boolean)

/**
 * Single confirmed flag. The deactivation calls of the interface take TicketWorkshopConfirmRequest
 * as their body.
 */
data class TicketWorkshopDeactivateRequest(val confirmed: Boolean)

/**
 * action, confirmed and fingerprint are required. The rest default to two empty strings, a null
 * price_minor and two false flags. price_minor is a Long, so it can hold only whole numbers.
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

/**
 * Two required strings sent under their snake_case names. This class does not validate them.
 */
data class SumUpGateRequest(val api_key: String, val merchant_code: String)

/**
 * One row of the payments lists in SumUpStateDto and MehSumUpDto. ready is per payment, apart from
 * the state's own ready flag.
 */
data class SumUpPaymentStatusDto(val name: String, val ready: Boolean, val note: String)

/**
 * Same members as MehSumUpDto except enabled. Both list their payments as SumUpPaymentStatusDto.
 */
data class SumUpStateDto(
    val ready: Boolean,
    val status: String,
    val api_key: String,
    val merchant_code: String,
    val payments: List<SumUpPaymentStatusDto>
)

/**
 * All three values are strings, so any arithmetic on money, time or travelers needs parsing first.
 */
data class MehWeekAggregatorDto(val money: String, val time: String, val travelers: String)

/**
 * order is an Int, so prompts can be sorted numerically by it rather than by title.
 */
data class MehPrompt(val order: Int, val title: String, val hint: String)

/**
 * Repeats SumUpStateDto's members and adds enabled, so enabled and ready are separate flags.
 */
data class MehSumUpDto(val enabled: Boolean, val ready: Boolean, val status: String, val api_key: String, val merchant_code: String, val payments: List<SumUpPaymentStatusDto>)

/**
 * friendly_status plus a list of StudioProjectDto. MehDto holds it under the key studio.
 */
data class MehStudioDto(val friendly_status: String, val projects: List<StudioProjectDto>)

/**
 * Nests MehStudioDto under studio and MehWeekAggregatorDto under week_aggregator beside the
 * account fields. readiness is a list of strings, and every member is required.
 */
data class MehDto(val active: Boolean, val owner_name: String, val display_name: String, val reason: String, val confirmed: Boolean, val readiness: List<String>, val studio: MehStudioDto, val week_aggregator: MehWeekAggregatorDto)

/**
 * supported and active are separate flags, so a type can be active and still unsupported.
 * unsupported_variables names the offending variables as strings.
 */
data class TicketTemplateCompatibleTypeDto(
    val id: Long,
    val title: String,
    val ride: String,
    val active: Boolean,
    val supported: Boolean,
    val unsupported_variables: List<String>
)

/**
 * Reply of studioTicketTemplates, with the templates under that key.
 */
data class TicketTemplateListDto(val templates: List<TicketTemplateDto>)

/**
 * ticket_type_id and event_id are Longs. sales_period is a single string, not a pair of dates.
 */
data class TicketTemplateLinkedTypeDto(
    val ticket_type_id: Long,
    val event_id: Long,
    val label: String,
    val sales_period: String
)

/**
 * amount_czk is a String, so the amount goes out exactly as the caller formats it, for example
 * "150.00", with no numeric conversion here.
 */
data class SumUpPaymentRequestDto(
    val amount_czk: String,
    val description: String,
    val checkout_reference: String
)

/**
 * Wraps one SumUpPaymentDto under payment.
 */
data class SumUpPaymentEnvelopeDto(
    val payment: SumUpPaymentDto
)

/**
 * Identifies the payment by checkout_id alone, not by SumUpPaymentDto's separate id member.
 */
data class SumUpCancelRequestDto(
    val checkout_id: String
)

/**
 * Edit body with only a label, while SpotCreateRequest also carries group.
 */
data class SpotEditRequest(val label: String)

/**
 * label defaults to null, so GeoBackupCreateRequest() is a complete request with no label.
 */
data class GeoBackupCreateRequest(val label: String? = null)

/**
 * Wraps the widget list under widgets.
 */
data class HomeWidgetEnvelopeDto(val widgets: List<HomeWidgetDto>)

/**
 * Ids are Longs and starts_at is a string. capacity nests a ReservationEventCapacityDto, while
 * packages and ticket_types are lists of their own DTOs.
 */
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
 * Capacity is flat here, in capacity_total, capacity_free, capacity_used and capacity_expected,
 * whereas ReservationEventDto nests the same four numbers. note alone has a default. route is a
 * whole SuperuserRouteDto and bookings a ReservationRideBookingsDto.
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

/**
 * access_url is the only nullable member, so a reservation without one still converts. ride_id and
 * booking_id are Longs.
 */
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

/**
 * Four Ints. No relation between them is enforced here, so free need not equal total minus used.
 */
data class ReservationEventCapacityDto(
    val total: Int,
    val free: Int,
    val used: Int,
    val expected: Int
)

/**
 * One link of a ride, with string code, usage and widget_url and a separate active flag.
 * ReservationRideDto lists these under booking_links.
 */
data class ReservationRideLinkDto(
    val id: Long,
    val code: String,
    val usage: String,
    val widget_url: String,
    val active: Boolean
)

/**
 * id is the one nullable member. price_range is a single string, not two numbers.
 */
data class EventPackageDto(
    val id: Long?,
    val seats: Int,
    val adult_seats: Int,
    val children: Int,
    val price_range: String
)

/**
 * The verified, recorded, total and free counts that ReservationRideDto holds under bookings.
 */
data class ReservationRideBookingsDto(
    val verified: Int,
    val recorded: Int,
    val total: Int,
    val free: Int
)

/**
 * free_cancel is an Int, unlike the Boolean can_cancel beside it. event_date and event_time are
 * two separate strings.
 */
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

/**
 * Pairs a title with a free count. free is an Int, so a negative value can be represented.
 */
data class VehicleFreeUpdateDto(val title: String, val free: Int)

/**
 * selected_id defaults to null, so SeatSelectionRequest() carries no selection.
 */
data class SeatSelectionRequest(val selected_id: String? = null)

/**
 * Three Ints. Unlike ReservationEventCapacityDto, there is no expected count.
 */
data class CapacityDto(val total: Int, val free: Int, val used: Int)

/**
 * Wraps DeepLinkEntryDto rows under entries.
 */
data class DeepLinkEntriesDto(val entries: List<DeepLinkEntryDto>)

/**
 * id and time are strings, so ordering messages by time needs parsing. mine is a per-message
 * Boolean.
 */
data class MessageDto(val id: String, val from: String, val time: String, val text: String, val mine: Boolean)

/**
 * mode is a free-form string, not an enum, so its accepted values are not checked here.
 */
data class PublicKontrolaConfigDto(
    val enabled: Boolean,
    val mode: String,
    val custom_description: String
)

/**
 * code, text and kind as strings. HomeWidgetSaveDto sends a code with a place instead.
 */
data class HomeWidgetDto(val code: String, val text: String, val kind: String)

/**
 * active is a String while show_start is a Boolean. begins_at and ends_at are strings.
 */
data class POneDto(val active: String, val begins_at: String, val ends_at: String, val show_start: Boolean, val note: String)

/**
 * Error reply shape with an error code string and a message string.
 */
data class DeepLinkConsumeErrorDto(val error: String, val message: String)

/**
 * price_czk is a Double, so a price such as 149.5 keeps its fraction but is subject to binary
 * floating-point rounding.
 */
data class EventTicketTypeDto(
    val id: Long,
    val price_czk: Double,
    val label: String,
    val badge: String
)

/**
 * note alone is nullable, with a null default. readiness is a String where DeepLinkEntryDto has a
 * Boolean ready, and position is an Int that DeepLinkEntryDto lacks.
 */
data class DeepLinkTriggerDto(val id: String, val label: String, val event: String, val target: String, val action: String, val note: String? = null, val at: String, val readiness: String, val is_demo: Boolean, val position: Int)

/**
 * Sends the text alone. MessageDto carries the id, sender, time and mine members.
 */
data class SendMessageDto(val text: String)

/**
 * note alone is nullable. vehicles, stations, rides and reservations are Ints here, not lists, and
 * ai is a Boolean.
 */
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

/**
 * Every member is required, note included, unlike DeepLinkTriggerDto, whose note may be null.
 */
data class DeepLinkEntryDto(val id: String, val label: String, val event: String, val target: String, val action: String, val note: String, val at: String, val ready: Boolean, val is_demo: Boolean)

data class AttendanceDetailDto(val label: String)

/**
 * Sends usage alone. The other members of ReservationRideLinkDto are not part of the request.
 */
data class ReservationRideLinkCreateRequestDto(val usage: String)

/**
 * Bundles lists of strings, SpotDto, PabFieldDto and PabAuditDto. All are required members.
 */
data class PabSubjectDto(val label: String, val kind: String, val subjects: List<String>, val spots: List<SpotDto>, val fields: List<PabFieldDto>, val audit: List<PabAuditDto>)

/**
 * dataUrl keeps its camelCase key. The image travels as a string, not as bytes.
 */
data class LogoDto(val name: String, val dataUrl: String)

/**
 * One audit row, with at and detail as strings.
 */
data class PabAuditDto(val at: String, val detail: String)

/**
 * id and checkout_id are both strings. SumUpCancelRequestDto sends only checkout_id.
 */
data class SumUpPaymentDto(
    val id: String,
    val status: String,
    val checkout_id: String,
    val public_message: String
)

/**
 * MessagesErrorConfigUpdateDto sends the two editable members, message and customer_redirect_url,
 * back without error.
 */
data class MessagesErrorDto(
    val error: String,
    val message: String,
    val customer_redirect_url: String
)

/**
 * id and organization_id are Longs. entered, issued and needed are Ints, and machine, status and
 * mode are strings.
 */
data class AdminDto(val id: Long, val organization_id: Long, val machine: String, val status: String, val mode: String, val entered: Int, val issued: Int, val needed: Int)

/**
 * at, text and actor strings. CapacityEditPageDto lists these under checkins.
 */
data class CheckinLogDto(val at: String, val text: String, val actor: String)

/**
 * ride_count and reservation_count are Ints. status is a plain string.
 */
data class OperationalRouteDto(
    val id: Long,
    val name: String,
    val operator: String,
    val ride_count: Int,
    val reservation_count: Int,
    val status: String
)

/**
 * Key-value pair of strings, listed under fields in PabSubjectDto.
 */
data class PabFieldDto(val key: String, val value: String)

/**
 * current and suggested are strings, not numbers, so comparing them needs parsing.
 */
data class OverrideDto(val direction: String, val current: String, val suggested: String, val reason: String)

/**
 * Nothing here checks that href is a valid URL.
 */
data class PublicLinkDto(val label: String, val href: String)

/**
 * page is an Int with no default, so the caller decides where paging starts. The other four
 * members are required strings.
 */
data class RideFactsPageInputDto(
    val provider: String,
    val category: String,
    val q: String,
    val lang: String,
    val page: Int
)

/**
 * Save body with event_type where DeepLinkTriggerDto has event. No id is sent.
 */
data class DeepLinkTriggerSaveDto(
    val code: String,
    val event_type: String,
    val target: String,
    val action: String
)

/**
 * Sends the two editable members of MessagesErrorDto and leaves out error.
 */
data class MessagesErrorConfigUpdateDto(
    val message: String,
    val customer_redirect_url: String
)

/**
 * code plus place. Unlike HomeWidgetDto, there is no text or kind.
 */
data class HomeWidgetSaveDto(
    val code: String,
    val place: String
)

/**
 * Sends the complete triggers list together with reason and confirmed. The elements are full
 * DeepLinkTriggerDto values, ids and positions included.
 */
data class DeepLinkConfigUpdateDto(
    val reason: String,
    val confirmed: Boolean,
    val triggers: List<DeepLinkTriggerDto>
)

/**
 * Bundles the vehicle, spot and check-in lists with current_user, reason_options and
 * universal_note. Every member is required.
 */
data class CapacityEditPageDto(
    val vehicles: List<VehicleDto>,
    val spots: List<SpotDto>,
    val checkins: List<CheckinLogDto>,
    val current_user: String,
    val reason_options: List<String>,
    val universal_note: String
)

/**
 * Four non-null strings: created, registered, entered and issued.
 */
data class TicketTimelineDto(
    val created: String,
    val registered: String,
    val entered: String,
    val issued: String
)

/**
 * Deletion body with the trigger id, reason, confirmed and fingerprint, all required.
 */
data class DeepLinkTriggerDeleteDto(
    val id: String,
    val reason: String,
    val confirmed: Boolean,
    val fingerprint: String
)

/**
 * Sealed, so a when over ApiError can be exhaustive by covering Unauthorized plus the nested
 * sealed Status family. As an Exception, an instance can be thrown from a suspend call and caught
 * as ApiError.
 */
sealed class ApiError(message: String) : Exception(message) {
    // Carries no response body, unlike every Status subclass.
    class Unauthorized : ApiError("Nepřihlášen")
    // Keeps the raw response text in body, empty by default, so a handler can show or parse the
    // server's reply beside the fixed message.
    sealed class Status(
        message: String,
        val body: String = ""
    ) : ApiError(message) {
        /**
         * Each subclass passes its fixed message and the given body up to Status. Constructing one
         * with no argument leaves body empty.
         */
        class Status400(body: String = "") : Status("Chybný požadavek", body)
        /**
         * Like its siblings, this subclass keeps the body text but not the numeric code, since its
         * class alone stands for the status.
         */
        class Status403(body: String = "") : Status("Nemáte oprávnění", body)
        class Status404(body: String = "") : Status("Nenalezeno", body)
        /**
         * Carries its own fixed message and the body, in the same way as the other Status cases.
         */
        class Status409(body: String = "") : Status("Konflikt s jiným zařízením", body)
        class Status410(body: String = "") : Status("Odkaz vypršel", body)
        /**
         * The message text is fixed, so any retry delay has to come from body or from elsewhere.
         */
        class Status429(body: String = "") : Status("Příliš mnoho pokusů, zkuste to znovu později", body)
        /**
         * A single class for this code, whatever the body says.
         */
        class Status500(body: String = "") : Status("Chyba serveru", body)
        /**
         * Catch-all that writes the code into the message. For example, Invalid(502) has the
         * message "Neplatná odpověď serveru (502)", while body is kept as given.
         */
        class Invalid(code: Int, body: String = "") : Status("Neplatná odpověď serveru ($code)", body)
    }
}

/**
 * Reply of auth/me/: the signed-in account, as in the login reply.
 */
data class AuthUserEnvelopeDto(val user: AuthUser)

/**
 * AuthUser and UserDto are one type, so AuthUserEnvelopeDto.user can be passed wherever a UserDto
 * is expected.
 */
typealias AuthUser = UserDto

interface M131Api {
    // Endpoints the repositories call, written from their call sites: paths follow the endpoints
    // beside them (same resource, same trailing-slash style), and public calls that work without
    // an account carry the anonymous header like their neighbours.

    @POST("public/waitlist-offers/{token}/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun acceptCapacityOffer(
        @Path("token") token: String,
        @Body request: PublicCapacityAccept,
    ): PublicReservationDto

    /**
     * POST without a body. Retrofit URL-encodes the application id, so a slash in it becomes %2F
     * and cannot add a path segment.
     */
    @POST("public/me/volunteer-applications/{applicationId}/accept-offer/")
    suspend fun acceptVolunteerOffer(
        @Path("applicationId") applicationId: String,
    ): VolunteerApplicationActionDto

    /**
     * With no return type, Retrofit discards the reply body, so returning means success. A non-2xx
     * status still throws.
     */
    @POST("scans/conflicts/{id}/acknowledge/")
    suspend fun acknowledgeConflict(
        @Path("id") id: String,
    )

    /**
     * The request goes out as the JSON body, and the reply is read as a
     * PushDeliveryAcknowledgementDto.
     */
    @POST("push/deliveries/acknowledge/")
    suspend fun acknowledgePushDeliveries(
        @Body request: PushDeliveryAcknowledgementRequest,
    ): PushDeliveryAcknowledgementDto

    /**
     * Two path ids plus an action body. The reply is a CapacityQueueEntry, the same type
     * withdrawCapacityQueue returns.
     */
    @POST("organizations/{organizationId}/waitlist/{entryId}/actions/")
    suspend fun actOnCapacityQueue(
        @Path("organizationId") organizationId: String,
        @Path("entryId") entryId: String,
        @Body request: CapacityQueueActionRequest,
    ): CapacityQueueEntry

    /**
     * Sends the action as JSON, while createMetaLeadAd and updateMetaLeadAd use multipart on the
     * ad paths.
     */
    @POST("system/marketing/meta-ads/{adId}/actions/")
    suspend fun actOnMetaLeadAd(
        @Path("adId") adId: String,
        @Body request: MetaLeadAdActionRequest,
    ): MetaLeadAdResponseDto

    /** The ride's seat plan action that SeatPlanActionRequest carries ("activate"), on the path the reassignment takes. */
    @POST("organizations/{organizationId}/rides/{rideId}/seat-plan/")
    suspend fun activateRideSeatPlan(
        @Path("organizationId") organizationId: String,
        @Path("rideId") rideId: Long,
        @Body request: SeatPlanActionRequest = SeatPlanActionRequest(),
    ): SeatPlanActionResponseDto

    /**
     * Returns the whole OplAdminDetailDto, not just the added comment.
     */
    @POST("system/opl/{id}/comments/")
    suspend fun addOplAdminComment(
        @Path("id") id: String,
        @Body request: OplAdminCommentRequest,
    ): OplAdminDetailDto

    /**
     * Member-side counterpart of addOplAdminComment under opl/requests. It returns the whole
     * request.
     */
    @POST("opl/requests/{id}/comments/")
    suspend fun addOplComment(
        @Path("id") id: String,
        @Body request: OplCommentRequest,
    ): OplRequestDto

    /**
     * Sends no body, only the two path ids and the X-Regular-Edit-Version header. The reply is the
     * whole line detail.
     */
    @POST("organizations/{organizationId}/regular-lines/{lineId}/trains/")
    suspend fun addStandaloneRegularTrain(
        @Path("organizationId") organizationId: String,
        @Path("lineId") lineId: String,
        @Header("X-Regular-Edit-Version") version: String,
    ): RegularLineDetailDto

    /**
     * Sends the version string as the version query parameter, for example ?version=2.3.1, and
     * carries the anonymous header.
     */
    @GET("app/release/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun appReleaseConfig(
        @Query("version") version: String,
    ): AppReleaseConfigDto

    /**
     * Archive action posted with a request body. The reply is the whole route detail.
     */
    @POST("organizations/{organizationId}/routes/{routeId}/archive/")
    suspend fun archiveManagedRoute(
        @Path("organizationId") organizationId: String,
        @Path("routeId") routeId: String,
        @Body request: ManagedRouteArchiveRequest,
    ): ManagedRouteDetailDto

    /**
     * Posts a ConfirmRequest body and reads a PlatformStatusDto. restoreSystemTrashItem shares
     * that reply type.
     */
    @POST("system/organizations/{organizationId}/archive/")
    suspend fun archiveSystemOrganization(
        @Path("organizationId") organizationId: String,
        @Body confirm: ConfirmRequest,
    ): PlatformStatusDto

    /**
     * The photo and video consist updates share GalleryConsistUpdateRequest and differ only in
     * path and reply type.
     */
    @POST("gallery/moderation/photos/{id}/consist/")
    suspend fun assignModeratedGalleryPhoto(
        @Path("id") id: String,
        @Body request: GalleryConsistUpdateRequest,
    ): GalleryModerationPhotoDto

    /**
     * Video counterpart of assignModeratedGalleryPhoto.
     */
    @POST("gallery/moderation/videos/{id}/consist/")
    suspend fun assignModeratedGalleryVideo(
        @Path("id") id: String,
        @Body request: GalleryConsistUpdateRequest,
    ): GalleryModerationVideoDto

    /**
     * The message id fills the path, and the assignment request is the JSON body.
     */
    @POST("system/mail/unmatched/{messageId}/assign/")
    suspend fun assignSystemMailboxUnmatchedMessage(
        @Path("messageId") messageId: String,
        @Body request: SystemMailboxUnmatchedAssignRequest,
    ): SystemMailboxUnmatchedAssignResponseDto

    @GET
    @Streaming
    suspend fun authenticatedArtifact(
        @Url url: String,
    ): ResponseBody

    /**
     * Posts the target and returns the blocked-user row. unblockUser removes the block by user id
     * with DELETE.
     */
    @POST("me/safety/blocks/")
    suspend fun blockUser(
        @Body request: UserSafetyTargetRequest,
    ): UserSafetyBlockedUserDto

    /**
     * brakeCalculationPdf fetches the same calculation as a file on this path with pdf/ appended.
     */
    @GET("organizations/{organizationId}/fleet/brake-calculations/{calculationId}/")
    suspend fun brakeCalculation(
        @Path("organizationId") organizationId: String,
        @Path("calculationId") calculationId: String,
    ): BrakeCalculationDetailDto

    /**
     * Streamed, so the body is read once from the network, and the caller must close it.
     */
    @GET("organizations/{organizationId}/fleet/brake-calculations/{calculationId}/pdf/")
    @Streaming
    suspend fun brakeCalculationPdf(
        @Path("organizationId") organizationId: String,
        @Path("calculationId") calculationId: String,
    ): ResponseBody

    /**
     * All four query values are non-null Strings and are always sent. An empty string still goes
     * out as an empty parameter, for example route=.
     */
    @GET("organizations/{organizationId}/fleet/brake-calculations/defaults/")
    suspend fun brakeDefaults(
        @Path("organizationId") organizationId: String,
        @Query("consist") consistId: String,
        @Query("train_category") trainCategory: String,
        @Query("brake_regime") brakeRegime: String,
        @Query("route") routeId: String,
    ): BrakeDefaultsDto

    /**
     * entitlements is an Int flag sent as a number, for example 1, beside device_id. The reply is
     * converted into an OfflineBundle.
     */
    @GET("rides/{id}/bundle/")
    suspend fun bundle(
        @Path("id") rideId: Long,
        @Query("entitlements") entitlements: Int,
        @Query("device_id") deviceId: String,
    ): OfflineBundle

    /**
     * Same POST path and body type as managedRouteKapoSuggestions, prepareManagedRouteKapo and
     * previewManagedRoute. Each reads the reply as a different DTO, so the caller must use the
     * function whose type matches the request it built.
     */
    @POST("organizations/{organizationId}/routes/editor/")
    suspend fun calculateManagedRouteKapo(
        @Path("organizationId") organizationId: String,
        @Body request: ManagedRoutePlanningRequest,
    ): ManagedRouteKapoCalculationDto

    /**
     * Anonymous body-less POST by payment token. The reply is read as a FundraisingPaymentDto.
     */
    @POST("public/fundraising/payments/{token}/cancel/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun cancelFundraisingPayment(
        @Path("token") token: String,
    ): FundraisingPaymentDto

    /**
     * The argument named token fills the organizationId segment and companyId fills eventId. The
     * cancel request is the JSON body.
     */
    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/cancel/")
    suspend fun cancelManagedReservation(
        @Path("organizationId") token: String,
        @Path("eventId") companyId: String,
        @Path("reservationId") reservationId: String,
        @Body body: ReservationCancelRequest,
    ): ReservationActionResponseDto

    /**
     * Sent without the anonymous header, like createPublicReservation. The reservation id is the
     * path and the cancellation request is the body.
     */
    @POST("public/reservations/{reservationId}/cancel/")
    suspend fun cancelPublicReservation(
        @Path("reservationId") reservationId: String,
        @Body request: CustomerCancellationRequest,
    ): PublicReservationDto

    /**
     * Body-less POST on the applicant's own application. It returns the same action DTO as
     * acceptVolunteerOffer.
     */
    @POST("public/me/volunteer-applications/{applicationId}/cancel/")
    suspend fun cancelVolunteerApplication(
        @Path("applicationId") applicationId: String,
    ): VolunteerApplicationActionDto

    /**
     * Organization-wide policy, where eventCancellationPolicy reads a per-event one.
     * updateCancellationPolicy PATCHes this path with the same DTO.
     */
    @GET("organizations/{id}/cancellation-policy/")
    suspend fun cancellationPolicy(
        @Path("id") id: String,
    ): CancellationPolicyDto

    /**
     * Anonymous GET of an offer by token. acceptCapacityOffer POSTs to the same path to take it.
     */
    @GET("public/waitlist-offers/{token}/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun capacityOffer(
        @Path("token") token: String,
    ): PublicCapacityOffer

    /**
     * saveCapacityPolicy POSTs a CapacityPolicyWrite to this path and gets this same DTO back.
     */
    @GET("organizations/{organizationId}/reservation-events/{eventId}/capacity-policy/")
    suspend fun capacityPolicy(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): CapacityPolicyDto

    /**
     * withdrawCapacityQueue POSTs a withdraw body to this same path.
     */
    @GET("organizations/{organizationId}/reservation-events/{eventId}/waitlist/")
    suspend fun capacityQueue(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): CapacityQueueDto

    /**
     * Member password change. changePublicPassword is the public-account counterpart, with its own
     * request and reply types.
     */
    @POST("me/password/")
    suspend fun changeMemberPassword(
        @Body request: MemberPasswordRequest,
    ): BasicActionDto

    /**
     * Public-account password change under public/me/. It carries no anonymous header.
     */
    @POST("public/me/password/")
    suspend fun changePublicPassword(
        @Body request: PublicPasswordChangeRequest,
    ): PublicPasswordChangeResponse

    /**
     * PATCH on the reminders path, where sendReservationReminder POSTs. The argument token fills
     * organizationId and companyId fills eventId.
     */
    @PATCH("organizations/{organizationId}/reservation-events/{eventId}/reminders/")
    suspend fun changeReservationReminder(
        @Path("organizationId") token: String,
        @Path("eventId") companyId: String,
        @Body request: ReservationReminderChangeRequest,
    ): ReservationReminderResponseDto

    /**
     * Three path ids locate the refund. The completion request is the body and the reply is the
     * refund row.
     */
    @POST("organizations/{organizationId}/reservations/{reservationId}/refunds/{refundId}/complete/")
    suspend fun completeReservationRefund(
        @Path("organizationId") organizationId: String,
        @Path("reservationId") reservationId: String,
        @Path("refundId") refundId: String,
        @Body request: RefundCompletionRequest,
    ): ReservationRefundDto

    /**
     * Anonymous, body-less confirmation with the token as a path segment.
     */
    @POST("public/newsletter/confirm/{token}/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun confirmPublicNewsletter(
        @Path("token") token: String,
    ): PublicNewsletterActionDto

    /**
     * uid and token are separate path segments, each URL-encoded, so reserved characters in them
     * cannot change the path. The new password goes in the body.
     */
    @POST("public/auth/password-reset/{uid}/{token}/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun confirmPublicPasswordReset(
        @Path("uid") uid: String,
        @Path("token") token: String,
        @Body request: PublicPasswordResetConfirmRequest,
    ): PublicAuthActionResponse

    /**
     * The reply is a bare JSON array, converted to a list of ConflictDto.
     */
    @GET("scans/conflicts/")
    suspend fun conflicts(): List<ConflictDto>

    /**
     * Same ScanRequest body and ScanResult reply as inspect. Only the path differs.
     */
    @POST("tickets/consume/")
    suspend fun consume(
        @Body request: ScanRequest,
    ): ScanResult

    /**
     * Anonymous contact post to the organization picked by slug.
     */
    @POST("public/organizations/{slug}/contact/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun contactPublicOrganization(
        @Path("slug") slug: String,
        @Body request: PublicOrganizationContactRequest,
    ): PublicOrganizationContactResponseDto

    /**
     * copySharedRoute does the same for a shared route, with the same request and reply types.
     */
    @POST("organizations/{organizationId}/routes/{routeId}/copy/")
    suspend fun copyManagedRoute(
        @Path("organizationId") organizationId: String,
        @Path("routeId") routeId: String,
        @Body request: ManagedRouteCopyRequest,
    ): ManagedRouteDetailDto

    /**
     * Copies from the shared-routes path, which sharedRoute reads.
     */
    @POST("organizations/{organizationId}/shared-routes/{routeId}/copy/")
    suspend fun copySharedRoute(
        @Path("organizationId") organizationId: String,
        @Path("routeId") routeId: String,
        @Body request: ManagedRouteCopyRequest,
    ): ManagedRouteDetailDto

    /**
     * Both the copy request body and the edit version header are required.
     */
    @POST("organizations/{organizationId}/regular-lines/{lineId}/trains/{trainId}/copy/")
    suspend fun copyStandaloneRegularTrain(
        @Path("organizationId") organizationId: String,
        @Path("lineId") lineId: String,
        @Path("trainId") trainId: String,
        @Body request: RegularTrainCopyRequest,
        @Header("X-Regular-Edit-Version") version: String,
    ): RegularLineDetailDto

    /**
     * Same path and body type as createPublicInterest. The only difference is the anonymous header
     * this one adds.
     */
    @POST("public/interests/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun createAnonymousPublicInterest(
        @Body request: PublicInterestCreateRequest,
    ): PublicInterestSummaryDto

    /**
     * Anonymous counterpart of createPublicReservation on the same path, with a request type of
     * its own.
     */
    @POST("public/reservations/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun createAnonymousPublicReservation(
        @Body request: PublicAnonymousReservationCreateRequest,
    ): PublicReservationDto

    /**
     * The caller supplies Idempotency-Key on each call. Under that header's usual meaning, a retry
     * of one submission reuses the key of its first attempt.
     */
    @POST("organizations/{organizationId}/fleet/brake-calculations/")
    suspend fun createBrakeCalculation(
        @Path("organizationId") organizationId: String,
        @Header("Idempotency-Key") idempotencyKey: String,
        @Body request: BrakeCalculationRequest,
    ): BrakeCalculationWriteResponseDto

    /**
     * Anonymous pledge to a campaign by slug. The reply is the same FundraisingPaymentDto that
     * fundraisingPayment reads back by token.
     */
    @POST("public/fundraising/campaigns/{slug}/pledges/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun createCampaignPledge(
        @Path("slug") slug: String,
        @Body request: CampaignPledgeRequest,
    ): FundraisingPaymentDto

    /**
     * Anonymous contribution to an event by slug. It returns the same payment DTO as
     * createCampaignPledge.
     */
    @POST("public/fundraising/events/{slug}/contributions/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun createDirectContribution(
        @Path("slug") slug: String,
        @Body request: DirectContributionRequest,
    ): FundraisingPaymentDto

    /**
     * Collaboration writes sit under events/{eventId}/collaboration with no organization segment,
     * unlike most writes here.
     */
    @POST("events/{eventId}/collaboration/proposals/")
    suspend fun createEventChangeProposal(
        @Path("eventId") eventId: String,
        @Body request: EventChangeProposalCreateRequest,
    ): EventChangeProposalDto

    /**
     * reviewEventChangeProposal and updateEventCoordinationTask later PATCH proposals and tasks by
     * id under this same prefix.
     */
    @POST("events/{eventId}/collaboration/tasks/")
    suspend fun createEventCoordinationTask(
        @Path("eventId") eventId: String,
        @Body request: EventCoordinationTaskCreateRequest,
    ): EventCoordinationTaskDto

    /**
     * removeEventOrganizer deletes an organizer under this path, and updatePartnerEventPublication
     * PATCHes one.
     */
    @POST("events/{eventId}/collaboration/organizers/")
    suspend fun createEventOrganizer(
        @Path("eventId") eventId: String,
        @Body request: EventOrganizerCreateRequest,
    ): EventOrganizerMutationResponseDto

    /**
     * previewEventPromotion POSTs the same body to this path with a preview query flag and reads a
     * preview reply instead.
     */
    @POST("organizations/{organizationId}/managed-events/{eventId}/promotion/")
    suspend fun createEventPromotion(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: EventPromotionCreateRequest,
    ): EventPromotionCreateResponseDto

    /**
     * updateFleetConsist PATCHes the same ConsistWriteRequest to the consist's own path.
     */
    @POST("organizations/{organizationId}/fleet/consists/")
    suspend fun createFleetConsist(
        @Path("organizationId") organizationId: String,
        @Body request: ConsistWriteRequest,
    ): ConsistWriteResponseDto

    /**
     * updateFleetVehicle PATCHes the same VehicleWriteRequest to the vehicle's own path.
     */
    @POST("organizations/{organizationId}/fleet/vehicles/")
    suspend fun createFleetVehicle(
        @Path("organizationId") organizationId: String,
        @Body request: VehicleWriteRequest,
    ): VehicleWriteResponseDto

    @Multipart
    @POST("organizations/{organizationId}/fundraising/campaigns/")
    suspend fun createFundraisingCampaign(
        @Path("organizationId") organizationId: String,
        @Part cover: MultipartBody.Part?,
        @Part certificate: MultipartBody.Part?,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
    ): FundraisingCampaignDto

    /**
     * updateFundraisingReward PUTs the same request to the reward's own path.
     */
    @POST("organizations/{organizationId}/fundraising/campaigns/{campaignId}/rewards/")
    suspend fun createFundraisingReward(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
        @Body request: FundraisingRewardSaveRequest,
    ): FundraisingRewardDto

    /**
     * Creates a conversation from a JSON request. replyInternalConversation posts later messages
     * to its id.
     */
    @POST("me/conversations/")
    suspend fun createInternalConversation(
        @Body request: InternalConversationCreateRequest,
    ): InternalConversationDto

    /**
     * poster is a required part here, unlike the nullable poster of saveEventWizard. fields
     * supplies the remaining form parts.
     */
    @Multipart
    @POST("organizations/{organizationId}/managed-events/")
    suspend fun createManagedEvent(
        @Path("organizationId") organizationId: String,
        @Part poster: MultipartBody.Part,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
    ): ManagedEventUpdateResponseDto

    /**
     * updateManagedRecurringService PATCHes the same write request to the service's own path.
     */
    @POST("organizations/{organizationId}/managed-events/{eventId}/regular-services/")
    suspend fun createManagedRecurringService(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: ManagedRecurringServiceWriteRequest,
    ): ManagedRecurringServiceDto

    /**
     * updateManagedRecurringServiceException PATCHes the same request to the exception's path,
     * whose id is an Int.
     */
    @POST("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/exceptions/")
    suspend fun createManagedRecurringServiceException(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("serviceId") serviceId: String,
        @Body request: ManagedRecurringExceptionWriteRequest,
    ): ManagedRecurringExceptionDto

    /**
     * Same POST path as managedRideCompositionForm. This one sends a typed
     * ManagedRideUpdateRequest and reads a typed reply, while the other sends a loose map and
     * returns Response.
     */
    @POST("organizations/{organizationId}/managed-events/{eventId}/rides/")
    suspend fun createManagedRide(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: ManagedRideUpdateRequest,
    ): ManagedRideUpdateResponseDto

    /**
     * updateManagedRoute PATCHes the same ManagedRouteWriteRequest to the route's own path.
     */
    @POST("organizations/{organizationId}/routes/")
    suspend fun createManagedRoute(
        @Path("organizationId") organizationId: String,
        @Body request: ManagedRouteWriteRequest,
    ): ManagedRouteWriteResponseDto

    /**
     * updateManagedVolunteerCoordination PATCHes the same request to one coordination's path.
     */
    @POST("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/coordination/")
    suspend fun createManagedVolunteerCoordination(
        @Path("organizationId") organizationId: String,
        @Path("opportunityId") opportunityId: String,
        @Body request: VolunteerCoordinationSaveRequest,
    ): VolunteerCoordinationDto

    /**
     * updateManagedVolunteerOpportunity PATCHes the same request to the opportunity's path.
     */
    @POST("organizations/{organizationId}/volunteer-opportunities/")
    suspend fun createManagedVolunteerOpportunity(
        @Path("organizationId") organizationId: String,
        @Body request: VolunteerOpportunitySaveRequest,
    ): VolunteerOpportunityDto

    /**
     * Multipart with a required image part. updateMetaLeadAd PATCHes the ad's own path and lets
     * the image be null.
     */
    @POST("system/marketing/meta-ads/")
    @Multipart
    suspend fun createMetaLeadAd(
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part image: MultipartBody.Part,
    ): MetaLeadAdResponseDto

    /**
     * The reply is the created OplRequestDto, the same type oplRequest reads by id.
     */
    @POST("opl/requests/")
    suspend fun createOplRequest(
        @Body request: OplCreateRequest,
    ): OplRequestDto

    /**
     * updateOrganizationIntegration PATCHes the same IntegrationClientSaveRequest to the client's
     * path.
     */
    @POST("organizations/{organizationId}/integrations/")
    suspend fun createOrganizationIntegration(
        @Path("organizationId") organizationId: String,
        @Body request: IntegrationClientSaveRequest,
    ): IntegrationClientDto

    /**
     * sendOrganizationInvitation and deleteOrganizationInvitation then act on the invitation by
     * id.
     */
    @POST("organizations/{organizationId}/invitations/")
    suspend fun createOrganizationInvitation(
        @Path("organizationId") organizationId: String,
        @Body request: OrganizationInvitationCreateRequest,
    ): GovernanceInvitationDto

    /**
     * saveOrganizationSite PATCHes changes to the site's path with a different request type.
     */
    @POST("organizations/{organizationId}/sites/")
    suspend fun createOrganizationSite(
        @Path("organizationId") organizationId: String,
        @Body request: OrganizationSiteCreateRequest,
    ): OrganizationSiteDto

    /**
     * Same path and body as createAnonymousPublicInterest, without the anonymous header.
     */
    @POST("public/interests/")
    suspend fun createPublicInterest(
        @Body request: PublicInterestCreateRequest,
    ): PublicInterestSummaryDto

    /**
     * Differs from createAnonymousPublicReservation in its request type and in carrying no
     * anonymous header.
     */
    @POST("public/reservations/")
    suspend fun createPublicReservation(
        @Body request: PublicReservationCreateRequest,
    ): PublicReservationDto

    /**
     * updateRegularFare PUTs the same RegularFareWriteRequest to the fare's own path.
     */
    @POST("organizations/{organizationId}/regular-lines/{lineId}/fares/")
    suspend fun createRegularFare(
        @Path("organizationId") organizationId: String,
        @Path("lineId") lineId: String,
        @Body request: RegularFareWriteRequest,
    ): RegularFareWrittenDto

    /**
     * The argument token fills organizationId and companyId fills eventId. updateReservation
     * PATCHes the same body type to the reservation's own path.
     */
    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/")
    suspend fun createReservation(
        @Path("organizationId") token: String,
        @Path("eventId") companyId: String,
        @Body body: ReservationWriteRequest,
    ): ReservationActionResponseDto

    /**
     * The ride id is a Long in the path. rideNotices(rideId) lists that ride's notices from the
     * same path.
     */
    @POST("rides/{id}/notices/")
    suspend fun createRideNotice(
        @Path("id") rideId: Long,
        @Body request: RideNoticeCreateRequest,
    ): RideNoticeDto

    /**
     * Unlike the other regular-line writes, creation sends no X-Regular-Edit-Version header.
     */
    @POST("organizations/{organizationId}/regular-lines/")
    suspend fun createStandaloneRegularLine(
        @Path("organizationId") organizationId: String,
        @Body request: RegularLineCreateRequest,
    ): RegularLineDetailDto

    /**
     * Takes no arguments. The reply wraps the account as AuthUserEnvelopeDto.user.
     */
    @GET("auth/me/")
    suspend fun currentUser(): AuthUserEnvelopeDto

    // Creative studio calls that the studio client makes and no other declaration covers; like the
    // other studio calls they go to the session's studio URL with its cookie and CSRF token.

    @POST
    @Headers("X-M131-Anonymous: 1")
    suspend fun acceptStudioAIProposal(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Body request: StudioAIAcceptRequest,
    ): StudioAIAcceptResponseDto

    /**
     * The caller gives the whole URL, and the raw JsonObject body is serialized as built.
     */
    @POST
    @Headers("X-M131-Anonymous: 1")
    suspend fun commitStudioDocxImport(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Body body: JsonObject,
    ): StudioDocxCommitDto

    /**
     * Raw JsonObject body. acceptStudioAIProposal then takes a typed request, and
     * rejectStudioAIProposal another JsonObject.
     */
    @POST
    @Headers("X-M131-Anonymous: 1")
    suspend fun createStudioAIProposal(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Body body: JsonObject,
    ): StudioAIProposalResponseDto

    /**
     * Uses a relative path and sends no body, Cookie or CSRF header, unlike the URL-based studio
     * calls around it.
     */
    @POST("organizations/{organizationId}/creative-studio/session/")
    suspend fun creativeStudioLaunch(@Path("organizationId") organizationId: String): CreativeStudioLaunchDto

    /**
     * Multipart with one file part, posted to the caller's URL with explicit Cookie and
     * X-CSRFToken values.
     */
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
     * Typed request body posted to the given URL. studioProject reads a project back as the same
     * reply DTO.
     */
    @Headers("X-M131-Anonymous: 1")
    @POST
    suspend fun createStudioProject(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Body body: StudioProjectCreateRequest
    ): StudioProjectResponseDto

    /**
     * createStudioPrintDocument, studioPrintDocument and the print mutations all read
     * StudioPrintDocumentResponseDto.
     */
    @Headers("X-M131-Anonymous: 1")
    @POST
    suspend fun createStudioPrintDocument(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Body body: StudioPrintDocumentCreateRequest
    ): StudioPrintDocumentResponseDto

    /**
     * Lists the studio templates, with the templates under templates.
     */
    @GET("organizations/{organizationId}/ticket-workshop/templates/studio/")
    suspend fun studioTicketTemplates(@Path("organizationId") organizationId: String): TicketTemplateListDto

    /**
     * templateId is a Long in the path. The reply nests the template, its nullable current
     * revision and its mappings.
     */
    @GET("organizations/{organizationId}/ticket-workshop/templates/studio/{templateId}/editor/")
    suspend fun studioTicketTemplateEditor(
        @Path("organizationId") organizationId: String,
        @Path("templateId") templateId: Long
    ): TicketTemplateDetailDto

    /**
     * Posted to the same studio path that studioTicketTemplates lists.
     */
    @POST("organizations/{organizationId}/ticket-workshop/templates/studio/")
    suspend fun createStudioTicketTemplate(
        @Path("organizationId") organizationId: String,
        @Body body: TicketTemplatePrepareRequest
    ): TicketTemplateWriteResponseDto

    /**
     * The body is TicketWorkshopConfirmRequest, the same confirm type deactivateTicketType and
     * revokeIndividualTicket send.
     */
    @POST("organizations/{organizationId}/ticket-workshop/templates/{templateId}/deactivate/")
    suspend fun deactivateTicketTemplate(
        @Path("organizationId") organizationId: String,
        @Path("templateId") templateId: Long,
        @Body body: TicketWorkshopConfirmRequest
    ): TicketWorkshopDeactivateResponseDto

    /**
     * The reply is a bare JSON array converted to a list.
     */
    @GET("organizations/{organizationId}/ticket-workshop/templates/imported/")
    suspend fun importedTicketTemplates(@Path("organizationId") organizationId: String): List<ImportedTicketTemplateOption>

    /**
     * Reads the revision alone, the same type TicketTemplateDetailDto nests as current_revision.
     */
    @GET("organizations/{organizationId}/ticket-workshop/templates/{templateId}/current-revision/")
    suspend fun ticketTemplateCurrentRevision(
        @Path("organizationId") organizationId: String,
        @Path("templateId") templateId: Long
    ): TicketTemplateRevisionDto

    /**
     * Multipart with a required template file and form fields. updateTicketTemplate PATCHes the
     * template with an optional file.
     */
    @Multipart
    @POST("organizations/{organizationId}/ticket-workshop/templates/")
    suspend fun createTicketTemplate(
        @Path("organizationId") organizationId: String,
        @Part template: MultipartBody.Part,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>
    ): TicketTemplateWriteResponseDto

    @POST("system/integrations/")
    suspend fun createSystemAggregator(@Body body: Map<String, @JvmSuppressWildcards Any?>): SystemIntegrationClientDto

    /**
     * Same path as createSystemOrganizationWithLogo, but with a JSON body.
     */
    @POST("system/organizations/")
    suspend fun createSystemOrganization(@Body body: SystemOrganizationWriteRequest): SystemOrganizationDto

    /**
     * Multipart form of createSystemOrganization with a required logo part. An empty documents
     * list adds no parts.
     */
    @Multipart
    @POST("system/organizations/")
    suspend fun createSystemOrganizationWithLogo(
        @Part logo: MultipartBody.Part,
        @Part documents: List<MultipartBody.Part>,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>
    ): SystemOrganizationDto

    /**
     * updateSystemSeoTarget PUTs a different request type to the target's own path.
     */
    @POST("system/seo/")
    suspend fun createSystemSeoTarget(@Body body: SeoTargetCreateRequest): SeoTargetDto

    /**
     * Creates a superuser. systemSuperusers lists them.
     */
    @POST("system/superusers/")
    suspend fun createSystemSuperuser(@Body body: SuperuserCreateRequest): SystemSuperuserDto

    /**
     * eventId is a String here, while the ticket-type calls below take a Long ticketTypeId.
     */
    @POST("organizations/{organizationId}/ticket-workshop/events/{eventId}/packages/")
    suspend fun createTicketPackage(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body body: TicketPackageCreateRequest
    ): TicketPackageCreateResponseDto

    /**
     * Revisions are created under the product, while rules and publishing are addressed by
     * revision id alone under ticket-products/revisions/.
     */
    @POST("organizations/{organizationId}/ticket-products/")
    suspend fun createTicketProduct(
        @Path("organizationId") organizationId: String,
        @Body body: TicketProductCreateRequest
    ): TicketProductCreateResponse

    /**
     * publishTicketProductRevision returns the same TicketProductRevisionResponse for the revision
     * it publishes.
     */
    @POST("organizations/{organizationId}/ticket-products/{productId}/revisions/")
    suspend fun createTicketProductRevision(
        @Path("organizationId") organizationId: String,
        @Path("productId") productId: String,
        @Body body: TicketProductRevisionCreateRequest
    ): TicketProductRevisionResponse

    /**
     * Addressed by revisionId, with no product segment in the path.
     */
    @POST("organizations/{organizationId}/ticket-products/revisions/{revisionId}/rules/")
    suspend fun createTicketProductRule(
        @Path("organizationId") organizationId: String,
        @Path("revisionId") revisionId: String,
        @Body body: TicketProductRuleCreateRequest
    ): TicketProductRuleResponse

    /**
     * updateTicketType PATCHes the same TicketTypeWriteRequest to the type's path, with a Long id.
     */
    @POST("organizations/{organizationId}/ticket-workshop/events/{eventId}/ticket-types/")
    suspend fun createTicketType(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body body: TicketTypeWriteRequest
    ): TicketTypeWriteResponseDto

    /**
     * Layouts are created, updated, published and deleted under this seat-layouts path. Create and
     * update share SeatLayoutWriteRequest.
     */
    @POST("organizations/{organizationId}/fleet/vehicles/{vehicleId}/seat-layouts/")
    suspend fun createVehicleSeatLayout(
        @Path("organizationId") organizationId: String,
        @Path("vehicleId") vehicleId: String,
        @Body body: SeatLayoutWriteRequest
    ): SeatLayoutWriteResponseDto

    /**
     * JSON variant. createVolunteerApplicationWithDocuments posts multipart to this same path when
     * files are attached.
     */
    @POST("public/me/volunteer-applications/")
    suspend fun createVolunteerApplication(@Body body: VolunteerApplicationRequest): VolunteerApplicationDto

    /**
     * POSTs to the editor path whose GET is creationFleetReview. The CreationEditorApplyRequest
     * body type is shared with most creation editors.
     */
    @POST("organizations/{organizationId}/creation/drafts/{draftId}/fleet/{nodeId}/editor/")
    suspend fun creationApplyFleet(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Body body: CreationEditorApplyRequest
    ): CreationFleetAppliedDto

    /**
     * Campaign editor apply. creationFundraisingReview GETs the same path.
     */
    @POST("organizations/{organizationId}/creation/drafts/{draftId}/campaigns/{nodeId}/editor/")
    suspend fun creationApplyFundraising(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Body body: CreationEditorApplyRequest
    ): CreationFundraisingAppliedDto

    /**
     * Uses a transfer path and its own request type, unlike the editor-path applies.
     * creationPosterReview reads from review/.
     */
    @POST("organizations/{organizationId}/creation/drafts/{draftId}/posters/{nodeId}/transfer/")
    suspend fun creationApplyPoster(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Body body: CreationPosterApplyRequest
    ): CreationPosterAppliedDto

    /**
     * Regular-line editor apply. creationRegularReview GETs the same path.
     */
    @POST("organizations/{organizationId}/creation/drafts/{draftId}/regular-lines/{nodeId}/editor/")
    suspend fun creationApplyRegular(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Body body: CreationEditorApplyRequest
    ): CreationRegularAppliedDto

    /**
     * POSTs to fares/, whose GET is creationRegularFares.
     */
    @POST("organizations/{organizationId}/creation/drafts/{draftId}/regular-lines/{nodeId}/fares/")
    suspend fun creationApplyRegularFares(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Body body: CreationEditorApplyRequest
    ): CreationRegularFaresAppliedDto

    /**
     * networkId is a nullable query. Null leaves network_id off the URL, and a value adds it, for
     * example ?network_id=7.
     */
    @POST("organizations/{organizationId}/creation/drafts/{draftId}/routes/{nodeId}/editor/")
    suspend fun creationApplyRoute(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Body body: CreationEditorApplyRequest,
        @Query("network_id") networkId: String?
    ): CreationRouteAppliedDto

    /**
     * Takes its own CreationTicketApplyRequest rather than the shared editor request.
     * creationTicketReview GETs the same path.
     */
    @POST("organizations/{organizationId}/creation/drafts/{draftId}/ticket-templates/{nodeId}/editor/")
    suspend fun creationApplyTicket(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Body body: CreationTicketApplyRequest
    ): CreationTicketAppliedDto

    @GET("organizations/{organizationId}/creation/drafts/{draftId}/assets/{assetId}/")
    suspend fun creationAssetImage(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("assetId") assetId: String
    ): ResponseBody

    /**
     * creationAssetImage and creationChangeAsset address single assets below this path.
     */
    @GET("organizations/{organizationId}/creation/drafts/{draftId}/assets/")
    suspend fun creationAssets(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String
    ): CreationAssetsDto

    /**
     * Takes only the organization id, with no draft in the path.
     */
    @GET("organizations/{organizationId}/creation/capabilities/")
    suspend fun creationCapabilities(@Path("organizationId") organizationId: String): CreationCapabilitiesDto

    /**
     * kind and q are dropped when null. page is a non-null Int and always sent, so with no filters
     * the query is just ?page=1.
     */
    @GET("organizations/{organizationId}/creation/catalogue/")
    suspend fun creationCatalogue(
        @Path("organizationId") organizationId: String,
        @Query("kind") kind: String?,
        @Query("q") query: String?,
        @Query("page") page: Int
    ): CreationCatalogueDto

    /**
     * Multipart POST to the same asset path that creationAssetImage reads. A null file leaves only
     * the fields parts.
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

    /**
     * POSTs to the station path that creationStation reads. network_id is added only when
     * non-null.
     */
    @POST("organizations/{organizationId}/creation/drafts/{draftId}/stations/{nodeId}/")
    suspend fun creationConfirmStation(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Body body: CreationStationConfirmRequest,
        @Query("network_id") networkId: String?
    ): CreationRevisionDto

    /**
     * creationTask reads a task by id, and creationGenerate, creationFinalize, creationReject and
     * creationExportTask act on it.
     */
    @POST("organizations/{organizationId}/creation/tasks/")
    suspend fun creationCreateTask(
        @Path("organizationId") organizationId: String,
        @Body body: CreationTaskRequest
    ): CreationTaskDto

    /**
     * creationUpdateDraft PATCHes this same path.
     */
    @GET("organizations/{organizationId}/creation/drafts/{draftId}/")
    suspend fun creationDraft(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String
    ): CreationDraftDto

    /**
     * Page-numbered list read as the generic CreationPageDto with CreationDraftDto items, the same
     * wrapper creationTasks uses.
     */
    @GET("organizations/{organizationId}/creation/drafts/")
    suspend fun creationDrafts(
        @Path("organizationId") organizationId: String,
        @Query("page") page: Int
    ): CreationPageDto<CreationDraftDto>

    /**
     * Event editor apply. creationEventPreview GETs the same path.
     */
    @POST("organizations/{organizationId}/creation/drafts/{draftId}/events/{nodeId}/editor/")
    suspend fun creationEventApply(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Body body: CreationEditorApplyRequest
    ): CreationEditorResultDto

    /**
     * creationSaveEventForm posts multipart to this same form path.
     */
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

    /**
     * Preview read from the editor path that creationEventApply posts to.
     */
    @GET("organizations/{organizationId}/creation/drafts/{draftId}/events/{nodeId}/editor/")
    suspend fun creationEventPreview(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String
    ): CreationEditorPreviewDto

    @POST("organizations/{organizationId}/creation/tasks/{taskId}/export/")
    suspend fun creationExportTask(
        @Path("organizationId") organizationId: String,
        @Path("taskId") taskId: String,
        @Body body: CreationExportRequest
    ): ResponseBody

    /**
     * Body is a plain Map<String, String>. String is final, so Kotlin adds no wildcard and no
     * suppression is needed.
     */
    @POST("organizations/{organizationId}/creation/tasks/{taskId}/finalize/")
    suspend fun creationFinalize(
        @Path("organizationId") organizationId: String,
        @Path("taskId") taskId: String,
        @Body body: Map<String, String>
    ): CreationFinalizeDto

    /**
     * GET of the editor path that creationApplyFleet posts to.
     */
    @GET("organizations/{organizationId}/creation/drafts/{draftId}/fleet/{nodeId}/editor/")
    suspend fun creationFleetReview(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String
    ): CreationFleetReviewDto

    /**
     * GET of the campaign editor path that creationApplyFundraising posts to.
     */
    @GET("organizations/{organizationId}/creation/drafts/{draftId}/campaigns/{nodeId}/editor/")
    suspend fun creationFundraisingReview(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String
    ): CreationFundraisingReviewDto

    /**
     * Same Map<String, String> body shape as creationFinalize and creationReject, and returns the
     * task.
     */
    @POST("organizations/{organizationId}/creation/tasks/{taskId}/generate/")
    suspend fun creationGenerate(
        @Path("organizationId") organizationId: String,
        @Path("taskId") taskId: String,
        @Body body: Map<String, String>
    ): CreationTaskDto

    /**
     * Same CreationImportRequest body as creationImportPreview. This one returns a draft, the
     * preview a CreationImportPreviewDto.
     */
    @POST("organizations/{organizationId}/creation/import/")
    suspend fun creationImport(
        @Path("organizationId") organizationId: String,
        @Body body: CreationImportRequest
    ): CreationDraftDto

    /**
     * Posts to import/preview/ and reads a preview instead of a draft.
     */
    @POST("organizations/{organizationId}/creation/import/preview/")
    suspend fun creationImportPreview(
        @Path("organizationId") organizationId: String,
        @Body body: CreationImportRequest
    ): CreationImportPreviewDto

    /**
     * ride_id is a nullable Long and left off when null. creationPrepareIssuance POSTs to the same
     * path and returns the same DTO.
     */
    @GET("organizations/{organizationId}/creation/drafts/{draftId}/issuance/{nodeId}/")
    suspend fun creationIssuanceReview(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Query("ride_id") rideId: Long?
    ): CreationIssuanceReviewDto

    /**
     * Reads from review/, while creationApplyPoster posts to transfer/.
     */
    @GET("organizations/{organizationId}/creation/drafts/{draftId}/posters/{nodeId}/review/")
    suspend fun creationPosterReview(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String
    ): CreationPosterReviewDto

    /**
     * Returns the same CreationIssuanceReviewDto that creationIssuanceReview reads.
     */
    @POST("organizations/{organizationId}/creation/drafts/{draftId}/issuance/{nodeId}/")
    suspend fun creationPrepareIssuance(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Body body: CreationIssuancePrepareRequest
    ): CreationIssuanceReviewDto

    /**
     * Returns ManagedRoutePreviewDto, the same type previewManagedRoute returns for the route
     * editor.
     */
    @POST("organizations/{organizationId}/creation/drafts/{draftId}/routes/{nodeId}/form/preview/")
    suspend fun creationPreviewRoute(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Body body: CreationRoutePreviewRequest
    ): ManagedRoutePreviewDto

    /**
     * GET counterpart of creationApplyRegularFares.
     */
    @GET("organizations/{organizationId}/creation/drafts/{draftId}/regular-lines/{nodeId}/fares/")
    suspend fun creationRegularFares(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String
    ): CreationRegularFaresDto

    /**
     * GET counterpart of creationApplyRegular.
     */
    @GET("organizations/{organizationId}/creation/drafts/{draftId}/regular-lines/{nodeId}/editor/")
    suspend fun creationRegularReview(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String
    ): CreationRegularReviewDto

    /**
     * Same Map<String, String> body as creationFinalize and creationGenerate.
     */
    @POST("organizations/{organizationId}/creation/tasks/{taskId}/reject/")
    suspend fun creationReject(
        @Path("organizationId") organizationId: String,
        @Path("taskId") taskId: String,
        @Body body: Map<String, String>
    ): CreationTaskDto

    /**
     * network_id is added only when non-null. creationSaveRouteForm posts to this path without it.
     */
    @GET("organizations/{organizationId}/creation/drafts/{draftId}/routes/{nodeId}/form/")
    suspend fun creationRouteForm(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Query("network_id") networkId: String?
    ): CreationRouteFormDto

    /**
     * GET counterpart of creationApplyRoute, with the same optional network_id.
     */
    @GET("organizations/{organizationId}/creation/drafts/{draftId}/routes/{nodeId}/editor/")
    suspend fun creationRouteReview(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Query("network_id") networkId: String?
    ): CreationRouteReviewDto

    /**
     * Returns Response, so an error status does not throw, and the caller checks isSuccessful and
     * errorBody itself. A null image is left out of the multipart body.
     */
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
     * Typed save to the route form path, returning the form DTO that creationRouteForm reads.
     */
    @POST("organizations/{organizationId}/creation/drafts/{draftId}/routes/{nodeId}/form/")
    suspend fun creationSaveRouteForm(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Body body: CreationRouteFormRequest
    ): CreationRouteFormDto

    /**
     * Returned as an untyped JsonObject, so the caller reads the schema by key.
     */
    @GET("organizations/{organizationId}/creation/schema/")
    suspend fun creationSchema(@Path("organizationId") organizationId: String): JsonObject

    /**
     * query and network_id are dropped when null. page is always sent.
     */
    @GET("organizations/{organizationId}/creation/drafts/{draftId}/stations/{nodeId}/")
    suspend fun creationStation(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String,
        @Query("q") query: String?,
        @Query("page") page: Int,
        @Query("network_id") networkId: String?
    ): CreationStationPreviewDto

    /**
     * Single task by id, in the same DTO that the task actions return.
     */
    @GET("organizations/{organizationId}/creation/tasks/{taskId}/")
    suspend fun creationTask(
        @Path("organizationId") organizationId: String,
        @Path("taskId") taskId: String
    ): CreationTaskDto

    /**
     * Page-numbered list in the same CreationPageDto wrapper as creationDrafts.
     */
    @GET("organizations/{organizationId}/creation/tasks/")
    suspend fun creationTasks(
        @Path("organizationId") organizationId: String,
        @Query("page") page: Int
    ): CreationPageDto<CreationTaskDto>

    /**
     * GET counterpart of creationApplyTicket.
     */
    @GET("organizations/{organizationId}/creation/drafts/{draftId}/ticket-templates/{nodeId}/editor/")
    suspend fun creationTicketReview(
        @Path("organizationId") organizationId: String,
        @Path("draftId") draftId: String,
        @Path("nodeId") nodeId: String
    ): CreationTicketReviewDto

    /**
     * PATCH on the draft path that creationDraft reads, returning CreationDraftDto.
     */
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

    /**
     * Same DELETE-with-body form as deactivateFleetConsist, on the vehicle path.
     */
    @HTTP(method = "DELETE", path = "organizations/{organizationId}/fleet/vehicles/{vehicleId}/", hasBody = true)
    suspend fun deactivateFleetVehicle(
        @Path("organizationId") organizationId: String,
        @Path("vehicleId") vehicleId: String,
        @Body body: FleetConfirmRequest
    ): FleetDeactivateResponseDto

    /**
     * ticketTypeId is a Long. The body is the shared TicketWorkshopConfirmRequest.
     */
    @POST("organizations/{organizationId}/ticket-workshop/events/{eventId}/ticket-types/{ticketTypeId}/deactivate/")
    suspend fun deactivateTicketType(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("ticketTypeId") ticketTypeId: Long,
        @Body body: TicketWorkshopConfirmRequest
    ): TicketWorkshopDeactivateResponseDto

    /**
     * alertId picks the alert in the path. The decision travels as CustomerRiskActionRequest.
     */
    @POST("organizations/{organizationId}/reservation-events/{eventId}/customer-risk/{alertId}/")
    suspend fun decideCustomerRisk(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("alertId") alertId: String,
        @Body body: CustomerRiskActionRequest
    ): CustomerRiskActionResponseDto

    /**
     * POST to a delete-all path with a confirming body. deleteSystemError removes one entry by id
     * with DELETE.
     */
    @POST("system/errors/delete-all/")
    suspend fun deleteAllSystemErrors(@Body body: SystemErrorDeleteAllRequest): SystemErrorDeleteResponseDto

    /**
     * DELETE without body or reply. Retrofit discards any body that comes back.
     */
    @DELETE("organizations/{organizationId}/fundraising/campaigns/{campaignId}/reports/{reportId}/")
    suspend fun deleteFundraisingReport(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
        @Path("reportId") reportId: String
    )

    /**
     * Anonymous GET of an event's public reservation view. The reply nests it under reservation.
     */
    @Headers("X-M131-Anonymous: 1")
    @GET("public/organizations/{organizationId}/reservation-events/{eventId}/")
    suspend fun publicReservationEvent(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String
    ): ReservationEventEnvelopeDto

    /**
     * rideId is a String here, unlike the Long ride ids most calls take.
     */
    @Headers("X-M131-Anonymous: 1")
    @GET("public/rides/{rideId}/")
    suspend fun publicReservationRide(@Path("rideId") rideId: String): ReservationRideEnvelopeDto

    /**
     * Looks a ride up by token and returns the same envelope as publicReservationRide.
     */
    @Headers("X-M131-Anonymous: 1")
    @GET("public/collective/{token}/")
    suspend fun publicReservationRideCollective(@Path("token") token: String): ReservationRideEnvelopeDto

    /**
     * Body-less anonymous POST with no reply. The ride access GET and its update sit one segment
     * deeper, under ride/.
     */
    @Headers("X-M131-Anonymous: 1")
    @POST("public/reservations/{reservationId}/access/{token}/")
    suspend fun confirmPublicReservationEventOrder(
        @Path("reservationId") reservationId: String,
        @Path("token") token: String
    )

    /**
     * updatePublicReservationRideAccess POSTs the edit to this same path.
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

    /**
     * Anonymous, body-less POST whose reply reports asked_count.
     */
    @Headers("X-M131-Anonymous: 1")
    @POST("public/me/actions/ship/")
    suspend fun publicShipMyActions(): AssignmentShipDto

    /**
     * updateVolunteerProfile PATCHes the same request type to this same path.
     */
    @POST("public/me/volunteer-profile/")
    suspend fun createVolunteerProfile(@Body body: VolunteerProfileSaveRequest): VolunteerProfileSaveResponseDto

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

    /**
     * Reads the same envelope shape as publicBookedRides.
     */
    @Headers("X-M131-Anonymous: 1")
    @GET("public/poller/contract/")
    suspend fun publicPollerContract(): BookedEventRidesEnvelopeDto

    /**
     * Anonymous list of booked rides. publicBookedRide reads one by id below this path.
     */
    @Headers("X-M131-Anonymous: 1")
    @GET("public/me/booked-rides/")
    suspend fun publicBookedRides(): BookedEventRidesEnvelopeDto?

    @Headers("X-M131-Anonymous: 1")
    @GET("public/me/booked-rides/{bookingId}/")
    suspend fun publicBookedRide(@Path("bookingId") bookingId: String): BookedEventRideEnvelopeDto?


    @DELETE
    @Headers("X-M131-Anonymous: 1")
    suspend fun deleteStudioProject(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
    ): JsonObject

    /**
     * Streamed and wrapped in Response, so an error status does not throw. On success the caller
     * must read and close the body.
     */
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
     * font_license_confirmed is a text part sent beside the bundle file.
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

    /**
     * Body-less POST. heartbeatStudioProjectLock PATCHes and releaseStudioProjectLock DELETEs with
     * a StudioProjectLockRequest body, so the three lock calls differ in HTTP method.
     */
    @Headers("X-M131-Anonymous: 1")
    @POST
    suspend fun acquireStudioProjectLock(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
    ): StudioLockResponseDto

    /**
     * Sends the lock request with PATCH to the URL the caller gives.
     */
    @Headers("X-M131-Anonymous: 1")
    @PATCH
    suspend fun heartbeatStudioProjectLock(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Body request: StudioProjectLockRequest,
    ): StudioLockResponseDto

    /**
     * Typed autosave request posted with explicit Cookie and CSRF values.
     */
    @Headers("X-M131-Anonymous: 1")
    @POST
    suspend fun autosaveStudioProject(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Body request: StudioAutosaveRequest,
    ): StudioAutosaveResponseDto

    /**
     * Overloaded by rideNotices(rideId), which lists one ride's notices under rides/{id}/notices/.
     */
    @GET("ride-notices/")
    suspend fun rideNotices(): List<RideNoticeDto>

    /**
     * Same list type as rideNotices, from the archive path.
     */
    @GET("ride-notices/archive/")
    suspend fun archivedRideNotices(): List<RideNoticeDto>

    /**
     * mine is an Int flag that is always sent. organization is dropped when null.
     */
    @GET("gallery/photos/")
    suspend fun galleryPhotos(
        @Query("mine") mine: Int,
        @Query("organization") organization: String?,
    ): List<GalleryPhotoDto>

    /**
     * status and kind are dropped when null, so with neither the whole moderation view is
     * requested.
     */
    @GET("gallery/moderation/")
    suspend fun galleryModeration(
        @Query("status") status: String?,
        @Query("kind") kind: String?,
    ): GalleryModerationDto

    /**
     * q is dropped when null.
     */
    @GET("gallery/moderators/")
    suspend fun galleryModerators(
        @Query("q") q: String?,
    ): GalleryModeratorListDto

    /**
     * DELETE with no reply. updatePublicGalleryPhoto PATCHes the same path.
     */
    @DELETE("public/gallery/photos/{photoId}/")
    suspend fun deletePublicGalleryPhoto(
        @Path("photoId") photoId: String,
    )

    /**
     * DELETE with no reply. updatePublicGalleryVideo PATCHes the same path.
     */
    @DELETE("public/gallery/videos/{videoId}/")
    suspend fun deletePublicGalleryVideo(
        @Path("videoId") videoId: String,
    )

    /**
     * Same StudioTicketTemplateRequest as prepareStudioTicketTemplate, with a handoff reply type.
     */
    @Headers("X-M131-Anonymous: 1")
    @POST
    suspend fun handoffStudioTicketTemplate(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Body request: StudioTicketTemplateRequest,
    ): StudioTicketTemplateHandoffResponseDto

    /**
     * The reply stays an untyped JsonObject.
     */
    @Headers("X-M131-Anonymous: 1")
    @POST
    suspend fun handoffStudioPoster(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Body request: StudioPosterHandoffRequest,
    ): JsonObject

    /**
     * Sends the image description as a raw JsonObject. uploadStudioPrintDocumentImage sends an
     * actual file as multipart.
     */
    @POST
    @Headers("X-M131-Anonymous: 1")
    suspend fun importStudioPrintDocumentImage(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Body image: JsonObject,
    ): StudioPrintDocumentResponseDto

    /**
     * Single GET of the organization's fleet.
     */
    @GET("organizations/{organizationId}/fleet/")
    suspend fun fleetOverview(@Path("organizationId") organizationId: String): FleetOverviewDto

    @DELETE("organizations/{organizationId}/fleet/vehicles/{vehicleId}/seat-layouts/{layoutId}/")
    suspend fun deleteVehicleSeatLayout(
        @Path("organizationId") organizationId: String,
        @Path("vehicleId") vehicleId: String,
        @Path("layoutId") layoutId: String,
    ): SeatLayoutDeleteResponseDto
    /**
     * Untyped JsonObject. updateFareWorkspaceDefaults posts a raw RequestBody to this path.
     */
    @GET("organizations/{organizationId}/fare-workspace-defaults/")
    suspend fun fareWorkspaceDefaults(@Path("organizationId") organizationId: String): JsonObject
    /**
     * updateFareWorkshop POSTs an action to this path and returns the same DTO.
     */
    @GET("organizations/{organizationId}/fare-workshop/")
    suspend fun fareWorkshop(@Path("organizationId") organizationId: String): FareWorkshopDto
    /**
     * occurrence_id is dropped when null. updateEventFareWorkspace posts to this path without it.
     */
    @GET("organizations/{organizationId}/managed-events/{eventId}/fare-workspace/")
    suspend fun eventFareWorkspace(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Query("occurrence_id") occurrenceId: Long?,
    ): JsonObject
    /**
     * Same optional occurrence_id as eventFareWorkspace. updateEventFareTable posts to this path.
     */
    @GET("organizations/{organizationId}/managed-events/{eventId}/fare-table/")
    suspend fun eventFareTable(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Query("occurrence_id") occurrenceId: Long?,
    ): JsonObject
    /**
     * updateEventFareDraft POSTs to this path and returns the same DTO.
     */
    @GET("organizations/{organizationId}/managed-events/{eventId}/fare-draft/")
    suspend fun eventFareDraft(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): EventFareDraftDto
    /**
     * createEventPromotion and previewEventPromotion POST to this same path.
     */
    @GET("organizations/{organizationId}/managed-events/{eventId}/promotion/")
    suspend fun eventPromotion(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): EventPromotionDto
    /**
     * The path ends in the fixed name social.jpg. The streamed body must be closed by the caller.
     */
    @GET("organizations/{organizationId}/managed-events/{eventId}/promotion/social.jpg")
    @Streaming
    suspend fun eventPromotionImage(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): ResponseBody
    /**
     * Fixed name qr.png. It is streamed like the social image.
     */
    @GET("organizations/{organizationId}/managed-events/{eventId}/promotion/qr.png")
    @Streaming
    suspend fun eventPromotionQr(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): ResponseBody
    /**
     * Reads the options that the wizard calls below work with.
     */
    @GET("organizations/{organizationId}/event-wizard/options/")
    suspend fun eventWizardOptions(@Path("organizationId") organizationId: String): EventWizardOptionsDto
    /**
     * A prebuilt RequestBody is sent with its own content type and bytes, without going through
     * the converter.
     */
    @POST("organizations/{organizationId}/event-wizard/pricing/")
    suspend fun eventWizardPricing(
        @Path("organizationId") organizationId: String,
        @Body pricing: RequestBody,
    ): JsonObject
    /**
     * eventWizardTextResult GETs the same path with a task_id and returns the same DTO.
     */
    @POST("organizations/{organizationId}/event-wizard/text/")
    suspend fun eventWizardText(
        @Path("organizationId") organizationId: String,
        @Body request: EventWizardTextRequest,
    ): EventWizardTextDto
    /**
     * task_id is required and always sent.
     */
    @GET("organizations/{organizationId}/event-wizard/text/")
    suspend fun eventWizardTextResult(
        @Path("organizationId") organizationId: String,
        @Query("task_id") taskId: String,
    ): EventWizardTextDto
    /**
     * period is always sent. view and draft_page are dropped when null.
     */
    @GET("organizations/{organizationId}/managed-events/")
    suspend fun managedEvents(
        @Path("organizationId") organizationId: String,
        @Query("period") period: String,
        @Query("view") view: String?,
        @Query("draft_page") draftPage: Int?,
    ): ManagedEventListDto

    /**
     * period is a required query, unlike the optional view of the list call.
     */
    @GET("organizations/{organizationId}/managed-events/{eventId}/")
    suspend fun managedEvent(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Query("period") period: String,
    ): ManagedEventDetailDto

    /**
     * The argument named query is sent as period, beside a page that is always sent.
     */
    @GET("organizations/{organizationId}/managed-events/{eventId}/rides/")
    suspend fun managedEventRides(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Query("period") query: String,
        @Query("page") page: Int,
    ): ManagedEventRidePageDto

    /**
     * updateManagedEventTimetable PATCHes this same path.
     */
    @GET("organizations/{organizationId}/managed-events/{eventId}/timetable/")
    suspend fun managedEventTimetable(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): ManagedEventTimetableDto

    /**
     * The path ends in timetable.pdf. The body is streamed and must be closed.
     */
    @GET("organizations/{organizationId}/managed-events/{eventId}/timetable.pdf")
    @Streaming
    suspend fun managedEventTimetablePdf(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): ResponseBody

    /**
     * Reply is a bare array of OrganizationMediaDto.
     */
    @GET("organizations/{organizationId}/managed-events/content-media/")
    suspend fun managedEventContentMedia(
        @Path("organizationId") organizationId: String,
    ): List<OrganizationMediaDto>

    @HTTP(method = "DELETE", path = "organizations/{organizationId}/managed-events/content-media/{mediaId}/", hasBody = true)
    suspend fun deleteManagedEventContentMedia(
        @Path("organizationId") organizationId: String,
        @Path("mediaId") mediaId: String,
        @Body request: ConfirmRequest,
    ): BasicActionDto

    /**
     * Plain DELETE returning an archive reply, not Unit.
     */
    @DELETE("organizations/{organizationId}/managed-events/{eventId}/")
    suspend fun deleteManagedEvent(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): ManagedArchiveResponseDto

    /**
     * rideId is a Long. The reply uses the same archive DTO as deleteManagedEvent.
     */
    @DELETE("organizations/{organizationId}/managed-events/{eventId}/rides/{rideId}/")
    suspend fun deleteManagedRide(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("rideId") rideId: Long,
    ): ManagedArchiveResponseDto

    /**
     * X-Route-Delete-Token is a required header. managedRouteDeletePreview is the GET on this
     * route's delete-preview path.
     */
    @DELETE("organizations/{organizationId}/routes/{routeId}/")
    suspend fun deleteManagedRoute(
        @Path("organizationId") organizationId: String,
        @Path("routeId") routeId: String,
        @Header("X-Route-Delete-Token") deleteToken: String,
    ): ManagedRouteDeleteResponseDto

    /**
     * GET of one service. updateManagedRecurringService PATCHes this path.
     */
    @GET("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/")
    suspend fun managedRecurringService(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("serviceId") serviceId: String,
    ): ManagedRecurringServiceDto

    /**
     * Lists the exceptions that createManagedRecurringServiceException adds.
     */
    @GET("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/exceptions/")
    suspend fun managedRecurringServiceExceptions(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("serviceId") serviceId: String,
    ): ManagedRecurringExceptionListDto

    /**
     * DELETE with no reply.
     */
    @DELETE("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/")
    suspend fun deleteManagedRecurringService(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("serviceId") serviceId: String,
    )

    /**
     * The Int argument named occurrenceId fills the exceptionId segment.
     */
    @DELETE("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/exceptions/{exceptionId}/")
    suspend fun deleteManagedRecurringServiceException(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("serviceId") serviceId: String,
        @Path("exceptionId") occurrenceId: Int,
    )

    @HTTP(method = "DELETE", path = "organizations/{organizationId}/regular-lines/{lineId}/", hasBody = true)
    suspend fun deleteStandaloneRegularLine(
        @Path("organizationId") organizationId: String,
        @Path("lineId") lineId: String,
        @Body confirm: RegularLineConfirmRequest,
        @Header("X-Regular-Edit-Version") editVersion: String,
    ): RegularLineDeleteResponseDto

    /**
     * Same DELETE-with-body and edit version form, on one train. It returns the line detail.
     */
    @HTTP(method = "DELETE", path = "organizations/{organizationId}/regular-lines/{lineId}/trains/{trainId}/", hasBody = true)
    suspend fun deleteStandaloneRegularTrain(
        @Path("organizationId") organizationId: String,
        @Path("lineId") lineId: String,
        @Path("trainId") trainId: String,
        @Body confirm: RegularLineConfirmRequest,
        @Header("X-Regular-Edit-Version") editVersion: String,
    ): RegularLineDetailDto

    /**
     * DELETE with no reply.
     */
    @DELETE("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/")
    suspend fun deleteManagedVolunteerOpportunity(
        @Path("organizationId") organizationId: String,
        @Path("opportunityId") opportunityId: String,
    )

    /**
     * Posts a VolunteerReasonRequest, the body type markManagedVolunteerNoShow and
     * reportVolunteerMessage also send.
     */
    @POST("organizations/{organizationId}/volunteer-bans/{banId}/lift/")
    suspend fun liftManagedVolunteerBan(
        @Path("organizationId") organizationId: String,
        @Path("banId") banId: String,
        @Body request: VolunteerReasonRequest,
    ): VolunteerBanLiftResponseDto

    /**
     * Organization-side read of a campaign. publicFundraisingCampaign reads a campaign by slug as
     * the same DTO.
     */
    @GET("organizations/{organizationId}/fundraising/campaigns/{campaignId}/")
    suspend fun managedFundraisingCampaign(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
    ): FundraisingCampaignDto

    /**
     * DELETE with no reply.
     */
    @DELETE("organizations/{organizationId}/fundraising/campaigns/{campaignId}/rewards/{rewardId}/")
    suspend fun deleteFundraisingReward(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
        @Path("rewardId") rewardId: String,
    )

    /**
     * Four path ids down to the document. There is no reply.
     */
    @DELETE("organizations/{organizationId}/fundraising/campaigns/{campaignId}/reports/{reportId}/documents/{documentId}/")
    suspend fun deleteFundraisingReportDocument(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
        @Path("reportId") reportId: String,
        @Path("documentId") documentId: String,
    )

    /**
     * kind is a path segment, so the payment kind is part of the URL, not of the body.
     */
    @POST("organizations/{organizationId}/fundraising/payments/{kind}/{paymentId}/actions/")
    suspend fun managedFundraisingPaymentAction(
        @Path("organizationId") organizationId: String,
        @Path("kind") kind: String,
        @Path("paymentId") paymentId: String,
        @Body request: ManagedFundraisingPaymentActionRequest,
    ): ManagedFundraisingPaymentDto

    /**
     * ride is dropped when null. include_cancelled is an Int and always sent, for example
     * ride=42&include_cancelled=0.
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
     * The ticket id is URL-encoded before the fixed .pdf suffix.
     */
    @GET("organizations/{organizationId}/ticket-workshop/events/{eventId}/tickets/{ticketId}.pdf")
    @Streaming
    suspend fun individualTicketPdf(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("ticketId") ticketId: String,
    ): ResponseBody

    /**
     * The installation id travels as the id query parameter on a DELETE. There is no reply.
     */
    @DELETE("push/subscriptions/")
    suspend fun deletePushSubscription(@Query("id") installationId: String)

    /**
     * Per-event policy on a path different from reservation-events. updateEventCancellationPolicy
     * PATCHes it.
     */
    @GET("organizations/{organizationId}/events/{eventId}/reservations/cancellation-policy/")
    suspend fun eventCancellationPolicy(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): CancellationPolicyDto

    /**
     * ride_period and ride_page are dropped when null.
     */
    @GET("events/{eventId}/collaboration/")
    suspend fun eventCollaboration(
        @Path("eventId") eventId: String,
        @Query("ride_period") ridePeriod: String?,
        @Query("ride_page") ridePage: Int?,
    ): EventCollaborationDashboardDto

    /**
     * Streamed inside Response, so an error status does not throw. The caller closes the body.
     */
    @GET("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/print-data.pdf")
    @Streaming
    suspend fun reservationPrintPdf(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
    ): Response<ResponseBody>

    /**
     * Posts a ReservationDeadlineActionRequest to warn-unpaid. warnUnpaidReservation calls the
     * same path with no body.
     */
    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/warn-unpaid/")
    suspend fun extendReservationPaymentDeadline(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Body request: ReservationDeadlineActionRequest,
    ): ReservationActionResponseDto

    /**
     * Posts to the product's packages path with an issue request.
     */
    @POST("organizations/{organizationId}/ticket-products/{productId}/packages/")
    suspend fun issueTicketProduct(
        @Path("organizationId") organizationId: String,
        @Path("productId") productId: String,
        @Body request: TicketProductIssueRequest,
    ): TicketProductIssueResponse

    /**
     * createFundraisingReport POSTs to this same path.
     */
    @GET("organizations/{organizationId}/fundraising/campaigns/{campaignId}/reports/")
    suspend fun fundraisingReports(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
    ): FundraisingReportListDto

    /**
     * updateFundraisingReport PUTs the same request to the report's own path.
     */
    @POST("organizations/{organizationId}/fundraising/campaigns/{campaignId}/reports/")
    suspend fun createFundraisingReport(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
        @Body request: FundraisingReportSaveRequest,
    ): FundraisingReportDto

    /**
     * The action body is FundraisingActionRequest, the same type reviewFundraisingReport sends.
     */
    @POST("organizations/{organizationId}/fundraising/campaigns/{campaignId}/reports/{reportId}/actions/")
    suspend fun fundraisingReportAction(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
        @Path("reportId") reportId: String,
        @Body request: FundraisingActionRequest,
    ): FundraisingReportDto

    /**
     * Fetches any URL without the anonymous header. It is streamed, so the caller must close the
     * body.
     */
    @GET
    @Streaming
    suspend fun fundraisingReportDocument(
        @Url url: String,
    ): ResponseBody

    /**
     * Takes no arguments. reviewFundraisingRevision acts on one entry by revision id.
     */
    @GET("system/fundraising/reviews/")
    suspend fun fundraisingReviewQueue(): FundraisingReviewQueueDto

    /**
     * Anonymous GET of the payment by token, the same DTO the pledge and contribution calls
     * return.
     */
    @GET("public/fundraising/payments/{token}/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun fundraisingPayment(
        @Path("token") token: String,
    ): FundraisingPaymentDto

    /**
     * Anonymous streamed fetch of a caller-given URL.
     */
    @GET
    @Headers("X-M131-Anonymous: 1")
    @Streaming
    suspend fun fundraisingPaymentPdf(
        @Url url: String,
    ): ResponseBody

    /**
     * Both the body and the reply are untyped JsonObjects.
     */
    @POST("system/push/broadcast/")
    suspend fun sendPushBroadcast(
        @Body request: JsonObject,
    ): JsonObject

    /**
     * import_format and commit are text parts beside the file part.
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
     * The file plus four text parts. The dates go as strings exactly as the caller formats them.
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

    /**
     * DELETE that returns the same delete reply as deleteAllSystemErrors.
     */
    @DELETE("system/errors/{id}/")
    suspend fun deleteSystemError(
        @Path("id") id: String,
    ): SystemErrorDeleteResponseDto

    /**
     * DELETE returning a delete DTO rather than Unit.
     */
    @DELETE("system/opl/{id}/")
    suspend fun deleteOplAdminEntry(
        @Path("id") id: String,
    ): OplAdminDeleteDto

    /**
     * System-wide trash, with an untyped reply. emptyTrash does the organization-level trash with
     * a typed reply.
     */
    @POST("system/trash/empty/")
    suspend fun emptySystemTrash(
        @Body confirm: ConfirmRequest,
    ): JsonObject

    /**
     * Posts the same ConfirmRequest as emptySystemTrash.
     */
    @POST("trash/empty/")
    suspend fun emptyTrash(
        @Body confirm: ConfirmRequest,
    ): TrashEmptyResponseDto

    @POST("system/integrations/{clientId}/keys/")
    suspend fun issueSystemIntegrationKey(
        @Path("clientId") clientId: String,
        @Body request: Map<String, @JvmSuppressWildcards Any?>,
    ): IntegrationTokenResultDto

    /**
     * Typed issue request. rotate and revoke address keys by keyId below the same client.
     */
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

    /**
     * membershipId is a Long here. updateOrganizationMembership PATCHes the same path.
     */
    @HTTP(method = "DELETE", path = "organizations/{organizationId}/members/{membershipId}/", hasBody = true)
    suspend fun deleteOrganizationMembership(
        @Path("organizationId") organizationId: String,
        @Path("membershipId") membershipId: Long,
        @Body confirm: ConfirmRequest,
    ): BasicActionDto

    /**
     * DELETE with body, returning a BasicActionDto.
     */
    @HTTP(method = "DELETE", path = "organizations/{organizationId}/profile/media/{mediaId}/", hasBody = true)
    suspend fun deleteOrganizationProfileMedia(
        @Path("organizationId") organizationId: String,
        @Path("mediaId") mediaId: String,
        @Body confirm: ConfirmRequest,
    ): BasicActionDto

    /**
     * DELETE with a body and no path parameters. uploadMemberProfilePhoto POSTs a new photo to the
     * same path.
     */
    @HTTP(method = "DELETE", path = "me/profile/photo/", hasBody = true)
    suspend fun deleteMemberProfilePhoto(
        @Body confirm: ConfirmRequest,
    ): ProfilePhotoResponseDto

    /**
     * Login request and reply. refresh renews the tokens with its own request type.
     */
    @POST("auth/login/")
    suspend fun login(
        @Body request: LoginRequest,
    ): LoginResponse

    /**
     * Same body and reply as consume, on the inspect path.
     */
    @POST("tickets/inspect/")
    suspend fun inspect(
        @Body request: ScanRequest,
    ): ScanResult

    /**
     * include_closed is an Int, for example 0 or 1, and is always sent.
     */
    @GET("interests/")
    suspend fun interests(
        @Query("include_closed") includeClosed: Int,
    ): List<InterestDto>

    /**
     * previewCapacityQueue POSTs a FarePreviewRequest to preview/ below this path.
     */
    @POST("public/events/{slug}/rides/{rideId}/waitlist/")
    suspend fun joinCapacityQueue(
        @Path("slug") slug: String,
        @Path("rideId") rideId: Long,
        @Body request: PublicQueueJoin,
    ): PublicQueueResult

    /**
     * unread is dropped when null. page is always sent.
     */
    @GET("me/conversations/")
    suspend fun internalConversations(
        @Query("unread") unread: Int?,
        @Query("page") page: Int,
    ): InternalConversationListDto

    /**
     * Takes no arguments.
     */
    @GET("me/conversations/options/")
    suspend fun internalConversationOptions(): InternalConversationOptionsDto

    /**
     * page is always sent beside the conversation id.
     */
    @GET("me/conversations/{conversationId}/")
    suspend fun internalConversationDetail(
        @Path("conversationId") conversationId: String,
        @Query("page") page: Int,
    ): InternalConversationDetailDto

    /**
     * folder, brand and page are all non-null and always sent.
     */
    @GET("system/mail/messages/")
    suspend fun mailboxMessages(
        @Query("folder") folder: String,
        @Query("brand") brand: String,
        @Query("page") page: Int,
    ): MailMessageListDto

    /**
     * markMailboxMessageRead and replyMailboxMessage act on the same message id.
     */
    @GET("system/mail/messages/{messageId}/")
    suspend fun mailboxMessage(
        @Path("messageId") messageId: String,
    ): MailMessageDetailDto

    /**
     * Reads a mail request by key as the same reply type the reply and send calls return.
     */
    @GET("system/mail/requests/{requestKey}/")
    suspend fun mailboxRequest(
        @Path("requestKey") requestKey: String,
    ): ManualMailSendResponse

    /**
     * Lists the services that createManagedRecurringService adds.
     */
    @GET("organizations/{organizationId}/managed-events/{eventId}/regular-services/")
    suspend fun managedRecurringServices(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): ManagedRecurringServiceListDto

    /**
     * Map<String, Any> body with non-null values. The reply is a Response, so an error status does
     * not throw.
     */
    @POST("organizations/{organizationId}/managed-events/{eventId}/rides/")
    suspend fun managedRideCompositionForm(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): Response<CreationEventFormDto>

    /**
     * activateRideSeatPlan and reassignRideSeatPlan POST to this same path.
     */
    @GET("organizations/{organizationId}/rides/{rideId}/seat-plan/")
    suspend fun managedRideSeatPlan(
        @Path("organizationId") organizationId: String,
        @Path("rideId") rideId: Long,
    ): ManagedRideSeatPlanDto

    /**
     * updateManagedRoute PATCHes and deleteManagedRoute DELETEs this same path.
     */
    @GET("organizations/{organizationId}/routes/{routeId}/")
    suspend fun managedRoute(
        @Path("organizationId") organizationId: String,
        @Path("routeId") routeId: String,
    ): ManagedRouteDetailDto

    /**
     * GET of a preview before deletion. deleteManagedRoute takes its token in a header.
     */
    @GET("organizations/{organizationId}/routes/{routeId}/delete-preview/")
    suspend fun managedRouteDeletePreview(
        @Path("organizationId") organizationId: String,
        @Path("routeId") routeId: String,
    ): ManagedRouteDeletePreviewDto

    /**
     * Streamed PDF on a fixed file name.
     */
    @GET("organizations/{organizationId}/routes/{routeId}/driver-briefing.pdf")
    @Streaming
    suspend fun managedRouteDriverBriefingPdf(
        @Path("organizationId") organizationId: String,
        @Path("routeId") routeId: String,
    ): ResponseBody

    /**
     * network_id is dropped when null.
     */
    @GET("organizations/{organizationId}/routes/editor/")
    suspend fun managedRouteEditor(
        @Path("organizationId") organizationId: String,
        @Query("network_id") networkId: String?,
    ): ManagedRouteEditorDto

    /**
     * POSTs to routes/editor/ like the calculate, prepare and preview calls, reading
     * ManagedRouteKapoSuggestionDto.
     */
    @POST("organizations/{organizationId}/routes/editor/")
    suspend fun managedRouteKapoSuggestions(
        @Path("organizationId") organizationId: String,
        @Body request: ManagedRoutePlanningRequest,
    ): ManagedRouteKapoSuggestionDto

    /**
     * view is dropped when null.
     */
    @GET("organizations/{organizationId}/routes/")
    suspend fun managedRoutes(
        @Path("organizationId") organizationId: String,
        @Query("view") view: String?,
    ): ManagedRouteListDto

    /**
     * reviewVolunteerApplication acts on an application by id.
     */
    @GET("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/applications/")
    suspend fun managedVolunteerApplications(
        @Path("organizationId") organizationId: String,
        @Path("opportunityId") opportunityId: String,
    ): VolunteerApplicationListDto

    /**
     * createManagedVolunteerCoordination POSTs to this path.
     */
    @GET("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/coordination/")
    suspend fun managedVolunteerCoordination(
        @Path("organizationId") organizationId: String,
        @Path("opportunityId") opportunityId: String,
    ): VolunteerCoordinationListDto

    /**
     * updateManagedVolunteerModeration PATCHes this path.
     */
    @GET("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/moderation/")
    suspend fun managedVolunteerModeration(
        @Path("organizationId") organizationId: String,
        @Path("opportunityId") opportunityId: String,
    ): VolunteerModerationDto

    /**
     * Takes only the organization id.
     */
    @GET("organizations/{organizationId}/volunteer-opportunities/")
    suspend fun managedVolunteerOpportunities(
        @Path("organizationId") organizationId: String,
    ): VolunteerOpportunityListDto

    /**
     * Body-less POST marking one conversation.
     */
    @POST("me/conversations/{conversationId}/read/")
    suspend fun markInternalConversationRead(
        @Path("conversationId") conversationId: String,
    ): InternalConversationReadDto

    /**
     * The delivery request is the body.
     */
    @POST("me/messages/delivered/")
    suspend fun markInternalMessagesDelivered(
        @Body request: InternalMessageDeliveryRequest,
    ): InternalMessageDeliveryDto

    /**
     * Body-less POST on the message's read/ path.
     */
    @POST("system/mail/messages/{messageId}/read/")
    suspend fun markMailboxMessageRead(
        @Path("messageId") messageId: String,
    ): MailMessageReadResponseDto

    /**
     * VolunteerReasonRequest body, as in liftManagedVolunteerBan.
     */
    @POST("organizations/{organizationId}/volunteer-applications/{applicationId}/no-show/")
    suspend fun markManagedVolunteerNoShow(
        @Path("organizationId") organizationId: String,
        @Path("applicationId") applicationId: String,
        @Body request: VolunteerReasonRequest,
    ): VolunteerNoShowResponseDto

    /**
     * Body-less POST returning the notification.
     */
    @POST("me/notifications/{notificationId}/read/")
    suspend fun markMemberNotificationRead(
        @Path("notificationId") notificationId: String,
    ): MemberNotificationDto

    /**
     * Four path ids locate the reservation email. It returns the same reply type as
     * markMailboxMessageRead.
     */
    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/emails/{messageId}/read/")
    suspend fun markReservationEmailRead(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Path("messageId") messageId: String,
    ): MailMessageReadResponseDto

    /**
     * updateMarketplaceTerms PATCHes this path with the same DTO.
     */
    @GET("administration/marketplace-terms/")
    suspend fun marketplaceTerms(): MarketplaceTermsDto

    /**
     * unread defaults to null, so memberNotifications() sends no query.
     */
    @GET("me/notifications/")
    suspend fun memberNotifications(
        @Query("unread") unread: Int? = null,
    ): MemberNotificationListDto

    /**
     * updateMemberProfile and updateEventEditorPreference PATCH this path with different request
     * types.
     */
    @GET("me/profile/")
    suspend fun memberProfile(): MemberProfileDto

    /**
     * Takes no arguments.
     */
    @GET("system/marketing/meta-ads/")
    suspend fun metaLeadAds(): MetaLeadAdsDto

    /**
     * Photo and video status share GalleryModerationStatusRequest.
     */
    @POST("gallery/moderation/photos/{id}/status/")
    suspend fun moderateGalleryPhoto(
        @Path("id") id: String,
        @Body request: GalleryModerationStatusRequest,
    ): GalleryModerationPhotoDto

    /**
     * Video counterpart of moderateGalleryPhoto.
     */
    @POST("gallery/moderation/videos/{id}/status/")
    suspend fun moderateGalleryVideo(
        @Path("id") id: String,
        @Body request: GalleryModerationStatusRequest,
    ): GalleryModerationVideoDto

    /**
     * updateNotificationPreference PATCHes this same path.
     */
    @GET("me/notification-preferences/{organizationId}/")
    suspend fun notificationPreference(
        @Path("organizationId") organizationId: String,
    ): NotificationPreferenceDto

    /**
     * Takes only the organization id.
     */
    @GET("organizations/{organizationId}/operational-documents/")
    suspend fun operationalDocuments(
        @Path("organizationId") organizationId: String,
    ): OperationalDocumentsDto

    /**
     * rideId is a Long inside the streamed PDF path.
     */
    @GET("organizations/{organizationId}/operational-documents/events/{eventId}/rides/{rideId}/timetable.pdf")
    @Streaming
    suspend fun operationalRideTimetablePdf(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("rideId") rideId: Long,
    ): ResponseBody

    /**
     * Four filters are dropped when null. page is always sent.
     */
    @GET("system/opl/")
    suspend fun oplAdminEntries(
        @Query("status") status: String?,
        @Query("category") category: String?,
        @Query("priority") priority: String?,
        @Query("q") query: String?,
        @Query("page") page: Int,
    ): OplAdminListDto

    /**
     * updateOplAdminEntry PATCHes and deleteOplAdminEntry DELETEs this path.
     */
    @GET("system/opl/{id}/")
    suspend fun oplAdminEntry(
        @Path("id") id: String,
    ): OplAdminDetailDto

    /**
     * Member-side read of one request.
     */
    @GET("opl/requests/{id}/")
    suspend fun oplRequest(
        @Path("id") id: String,
    ): OplRequestDto

    /**
     * Bare array of requests.
     */
    @GET("opl/requests/")
    suspend fun oplRequests(): List<OplRequestDto>

    /**
     * sendOrganizationMemberSms posts under contacts/sms/.
     */
    @GET("organizations/{organizationId}/contacts/")
    suspend fun organizationContacts(
        @Path("organizationId") organizationId: String,
    ): OrganizationContactsDto

    /**
     * Takes only the organization id.
     */
    @GET("organizations/{organizationId}/fundraising/")
    suspend fun organizationFundraising(
        @Path("organizationId") organizationId: String,
    ): OrganizationFundraisingOverviewDto

    /**
     * Takes only the organization id.
     */
    @GET("organizations/{organizationId}/governance/")
    suspend fun organizationGovernance(
        @Path("organizationId") organizationId: String,
    ): GovernanceDashboardDto

    /**
     * updateOrganizationIntegration PATCHes this same path.
     */
    @GET("organizations/{organizationId}/integrations/{clientId}/")
    suspend fun organizationIntegration(
        @Path("organizationId") organizationId: String,
        @Path("clientId") clientId: String,
    ): IntegrationDetailDto

    /**
     * createOrganizationIntegration POSTs to this path.
     */
    @GET("organizations/{organizationId}/integrations/")
    suspend fun organizationIntegrations(
        @Path("organizationId") organizationId: String,
    ): IntegrationListDto

    /**
     * Takes only the organization id.
     */
    @GET("organizations/{organizationId}/partner-promotion/")
    suspend fun organizationPartnerPromotion(
        @Path("organizationId") organizationId: String,
    ): PartnerPromotionDto

    /**
     * updateOrganizationProfile PATCHes this path with a loose map.
     */
    @GET("organizations/{organizationId}/profile/")
    suspend fun organizationProfile(
        @Path("organizationId") organizationId: String,
    ): OrganizationProfileResponseDto

    /**
     * saveOrganizationSite PATCHes this same path.
     */
    @GET("organizations/{organizationId}/sites/{siteId}/")
    suspend fun organizationSite(
        @Path("organizationId") organizationId: String,
        @Path("siteId") siteId: String,
    ): OrganizationSiteDto

    /**
     * createOrganizationSite POSTs to this path.
     */
    @GET("organizations/{organizationId}/sites/")
    suspend fun organizationSites(
        @Path("organizationId") organizationId: String,
    ): OrganizationSiteListDto

    /**
     * Bare array of organizations.
     */
    @GET("me/organizations/")
    suspend fun organizations(): List<OrganizationDto>

    /**
     * sendPaidMessage POSTs to this same path.
     */
    @GET("organizations/{organizationId}/reservation-events/{eventId}/paid-messages/")
    suspend fun paidMessageOptions(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): PaidMessageOptionsDto

    /**
     * Third declaration on routes/editor/ with ManagedRoutePlanningRequest, read as
     * ManagedRouteKapoPrepareDto.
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
     * Not anonymous. It posts to preview/ below joinCapacityQueue's path.
     */
    @POST("public/events/{slug}/rides/{rideId}/waitlist/preview/")
    suspend fun previewCapacityQueue(
        @Path("slug") slug: String,
        @Path("rideId") rideId: Long,
        @Body request: FarePreviewRequest,
    ): FareQuoteDto

    /**
     * preview is an Int query, for example ?preview=1, added to createEventPromotion's path and
     * body.
     */
    @POST("organizations/{organizationId}/managed-events/{eventId}/promotion/")
    suspend fun previewEventPromotion(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: EventPromotionCreateRequest,
        @Query("preview") preview: Int,
    ): EventPromotionPreviewDto

    /**
     * GET-only preview of an existing service.
     */
    @GET("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/preview/")
    suspend fun previewManagedRecurringService(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("serviceId") serviceId: String,
    ): ManagedRecurringPreviewResponseDto

    /**
     * Fourth declaration on routes/editor/, read as ManagedRoutePreviewDto.
     */
    @POST("organizations/{organizationId}/routes/editor/")
    suspend fun previewManagedRoute(
        @Path("organizationId") organizationId: String,
        @Body request: ManagedRoutePlanningRequest,
    ): ManagedRoutePreviewDto

    /**
     * Sends an OrganizationSitePreviewRequest and reads a preview.
     */
    @POST("organizations/{organizationId}/sites/{siteId}/preview/")
    suspend fun previewOrganizationSite(
        @Path("organizationId") organizationId: String,
        @Path("siteId") siteId: String,
        @Body request: OrganizationSitePreviewRequest,
    ): OrganizationSitePreviewDto

    /**
     * POST that streams back a rendered body. saveTicketLayout PUTs the same request to this path.
     */
    @POST("organizations/{organizationId}/ticket-workshop/templates/{templateId}/layout/")
    @Streaming
    suspend fun previewTicketLayout(
        @Path("organizationId") organizationId: String,
        @Path("templateId") templateId: Long,
        @Body request: TicketLayoutWriteRequest,
    ): ResponseBody

    /**
     * Anonymous streamed fetch of a caller-given URL.
     */
    @GET
    @Headers("X-M131-Anonymous: 1")
    @Streaming
    suspend fun publicArtifact(
        @Url url: String,
    ): ResponseBody

    /**
     * Null filters are dropped, and page and page_size default to 1 and 12. So publicCatalog()
     * sends ?page=1&page_size=12, and a Boolean filter goes as true or false.
     */
    @GET("public/catalog/events/")
    @Headers("X-M131-Anonymous: 1", "X-M131-Capabilities: passenger_seats_v1,segment_seat_reservations_v1")
    suspend fun publicCatalog(
        @Query("q") search: String? = null,
        @Query("period") period: String? = null,
        @Query("from") dateFrom: String? = null,
        @Query("to") dateTo: String? = null,
        @Query("region") region: String? = null,
        @Query("station") station: String? = null,
        @Query("organization") organization: String? = null,
        @Query("vehicle_type") vehicleType: String? = null,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 12,
        @Query("family_friendly") familyFriendly: Boolean? = null,
        @Query("refreshments_available") refreshmentsAvailable: Boolean? = null,
        @Query("evening_ride") eveningRide: Boolean? = null,
        @Query("wheelchair_accessible") wheelchairAccessible: Boolean? = null,
        @Query("bicycle_allowed") bicycleAllowed: Boolean? = null,
        @Query("stroller_allowed") strollerAllowed: Boolean? = null,
        @Query("dog_allowed") dogAllowed: Boolean? = null,
    ): PublicCatalogResponseDto

    /**
     * Carries the same fixed capabilities header as publicCatalog.
     */
    @GET("public/catalog/events/{slug}/")
    @Headers("X-M131-Anonymous: 1", "X-M131-Capabilities: passenger_seats_v1,segment_seat_reservations_v1")
    suspend fun publicCatalogEvent(
        @Path("slug") slug: String,
    ): PublicCatalogEventDto

    /**
     * Anonymous, with no arguments.
     */
    @GET("public/content/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun publicContent(): PublicContentDto

    /**
     * after is dropped when null.
     */
    @GET("public/event-announcements/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun publicEventAnnouncements(
        @Query("after") after: Long?,
    ): PublicEventAnnouncementFeedDto

    /**
     * Anonymous fare preview, using the same request and reply as reservationFarePreview.
     */
    @Headers("X-M131-Anonymous: 1")
    @POST("public/rides/{rideId}/fare-preview/")
    suspend fun publicFarePreview(
        @Path("rideId") rideId: Long,
        @Body request: FarePreviewRequest,
    ): FareQuoteDto

    /**
     * Anonymous read by slug as FundraisingCampaignDto.
     */
    @GET("public/fundraising/campaigns/{slug}/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun publicFundraisingCampaign(
        @Path("slug") slug: String,
    ): FundraisingCampaignDto

    /**
     * organization is dropped when null.
     */
    @GET("public/fundraising/campaigns/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun publicFundraisingCampaigns(
        @Query("organization") organization: String?,
    ): PublicFundraisingCampaignListDto

    /**
     * occurrence is dropped when null.
     */
    @GET("public/fundraising/events/{slug}/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun publicFundraisingEventSupport(
        @Path("slug") slug: String,
        @Query("occurrence") occurrence: String?,
    ): FundraisingEventSupportDto

    /**
     * Signed-in variant with mine always sent. publicGalleryAnonymous uses the same path without
     * mine.
     */
    @GET("public/gallery/")
    suspend fun publicGallery(
        @Query("mine") mine: Int,
        @Query("event") event: String?,
        @Query("organization") organization: String?,
        @Query("vehicle") vehicle: String?,
    ): PublicGalleryDto

    /**
     * Anonymous counterpart of publicGallery with no mine flag.
     */
    @GET("public/gallery/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun publicGalleryAnonymous(
        @Query("event") event: String?,
        @Query("organization") organization: String?,
        @Query("vehicle") vehicle: String?,
    ): PublicGalleryDto

    /**
     * No anonymous header. verifyPublicAccount replies with the same PublicLoginResponse.
     */
    @POST("public/auth/login/")
    suspend fun publicLogin(
        @Body request: PublicLoginRequest,
    ): PublicLoginResponse

    /**
     * Anonymous read by slug.
     */
    @GET("public/organizations/{slug}/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun publicOrganization(
        @Path("slug") slug: String,
    ): PublicOrganizationDetailDto

    /**
     * Anonymous, with no arguments.
     */
    @GET("public/organizations/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun publicOrganizations(): PublicOrganizationListDto

    /**
     * updatePublicProfile PATCHes this path.
     */
    @GET("public/me/")
    suspend fun publicProfile(): PublicProfileDto

    /**
     * Registration request and reply. verifyPublicAccount completes it by token.
     */
    @POST("public/auth/register/")
    suspend fun publicRegister(
        @Body request: PublicRegistrationRequest,
    ): PublicRegistrationResponse

    /**
     * page_size defaults to null and is then left off. from and to are dropped when null.
     */
    @GET("public/catalog/events/{slug}/regular-services/{serviceId}/occurrences/")
    @Headers("X-M131-Anonymous: 1", "X-M131-Capabilities: passenger_seats_v1,segment_seat_reservations_v1")
    suspend fun publicRegularServiceOccurrences(
        @Path("slug") slug: String,
        @Path("serviceId") serviceId: String,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int? = null,
    ): PublicRecurringOccurrencePageDto

    /**
     * Takes no arguments.
     */
    @GET("public/requests/")
    suspend fun publicRequests(): PublicRequestsDto

    /**
     * Streamed PDF. The ticket id precedes the fixed .pdf suffix.
     */
    @GET("public/reservations/{reservationId}/tickets/{ticketId}.pdf")
    @Streaming
    suspend fun publicReservationTicket(
        @Path("reservationId") reservationId: String,
        @Path("ticketId") ticketId: String,
    ): ResponseBody

    /**
     * Streamed zip of all tickets of the reservation.
     */
    @GET("public/reservations/{id}/tickets.zip")
    @Streaming
    suspend fun publicReservationTickets(
        @Path("id") id: String,
    ): ResponseBody

    /**
     * Takes no arguments.
     */
    @GET("public/reservations/")
    suspend fun publicReservations(): PublicReservationListDto

    /**
     * reservationBookingSeatPlan returns the same availability DTO on the organization path.
     */
    @GET("public/rides/{rideId}/seat-plan/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun publicRideSeatPlan(
        @Path("rideId") rideId: Long,
    ): PublicRideSeatPlanAvailabilityDto

    /**
     * The URL comes from the caller, and the response is returned as JsonObject rather than a typed DTO.
     */
    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun publicRouteMapPayload(
        @Url url: String,
    ): JsonObject

    /**
     * A list query repeats the parameter, so ["a","b"] becomes ?item=a&item=b. Null leaves it off.
     */
    @GET("public/events/{slug}/rides/{rideId}/station-pickups/{visitId}/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun publicStationPickupPreview(
        @Path("slug") slug: String,
        @Path("rideId") rideId: Long,
        @Path("visitId") visitId: String,
        @Query("item") items: List<String>?,
    ): StationPickupPreviewDto

    /**
     * quantity is an Int and always sent.
     */
    @GET("public/events/{slug}/rides/{rideId}/station-services/{offerId}/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun publicStationServicePreview(
        @Path("slug") slug: String,
        @Path("rideId") rideId: Long,
        @Path("offerId") offerId: String,
        @Query("quantity") quantity: Int,
    ): StationServicePreviewDto

    /**
     * restoreOrganizationSiteRevision sends the same OrganizationSiteVersionRequest.
     */
    @POST("organizations/{organizationId}/sites/{siteId}/publish/")
    suspend fun publishOrganizationSite(
        @Path("organizationId") organizationId: String,
        @Path("siteId") siteId: String,
        @Body request: OrganizationSiteVersionRequest,
    ): OrganizationSitePublishResponseDto

    /**
     * Publishes by revision id, returning the same DTO as createTicketProductRevision.
     */
    @POST("organizations/{organizationId}/ticket-products/revisions/{revisionId}/publish/")
    suspend fun publishTicketProductRevision(
        @Path("organizationId") organizationId: String,
        @Path("revisionId") revisionId: String,
        @Body request: TicketProductPublishRequest,
    ): TicketProductRevisionResponse

    /**
     * Publishes one layout with its own request type.
     */
    @POST("organizations/{organizationId}/fleet/vehicles/{vehicleId}/seat-layouts/{layoutId}/publish/")
    suspend fun publishVehicleSeatLayout(
        @Path("organizationId") organizationId: String,
        @Path("vehicleId") vehicleId: String,
        @Path("layoutId") layoutId: String,
        @Body request: SeatLayoutPublishRequest,
    ): SeatLayoutPublishResponseDto

    /**
     * Same path as activateRideSeatPlan, distinguished by the request body type.
     */
    @POST("organizations/{organizationId}/rides/{rideId}/seat-plan/")
    suspend fun reassignRideSeatPlan(
        @Path("organizationId") organizationId: String,
        @Path("rideId") rideId: Long,
        @Body request: SeatPlanReassignRequest,
    ): SeatPlanActionResponseDto

    /**
     * Body-less POST.
     */
    @POST("organizations/{organizationId}/routes/{routeId}/recalculate/")
    suspend fun recalculateManagedRoute(
        @Path("organizationId") organizationId: String,
        @Path("routeId") routeId: String,
    ): ManagedRouteRecalculateDto

    /**
     * Refresh request and reply.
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

    /**
     * Device registration request and reply.
     */
    @POST("devices/register/")
    suspend fun registerDevice(
        @Body request: DeviceRequest,
    ): DeviceResponse

    /**
     * deletePushSubscription removes it by id on the same path.
     */
    @POST("push/subscriptions/")
    suspend fun registerPushSubscription(
        @Body request: PushSubscriptionRequest,
    ): PushSubscriptionDto

    /**
     * createRegularFare POSTs to this path.
     */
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
        @Body body: JsonObject,
    ): StudioAIProposalResponseDto

    @HTTP(method = "DELETE", hasBody = true)
    @Headers("X-M131-Anonymous: 1")
    suspend fun releaseStudioProjectLock(
        @Url url: String,
        @Header("Cookie") cookie: String?,
        @Header("X-CSRFToken") csrfToken: String?,
        @Body request: StudioProjectLockRequest,
    ): StudioBasicStatusDto

    /**
     * The argument organizationId fills the eventId segment and permissionId fills organizerId.
     * The body is EventExpectedVersionRequest.
     */
    @HTTP(method = "DELETE", path = "events/{eventId}/collaboration/organizers/{organizerId}/", hasBody = true)
    suspend fun removeEventOrganizer(
        @Path("eventId") organizationId: String,
        @Path("organizerId") permissionId: String,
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

    /**
     * Streamed render with nullable Cookie and CSRF headers, each left off when null.
     */
    @Headers("X-M131-Anonymous: 1")
    @POST
    @Streaming
    suspend fun renderStudioRevision(
        @Url url: String,
        @Header("Cookie") cookie: String?,
        @Header("X-CSRFToken") csrfToken: String?,
        @Body request: StudioRenderRequest,
    ): ResponseBody

    /**
     * Returns the whole editor DTO, as saveTicketLayout does.
     */
    @POST("organizations/{organizationId}/ticket-workshop/templates/{templateId}/layout/background/")
    suspend fun replaceTicketBackground(
        @Path("organizationId") organizationId: String,
        @Path("templateId") templateId: Long,
        @Body request: TicketBackgroundRequest,
    ): TicketLayoutEditorDto

    /**
     * JSON reply. replyInternalConversationWithImages posts multipart to this path.
     */
    @POST("me/conversations/{conversationId}/")
    suspend fun replyInternalConversation(@Path("conversationId") conversationId: String, @Body request: InternalConversationReplyRequest): InternalMessageDto
    /**
     * body is a nullable text part, left out when null. An empty files list adds no parts.
     */
    @Multipart
    @POST("me/conversations/{conversationId}/")
    suspend fun replyInternalConversationWithImages(
        @Path("conversationId") conversationId: String,
        @Part("body") body: RequestBody?,
        @Part files: List<MultipartBody.Part>,
    ): InternalMessageDto
    /**
     * Reply request and reply type shared with sendReservationEmail.
     */
    @POST("system/mail/messages/{messageId}/reply/")
    suspend fun replyMailboxMessage(@Path("messageId") messageId: String, @Body request: ManualMailSendRequest): ManualMailSendResponse

    /**
     * Four path ids, with the same ManualMailSendRequest as replyMailboxMessage.
     */
    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/emails/{messageId}/reply/")
    suspend fun replyReservationEmail(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Path("messageId") messageId: String,
        @Body request: ManualMailSendRequest,
    ): ManualMailSendResponse

    /**
     * setSystemMailboxConversationState changes state on the same conversation.
     */
    @POST("system/mail/conversations/{conversationId}/reply/")
    suspend fun replySystemMailboxConversation(@Path("conversationId") conversationId: String, @Body request: SystemMailboxReplyRequest): SystemMailboxReplyResponseDto
    /**
     * Report request and reply.
     */
    @POST("me/safety/reports/")
    suspend fun reportUserSafetyContent(@Body request: UserSafetyReportRequest): UserSafetyReportResponseDto
    /**
     * Sends VolunteerReasonRequest as the body.
     */
    @POST("public/me/volunteer-messages/{messageId}/report/")
    suspend fun reportVolunteerMessage(@Path("messageId") messageId: String, @Body request: VolunteerReasonRequest): VolunteerReportResponseDto

    /**
     * Body-less POST.
     */
    @POST("public/me/deletion-request/")
    suspend fun requestPublicAccountDeletion(): PublicDeletionRequestDto
    /**
     * Anonymous. confirmPublicPasswordReset finishes with uid and token.
     */
    @Headers("X-M131-Anonymous: 1")
    @POST("public/auth/password-reset/")
    suspend fun requestPublicPasswordReset(@Body request: PublicPasswordResetRequest): PublicAuthActionResponse

    /**
     * Same availability DTO as publicRideSeatPlan.
     */
    @GET("organizations/{organizationId}/reservation-events/{eventId}/rides/{rideId}/seat-plan/")
    suspend fun reservationBookingSeatPlan(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("rideId") rideId: Long,
    ): PublicRideSeatPlanAvailabilityDto

    /**
     * updateReservationDestination PATCHes this path.
     */
    @GET("organizations/{organizationId}/events/{eventId}/reservations/destination/")
    suspend fun reservationDestination(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): ReservationDestinationDto

    /**
     * markReservationEmailRead and replyReservationEmail act on the same message.
     */
    @GET("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/emails/{messageId}/")
    suspend fun reservationEmail(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Path("messageId") messageId: String,
    ): MailMessageDetailDto

    /**
     * Reads a send request by key.
     */
    @GET("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/emails/requests/{requestKey}/")
    suspend fun reservationEmailRequest(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Path("requestKey") requestKey: String,
    ): ManualMailSendResponse

    /**
     * updateReservationEmailTemplates PATCHes this path.
     */
    @GET("organizations/{organizationId}/events/{eventId}/reservations/email-templates/")
    suspend fun reservationEmailTemplates(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
    ): ReservationEmailTemplatesDto

    /**
     * page is always sent. folder is dropped when null.
     */
    @GET("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/emails/")
    suspend fun reservationEmails(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Query("page") page: Int,
        @Query("folder") folder: String?,
    ): ReservationMailListDto

    /**
     * include_cancelled is a non-null Int and always sent. period and q are dropped when null.
     */
    @GET("organizations/{organizationId}/reservation-events/{eventId}/")
    suspend fun reservationEvent(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Query("period") period: String?,
        @Query("include_cancelled") includeCancelled: Int,
        @Query("q") query: String?,
    ): ReservationEventDetailDto

    /**
     * All three queries are nullable and dropped when null.
     */
    @GET("organizations/{organizationId}/reservation-events/")
    suspend fun reservationEvents(
        @Path("organizationId") organizationId: String,
        @Query("period") period: String?,
        @Query("q") query: String?,
        @Query("include_cancelled") includeCancelled: Int?,
    ): ReservationEventListDto

    /**
     * Same request and reply as publicFarePreview.
     */
    @POST("organizations/{organizationId}/reservation-events/{eventId}/rides/{rideId}/fare-preview/")
    suspend fun reservationFarePreview(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("rideId") rideId: Long,
        @Body request: FarePreviewRequest,
    ): FareQuoteDto

    /**
     * The challenge value is sent as the X-M131-Anonymous header, and null leaves the header off.
     */
    @POST("public/events/{slug}/rides/{rideId}/station-pickups/{visitId}/")
    suspend fun reservePublicStationPickup(
        @Path("slug") slug: String,
        @Path("rideId") rideId: Long,
        @Path("visitId") visitId: String,
        @Body request: StationPickupReservationRequest,
        @Header("X-M131-Anonymous") xPublicVerificationChallenge: String?,
    ): StationServiceReservationDto

    /**
     * Same optional header as reservePublicStationPickup.
     */
    @POST("public/events/{slug}/rides/{rideId}/station-services/{offerId}/")
    suspend fun reservePublicStationService(
        @Path("slug") slug: String,
        @Path("rideId") rideId: Long,
        @Path("offerId") offerId: String,
        @Body request: StationServiceReservationRequest,
        @Header("X-M131-Anonymous") xPublicVerificationChallenge: String?,
    ): StationServiceReservationDto

    /**
     * Resolution request posted to the report's resolve/ path.
     */
    @POST("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/reports/{reportId}/resolve/")
    suspend fun resolveManagedVolunteerReport(
        @Path("organizationId") organizationId: String,
        @Path("opportunityId") opportunityId: String,
        @Path("reportId") reportId: String,
        @Body request: VolunteerReportResolutionRequest,
    ): VolunteerReportResponseDto

    /**
     * Body-less POST by notice id.
     */
    @POST("ride-notices/{id}/resolve/")
    suspend fun resolveRideNotice(@Path("id") noticeId: String): RideNoticeDto
    /**
     * The restore request is the body.
     */
    @POST("organizations/{organizationId}/ticket-checkins/{checkinId}/restore/")
    suspend fun restoreEntitlementConsumption(@Path("organizationId") organizationId: String, @Path("checkinId") checkinId: String, @Body request: EntitlementRestoreRequest): EntitlementRestoreResult

    /**
     * Revision restore using the publish request type.
     */
    @POST("organizations/{organizationId}/sites/{siteId}/revisions/{revisionId}/restore/")
    suspend fun restoreOrganizationSiteRevision(
        @Path("organizationId") organizationId: String,
        @Path("siteId") siteId: String,
        @Path("revisionId") revisionId: String,
        @Body request: OrganizationSiteVersionRequest,
    ): OrganizationSiteDto

    /**
     * Body-less, unlike restoreTrashItem, which sends a ConfirmRequest.
     */
    @POST("system/trash/{itemId}/restore/")
    suspend fun restoreSystemTrashItem(@Path("itemId") itemId: String): PlatformStatusDto

    /**
     * Organization trash restore with a ConfirmRequest body.
     */
    @POST("trash/{itemId}/restore/")
    suspend fun restoreTrashItem(@Path("itemId") itemId: String, @Body request: ConfirmRequest): BasicActionDto

    /**
     * Body-less POST.
     */
    @POST("gallery/moderation/videos/{id}/retry/")
    suspend fun retryGalleryVideo(@Path("id") videoId: String): GalleryModerationVideoDto

    /**
     * Public counterpart of retryGalleryVideo.
     */
    @POST("public/gallery/videos/{videoId}/retry/")
    suspend fun retryPublicGalleryVideo(@Path("videoId") videoId: String): PublicGalleryVideoDto

    /**
     * Body-less POST on the invitation's own path.
     */
    @POST("organizations/{organizationId}/invitations/{invitationId}/")
    suspend fun revealOrganizationInvitation(@Path("organizationId") organizationId: String, @Path("invitationId") invitationId: String): GovernanceInvitationDto

    /**
     * Reverse request and reply.
     */
    @POST("organizations/{organizationId}/routes/{routeId}/reverse/")
    suspend fun reverseManagedRoute(
        @Path("organizationId") organizationId: String,
        @Path("routeId") routeId: String,
        @Body request: ManagedRouteReverseRequest,
    ): ManagedRouteReverseResponseDto

    /**
     * EventCollaborationStatusRequest, also used by updateEventCoordinationTask.
     */
    @PATCH("events/{eventId}/collaboration/proposals/{proposalId}/")
    suspend fun reviewEventChangeProposal(
        @Path("eventId") eventId: String,
        @Path("proposalId") proposalId: String,
        @Body request: EventCollaborationStatusRequest,
    ): EventChangeProposalDto

    /**
     * Action request on a bank movement.
     */
    @POST("organizations/{organizationId}/fundraising/bank-movements/{movementId}/actions/")
    suspend fun reviewFundraisingBankMovement(
        @Path("organizationId") organizationId: String,
        @Path("movementId") movementId: String,
        @Body request: FundraisingBankMovementActionRequest,
    ): FundraisingBankMovementDto

    /**
     * Same FundraisingActionRequest as reviewFundraisingReport.
     */
    @POST("system/fundraising/bank-profiles/{profileId}/")
    suspend fun reviewFundraisingBankProfile(@Path("profileId") profileId: String, @Body request: FundraisingActionRequest): FundraisingBankProfileDto

    /**
     * Same action request type as fundraisingReportAction.
     */
    @POST("system/fundraising/reports/{reportId}/")
    suspend fun reviewFundraisingReport(@Path("reportId") reportId: String, @Body request: FundraisingActionRequest): FundraisingReportDto

    /**
     * Returns the campaign DTO.
     */
    @POST("system/fundraising/reviews/{revisionId}/")
    suspend fun reviewFundraisingRevision(@Path("revisionId") revisionId: String, @Body request: FundraisingReviewRequest): FundraisingCampaignDto

    /**
     * Action request with its own reply.
     */
    @POST("system/marketing/campaigns/{campaignId}/")
    suspend fun reviewSystemMarketingCampaign(@Path("campaignId") campaignId: String, @Body request: SystemMarketingCampaignActionRequest): SystemMarketingCampaignActionResponseDto

    /**
     * Returns the application.
     */
    @POST("organizations/{organizationId}/volunteer-applications/{applicationId}/review/")
    suspend fun reviewVolunteerApplication(
        @Path("organizationId") organizationId: String,
        @Path("applicationId") applicationId: String,
        @Body request: VolunteerReviewRequest,
    ): VolunteerApplicationDto

    /**
     * Confirm body, as in deactivateTicketType.
     */
    @POST("organizations/{organizationId}/ticket-workshop/events/{eventId}/tickets/{ticketId}/revoke/")
    suspend fun revokeIndividualTicket(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("ticketId") ticketId: String,
        @Body request: TicketWorkshopConfirmRequest,
    ): TicketMutationResponseDto

    /**
     * Revoke request on a key by id.
     */
    @POST("organizations/{organizationId}/integrations/{clientId}/keys/{keyId}/revoke/")
    suspend fun revokeOrganizationIntegrationKey(
        @Path("organizationId") organizationId: String,
        @Path("clientId") clientId: String,
        @Path("keyId") keyId: String,
        @Body request: IntegrationKeyRevokeRequest,
    ): IntegrationKeyRevokeResponseDto

    @POST("system/integrations/{clientId}/keys/{keyId}/revoke/")
    suspend fun revokeSystemIntegrationKey(@Path("clientId") clientId: String, @Path("keyId") keyId: String, @Body request: Map<String, @JvmSuppressWildcards Any?>): SystemIntegrationKeyDto

    /**
     * include_resolved is an Int that defaults to 0, so rideNotices(5) sends ?include_resolved=0.
     */
    @GET("rides/{id}/notices/")
    suspend fun rideNotices(@Path("id") rideId: Long, @Query("include_resolved") includeResolved: Int = 0): List<RideNoticeDto>

    /**
     * rideId is a Long.
     */
    @GET("organizations/{organizationId}/rides/{rideId}/ticket-answers/")
    suspend fun rideTicketAnswers(
        @Path("organizationId") organizationId: String,
        @Path("rideId") rideId: Long,
    ): RideTicketAnswersDto

    /**
     * The fixed query stays in the path. A null period leaves rides/?ticket_scope=entitlements,
     * and period "week" appends &period=week.
     */
    @GET("rides/?ticket_scope=entitlements")
    suspend fun rides(@Query("period") period: String?): List<RideDto>

    /**
     * Rotate request, returning the same reveal DTO as issueOrganizationIntegrationKey.
     */
    @POST("organizations/{organizationId}/integrations/{clientId}/keys/{keyId}/rotate/")
    suspend fun rotateOrganizationIntegrationKey(
        @Path("organizationId") organizationId: String,
        @Path("clientId") clientId: String,
        @Path("keyId") keyId: String,
        @Body request: IntegrationKeyRotateRequest,
    ): IntegrationKeyRevealDto

    /**
     * Loose map body with the same reply type as issueSystemIntegrationKey.
     */
    @POST("system/integrations/{clientId}/keys/{keyId}/rotate/")
    suspend fun rotateSystemIntegrationKey(@Path("clientId") clientId: String, @Path("keyId") keyId: String, @Body request: Map<String, @JvmSuppressWildcards Any?>): IntegrationTokenResultDto

    /**
     * Body-less POST.
     */
    @POST("system/seo/diagnostics/")
    suspend fun runSystemSeoDiagnostics(): SeoDiagnosticRunDto

    /**
     * Returns the same DTO that capacityPolicy reads.
     */
    @POST("organizations/{organizationId}/reservation-events/{eventId}/capacity-policy/")
    suspend fun saveCapacityPolicy(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: CapacityPolicyWrite,
    ): CapacityPolicyDto

    /**
     * Returns Response, so an error status does not throw. Either image part is left out when
     * null.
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

    /**
     * poster is optional, and an empty terms list adds no parts.
     */
    @Multipart
    @POST("organizations/{organizationId}/event-wizard/")
    suspend fun saveEventWizard(
        @Path("organizationId") organizationId: String,
        @Part poster: MultipartBody.Part?,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part terms: List<MultipartBody.Part>,
    ): EventWizardSaveResponseDto

    /**
     * Same part layout as saveEventWizard on the draft/ path.
     */
    @Multipart
    @POST("organizations/{organizationId}/event-wizard/draft/")
    suspend fun saveEventWizardDraft(
        @Path("organizationId") organizationId: String,
        @Part poster: MultipartBody.Part?,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part terms: List<MultipartBody.Part>,
    ): EventWizardSaveResponseDto

    /**
     * PATCH of site changes.
     */
    @PATCH("organizations/{organizationId}/sites/{siteId}/")
    suspend fun saveOrganizationSite(@Path("organizationId") organizationId: String, @Path("siteId") siteId: String, @Body request: OrganizationSiteSaveRequest): OrganizationSiteDto

    /**
     * PUT of the layout. previewTicketLayout POSTs the same request to this path.
     */
    @PUT("organizations/{organizationId}/ticket-workshop/templates/{templateId}/layout/")
    suspend fun saveTicketLayout(
        @Path("organizationId") organizationId: String,
        @Path("templateId") templateId: Long,
        @Body request: TicketLayoutWriteRequest,
    ): TicketLayoutEditorDto

    /**
     * saveEventDraft POSTs to this path.
     */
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

    /**
     * page is always sent.
     */
    @GET("organizations/{organizationId}/event-drafts/")
    suspend fun savedEventDrafts(
        @Path("organizationId") organizationId: String,
        @Query("page") page: Int,
    ): SavedEventDraftPageDto

    /** The organisation, event, ride and route code of the ride sold under segment code [code] (AllocateSegmentTask). */
    @GET("segment-allocations/{code}/")
    suspend fun segmentAllocationLookup(@Path("code") code: String): JsonObject

    /**
     * Path segments are named org, event and ride here. The body and reply are untyped
     * JsonObjects.
     */
    @POST("organizations/{org}/events/{event}/rides/{ride}/segment-allocations/")
    suspend fun segmentAllocationCommand(
        @Path("org") organizationId: String,
        @Path("event") eventId: String,
        @Path("ride") rideId: Long,
        @Body request: JsonObject,
    ): JsonObject

    /**
     * Each query map entry becomes a query parameter. An empty map adds none, and Retrofit rejects
     * null keys or values.
     */
    @GET("organizations/{org}/events/{event}/rides/{ride}/segment-allocations/")
    suspend fun segmentAllocations(
        @Path("org") organizationId: String,
        @Path("event") eventId: String,
        @Path("ride") rideId: Long,
        @QueryMap query: Map<String, String>,
    ): SegmentAllocationContextDto

    /**
     * owner and anonymous are nullable headers, left off when null.
     */
    @POST("public/segment-bookings/{bookingId}/")
    suspend fun segmentBookingAction(
        @Path("bookingId") bookingId: String,
        @Header("X-Segment-Owner") owner: String?,
        @Body request: SegmentMutationRequest,
        @Header("X-M131-Anonymous") anonymous: String?,
    ): SegmentBookingStatusDto

    /**
     * capabilities is dropped when null. Both headers are left off when null.
     */
    @GET("public/rides/{rideId}/segment-booking/")
    suspend fun segmentBookingContext(
        @Path("rideId") rideId: Long,
        @Header("X-Segment-Owner") owner: String?,
        @Query("capabilities") capabilities: String?,
        @Header("X-M131-Anonymous") anonymous: String?,
    ): SegmentContextDto

    /**
     * Same optional headers as segmentBookingAction.
     */
    @POST("public/rides/{rideId}/segment-booking/holds/")
    suspend fun segmentBookingHold(
        @Path("rideId") rideId: Long,
        @Header("X-Segment-Owner") owner: String?,
        @Body request: SegmentMutationRequest,
        @Header("X-M131-Anonymous") anonymous: String?,
    ): SegmentBookingStatusDto

    /**
     * Quote request with the same optional headers.
     */
    @POST("public/rides/{rideId}/segment-booking/quote/")
    suspend fun segmentBookingQuote(
        @Path("rideId") rideId: Long,
        @Header("X-Segment-Owner") owner: String?,
        @Body request: SegmentQuoteRequest,
        @Header("X-M131-Anonymous") anonymous: String?,
    ): SegmentQuoteResponseDto

    /**
     * Status read with optional capabilities and headers.
     */
    @GET("public/segment-bookings/{bookingId}/")
    suspend fun segmentBookingStatus(
        @Path("bookingId") bookingId: String,
        @Header("X-Segment-Owner") owner: String?,
        @Query("capabilities") capabilities: String?,
        @Header("X-M131-Anonymous") anonymous: String?,
    ): SegmentBookingStatusDto

    /**
     * Untyped JsonObject body and reply.
     */
    @POST("organizations/{org}/reservation-events/{event}/segment-exchanges/{booking}/")
    suspend fun segmentExchangeCommand(
        @Path("org") organizationId: String,
        @Path("event") eventId: String,
        @Path("booking") bookingId: String,
        @Body request: JsonObject,
    ): JsonObject

    /**
     * target_ride_id is dropped when null.
     */
    @GET("organizations/{org}/reservation-events/{event}/segment-exchanges/{booking}/")
    suspend fun segmentExchangeContext(
        @Path("org") organizationId: String,
        @Path("event") eventId: String,
        @Path("booking") bookingId: String,
        @Query("target_ride_id") targetRideId: Long?,
    ): SegmentExchangeContextDto

    /**
     * Untyped body and reply.
     */
    @POST("organizations/{org}/reservation-events/{event}/rides/{ride}/segment-booking/")
    suspend fun segmentManagementCommand(
        @Path("org") organizationId: String,
        @Path("event") eventId: String,
        @Path("ride") rideId: Long,
        @Body request: JsonObject,
    ): JsonObject

    /**
     * Read-only context for the ride.
     */
    @GET("organizations/{org}/reservation-events/{event}/rides/{ride}/segment-booking/")
    suspend fun segmentManagementContext(
        @Path("org") organizationId: String,
        @Path("event") eventId: String,
        @Path("ride") rideId: Long,
    ): SegmentManagementContextDto

    /**
     * Query map entries become parameters.
     */
    @GET("organizations/{org}/reservation-events/{event}/segment-report/")
    suspend fun segmentManagementEventReport(
        @Path("org") organizationId: String,
        @Path("event") eventId: String,
        @QueryMap query: Map<String, String>,
    ): SegmentEventReportDto

    /**
     * Query map entries become parameters.
     */
    @GET("organizations/{org}/reservation-events/{event}/rides/{ride}/segment-report/")
    suspend fun segmentManagementReport(
        @Path("org") organization: String, @Path("event") event: String, @Path("ride") ride: Long,
        @QueryMap query: Map<String, String>
    ): SegmentRideReportDto

    /**
     * Untyped JsonObject body.
     */
    @POST("organizations/{org}/segment-terminal-bookings/{booking}/resolution/")
    suspend fun segmentTerminalResolutionCommand(
        @Path("org") organization: String, @Path("booking") booking: String,
        @Body body: JsonObject
    ): SegmentTerminalResolutionResult

    /**
     * Typed authorization request.
     */
    @POST("organizations/{org}/segment-money-authorize/")
    suspend fun segmentMoneyAuthorize(
        @Path("org") organization: String,
        @Body request: SegmentMoneyAuthorizationRequest
    ): SegmentMoneyAuthorizationResponse

    /**
     * capabilities is required. The anonymous header defaults to null and is then left off.
     */
    @GET("public/rides/{ride}/segment-waitlist/")
    suspend fun segmentQueueJoinContext(
        @Path("ride") ride: Long,
        @Header("X-Segment-Owner") owner: String?,
        @Query("capabilities") capabilities: String,
        @Header("X-M131-Anonymous") anonymousTokenHeader: String? = null
    ): SegmentQueueJoinContextDto

    /**
     * owner is a non-null String here, so the X-Segment-Owner header is always sent.
     */
    @POST("public/rides/{ride}/segment-waitlist/")
    suspend fun segmentQueueJoin(
        @Path("ride") ride: Long,
        @Header("X-Segment-Owner") owner: String,
        @Body body: JsonObject,
        @Header("X-M131-Anonymous") anonymousTokenHeader: String? = null
    ): JsonObject

    /**
     * capabilities is always sent. The owner header is optional.
     */
    @GET("public/segment-waitlist-offers/{token}/")
    suspend fun segmentQueueOffer(
        @Path("token") token: String,
        @Header("X-Segment-Owner") owner: String?,
        @Query("capabilities") capabilities: String,
        @Header("X-M131-Anonymous") anonymousTokenHeader: String? = null
    ): SegmentQueueOfferDto

    /**
     * owner is non-null, so the header is always sent.
     */
    @POST("public/segment-waitlist-offers/{token}/")
    suspend fun segmentQueueAccept(
        @Path("token") token: String,
        @Header("X-Segment-Owner") owner: String,
        @Body body: JsonObject,
        @Header("X-M131-Anonymous") anonymousTokenHeader: String? = null
    ): SegmentBookingStatusDto

    /**
     * The start request is the body.
     */
    @POST("rides/{id}/location-sharing/")
    suspend fun startTrainLocationSharing(
        @Path("id") rideId: Long,
        @Body request: TrainLocationSessionStartRequest
    ): TrainLocationSessionDto

    /**
     * Stops the session named by sessionId.
     */
    @POST("rides/{rideId}/location-sharing/{sessionId}/stop/")
    suspend fun stopTrainLocationSharing(
        @Path("rideId") rideId: Long,
        @Path("sessionId") sessionId: String,
        @Body request: TrainLocationSessionStopRequest
    ): TrainLocationSessionDto

    /**
     * GET counterpart of segmentTerminalResolutionCommand.
     */
    @GET("organizations/{org}/segment-terminal-bookings/{booking}/resolution/")
    suspend fun segmentTerminalResolutionContext(
        @Path("org") organization: String, @Path("booking") booking: String
    ): SegmentTerminalResolutionContext

    /**
     * The payment request is the body.
     */
    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/payment/")
    suspend fun setReservationPayment(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Body request: ReservationPaymentRequest
    ): ReservationActionResponseDto

    /**
     * paidMessageOptions reads this same path.
     */
    @POST("organizations/{organizationId}/reservation-events/{eventId}/paid-messages/")
    suspend fun sendPaidMessage(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: PaidMessageRequest
    ): PaidMessageResponseDto

    /**
     * Submit request.
     */
    @POST("organizations/{organizationId}/fundraising/campaigns/{campaignId}/submit/")
    suspend fun submitFundraisingCampaign(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
        @Body request: FundraisingSubmitRequest
    ): FundraisingCampaignDto

    /**
     * SMS request.
     */
    @POST("organizations/{organizationId}/contacts/sms/")
    suspend fun sendOrganizationMemberSms(
        @Path("organizationId") organizationId: String,
        @Body request: MemberSmsRequest
    ): MemberSmsResponseDto

    /**
     * Takes only the organization id.
     */
    @GET("organizations/{organizationId}/ticket-products/")
    suspend fun ticketProducts(
        @Path("organizationId") organizationId: String
    ): TicketProductCatalogDto

    /**
     * Cookie only, with no CSRF header, since a GET sends no body.
     */
    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun studioProjects(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): StudioProjectListDto

    /**
     * Streamed Response, so errors do not throw and the caller closes the body.
     */
    @GET
    @Headers("X-M131-Anonymous: 1")
    @Streaming
    suspend fun studioProjectBundle(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): Response<ResponseBody>

    /**
     * Body-less POST.
     */
    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/send-welcome/")
    suspend fun sendReservationWelcome(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String
    ): ReservationActionResponseDto

    /**
     * Body-less POST.
     */
    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/send-tickets/")
    suspend fun sendReservationTickets(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String
    ): ReservationActionResponseDto

    /**
     * Body-less POST.
     */
    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/send-cancellation/")
    suspend fun sendReservationCancellation(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String
    ): ReservationActionResponseDto

    /**
     * Manual send request.
     */
    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/emails/send/")
    suspend fun sendReservationEmail(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Body request: ManualMailSendRequest
    ): ManualMailSendResponse

    /**
     * changeReservationReminder PATCHes this same path.
     */
    @POST("organizations/{organizationId}/reservation-events/{eventId}/reminders/")
    suspend fun sendReservationReminder(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: ReservationReminderRequest
    ): ReservationReminderResponseDto

    /**
     * Message request.
     */
    @POST("events/{eventId}/collaboration/messages/")
    suspend fun sendEventCollaborationMessage(
        @Path("eventId") eventId: String,
        @Body request: EventCollaborationMessageCreateRequest
    ): EventCollaborationMessageDto

    /**
     * copySharedRoute POSTs to copy/ below this path.
     */
    @GET("organizations/{organizationId}/shared-routes/{routeId}/")
    suspend fun sharedRoute(
        @Path("organizationId") organizationId: String,
        @Path("routeId") routeId: String
    ): ManagedRouteDetailDto

    /**
     * The sharing request is the body.
     */
    @POST("organizations/{organizationId}/routes/{routeId}/sharing/")
    suspend fun setRouteSharing(
        @Path("organizationId") organizationId: String,
        @Path("routeId") routeId: String,
        @Body request: ManagedRouteSharingRequest
    ): ManagedRouteDetailDto

    /**
     * Permission request.
     */
    @POST("gallery/moderators/")
    suspend fun setGalleryModerator(
        @Body request: GalleryModeratorPermissionRequest
    ): GalleryModeratorPermissionResponseDto

    /**
     * Email request.
     */
    @POST("interests/{id}/email/")
    suspend fun sendInterestEmail(
        @Path("id") id: String,
        @Body request: InterestEmailRequest
    ): InterestEmailResponse

    /**
     * createStandaloneRegularLine POSTs to this path.
     */
    @GET("organizations/{organizationId}/regular-lines/")
    suspend fun standaloneRegularLines(
        @Path("organizationId") organizationId: String
    ): RegularLineListDto

    /**
     * Several calls PATCH, POST or DELETE paths under this line with the edit version header.
     */
    @GET("organizations/{organizationId}/regular-lines/{lineId}/")
    suspend fun standaloneRegularLine(
        @Path("organizationId") organizationId: String,
        @Path("lineId") lineId: String
    ): RegularLineDetailDto

    /**
     * Streamed fetch of a caller-given URL, without the anonymous header.
     */
    @GET
    @Streaming
    suspend fun standaloneRegularLineTimetablePdf(
        @Url url: String
    ): ResponseBody

    /**
     * Send request.
     */
    @POST("organizations/{organizationId}/invitations/{invitationId}/send/")
    suspend fun sendOrganizationInvitation(
        @Path("organizationId") organizationId: String,
        @Path("invitationId") invitationId: String,
        @Body request: OrganizationInvitationSendRequest
    ): GovernanceInvitationDto

    /**
     * Visibility request.
     */
    @POST("system/fundraising/campaigns/{campaignId}/visibility/")
    suspend fun setFundraisingVisibility(
        @Path("campaignId") campaignId: String,
        @Body request: FundraisingVisibilityRequest
    ): FundraisingCampaignDto

    /**
     * attachmentId is a Long, while messageId in the next call is a String.
     */
    @POST("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/attachments/{attachmentId}/visibility/")
    suspend fun setManagedVolunteerAttachmentVisibility(
        @Path("organizationId") organizationId: String,
        @Path("opportunityId") opportunityId: String,
        @Path("attachmentId") attachmentId: Long,
        @Body request: VolunteerVisibilityRequest
    ): VolunteerVisibilityResponseDto

    /**
     * Same visibility request as the attachment call.
     */
    @POST("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/messages/{messageId}/visibility/")
    suspend fun setManagedVolunteerMessageVisibility(
        @Path("organizationId") organizationId: String,
        @Path("opportunityId") opportunityId: String,
        @Path("messageId") messageId: String,
        @Body request: VolunteerVisibilityRequest
    ): VolunteerVisibilityResponseDto

    /**
     * Active request.
     */
    @POST("organizations/{organizationId}/sites/{siteId}/active/")
    suspend fun setOrganizationSiteActive(
        @Path("organizationId") organizationId: String,
        @Path("siteId") siteId: String,
        @Body request: OrganizationSiteActiveRequest
    ): OrganizationSiteDto

    /**
     * State request.
     */
    @POST("system/mail/conversations/{conversationId}/state/")
    suspend fun setSystemMailboxConversationState(
        @Path("conversationId") conversationId: String,
        @Body request: SystemMailboxStateRequest
    ): SystemMailboxStateDto

    /**
     * Cookie only.
     */
    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun studioAIProposal(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): StudioAIProposalResponseDto

    /**
     * Cookie only.
     */
    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun studioAIProposals(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): StudioAIProposalListDto

    /**
     * Cookie only.
     */
    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun studioAsset(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): StudioAssetResponseDto

    /**
     * Streamed asset content, which the caller must close.
     */
    @GET
    @Headers("X-M131-Anonymous: 1")
    @Streaming
    suspend fun studioAssetContent(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): ResponseBody

    /**
     * Cookie only.
     */
    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun studioDocxExportPlan(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): StudioDocxExportPlanDto

    /**
     * Reads import state, the same DTO createStudioDocxImport returns.
     */
    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun studioDocxImport(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): StudioDocxImportResponseDto

    /**
     * Not streamed, so the whole preview is buffered.
     */
    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun studioDocxOriginalPreview(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): ResponseBody

    /**
     * Sends neither Cookie nor CSRF header. The Response wrapper keeps error statuses from
     * throwing.
     */
    @Headers("X-M131-Anonymous: 1")
    @POST
    suspend fun studioExchangeLaunch(
        @Url url: String,
        @Body request: StudioLaunchExchangeRequest
    ): Response<StudioSessionDto>

    /**
     * Cookie only.
     */
    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun studioPrintDocument(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): StudioPrintDocumentResponseDto

    /**
     * Streamed Response, which the caller closes.
     */
    @GET
    @Headers("X-M131-Anonymous: 1")
    @Streaming
    suspend fun studioPrintDocumentPreview(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): Response<ResponseBody>

    /**
     * Cookie only.
     */
    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun studioPrintDocuments(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): StudioPrintDocumentListDto

    /**
     * Cookie only.
     */
    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun studioProject(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): StudioProjectResponseDto

    /**
     * Cookie only.
     */
    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun studioProjectAssets(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): StudioAssetListDto

    /**
     * Untyped JsonObject reply.
     */
    @GET
    @Headers("X-M131-Anonymous: 1")
    suspend fun studioPublishedData(
        @Url url: String,
        @Header("Cookie") sessionCookie: String
    ): JsonObject

    /**
     * Anonymous signup. confirm and unsubscribe take a token.
     */
    @Headers("X-M131-Anonymous: 1")
    @POST("public/newsletter/")
    suspend fun subscribePublicNewsletter(
        @Body request: PublicNewsletterSignupRequest
    ): PublicNewsletterActionDto

    /**
     * Sync request and reply.
     */
    @POST("scans/sync/")
    suspend fun sync(
        @Body request: SyncRequest
    ): SyncResponse

    /**
     * The leading slash makes the path absolute from the host, so any path part of the base URL is
     * not prepended.
     */
    @POST("/api/v1/checkins/sync/")
    suspend fun syncLegacy(
        @Body request: LegacySyncRequest
    ): LegacySyncResponse

    /**
     * Sync request.
     */
    @POST("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/sync/")
    suspend fun syncManagedRecurringService(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("serviceId") serviceId: String,
        @Body request: ManagedRecurringSyncRequest
    ): ManagedRecurringServiceDto

    /**
     * systemAIAction returns the same DTO.
     */
    @GET("system/ai/")
    suspend fun systemAI(): AIAdministrationDto

    /**
     * Loose map body.
     */
    @POST("system/ai/actions/")
    suspend fun systemAIAction(
        @Body request: Map<String, @JvmSuppressWildcards Any?>
    ): AIAdministrationDto

    /**
     * deleteSystemError DELETEs this same path.
     */
    @GET("system/errors/{id}/")
    suspend fun systemError(
        @Path("id") id: String
    ): SystemErrorDetailResponseDto

    /**
     * status is an Int? and dropped when null, like state, source and q. page is always sent.
     */
    @GET("system/errors/")
    suspend fun systemErrors(
        @Query("state") state: String?,
        @Query("source") source: String?,
        @Query("status") status: Int?,
        @Query("q") query: String?,
        @Query("page") page: Int
    ): SystemErrorListDto

    /**
     * updateSystemGrapp PUTs this path.
     */
    @GET("system/rail/grapp/")
    suspend fun systemGrapp(): GrappSettingsDto

    /**
     * Untyped reply.
     */
    @POST("system/rail/grapp/actions/")
    suspend fun systemGrappAction(
        @Body request: PlatformActionRequest
    ): JsonObject

    /**
     * updateSystemIntegrationClient PUTs this path.
     */
    @GET("system/integrations/{clientId}/")
    suspend fun systemIntegrationClient(
        @Path("clientId") clientId: String
    ): SystemIntegrationClientDto

    /**
     * Takes no arguments.
     */
    @GET("system/integrations/")
    suspend fun systemIntegrations(): SystemIntegrationListDto

    /**
     * brand is a path segment.
     */
    @POST("system/settings/mail/{brand}/actions/")
    suspend fun systemMailProfileAction(
        @Path("brand") brand: String,
        @Body request: PlatformActionRequest
    ): JsonObject

    /**
     * Takes no arguments.
     */
    @GET("system/settings/mail/")
    suspend fun systemMailSettings(): SystemMailSettingsDto

    /**
     * Reply and state calls act on the same id.
     */
    @GET("system/mail/conversations/{conversationId}/")
    suspend fun systemMailboxConversation(
        @Path("conversationId") conversationId: String
    ): SystemMailboxConversationDetailDto

    /**
     * brand and state are dropped when null. page is always sent.
     */
    @GET("system/mail/conversations/")
    suspend fun systemMailboxConversations(
        @Query("brand") brand: String?,
        @Query("state") state: String?,
        @Query("page") page: Int
    ): SystemMailboxConversationListDto

    /**
     * q is dropped when null.
     */
    @GET("system/mail/unmatched/{messageId}/")
    suspend fun systemMailboxUnmatchedMessage(
        @Path("messageId") messageId: String,
        @Query("q") query: String?
    ): SystemMailboxUnmatchedDetailDto

    /**
     * brand is dropped when null.
     */
    @GET("system/mail/unmatched/")
    suspend fun systemMailboxUnmatchedMessages(
        @Query("brand") brand: String?,
        @Query("page") page: Int
    ): SystemMailboxUnmatchedListDto

    /**
     * Takes no arguments.
     */
    @GET("system/marketing/campaigns/")
    suspend fun systemMarketingCampaigns(): SystemMarketingCampaignListDto

    /**
     * Untyped reply, while the list call is typed.
     */
    @GET("system/organizations/{organizationId}/")
    suspend fun systemOrganization(
        @Path("organizationId") organizationId: String
    ): JsonObject

    /**
     * Takes no arguments.
     */
    @GET("system/organizations/")
    suspend fun systemOrganizations(): SystemOrganizationListDto

    /**
     * Action request.
     */
    @POST("system/accounts/{accountId}/actions/")
    suspend fun systemPublicAccountAction(
        @Path("accountId") accountId: String,
        @Body request: PlatformActionRequest
    ): SystemPublicAccountDto

    /**
     * Both queries are dropped when null.
     */
    @GET("system/accounts/")
    suspend fun systemPublicAccounts(
        @Query("state") state: String?,
        @Query("q") query: String?
    ): SystemPublicAccountListDto

    /**
     * Takes no arguments.
     */
    @GET("system/rail/atlas/")
    suspend fun systemRailAtlas(): RailAtlasDto

    /**
     * Same reply type as systemRailNetworks.
     */
    @POST("system/rail/networks/")
    suspend fun systemRailNetworkAction(
        @Body request: OsmNetworkAdministrationRequest
    ): OsmNetworkAdministrationResponse

    /**
     * history defaults to 20 and is always sent. before_id is dropped when null.
     */
    @GET("system/rail/networks/")
    suspend fun systemRailNetworkHistory(
        @Query("network_id") networkId: String,
        @Query("history") history: Int = 20,
        @Query("before_id") beforeId: String?
    ): OsmNetworkHistoryResponse

    /**
     * Same path as systemRailNetworkHistory, without history.
     */
    @GET("system/rail/networks/")
    suspend fun systemRailNetworks(
        @Query("network_id") networkId: String?,
        @Query("dataset_id") datasetId: String?
    ): OsmNetworkAdministrationResponse

    /**
     * Takes no arguments.
     */
    @GET("system/seo/")
    suspend fun systemSeo(): SeoOverviewDto

    /**
     * updateSystemSeoTarget PUTs this path.
     */
    @GET("system/seo/targets/{targetId}/")
    suspend fun systemSeoTarget(
        @Path("targetId") targetId: String
    ): SeoTargetDto

    /**
     * Action request.
     */
    @POST("system/seo/targets/{targetId}/actions/")
    suspend fun systemSeoTargetAction(
        @Path("targetId") targetId: String,
        @Body request: SeoTargetActionRequest
    ): SeoTargetActionResponse

    /**
     * Untyped reply.
     */
    @GET("system/settings/site/")
    suspend fun systemSiteSettings(): JsonObject

    /**
     * Untyped reply.
     */
    @POST("system/settings/sms/actions/")
    suspend fun systemSmsAction(
        @Body request: PlatformActionRequest
    ): JsonObject

    /**
     * Untyped reply.
     */
    @GET("system/settings/sms/")
    suspend fun systemSmsSettings(): JsonObject

    /**
     * Takes no arguments.
     */
    @GET("system/superusers/")
    suspend fun systemSuperusers(): SystemSuperuserListDto

    /**
     * organization is dropped when null.
     */
    @GET("system/trash/")
    suspend fun systemTrash(
        @Query("organization") organization: String?
    ): SystemTrashListDto

    /**
     * status and q are dropped when null. page is always sent.
     */
    @GET("organizations/{organizationId}/ticket-workshop/events/{eventId}/tickets/")
    suspend fun ticketInventory(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Query("status") status: String?,
        @Query("q") query: String?,
        @Query("page") page: Int
    ): TicketInventoryPageDto

    /**
     * saveTicketLayout PUTs this path.
     */
    @GET("organizations/{organizationId}/ticket-workshop/templates/{templateId}/layout/")
    suspend fun ticketLayoutEditor(
        @Path("organizationId") organizationId: String,
        @Path("templateId") templateId: Long
    ): TicketLayoutEditorDto

    /**
     * Streamed image.
     */
    @GET("organizations/{organizationId}/ticket-workshop/templates/{templateId}/layout/images/{imageId}/")
    @Streaming
    suspend fun ticketLayoutImage(
        @Path("organizationId") organizationId: String,
        @Path("templateId") templateId: Long,
        @Path("imageId") imageId: String
    ): ResponseBody

    /**
     * Streamed zip.
     */
    @GET("organizations/{organizationId}/ticket-workshop/packages/{packageId}.zip")
    @Streaming
    suspend fun ticketPackageArchive(
        @Path("organizationId") organizationId: String,
        @Path("packageId") packageId: String
    ): ResponseBody

    /**
     * Streamed PDF.
     */
    @GET("organizations/{organizationId}/ticket-workshop/packages/{packageId}.pdf")
    @Streaming
    suspend fun ticketPackagePrintSheet(
        @Path("organizationId") organizationId: String,
        @Path("packageId") packageId: String
    ): ResponseBody

    /**
     * The three sheet queries are dropped when null. sheet_landscape is an Int, for example 1.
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

    /**
     * Untyped reply.
     */
    @GET("rides/{id}/map/")
    suspend fun trainLocationMap(@Path("id") id: Long): JsonObject

    /**
     * device_id is always sent.
     */
    @GET("rides/{id}/location-sharing/")
    suspend fun trainLocationSharingStatus(
        @Path("id") id: Long,
        @Query("device_id") deviceId: String
    ): TrainLocationSharingStatusDto

    /**
     * Raw RequestBody, sent without conversion.
     */
    @POST("organizations/{organizationId}/managed-events/{eventId}/fare-workspace/")
    suspend fun updateEventFareWorkspace(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body payload: RequestBody
    ): JsonObject

    /**
     * Raw RequestBody.
     */
    @POST("organizations/{organizationId}/managed-events/{eventId}/fare-table/")
    suspend fun updateEventFareTable(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body payload: RequestBody
    ): JsonObject

    /**
     * Raw RequestBody.
     */
    @POST("organizations/{organizationId}/fare-workspace-defaults/")
    suspend fun updateFareWorkspaceDefaults(
        @Path("organizationId") organizationId: String,
        @Body payload: RequestBody
    ): JsonObject

    /**
     * Typed draft request.
     */
    @POST("organizations/{organizationId}/managed-events/{eventId}/fare-draft/")
    suspend fun updateEventFareDraft(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: EventFareDraftRequest
    ): EventFareDraftDto

    /**
     * organization is dropped when null.
     */
    @GET("trash/")
    suspend fun trash(@Query("organization") organizationId: String?): TrashListDto

    /**
     * The argument periodId goes as period and eventId as event_id. Both are always sent.
     */
    @GET("organizations/{organizationId}/ticket-workshop/")
    suspend fun ticketWorkshop(
        @Path("organizationId") organizationId: String,
        @Query("period") periodId: String,
        @Query("event_id") eventId: String
    ): TicketWorkshopDto

    /**
     * Action request.
     */
    @POST("organizations/{organizationId}/fare-workshop/")
    suspend fun updateFareWorkshop(
        @Path("organizationId") organizationId: String,
        @Body request: FareWorkshopActionRequest
    ): FareWorkshopDto

    /**
     * PATCH with the same DTO that cancellationPolicy reads.
     */
    @PATCH("organizations/{id}/cancellation-policy/")
    suspend fun updateCancellationPolicy(
        @Path("id") id: String,
        @Body policy: CancellationPolicyDto
    ): CancellationPolicyDto

    /**
     * Per-event PATCH with the same DTO.
     */
    @PATCH("organizations/{organizationId}/events/{eventId}/reservations/cancellation-policy/")
    suspend fun updateEventCancellationPolicy(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body policy: CancellationPolicyDto
    ): CancellationPolicyDto

    /**
     * PATCH with the DTO that marketplaceTerms reads.
     */
    @PATCH("administration/marketplace-terms/")
    suspend fun updateMarketplaceTerms(@Body terms: MarketplaceTermsDto): MarketplaceTermsDto

    /**
     * A null file is left out. Every fields value must be non-null at call time, since Retrofit's
     * PartMap rejects null values.
     */
    @PATCH("organizations/{organizationId}/ticket-workshop/templates/{templateId}/")
    @Multipart
    suspend fun updateTicketTemplate(
        @Path("organizationId") organizationId: String,
        @Path("templateId") templateId: Long,
        @Part file: MultipartBody.Part?,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody?>
    ): TicketTemplateWriteResponseDto

    /**
     * ticketTypeId is a Long.
     */
    @PATCH("organizations/{organizationId}/ticket-workshop/events/{eventId}/ticket-types/{ticketTypeId}/")
    suspend fun updateTicketType(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("ticketTypeId") ticketTypeId: Long,
        @Body request: TicketTypeWriteRequest
    ): TicketTypeWriteResponseDto

    /**
     * PUT of the fare.
     */
    @PUT("organizations/{organizationId}/regular-lines/{lineId}/fares/{fareId}/")
    suspend fun updateRegularFare(
        @Path("organizationId") organizationId: String,
        @Path("lineId") lineId: String,
        @Path("fareId") fareId: String,
        @Body request: RegularFareWriteRequest
    ): RegularFareWrittenDto

    /**
     * Status request.
     */
    @PATCH("events/{eventId}/collaboration/tasks/{taskId}/")
    suspend fun updateEventCoordinationTask(
        @Path("eventId") eventId: String,
        @Path("taskId") taskId: String,
        @Body request: EventCollaborationStatusRequest
    ): EventCoordinationTaskDto

    /**
     * PATCH on the collaboration root.
     */
    @PATCH("events/{eventId}/collaboration/")
    suspend fun updateEventMapColor(
        @Path("eventId") eventId: String,
        @Body request: EventMapColorRequest
    ): EventOrganizerMutationResponseDto

    /**
     * Publication request.
     */
    @PATCH("events/{eventId}/collaboration/organizers/{organizerId}/")
    suspend fun updatePartnerEventPublication(
        @Path("eventId") eventId: String,
        @Path("organizerId") organizerId: String,
        @Body request: PartnerEventPublicationRequest
    ): EventOrganizerMutationResponseDto

    /**
     * Same path as updateMemberProfile, with a different request type.
     */
    @PATCH("me/profile/")
    suspend fun updateEventEditorPreference(
        @Body request: EventEditorPreferenceRequest
    ): MemberProfileDto

    /**
     * Same PATCH path as updateReservationNote, with a ReservationWriteRequest body.
     */
    @PATCH("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/")
    suspend fun updateReservation(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Body request: ReservationWriteRequest
    ): ReservationActionResponseDto

    /**
     * Same PATCH path as updateReservation, with a note request.
     */
    @PATCH("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/")
    suspend fun updateReservationNote(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String,
        @Body request: ReservationNoteRequest
    ): ReservationActionResponseDto

    /**
     * PATCH of the templates.
     */
    @PATCH("organizations/{organizationId}/events/{eventId}/reservations/email-templates/")
    suspend fun updateReservationEmailTemplates(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: ReservationEmailTemplatesWriteRequest
    ): ReservationEmailTemplatesDto

    /**
     * PATCH of the destination.
     */
    @PATCH("organizations/{organizationId}/events/{eventId}/reservations/destination/")
    suspend fun updateReservationDestination(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: ReservationDestinationWrite
    ): ReservationDestinationDto

    /**
     * PATCH of the expiry policy.
     */
    @PATCH("organizations/{organizationId}/events/{eventId}/reservations/expiry-policy/")
    suspend fun updateReservationExpiryPolicy(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: ReservationExpiryPolicyWrite
    ): ReservationExpiryPolicyDto

    /**
     * Same path as updateEventEditorPreference.
     */
    @PATCH("me/profile/")
    suspend fun updateMemberProfile(
        @Body request: MemberProfileUpdateRequest
    ): MemberProfileDto

    /**
     * POST to status/.
     */
    @POST("interests/{id}/status/")
    suspend fun updateInterestStatus(
        @Path("id") id: String,
        @Body request: InterestStatusRequest
    ): InterestDto

    /**
     * The argument status is sent as the period query parameter.
     */
    @PATCH("organizations/{organizationId}/managed-events/{eventId}/")
    suspend fun updateManagedEvent(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Query("period") status: String,
        @Body request: ManagedEventUpdateRequest
    ): ManagedEventUpdateResponseDto

    /**
     * Each image part and clear_hero_image is left out when null.
     */
    @PATCH("organizations/{organizationId}/managed-events/{eventId}/media/")
    @Multipart
    suspend fun updateManagedEventMedia(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Part heroImage: MultipartBody.Part?,
        @Part poster: MultipartBody.Part?,
        @Part("clear_hero_image") clearHeroImage: RequestBody?
    ): ManagedEventUpdateResponseDto

    /**
     * The argument updatedAt is sent as the period query parameter.
     */
    @PATCH("organizations/{organizationId}/managed-events/{eventId}/rides/{rideId}/")
    suspend fun updateManagedRide(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("rideId") rideId: Long,
        @Query("period") updatedAt: String,
        @Body request: ManagedRideUpdateRequest
    ): ManagedRideUpdateResponseDto

    /**
     * PATCH of the timetable.
     */
    @PATCH("organizations/{organizationId}/managed-events/{eventId}/timetable/")
    suspend fun updateManagedEventTimetable(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body request: ManagedTimetableWriteRequest
    ): ManagedTimetableUpdateResponseDto

    /**
     * Loose map body.
     */
    @PATCH("organizations/{organizationId}/profile/")
    suspend fun updateOrganizationProfile(
        @Path("organizationId") organizationId: String,
        @Body fields: Map<String, @JvmSuppressWildcards Any?>
    ): OrganizationProfileSaveResponseDto

    /**
     * PUT of the bank profile.
     */
    @PUT("organizations/{organizationId}/fundraising/bank-profile/")
    suspend fun updateFundraisingBankProfile(
        @Path("organizationId") organizationId: String,
        @Body request: FundraisingBankProfileSaveRequest
    ): FundraisingBankProfileDto

    /**
     * Null image parts are left out. Every fields value must be non-null at call time, since
     * Retrofit's PartMap rejects null values.
     */
    @Multipart
    @PUT("organizations/{organizationId}/fundraising/campaigns/{campaignId}/")
    suspend fun updateFundraisingCampaign(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
        @Part cover: MultipartBody.Part?,
        @Part shareImage: MultipartBody.Part?,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody?>
    ): FundraisingCampaignDto

    /**
     * PUT of a reward.
     */
    @PUT("organizations/{organizationId}/fundraising/campaigns/{campaignId}/rewards/{rewardId}/")
    suspend fun updateFundraisingReward(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
        @Path("rewardId") rewardId: String,
        @Body request: FundraisingRewardSaveRequest
    ): FundraisingRewardDto

    /**
     * PUT of a report.
     */
    @PUT("organizations/{organizationId}/fundraising/campaigns/{campaignId}/reports/{reportId}/")
    suspend fun updateFundraisingReport(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
        @Path("reportId") reportId: String,
        @Body request: FundraisingReportSaveRequest
    ): FundraisingReportDto

    /**
     * Loose map body.
     */
    @PUT("system/integrations/{clientId}/")
    suspend fun updateSystemIntegrationClient(
        @Path("clientId") clientId: String,
        @Body fields: Map<String, @JvmSuppressWildcards Any?>
    ): SystemIntegrationClientDto

    /**
     * PUT with the same DTO that systemGrapp reads.
     */
    @PUT("system/rail/grapp/")
    suspend fun updateSystemGrapp(@Body request: GrappWriteRequest): GrappSettingsDto

    /**
     * Loose map body.
     */
    @PUT("system/integrations/platform/")
    suspend fun updateSystemIntegrationPlatform(
        @Body fields: Map<String, @JvmSuppressWildcards Any?>
    ): SystemIntegrationPlatformDto

    /**
     * Loose map body with the edit version header.
     */
    @PATCH("organizations/{organizationId}/regular-lines/{lineId}/")
    suspend fun updateStandaloneRegularLine(
        @Path("organizationId") organizationId: String,
        @Path("lineId") lineId: String,
        @Body fields: Map<String, @JvmSuppressWildcards Any?>,
        @Header("X-Regular-Edit-Version") version: String,
    ): RegularLineDetailDto

    /**
     * Calendar request with the edit version header.
     */
    @PATCH("organizations/{organizationId}/regular-lines/{lineId}/calendar/")
    suspend fun updateStandaloneRegularLineCalendar(
        @Path("organizationId") organizationId: String,
        @Path("lineId") lineId: String,
        @Body request: RegularLineCalendarRequest,
        @Header("X-Regular-Edit-Version") version: String,
    ): RegularLineDetailDto

    /**
     * State action with the edit version header.
     */
    @POST("organizations/{organizationId}/regular-lines/{lineId}/state/")
    suspend fun updateStandaloneRegularLineState(
        @Path("organizationId") organizationId: String,
        @Path("lineId") lineId: String,
        @Body request: RegularLineActionRequest,
        @Header("X-Regular-Edit-Version") version: String,
    ): RegularLineDetailDto

    /**
     * Train request with the edit version header.
     */
    @PATCH("organizations/{organizationId}/regular-lines/{lineId}/trains/{trainId}/")
    suspend fun updateStandaloneRegularTrain(
        @Path("organizationId") organizationId: String,
        @Path("lineId") lineId: String,
        @Path("trainId") trainId: String,
        @Body request: RegularLineTrainRequest,
        @Header("X-Regular-Edit-Version") version: String,
    ): RegularLineDetailDto

    /**
     * Loose map body.
     */
    @PATCH("gallery/photos/{id}/")
    suspend fun updateGalleryPhoto(
        @Path("id") id: String,
        @Body fields: Map<String, @JvmSuppressWildcards Any?>
    ): GalleryPhotoDto

    /**
     * String-valued map. String is final, so no wildcard arises.
     */
    @PATCH("public/gallery/photos/{photoId}/")
    suspend fun updatePublicGalleryPhoto(
        @Path("photoId") photoId: String,
        @Body fields: Map<String, @JvmSuppressWildcards String>
    ): PublicGalleryPhotoDto

    /**
     * String-valued map body.
     */
    @PATCH("public/gallery/videos/{videoId}/")
    suspend fun updatePublicGalleryVideo(
        @Path("videoId") videoId: String,
        @Body fields: Map<String, @JvmSuppressWildcards String>
    ): PublicGalleryVideoDto

    /**
     * PATCH of the service.
     */
    @PATCH("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/")
    suspend fun updateManagedRecurringService(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("serviceId") serviceId: String,
        @Body request: ManagedRecurringServiceWriteRequest
    ): ManagedRecurringServiceDto

    /**
     * exceptionId is an Int.
     */
    @PATCH("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/exceptions/{exceptionId}/")
    suspend fun updateManagedRecurringServiceException(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("serviceId") serviceId: String,
        @Path("exceptionId") exceptionId: Int,
        @Body request: ManagedRecurringExceptionWriteRequest
    ): ManagedRecurringExceptionDto

    /**
     * State request.
     */
    @POST("organizations/{organizationId}/managed-events/{eventId}/regular-services/{serviceId}/state/")
    suspend fun updateManagedRecurringServiceState(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("serviceId") serviceId: String,
        @Body request: ManagedRecurringStateRequest
    ): ManagedRecurringServiceDto

    /**
     * PATCH to a caller-given URL, with the Cookie and X-CSRFToken values supplied on each call.
     */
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
     * X-CSRFToken values are supplied per call. The body is passed as JsonObject, so it is serialized as
     * given.
     */
    @Headers("X-M131-Anonymous: 1")
    @PATCH
    suspend fun updateStudioPrintDocument(
        @Url documentUrl: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfCookie: String,
        @Body body: JsonObject
    ): StudioPrintDocumentResponseDto

    /**
     * A null image leaves the image part out, so an update keeps the ad's image.
     */
    @PATCH("system/marketing/meta-ads/{adId}/")
    @Multipart
    suspend fun updateMetaLeadAd(
        @Path("adId") adId: String,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part image: MultipartBody.Part?
    ): MetaLeadAdResponseDto

    /**
     * Anonymous unsubscribe by token.
     */
    @Headers("X-M131-Anonymous: 1")
    @POST("public/newsletter/unsubscribe/{token}/")
    suspend fun unsubscribePublicNewsletter(
        @Path("token") token: String
    ): PublicNewsletterActionDto

    /**
     * userId is a Long.
     */
    @DELETE("me/safety/blocks/{userId}/")
    suspend fun unblockUser(@Path("userId") userId: Long): UserSafetyUnblockResponseDto

    /**
     * PATCH of the preferences.
     */
    @PATCH("me/notification-preferences/{organizationId}/")
    suspend fun updateNotificationPreference(
        @Path("organizationId") organizationId: String,
        @Body request: NotificationPreferenceUpdateRequest
    ): NotificationPreferenceDto

    /**
     * PATCH of an entry.
     */
    @PATCH("system/opl/{id}/")
    suspend fun updateOplAdminEntry(
        @Path("id") id: String,
        @Body request: OplAdminUpdateRequest
    ): OplAdminDetailDto

    /**
     * Same request type as createOrganizationIntegration.
     */
    @PATCH("organizations/{organizationId}/integrations/{clientId}/")
    suspend fun updateOrganizationIntegration(
        @Path("organizationId") organizationId: String,
        @Path("clientId") clientId: String,
        @Body request: IntegrationClientSaveRequest
    ): IntegrationClientDto

    /**
     * membershipId is a Long.
     */
    @PATCH("organizations/{organizationId}/members/{membershipId}/")
    suspend fun updateOrganizationMembership(
        @Path("organizationId") organizationId: String,
        @Path("membershipId") membershipId: Long,
        @Body request: MembershipUpdateRequest
    ): GovernanceMemberDto

    /**
     * PATCH of the public profile.
     */
    @PATCH("public/me/")
    suspend fun updatePublicProfile(
        @Body request: PublicProfileUpdateRequest
    ): PublicProfileDto

    /**
     * Returns JsonObject rather than a typed DTO.
     */
    @PUT("system/settings/sms/")
    suspend fun updateSystemSmsSettings(@Body fields: Map<String, @JvmSuppressWildcards Any?>): JsonObject

    /**
     * Same request type as createFleetConsist.
     */
    @PATCH("organizations/{organizationId}/fleet/consists/{consistId}/")
    suspend fun updateFleetConsist(
        @Path("organizationId") organizationId: String,
        @Path("consistId") consistId: String,
        @Body request: ConsistWriteRequest
    ): ConsistWriteResponseDto

    /**
     * Same request type as createFleetVehicle.
     */
    @PATCH("organizations/{organizationId}/fleet/vehicles/{vehicleId}/")
    suspend fun updateFleetVehicle(
        @Path("organizationId") organizationId: String,
        @Path("vehicleId") vehicleId: String,
        @Body request: VehicleWriteRequest
    ): VehicleWriteResponseDto

    /**
     * Same request type as createVehicleSeatLayout.
     */
    @PATCH("organizations/{organizationId}/fleet/vehicles/{vehicleId}/seat-layouts/{layoutId}/")
    suspend fun updateVehicleSeatLayout(
        @Path("organizationId") organizationId: String,
        @Path("vehicleId") vehicleId: String,
        @Path("layoutId") layoutId: String,
        @Body request: SeatLayoutWriteRequest
    ): SeatLayoutWriteResponseDto

    /**
     * Same request type as createManagedRoute.
     */
    @PATCH("organizations/{organizationId}/routes/{routeId}/")
    suspend fun updateManagedRoute(
        @Path("organizationId") organizationId: String,
        @Path("routeId") routeId: String,
        @Body request: ManagedRouteWriteRequest
    ): ManagedRouteWriteResponseDto

    /**
     * Same request type as createManagedVolunteerCoordination.
     */
    @PATCH("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/coordination/{coordinationId}/")
    suspend fun updateManagedVolunteerCoordination(
        @Path("organizationId") organizationId: String,
        @Path("opportunityId") opportunityId: String,
        @Path("coordinationId") coordinationId: String,
        @Body request: VolunteerCoordinationSaveRequest
    ): VolunteerCoordinationDto

    /**
     * Moderation request.
     */
    @PATCH("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/moderation/")
    suspend fun updateManagedVolunteerModeration(
        @Path("organizationId") organizationId: String,
        @Path("opportunityId") opportunityId: String,
        @Body request: VolunteerChatModerationSaveRequest
    ): VolunteerModerationDto

    /**
     * Same request type as createManagedVolunteerOpportunity.
     */
    @PATCH("organizations/{organizationId}/volunteer-opportunities/{opportunityId}/")
    suspend fun updateManagedVolunteerOpportunity(
        @Path("organizationId") organizationId: String,
        @Path("opportunityId") opportunityId: String,
        @Body request: VolunteerOpportunitySaveRequest
    ): VolunteerOpportunityDto

    /**
     * A null logo or a null custom_logos list is left out.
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
     * JSON PUT on the same path as the multipart variant.
     */
    @PUT("system/organizations/{organizationId}/")
    suspend fun updateSystemOrganization(
        @Path("organizationId") organizationId: String,
        @Body request: SystemOrganizationWriteRequest
    ): SystemOrganizationDto

    /**
     * Action request.
     */
    @POST("system/marketing/subscribers/{subscriberId}/")
    suspend fun updateSystemMarketingSubscriber(
        @Path("subscriberId") subscriberId: String,
        @Body request: SystemMarketingSubscriberActionRequest
    ): SystemMarketingSubscriberActionResponseDto

    /**
     * Loose map body.
     */
    @PUT("system/settings/site/")
    suspend fun updateSystemSiteSettings(
        @Body fields: Map<String, @JvmSuppressWildcards Any?>
    ): JsonObject

    /**
     * Update request.
     */
    @PUT("system/seo/targets/{targetId}/")
    suspend fun updateSystemSeoTarget(
        @Path("targetId") targetId: String,
        @Body request: SeoTargetUpdateRequest
    ): SeoTargetDto

    /**
     * Loose map body.
     */
    @PUT("system/settings/mail/{brand}/")
    suspend fun updateSystemMailProfile(
        @Path("brand") brand: String,
        @Body fields: Map<String, @JvmSuppressWildcards Any?>
    ): JsonObject

    /**
     * Each of the five file parts is left out when null.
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
    ): JsonObject

    /**
     * POSTs to the same path that capacityQueue reads.
     */
    @POST("organizations/{organizationId}/reservation-events/{eventId}/waitlist/")
    suspend fun withdrawCapacityQueue(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body body: CapacityQueueWithdraw
    ): CapacityQueueEntry

    /**
     * Body-less POST on the same path as extendReservationPaymentDeadline.
     */
    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/warn-unpaid/")
    suspend fun warnUnpaidReservation(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String
    ): ReservationActionResponseDto

    /**
     * Sends three text parts with the file.
     */
    @POST("organizations/{organizationId}/ticket-workshop/templates/{templateId}/layout/images/")
    @Multipart
    suspend fun uploadTicketLayoutImage(
        @Path("organizationId") organizationId: String,
        @Path("templateId") templateId: Long,
        @Part file: MultipartBody.Part,
        @Part("caption") caption: RequestBody,
        @Part("alt_text") altText: RequestBody,
        @Part("author_name") authorName: RequestBody
    ): TicketLayoutImagesDto

    /**
     * title is sent as caption and creditText as author_name.
     */
    @POST("organizations/{organizationId}/managed-events/content-media/")
    @Multipart
    suspend fun uploadManagedEventContentMedia(
        @Path("organizationId") organizationId: String,
        @Part image: MultipartBody.Part,
        @Part("caption") title: RequestBody,
        @Part("alt_text") altText: RequestBody,
        @Part("author_name") creditText: RequestBody
    ): OrganizationMediaDto

    /**
     * Text parts with the file.
     */
    @POST("organizations/{organizationId}/profile/media/")
    @Multipart
    suspend fun uploadOrganizationProfileMedia(
        @Path("organizationId") organizationId: String,
        @Part media: MultipartBody.Part,
        @Part("caption") caption: RequestBody,
        @Part("alt_text") altText: RequestBody,
        @Part("author_name") authorName: RequestBody
    ): OrganizationMediaDto

    /**
     * kind is a text part.
     */
    @POST("organizations/{organizationId}/profile/assets/")
    @Multipart
    suspend fun uploadOrganizationProfileAsset(
        @Path("organizationId") organizationId: String,
        @Part("kind") kind: RequestBody,
        @Part file: MultipartBody.Part
    ): OrganizationProfileAssetResponseDto

    /**
     * label and is_public are text parts.
     */
    @POST("organizations/{organizationId}/fundraising/campaigns/{campaignId}/reports/{reportId}/documents/")
    @Multipart
    suspend fun uploadFundraisingReportDocument(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
        @Path("reportId") reportId: String,
        @Part file: MultipartBody.Part,
        @Part("label") label: RequestBody,
        @Part("is_public") isPublic: RequestBody
    ): FundraisingReportDto

    /**
     * Sends the edit version header beside the kind and file parts.
     */
    @POST("organizations/{organizationId}/regular-lines/{lineId}/assets/")
    @Multipart
    suspend fun uploadStandaloneRegularLineAsset(
        @Path("organizationId") organizationId: String,
        @Path("lineId") lineId: String,
        @Part("kind") kind: RequestBody,
        @Part file: MultipartBody.Part,
        @Header("X-Regular-Edit-Version") editVersion: String
    ): RegularLineAssetResponseDto

    /**
     * Sends the file with its alt text and credit parts.
     */
    @POST("system/seo/media/")
    @Multipart
    suspend fun uploadSystemSeoMedia(
        @Part file: MultipartBody.Part,
        @Part("alt_text") altText: RequestBody,
        @Part("credit") credit: RequestBody
    ): SeoMediaDto

    /**
     * kind and license_confirmed are text parts.
     */
    @POST
    @Multipart
    @Headers("X-M131-Anonymous: 1")
    suspend fun uploadStudioAsset(
        @Url uploadUrl: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Part file: MultipartBody.Part,
        @Part("kind") kind: RequestBody,
        @Part("license_confirmed") licenseConfirmed: RequestBody
    ): StudioAssetResponseDto

    /**
     * expected_version, mode and credit are text parts.
     */
    @POST
    @Multipart
    @Headers("X-M131-Anonymous: 1")
    suspend fun uploadStudioPrintDocumentImage(
        @Url mutationUrl: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Part file: MultipartBody.Part,
        @Part("expected_version") expectedVersion: RequestBody,
        @Part("mode") mode: RequestBody,
        @Part("credit") credit: RequestBody
    ): StudioPrintDocumentResponseDto

    /**
     * Version request.
     */
    @POST
    @Headers("X-M131-Anonymous: 1")
    suspend fun validateStudioPrintDocumentSource(
        @Url mutationUrl: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Body body: StudioPrintVersionRequest
    ): StudioPrintDocumentResponseDto

    /**
     * PATCH on the path that createVolunteerProfile POSTs.
     */
    @PATCH("public/me/volunteer-profile/")
    suspend fun updateVolunteerProfile(
        @Body body: VolunteerProfileSaveRequest
    ): VolunteerProfileSaveResponseDto

    /**
     * Each nullable part is left out when null.
     */
    @POST("gallery/photos/")
    @Multipart
    suspend fun uploadGalleryPhoto(
        @Part file: MultipartBody.Part,
        @Part("organization") organization: RequestBody,
        @Part("vehicle") vehicle: RequestBody?,
        @Part("caption") caption: RequestBody,
        @Part("author_name") authorName: RequestBody,
        @Part("taken_at") takenAt: RequestBody?,
        @Part("exif_data") exifData: RequestBody?,
        @Part("rights_confirmed") rightsConfirmed: RequestBody,
        @Part("consist") consist: RequestBody?
    ): GalleryPhotoDto

    /**
     * Single photo part. deleteMemberProfilePhoto removes it.
     */
    @POST("me/profile/photo/")
    @Multipart
    suspend fun uploadMemberProfilePhoto(
        @Part photo: MultipartBody.Part
    ): ProfilePhotoResponseDto

    /**
     * Nullable parts are left out when null.
     */
    @POST("public/gallery/photos/")
    @Multipart
    suspend fun uploadPublicGalleryPhoto(
        @Part file: MultipartBody.Part,
        @Part("organization") organization: RequestBody,
        @Part("vehicle") vehicle: RequestBody?,
        @Part("caption") caption: RequestBody,
        @Part("author_name") authorName: RequestBody,
        @Part("taken_at") takenAt: RequestBody?,
        @Part("exif_data") exifData: RequestBody?,
        @Part("rights_confirmed") rightsConfirmed: RequestBody,
        @Part("consist") consist: RequestBody?
    ): PublicGalleryPhotoDto

    /**
     * Has no exif_data part, unlike the photo uploads.
     */
    @POST("public/gallery/videos/")
    @Multipart
    suspend fun uploadPublicGalleryVideo(
        @Part file: MultipartBody.Part,
        @Part("organization") organization: RequestBody,
        @Part("vehicle") vehicle: RequestBody?,
        @Part("caption") caption: RequestBody,
        @Part("author_name") authorName: RequestBody,
        @Part("taken_at") takenAt: RequestBody?,
        @Part("rights_confirmed") rightsConfirmed: RequestBody,
        @Part("consist") consist: RequestBody?
    ): PublicGalleryVideoDto

    /**
     * Sample batch.
     */
    @POST("rides/{rideId}/location-sharing/{sessionId}/samples/")
    suspend fun uploadTrainPositionSamples(
        @Path("rideId") rideId: Long,
        @Path("sessionId") sessionId: String,
        @Body body: TrainPositionBatchRequest
    ): TrainPositionBatchResponseDto

    /**
     * unblockUser removes entries from this list by id.
     */
    @GET("me/safety/blocks/")
    suspend fun userSafetyBlocks(): UserSafetyBlockedUserListDto

    /**
     * Lists the layouts under the vehicle's seat-layouts path.
     */
    @GET("organizations/{organizationId}/fleet/vehicles/{vehicleId}/seat-layouts/")
    suspend fun vehicleSeatLayouts(
        @Path("organizationId") organizationId: String,
        @Path("vehicleId") vehicleId: String
    ): VehicleSeatLayoutListDto

    /**
     * Bare array of VehicleDto.
     */
    @GET("organizations/{id}/vehicles/")
    suspend fun vehicles(
        @Path("id") id: String
    ): List<VehicleDto>

    /**
     * Anonymous, and replies like publicLogin.
     */
    @POST("public/auth/verify/{token}/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun verifyPublicAccount(
        @Path("token") token: String,
        @Body body: PublicVerificationRequest
    ): PublicLoginResponse

    /**
     * Takes no arguments.
     */
    @GET("public/me/volunteer-applications/")
    suspend fun volunteerApplications(): VolunteerApplicationListDto

    /**
     * Takes no arguments.
     */
    @GET("public/me/volunteer-coordination/")
    suspend fun volunteerCoordination(): VolunteerCoordinationListDto

    /**
     * Takes no arguments.
     */
    @GET("me/volunteer-management-organizations/")
    suspend fun volunteerManagementOrganizations(): VolunteerManagementOrganizationListDto

    /**
     * All three queries are dropped when null.
     */
    @GET("public/volunteers/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun volunteerOpportunities(
        @Query("region") region: String?,
        @Query("municipality") municipality: String?,
        @Query("kind") kind: String?
    ): VolunteerOpportunityListDto

    /**
     * Anonymous read by id.
     */
    @GET("public/volunteers/{opportunityId}/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun volunteerOpportunity(
        @Path("opportunityId") opportunityId: String
    ): VolunteerOpportunityDto

    /**
     * Streamed private file, which the caller closes.
     */
    @GET("volunteer-private-files/{fileId}/")
    @Streaming
    suspend fun volunteerPrivateFile(
        @Path("fileId") fileId: String
    ): ResponseBody

    /**
     * Takes no arguments.
     */
    @GET("public/me/volunteer-profile/")
    suspend fun volunteerProfile(): VolunteerProfileResponseDto

    /**
     * Body-less POST.
     */
    @POST("public/interests/{id}/withdraw/")
    suspend fun withdrawPublicInterest(
        @Path("id") id: String
    ): PublicInterestActionDto
}
