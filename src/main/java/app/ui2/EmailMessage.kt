package app.ui2

/** A submitted admin e-mail: the key that makes a resend idempotent, its subject and HTML body. */
data class EmailMessage(val requestKey: String, val subject: String, val bodyHtml: String)
