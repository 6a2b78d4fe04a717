package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketWorkshopEventDto
import kotlinx.coroutines.CoroutineScope

// The pieces TicketWorkshopContent2 (fp.kt) calls, written from its calls.

/** A ticket workshop event as the ticket type form (TicketWorkshopContent2 kind 3) receives it. */
class TicketWorkshopEventEntry(val event: TicketWorkshopEventDto)

/** The ticket type form's field labels (its name and price). Guess: the texts. */
object TicketWorkshopFieldLabels {
    val textFieldLabel: @Composable () -> Unit = { Text("Název typu") }
    val decimalFieldLabel: @Composable () -> Unit = { Text("Cena typu (Kč)") }
}

/** The organisation top bar's back icon (TicketWorkshopContent2 kind 1): it runs [onBack]; the state and kind are the caller's and not read. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun NavigationIconContent(onBack: () -> Any?, state: MutableState<*>, kind: Int) =
    IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Zpět") }

/** The organisation top bar's actions (TicketWorkshopContent2 kind 1): the organisation's name; the rest is the caller's and not read. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun OrganizationTopBarActions(
    scope: CoroutineScope, application: M131Application, organization: OrganizationEntity, first: MutableState<*>,
    second: MutableState<*>, third: MutableState<*>, fourth: MutableState<*>, fifth: MutableState<*>,
    sixth: MutableState<*>, busy: Boolean,
) = Text(organization.name)
