// Stand-in for the app's server, for runs and tests on this machine: the in-memory state (accounts, organisations, rides, tickets, notifications, tokens, devices, push subscriptions, internal conversations) and its loading from the example data file.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/** The roles an organisation membership can hold, as the data file spells them. */
internal object Roles {
    const val INSPECTOR = "inspector"
    const val DISPATCHER = "dispatcher"
    const val MANAGER = "manager"
    const val DRIVER = "driver"
    const val TREASURER = "treasurer"
    const val VOLUNTEER_MANAGER = "volunteer_manager"
    const val PROFILE_EDITOR = "profile_editor"
    val OPERATIONAL = setOf(INSPECTOR, DISPATCHER, MANAGER, DRIVER)
    val ALL = arrayOf(INSPECTOR, DISPATCHER, MANAGER, DRIVER, TREASURER, VOLUNTEER_MANAGER, PROFILE_EDITOR)
}

internal class Organization(val id: String, var name: String, var slug: String, val profile: JsonObject = JsonObject())

internal class Membership(val organizationId: String, var roles: Set<String>, var active: Boolean)

/**
 * One person. A username makes the internal login (`auth/login/`) possible; [publicCustomer] with an
 * e-mail makes the public login (`public/auth/login/`) possible. Both can hold for one account.
 */
internal class Account(
    val id: Long,
    val username: String?,
    var email: String,
    var displayName: String,
    var firstName: String,
    var lastName: String,
    var phone: String,
    var bio: String,
    var passwordHash: String,
    var isActive: Boolean,
    val isAdmin: Boolean,
    val publicCustomer: Boolean,
    var verifiedAt: Instant?,
    val createdAt: Instant,
    var canModerateGallery: Boolean,
    val canUseInternalMessages: Boolean,
    var memberships: List<Membership>,
) {
    /** The member's choice whether the event editor offers the wizard (me/profile/'s offer_event_wizard). */
    var offerEventWizard: Boolean = true

    /** The member's photo (me/profile/'s photo_url; me/profile/photo/ sets and removes it), empty without one. */
    var photoUrl: String = ""

    private fun activeRoles(): Set<String> =
        memberships.filter { it.active }.flatMapTo(mutableSetOf()) { it.roles }

    fun hasRole(role: String): Boolean = role in activeRoles()
    val hasActiveMembership: Boolean get() = memberships.any { it.active }
    val isOperational: Boolean get() = activeRoles().any { it in Roles.OPERATIONAL }
    fun rolesIn(organizationId: String): Set<String> =
        memberships.filter { it.active && it.organizationId == organizationId }.flatMapTo(mutableSetOf()) { it.roles }
}

internal class Vehicle(
    val id: String,
    val position: Int,
    val name: String,
    val registrationNumber: String,
    val vehicleType: String,
    val vehicleTypeLabel: String,
    val isM131: Boolean,
    val photoUrl: String?,
)

internal class Ticket(
    val id: String,
    val rideId: Long,
    val backupCode: String,
    var status: String,
    var usedAt: Instant?,
    val ticketType: String,
    val isTest: Boolean,
    val reservationId: String?,
    val reservationSurname: String?,
    val reservationEmail: String?,
    val reservationSummary: String?,
    /** The passenger's answers to the ride's ticket questions (question_id, question_text, answer). */
    val answers: List<JsonObject> = emptyList(),
)

/** The refund a cancelled paid reservation owes, to [account], until a manager confirms it was paid back. */
private const val BACKUP_ALPHABET = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ"

/** A new ticket's backup code in the app's form: 8 characters of its alphabet, then a check character (the position-weighted sum of their indexes), as `XXXX-XXXXC`. */
internal fun newBackupCode(): String {
    val payload = (1..8).map { BACKUP_ALPHABET.random() }.joinToString("")
    val check = BACKUP_ALPHABET[payload.mapIndexed { i, c -> BACKUP_ALPHABET.indexOf(c) * (i + 1) }.sum() % BACKUP_ALPHABET.length]
    return payload.take(4) + "-" + payload.drop(4) + check
}

internal class ReservationRefund(val account: String, var completedAt: Instant? = null)

internal class Ride(
    val id: Long,
    val organizationId: String,
    val eventId: String,
    val eventTitle: String,
    var startsAt: Instant,
    var endsAt: Instant,
    var ticketValidFrom: Instant,
    var ticketValidUntil: Instant,
    var routeName: String?,
    val consistName: String?,
    val vehicles: List<Vehicle>,
    val tickets: MutableList<Ticket>,
    /** Seats on sale; the public catalogue counts the tickets against it. */
    val capacity: Int = 0,
    /** The managers' edits of ManagedEventRideDto's other fields; "timetable": its edited timetable rows. */
    val edits: JsonObject = JsonObject(),
)

internal class MemberNotification(
    val id: String,
    val accountId: Long,
    val organizationId: String,
    val rideId: Long?,
    val kind: String,
    val kindLabel: String,
    val title: String,
    val message: String,
    val payload: JsonObject,
    var readAt: Instant?,
    val createdAt: Instant,
)

/** An interest request ("poptávka") someone sent about an event of an organisation. */
internal class Interest(
    val id: String,
    val organizationId: String,
    val eventId: String,
    val rideId: Long?,
    val name: String,
    val email: String,
    val phone: String,
    val message: String,
    var status: String,
    val createdAt: Instant,
    var updatedAt: Instant,
    /** The public customer who sent it signed in, else null (anonymous or from the data file). */
    val accountId: Long? = null,
)

/** An event an organisation manages (the rides of the data file refer to it by [id]). */
internal class ManagedEvent(
    val id: String,
    val organizationId: String,
    var title: String,
    var slug: String,
    var summary: String,
    var description: String,
    val startsAt: Instant,
    val endsAt: Instant,
    val status: String,
    var isPublished: Boolean,
    val reservationsEnabled: Boolean,
    var contactEmail: String,
    var contactPhone: String,
    var updatedAt: Instant,
    /** The catalogue's public fields of the data file's "public": flags, region_codes/names, practical_info. */
    val publicInfo: JsonObject = JsonObject(),
    /** The managers' edits of ManagedEventDto's other fields (flags, program, publication period, ...). */
    val edits: JsonObject = JsonObject(),
)

/** A route an organisation keeps for its rides. */
internal class ManagedRoute(
    val id: String,
    val organizationId: String,
    var name: String,
    var lineName: String,
    val startName: String,
    val endName: String,
    val distanceM: Int,
    val stopCount: Int,
    val segmentCount: Int,
    var isArchived: Boolean,
    /** The steepest descent on the route, in per mille, as the brake calculation takes it. */
    val decisiveGradientPerMille: String = "0",
    /** Raised by each change; requests that change the route send the version they read. */
    var editVersion: Int = 1,
    /** Set when the route was calculated against an older network dataset than the active one. */
    var needsRecalculation: Boolean = false,
    /** When the technical profile was last calculated; null: at the data file's load. */
    var calculatedAt: Instant? = null,
    /** Whether other organisations are offered the route to copy. */
    var sharingEnabled: Boolean = false,
)

