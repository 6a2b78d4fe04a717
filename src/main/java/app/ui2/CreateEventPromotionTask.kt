/*
 * Submits a promotion for one event built from form state, then reports the stored audience size
 * or an error, and bumps a refresh counter.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventPromotionCreateRequest

internal suspend fun createEventPromotionTask(
    app: M131Application,
    organizationId: String,
    eventId: String,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    message: MutableState<String?>,
    name: MutableState<String>,
    notify: MutableState<Boolean>,
    includeAnnexes: MutableState<Boolean>,
    audience: MutableState<String>,
    channel: MutableState<String>,
    content: MutableState<String>,
    refreshKey: MutableIntState
) {
    // Clears earlier outcome texts before the call so a stale message or error never shows beside
    // the new result.
    loading.value = true; error.value = null; message.value = null
    try {
        val repository = app.repository
        // Form values go into the request exactly as passed here; only the audience text is
        // trimmed.
        val created = repository.createEventPromotion(
            organizationId,
            eventId,
            EventPromotionCreateRequest(
                scope = name.value,
                sendEmail = notify.value,
                sendSms = includeAnnexes.value,
                smsText = audience.value.trim(),
                audienceBasis = channel.value,
                messageChannel = content.value
            )
        )
        message.value = "${created.message} Uložený výběr: ${created.campaign.audienceCount} kontaktů. Počet nezname" + "ná potvrzené doručení."
        // Incrementing the key lets state readers that depend on it reload, and it happens only
        // after a successful create.
        refreshKey.intValue += 1
    } catch (failure: Exception) {
        error.value = failure.errorMessage("Propagaci se nepodařilo zadat.", null)
    } finally {
        loading.value = false
    }
}
