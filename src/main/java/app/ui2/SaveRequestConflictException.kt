package app.ui2

/**
 * A paid message's pending request that another draft of the same organisation and event holds
 * differently (AdPreviewKt.sendPaidMessage, PaidMessageDraftStore); its message is shown as the form's error.
 */
class SaveRequestConflictException : IllegalStateException("Rozpracovaný požadavek se mezitím změnil; otevřete zprávu znovu.")