/** A ticket product (a kind of fare document) an organisation sells. */
internal class TicketProduct(
    val id: String,
    val organizationId: String,
    val name: String,
    val kind: String,
    val isActive: Boolean,
    val revisions: MutableList<TicketProductRevision>,
)

/** A revision of a ticket product: "draft" until published, then "published"; a later publication archives it. */
internal class TicketProductRevision(
    val id: String,
    val revision: Int,
    var status: String,
    val title: String,
    val description: String,
    val price: String,
    var editVersion: Int,
    var publishedAt: Instant?,
    val rules: MutableList<TicketProductRule>,
)

/** A use a ticket product revision allows ([allowedUses] times). */
internal class TicketProductRule(val id: String, val key: String, val label: String, val kind: String, val direction: String, val allowedUses: Int)

/**
 * A message of an internal conversation; [readBy] holds the accounts that have read it, the author among them;
 * [images] the images sent with it (file name and bytes); [deliveredTo] the accounts whose phones have received it.
 */
internal class ConversationMessage(
    val id: String, val authorId: Long, val body: String, val createdAt: Instant, val readBy: MutableSet<Long>,
    val images: List<Pair<String, ByteArray>> = emptyList(),
    val deliveredTo: MutableSet<Long> = mutableSetOf(),
)

/** An internal conversation between [participants] (account ids), its messages oldest first. */
internal class Conversation(
    val id: String,
    val kind: String,
    val kindLabel: String,
    val subject: String,
    val organizationId: String?,
    val participants: List<Long>,
    val createdAt: Instant,
    val messages: MutableList<ConversationMessage>,
) {
    /** The messages of the others that [accountId] has not read yet. */
    fun unreadFor(accountId: Long): Int = messages.count { accountId !in it.readBy }
}

internal class Release(
    val releasedVersion: String,
    val minimumVersion: String,
    val apkUrl: String,
    val releaseNotes: String,
)

internal class IssuedToken(val value: String, val accountId: Long, val expiresAt: Instant, val family: String)

internal class Device(
    val id: String,
    val installationId: String,
    var accountId: Long,
    var name: String,
    var appVersion: String,
    var pendingScanCount: Int,
    var pendingLegacyScanCount: Int,
    var capabilities: List<String>,
    var lastSeenAt: Instant,
)

internal class PushSubscription(
    val id: String,
    var accountId: Long,
    val platform: String,
    val token: String,
    var deviceId: String?,
    var isActive: Boolean,
)

/** A push the server sent to a phone of [accountId], and the state the phone acknowledged it in. */
internal class PushDelivery(val id: String, val accountId: Long, var state: String? = null, var acknowledgedAt: Instant? = null)

/** Django-style `pbkdf2_sha256$<iterations>$<salt>$<base64 hash>` passwords. */
internal object Passwords {
    private const val ALGORITHM = "pbkdf2_sha256"
    private val random = SecureRandom()

    fun hash(password: String, iterations: Int = 60_000): String {
        val salt = ByteArray(12).also(random::nextBytes).joinToString("") { "%02x".format(it) }
        return "$ALGORITHM\$$iterations\$$salt\$${derive(password, salt, iterations)}"
    }

    fun verify(password: String, encoded: String): Boolean {
        val parts = encoded.split('$')
        if (parts.size != 4 || parts[0] != ALGORITHM) return false
        val iterations = parts[1].toIntOrNull() ?: return false
        return MessageDigest.isEqual(derive(password, parts[2], iterations).toByteArray(), parts[3].toByteArray())
    }

    private fun derive(password: String, salt: String, iterations: Int): String {
        val spec = PBEKeySpec(password.toCharArray(), salt.toByteArray(), iterations, 256)
        val bytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        return Base64.getEncoder().encodeToString(bytes)
    }
}

/** A newsletter signup: the contact given and the marketing consent; it waits for its e-mail confirmation. */
internal class NewsletterSignup(val name: String, val email: String, val phone: String, val marketing: Boolean) {
    var confirmed = false
}

/**
 * Everything the stand-in knows. Callers hold the lock (the server synchronises on this object)
 * while they read or change it.
 */
