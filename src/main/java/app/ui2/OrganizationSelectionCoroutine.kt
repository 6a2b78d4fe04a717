/*
 * When the entity is not null, the dialog is closed. If a selection is pending for that entity, or
 * for any entity when targetId is null, it also posts the message, passes source == "shared" to
 * denied.setFlag2 and clears pending. A null entity changes nothing.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.OrganizationEntity

private fun selectOrganization(
    entity: OrganizationEntity?,
    targetId: String?,
    message: String,
    source: String,
    pending: MutableState<Boolean>,
    notice: MutableState<String?>,
    denied: MutableState<Boolean>,
    dialog: MutableState<String?>,
) {
    if (entity != null) {
        if (pending.value && (targetId == null || entity.id == targetId)) {
            notice.value = message
            denied.setFlag2(source == "shared")
        }
        if (pending.value && (targetId == null || entity.id == targetId)) {
            pending.value = false
        }
        dialog.value = null
    }
}
