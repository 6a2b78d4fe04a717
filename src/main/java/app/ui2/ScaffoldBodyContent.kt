package app.ui2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingAdminItemDto
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.TicketWorkshopEventDto
import cz.valrator.kontrola.data.TicketWorkshopSaleDto
import cz.valrator.kontrola.data.TicketWorkshopSellerDto
import cz.valrator.kontrola.data.TicketWorkshopShiftDto
import cz.valrator.kontrola.data.TicketWorkshopTicketTypeDto
import kotlinx.coroutines.CoroutineScope

/**
 * The list body of ScaffoldContentLambda, written from its call: the campaign's title and state, its
 * items, the event with its ticket types, sellers, sales and shifts, each as a row; [action] reloads
 * (not while [stateB0] marks a load), and [dialogState] picks a document to attach while [enabled].
 */
class ScaffoldBodyContent(
    private val action: () -> Unit,
    private val scope: CoroutineScope,
    private val context: Context,
    private val application: M131Application,
    private val campaign: FundraisingCampaignDto,
    private val dialogState: ActivityLauncher,
    private val query: String,
    private val stateU: MutableState<Any?>,
    private val stateV: MutableState<List<FundraisingAdminItemDto>>,
    private val stateT: MutableState<Any?>,
    private val stateW: MutableState<TicketWorkshopEventDto?>,
    private val stateX: MutableState<List<TicketWorkshopTicketTypeDto>>,
    private val stateY: MutableState<List<TicketWorkshopSellerDto>>,
    private val stateZ: MutableState<List<TicketWorkshopSaleDto>>,
    private val stateA0: MutableState<List<TicketWorkshopShiftDto>>,
    private val stateB0: MutableState<Boolean>,
    private val enabled: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        list.item {
            Text(campaign.revision?.title ?: campaign.slug, style = MaterialTheme.typography.titleLarge)
            Text(campaign.statusLabel)
        }
        (stateT.value as? String)?.let { list.item { Text(it, color = MaterialTheme.colorScheme.error) } }
        if (stateB0.value) list.item { CircularProgressIndicator() }
        list.items(stateV.value, key = { "item-" + it.id }) { Text(it.title) }
        stateW.value?.let { event -> list.item { Text(event.title, style = MaterialTheme.typography.titleMedium) } }
        list.items(stateX.value, key = { "type-" + it.id }) { Text(it.name + " " + it.price) }
        list.items(stateY.value, key = { "seller-" + it.id }) { Text(it.name) }
        list.items(stateZ.value, key = { "sale-" + it.id }) { Text(it.name) }
        list.items(stateA0.value, key = { "shift-" + it.id }) { Text(it.name) }
        list.item {
            OutlinedButton(onClick = action, enabled = !stateB0.value) { Text("Obnovit") }
            Button(onClick = { dialogState.launch(arrayOf("application/pdf", "image/jpeg", "image/png", "image/webp")) }, enabled = enabled && !stateB0.value) { Text("Přiložit dokument") }
        }
    }
}
