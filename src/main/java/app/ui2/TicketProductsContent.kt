/*
 * Builds the ticket products screen as lazy list content, plus an action that clears the selection
 * and opens a reservation. The list reads Compose state each time it is built. It adds group tabs
 * only when there is more than one group, then any error and any message. A loading row appears
 * only while no catalog exists. Once a catalog exists, it adds the catalog header, management
 * controls, products and the open package. The same state holders are passed to the item builders
 * and to openReservation, so child items can update the whole screen.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketProductCatalogDto
import cz.valrator.kontrola.data.TicketProductPackageDto
import kotlinx.coroutines.CoroutineScope

/** Clears the current selection and opens the reservation with the given id. */
internal fun openReservationAction(
    selectionState: MutableState<Any?>,
    organization: OrganizationEntity,
    settings: ReservationSettings,
    scope: CoroutineScope,
    messageState: MutableState<*>,
    errorState: MutableState<*>,
    loadingState: MutableState<*>,
    catalogState: MutableState<*>,
    newProductState: MutableState<*>,
    editDialogState: MutableState<*>,
    productEditState: MutableState<*>,
    productFormState: MutableState<*>,
    application: M131Application,
    productActionState: MutableState<*>,
    productMenuState: MutableState<*>,
    packageState: MutableState<*>
): (String) -> Unit = { reservationId ->
    selectionState.value = null
    openReservation(
        scope,
        application,
        organization,
        reservationId,
        settings,
        messageState,
        errorState,
        loadingState,
        catalogState,
        newProductState,
        editDialogState,
        productEditState,
        productFormState,
        productActionState,
        productMenuState,
        packageState
    )
}

/** Content of the ticket products list: group tabs, messages, the catalog with its products and the open package. */
internal fun ticketProductsContent(
    scope: CoroutineScope,
    context: Context,
    application: M131Application,
    groups: ArrayList<*>,
    selectionState: MutableState<*>,
    messageState: MutableState<String?>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
    catalogState: MutableState<TicketProductCatalogDto?>,
    newProductState: MutableState<*>,
    editDialogState: MutableState<*>,
    productEditState: MutableState<*>,
    productFormState: MutableState<*>,
    productActionState: MutableState<*>,
    productMenuState: MutableState<*>,
    packageState: MutableState<TicketProductPackageDto?>
): LazyListScope.() -> Unit = {
    if (groups.size > 1) {
        // With zero or one group, no tab row is added.
        item(
            content = RouteListContent(groups, selectionState, messageState, errorState, 1)
        )
    }
    errorState.value?.let { message ->
        item(
            content = MessageContent(message, 7)
        )
    }
    messageState.value?.let { message ->
        item(
            content = MessageContent(message, 8)
        )
    }
    if (loadingState.value && catalogState.value == null) {
        // Shown only while loading with no catalog yet. A reload over an existing catalog keeps
        // showing the old catalog instead of this row.
        item(
            content = ModerationSingletons.loadingContent
        )
    }
    catalogState.value?.let { value ->
        item(
            content = ContentBlock(5, value)
        )
        // Management controls appear only when the catalog reports canManage.
        if (value.canManage) {
            item(
                content = CatalogManageContent(newProductState, editDialogState, 0)
            )
        }
        // An empty catalog gets a placeholder row, and the items call below then adds zero rows.
        if (value.products.isEmpty()) {
            item(
                content = TicketProductTexts.emptyContent
            )
        }
        // IndexedItemKey and IndexedContentType derive keys and content types per index from this
        // products list. The item content is built from the same list, so all three index the same
        // snapshot.
        val products = value.products
        val keyMapper = DtoIdMapper(6)
        items(
            count = products.size,
            key = IndexedItemKey(19, keyMapper, products),
            contentType = IndexedContentType(false, 25, products),
            itemContent = TicketProductItem(
                products,
                value,
                scope,
                selectionState,
                application,
                editDialogState,
                productEditState,
                productFormState,
                errorState,
                loadingState,
                catalogState,
                messageState,
                productActionState,
                productMenuState
            )
        )
        // The package block follows the products and appears only while a package is open. It
        // invokes the result of TicketPackageContent2 directly with this item scope, the current
        // composer and 0.
        packageState.value?.let { ticketPackage ->
            item(
                content = { TicketPackageContent2(1, scope, context, application, ticketPackage, selectionState, editDialogState, errorState)(this, currentComposer, 0) }
            )
        }
    }
}
