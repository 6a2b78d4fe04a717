/*
 * Renders one row of a lazy list, with `kind` choosing which DTO type the row holds and which card
 * content it emits. The primary constructor stores three untyped callbacks and a boolean. The
 * secondary constructors fix kind 4 or 2 and only reorder those arguments. When a row is rendered,
 * the item at the index and each callback are cast to the types that kind needs. Kind 0 shows
 * fleet vehicles, 1 operational document events, 2 managed reservations, 3 ticket types, and any
 * other value shows volunteer opportunities.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.OperationalDocumentEventDto
import cz.valrator.kontrola.data.TicketWorkshopEventDto
import cz.valrator.kontrola.data.TicketWorkshopTicketTypeDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto

/**
 * What each field holds depends on `kind`. If the item list does not match the kind, the checked
 * cast of the item throws ClassCastException at the first row rendered.
 */
class ListItemRenderer3(
    private val items: List<Any?>,
    private val firstCallback: Any?,
    private val checked: Boolean,
    private val secondCallback: Any?,
    private val thirdCallback: Any?,
    private val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    /**
     * Maps to kind 4, which is handled by the else branch. Rows then render as volunteer
     * opportunities, and all three callbacks are cast to one-argument functions there.
     */
    constructor(
        items: List<Any?>,
        firstCallback: Function1<*, *>,
        secondCallback: Function1<*, *>,
        thirdCallback: Function1<*, *>,
        checked: Boolean,
    ) : this(items, firstCallback, checked, secondCallback, thirdCallback, 4)

    /**
     * Fixes kind 2 (reservations). The third callback is the two-argument function that the
     * reservation content casts to Function2 with a String.
     */
    constructor(
        items: List<Any?>,
        checked: Boolean,
        firstCallback: Function1<*, *>,
        secondCallback: Function1<*, *>,
        thirdCallback: Function2<*, *, *>,
    ) : this(items, firstCallback, checked, secondCallback, thirdCallback, 2)

    /**
     * `index` must lie within `items`. Kinds 0, 1 and 3 can only be set through the primary
     * constructor.
     */
    override fun invoke(itemScope: LazyItemScope, index: Int, itemComposer: Composer, itemChanged: Int) {
        when (kind) {
            0 -> {
                val vehicle = items[index] as FleetVehicleDto
                val assignmentState = firstCallback as MutableState<List<Any?>>
                // firstCallback is a state holding a list. indexOf gives the vehicle id's position
                // in that list, or -1 when the id is absent, and the card receives that position
                // together with `checked`.
                val assignmentIndex = assignmentState.value.indexOf(vehicle.id)
                s0.Q1.i(
                    Modifier.fillMaxWidth(),
                    null,
                    null,
                    null,
                    Y3.d6_2.a(1, AppColors.accent.copy(alpha = 0.6f)),
                    FleetVehicleCard(
                        assignmentIndex,
                        checked,
                        assignmentState,
                        vehicle,
                        secondCallback as MutableState<Any?>,
                        thirdCallback as MutableState<Any?>,
                    ),
                    itemComposer,
                    221190,
                    14,
                )
            }

            1 -> {
                // The first callback takes only the event, while the second and third take the
                // event plus a String.
                val item = items[index] as OperationalDocumentEventDto
                val modifier = Modifier.fillMaxWidth()
                s0.Q1.c(
                    modifier,
                    null,
                    null,
                    null,
                    null,
                    ScreenContentLambda12(
                        5,
                        item,
                        firstCallback as Function1<OperationalDocumentEventDto, Unit>,
                        secondCallback as Function2<OperationalDocumentEventDto, String, Unit>,
                        thirdCallback as Function2<OperationalDocumentEventDto, String, Unit>,
                        checked,
                    ),
                    itemComposer,
                    196614,
                    30,
                )
            }

            2 -> {
                val reservation = items[index] as ManagedReservationDto
                // Clicking the card runs an action built from `checked`, the first callback and
                // this reservation.
                val onClick = EventCallbackAction(
                    checked,
                    firstCallback as Function1<ManagedReservationDto, Unit>,
                    reservation,
                    4,
                )
                val modifier = Modifier.fillMaxWidth()
                // The age tone selects a fixed background. For example, "overdue" gives 0xFFF7C2BC
                // and "day-1" gives 0xFFE2EFFA. A null tone, or any tone missing from this table,
                // gives null, which falls back to the composition value on the container line
                // below.
                val ageColor = when (reservation.ageTone) {
                    "week" -> Color(0xFFFFD1A0)
                    "overdue" -> Color(0xFFF7C2BC)
                    "paid" -> Color(0xFFDCEEDD)
                    "cancelled" -> Color(0xFFE4E1DB)
                    "day-1" -> Color(0xFFE2EFFA)
                    "day-2" -> Color(0xFFE5F0ED)
                    "day-3" -> Color(0xFFEFF1D7)
                    "day-4" -> Color(0xFFF8EDC9)
                    "day-5" -> Color(0xFFFFE6B6)
                    "day-6" -> Color(0xFFFFDBAB)
                    else -> null
                }
                // Any non-null ageTone, even one missing from the table, switches the text to the
                // fixed dark 0xFF301B16. So an unknown tone pairs dark text with the fallback
                // background. Only a null tone reads the text colour from the composition.
                val textColor = if (reservation.ageTone != null) Color(0xFF301B16).value.toLong() else itemComposer.consume(s0.l0_2.a).q
                // Example: the tone "paid" gives the container 0xFFDCEEDD. A null or unknown tone
                // uses the value read from the composition.
                val containerColor = ageColor?.value?.toLong() ?: itemComposer.consume(s0.l0_2.a).p
                val colors = s0.Q1.m(containerColor, textColor, itemComposer, 0, 12)
                s0.Q1.d(
                    onClick,
                    modifier,
                    false,
                    null,
                    colors,
                    null,
                    null,
                    ComposeScreenContent(
                        reservation,
                        checked,
                        secondCallback as Function1<ManagedReservationDto, Unit>,
                        thirdCallback as Function2<ManagedReservationDto, String, Unit>,
                        19,
                    ),
                    itemComposer,
                    100663344,
                    236,
                )
            }

            3 -> {
                // In this kind, firstCallback is the ticket event itself rather than a function,
                // and `checked` is passed as publicMode.
                val type = items[index] as TicketWorkshopTicketTypeDto
                ticketTypeActions(
                    event = firstCallback as TicketWorkshopEventDto,
                    type = type,
                    publicMode = checked,
                    onSaved = secondCallback as (String?, String?) -> Unit,
                    onStatus = thirdCallback as (String?, String?) -> Unit,
                    composer = itemComposer,
                    changed = 0,
                )
            }

            else -> {
                // Every kind other than 0 to 3 lands here, including the 4 set by the first
                // secondary constructor.
                val opportunity = items[index] as VolunteerOpportunityDto
                val modifier = Modifier.fillMaxWidth()
                s0.Q1.c(
                    modifier,
                    null,
                    null,
                    null,
                    null,
                    ScreenContentLambda12(
                        opportunity,
                        firstCallback as Function1<VolunteerOpportunityDto, Unit>,
                        secondCallback as Function1<VolunteerOpportunityDto, Unit>,
                        thirdCallback as Function1<VolunteerOpportunityDto, Unit>,
                        checked,
                    ),
                    itemComposer,
                    196614,
                    30,
                )
            }
        }
    }

}
