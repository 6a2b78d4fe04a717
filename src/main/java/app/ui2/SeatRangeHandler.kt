/*
 * Forwards the seat-range screen's state into SeatLayoutScreens.applyLayoutChange. The seven range
 * states are passed through directly, together with a SeatPlanEventHandler built from the two plan
 * targets and five layout, selection, position and start-seat states. The start seat goes to the
 * handler, while the end seat goes to applyLayoutChange itself.
 */
package app.ui2

/**
 * The five casts to MutableState<Any?> are unchecked because generics are erased at run time.
 * Whatever writes through them must therefore store only values of each state's declared type.
 */
internal fun SeatRangeHandler(
    seatLayoutState: androidx.compose.runtime.MutableState<SeatLayoutEditing?>,
    seatSelectionState: androidx.compose.runtime.MutableState<SeatLayoutEditing?>,
    rowState: androidx.compose.runtime.MutableState<Int>,
    columnState: androidx.compose.runtime.MutableState<Int>,
    startSeatState: androidx.compose.runtime.MutableState<String?>,
    endSeatState: androidx.compose.runtime.MutableState<String>,
    rangeDraftState: androidx.compose.runtime.MutableState<String?>,
    rangeErrorState: androidx.compose.runtime.MutableState<String?>,
    rangeStatusState: androidx.compose.runtime.MutableState<String?>,
    rangeLoadingState: androidx.compose.runtime.MutableState<Boolean>,
    rangeEnabledState: androidx.compose.runtime.MutableState<Boolean>,
    rangeVisibleState: androidx.compose.runtime.MutableState<Boolean>,
    first: SeatPlanTarget,
    second: SeatPlanTarget,
) {
    // The states go in positionally, in the order SeatLayoutScreens.applyLayoutChange reads them.
    @Suppress("UNCHECKED_CAST")
    SeatLayoutScreens.applyLayoutChange(
        endSeatState,
        rangeDraftState,
        rangeErrorState,
        rangeStatusState,
        rangeLoadingState,
        rangeEnabledState,
        rangeVisibleState,
            SeatPlanEventHandler(
                first,
                second,
                seatLayoutState as androidx.compose.runtime.MutableState<Any?>,
                seatSelectionState as androidx.compose.runtime.MutableState<Any?>,
                rowState as androidx.compose.runtime.MutableState<Any?>,
                columnState as androidx.compose.runtime.MutableState<Any?>,
                startSeatState as androidx.compose.runtime.MutableState<Any?>,
                7,
            ),
    )
}
