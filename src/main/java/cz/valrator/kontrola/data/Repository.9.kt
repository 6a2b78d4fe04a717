package cz.valrator.kontrola.data

import java.time.Instant
import java.time.OffsetDateTime

private const val BACKUP_ALPHABET = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ"

internal fun parseTicketValidityInstant(value: String): Instant =
    OffsetDateTime.parse(value).toInstant()

/**
 * Checks run in priority order: test tickets always pass, then revoked beats duplicate, and
 * duplicate beats the validity window. Returns null when the ticket is acceptable.
 */
internal fun localRejection(ticket: TicketEntity, ride: RideEntity, alreadyConsumed: Boolean, now: Instant = Instant.now()): String? = when {
    ticket.isTest -> null
    ticket.status == "revoked" -> "revoked"
    ticket.status == "used" || alreadyConsumed -> "duplicate"
    // Throws if either ride bound is not an ISO offset date-time. The window bounds themselves are
    // inclusive.
    now.isBefore(parseTicketValidityInstant(ride.ticketValidFrom)) -> "not_yet"
    now.isAfter(parseTicketValidityInstant(ride.ticketValidUntil)) -> "expired"
    else -> null
}

/**
 * Returns null for anything that is not 9 alphabet characters with a matching check character.
 * Dashes and whitespace may appear anywhere in the input.
 */
internal fun normalizeBackupCodeInput(value: String): String? {
    val clean = value.trim().uppercase()
    // This literal skips the length and checksum rules and is returned as is.
    if (clean == "TEST-M131") return clean
    val body = clean.filter { it != '-' && !it.isWhitespace() }
    if (body.length != 9 || body.any { it !in BACKUP_ALPHABET }) return null
    val payload = body.take(8)
    // Check character: position-weighted sum of alphabet indexes, modulo alphabet size
    val checksum = payload.mapIndexed { index, char -> BACKUP_ALPHABET.indexOf(char) * (index + 1) }.sum() % BACKUP_ALPHABET.length
    // Example: payload "22222222" gives a sum of 0, so the check character is '2' and the result
    // is "2222-22222".
    if (body.last() != BACKUP_ALPHABET[checksum]) return null
    // Canonical form: four characters, a dash, then the remaining four plus the check character.
    return payload.take(4) + "-" + payload.drop(4) + body.last()
}

internal fun shouldTryPublicLoginFirst(identifier: String): Boolean =
    identifier.trim().contains('@')

/**
 * Only these rejections from the public login fall through to internal login. Other codes do not.
 */
internal fun shouldFallbackToInternalLogin(code: Int): Boolean =
    code == 400 || code == 401 || code == 403

/**
 * Throws IllegalArgumentException with a user-facing message on the first rule the bundle breaks.
 */
internal fun validateOfflineBundle(rideId: Long, bundle: OfflineBundle) {
    require(bundle.ride.id == rideId) { "Server vrátil offline balík jiné jízdy." }
    require(bundle.tickets.map { it.id }.toSet().size == bundle.tickets.size) { "Offline balík obsahuje duplicitní jízdenky." }
    // Catches truncated bundles by comparing the ticket count against the ride's declared count.
    require(bundle.ride.ticketCount == bundle.tickets.size) { "Offline balík není úplný (${bundle.tickets.size}/${bundle.ride.ticketCount})." }
    val targets = bundle.validationTargets.orEmpty()
    val entitlements = bundle.entitlements.orEmpty()
    require(targets.all { it.rideId == rideId }) { "Offline balík obsahuje validační cíl jiné jízdy." }
    require(targets.map { it.id }.toSet().size == targets.size) { "Offline balík obsahuje duplicitní validační cíle." }
    val ticketIds = bundle.tickets.map { it.id }.toSet()
    val targetIds = targets.map { it.id }.toSet()
    require(entitlements.map { it.id }.toSet().size == entitlements.size) { "Offline balík obsahuje duplicitní nároky." }
    require(
        entitlements.all {
            it.ticketId in ticketIds &&
                it.validationTargetId in targetIds &&
                it.allowedUses > 0 &&
                it.consumedUses in 0..it.allowedUses
        },
    ) { "Offline balík obsahuje neplatný nebo neúplný nárok." }
    val entitledTicketIds = entitlements.map { it.ticketId }.toSet()
    require(
        bundle.tickets.all {
            // A ticket from another ride is allowed only in entitlements scope, and only when an
            // entitlement points at it.
            it.rideId == rideId || (bundle.ticketScope == "entitlements" && it.id in entitledTicketIds)
        },
    ) { "Offline balík obsahuje jízdenku jiné jízdy bez přiřazeného nároku." }
    // A ticket needs a validation target exactly when it has an entitlement.
    require(bundle.tickets.all { it.requiresValidationTarget == (it.id in entitledTicketIds) }) {
        "Offline balík neodpovídá příznaku vícebodové jízdenky."
    }
}

/**
 * A duplicate seen locally after the preview overrides even an online preview. An offline preview
 * is confirmable only if the fresh local result still is.
 */
internal fun confirmationCandidate(preview: ScanOutcome, freshLocal: ScanOutcome): ScanOutcome = when {
    !preview.confirmable || preview.ticketId == null -> preview.copy(confirmable = false)
    freshLocal.ticketId == preview.ticketId && freshLocal.result == "duplicate" -> freshLocal.copy(confirmable = false)
    !preview.offline -> preview
    freshLocal.ticketId == preview.ticketId && freshLocal.confirmable -> freshLocal
    else -> freshLocal.copy(confirmable = false)
}

internal fun serverScanOutcome(result: ScanResult, rawCode: String, canConfirm: Boolean, canAccept: Boolean = false): ScanOutcome = ScanOutcome(
    result.result, result.id, result.ticketType, result.backupCode, false, ticketId = result.ticketId, rawCode = rawCode, isTest = result.isTest == true,
    confirmable = canConfirm && result.result == "accepted" && result.ticketId != null,
    acceptable = canAccept && result.result == "accepted",
    reservationSurname = result.reservationSurname,
    reservationSummary = result.reservationSummary,
    reservationTotalTickets = result.reservationTotalTickets,
    validationTargetId = result.validationTargetId,
    validationTargetLabel = result.validationTargetLabel,
    productTitle = result.productTitle,
    productRuleId = result.productRuleId,
    productRuleLabel = result.productRuleLabel,
    allowedUses = result.entitlementAllowedUses,
    consumedUses = result.entitlementConsumedUses,
    correctionAvailable = result.entitlementCorrectionAvailable,
)

internal fun shouldConsumeTicket(ticket: TicketEntity): Boolean = !ticket.isTest