internal class ServerState(val clock: Clock) {
    var apiVersion = 2
    var minimumAppVersion = "2.0.0"
    var zone: ZoneId = ZoneId.of("Europe/Prague")
    var accessTtlSeconds = 300L
    var refreshTtlSeconds = 7L * 24 * 3600
    var release = Release("2.61.66", "2.0.0", "", "")
    var branding = JsonObject()
    /** The public information pages and news (PublicContentDto), as the data file gives them. */
    var publicContent = JsonObject()
    /** The volunteer opportunities (VolunteerOpportunityDto without its organization), by id. */
    val volunteerOpportunities = linkedMapOf<String, JsonObject>()
    /** Volunteer profiles (VolunteerProfileDto's fields), by account id. */
    val volunteerProfiles = linkedMapOf<Long, JsonObject>()
    /** Volunteer applications: id, account, opportunity, position, status, the form's texts and the times, oldest first. */
    val volunteerApplications = mutableListOf<JsonObject>()
    /** The organisers' coordination entries (VolunteerCoordinationDto), oldest first. */
    val volunteerCoordination = mutableListOf<JsonObject>()
    /** The opportunities' chats as their managers moderate them (VolunteerChats), by opportunity id. */
    val volunteerChats = linkedMapOf<String, JsonObject>()
    /** Volunteer bans of an organisation (account, organization, reason, starts_at, ends_at, lifted_at), oldest first. */
    val volunteerBans = mutableListOf<JsonObject>()
    /** The creation builder's drafts (Creation; "organization" an id), by id. */
    val creationDrafts = linkedMapOf<String, JsonObject>()
    /** The creation builder's generation tasks (Creation; "organization" an id), by id. */
    val creationTasks = linkedMapOf<String, JsonObject>()
    /** The prepared ticket issuances of the drafts' issuance nodes (CreationIssuance: draft, node, event, ride_id, fingerprint, quantities, package), by id. */
    val creationIssuances = linkedMapOf<Long, JsonObject>()
    /** The organisations' standalone regular lines (RegularLines; "organization" an id), by id. */
    val regularLines = linkedMapOf<String, JsonObject>()
    /** The creative studio's sessions, projects, print documents and DOCX imports (Studio). */
    val studio = StudioStore()
    /** The rides' seat plans (SeatPlans: "enabled", "snapshot_id", "revision", "seats" by vehicle id), by ride id. */
    val rideSeatPlans = linkedMapOf<Long, JsonObject>()
    /** The seats that public reservations hold on a ride (SeatPlans.hold): seat key to reservation id, by ride id. */
    val rideSeats = hashMapOf<Long, MutableMap<String, String>>()
    /** The rides sold by segments (SegmentBookings: stops, categories, section prices, vehicles' seats), by ride id. */
    var segmentRides = JsonObject()
    /** The segment bookings (SegmentBookings: owner, ride, state, version, leg, quote, seats by line, operations), by id. */
    val segmentBookings = linkedMapOf<String, JsonObject>()
    /** The operators' seat blocks on rides sold by segments (SegmentAllocations: ride, leg, seats, reason, times), by id. */
    val segmentSeatBlocks = linkedMapOf<String, JsonObject>()
    /** The exchanges of confirmed segment bookings for another leg (SegmentExchanges: source, replacement, money, state), by id. */
    val segmentExchanges = linkedMapOf<String, JsonObject>()
    /** The platform's error log (SystemErrorListItemDto; "user" an account id). */
    val systemErrors = mutableListOf<JsonObject>()
    /** OPL requests (OplRequestDto; "organization" an organization id, "account" the author's id). */
    val oplRequests = mutableListOf<JsonObject>()
    /** Gallery photos (GalleryModerationPhotoDto; "organization" an id, "uploaded_by" an account id). */
    val galleryPhotos = mutableListOf<JsonObject>()
    /** Gallery videos waiting for moderation or processing (GalleryModerationVideoDto's own fields, "organization" and "uploaded_by" ids). */
    val galleryVideos = mutableListOf<JsonObject>()
    /** Trashed records (TrashItemDto without organization_name; "organization" an id, "trashed_days_ago"), oldest first. */
    val trash = mutableListOf<JsonObject>()
    /** Integration clients (IntegrationClientDto's own fields plus "organization", "created_days_ago"; "keys" the issued keys), by id. */
    val integrationClients = linkedMapOf<String, JsonObject>()
    /** The platform's settings: "site" (site settings), "mail" (SystemMailSettingsDto), "sms" (the SMS gateway), "atlas" (RailAtlasDto), "grapp" (GrappSettingsDto). */
    var systemSettings = JsonObject()
    /** The platform's system mailbox: "conversations" (SystemMailboxConversationDto's fields, "messages" its SystemMailboxMessageDto), "unmatched" (messages no conversation holds yet). */
    var systemMail = JsonObject()
    /** The mail attachments' files by attachment id (SystemMailbox.attachment: from the data file's attachment texts). */
    val mailAttachmentFiles = hashMapOf<String, ByteArray>()
    /** The SMS the gateway would have sent: recipient's phone and text, oldest first. */
    val smsOutbox = mutableListOf<Pair<String, String>>()
    /** NotificationPreferenceDto fields kept per (account id, organisation id); defaults until first saved. */
    val notificationPreferences = mutableMapOf<Pair<Long, String>, JsonObject>()
    /** Fundraising campaigns (FundraisingCampaignDto; "organization" an id, "revision" the current one). */
    val fundraisingCampaigns = linkedMapOf<String, JsonObject>()
    /** Pledges' payment orders (FundraisingPaymentDto plus "campaign" and the donor), by token (FundraisingPayments). */
    val fundraisingPayments = linkedMapOf<String, JsonObject>()
    /** Each organisation's fundraising bank profile (FundraisingBankProfileDto plus its Fio token), by organisation id. */
    val fundraisingBankProfiles = linkedMapOf<String, JsonObject>()
    /** Imported bank statements (FundraisingBankImportDto plus "organization") and their incoming movements (FundraisingBankMovementDto plus "organization", "counterparty_account"), by id. */
    val fundraisingBankImports = linkedMapOf<String, JsonObject>()
    val fundraisingBankMovements = linkedMapOf<String, JsonObject>()
    /** The organisations' fleet (FleetVehicleDto plus "organization" and "is_active"), by id. */
    val fleetVehicles = linkedMapOf<String, JsonObject>()
    /** Consists (FleetConsistDto's own fields plus "organization"; "vehicles" the vehicle ids in order), by id. */
    val fleetConsists = linkedMapOf<String, JsonObject>()
    /** Vehicles' seat layouts (VehicleSeatLayoutDto plus "organization"), by id. */
    val seatLayouts = linkedMapOf<String, JsonObject>()
    /** Stored brake calculations (BrakeCalculationDto plus "organization"), oldest first. */
    val brakeCalculations = mutableListOf<JsonObject>()
    var qrSecret = "m131-stand-in"

