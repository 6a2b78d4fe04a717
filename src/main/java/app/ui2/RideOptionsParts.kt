@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package app.ui2

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/*
 * The names RideOptionsFlowContent (a ride's option buttons: back, the seat stepper, extras, confirm) uses that
 * exist nowhere else, written from its calls.
 */

/** The wizard whose options RideOptionsFlowContent lays out; its actions are handed it, none reads a member. */
class WizardState

object RideOptionsSingletons {
    val firstButtonContent: @Composable RowScope.() -> Unit = { Text("Zpět") }
    val decreaseButtonContent: @Composable RowScope.() -> Unit = { Text("−") }
    val increaseButtonContent: @Composable RowScope.() -> Unit = { Text("+") }
    val extraButtonContent: @Composable RowScope.() -> Unit = { Text("Další možnosti") }
}

/** The seat stepper: kind 18 takes a seat away, 19 adds one; the availability message is cleared. */
internal fun StateAction(availability: MutableState<String>, seats: MutableState<Int>, kind: Int): () -> Unit = {
    seats.value += if (kind == 18) -1 else 1
    availability.value = ""
}

/** The extra button: one more extra while under its limit; the availability message is cleared. */
internal fun ExtraOptionAction(
    extraContent: Function3<FlowRowScope, Composer, Int, Unit>, availability: MutableState<String>,
    luggage: MutableState<Int>, bikes: MutableState<Int>, helmets: MutableState<Int>, seats: MutableState<Int>,
    tickets: MutableState<Int>, extras: MutableState<Int>, luggageLimit: MutableState<Int>, bikeLimit: MutableState<Int>,
    helmetLimit: MutableState<Int>, seatLimit: MutableState<Int>, ticketLimit: MutableState<Int>, extraLimit: MutableState<Int>,
    insuranceLimit: MutableState<Int>, insurance: MutableState<Int>, totalPrice: MutableState<Int>, notes: MutableState<String>,
    contact: MutableState<String>, payment: MutableState<String>, confirm: MutableState<Boolean>, discount: MutableState<Int>,
    wizard: WizardState, promoCode: MutableState<String>, priceLabel: MutableState<String>, summary: MutableState<String>,
    seatCount: MutableState<Int>, form: MutableState<String>, duration: MutableState<String>, route: MutableState<String>,
    date: MutableState<String>, time: MutableState<String>,
): () -> Unit = {
    if (extras.value < extraLimit.value) extras.value += 1
    availability.value = ""
}

/**
 * The confirm button: the choice is summed up in [summary] (seats and each option counted), [confirm] and
 * [titleState] set (the stepper hides).
 */
internal fun ConfirmOptionsAction(
    itemContent: Function4<*, *, *, *, *>, titleState: MutableState<Boolean>, discount: MutableState<Int>,
    bikes: MutableState<Int>, luggage: MutableState<Int>, contact: MutableState<String>, payment: MutableState<String>,
    availability: MutableState<String>, helmets: MutableState<Int>, seats: MutableState<Int>, tickets: MutableState<Int>,
    extras: MutableState<Int>, luggageLimit: MutableState<Int>, bikeLimit: MutableState<Int>, helmetLimit: MutableState<Int>,
    seatLimit: MutableState<Int>, ticketLimit: MutableState<Int>, extraLimit: MutableState<Int>, insuranceLimit: MutableState<Int>,
    insurance: MutableState<Int>, totalPrice: MutableState<Int>, notes: MutableState<String>, confirm: MutableState<Boolean>,
    wizard: WizardState, promoCode: MutableState<String>, priceLabel: MutableState<String>, summary: MutableState<String>,
    seatCount: MutableState<Int>, form: MutableState<String>, duration: MutableState<String>, route: MutableState<String>,
    date: MutableState<String>, time: MutableState<String>,
): () -> Unit = {
    summary.value = "Místa: ${seatCount.value}, zavazadla: ${luggage.value}, kola: ${bikes.value}, přilby: ${helmets.value}, " +
        "doplňky: ${extras.value}, pojištění: ${insurance.value}"
    confirm.value = true
    titleState.value = true
}

/** The confirm button's label: 'Upravit' once confirmed (titleState), else 'Potvrdit'. */
class OptionsLabel(
    private val showTitle: Boolean, private val extraContent: Function3<FlowRowScope, Composer, Int, Unit>?,
    private val titleState: MutableState<Boolean>, private val kind: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composeIn(composer) {
        Text(if (titleState.value) "Upravit" else "Potvrdit")
    }
}
