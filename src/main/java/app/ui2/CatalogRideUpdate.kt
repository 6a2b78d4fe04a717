/*
 * Callback that updates shared Compose state for one ride: kind 0 maps the ride's id to a booking
 * result, and any other kind toggles that id in a set.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.PublicCatalogRideDto

class CatalogRideUpdate(
    private val dto: PublicCatalogRideDto,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as NativeRideBookingResult
                val results = state.value as Map<*, *>
                state.value = results + (dto.id to result)
            }

            else -> {
                val ready = value as Boolean
                val ids = state.value as Set<*>
                // True adds the id and false removes it, so a repeated call changes nothing.
                state.value = if (ready) ids + dto.id else ids - dto.id
            }
        }
    }
}
