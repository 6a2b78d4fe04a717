/*
 * Bundles the invitation with the email and message to send it with.
 */
package app.ui2

import cz.valrator.kontrola.data.GovernanceInvitationDto

data class InvitationSendTarget(
    val invitation: GovernanceInvitationDto,
    val email: String,
    val message: String,
)
