/*
 * Renders the entries of a dropdown menu from one of six kinds of item list and records the user's
 * pick in two shared MutableState holders. The caller owns both holders and reads them after a
 * click. Each branch casts the list to its expected element type. It then emits a leading entry
 * that clears or resets the choice, followed by one entry per element. What the two holders mean,
 * and which values they take on reset, differs from branch to branch.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import cz.valrator.kontrola.data.ManagedEventConsistChoiceDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.PublicGalleryEventDto
import cz.valrator.kontrola.data.PublicGalleryVehicleDto
import cz.valrator.kontrola.data.VehicleDto

// Content of a DropdownMenu; [kind] selects which kind of items [items] holds.
class DropdownMenuContent(
    val kind: Int,
    val items: List<*>,
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
) {
    /**
     * Fixes kind 3, the organization list, with the item list passed first.
     */
    constructor(items: List<*>, firstState: MutableState<Any?>, secondState: MutableState<Any?>) :
        this(3, items, firstState, secondState)

    /**
     * Fixes kind 1, the consist choices; it differs from the constructor above only in taking the
     * items last, so the argument order alone picks the branch.
     */
    constructor(firstState: MutableState<Any?>, secondState: MutableState<Any?>, items: List<*>) :
        this(1, items, firstState, secondState)

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Kinds 0 to 4 have their own branches; any other value, including negatives, reaches the
        // else branch, which treats the items as gallery vehicles.
        when (kind) {
            0 -> {
                // The element type is erased at runtime, so this cast never fails by itself; a
                // wrong element type throws ClassCastException only when an element is used, here
                // at destructuring during composition.
                @Suppress("UNCHECKED_CAST")
                val options = items as List<Pair<String, String>>
                // The clearing entry nulls both holders.
                DropdownMenuItem(text = {
                    Text(
                        "Zrušit výběr"
                    )
                }, onClick = {
                    firstState.value = null
                    secondState.value = null
                })
                options.forEach { option ->
                    val (vehicleId, label) = option
                    // A pick stores the first pair component in the first holder and false in the
                    // second, so after any click the second holder is either null or false.
                    DropdownMenuItem(text = { Text(label) },
                        onClick = {
                            firstState.value = vehicleId
                            secondState.value = false
                        }
                    )
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val options = items as List<ManagedEventConsistChoiceDto>
                // After any click in this branch exactly one holder is non-null: this entry sets
                // the first to its fixed text, while an option sets the second to its id.
                DropdownMenuItem(text = {
                    Text(
                        "Doporučená souprava"
                    )
                }, onClick = {
                    secondState.value = null
                    firstState.value = "Doporučená souprava"
                })
                options.forEach { option ->
                    val label = option.name.ifBlank { "Souprava bez názvu" }
                    // Long names wrap to at most two lines and are cut with an ellipsis.
                    DropdownMenuItem(text = {
                        val md_theme_light_onSecondaryContainer = Color(0xFF006288)
                        Text(
                            text = label,
                            style = MaterialTheme.typography.bodyMedium,
                            fontWeight = FontWeight.SemiBold,
                            color = md_theme_light_onSecondaryContainer,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                    },
                        onClick = {
                            firstState.value = null
                            secondState.value = option.id
                        }
                    )
                }
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val options = items as List<VehicleDto>
                // Resetting here stores an empty string in the second holder rather than null,
                // unlike kinds 0 and 3.
                DropdownMenuItem(text = {
                    Text(
                        "Bez rezervace"
                    )
                }, onClick = {
                    firstState.value = null
                    secondState.value = ""
                })
                options.forEach { vehicle ->
                    val label =
                        "${vehicle.registrationNumber} • ${vehicle.name} • ${vehicle.vehicleTypeLabel}"
                    // The second holder receives the shown label, not a separate name field.
                    DropdownMenuItem(text = { Text(label) },
                        onClick = {
                            firstState.value = vehicle.id
                            secondState.value = label
                        }
                    )
                }
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val options = items as List<OrganizationEntity>
                DropdownMenuItem(text = {
                    Text(
                        "Zrušit výběr"
                    )
                }, onClick = {
                    firstState.value = null
                    secondState.value = null
                })
                options.forEach { option ->
                    val label = option.name
                    DropdownMenuItem(text = { Text(label) },
                        onClick = {
                            firstState.value = option.id
                            secondState.value = label
                        }
                    )
                }
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val options = items as List<PublicGalleryEventDto>
                DropdownMenuItem(text = {
                    Text(
                        "Nenavazovat na akci galerie"
                    )
                }, onClick = {
                    firstState.value = null
                    secondState.value = ""
                })
                options.forEach { event ->
                    val label = "${event.title} • ${event.startsAt.orEmpty()}"
                    DropdownMenuItem(text = { Text(label) },
                        onClick = {
                            firstState.value = event.id
                            secondState.value = label
                        }
                    )
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val options = items as List<PublicGalleryVehicleDto>
                DropdownMenuItem(text = {
                    Text(
                        "Nevázat na oklejenou lokomotivu"
                    )
                }, onClick = {
                    firstState.value = null
                    secondState.value = ""
                })
                options.forEach { vehicle ->
                    val label = if (vehicle.name.isBlank()) vehicle.registrationNumber else "${vehicle.registrationNumber} • ${vehicle.name}"
                    DropdownMenuItem(text = { Text(label) },
                        onClick = {
                            firstState.value = vehicle.id
                            secondState.value = label
                        }
                    )
                }
            }
        }
    }
}
