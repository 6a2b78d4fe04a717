/*
 * Fronts the M131Api endpoints for public customers: login and verification, the event catalog,
 * the gallery, user blocking and reports, the profile, reservations and tickets, station service
 * bookings and interest sign-ups. Most methods forward their arguments to one api call and return
 * its result unchanged, so network and parsing failures reach the caller. The SessionStore is the
 * shared state. Login and verification pass through acceptLogin, which fills in tokens and role
 * flags. Profile reads and updates write name, email and the gallery moderation flag back, and
 * gallery reads the access token to pick an endpoint.
 */
package cz.valrator.kontrola.data

import okhttp3.ResponseBody

class PublicAccountRepository(
    private val api: M131Api,
    private val session: SessionStore,
    private val refreshMemberNotifications: suspend () -> Unit,
    private val prepareOperationalSession: suspend () -> Unit
) {
/**
 * Validates a login reply and stores it in the session. Both checks throw through error() before
 * any session field is written, so a rejected reply leaves the previous session as it was. An
 * apiVersion other than 2 is refused, as is any reply for which isVersionOlder("2.61.66",
 * minimumAppVersion) returns true.
 */
private suspend fun acceptLogin(response: PublicLoginResponse) {
    if (response.apiVersion != 2) error("Tato verze aplikace nepodporuje API serveru.")
    if (isVersionOlder("2.61.66", response.minimumAppVersion)) {
        error("Aplikaci je nutné aktualizovat alespoň na verzi ${response.minimumAppVersion}.")
    }
    // Tokens and flags are all written before the follow-up calls below, so
    // prepareOperationalSession and refreshMemberNotifications run with the new session in place.
    session.access = response.access
    session.refresh = response.refresh
    session.inspector = response.user.isInspector
    session.dispatcher = response.user.isDispatcher
    session.manager = response.user.isManager
    session.driver = response.user.isDriver
    session.treasurer = response.user.isTreasurer
    session.canManageVolunteers = response.user.canManageVolunteers
    session.canEditProfile = response.user.canEditProfile
    session.hasActiveMembership = response.user.hasActiveMembership
    session.superuser = response.user.isAdmin
    session.canModerateGallery = response.user.canModerateGallery
    session.canUseInternalMessages = response.user.canUseInternalMessages
    session.internalUnreadMessageCount = response.user.internalUnreadMessageCount
    // Set to true on every login through this path, while hasPublicAccount copies the server's
    // isPublicCustomer flag, so the two can differ.
    session.publicCustomer = true
    session.hasPublicAccount = response.user.isPublicCustomer
    // Reset on every login, before refreshMemberNotifications runs.
    session.memberNotificationsInitialized = false
    session.publicDisplayName = response.user.displayName
    session.publicEmail = response.user.email
    // Failures of these follow-up steps do not abort the login.
    if (response.user.hasOperationalCapabilities()) runCatching { prepareOperationalSession() }
    runCatching { refreshMemberNotifications() }
}
suspend fun publicArtifact(artifactId: String): ResponseBody = api.publicArtifact(artifactId)

/**
 * Maps each query field to the api parameter of matching meaning, for example q to search and
 * from/to to dateFrom/dateTo, and returns the whole paged response.
 */
suspend fun catalog(query: PublicCatalogQuery): PublicCatalogResponseDto = api.publicCatalog(
    search = query.q,
    period = query.period,
    dateFrom = query.from,
    dateTo = query.to,
    region = query.region,
    station = query.station,
    organization = query.organization,
    vehicleType = query.vehicleType,
    page = query.page,
    pageSize = query.pageSize,
    familyFriendly = query.familyFriendly,
    refreshmentsAvailable = query.refreshmentsAvailable,
    eveningRide = query.eveningRide,
    wheelchairAccessible = query.wheelchairAccessible,
    bicycleAllowed = query.bicycleAllowed,
    strollerAllowed = query.strollerAllowed,
    dogAllowed = query.dogAllowed
)
/**
 * Calls the catalog with no filters and returns only its results list, so the caller gets no
 * paging data from this overload.
 */
suspend fun catalog(): List<PublicCatalogEventDto> = api.publicCatalog().results
suspend fun catalogEvent(eventId: String): PublicCatalogEventDto = api.publicCatalogEvent(eventId)
/**
 * page defaults to 1 when the caller omits it.
 */
suspend fun regularServiceOccurrences(stationId: String, dateFrom: String, dateTo: String, timeZone: String, page: Int = 1) =
    api.publicRegularServiceOccurrences(stationId, dateFrom, dateTo, timeZone, page)

/**
 * With mine true, publicGallery is called with flag 1. Otherwise a non-blank access token selects
 * publicGallery with flag 0, and a null or blank token falls back to publicGalleryAnonymous.
 * Example: mine = false with access " " goes anonymous, while mine = true with no token still
 * calls publicGallery.
 */
suspend fun gallery(mine: Boolean = false, search: String? = null, album: String? = null, year: String? = null): PublicGalleryDto =
    if (mine || !session.access.isNullOrBlank()) api.publicGallery(if (mine) 1 else 0, search, album, year)
    else api.publicGalleryAnonymous(search, album, year)
suspend fun safetyBlocks(): UserSafetyBlockedUserListDto = api.userSafetyBlocks()
suspend fun blockUser(userId: String, reason: String): UserSafetyBlockedUserDto =
    api.blockUser(UserSafetyTargetRequest(userId, reason))
suspend fun unblockUser(userId: Long): UserSafetyUnblockResponseDto = api.unblockUser(userId)
/**
 * Only details is trimmed, so "  spam  " is sent as "spam"; targetId and reason go out as given.
 */
suspend fun reportSafetyContent(targetId: String, reason: String, details: String): UserSafetyReportResponseDto =
    api.reportUserSafetyContent(UserSafetyReportRequest(targetId, reason, details.trim()))

/**
 * A null phone is sent as an empty string.
 */
suspend fun register(displayName: String, email: String, phone: String?, privacyConsent: Boolean): PublicRegistrationResponse =
    api.publicRegister(PublicRegistrationRequest(displayName, email, phone.orEmpty(), privacyConsent))
/**
 * Verification and login both end in acceptLogin, so a successful call returns nothing and any
 * rejection surfaces as an exception.
 */
suspend fun verify(token: String, email: String, code: String) =
    acceptLogin(api.verifyPublicAccount(token, PublicVerificationRequest(email, code)))
suspend fun login(email: String, password: String) =
    acceptLogin(api.publicLogin(PublicLoginRequest(email,password)))
suspend fun requestPasswordReset(email: String): PublicAuthActionResponse =
    api.requestPublicPasswordReset(PublicPasswordResetRequest(email))
suspend fun confirmPasswordReset(id: String, token: String, password: String, passwordConfirmation: String): PublicAuthActionResponse =
    api.confirmPublicPasswordReset(id, token, PublicPasswordResetConfirmRequest(password, passwordConfirmation))

/**
 * Writes the fetched profile into the session before returning it unchanged.
 */
suspend fun profile(): PublicProfileDto = api.publicProfile().also(::updateProfileSession)
suspend fun changePassword(currentPassword: String, newPassword: String, confirmPassword: String): PublicPasswordChangeResponse =
    api.changePublicPassword(
        PublicPasswordChangeRequest(currentPassword, newPassword, confirmPassword)
    )
suspend fun requestAccountDeletion(): PublicDeletionRequestDto = api.requestPublicAccountDeletion()
/**
 * A null displayName is sent as an empty string. The server's reply, not the input, is then copied
 * into the session.
 */
suspend fun updateProfile(displayName: String?, email: String): PublicProfileDto =
    api.updatePublicProfile(PublicProfileUpdateRequest(displayName.orEmpty(),email)).also(::updateProfileSession)
/**
 * Touches only name, email and gallery moderation; tokens and the other role flags keep their
 * login values.
 */
private fun updateProfileSession(dto: PublicProfileDto) {
    session.publicDisplayName = dto.displayName
    session.publicEmail = dto.email
    session.canModerateGallery = dto.canModerateGallery
}
/**
 * Returns only the results list of the reply.
 */
suspend fun reservations(): List<PublicReservationDto> = api.publicReservations().results
suspend fun requests(): PublicRequestsDto = api.publicRequests()
suspend fun rideSeatPlan(rideId: Long): PublicRideSeatPlanAvailabilityDto =
    api.publicRideSeatPlan(rideId)
suspend fun reservationTickets(reservationId: String): ResponseBody = api.publicReservationTickets(reservationId)
suspend fun reservationTicket(reservationId: String, ticketId: String): ResponseBody =
    api.publicReservationTicket(reservationId, ticketId)

/**
 * Books a whole journey by sending rideSelections with no rideId. acceptance and marketing default
 * to newly constructed BookingAcceptance and BookingMarketingOptIn values.
 */
suspend fun createJourneyReservation(
    journeyId: String,
    seatSelections: List<PublicReservationRideSelectionRequest>,
    firstName: String,
    lastName: String,
    email: String,
    verified: Boolean,
    acceptance: BookingAcceptance = BookingAcceptance(),
    marketing: BookingMarketingOptIn = BookingMarketingOptIn()
): PublicReservationDto =
    api.createPublicReservation(PublicReservationCreateRequest(
        requestToken = journeyId,
        rideSelections = seatSelections,
        surname = firstName,
        phone = lastName,
        customerNote = email,
        privacyConsent = verified,
        cancellationConsent = acceptance.cancellationConsent,
        termsConsent = acceptance.termsConsent,
        conditionsVersion = acceptance.conditionsVersion,
        marketingEmailOptIn = marketing.allowEmail,
        marketingSmsOptIn = marketing.allowSms,
        marketingConsentVersion = marketing.consentVersion
    ))
/**
 * Same shape as createJourneyReservation, but builds a PublicAnonymousReservationCreateRequest,
 * which has an email field, and posts it to the anonymous endpoint.
 */
suspend fun createAnonymousJourneyReservation(
    journeyId: String,
    seatSelections: List<PublicReservationRideSelectionRequest>,
    firstName: String,
    lastName: String,
    email: String,
    phone: String,
    verified: Boolean,
    acceptance: BookingAcceptance = BookingAcceptance(),
    marketing: BookingMarketingOptIn = BookingMarketingOptIn()
): PublicReservationDto =
    api.createAnonymousPublicReservation(PublicAnonymousReservationCreateRequest(
        requestToken = journeyId,
        rideSelections = seatSelections,
        surname = firstName,
        email = lastName,
        phone = email,
        customerNote = phone,
        privacyConsent = verified,
        cancellationConsent = acceptance.cancellationConsent,
        termsConsent = acceptance.termsConsent,
        conditionsVersion = acceptance.conditionsVersion,
        marketingEmailOptIn = marketing.allowEmail,
        marketingSmsOptIn = marketing.allowSms,
        marketingConsentVersion = marketing.consentVersion
    ))
/**
 * Books a single ride. Passenger counts go out as quantities only when farePreview is null; once a
 * fare preview is given, quantities is null and farePayload carries it instead, so a map like
 * adult to 2 is dropped whenever a preview exists. seatIds and ticketOptions fill seatKeys and
 * returnSeatKeys, and note is sent as boardingKey.
 */
suspend fun createReservation(
    journeyId: String,
    rideId: Long,
    passengerCounts: Map<String, Int>,
    farePreview: FarePreviewRequest? = null,
    seatIds: List<String>? = null,
    ticketOptions: Map<String, List<String>>? = null,
    firstName: String,
    lastName: String,
    email: String,
    verified: Boolean,
    acceptance: BookingAcceptance = BookingAcceptance(),
    marketing: BookingMarketingOptIn = BookingMarketingOptIn(),
    note: String? = null,
    ticketAnswers: List<TicketAnswerDto>? = null
): PublicReservationDto =
    api.createPublicReservation(PublicReservationCreateRequest(
        requestToken = journeyId,
        rideId = rideId,
        quantities = if (farePreview == null) passengerCounts else null,
        farePayload = farePreview,
        seatKeys = seatIds,
        returnSeatKeys = ticketOptions,
        surname = firstName,
        phone = lastName,
        customerNote = email,
        privacyConsent = verified,
        cancellationConsent = acceptance.cancellationConsent,
        termsConsent = acceptance.termsConsent,
        conditionsVersion = acceptance.conditionsVersion,
        marketingEmailOptIn = marketing.allowEmail,
        marketingSmsOptIn = marketing.allowSms,
        marketingConsentVersion = marketing.consentVersion,
        boardingKey = note,
        ticketAnswers = ticketAnswers
    ))
/**
 * Anonymous twin of createReservation with the same quantities-or-farePayload rule, sent to
 * createAnonymousPublicReservation.
 */
suspend fun createAnonymousReservation(
    journeyId: String,
    rideId: Long,
    passengerCounts: Map<String, Int>,
    farePreview: FarePreviewRequest? = null,
    seatIds: List<String>? = null,
    ticketOptions: Map<String, List<String>>? = null,
    firstName: String,
    lastName: String,
    email: String,
    phone: String,
    verified: Boolean,
    acceptance: BookingAcceptance = BookingAcceptance(),
    marketing: BookingMarketingOptIn = BookingMarketingOptIn(),
    note: String? = null,
    ticketAnswers: List<TicketAnswerDto>? = null
): PublicReservationDto =
    api.createAnonymousPublicReservation(PublicAnonymousReservationCreateRequest(
        requestToken = journeyId,
        rideId = rideId,
        quantities = if (farePreview == null) passengerCounts else null,
        farePayload = farePreview,
        seatKeys = seatIds,
        returnSeatKeys = ticketOptions,
        surname = firstName,
        email = lastName,
        phone = email,
        customerNote = phone,
        privacyConsent = verified,
        cancellationConsent = acceptance.cancellationConsent,
        termsConsent = acceptance.termsConsent,
        conditionsVersion = acceptance.conditionsVersion,
        marketingEmailOptIn = marketing.allowEmail,
        marketingSmsOptIn = marketing.allowSms,
        marketingConsentVersion = marketing.consentVersion,
        boardingKey = note,
        ticketAnswers = ticketAnswers
    ))

/**
 * All four arguments pass straight to the preview call, and vehicleCount is not checked here.
 */
suspend fun stationServicePreview(
    stationId: String,
    serviceId: Long,
    occurrenceId: String,
    vehicleCount: Int
): StationServicePreviewDto =
    api.publicStationServicePreview(stationId, serviceId, occurrenceId, vehicleCount)

/**
 * Each quantity becomes an "offerId:quantity" string, so offer 7 with quantity 3 is sent as "7:3",
 * and an empty list sends an empty list. The pickup supplies both its rideId and its own id.
 */
suspend fun stationPickupPreview(
    stationId: String,
    pickup: StationPickupDto,
    quantities: List<StationPickupQuantityDto>
): StationPickupPreviewDto =
    api.publicStationPickupPreview(
        stationId,
        pickup.rideId,
        pickup.id,
        quantities.map { "${it.offerId}:${it.quantity}" }
    )

/**
 * When confirm is true, "1" is sent as xPublicVerificationChallenge; when false, null is passed.
 */
suspend fun reserveStationPickup(
    stationId: String,
    pickup: StationPickupDto,
    confirm: Boolean,
    request: StationPickupReservationRequest
): StationServiceReservationDto =
    api.reservePublicStationPickup(
        stationId,
        pickup.rideId,
        pickup.id,
        request,
        xPublicVerificationChallenge = if (confirm) "1" else null
    )

/**
 * Follows the same confirm rule as reserveStationPickup, keyed by service and occurrence instead
 * of ride and pickup.
 */
suspend fun reserveStationService(
    stationId: String,
    serviceId: Long,
    occurrenceId: String,
    confirm: Boolean,
    request: StationServiceReservationRequest
): StationServiceReservationDto =
    api.reservePublicStationService(
        stationId,
        serviceId,
        occurrenceId,
        request,
        xPublicVerificationChallenge = if (confirm) "1" else null
    )

/**
 * Without a reason, an empty string is sent in the CustomerCancellationRequest.
 */
suspend fun cancelReservation(reservationId: String, reason: String = ""): PublicReservationDto =
    api.cancelPublicReservation(reservationId, CustomerCancellationRequest(reason))

/**
 * Builds one request, and only the anonymous flag decides the endpoint. routeId may be null and is
 * sent as rideId.
 */
suspend fun createInterest(
    anonymous: Boolean,
    journeyId: String,
    routeId: Long?,
    name: String,
    email: String,
    phone: String,
    note: String,
    subscribe: Boolean
): PublicInterestSummaryDto {
    val request = PublicInterestCreateRequest(
        eventSlug = journeyId,
        rideId = routeId,
        name = name,
        email = email,
        phone = phone,
        message = note,
        privacyConsent = subscribe
    )
    return if (anonymous) api.createAnonymousPublicInterest(request) else api.createPublicInterest(request)
}
suspend fun withdrawInterest(interestId: String): PublicInterestActionDto =
    api.withdrawPublicInterest(interestId)
}

/**
 * True when any of nine flags is set; canModerateGallery and canUseInternalMessages do not count.
 * acceptLogin uses this to decide whether prepareOperationalSession runs.
 */
fun PublicUserDto.hasOperationalCapabilities(): Boolean {
    return isAdmin ||
        isInspector ||
        isDispatcher ||
        isManager ||
        isDriver ||
        isTreasurer ||
        canManageVolunteers ||
        canEditProfile ||
        hasActiveMembership
}
