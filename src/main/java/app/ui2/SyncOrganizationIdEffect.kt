/*
 * Effect body that copies the organization's id into idState when an entity is present.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

class SyncOrganizationIdEffect(
    val entity: OrganizationEntity?,
    val idState: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // It writes only when the id differs, which avoids a needless state change. A null entity
        // leaves idState untouched.
        entity?.let { if (idState.value != it.id) idState.value = it.id }
    }
}
