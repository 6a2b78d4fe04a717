/*
 * Supplies the body of a dropdown menu as a composable function of ColumnScope. The kind integer,
 * fixed at construction, picks one branch, which reads items as the list type that branch expects
 * and emits one DropdownMenuItem per element, with its text from a matching text helper. Each
 * click handler is an object built from onSelect, the element or its key, the shared state and a
 * branch-specific integer. That object is created inside remember, so it survives recomposition
 * until its keys change. Because the class implements the column-scoped composable function type,
 * an instance can be passed wherever such a lambda is accepted.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.functions.ValueCallback2
import app.ui.actions2.VolunteerOrganizationAction
import cz.valrator.kontrola.data.FleetChoiceDto
import cz.valrator.kontrola.data.ManagedRailNetworkDto
import cz.valrator.kontrola.data.ManagedRouteConsistChoiceDto
import cz.valrator.kontrola.data.MessageChannelOptionDto
import cz.valrator.kontrola.data.OplAdminUserDto
import cz.valrator.kontrola.data.PublicGalleryOrganizationDto
import cz.valrator.kontrola.data.SeatPlanReassignmentChoiceDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto

/**
 * items, onSelect and state are shared by every branch, and only kind decides how items is read.
 * The caller must pass a list whose element type matches the chosen kind, or the first use of an
 * element in the loop throws ClassCastException.
 */
