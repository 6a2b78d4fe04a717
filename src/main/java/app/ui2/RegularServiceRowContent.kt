/*
 * Builds the content of a horizontal row of regular services and applies a selection by id to the
 * ticket template draft. caseIndex picks one of two row layouts or the selection handler, which
 * takes the chosen id. The two layouts differ only in header variant, chip variant and key and
 * content-type settings.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lists.IndexedContentType
import cz.valrator.kontrola.data.TicketWorkshopRegularServiceDto

/**
 * Horizontální výběr pravidelné služby.
 */
private class RegularServiceRowContent(
    private val caseIndex: Int,
    private val services: ArrayList<TicketWorkshopRegularServiceDto>,
    private val selectedState: MutableState<TicketTemplateDraft>,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val `$this$LazyRow` = p1 as LazyListScope
                // The header is added first as its own item, ahead of one chip item per service.
                `$this$LazyRow`.item(
                    content =
                        composableLambdaInstance(-596772009, true, RegularServiceHeader(10, selectedState)),
                )
                val items = this.services
                // The count, key and content type all read the same services list, so their
                // indexes line up.
                `$this$LazyRow`.items(
                    count = items.size,
                    key = ListItemKey(12, ItemKeySelector(13), items),
                    contentType = IndexedContentType(20, items),
                    itemContent = composableLambdaInstance(-632812321, true, RegularServiceChip(items, selectedState, 2)),
                )
                return Unit
            }

            1 -> {
                val `$this$LazyRow` = p1 as LazyListScope
                `$this$LazyRow`.item(
                    content =
                        composableLambdaInstance(1988282702, true, RegularServiceHeader(11, selectedState)),
                )
                val items = this.services
                `$this$LazyRow`.items(
                    count = items.size,
                    key = ListItemKey(10, ItemKeySelector(12), items),
                    contentType = IndexedContentType(19, items),
                    itemContent = composableLambdaInstance(-632812321, true, RegularServiceChip(items, selectedState, 1)),
                )
                return Unit
            }

            else -> {
                // The argument must be a String id; any other type throws.
                val id = p1 as String
                val service = this.services.firstOrNull { it.id == id }
                // An unknown id clears forRegularServiceId but keeps the current forEventId, while
                // a match takes the service's eventId. Either way forRideId is cleared and the
                // menu collapses.
                selectedState.value =
                    selectedState.value.copy(
                        forRegularServiceId = service?.id,
                        forEventId = if (service != null) service.eventId else selectedState.value.forEventId,
                        forRideId = null,
                        serviceMenuExpanded = false,
                    )
                return Unit
            }
        }
    }
}
