/*
 * Builds a save request from the hidden flag, the trimmed message text and the tag ids held in the
 * state holders, and sends it for one organization and opportunity. The server's answer is written
 * back into those same holders through ModerationScreens.applyModeration. Results reach the caller
 * only through the two callbacks, with fixed Czech texts.
 */
package app.ui.actions2

import app.moderation.internal.ModerationScreens
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerChatModerationSaveRequest
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import v0.V_2

// Saves the chat moderation settings, applies the returned state and always clears the saving flag.
class SaveChatModerationCoroutine(
    private val application: M131Application,
    private val organization: VolunteerOrganizationDto,
    private val opportunity: VolunteerOpportunityDto,
    private val onSaved: (String) -> Unit,
    private val onFailed: (String) -> Unit,
    private val hiddenState: V_2<Boolean>,
    private val messageTextState: V_2<String>,
    private val tagsState: V_2<Set<Long>>,
    private val visibilityState: V_2<Map<String?, Boolean?>?>,
    private val savingState: V_2<Boolean>
) {
    /**
     * Must be called from a coroutine. CancellationException is an Exception, so cancellation also
     * ends in onFailed.
     */
    suspend fun save() {
        try {
            // The tag set becomes a list, so ids are never duplicated. The text is trimmed, so "
            // ahoj " is sent as "ahoj".
            val moderation = application.repository.updateVolunteerModeration(
                organization.id,
                opportunity.id,
                VolunteerChatModerationSaveRequest(
                    hiddenState.value,
                    messageTextState.value.trim(),
                    tagsState.value.toList()
                )
            )

            ModerationScreens.applyModeration(
                visibilityState,
                hiddenState,
                messageTextState,
                tagsState,
                moderation
            )

            // Reached only if both the update and applyModeration return without throwing.
            onSaved.invoke("Nastavení chatu bylo uloženo.")
        } catch (exception: Exception) {
            onFailed.invoke(
                ModerationScreens.errorMessage(
                    exception,
                    "Nastavení chatu se nepodařilo uložit."
                )
            )
        } finally {
            // Runs after either path, so savingState ends false even if a callback throws.
            ModerationScreens.setSaving(
                savingState,
                false
            )
        }
    }
}
