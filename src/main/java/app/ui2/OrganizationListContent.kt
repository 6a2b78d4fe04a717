/*
 * Fills the lazy list of an organization screen. A leading and a trailing item always bracket the
 * content. With no items, only an empty-list item sits between them. Otherwise a header, optional
 * identity, management, organization and studio cards, an admin block, editing and label rows, and
 * then one row per association follow in that order. Each choice is made from the shared
 * MutableState values at the moment invoke runs, and the same states are handed on to the item
 * lambdas.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.StudioIdentityDto
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class OrganizationListContent(
    val onSelect: CoroutineFunction2<OrganizationEntity, Any?, Unit>?,
    val scope: CoroutineScope,
    val context: Context,
    val application: M131Application,
    val repository: CreativeStudioRepository,
    val organization: OrganizationEntity?,
    val launcher: ActivityLauncher,
    val shareLauncher: ActivityLauncher,
    val query: String?,
    val queryName: String?,
    val items: ArrayList<Any?>,
    val selectedState: MutableState<Any?>,
    val identityState: MutableState<Any?>,
    val loadingState: MutableState<Any?>,
    val imageState: MutableState<Any?>,
    val titleState: MutableState<Any?>,
    val subtitleState: MutableState<Any?>,
    val primaryState: MutableState<Any?>,
    val secondaryState: MutableState<Any?>,
    val tertiaryState: MutableState<Any?>,
    val itemsState: MutableState<Any?>,
    val detailsState: MutableState<Any?>,
    val statusState: MutableState<Any?>,
    val actionState: MutableState<Any?>,
    val canEdit: Boolean
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item(key = null, content = OrganizationListItems.leading)
        // Only the emptiness of items is checked here; with no items, none of the states are read.
        if (items.isEmpty()) {
            scope.item(key = null, content = OrganizationListItems.emptyList)
        } else {
            val organization = organization
            val headerContent = ScreenContentLambda15(14, items, organization, v0.V_2.of(selectedState))
            scope.item(
                key = null,
                content = D0.i(headerContent, true, 1184878580)
            )
            // The identity header shows whenever an identity is loaded, whatever loadingState
            // says.
            val value = identityState.value as StudioIdentityDto?
            if (value != null) {
                scope.item(
                    key = null,
                    content = D0.i(IdentityHeader(value, 1), true, -1904718322)
                )
            }
            // loadingState must hold a non-null Boolean or this cast throws. The management
            // section and the organization card appear only once loading is false and the identity
            // has a management role.
            if (!(loadingState.value as Boolean)) {
                val value2 = identityState.value as StudioIdentityDto?
                if (value2 != null && AiSettingsScreens.hasManagementRole(value2)) {
                    scope.item(
                        key = null,
                        content = D0.i(
                            SectionItemContent(10, imageState),
                            true,
                            1230268985
                        )
                    )
                    val onSelect = onSelect
                    // The organization card also needs both a callback and an organization; if
                    // either is null only the card is skipped.
                    if (onSelect != null && organization != null) {
                        val organizationCardLambda =
                            ScreenContentLambda15(application, organization, onSelect, 15)
                        scope.item(
                            key = null,
                            content = D0.i(
                                organizationCardLambda,
                                true,
                                808759870
                            )
                        )
                    }
                }
            }
            // A null, empty or whitespace-only query hides the studio card.
            if (query != null && !query.isBlank()) {
                val interestCardLambda: @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = { StudioCardContent(
                    queryName,
                    titleState as MutableState<String?>,
                    loadingState as MutableState<Boolean>,
                    identityState as MutableState<StudioIdentityDto?>,
                    subtitleState as MutableState<Boolean>,
                ) }
                scope.item(
                    key = null,
                    content = D0.i(interestCardLambda, true, 1884131810)
                )
            }
            val loadingLambda = AdminScreenLambda(
                launcher,
                loadingState,
                identityState,
                shareLauncher,
                titleState,
                primaryState,
                subtitleState
            )
            // The admin block is added in every non-empty case, regardless of role or loading.
            scope.item(key = null, content = D0.i(loadingLambda, true, 1213625565))
            if (canEdit) {
                scope.item(key = null, content = OrganizationListItems.editing)
            }
            // Each non-null message in secondaryState and tertiaryState gets its own label row,
            // secondary first.
            val value3 = secondaryState.value as String?
            if (value3 != null) {
                scope.item(
                    key = null,
                    content = D0.i(
                        LabelContent3(value3, 19),
                        true,
                        1383853565
                    )
                )
            }
            val value4 = tertiaryState.value as String?
            if (value4 != null) {
                scope.item(
                    key = null,
                    content = D0.i(LabelContent3(value4, 20), true, -1858076964)
                )
            }
            // For example, canEdit false, an empty itemsState list and a null secondary message
            // add this row, while any association or a secondary message suppresses it. itemsState
            // must hold a non-null List or the cast throws.
            if (!canEdit && (itemsState.value as List<*>).isEmpty() && (secondaryState.value as String?) == null) {
                scope.item(
                    key = null,
                    content = D0.i(
                        SectionItemContent(11, loadingState),
                        true,
                        -304761952
                    )
                )
            }
            // The list is read once and shared by the count, key, content-type and item-content
            // lambdas, so all of them index the same list during this build.
            val associations = itemsState.value as List<Any?>
            val keyFactory = DtoMapper(5)
            val associationCount = associations.size
            val keyLambda = IndexedElementFunction(2, keyFactory, associations as List<Any>)
            val contentTypeLambda = ItemsBlock(12, associations)
            val itemContentLambda = ProjectItemContent(
                associations,
                this.scope,
                repository,
                context,
                v0.V_2.of(detailsState),
                v0.V_2.of(loadingState),
                v0.V_2.of(primaryState),
                v0.V_2.of(tertiaryState),
                v0.V_2.of(statusState),
                v0.V_2.of(secondaryState),
                v0.V_2.of(identityState),
                v0.V_2.of(actionState)
            )
            scope.items(
                associationCount,
                keyLambda as (Int) -> Any,
                contentTypeLambda,
                D0.i(itemContentLambda, true, -632812321)
            )
        }
        // Added in both branches, so it always ends the list.
        scope.item(key = null, content = OrganizationListItems.trailing)
    }
}
