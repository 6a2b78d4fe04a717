/*
 * Models the three outcomes of checking a ticket offline on a terminal.
 */
package cz.valrator.kontrola.data

internal sealed interface OfflineTerminalTicketVerification {
    /**
     * Only this outcome carries the matched ticket and its entitlements.
     */
    data class Verified(
        val ticket: TicketEntity,
        val entitlements: List<TicketEntitlementEntity>,
    ) : OfflineTerminalTicketVerification

    data object Invalid : OfflineTerminalTicketVerification

    data object MissingTrust : OfflineTerminalTicketVerification
}
