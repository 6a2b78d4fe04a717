/*
 * Saves an organization's notification settings through the repository and reports the result
 * through Compose state holders. It sends the current circulars flag and ride notice delivery. On
 * success, the returned preference replaces the stored one, both inputs are refreshed from it, and
 * a confirmation message is set. On failure, an error text is set instead.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.NotificationPreferenceDto
import cz.valrator.kontrola.data.OrganizationEntity
import androidx.compose.runtime.MutableState

internal suspend fun saveNotificationPrefsJob(
    application: M131Application,
    organization: OrganizationEntity,
    memberCirculars: MutableState<Boolean>,
    rideNoticeDelivery: MutableState<String>,
    preference: MutableState<NotificationPreferenceDto?>,
    message: MutableState<String?>,
    error: MutableState<String?>,
    saving: MutableState<Boolean>,
) {
    runCatching {
        application.getRepository().updateNotificationPreference(
            key = organization.id,
            enabled = memberCirculars.value,
            channel = rideNoticeDelivery.value,
        )
    }.onSuccess {
        preference.value = it
        memberCirculars.value = it.memberCirculars
        rideNoticeDelivery.value = it.rideNoticeDelivery
        message.value = "Nastavení upozornění bylo uloženo."
    }.onFailure {
        // A Throwable that is not an Exception is wrapped, so describeError always receives an
        // Exception.
        error.value = describeError(it as? Exception ?: Exception(it), "Nastavení se nepodařilo uložit.", null)
    }
    // This runs after both outcomes, so saving is cleared whether the update succeeded or failed.
    saving.value = false
}
