/*
 * Carries the recipient email for sending an invitation, with an optional welcome message.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class OrganizationInvitationSendRequest(
    @b_2("recipient_email") val recipientEmail: String,
    @b_2("welcome_message") val welcomeMessage: String = "",
)
