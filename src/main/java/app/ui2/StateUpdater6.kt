/*
 * Writes a value into one shared `MutableState`, choosing by `kind`. Kind 0 sets a Boolean, 1
 * swaps a gallery photo by id, 2 swaps a keyed item by key, and any other kind stores a revision.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.GalleryPhotoDto
import cz.valrator.kontrola.data.TicketProductRevisionDto
import items.KeyedItem

class StateUpdater6(
    val kind: Int,
    val state: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> state.value = value as Boolean
            1 -> {
                val updated = value as GalleryPhotoDto
                // `map` keeps order and size. With no matching id the list stays as it was, and
                // with duplicate ids every match is replaced.
                state.value = (state.value as List<GalleryPhotoDto>).map {
                    if (it.id == updated.id) updated else it
                }
            }
            2 -> {
                val updated = value as KeyedItem
                state.value = (state.value as List<KeyedItem>).map { if (it.key == updated.key) updated else it }
            }
            else -> state.value = value as TicketProductRevisionDto
        }
    }
}
