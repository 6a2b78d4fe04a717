package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.RegularLineDetailDto

/** Keeps the selected train while it belongs to the line, otherwise selects the line's first train. */
internal suspend fun selectDefaultTrain(
    line: RegularLineDetailDto,
    state: MutableState<String?>
) {
    // An id still present on the line is kept. A null selection never matches a train id here, so
    // it falls through.
    if (line.trains.any { it.id == state.value }) {
        return
    }
    // A line with no trains resets the selection to null.
    state.value = line.trains.firstOrNull()?.id
}
