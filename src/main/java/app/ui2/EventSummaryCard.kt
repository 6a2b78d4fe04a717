/*
 * Renders a managed event as a summary card inside the caller's Column, followed by the event's
 * action buttons, its regular services and its ride list. Everything is read from a
 * ManagedEventDto, and every user action is passed out through callbacks, so the card holds no
 * state of its own. The one exception is selectedTab, a MutableState the caller owns, which
 * records which dropdown menu is open. While showDetails is true, nearly every control is
 * disabled. When hideActions is true, the destructive and management buttons are omitted entirely.
 * Each ride is drawn by RideCard, which forwards clicks and long presses for that specific ride.
 */
package app.ui2

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.ManagedEventRideDto
import app.ui2.ManagedEventComposables.StatusBadge

/**
 * Declared as a ColumnScope extension, so each top-level element it emits is stacked directly into
 * the caller's Column rather than into a wrapper. Two flags gate the actions: showDetails disables
 * them, and hideActions removes them. Since onMoreClick is nullable, a caller can drop the "more
 * actions" button even when actions are otherwise shown.
 */
@Composable
fun ColumnScope.EventSummaryCard(
    hideActions: Boolean,
    onMoreClick: (() -> Unit)?,
    showDetails: Boolean,
    onSettingsClick: () -> Unit,
    onOrganizersClick: () -> Unit,
    onContactClick: () -> Unit,
    dto: ManagedEventDto,
    onAddRegularService: () -> Unit,
    hasMoreRides: Boolean,
    onLoadMoreRides: () -> Unit,
    onDisable: () -> Unit,
    onTicketsAction: () -> Unit,
    onAddService: () -> Unit,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onPromoClick: () -> Unit,
    selectedTab: MutableState<String>,
    onReservationSelected: (String) -> Unit,
    onTicketSelected: (String) -> Unit,
    isTicketsEnabled: Boolean,
    onRideClick: (ManagedEventRideDto) -> Unit,
    onRideLongClick: (ManagedEventRideDto) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A blank poster URL falls back to an empty Surface of the same 82×112 size, so the text
        // column starts at the same offset whether or not a poster exists.
        if (dto.posterUrl.isNotBlank()) {
            AsyncImage(
                model = dto.posterUrl,
                contentDescription = dto.title,
                modifier = Modifier
                    .width(82.dp).height(112.dp),
                contentScale = ContentScale.Crop
            )
        } else {
            Surface(
                modifier = Modifier.width(82.dp).height(112.dp),
                color = MaterialTheme.colorScheme.surfaceVariant
            ) {}
        }
        Spacer(Modifier.width(14.dp))
        // The weight takes all the width left in the Row, so the deactivate button at the end
        // keeps its natural size and the text wraps instead.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            StatusBadge(dto.statusLabel, dto.status)
            Spacer(Modifier.height(6.dp))
            Text(dto.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            val summaryLine = buildString {
                // The larger of the server's rideCount and the number of rides loaded so far is
                // shown. For example, rideCount 12 with 5 rides loaded shows 12, and rideCount 0
                // with 3 loaded rides shows 3.
                append("${maxOf(dto.rideCount, dto.rides.size)} termínů")
                if (dto.regularServices.isNotEmpty()) {
                    // This segment appears only when regular services exist, so an event without
                    // them gets a two-part summary line.
                    append(" · ${dto.regularServices.size} pravidelných spojů")
                }
                // Only ticket types whose isActive is true are counted. With three types of which
                // one is inactive, the line reads 2.
                append(" · ${dto.ticketTypes.count { it.isActive }} typů jízdenek")
            }
            Text(summaryLine, color = expiredColor)
            // Display organizer information
            if (dto.organizers.isNotEmpty()) {
                Text(
                    dto.organizers.joinToString(" + ") { it.name.trim() },
                    color = scheduledColor,
                    fontWeight = FontWeight.SemiBold
                )
            }
            val reservationContact = dto.reservationContact
            if (reservationContact != null) {
                // Blank email or phone values are dropped before joining. An email with a blank
                // phone yields just the email, and if both are blank, contactLine is empty and the
                // check below hides the line.
                val contactLine = listOf(reservationContact.email, reservationContact.phone)
                    .filter { it.isNotBlank() }
                    .joinToString(" · ")
                if (contactLine.isNotBlank()) {
                    Text("Rezervace: $contactLine", color = expiredColor)
                }
            }
            // The Organizace button appears only for multi-organization events and invokes
            // onTicketsAction.
            if (dto.isMultiOrganization) {
                TextButton(
                    onClick = onTicketsAction,
                    enabled = !showDetails
                ) {
                    Text("Organizace")
                }
            }
        }
        // The deactivate action sits at the right end of the header row and shares the hideActions
        // and showDetails gating used by the buttons below.
        if (!hideActions) {
            IconButton(
                onClick = onDisable,
                enabled = !showDetails
            ) {
                Text("Deaktivovat")
            }
        }
    }
    HorizontalDivider()
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextButton(
            onClick = onAddService,
            enabled = !showDetails
        ) {
            Text("Přidat spoj")
        }
        TextButton(
            onClick = onEditClick,
            enabled = !showDetails
        ) {
            Text("Upravit")
        }
        // Delete and promotion are grouped under hideActions, while add-service and edit stay
        // visible either way, disabled only by showDetails.
        if (!hideActions) {
            TextButton(
                onClick = onDeleteClick,
                enabled = !showDetails
            ) {
                Text("Smazat")
            }
            TextButton(
                onClick = onPromoClick,
                enabled = !showDetails
            ) {
                Text("Propagace")
            }
        }
    }
    // Both conditions must hold: actions shown, and a non-null callback supplied.
    if (!hideActions && onMoreClick != null) {
        OutlinedButton(
            onClick = onMoreClick,
            enabled = !showDetails,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp)
        ) {
            Text("Více akcí")
        }
    }
    if (!hideActions) {
        OutlinedButton(
            onClick = onSettingsClick,
            enabled = !showDetails,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp)
        ) {
            Text("Správa akce")
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each box holds a button and the menu it opens; the open menu is kept in selectedTab
            Box(modifier = Modifier.weight(1f)) {
                // Pressing the button does not invoke a callback; it only stores this menu's key
                // in selectedTab, and the DropdownMenu below reacts to that. Because selectedTab
                // holds a single value, opening one menu closes the other.
                OutlinedButton(
                    onClick = {
                        selectedTab.value = "reservations"
                    },
                    enabled = !showDetails,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("Rezervace")
                }
                // The menu is open exactly while selectedTab equals "reservations". Dismissing it
                // resets the value to the empty string, which matches neither key and so closes
                // both menus.
                DropdownMenu(
                    expanded = selectedTab.value == "reservations",
                    onDismissRequest = {
                        selectedTab.value = ""
                    }
                ) {
                    DropdownMenuItem(
                        text = { Text("Rezervace") },
                        enabled = !showDetails,
                        onClick = {
                            selectedTab.value = ""
                            onReservationSelected("reservations")
                        }
                    )
                }
            }
            Box(modifier = Modifier.weight(1f)) {
                OutlinedButton(
                    onClick = {
                        selectedTab.value = "tickets"
                    },
                    enabled = !showDetails,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("Jízdenky")
                }
                DropdownMenu(
                    expanded = selectedTab.value == "tickets",
                    onDismissRequest = {
                        selectedTab.value = ""
                    }
                ) {
                    DropdownMenuItem(
                        text = { Text("Jízdenky") },
                        enabled = !showDetails && isTicketsEnabled,
                        onClick = {
                            selectedTab.value = ""
                            onTicketSelected("tickets")
                        }
                    )
                }
            }
        }
        OutlinedButton(
            onClick = onOrganizersClick,
            enabled = !showDetails,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp)
        ) {
            Text("Organizátoři jízdenek")
        }
        OutlinedButton(
            onClick = onContactClick,
            enabled = !showDetails,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp)
        ) {
            Text("Kontaktní jízdenka")
        }
    }
    // This prompt shows only when no regular service exists and actions are not hidden. When
    // services exist, the section below lists them instead.
    if (!hideActions && dto.regularServices.isEmpty()) {
        TextButton(
            onClick = onAddRegularService,
            enabled = !showDetails,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("Přidat první pravidelný spoj")
        }
    }
    if (dto.regularServices.isNotEmpty()) {
        HorizontalDivider()
        Column(
            modifier = Modifier.fillMaxWidth().padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                "Dřívější pravidelné spoje",
                color = scheduledColor,
                fontWeight = FontWeight.Medium
            )
            if (dto.regularServices.isEmpty()) {
                Text(
                    "Zatím není vytvořený žádný pravidelný spoj.",
                    color = secondaryTextColor
                )
            } else {
                // Each service shows its name, then its weekday label and validity range joined by
                // an en dash, then its sync status and generated ride count.
                dto.regularServices.forEach { service ->
                    Column {
                        Text(
                            service.name,
                            fontWeight = FontWeight.SemiBold
                        )
                        Text(
                            "${service.weekdaysLabel} · ${service.validFrom}–${service.validUntil}",
                            color = secondaryTextColor
                        )
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(service.syncStatusLabel, color = scheduledColor)
                            Text(
                                "${service.generatedOccurrenceCount} jízd",
                                color = secondaryTextColor
                            )
                            // The conflict count is drawn in the theme's error colour and only
                            // when it is positive; a count of zero produces no text.
                            if (service.conflictCount > 0) {
                                Text(
                                    "${service.conflictCount} konfliktů",
                                    color = MaterialTheme.colorScheme.error,
                                    fontWeight = FontWeight.SemiBold
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    // An empty rides list shows a single message in place of the list and the load-more button. A
    // divider precedes either branch so the list section stays separated from what is above it.
    if (dto.rides.isEmpty()) {
        HorizontalDivider()
        Text(
            "Akce nemá žádný aktivní termín.",
            modifier = Modifier.padding(14.dp)
        )
    } else {
        for (ride in dto.rides) {
            HorizontalDivider()
            RideCard(
                ride,
                showDetails,
                hideActions,
                { onRideClick(ride) },
                { onRideLongClick(ride) }
            )
        }
        // The load-more button exists only while the DTO reports a next page. While hasMoreRides
        // is true, its label switches to the loading text and the button is disabled, which blocks
        // repeated requests until the caller resets the flag.
        if (dto.rideNextPage != null) {
            TextButton(
                onClick = onLoadMoreRides,
                enabled = !showDetails && !hasMoreRides,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(if (hasMoreRides) "Načítá se..." else "Načíst další termíny")
            }
        }
    }
}

/**
 * One ride of the event: its time range, route and availability. A click hands it to [onClick], a
 * long press to [onLongClick]; both are off while [busy] or when [hideActions] is set.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
internal fun RideCard(ride: ManagedEventRideDto, busy: Boolean, hideActions: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) {
    // The combinedClickable modifier is applied before padding, so the 14dp padding is part of the
    // touch target and the whole row reacts to taps. Setting enabled to false turns off both the
    // click and the long press together.
    Column(
        modifier = Modifier.fillMaxWidth()
            .combinedClickable(enabled = !busy && !hideActions, onClick = onClick, onLongClick = onLongClick)
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(ride.timeRangeLabel, fontWeight = FontWeight.SemiBold)
        Text(ride.route)
        // The smaller body style sets the availability and reservation count apart from the time
        // range and route lines above.
        Text("${ride.availabilityLabel} · rezervováno ${ride.reserved}", style = MaterialTheme.typography.bodySmall)
    }
}