class DropdownItemsContent(
    private val items: List<Any?>,
    private val onSelect: (Any?) -> Unit,
    private val state: MutableState<Any?>,
    private val kind: Int
) : @Composable (ColumnScope) -> Unit {

    /**
     * Takes the same values with onSelect first and only reorders them before delegating, so both
     * forms build identical objects.
     */
    constructor(
        onSelect: (Any?) -> Unit,
        items: List<Any?>,
        state: MutableState<Any?>,
        kind: Int
    ) : this(items, onSelect, state, kind)

    // kind selects which dropdown menu's entries are emitted
    @Composable
    override fun invoke(scope: ColumnScope) {
        // An empty items list emits no entries, except in kinds 6 and 12, which still show their
        // fixed leading entry. Any kind not listed here, including negative values, falls through
        // to the last branch.
        when (kind) {
            // Kinds 0 to 3 share one shape: the whole pair goes to pairItemText and to
            // SelectItemAction, and the kind number is repeated as both the text index and the
            // tag.
            0 -> {
                (items as List<Pair<String, String>>).forEach { item ->
                    DropdownMenuItem(
                        text = pairItemText(item, 0),
                        onClick = remember(onSelect, item) {
                            // The handler is keyed on onSelect and item but not on state, so a new
                            // state object alone does not rebuild it and the state captured first
                            // is kept.
                            SelectItemAction(items = onSelect, value = item, state = state, tag = 0)
                        }
                    )
                }
            }
            1 -> {
                (items as List<Pair<String, String>>).forEach { item ->
                    DropdownMenuItem(
                        text = pairItemText(item, 1),
                        onClick = remember(onSelect, item) {
                            SelectItemAction(items = onSelect, value = item, state = state, tag = 1)
                        }
                    )
                }
            }
            2 -> {
                (items as List<Pair<String, String>>).forEach { item ->
                    DropdownMenuItem(
                        text = pairItemText(item, 2),
                        onClick = remember(onSelect, item) {
                            SelectItemAction(items = onSelect, value = item, state = state, tag = 2)
                        }
                    )
                }
            }
            3 -> {
                (items as List<Pair<String, String>>).forEach { item ->
                    DropdownMenuItem(
                        text = pairItemText(item, 3),
                        onClick = remember(onSelect, item) {
                            SelectItemAction(items = onSelect, value = item, state = state, tag = 3)
                        }
                    )
                }
            }
            4 -> {
                (items as List<FleetChoiceDto>).forEach { item ->
                    DropdownMenuItem(
                        text = fleetChoiceText(item),
                        onClick = (remember(onSelect, item) {
                            // The remembered object is what gets stored, and onClick receives a
                            // bound reference to its invoke. The integer 18 is only handed through
                            // and does not match the branch number 4.
                            ActionTask(onSelect, item, state, 18)
                        })::invoke
                    )
                }
            }
            5 -> {
                (items as List<MessageChannelOptionDto>).forEach { item ->
                    DropdownMenuItem(
                        text = messageChannelText(item),
                        onClick = (remember(onSelect, item) {
                            // Built the same way as kind 4, but over message channel options and
                            // with 26 as the final argument.
                            ActionTask(onSelect, item, state, 26)
                        })::invoke
                    )
                }
            }
            6 -> {
                // This entry is emitted before the list and has no element attached. It is keyed
                // on onSelect alone, so it is reused however items changes.
                DropdownMenuItem(
                    text = adminUserLeadingOptionText,
                    onClick = (remember(onSelect) {
                        ValueUpdateCallback(onSelect, state, 17)
                    })::invoke
                )
                (items as List<OplAdminUserDto>).forEach { item ->
                    DropdownMenuItem(
                        text = oplAdminUserText(item),
                        onClick = (remember(onSelect, item) {
                            // The admin user entries follow the leading one, so the menu always
                            // has one more entry than items.
                            ActionTask(onSelect, item, state, 28)
                        })::invoke
                    )
                }
            }
            // Unlike kinds 0 to 3, the numbers here do not match the branch: kind 7 passes 6 as
            // the text index and 5 as the tag.
            7 -> {
                (items as List<Pair<String, String>>).forEach { item ->
                    DropdownMenuItem(
                        text = pairItemText(item, 6),
                        onClick = remember(onSelect, item) {
                            SelectItemAction(items = onSelect, value = item, state = state, tag = 5)
                        }
                    )
                }
            }
            8 -> {
                (items as List<PublicGalleryOrganizationDto>).forEach { item ->
                    DropdownMenuItem(
                        text = publicGalleryOrganizationText(item),
                        onClick = remember(onSelect, item) {
                            // This constructor takes the integer first, whereas ActionTask takes
                            // it last.
                            ViewActionDispatcher(10, onSelect, item, state)
                        }
                    )
                }
            }
            // Kinds 9, 10 and 14 to 16 split each pair. The second part is only shown as text, and
            // only the first part is captured by the handler and used as its key, so a changed
            // label with the same first value keeps the existing handler.
            9 -> {
                (items as List<Pair<String, String>>).forEach { item ->
                    val key = item.first
                    val label = item.second
                    DropdownMenuItem(
                        text = labelText(label, 23),
                        onClick = (remember(onSelect, key) {
                            // onSelect is wrapped in a ValueCallback2 that calls it and returns
                            // Unit, and state is passed through v0.V_2.of. The final argument is 1
                            // here and 3, 7, 8 and 9 in the sibling branches.
                            CallbackInvoker(ValueCallback2 { onSelect(it); Unit }, key, v0.V_2.of<Any?>(state), 1)
                        })::invoke
                    )
                }
            }
            10 -> {
                (items as List<Pair<String, String>>).forEach { item ->
                    val key = item.first
                    val label = item.second
                    DropdownMenuItem(
                        text = labelText(label, 27),
                        onClick = (remember(onSelect, key) {
                            CallbackInvoker(ValueCallback2 { onSelect(it); Unit }, key, v0.V_2.of<Any?>(state), 3)
                        })::invoke
                    )
                }
            }
            11 -> {
                (items as List<SeatPlanReassignmentChoiceDto>).forEach { item ->
                    DropdownMenuItem(
                        text = seatPlanReassignmentText(item),
                        onClick = remember(onSelect, item) {
                            ViewActionDispatcher(18, onSelect, item, state)
                        }
                    )
                }
            }
            12 -> {
                // Like kind 6, a fixed first entry is built from onSelect and state only, with 24
                // instead of 17. The route consist choices that follow use ViewActionDispatcher
                // rather than ActionTask.
                DropdownMenuItem(
                    text = routeConsistLeadingOptionText,
                    onClick = (remember(onSelect) {
                        ValueUpdateCallback(onSelect, state, 24)
                    })::invoke
                )
                (items as List<ManagedRouteConsistChoiceDto>).forEach { item ->
                    DropdownMenuItem(
                        text = managedRouteConsistText(item),
                        onClick = remember(onSelect, item) {
                            ViewActionDispatcher(20, onSelect, item, state)
                        }
                    )
                }
            }
            13 -> {
                (items as List<ManagedRailNetworkDto>).forEach { item ->
                    val enabled = item.available
                    // When available is false the entry is still listed but disabled, so the menu
                    // item does not fire its onClick; the handler is still created and remembered.
                    DropdownMenuItem(
                        text = managedRailNetworkText(item),
                        onClick = remember(onSelect, item) {
                            ViewActionDispatcher(21, onSelect, item, state)
                        },
                        enabled = enabled
                    )
                }
            }
            14 -> {
                (items as List<Pair<String, String>>).forEach { item ->
                    val key = item.first
                    val label = item.second
                    DropdownMenuItem(
                        text = optionLabelText(label, 12),
                        onClick = (remember(onSelect, key) {
                            // The label goes through optionLabelText rather than the labelText
                            // used by kinds 9 and 10.
                            CallbackInvoker(ValueCallback2 { onSelect(it); Unit }, key, v0.V_2.of<Any?>(state), 7)
                        })::invoke
                    )
                }
            }
            15 -> {
                (items as List<Pair<String, String>>).forEach { item ->
                    val key = item.first
                    val label = item.second
                    DropdownMenuItem(
                        text = optionLabelText(label, 20),
                        onClick = (remember(onSelect, key) {
                            CallbackInvoker(ValueCallback2 { onSelect(it); Unit }, key, v0.V_2.of<Any?>(state), 8)
                        })::invoke
                    )
                }
            }
            16 -> {
                (items as List<Pair<String, String>>).forEach { item ->
                    val key = item.first
                    val label = item.second
                    DropdownMenuItem(
                        text = optionLabelText(label, 28),
                        onClick = (remember(onSelect, key) {
                            CallbackInvoker(ValueCallback2 { onSelect(it); Unit }, key, v0.V_2.of<Any?>(state), 9)
                        })::invoke
                    )
                }
            }
            17 -> {
                (items as List<Pair<String, String>>).forEach { item ->
                    DropdownMenuItem(
                        text = pairItemText(item, 11),
                        onClick = remember(onSelect, item) {
                            // As with kind 7, the numbers differ from the branch: kind 17 passes
                            // 11 as the text index and 7 as the tag.
                            SelectItemAction(items = onSelect, value = item, state = state, tag = 7)
                        }
                    )
                }
            }
            else -> {
                (items as List<VolunteerOrganizationDto>).forEach { item ->
                    DropdownMenuItem(
                        text = volunteerOrganizationText(item),
                        onClick = remember(onSelect, item) {
                            // Reached for every kind outside 0 to 17. items must then hold
                            // VolunteerOrganizationDto elements, and the tag is always 0.
                            VolunteerOrganizationAction(volunteerOrganization = onSelect, item = item, state = state, tag = 0)
                        }
                    )
                }
            }
        }
    }
}
