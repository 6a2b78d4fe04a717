/*
 * Renders one row of a composed list, choosing one of four row layouts by `mode`. `invoke` reads
 * the row from `items` at the position given by `page`, builds the row inside the `Composer`
 * passed as `state`, and casts the captured `context`, `event`, `gallery` and `extra` values to
 * whatever that layout needs. Modes 1 and 3 keep their click action in `remember`, so the same
 * action object survives recomposition until one of its keys changes.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingReviewItemDto
import cz.valrator.kontrola.data.GalleryModerationDto
import cz.valrator.kontrola.data.GalleryModerationPhotoDto
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicRecurringServiceDto
import kotlin.jvm.internal.Lambda

class ListItemContent(
    private val items: List<Any?>,
    private val context: Any?,
    private val event: Any?,
    private val gallery: Any?,
    private val extra: Any?,
    private val mode: Int,
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * `model` and `data` are never read. `page` must be an `Int` inside `items`' bounds; a wrong
     * type throws `ClassCastException` and an index out of range throws
     * `IndexOutOfBoundsException`.
     */
    override fun invoke(model: Any?, page: Any?, state: Any?, data: Any?) {
        val index = page as Int
        composeIn(state as Composer) { when (mode) {
            0 -> {
                val it = items[index] as FundraisingReviewItemDto
                s0.Q1.c(
                    modifier = Modifier.fillMaxWidth(),
                    content = ActionButtonLambda7(it, context as String, event as String, gallery as String, extra as Function2<*, *, *>, 7),
                )
            }
            1 -> {
                val photo = items[index] as GalleryModerationPhotoDto
                // The photo counts as selected only when `context`, read as a nullable `String`,
                // equals the photo's id.
                val selected = (context as String?) == photo.id
                val cb = event as Function1<*, *>
                val dto = gallery as GalleryModerationDto
                // Keying on `cb`, `photo` and `dto` rebuilds the action only when one of them
                // changes; otherwise the cached instance is reused.
                val action = remember(cb, photo, dto) { ResultCallbackAction(cb, photo, dto, 3) }
                showPhotoItem(photo, selected, { action.invoke() }, extra as (GalleryModerationPhotoDto) -> Unit)
            }
            2 -> {
                val service = items[index] as PublicRecurringServiceDto
                val cb = extra as Function1<*, *>
                RecurringServiceCard(context as M131Application, event as PublicCatalogEventDto, service, gallery as Function1<*, *>, cb)
            }
            else -> {
                val item = items[index] as StudioDraft
                val st = context as MutableState<Any?>
                // The row is checked when the shared state currently holds this exact item.
                val checked = st.value == item
                val selectedState = event as MutableState<Any?>
                // `gallery` and `extra` are not keys. A different state object passed in those
                // slots is therefore not picked up until `st`, the item's ordinal or
                // `selectedState` changes.
                val action = remember(st, item.ordinal, selectedState) { LayerActions(item, context, event, gallery as MutableState<Any?>, extra as MutableState<Any?>, 1) }
                s0.i0_2.c(checked, action, ComposeContentLambda6(7, item))
            }
        } }
    }
}
