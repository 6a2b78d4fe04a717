package app.ui2

/** An invitation being written: the invitation with the address and text it is to be sent with. */
typealias InvitationDraft = InvitationSendTarget
