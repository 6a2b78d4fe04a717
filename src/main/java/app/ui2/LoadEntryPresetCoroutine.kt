/*
 * Loads the creation entry preset for one entry type of an organization and publishes it through a
 * Compose state.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CreationEntryPresetDto
import cz.valrator.kontrola.data.entryPreset

class LoadEntryPresetCoroutine(
    private val application: M131Application,
    private val organizationId: String,
    private val entryType: String,
    private val state: MutableState<CreationEntryPresetDto?>
) {
    suspend fun run() {
        // Any failure in the lookup or in entryPreset stores null instead of propagating.
        state.value = runCatching {
            application.repository.creation.forOrganization(organizationId).capabilities().entryPreset(entryType)
        }.getOrNull()
    }
}
