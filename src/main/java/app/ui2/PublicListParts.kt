package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicFareCatalogDto
import cz.valrator.kontrola.data.PublicFareRouteDto
import cz.valrator.kontrola.data.PublicFareStopDto
import cz.valrator.kontrola.data.SegmentBookingStatusDto
import cz.valrator.kontrola.data.VolunteerActiveBanDto
import cz.valrator.kontrola.data.VolunteerCoordinationDto
import cz.valrator.kontrola.data.VolunteerProfileDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The OPL status filter's chips (FormActionHandler kind 1): the OPL admin's own status options. */
object RotationBanner4 {
    @JvmStatic
    fun getStatusFilterOptions(): List<OplAdminScope> = statusFilterOptions.map { OplAdminScope(it.value, it.label) }
}

/** LazyItemContent5 kind 3: a catalogue event's row (title, organisation, summary, its rides' count), a tap opens it while [onClick] is given. */
@Composable
fun BookingScreenUtils.renderEventOccurrences(event: PublicCatalogEventDto, selected: Boolean, onClick: (() -> Any?)?) {
    val click = if (onClick != null) Modifier.clickable { onClick() } else Modifier
    Column(modifier = Modifier.fillMaxWidth().then(click).padding(8.dp)) {
        Text(event.title, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal, style = MaterialTheme.typography.titleMedium)
        Text(event.organization.name)
        if (event.summary.isNotBlank()) Text(event.summary)
        Text("Jízdy: ${event.occurrences.size}", color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * LazyItemContent5 kind 5 (variant 28, the volunteer's coordination in ProfileScreen's list): the entry's title, time, address
 * and instructions; "Otevřít odkaz" hands its private link on through the CoordinationAction (kind 1). [label]
 * is handed on and not read.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AdminScreenContent(coordination: VolunteerCoordinationDto, label: String, onSelect: (Any) -> Unit, variant: Int) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
        Text(coordination.title, fontWeight = FontWeight.SemiBold)
        listOfNotNull(coordination.scheduledAt, coordination.privateAddress, coordination.instructions).filter { it.isNotBlank() }.forEach { Text(it) }
        if (coordination.privateLink.isNotBlank()) {
            TextButton(onClick = { app.ui.actions2.CoordinationAction(M5.c_2 { onSelect(it!!) }, coordination).a() }) { Text("Otevřít odkaz") }
        }
    }
}

/**
 * A confirmed segment booking (SegmentBookingCallback, VolunteerReservationContent kind 0), as
 * SubmitReservation ends a classic booking: the error and the pending entry cleared, the rides tab
 * ([ridesMode], the anonymous booking) or the reservations tab, the confirmation with the marketing
 * status after a blank line, and in the signed-in mode the profile reloaded. Guess: the roles of
 * the states by SubmitReservation's order (error, pending, tab, message, then two handed on and not
 * read, the profile last); the context is not read.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun BookingScreenUtils.handleBookingSuccess(
    ridesMode: Boolean, scope: CoroutineScope, context: Context, error: MutableState<*>, pending: MutableState<*>, tab: MutableState<*>,
    message: MutableState<*>, email: MutableState<*>, reservations: MutableState<*>, application: M131Application, profile: MutableState<*>,
    booking: SegmentBookingStatusDto,
) {
    (error as MutableState<Any?>).value = null
    (pending as MutableState<Any?>).value = null
    (tab as MutableState<Any?>).value = if (ridesMode) BookingTab.RIDES else BookingTab.RESERVATIONS
    (message as MutableState<Any?>).value = listOfNotNull("Rezervace ${booking.reservationId.orEmpty()} je potvrzena.",
        booking.marketingOptIn?.message?.takeIf(String::isNotBlank)).joinToString("\n\n")
    if (!ridesMode) scope.launch { runCatching { (profile as MutableState<Any?>).value = application.repository.publicProfile() } }
}

/** FareCatalogContent's empty fare line list (SettingsComposables.emptyListItem); guess: the text. */
internal object FareCatalogItems {
    val noFareLines: @Composable LazyItemScope.() -> Unit = { Text("Zatím žádné jízdné.") }
}

/** The route's stops where a passenger may board, in their order (FareCatalogContent: a chosen route's start). */
fun BookingScreenUtils.getBoardingStopPositions(catalog: PublicFareCatalogDto, route: PublicFareRouteDto): List<PublicFareStopDto> =
    route.stops.filter { it.saleBoarding != false }.sortedBy { it.position }

/**
 * FareCatalogContent mode 0: a fare line's card (category, count, product, its enabled routes),
 * then the two passed slots as its body (a composable lambda is a (Composer, Int) -> Unit at run
 * time). Guess: the slots' roles; the list callback and the direction are handed on and not read.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun FareLineItem(line: NativeFareLine, onSelected: (List<NativeFareLine>) -> Unit, reversed: Boolean, payload: Function2<*, *, *>, catalog: Function2<*, *, *>) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(8.dp)) {
            Text("${line.categoryId} × ${line.quantity}", fontWeight = FontWeight.Bold)
            if (line.product.isNotBlank()) Text(line.product)
            Text("Trasy: ${line.routes.count { it.value.enabled }}", color = MaterialTheme.colorScheme.onSurfaceVariant)
            (payload as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
            (catalog as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
        }
    }
}

/** CatalogCardContent variant 2's buttons on a managed route's detail (guess: the words). */
private val routePrimaryButtonLabel = D0.i(ButtonLabel("Upravit trasu"), false, 1583201848)
private val routeSecondaryButtonLabel = D0.i(ButtonLabel("Zobrazit detail"), false, 1583201849)
val RouteDetailContent.primaryButtonLabel: D0.i get() = routePrimaryButtonLabel
val RouteDetailContent.secondaryButtonLabel: D0.i get() = routeSecondaryButtonLabel

/**
 * VolunteerReservationContent's volunteer list (variant 27, the head of ProfileScreen's list): the volunteer's [profile]
 * ("Upravit profil", or "Vytvořit profil" without one, run [onDismiss], off while [busy]) and an active [ban] with its end.
 */
@Suppress("UNUSED_PARAMETER")
fun AdminScreenContent(ban: VolunteerActiveBanDto?, onDismiss: () -> Unit, busy: Boolean, profile: VolunteerProfileDto?, variant: Int) =
    { _: Any?, composer: Composer, _: Int ->
        composeIn(composer) {
            Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
                TitledCard("Profil dobrovolníka", @Composable {
                    if (profile == null) {
                        Text("Profil dobrovolníka zatím nemáte.")
                        androidx.compose.material3.Button(onClick = onDismiss, enabled = !busy) { Text("Vytvořit profil") }
                    } else {
                        Text(profile.legalName)
                        listOf(profile.nickname, profile.email, profile.phone, profile.municipality, profile.region)
                            .filter { it.isNotBlank() }.forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
                        androidx.compose.material3.OutlinedButton(onClick = onDismiss, enabled = !busy) { Text("Upravit profil") }
                    }
                })
                if (ban != null) {
                    Text(listOfNotNull("Účast pozastavena do ${ban.endsAt}", ban.organization?.name).joinToString(" · "), color = MaterialTheme.colorScheme.error)
                }
                Text("Moje přihlášky", style = MaterialTheme.typography.titleMedium)
            }
        }
    }
