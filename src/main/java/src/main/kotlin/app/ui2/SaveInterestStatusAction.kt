package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.InterestEntity

internal suspend fun saveInterestStatusAction(
    application: M131Application,
    interest: InterestEntity,
    status: String,
    saveResult: MutableState<String?>,
    saving: MutableState<String?>
) =
    try {
        try {
            application.repository.updateInterestStatus(interest.id, status)
            saveResult.value = "Stav poptávky byl uložen."
        } catch (_: Exception) {
            saveResult.value = "Změnu se nepodařilo uložit. Zkuste to po připojení."
        }
    } finally {
        // In finally so the busy marker clears even when the save is cancelled.
        saving.value = null
    }
