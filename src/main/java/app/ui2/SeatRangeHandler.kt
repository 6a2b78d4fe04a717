package app.ui2

/**
 * Wires the range-selection states into one layout change, driven by a SeatPlanEventHandler built
 * from both targets.
 */
internal fun SeatRangeHandler(
    seatLayoutState: androidx.compose.runtime.MutableState<SeatPlanLayout?>,
    seatSelectionState: androidx.compose.runtime.MutableState<SeatPlanLayout?>,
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
    // Parameter names here do not match the states passed: endSeatState goes in as loadingState
    // and rangeDraftState as contextState, so check the pairing before reordering.
    applyLayoutChange(
        loadingState = endSeatState,
        contextState = rangeDraftState,
        errorState = rangeErrorState,
        statusState = rangeStatusState,
        contextLoadingState = rangeLoadingState,
        requestEnabled = rangeEnabledState,
        expandedState = rangeVisibleState,
        handler =
            SeatPlanEventHandler(
                first,
                second,
                seatLayoutState,
                seatSelectionState,
                rowState,
                columnState,
                startSeatState,
                7,
            ),
    )
}