    val organizations = linkedMapOf<String, Organization>()
    val accounts = linkedMapOf<Long, Account>()
    val rides = linkedMapOf<Long, Ride>()
    /** Segment rides' seed (Dispatch): the ride with its tickets' legs, by ride id; they stand in [rides] too. */
    val segmentLegRides = linkedMapOf<Long, JsonObject>()
    /** Legs used up by a consumption ("ticket id:leg id" -> when), Dispatch. */
    val segmentLegUses = linkedMapOf<String, Instant>()
    /** Terminal segment bookings to resolve (TerminalResolutions, data key segment_terminal_bookings), by id. */
    val segmentTerminalBookings = linkedMapOf<String, JsonObject>()
    /** Managers' money proofs (TerminalResolutions.authorize: purpose, account, device_id, used), by proof id; the one-time codes used ("account:code"). */
    val segmentMoneyProofs = linkedMapOf<String, JsonObject>()
    val segmentMoneyCodes = mutableSetOf<String>()
    val rideNotices = mutableListOf<RideNotice>()
    /** The train position sharing sessions (TrainLocations), by id. */
    val trainLocationShares = linkedMapOf<String, TrainLocationShare>()
    /** The rides' maps (RideMaps: "color", "stops" with coordinates and minutes after the start), by ride id. */
    var rideMaps = JsonObject()
    val notifications = linkedMapOf<String, MemberNotification>()
    val interests = linkedMapOf<String, Interest>()
    val events = linkedMapOf<String, ManagedEvent>()
    /** Events moved to the trash (ManagedEvents.delete), by id, until restored. */
    val eventBin = hashMapOf<String, ManagedEvent>()
    /** The promotion campaigns of each event (MarketingCampaignDto), by event id, oldest first. */
    val eventCampaigns = hashMapOf<String, MutableList<JsonObject>>()
    /** The picture library of each organisation's events (OrganizationMediaDto), by organisation id, oldest first. */
    val eventContentMedia = hashMapOf<String, MutableList<JsonObject>>()
    /** The events' collaborations with partner organisers (EventCollaboration), by event id. */
    val eventCollaborations = hashMapOf<String, JsonObject>()
    /** The event wizard's text drafts (EventWizardTextDto) with the organisation that asked, by task id. */
    val eventWizardTexts = hashMapOf<String, Pair<String, JsonObject>>()
    /** The event wizard's drafts kept while incomplete: their organisation and form fields. */
    val eventWizardDrafts = hashMapOf<String, EventWizard.Draft>()
    /** The recurring services of the events (ManagedRecurringServiceDto without its preview), by id. */
    val recurringServices = linkedMapOf<String, JsonObject>()
    val routes = linkedMapOf<String, ManagedRoute>()
    /** Routes moved to the bin, with the time they were moved; they leave every list. */
    val routeBin = linkedMapOf<String, Pair<ManagedRoute, Instant>>()
    /** The copy made for each client token, so that a copy sent again makes no second route. */
    val routeCopies = linkedMapOf<String, String>()
    /** The active railway network dataset routes are calculated against (ManagedRouteDatasetDto), from the data file. */
    var routeDataset: JsonObject? = null
    /** The KAPO track-access tariff and network points the route fee estimate uses (data file "kapo"). */
    var kapo: JsonObject? = null
    val ticketProducts = linkedMapOf<String, TicketProduct>()
    /** The ticket workshop's ticket types (TicketWorkshopTicketTypeDto fields, with "event_id"), by id. */
    val ticketTypes = linkedMapOf<Long, JsonObject>()
    /** The ticket workshop's print templates (TicketWorkshopTemplateDto fields, with "organization"), by id; each organisation's default template. */
    val ticketTemplates = linkedMapOf<Long, JsonObject>()
    val ticketTemplateDefaults = hashMapOf<String, Long>()
    /** Each template's layered ticket layout (TicketLayouts: "layout_json", "revision", "date_safety_confirmed"), by template id. */
    val ticketLayouts = hashMapOf<Long, JsonObject>()
    /** The fare workshop's fare categories and services (FareCategoryDto, FareServiceDto fields, with "organization"), by id; the organisations whose workshop is switched on. */
    val fareCategories = linkedMapOf<String, JsonObject>()
    val fareServices = linkedMapOf<String, JsonObject>()
    /** The organisations' seat categories that an event's price list can offer (id, name, "organization"). */
    val fareSeatCategories = mutableListOf<JsonObject>()
    /** The organisations' mileage tariff revisions, their default revision by organisation, the events whose price lists took it over. */
    val fareMileageRevisions = linkedMapOf<String, JsonObject>()
    val fareDefaultRevision = hashMapOf<String, String>()
    val fareDefaultEvents = hashSetOf<String>()
    /** The events' working price lists: the draft's id, edit version and body, by event id. */
    val eventFareDrafts = hashMapOf<String, JsonObject>()
    /** The events' published price lists: the revision and its body, by event id. */
    val eventFarePublished = hashMapOf<String, JsonObject>()
    val fareWorkshopEnabled = hashSetOf<String>()
    /** Printed ticket packages (TicketWorkshopPackageDto fields, with the "organization" and its "ticket_ids"), by id. */
    val ticketPackages = linkedMapOf<String, JsonObject>()
    val accessTokens = hashMapOf<String, IssuedToken>()
    val refreshTokens = hashMapOf<String, IssuedToken>()
    val devices = linkedMapOf<String, Device>()
    /** The answer to each check received, by the check's id (a check sent again gets the same answer), and the offline consumptions in conflict. */
    val scanResults = hashMapOf<String, JsonObject>()
    val scanConflicts = linkedMapOf<String, ScanConflict>()
    val pushSubscriptions = linkedMapOf<String, PushSubscription>()
    /** The pushes sent to the subscriptions (one for each new internal message to each other participant's subscription), by delivery id. */
    val pushDeliveries = linkedMapOf<String, PushDelivery>()
    val conversations = linkedMapOf<String, Conversation>()
    /** The open WebSocket connections (LiveSockets.kt): new messages reach them. */
    val liveSockets = LiveSockets()
    /** User safety: whom each account has blocked (blocker id to blocked id and when), and the reports sent. */
    val safetyBlocks = hashMapOf<Long, LinkedHashMap<Long, Instant>>()
    val safetyReports = mutableListOf<JsonObject>()
    /** E-mail verification tokens of registered public accounts (the link the server would mail), to account id. */
    val verificationTokens = hashMapOf<String, Long>()
    /** The e-mails the server would have sent: recipient and the app link they carry (an interest e-mail: its subject and text), oldest first. */
    val outbox = mutableListOf<Pair<String, String>>()
    /** Password-reset links sent, "uid/token" to account id; uid is the account id in base 36. */
    val passwordResetTokens = hashMapOf<String, Long>()
    /** Public accounts' deletion requests (PublicDeletionRequestDto without `created`), by account id. */
    val publicDeletionRequests = hashMapOf<Long, JsonObject>()
    /** Newsletter signups by e-mail (lower case); each waits for its e-mail confirmation. */
    val newsletterSignups = linkedMapOf<String, NewsletterSignup>()
    /** The newsletter's mailed link tokens: action ("confirm" or "unsubscribe") and the signup's key. */
    val newsletterLinks = hashMapOf<String, Pair<String, String>>()
    /** When a manager recorded a reservation's payment, by reservation id. */
    val reservationPayments = hashMapOf<String, Instant>()
    /** When a reservation's tickets were last e-mailed to its customer (POST …/send-tickets/). */
    val reservationTicketsSent = hashMapOf<String, Instant>()
    /** Reservation lifecycle (ReservationAdmin), by reservation id: welcome e-mails sent, the payment deadline an unpaid warning set, the refunds of cancelled paid ones. */
    val reservationWelcomeSent = hashMapOf<String, Instant>()
    val reservationPaymentDeadlines = hashMapOf<String, Instant>()
    val reservationRefunds = hashMapOf<String, ReservationRefund>()
    /** The phone and the staff note of reservations a manager created or edited (ReservationAdmin). */
    val reservationContacts = hashMapOf<String, Pair<String, String>>()
    /** Open customer-risk alerts (id, event, reservation_id, kind, kind_label, streak_count, created_at) and the blacklist: contact (e-mail or phone, lower case) to reason. */
    val customerRiskAlerts = mutableListOf<JsonObject>()
    val customerBlacklist = linkedMapOf<String, String>()
    /** Each reservation's e-mail thread (ReservationMail: SystemMailboxMessageDto's fields) and the sends by their request key. */
    val reservationMails = hashMapOf<String, MutableList<JsonObject>>()
    val reservationMailRequests = hashMapOf<String, JsonObject>()
    /** The reservation events' waitlist entries (Waitlist: their event, ride, contact, people, status) and the actions' answers by request token. */
    val capacityQueue = mutableListOf<JsonObject>()
    val capacityQueueOperations = hashMapOf<String, JsonObject>()
    /** Each event's capacity policy (ReservationSettings: its version and values), by event id, and the saves by request token. */
    val capacityPolicies = hashMapOf<String, JsonObject>()
    val capacityPolicySaves = hashMapOf<String, JsonObject>()
    /** Each event's watch over unpaid reservations (ReservationExpiryPolicyWrite's fields), by event id; none kept means the default. */
    val expiryPolicies = hashMapOf<String, JsonObject>()
    /** The events' own cancellation terms (mode "event"), by event id; an event without them follows its organisation's. */
    val eventCancellationPolicies = hashMapOf<String, JsonObject>()
    /** Each event's reservation e-mail templates (ReservationSettings), by event id; none kept means the defaults. */
    val reservationEmailTemplates = hashMapOf<String, List<JsonObject>>()
    /** Each event's destination stop for its reservations (ReservationSettings: station_id, last_visit), by event id. */
    val reservationDestinations = hashMapOf<String, JsonObject>()
    /** Reminder batches sent to an event's passengers (POST …/reminders/), by their request token, and the seeded scheduled ones by id. */
    val reminderBatches = hashMapOf<String, JsonObject>()
    val paidMessageBatches = hashMapOf<String, List<JsonObject>>()
    /** The public customers' reservations (PublicReservations), by id. */
    val publicReservations = linkedMapOf<String, PublicReservation>()
    /** Orders of station pickups and services (PublicSide.stationOrder), by id. */
    val stationOrders = linkedMapOf<String, JsonObject>()

