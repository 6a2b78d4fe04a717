// Stand-in for the app's server, for runs and tests on this machine: an HTTP server on 127.0.0.1 that serves M131Api's start and sign-in endpoints from in-memory state.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Clock
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * A small working replacement for the app's server. It loads [dataFile] (see [defaultDataFile]) at
 * [start], listens on a free port of 127.0.0.1 and answers under [BASE_PATH], the path the app's
 * code uses (`https://app.example/api/v2/`). Every answer is computed from the request and the
 * in-memory state: accounts and their passwords (PBKDF2-hashed), the access and refresh tokens it
 * issues, devices and push subscriptions. Endpoints other than the anonymous ones need
 * `Authorization: Bearer <access>` with an access token it issued, else 401.
 *
 * ```
 * val server = M131Server()
 * val baseUrl = server.start()   // "http://127.0.0.1:<port>/api/v2/"
 * ...
 * server.stop()
 * ```
 */
class M131Server(
    private val dataFile: File = defaultDataFile(),
    private val clock: Clock = Clock.systemUTC(),
    private val port: Int = 0,
) {
    private var http: HttpServer? = null
    private var executor: ExecutorService? = null
    private lateinit var state: ServerState

    /** The base URL once started, e.g. `http://127.0.0.1:40123/api/v2/`. */
    var baseUrl: String? = null
        private set

    /** "METHOD path" of every endpoint served, relative to the base URL. */
    val endpoints: List<String> get() = router(ServerState(clock)).endpoints

    /** Loads the data file, starts listening and returns the base URL. */
    @Synchronized
    fun start(): String {
        baseUrl?.let { return it }
        state = ServerState.load(dataFile, clock)
        val router = router(state)
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val pool = Executors.newFixedThreadPool(4) { runnable -> Thread(runnable, "m131-server").apply { isDaemon = true } }
        server.executor = pool
        server.createContext("/") { exchange -> router.dispatch(exchange, state) }
        server.start()
        http = server
        executor = pool
        return "http://127.0.0.1:${server.address.port}$BASE_PATH".also { baseUrl = it }
    }

    @Synchronized
    fun stop() {
        http?.stop(0)
        executor?.shutdownNow()
        http = null
        executor = null
        baseUrl = null
    }

    private fun router(state: ServerState): Router = Router(BASE_PATH) { token -> token?.let(state::accountForAccess) }.apply {
        // The release the app checks at start (PlatformRepository.appReleaseConfig("2.61.66")).
        get(RELEASE_PATH, authenticated = false) { call -> releaseConfig(state, call) }
        post("auth/login/", authenticated = false) { call -> internalLogin(state, call) }
        post("public/auth/login/", authenticated = false) { call -> publicLogin(state, call) }
        post("auth/refresh/", authenticated = false) { call -> refresh(state, call) }
        get("me/profile/") { call -> memberProfile(state, call.account) }
        get("public/me/") { call -> publicProfile(state, call.account) }
        get("me/organizations/") { call -> ok(toJson(organizations(state, call.account))) }
        get("me/notifications/") { call -> memberNotifications(state, call) }
        post("me/notifications/{notificationId}/read/") { call -> markNotificationRead(state, call) }
        get("rides/") { call -> rides(state, call) }
        get(BUNDLE_PATH) { call -> bundle(state, call) }
        get("interests/") { call -> interests(state, call) }
        get("organizations/{organizationId}/managed-events/") { call -> managedEvents(state, call) }
        post("devices/register/") { call -> registerDevice(state, call) }
        post("push/subscriptions/") { call -> registerPushSubscription(state, call) }
        delete("push/subscriptions/") { call -> deletePushSubscription(state, call) }
    }

    // ---------- start ----------

    /**
     * AppReleaseConfigDto. `update_required` and `update_available` are worked out for the
     * version the app sends; without one they are left to the app (false / null).
     */
    private fun releaseConfig(state: ServerState, call: Call): Reply {
        val release = state.release
        val version = call.query("version")?.takeIf { it.isNotBlank() }
        return ok(json(
            "released_version" to release.releasedVersion,
            "minimum_version" to release.minimumVersion,
            "update_required" to (version != null && isVersionOlder(version, release.minimumVersion)),
            "apk_url" to release.apkUrl,
            "release_notes" to release.releaseNotes,
            "branding" to state.branding.deepCopy(),
            "update_available" to version?.let { isVersionOlder(it, release.releasedVersion) },
        ))
    }

    // ---------- sign-in ----------

    /** LoginRequest -> LoginResponse; wrong or inactive credentials give 401 as Simple JWT does. */
    private fun internalLogin(state: ServerState, call: Call): Reply {
        val username = call.requireString("username")
        val password = call.requireString("password")
        val account = state.accountByUsername(username)
            ?.takeIf { it.isActive && Passwords.verify(password, it.passwordHash) }
            ?: return detail(401, "Nebyl nalezen aktivní účet s uvedenými údaji.", "no_active_account")
        return loginReply(state, account, internalUser(state, account))
    }

    /**
     * PublicLoginRequest -> PublicLoginResponse. Unknown e-mail or wrong password: 401; a public
     * account not yet verified: 403. The app falls back to the internal login on both.
     */
    private fun publicLogin(state: ServerState, call: Call): Reply {
        val email = call.requireString("email").trim()
        val password = call.requireString("password")
        val account = state.publicAccountByEmail(email)
            ?.takeIf { it.isActive && Passwords.verify(password, it.passwordHash) }
            ?: return detail(401, "Neplatný e-mail nebo heslo.", "invalid_credentials")
        if (account.verifiedAt == null) return detail(403, "E-mailová adresa ještě nebyla ověřena.", "not_verified")
        return loginReply(state, account, publicUser(state, account))
    }

    /** The reply both logins share: a new token pair, the user, and the API and minimum app versions. */
    private fun loginReply(state: ServerState, account: Account, user: JsonObject): Reply {
        val (access, refresh) = state.issueTokens(account)
        return ok(json(
            "access" to access.value,
            "refresh" to refresh.value,
            "user" to user,
            "api_version" to state.apiVersion,
            "minimum_app_version" to state.minimumAppVersion,
        ))
    }

    /**
     * RefreshRequest -> RefreshResponse. The refresh token is rotated: the one sent stops working
     * and a new pair is issued. Unknown, used or expired tokens give 401 `token_not_valid`.
     */
    private fun refresh(state: ServerState, call: Call): Reply {
        val token = call.requireString("refresh")
        val issued = state.refreshTokens.remove(token)
        val account = issued?.takeIf { it.expiresAt.isAfter(state.now()) }?.let { state.accounts[it.accountId] }?.takeIf { it.isActive }
            ?: return detail(401, "Token is invalid or expired", "token_not_valid")
        val (access, refresh) = state.issueTokens(account, issued.family)
        return ok(json("access" to access.value, "refresh" to refresh.value))
    }

    private fun flags(account: Account): Array<Pair<String, Any?>> = arrayOf(
        "is_admin" to account.isAdmin,
        "is_inspector" to account.hasRole(Roles.INSPECTOR),
        "is_dispatcher" to account.hasRole(Roles.DISPATCHER),
        "is_manager" to account.hasRole(Roles.MANAGER),
        "is_driver" to account.hasRole(Roles.DRIVER),
        "is_treasurer" to account.hasRole(Roles.TREASURER),
        "can_manage_volunteers" to account.hasRole(Roles.VOLUNTEER_MANAGER),
        "can_edit_profile" to account.hasRole(Roles.PROFILE_EDITOR),
        "has_active_membership" to account.hasActiveMembership,
        "is_public_customer" to account.publicCustomer,
        "can_moderate_gallery" to account.canModerateGallery,
        "can_use_internal_messages" to account.canUseInternalMessages,
        // No conversations are kept by this stand-in, so nothing is unread.
        "internal_unread_message_count" to 0,
    )

    /** UserDto. */
    private fun internalUser(state: ServerState, account: Account): JsonObject = json(
        "id" to account.id,
        "username" to account.username,
        "display_name" to account.displayName,
        *flags(account),
    )

    /** PublicUserDto. */
    private fun publicUser(state: ServerState, account: Account): JsonObject = json(
        "id" to account.id,
        "display_name" to account.displayName,
        "email" to account.email,
        "role" to when {
            account.isAdmin -> "admin"
            account.hasActiveMembership -> "member"
            else -> "customer"
        },
        "username" to (account.username ?: ""),
        *flags(account),
    )

    // ---------- profile, organisations, notifications ----------

    /** MemberProfileDto, for accounts with an internal login. */
    private fun memberProfile(state: ServerState, account: Account): Reply {
        val username = account.username ?: return detail(403, "Tento účet nemá členský profil.", "permission_denied")
        return ok(json(
            "username" to username,
            "first_name" to account.firstName,
            "last_name" to account.lastName,
            "email" to account.email,
            "phone" to account.phone,
            "bio" to account.bio,
            "photo_url" to "",
            "show_sandbox_organization" to false,
            "can_configure_sandbox_visibility" to account.isAdmin,
        ))
    }

    /** PublicProfileDto, for accounts with a public login. */
    private fun publicProfile(state: ServerState, account: Account): Reply {
        if (!account.publicCustomer) return detail(403, "Tento účet není veřejný zákaznický účet.", "permission_denied")
        val reservations = state.rides.values.flatMap { it.tickets }
            .filter { it.reservationEmail.equals(account.email, ignoreCase = true) }
            .mapNotNullTo(mutableSetOf()) { it.reservationId }
        return ok(json(
            "id" to account.id.toString(),
            "display_name" to account.displayName,
            "email" to account.email,
            "phone" to account.phone,
            "is_verified" to (account.verifiedAt != null),
            "verified_at" to state.format(account.verifiedAt),
            "created_at" to state.format(account.createdAt),
            "counts" to json("reservations" to reservations.size, "interests" to 0, "opl" to 0),
            "deletion_request" to null,
            "can_moderate_gallery" to account.canModerateGallery,
        ))
    }

    /** A bare array of OrganizationDto: the organisations of the account's memberships. */
    private fun organizations(state: ServerState, account: Account): List<JsonObject> =
        account.memberships.groupBy { it.organizationId }.mapNotNull { (organizationId, memberships) ->
            val organization = state.organizations[organizationId] ?: return@mapNotNull null
            val roles = memberships.filter { it.active }.flatMapTo(mutableSetOf()) { it.roles }
            json(
                "id" to organization.id,
                "name" to organization.name,
                "slug" to organization.slug,
                "is_manager" to (Roles.MANAGER in roles),
                "is_dispatcher" to (Roles.DISPATCHER in roles),
                "is_inspector" to (Roles.INSPECTOR in roles),
                "is_driver" to (Roles.DRIVER in roles),
                "is_treasurer" to (Roles.TREASURER in roles),
                "can_manage_volunteers" to (Roles.VOLUNTEER_MANAGER in roles),
                "can_edit_profile" to (Roles.PROFILE_EDITOR in roles),
                "has_active_membership" to memberships.any { it.active },
            )
        }

    private fun notificationJson(state: ServerState, notification: MemberNotification): JsonObject {
        val ride = notification.rideId?.let { state.rides[it] }
        return json(
            "id" to notification.id,
            "organization_id" to notification.organizationId,
            "organization_name" to (state.organizations[notification.organizationId]?.name ?: ""),
            "ride_notice_id" to null,
            "ride_id" to notification.rideId,
            "event_id" to ride?.eventId,
            "event_title" to ride?.eventTitle,
            "kind" to notification.kind,
            "kind_label" to notification.kindLabel,
            "payload" to JsonObject(),
            "title" to notification.title,
            "message" to notification.message,
            "is_read" to (notification.readAt != null),
            "read_at" to state.format(notification.readAt),
            "created_at" to state.format(notification.createdAt),
        )
    }

    /** MemberNotificationListDto, newest first; `unread=1` keeps only unread ones, `unread=0` only read ones. */
    private fun memberNotifications(state: ServerState, call: Call): Reply {
        val mine = state.notifications.values.filter { it.accountId == call.account.id }.sortedByDescending { it.createdAt }
        val shown = when (call.query("unread")) {
            null, "" -> mine
            "1", "true" -> mine.filter { it.readAt == null }
            "0", "false" -> mine.filter { it.readAt != null }
            else -> return fieldError("unread", "Zadejte 0 nebo 1.")
        }
        return ok(json(
            "unread_count" to mine.count { it.readAt == null },
            "results" to shown.map { notificationJson(state, it) },
        ))
    }

    private fun markNotificationRead(state: ServerState, call: Call): Reply {
        val notification = state.notifications[call.param("notificationId")]
            ?.takeIf { it.accountId == call.account.id }
            ?: return detail(404, "Nenalezeno.", "not_found")
        if (notification.readAt == null) notification.readAt = state.now()
        return ok(notificationJson(state, notification))
    }

    // ---------- rides and tickets ----------

    private fun rideJson(state: ServerState, ride: Ride, account: Account): JsonObject {
        val roles = account.rolesIn(ride.organizationId)
        val canManage = account.isAdmin || Roles.MANAGER in roles || Roles.DISPATCHER in roles
        return json(
            "id" to ride.id,
            "event_id" to ride.eventId,
            "event_title" to ride.eventTitle,
            "organization_id" to ride.organizationId,
            "organization_name" to (state.organizations[ride.organizationId]?.name ?: ""),
            "starts_at" to state.format(ride.startsAt),
            "ends_at" to state.format(ride.endsAt),
            "ticket_valid_from" to state.format(ride.ticketValidFrom),
            "ticket_valid_until" to state.format(ride.ticketValidUntil),
            "route_name" to ride.routeName,
            "routes" to JsonArray(),
            "consist_name" to ride.consistName,
            "vehicles" to ride.vehicles.map { vehicle ->
                json(
                    "id" to vehicle.id,
                    "position" to vehicle.position,
                    "name" to vehicle.name,
                    "registration_number" to vehicle.registrationNumber,
                    "vehicle_type" to vehicle.vehicleType,
                    "vehicle_type_label" to vehicle.vehicleTypeLabel,
                    "is_m131" to vehicle.isM131,
                    "photo_url" to vehicle.photoUrl,
                )
            },
            "ticket_count" to ride.tickets.size,
            "active_notices" to JsonArray(),
            "can_manage_notices" to canManage,
            "can_create_notice" to canManage,
            "has_notice_history" to false,
            "drivers" to JsonArray(),
        )
    }

    /**
     * A bare array of RideDto: the rides the account may check. `period=active` (the default)
     * keeps rides whose tickets are still valid, `past` the others, `all` every ride.
     */
    private fun rides(state: ServerState, call: Call): Reply {
        val account = call.account
        if (!account.isAdmin && !account.isOperational) return detail(403, "K této akci nemáte oprávnění.", "permission_denied")
        val scope = call.query("ticket_scope")
        if (scope != null && scope != "entitlements" && scope != "tickets") return fieldError("ticket_scope", "Neplatná hodnota \"$scope\".")
        val now = state.now()
        val rides = state.ridesVisibleTo(account)
        val shown = when (val period = call.query("period") ?: "active") {
            "active" -> rides.filter { !it.ticketValidUntil.isBefore(now) }
            "past" -> rides.filter { it.ticketValidUntil.isBefore(now) }
            "all" -> rides
            else -> return fieldError("period", "Neplatná hodnota \"$period\".")
        }
        return ok(toJson(shown.sortedBy { it.startsAt }.map { rideJson(state, it, account) }))
    }

    private fun ticketJson(state: ServerState, ride: Ride, ticket: Ticket): JsonObject = json(
        "id" to ticket.id,
        "ride_id" to ticket.rideId,
        "backup_code" to ticket.backupCode,
        "status" to ticket.status,
        "used_at" to state.format(ticket.usedAt),
        "ticket_type" to ticket.ticketType,
        "qr_payload" to state.qrPayload(ticket),
        "is_test" to ticket.isTest,
        "reservation_surname" to ticket.reservationSurname,
        "reservation_summary" to ticket.reservationSummary,
        "reservation_total_tickets" to ticket.reservationId?.let { id -> ride.tickets.count { it.reservationId == id } },
        "requires_validation_target" to false,
    )

    /**
     * OfflineBundle of one ride: the ride and its tickets. M131Api does not declare this call
     * (OfflineTicketRepository calls `api.bundle(rideId, 1, deviceId)`), so its path [BUNDLE_PATH]
     * is this stand-in's choice; a `device_id` query, when given, must be one of the account's
     * registered devices.
     */
    private fun bundle(state: ServerState, call: Call): Reply {
        val account = call.account
        val ride = call.param("rideId").toLongOrNull()?.let { state.rides[it] }
            ?.takeIf { it in state.ridesVisibleTo(account) }
            ?: return detail(404, "Nenalezeno.", "not_found")
        call.query("device_id")?.let { deviceId ->
            if (state.devices[deviceId]?.accountId != account.id) return fieldError("device_id", "Zařízení není registrováno k tomuto účtu.")
        }
        return ok(json(
            "ride" to rideJson(state, ride, account),
            "generated_at" to state.now().toString(),
            "tickets" to ride.tickets.map { ticketJson(state, ride, it) },
            "validation_targets" to JsonArray(),
            "entitlements" to JsonArray(),
            "ticket_scope" to "tickets",
        ))
    }

    // ---------- interests and managed events ----------

    /** InterestDto. */
    private fun interestJson(state: ServerState, interest: Interest): JsonObject {
        val ride = interest.rideId?.let { state.rides[it] }
        return json(
            "id" to interest.id,
            "event_id" to interest.eventId,
            "event_title" to (state.events[interest.eventId]?.title ?: ""),
            "ride_id" to interest.rideId,
            "ride_starts_at" to state.format(ride?.startsAt),
            "name" to interest.name,
            "email" to interest.email,
            "phone" to interest.phone,
            "message" to interest.message,
            "status" to interest.status,
            "status_label" to (INTEREST_STATUS_LABELS[interest.status] ?: interest.status),
            "created_at" to state.format(interest.createdAt),
            "updated_at" to state.format(interest.updatedAt),
        )
    }

    /**
     * A bare array of InterestDto, newest first: the interests of the organisations where the
     * account is a dispatcher or manager (all for an admin). `include_closed=0` leaves out the
     * closed ones.
     */
    private fun interests(state: ServerState, call: Call): Reply {
        val account = call.account
        val includeClosed = when (val value = call.query("include_closed")) {
            null, "", "0", "false" -> false
            "1", "true" -> true
            else -> return fieldError("include_closed", "Neplatná hodnota \"$value\".")
        }
        val shown = state.interests.values
            .filter { interest ->
                account.isAdmin || account.rolesIn(interest.organizationId).any { it == Roles.DISPATCHER || it == Roles.MANAGER }
            }
            .filter { includeClosed || it.status !in CLOSED_INTEREST_STATUSES }
            .sortedByDescending { it.createdAt }
        return ok(toJson(shown.map { interestJson(state, it) }))
    }

    /** ManagedEventDto. */
    private fun managedEventJson(state: ServerState, event: ManagedEvent, canEdit: Boolean): JsonObject {
        val rides = state.rides.values.filter { it.eventId == event.id }
        return json(
            "id" to event.id,
            "organization_id" to event.organizationId,
            "organization_name" to (state.organizations[event.organizationId]?.name ?: ""),
            "title" to event.title,
            "slug" to event.slug,
            "summary" to event.summary,
            "description" to event.description,
            "experience_program" to "",
            "practical_info" to "",
            "flags" to json(
                "family_friendly" to false, "refreshments_available" to false, "evening_ride" to false,
                "wheelchair_accessible" to false, "bicycle_allowed" to false, "stroller_allowed" to false, "dog_allowed" to false,
            ),
            "starts_at" to state.format(event.startsAt),
            "publish_from" to state.format(event.updatedAt),
            "publish_until" to state.format(event.endsAt),
            "poster_url" to "",
            "hero_url" to "",
            "contact_email" to event.contactEmail,
            "contact_phone" to event.contactPhone,
            "can_edit_event" to canEdit,
            "marketing_sms_text" to "",
            "reservations_enabled" to event.reservationsEnabled,
            "is_published" to event.isPublished,
            "status" to event.status,
            "status_label" to (EVENT_STATUS_LABELS[event.status] ?: event.status),
            "updated_at" to state.format(event.updatedAt),
            "ride_count" to rides.size,
        )
    }

    /**
     * ManagedEventListDto of one organisation, for its managers, dispatchers and drivers.
     * `period=active` (the default) keeps the events not yet over, `past` the others, `all` every one.
     */
    private fun managedEvents(state: ServerState, call: Call): Reply {
        val account = call.account
        val organization = state.organizations[call.param("organizationId")] ?: return detail(404, "Nenalezeno.", "not_found")
        val roles = account.rolesIn(organization.id)
        if (!account.isAdmin && roles.none { it == Roles.MANAGER || it == Roles.DISPATCHER || it == Roles.DRIVER }) {
            return detail(403, "K této akci nemáte oprávnění.", "permission_denied")
        }
        val canManage = account.isAdmin || Roles.MANAGER in roles || Roles.DISPATCHER in roles
        val now = state.now()
        val events = state.events.values.filter { it.organizationId == organization.id }
        val shown = when (val period = call.query("period") ?: "active") {
            "active" -> events.filter { !it.endsAt.isBefore(now) }
            "past" -> events.filter { it.endsAt.isBefore(now) }
            "all" -> events
            else -> return fieldError("period", "Neplatná hodnota \"$period\".")
        }
        return ok(json(
            "organization" to json("id" to organization.id, "name" to organization.name, "can_manage_events" to canManage),
            "events" to shown.sortedBy { it.startsAt }.map { managedEventJson(state, it, canManage) },
        ))
    }

    // ---------- devices and push ----------

    /**
     * DeviceRequest -> DeviceResponse. An installation id stays bound to the account that first
     * registered it; another account gets the 400 the app's ownership recovery looks for.
     */
    private fun registerDevice(state: ServerState, call: Call): Reply {
        val installationId = call.requireString("installation_id")
        val name = call.requireString("name")
        val appVersion = call.requireString("app_version")
        val pendingScans = call.body.int("pending_scan_count") ?: 0
        val pendingLegacyScans = call.body.int("pending_legacy_scan_count") ?: 0
        if (pendingScans < 0) return fieldError("pending_scan_count", "Hodnota musí být nezáporná.")
        if (pendingLegacyScans < 0) return fieldError("pending_legacy_scan_count", "Hodnota musí být nezáporná.")
        val capabilities = call.body.arr("capabilities").map { it.asString }
        val existing = state.devices.values.firstOrNull { it.installationId == installationId }
        if (existing != null && existing.accountId != call.account.id) {
            return Reply(400, json("installation_id" to listOf(DEVICE_OWNERSHIP_CONFLICT)))
        }
        val device = existing ?: Device(UUID.randomUUID().toString(), installationId, call.account.id, name, appVersion, 0, 0, emptyList(), state.now())
            .also { state.devices[it.id] = it }
        device.name = name
        device.appVersion = appVersion
        device.pendingScanCount = pendingScans
        device.pendingLegacyScanCount = pendingLegacyScans
        device.capabilities = capabilities
        device.lastSeenAt = state.now()
        val body = json("id" to device.id)
        return if (existing == null) created(body) else ok(body)
    }

    private fun subscriptionJson(subscription: PushSubscription) = json(
        "id" to subscription.id,
        "platform" to subscription.platform,
        "device_id" to subscription.deviceId,
        "is_active" to subscription.isActive,
    )

    /**
     * PushSubscriptionRequest -> PushSubscriptionDto. A token already known is moved to the
     * caller and keeps its id.
     */
    private fun registerPushSubscription(state: ServerState, call: Call): Reply {
        val token = call.requireString("token")
        val platform = call.body.str("platform") ?: "android_fcm"
        if (platform !in PUSH_PLATFORMS) return fieldError("platform", "\"$platform\" není platná volba.")
        val deviceId = call.body.str("device_id")
        if (deviceId != null && state.devices[deviceId]?.accountId != call.account.id) {
            return fieldError("device_id", "Zařízení není registrováno k tomuto účtu.")
        }
        val existing = state.pushSubscriptions.values.firstOrNull { it.platform == platform && it.token == token }
        val subscription = existing ?: PushSubscription(UUID.randomUUID().toString(), call.account.id, platform, token, deviceId, true)
            .also { state.pushSubscriptions[it.id] = it }
        subscription.accountId = call.account.id
        subscription.deviceId = deviceId
        subscription.isActive = true
        return if (existing == null) created(subscriptionJson(subscription)) else ok(subscriptionJson(subscription))
    }

    /** `DELETE push/subscriptions/?id=<subscription id>`: removes the caller's subscription, 204. */
    private fun deletePushSubscription(state: ServerState, call: Call): Reply {
        val id = call.query("id")?.takeIf { it.isNotBlank() } ?: return fieldError("id", "Toto pole je povinné.")
        val subscription = state.pushSubscriptions[id]?.takeIf { it.accountId == call.account.id }
            ?: return detail(404, "Nenalezeno.", "not_found")
        state.pushSubscriptions.remove(subscription.id)
        return noContent()
    }

    companion object {
        /** The base path of the app's API (`https://app.example/api/v2/`). */
        const val BASE_PATH = "/api/v2/"

        /**
         * The release config path. M131Api lacks `appReleaseConfig(version)` (PlatformRepository
         * calls it with "2.61.66"), so this path, with the version in the `version` query, is this
         * stand-in's choice; the declaration that is added must use the same.
         */
        const val RELEASE_PATH = "app/release/"

        /** The offline bundle path, also missing from M131Api: see [bundle]. */
        const val BUNDLE_PATH = "rides/{rideId}/bundle/"

        /** System property naming the data file. */
        const val DATA_FILE_PROPERTY = "m131.server.data"

        /** The data file's project-relative default path (Maven runs tests in the project root). */
        const val DEFAULT_DATA_FILE = "stubs/server/m131-server-data.json"

        private const val DEVICE_OWNERSHIP_CONFLICT = "Toto zařízení je přiřazené jinému účtu."
        private val PUSH_PLATFORMS = setOf("android_fcm")
        private val CLOSED_INTEREST_STATUSES = setOf("closed")
        private val INTEREST_STATUS_LABELS = mapOf("new" to "Nová", "contacted" to "Kontaktováno", "closed" to "Uzavřeno")
        private val EVENT_STATUS_LABELS = mapOf("draft" to "Koncept", "published" to "Zveřejněno", "cancelled" to "Zrušeno")

        /** The file named by the `m131.server.data` system property, else [DEFAULT_DATA_FILE]. */
        @JvmStatic
        fun defaultDataFile(): File = File(System.getProperty(DATA_FILE_PROPERTY) ?: DEFAULT_DATA_FILE)

        /** The app's rule (AppVersionRules.kt): true only when [current] is strictly lower. */
        internal fun isVersionOlder(current: String, minimum: String): Boolean {
            fun parts(value: String) = value.split(".").map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
            val a = parts(current)
            val b = parts(minimum)
            for (i in 0 until maxOf(a.size, b.size, 3)) {
                val compare = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
                if (compare != 0) return compare < 0
            }
            return false
        }
    }
}

