/*
 * A callback whose role depends on kind. Kind 0 records a selected organization into three states.
 * Any other kind fills a lazy list with a header, a settings item and, when an organization is
 * present, one more item.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.ui.ComposableLambda
import cz.valrator.kontrola.data.OrganizationEntity

class OrganizationSelectFunction(
    private val entity: OrganizationEntity?,
    private val draftIdState: MutableState<Any?>,
    private val nameState: MutableState<Any?>,
    private val idState: MutableState<Any?>,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val draftId = value as String
                // With a null entity, kind 0 changes nothing. Otherwise draftIdState and idState
                // both get entity.id, and nameState gets the passed string.
                if (entity != null) {
                    draftIdState.value = entity.id
                    nameState.value = draftId
                    idState.value = entity.id
                }
                return Unit
            }
            else -> {
                val scope = value as LazyListScope
                scope.item { SettingKeysExtended.headerContent.e(this, currentComposer, 0) }
                scope.item(content = ComposableLambda(
                    SettingsListContent(v0.V_2.of(draftIdState), v0.V_2.of(nameState), 18),
                    true,
                    -1282797475
                ))
                // The list therefore has two items without an organization and three items with
                // one.
                if (entity != null) {
                    scope.item(content = ComposableLambda(MainScreenContent(7, idState), true, -1266154055))
                }
                return Unit
            }
        }
    }
}