    private val random = SecureRandom()

    fun now(): Instant = clock.instant().truncatedTo(ChronoUnit.SECONDS)

    fun format(instant: Instant?): String? =
        instant?.atZone(zone)?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    fun newToken(): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(32).also(random::nextBytes))

    /** A new access/refresh pair; a refresh token keeps the family of the login it came from. */
    fun issueTokens(account: Account, family: String = UUID.randomUUID().toString()): Pair<IssuedToken, IssuedToken> {
        val now = now()
        val access = IssuedToken(newToken(), account.id, now.plusSeconds(accessTtlSeconds), family)
        val refresh = IssuedToken(newToken(), account.id, now.plusSeconds(refreshTtlSeconds), family)
        accessTokens[access.value] = access
        refreshTokens[refresh.value] = refresh
        return access to refresh
    }

    /** Ends the session of [access]: its tokens, and those renewed from its login, stop working. */
    fun endSession(access: String) {
        val family = accessTokens[access]?.family ?: return
        accessTokens.values.removeIf { it.family == family }
        refreshTokens.values.removeIf { it.family == family }
    }

    /** A new internal message: to the open sockets, and pushed to the other participants' active subscriptions. */
    fun messageCreated(conversation: Conversation, message: ConversationMessage) {
        liveSockets.messageCreated(conversation, message)
        pushSubscriptions.values.filter { it.isActive && it.accountId != message.authorId && it.accountId in conversation.participants }
            .forEach { PushDelivery(UUID.randomUUID().toString(), it.accountId).let { delivery -> pushDeliveries[delivery.id] = delivery } }
    }

    /** The account an unexpired access token was issued to, or null. */
    fun accountForAccess(token: String): Account? {
        val issued = accessTokens[token] ?: return null
        if (!issued.expiresAt.isAfter(now())) {
            accessTokens.remove(token)
            return null
        }
        return accounts[issued.accountId]?.takeIf { it.isActive }
    }

    fun accountByUsername(username: String): Account? = accounts.values.firstOrNull { it.username == username }

    fun publicAccountByEmail(email: String): Account? =
        accounts.values.firstOrNull { it.publicCustomer && it.email.equals(email, ignoreCase = true) }

    /**
     * The QR payload of a ticket, `M131:<ticket id>:<version>:<24 hex>`, the last part a digest of
     * the ticket and ride over the server's secret, so a payload can't be made up without it.
     */
    fun qrPayload(ticket: Ticket): String {
        val digest = MessageDigest.getInstance("SHA-256")
            .digest("$qrSecret:${ticket.id}:${ticket.rideId}:${ticket.backupCode}".toByteArray())
        return "M131:${ticket.id}:1:" + digest.take(12).joinToString("") { "%02x".format(it) }
    }

    /** The conversations [account] takes part in. */
    fun conversationsOf(account: Account): List<Conversation> = conversations.values.filter { account.id in it.participants }

    /** Unread messages of [account] over all its conversations; none for an account without internal messages. */
    fun unreadMessageCount(account: Account): Int =
        if (!account.canUseInternalMessages) 0 else conversationsOf(account).sumOf { it.unreadFor(account.id) }

    /** Rides of the organisations where the account holds an operational role; all for an admin. */
    fun ridesVisibleTo(account: Account): List<Ride> = rides.values.filter { ride ->
        account.isAdmin || account.rolesIn(ride.organizationId).any { it in Roles.OPERATIONAL }
    }

    companion object {
        /**
         * Reads the example data. Times of rides and notifications are given relative to the
         * start of the server (`starts_in_minutes`, `duration_minutes`, `created_minutes_ago`), so
         * the example ride is always current; absolute ISO times (`starts_at`, `ends_at`) work too.
         */
        fun load(file: File, clock: Clock): ServerState {
            val root = file.reader(Charsets.UTF_8).use { JsonParser.parseReader(it) }.asJsonObject
            val state = ServerState(clock)
            val now = state.now()
            root.int("api_version")?.let { state.apiVersion = it }
            root.str("minimum_app_version")?.let { state.minimumAppVersion = it }
            root.str("time_zone")?.let { state.zone = ZoneId.of(it) }
            root.str("qr_secret")?.let { state.qrSecret = it }
            root.obj("tokens")?.let { tokens ->
                tokens.long("access_seconds")?.let { state.accessTtlSeconds = it }
                tokens.long("refresh_seconds")?.let { state.refreshTtlSeconds = it }
            }
            root.obj("release")?.let { release ->
                state.release = Release(
                    releasedVersion = release.str("released_version") ?: "2.61.66",
                    minimumVersion = release.str("minimum_version") ?: state.minimumAppVersion,
                    apkUrl = release.str("apk_url") ?: "",
                    releaseNotes = release.str("release_notes") ?: "",
                )
            }
            root.obj("branding")?.let { state.branding = it.deepCopy() }
            root.obj("route_dataset")?.let { state.routeDataset = it.deepCopy() }
            root.obj("ride_maps")?.let { state.rideMaps = it.deepCopy() }
            root.obj("kapo")?.let { state.kapo = it.deepCopy() }
            root.obj("public_content")?.let { state.publicContent = it.deepCopy() }
            root.arr("system_errors").forEach { state.systemErrors += it.asJsonObject.deepCopy() }
            root.arr("opl_requests").forEach { state.oplRequests += it.asJsonObject.deepCopy() }
            root.arr("gallery_photos").forEach { state.galleryPhotos += it.asJsonObject.deepCopy() }
            root.arr("gallery_videos").forEach { state.galleryVideos += it.asJsonObject.deepCopy() }
            root.arr("trash").forEach { state.trash += it.asJsonObject.deepCopy() }
            root.arr("integrations").forEach { c -> state.integrationClients[c.asJsonObject.str("id") ?: error("integration without id")] = c.asJsonObject.deepCopy() }
            root.obj("system_settings")?.let { state.systemSettings = it.deepCopy() }
            root.obj("system_mail")?.let { state.systemMail = it.deepCopy() }
            SystemMailbox.seedAttachments(state)
            root.arr("marketing_campaigns").forEach { c -> state.eventCampaigns.getOrPut(c.asJsonObject.str("event_id").orEmpty()) { mutableListOf() } += c.asJsonObject.deepCopy() }
            root.arr("fleet_vehicles").forEach { element ->
                val v = element.asJsonObject.deepCopy()
                state.fleetVehicles[v.str("id") ?: error("fleet vehicle without id")] = v
            }
            root.arr("fleet_consists").forEach { element ->
                val c = element.asJsonObject.deepCopy()
                state.fleetConsists[c.str("id") ?: error("consist without id")] = c
            }
            root.arr("fundraising_campaigns").forEach { element ->
                val c = element.asJsonObject.deepCopy()
                state.fundraisingCampaigns[c.str("id") ?: error("campaign without id")] = c
            }
            root.arr("fundraising_payments").forEach { FundraisingPayments.load(state, it.asJsonObject.deepCopy()) }
            root.arr("volunteer_opportunities").forEach { element ->
                val o = element.asJsonObject.deepCopy()
                state.volunteerOpportunities[o.str("id") ?: error("opportunity without id")] = o
            }
            Volunteers.load(root, state, now)
            root.arr("volunteer_chats").forEach { element ->
                val chat = element.asJsonObject.deepCopy().also { VolunteerChats.load(it, state, now) }
                state.volunteerChats[chat.str("opportunity") ?: error("volunteer chat without opportunity")] = chat
                VolunteerCoordination.joinChat(chat, state, now)
            }
            state.segmentRides = root.obj("segment_rides")?.deepCopy() ?: JsonObject()
            root.arr("ride_seat_plans").forEach { element ->
                val plan = element.asJsonObject.deepCopy()
                state.rideSeatPlans[plan.long("ride") ?: error("seat plan without ride")] = plan
            }
            root.arr("creation_drafts").forEach { element ->
                val draft = element.asJsonObject.deepCopy().also { Creation.load(it, state, now) }
                state.creationDrafts[draft.str("id") ?: error("creation draft without id")] = draft
            }
            root.arr("organizations").forEach { element ->
                val org = element.asJsonObject
                val id = org.str("id") ?: error("organisation without id")
                state.organizations[id] = Organization(id, org.str("name") ?: id, org.str("slug") ?: id, org.obj("profile")?.deepCopy() ?: JsonObject())
            }
            root.arr("accounts").forEach { element ->
                val a = element.asJsonObject
                val id = a.long("id") ?: error("account without id")
                val hash = a.str("password_hash")
                    ?: a.str("password")?.let { Passwords.hash(it) }
                    ?: error("account $id has neither password nor password_hash")
                val memberships = a.arr("memberships").map { m ->
                    val membership = m.asJsonObject
                    val organizationId = membership.str("organization") ?: error("membership without organization")
                    require(organizationId in state.organizations) { "account $id: unknown organisation $organizationId" }
                    Membership(
                        organizationId,
                        membership.arr("roles").mapTo(mutableSetOf()) { it.asString },
                        membership.bool("active") ?: true,
                    )
                }
                state.accounts[id] = Account(
                    id = id,
                    username = a.str("username"),
                    email = a.str("email") ?: "",
                    displayName = a.str("display_name") ?: a.str("username") ?: "",
                    firstName = a.str("first_name") ?: "",
                    lastName = a.str("last_name") ?: "",
                    phone = a.str("phone") ?: "",
                    bio = a.str("bio") ?: "",
                    passwordHash = hash,
                    isActive = a.bool("is_active") ?: true,
                    isAdmin = a.bool("is_admin") ?: false,
                    publicCustomer = a.bool("public_customer") ?: false,
                    verifiedAt = when (a.bool("verified")) {
                        false -> null
                        else -> now.minus(a.long("verified_days_ago") ?: 30, ChronoUnit.DAYS)
                    },
                    createdAt = now.minus(a.long("created_days_ago") ?: 60, ChronoUnit.DAYS),
                    canModerateGallery = a.bool("can_moderate_gallery") ?: false,
                    canUseInternalMessages = a.bool("can_use_internal_messages") ?: false,
                    memberships = memberships,
                )
            }
            root.arr("segment_terminal_bookings").forEach { state.segmentTerminalBookings[it.asJsonObject.str("id") ?: error("terminal booking without id")] = it.asJsonObject.deepCopy() }
            root.arr("segment_leg_rides").forEach { state.segmentLegRides[it.asJsonObject.long("id") ?: error("segment ride without id")] = it.asJsonObject }
            (root.arr("rides") + root.arr("segment_leg_rides")).forEach { element ->
                val r = element.asJsonObject
                val id = r.long("id") ?: error("ride without id")
                val organizationId = r.str("organization") ?: error("ride $id without organization")
                require(organizationId in state.organizations) { "ride $id: unknown organisation $organizationId" }
                val startsAt = r.instant("starts_at") ?: now.plus(r.long("starts_in_minutes") ?: 0, ChronoUnit.MINUTES)
                val endsAt = r.instant("ends_at") ?: startsAt.plus(r.long("duration_minutes") ?: 120, ChronoUnit.MINUTES)
                val tickets = r.arr("tickets").mapTo(mutableListOf()) { t ->
                    val ticket = t.asJsonObject
                    Ticket(
                        id = ticket.str("id") ?: UUID.randomUUID().toString(),
                        rideId = id,
                        backupCode = ticket.str("backup_code") ?: error("ticket without backup_code"),
                        status = ticket.str("status") ?: "valid",
                        usedAt = null,
                        ticketType = ticket.str("ticket_type") ?: "adult",
                        isTest = ticket.bool("is_test") ?: false,
                        reservationId = ticket.str("reservation_id"),
                        reservationSurname = ticket.str("reservation_surname"),
                        reservationEmail = ticket.str("reservation_email"),
                        reservationSummary = ticket.str("reservation_summary"),
                        answers = ticket.arr("answers").map { it.asJsonObject },
                    )
                }
                state.rides[id] = Ride(
                    id = id,
                    organizationId = organizationId,
                    eventId = r.str("event_id") ?: "event-$id",
                    eventTitle = r.str("event_title") ?: "",
                    startsAt = startsAt,
                    endsAt = endsAt,
                    ticketValidFrom = startsAt.minus(r.long("tickets_valid_before_minutes") ?: 60, ChronoUnit.MINUTES),
                    ticketValidUntil = endsAt.plus(r.long("tickets_valid_after_minutes") ?: 60, ChronoUnit.MINUTES),
                    routeName = r.str("route_name"),
                    consistName = r.str("consist_name"),
                    vehicles = r.arr("vehicles").mapIndexed { index, v ->
                        val vehicle = v.asJsonObject
                        Vehicle(
                            id = vehicle.str("id") ?: "$id-${index + 1}",
                            position = vehicle.int("position") ?: (index + 1),
                            name = vehicle.str("name") ?: "",
                            registrationNumber = vehicle.str("registration_number") ?: "",
                            vehicleType = vehicle.str("vehicle_type") ?: "",
                            vehicleTypeLabel = vehicle.str("vehicle_type_label") ?: "",
                            isM131 = vehicle.bool("is_m131") ?: false,
                            photoUrl = vehicle.str("photo_url"),
                        )
                    },
                    tickets = tickets,
                    capacity = r.int("capacity") ?: 0,
                )
            }
            root.arr("notifications").forEach { element ->
                val n = element.asJsonObject
                val id = n.str("id") ?: UUID.randomUUID().toString()
                val accountId = n.long("account") ?: error("notification $id without account")
                require(accountId in state.accounts) { "notification $id: unknown account $accountId" }
                val created = now.minus(n.long("created_minutes_ago") ?: 0, ChronoUnit.MINUTES)
                state.notifications[id] = MemberNotification(
                    id = id,
                    accountId = accountId,
                    organizationId = n.str("organization") ?: error("notification $id without organization"),
                    rideId = n.long("ride"),
                    kind = n.str("kind") ?: "",
                    kindLabel = n.str("kind_label") ?: "",
                    title = n.str("title") ?: "",
                    message = n.str("message") ?: "",
                    payload = n.obj("payload") ?: JsonObject(),
                    readAt = if (n.bool("read") == true) created else null,
                    createdAt = created,
                )
            }
            root.obj("reservation_payment_deadlines")?.entrySet()?.filter { it.value.isJsonPrimitive && it.value.asJsonPrimitive.isNumber }?.forEach { (id, minutes) ->
                state.reservationPaymentDeadlines[id] = now.plus(minutes.asLong, ChronoUnit.MINUTES)
            }
            root.arr("customer_risk_alerts").forEach { element ->
                val alert = element.asJsonObject.deepCopy()
                alert.addProperty("created_at", state.format(now.minus(alert.long("created_minutes_ago") ?: 0, ChronoUnit.MINUTES)))
                alert.remove("created_minutes_ago")
                state.customerRiskAlerts += alert
            }
            ReservationMail.seed(state, root)
            root.arr("capacity_queue").forEach { state.capacityQueue += it.asJsonObject.deepCopy() }
            root.arr("reminder_batches").forEach { element ->
                val batch = element.asJsonObject.deepCopy()
                batch.addProperty("created_at", state.format(now.minus(batch.long("created_minutes_ago") ?: 0, ChronoUnit.MINUTES)))
                batch.addProperty("scheduled_at", state.format(now.plus(batch.long("scheduled_in_minutes") ?: 0, ChronoUnit.MINUTES)))
                batch.remove("created_minutes_ago")
                batch.remove("scheduled_in_minutes")
                state.reminderBatches[batch.str("id") ?: error("reminder batch without id")] = batch
            }
            root.arr("events").forEach { element ->
                val e = element.asJsonObject
                val id = e.str("id") ?: UUID.randomUUID().toString()
                val organizationId = e.str("organization") ?: error("event $id without organization")
                require(organizationId in state.organizations) { "event $id: unknown organisation $organizationId" }
                val startsAt = e.instant("starts_at") ?: now.plus(e.long("starts_in_minutes") ?: 0, ChronoUnit.MINUTES)
                val title = e.str("title") ?: ""
                state.events[id] = ManagedEvent(
                    id = id,
                    organizationId = organizationId,
                    title = title,
                    slug = e.str("slug") ?: id,
                    summary = e.str("summary") ?: "",
                    description = e.str("description") ?: "",
                    startsAt = startsAt,
                    endsAt = e.instant("ends_at") ?: startsAt.plus(e.long("duration_minutes") ?: 120, ChronoUnit.MINUTES),
                    status = e.str("status") ?: "published",
                    isPublished = e.bool("is_published") ?: true,
                    reservationsEnabled = e.bool("reservations_enabled") ?: true,
                    contactEmail = e.str("contact_email") ?: "",
                    contactPhone = e.str("contact_phone") ?: "",
                    updatedAt = now.minus(e.long("updated_minutes_ago") ?: 0, ChronoUnit.MINUTES),
                    publicInfo = e.obj("public") ?: JsonObject(),
                )
            }
            root.arr("event_collaborations").forEach { c -> state.eventCollaborations[c.asJsonObject.str("event_id") ?: error("collaboration without event_id")] = c.asJsonObject.deepCopy() }
            root.arr("routes").forEach { element ->
                val r = element.asJsonObject
                val id = r.str("id") ?: UUID.randomUUID().toString()
                val organizationId = r.str("organization") ?: error("route $id without organization")
                require(organizationId in state.organizations) { "route $id: unknown organisation $organizationId" }
                state.routes[id] = ManagedRoute(
                    id = id,
                    organizationId = organizationId,
                    name = r.str("name") ?: "",
                    lineName = r.str("line_name") ?: "",
                    startName = r.str("start_name") ?: "",
                    endName = r.str("end_name") ?: "",
                    distanceM = r.int("distance_m") ?: 0,
                    stopCount = r.int("stop_count") ?: 2,
                    segmentCount = r.int("segment_count") ?: 1,
                    isArchived = r.bool("is_archived") ?: false,
                    decisiveGradientPerMille = r.str("decisive_gradient_per_mille") ?: "0",
                    needsRecalculation = r.bool("needs_recalculation") ?: false,
                    sharingEnabled = r.bool("sharing_enabled") ?: false,
                )
            }
            root.arr("ticket_products").forEach { element ->
                val t = element.asJsonObject
                val id = t.str("id") ?: UUID.randomUUID().toString()
                val organizationId = t.str("organization") ?: error("ticket product $id without organization")
                require(organizationId in state.organizations) { "ticket product $id: unknown organisation $organizationId" }
                state.ticketProducts[id] = TicketProduct(
                    id = id,
                    organizationId = organizationId,
                    name = t.str("name") ?: "",
                    kind = t.str("kind") ?: "ticket",
                    isActive = t.bool("is_active") ?: true,
                    revisions = t.arr("revisions").mapIndexedTo(mutableListOf()) { index, element ->
                        val r = element.asJsonObject
                        val status = r.str("status") ?: "draft"
                        TicketProductRevision(
                            id = r.str("id") ?: UUID.randomUUID().toString(),
                            revision = index + 1,
                            status = status,
                            title = r.str("title") ?: "",
                            description = r.str("description") ?: "",
                            price = r.str("price") ?: "0.00",
                            editVersion = 1,
                            publishedAt = r.int("published_days_ago")?.let { state.now().minus(it.toLong(), ChronoUnit.DAYS) },
                            rules = r.arr("rules").mapTo(mutableListOf()) { u ->
                                val rule = u.asJsonObject
                                TicketProductRule(
                                    id = rule.str("id") ?: UUID.randomUUID().toString(),
                                    key = rule.str("key") ?: "",
                                    label = rule.str("label") ?: "",
                                    kind = rule.str("kind") ?: "ride",
                                    direction = rule.str("direction") ?: "any",
                                    allowedUses = rule.int("allowed_uses") ?: 1,
                                )
                            },
                        )
                    },
                )
            }
            root.arr("ticket_templates").forEach { element ->
                val t = element.asJsonObject.deepCopy()
                val organizationId = t.str("organization") ?: error("ticket template without organization")
                require(organizationId in state.organizations) { "ticket template: unknown organisation $organizationId" }
                val id = t.long("id") ?: error("ticket template without id")
                if (t.remove("is_default")?.asBoolean == true) state.ticketTemplateDefaults[organizationId] = id
                state.ticketTemplates[id] = TicketTemplates.template(state, id, organizationId, t)
            }
            root.arr("fare_categories").forEach { element ->
                val c = element.asJsonObject.deepCopy()
                require(c.str("organization") in state.organizations) { "fare category: unknown organisation ${c.str("organization")}" }
                state.fareCategories[c.str("id") ?: error("fare category without id")] = c
            }
            root.arr("fare_services").forEach { element ->
                val c = element.asJsonObject.deepCopy()
                require(c.str("organization") in state.organizations) { "fare service: unknown organisation ${c.str("organization")}" }
                state.fareServices[c.str("id") ?: error("fare service without id")] = c
            }
            root.arr("fare_seat_categories").forEach { state.fareSeatCategories += it.asJsonObject.deepCopy() }
            root.arr("fare_mileage_revisions").forEach { element ->
                val c = element.asJsonObject.deepCopy()
                require(c.str("organization") in state.organizations) { "mileage revision: unknown organisation ${c.str("organization")}" }
                state.fareMileageRevisions[c.str("id") ?: error("mileage revision without id")] = c
            }
            root.arr("conversations").forEach { element ->
                val c = element.asJsonObject
                val id = c.str("id") ?: UUID.randomUUID().toString()
                val participants = c.arr("participants").map { it.asLong }
                participants.forEach { require(it in state.accounts) { "conversation $id: unknown account $it" } }
                val messages = c.arr("messages").mapTo(mutableListOf()) { m ->
                    val message = m.asJsonObject
                    val author = message.long("author") ?: error("conversation $id: message without author")
                    require(author in participants) { "conversation $id: author $author is no participant" }
                    ConversationMessage(
                        id = message.str("id") ?: UUID.randomUUID().toString(),
                        authorId = author,
                        body = message.str("body") ?: "",
                        createdAt = now.minus(message.long("created_minutes_ago") ?: 0, ChronoUnit.MINUTES),
                        readBy = message.arr("read_by").mapTo(mutableSetOf(author)) { it.asLong },
                    )
                }
                messages.sortBy { it.createdAt }
                state.conversations[id] = Conversation(
                    id = id,
                    kind = c.str("kind") ?: "member_direct",
                    kindLabel = c.str("kind_label") ?: "",
                    subject = c.str("subject") ?: "",
                    organizationId = c.str("organization"),
                    participants = participants,
                    createdAt = messages.firstOrNull()?.createdAt ?: now,
                    messages = messages,
                )
            }
            root.arr("interests").forEach { element ->
                val i = element.asJsonObject
                val id = i.str("id") ?: UUID.randomUUID().toString()
                val organizationId = i.str("organization") ?: error("interest $id without organization")
                require(organizationId in state.organizations) { "interest $id: unknown organisation $organizationId" }
                val eventId = i.str("event_id") ?: error("interest $id without event_id")
                require(eventId in state.events) { "interest $id: unknown event $eventId" }
                val created = now.minus(i.long("created_minutes_ago") ?: 0, ChronoUnit.MINUTES)
                state.interests[id] = Interest(
                    id = id,
                    organizationId = organizationId,
                    eventId = eventId,
                    rideId = i.long("ride"),
                    name = i.str("name") ?: "",
                    email = i.str("email") ?: "",
                    phone = i.str("phone") ?: "",
                    message = i.str("message") ?: "",
                    status = i.str("status") ?: "new",
                    createdAt = created,
                    updatedAt = created,
                )
            }
            return state
        }
    }
}

// Small readers for the data file: a missing key or a JSON null gives null.
private fun JsonObject.value(key: String): JsonElement? = get(key)?.takeUnless { it.isJsonNull }
internal fun JsonObject.str(key: String): String? = value(key)?.takeIf { it.isJsonPrimitive }?.asString
internal fun JsonObject.int(key: String): Int? = value(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asInt
internal fun JsonObject.long(key: String): Long? = value(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asLong
internal fun JsonObject.bool(key: String): Boolean? = value(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }?.asBoolean
internal fun JsonObject.obj(key: String): JsonObject? = value(key)?.takeIf { it.isJsonObject }?.asJsonObject
internal fun JsonObject.arr(key: String): JsonArray = value(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
private fun JsonObject.instant(key: String): Instant? =
    str(key)?.let { java.time.OffsetDateTime.parse(it).toInstant() }
