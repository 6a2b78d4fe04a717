/*
 * Carries the request key, subject and HTML body of a manual e-mail.
 */
package app.ui2

data class ManualMailPayload(
    val requestKey: String,
    val subject: String,
    val bodyHtml: String
)
