package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import cz.valrator.kontrola.data.FleetChoiceDto
import cz.valrator.kontrola.data.ManagedRailNetworkDto
import cz.valrator.kontrola.data.ManagedRouteConsistChoiceDto
import cz.valrator.kontrola.data.MessageChannelOptionDto
import cz.valrator.kontrola.data.OplAdminUserDto
import cz.valrator.kontrola.data.PublicGalleryOrganizationDto
import cz.valrator.kontrola.data.SeatPlanReassignmentChoiceDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto

// Text slots of the dropdown menu entries built by DropdownItemsContent. The number some of them take
// is the menu's own index and does not change what is shown.

/** A (value, label) pair's entry: the label. */
fun pairItemText(item: Pair<String, String>, menu: Int): @Composable () -> Unit = { Text(item.second) }

/** An entry showing its label as given. */
fun labelText(label: String, menu: Int): @Composable () -> Unit = { Text(label) }

/** An option entry showing its label as given. */
fun optionLabelText(label: String, menu: Int): @Composable () -> Unit = { Text(label) }

fun fleetChoiceText(item: FleetChoiceDto): @Composable () -> Unit = { Text(item.label) }

fun messageChannelText(item: MessageChannelOptionDto): @Composable () -> Unit = { Text(item.label) }

/** The user's name with the username after it. */
fun oplAdminUserText(item: OplAdminUserDto): @Composable () -> Unit = { Text("${item.name} (${item.username})") }

fun publicGalleryOrganizationText(item: PublicGalleryOrganizationDto): @Composable () -> Unit = { Text(item.name) }

fun seatPlanReassignmentText(item: SeatPlanReassignmentChoiceDto): @Composable () -> Unit = { Text(item.label) }

fun managedRouteConsistText(item: ManagedRouteConsistChoiceDto): @Composable () -> Unit = { Text(item.name) }

fun managedRailNetworkText(item: ManagedRailNetworkDto): @Composable () -> Unit = { Text(item.name) }

fun volunteerOrganizationText(item: VolunteerOrganizationDto): @Composable () -> Unit = { Text(item.name) }

/** The leading entry of the assignee menu, which clears the assignee. */
val adminUserLeadingOptionText: @Composable () -> Unit = { Text("Nepřiřazeno") }

/** The leading entry of the consist menu, which clears the consist. */
val routeConsistLeadingOptionText: @Composable () -> Unit = { Text("Bez soupravy") }
