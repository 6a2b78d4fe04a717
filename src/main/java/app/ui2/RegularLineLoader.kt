/*
 * Loads the regular-line overview for an organization into caller-owned state and, when a line id
 * was handed over, also fetches that line's detail for the editor. A successful list result fills
 * lines and choices first, and only then is the detail requested. Failures of either request
 * become formatted messages in listError instead of propagating. The loading flag is cleared once
 * both attempts have finished.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.RegularLineChoicesDto
import cz.valrator.kontrola.data.RegularLineDetailDto
import cz.valrator.kontrola.data.RegularLineListDto

/** Načte přehled linek a případně i převzatou linku pro výchozí stav editoru. */
class RegularLineLoader(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val lineId: String?,
    private val selectedOrgId: String?,
    private val lines: MutableState<RegularLineListDto?>,
    private val choices: MutableState<RegularLineChoicesDto?>,
    private val isDetailLoading: MutableState<Boolean>,
    private val detailError: MutableState<String?>,
    private val listError: MutableState<String?>,
    private val detailState: MutableState<RegularLineDetailDto?>,
    private val loading: MutableState<Boolean>,
) {
    suspend fun load() {
        runCatching { application.repository.regularLines.list(organization.id) }
            .onSuccess { result ->
                lines.value = result
                choices.value = result.choices
                // The detail is fetched only when no detail has been applied yet, a line id exists
                // and this organization is the selected one. Because the flag is set to true after
                // a successful fetch, a repeated load() does not fetch the line again.
                if (!isDetailLoading.value && lineId != null && organization.id == selectedOrgId) {
                    runCatching { application.repository.regularLines.detail(organization.id, lineId!!) }
                        .onSuccess { detail ->
                            isDetailLoading.value = true
                            // The detail is applied only after choices has been set from the list
                            // above, so the editor has the current choices when it receives the
                            // detail.
                            RegularLineEditor.applyDetail(choices, detailError, listError, detailState, detail, null)
                        }
                        .onFailure { error ->
                            listError.value = RegularLineEditor.formatError("Převzatou linku se nepodařilo načíst. Obnovte přehled pro další pokus.", error)
                        }
                }
            }
            .onFailure { listError.value = RegularLineEditor.formatError("Pravidelné linky se nepodařilo načíst.", it) }
        // This is reached whether the list call succeeded or failed, because runCatching turns
        // failures into the onFailure branch instead of throwing.
        loading.value = false
    }
}
