/*
 * Emits a row of ride-option controls, each built from a click handler, an enabled flag and
 * content. The first and confirm controls are always emitted, while the seat decrease and increase
 * controls, and an extra control when extraContent is present, appear only while the titleState
 * flag reads false. Click handlers are remembered action objects that receive the shared
 * MutableState holders for counts, limits, prices and form text. This function itself only reads
 * seatCount and titleState, and readOnly disables every control.
 */
package app.ui2

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.width

@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.RideOptionsFlowContent(
    onItemClick: () -> Unit,
    readOnly: Boolean,
    seatCount: MutableState<Int>,
    allowFirstOption: Boolean,
    allowSecondOption: Boolean,
    extraContent: Function3<FlowRowScope, Composer, Int, Unit>?,
    luggage: MutableState<Int>,
    bikes: MutableState<Int>,
    helmets: MutableState<Int>,
    seats: MutableState<Int>,
    tickets: MutableState<Int>,
    extras: MutableState<Int>,
    insurance: MutableState<Int>,
    totalPrice: MutableState<Int>,
    discount: MutableState<Int>,
    promoCode: MutableState<String>,
    priceLabel: MutableState<String>,
    summaryState: MutableState<String>,
    formState: MutableState<String>,
    viewModel: WizardState,
    durationState: MutableState<String>,
    routeState: MutableState<String>,
    dateState: MutableState<String>,
    timeState: MutableState<String>,
    itemContent: Function4<*, *, *, *, *>,
    titleState: MutableState<Boolean>,
    availabilityState: MutableState<String>,
    luggageLimit: MutableState<Int>,
    bikeLimit: MutableState<Int>,
    helmetLimit: MutableState<Int>,
    seatLimit: MutableState<Int>,
    ticketLimit: MutableState<Int>,
    extraLimit: MutableState<Int>,
    insuranceLimit: MutableState<Int>,
    notesState: MutableState<String>,
    contactState: MutableState<String>,
    paymentState: MutableState<String>,
    confirmState: MutableState<Boolean>,
    showTitle: Boolean,
) {
    // Shared enabled flag for the first, extra and confirm controls, which have no other
    // condition.
    val optionsEnabled = readOnly.not()
    s0.Q1.l(
        onClick = onItemClick, enabled = optionsEnabled,
        content = RideOptionsSingletons.firstButtonContent
    )
    Spacer(
        modifier = Modifier.width(8.dp)
    )
    // When the flag read here is true, only the first and confirm controls remain in the row.
    if (!readFlag(titleState)) {
        // Keyed only on seatCount, so a new availabilityState holder is not picked up until
        // seatCount itself changes.
        val onDecrease = remember(seatCount) { StateAction(availabilityState, seatCount, 18) }
        // With seatCount at zero this control is disabled whatever readOnly says.
        s0.Q1.h(
            onClick = onDecrease,
            enabled = !readOnly && seatCount.readCount() > 0,
            content = RideOptionsSingletons.decreaseButtonContent
        )
        Spacer(
            modifier = Modifier.width(8.dp)
        )
        val onIncrease = remember(seatCount) { StateAction(availabilityState, seatCount, 19) }
        // At most four seats; each optional rule caps the count at one or two respectively.
        s0.Q1.h(
            onClick = onIncrease,
            enabled = !readOnly && seatCount.readCount() < 4 &&
                (seatCount.value != 1 || !allowFirstOption) &&
                (seatCount.value != 2 || !allowSecondOption),
            content = RideOptionsSingletons.increaseButtonContent
        )
        Spacer(
            modifier = Modifier.width(8.dp)
        )
        if (extraContent != null) {
            // The keys leave out availabilityState, the limit holders, notesState, contactState,
            // paymentState and confirmState, so the action keeps whichever of those it was first
            // built with.
            val onExtra = remember(
                extraContent, luggage, bikes, helmets, seats, tickets, extras, insurance, totalPrice,
                discount, promoCode, priceLabel, summaryState, seatCount, formState, viewModel,
                durationState, routeState, dateState, timeState
            ) {
                ExtraOptionAction(
                    extraContent, availabilityState, luggage, bikes, helmets, seats, tickets, extras,
                    luggageLimit, bikeLimit, helmetLimit, seatLimit, ticketLimit, extraLimit, insuranceLimit,
                    insurance, totalPrice, notesState, contactState, paymentState, confirmState, discount,
                    viewModel, promoCode, priceLabel, summaryState, seatCount, formState, durationState,
                    routeState, dateState, timeState
                )
            }
            // Unlike the seat controls, it ignores seatCount and depends on readOnly alone.
            s0.Q1.h(
                onClick = onExtra,
                enabled = optionsEnabled,
                content = RideOptionsSingletons.extraButtonContent
            )
        }
    }
    // Built outside the titleState branch, so confirm exists in both layouts; its keys omit
    // titleState, availabilityState, the limits, notesState, contactState, paymentState and
    // confirmState.
    val onConfirm = remember(
        discount, bikes, luggage, itemContent, helmets, seats, tickets, extras, insurance, totalPrice,
        promoCode, priceLabel, summaryState, seatCount, formState, viewModel, durationState, routeState,
        dateState, timeState
    ) {
        ConfirmOptionsAction(
            itemContent, titleState, discount, bikes, luggage, contactState, paymentState, availabilityState,
            helmets, seats, tickets, extras, luggageLimit, bikeLimit, helmetLimit, seatLimit, ticketLimit,
            extraLimit, insuranceLimit, insurance, totalPrice, notesState, confirmState, viewModel, promoCode,
            priceLabel, summaryState, seatCount, formState, durationState, routeState, dateState, timeState
        )
    }
    // The label content is rebuilt on every composition from showTitle, extraContent and
    // titleState rather than remembered.
    s0.Q1.b(
        onClick = onConfirm,
        enabled = optionsEnabled,
        content = OptionsLabel(showTitle, extraContent, titleState, 1)
    )
}
