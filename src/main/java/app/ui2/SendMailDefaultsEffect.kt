/*
 * Fills the mail form once from the compose defaults of a loaded page.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import cz.valrator.kontrola.data.MailComposeDefaultsDto

private suspend fun sendMailDefaultsEffect(
    needDefaults: MutableState<Boolean>,
    defaultsPage: State<MailPage?>,
    mailer: ReservationMailScope,
    emailDrafts: EmailDraftCache,
    to: MutableState<String>,
    subject: MutableState<String>,
    body: MutableState<String>,
) {
    // The flag is cleared only once defaults exist. A call made before the page loads returns
    // early, so a later call can still apply them.
    if (!needDefaults.value) return
    val defaults: MailComposeDefaultsDto = defaultsPage.value?.defaults ?: return
    needDefaults.value = false
    applyComposeDefaults(mailer, emailDrafts, to, subject, body, defaults, null)
}
