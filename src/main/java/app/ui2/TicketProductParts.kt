package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketProductCatalogDto
import cz.valrator.kontrola.data.TicketProductDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The parts of the ticket products list (TicketProductsContent), written from its calls: plain,
 * each showing what it is passed. Guess: every word, and the roles of the states by their names.
 */

/** The reservation settings openReservationAction hands on; no line reads a member of it, so it holds none. */
class ReservationSettings

/**
 * Opens the catalog of the chosen id (TicketProductLoader: the products of that organization):
 * the message, the error and the open package are cleared first, loading is set while it runs.
 * The organization, the settings and the dialog and product states are handed on and not read.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun openReservation(
    scope: CoroutineScope, application: M131Application, organization: OrganizationEntity, reservationId: String,
    settings: ReservationSettings, messageState: MutableState<*>, errorState: MutableState<*>, loadingState: MutableState<*>,
    catalogState: MutableState<*>, newProductState: MutableState<*>, editDialogState: MutableState<*>,
    productEditState: MutableState<*>, productFormState: MutableState<*>, productActionState: MutableState<*>,
    productMenuState: MutableState<*>, packageState: MutableState<*>,
) {
    (messageState as MutableState<String?>).value = null
    (errorState as MutableState<String?>).value = null
    (packageState as MutableState<Any?>).value = null
    (loadingState as MutableState<Boolean>).value = true
    scope.launch {
        TicketProductLoader(application, reservationId, null, catalogState as MutableState<TicketProductCatalogDto?>,
            mutableStateOf(null), errorState, loadingState)
    }
}

/** The group tabs: each group under its name; a tap selects it and clears the message and the error. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun RouteListContent(
    groups: ArrayList<*>, selectionState: MutableState<*>, messageState: MutableState<String?>,
    errorState: MutableState<String?>, kind: Int,
): @Composable LazyItemScope.() -> Unit = {
    Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (group in groups) {
            val selected = selectionState.value == group
            OutlinedButton(onClick = {
                (selectionState as MutableState<Any?>).value = group
                messageState.value = null
                errorState.value = null
            }) { Text(if (selected) "✓ ${groupName(group)}" else groupName(group)) }
        }
    }
}

private fun groupName(group: Any?): String = (group as? OrganizationEntity)?.name ?: group.toString()

/** A message row: kind 7 an error (in the error colour), any other a notice. */
internal fun MessageContent(message: String, kind: Int): @Composable LazyItemScope.() -> Unit = {
    Text(message, Modifier.padding(horizontal = 16.dp),
        color = if (kind == 7) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary)
}

/** The catalog's header (kind 5): its organization and whether it works offline. */
@Suppress("UNUSED_PARAMETER")
internal fun ContentBlock(kind: Int, catalog: TicketProductCatalogDto): @Composable LazyItemScope.() -> Unit = {
    Column(Modifier.padding(horizontal = 16.dp)) {
        Text(catalog.organization.name, style = MaterialTheme.typography.titleMedium)
        Text(if (catalog.offlineSupported) "Produkty lze kontrolovat i offline." else "Produkty se kontrolují online.")
    }
}

/** The management bar: 'Nový produkt' sets the new product state; the edit dialog state is handed on and not read. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun CatalogManageContent(newProductState: MutableState<*>, editDialogState: MutableState<*>, kind: Int): @Composable LazyItemScope.() -> Unit = {
    OutlinedButton(onClick = { (newProductState as MutableState<Any?>).value = true }, Modifier.padding(horizontal = 16.dp)) {
        Text("Nový produkt")
    }
}

/** The texts of the list's placeholders. */
object TicketProductTexts {
    val emptyContent: @Composable LazyItemScope.() -> Unit = { Text("Žádné produkty.", Modifier.padding(16.dp)) }
}

/**
 * One product row: its name, kind and state; 'Otevřít' selects its id. The other values are
 * handed on and not read.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun TicketProductItem(
    products: List<TicketProductDto>, catalog: TicketProductCatalogDto, scope: CoroutineScope, selectionState: MutableState<*>,
    application: M131Application, editDialogState: MutableState<*>, productEditState: MutableState<*>,
    productFormState: MutableState<*>, errorState: MutableState<String?>, loadingState: MutableState<Boolean>,
    catalogState: MutableState<TicketProductCatalogDto?>, messageState: MutableState<String?>,
    productActionState: MutableState<*>, productMenuState: MutableState<*>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val product = products[index]
    Row(Modifier.padding(horizontal = 16.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Column(Modifier.weight(1f)) {
            Text(product.name, style = MaterialTheme.typography.titleSmall)
            Text(if (product.isActive) product.kindLabel else "${product.kindLabel} (neaktivní)")
        }
        OutlinedButton(onClick = { (selectionState as MutableState<Any?>).value = product.id }, enabled = !loadingState.value) {
            Text("Otevřít")
        }
    }
}
