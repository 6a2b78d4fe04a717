/*
 * Turns one argument into a value chosen by caseIndex, so one class can serve as the span, key or
 * text lambda for many lazy lists and grids. Case 0 and cases 2 through 10 produce a full-width
 * grid span. Most other cases cast the item to one DTO type and return its id, a single field, or
 * a key that puts a type prefix in front of the id. Cases 19, 25 and 26 build text, and every cast
 * is unchecked, so the wrong item type throws ClassCastException.
 */
package app.ui2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import cz.valrator.kontrola.data.CommonUtils
import cz.valrator.kontrola.data.ManagedRecurringExceptionDto
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicGalleryEventDto
import cz.valrator.kontrola.data.PublicGalleryOrganizationDto
import cz.valrator.kontrola.data.PublicGalleryPhotoDto
import cz.valrator.kontrola.data.PublicGalleryVehicleDto
import cz.valrator.kontrola.data.PublicGalleryVideoDto
import cz.valrator.kontrola.data.PublicOrganizationMemberDto
import cz.valrator.kontrola.data.PublicOrganizationSummaryDto
import cz.valrator.kontrola.data.PublicOrganizationVehicleDto
import cz.valrator.kontrola.data.RegularFareDto
import cz.valrator.kontrola.data.RegularLineSummaryDto
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import com.google.gson.JsonElement
import text.StringFormatter

// Shared single-argument lambdas (item spans, list keys, text formatting), picked by caseIndex.
internal class ItemKeyMapper(
    private val caseIndex: Int
) : (Any?) -> Any? {
    /**
     * caseIndex is fixed at construction, so one instance always takes the same branch. Any index
     * not matched below, including negatives and numbers above 28, falls through to the
     * ReservationEventSummaryDto case.
     */
    override fun invoke(item: Any?): Any? {
        return when (caseIndex) {
            // Spanning maxLineSpan makes the item fill a whole row whatever the column count, e.g.
            // all 3 lines of a 3-column grid.
            0 -> {
                val scope = item as LazyGridItemSpanScope
                val index = GridItemSpan(scope.maxLineSpan)
                index
            }
            // Each item kind gets its own prefix, so a video and a photo with the same id reach
            // StringFormatter.concat with different prefixes.
            1 -> StringFormatter.concat("video-", (item as PublicGalleryVideoDto).id)
            // Cases 2 to 10 repeat case 0 exactly, so any of them yields the same full-row span.
            2 -> {
                val lazyItemScope = item as LazyGridItemSpanScope
                val layoutIndex = GridItemSpan(lazyItemScope.maxLineSpan)
                layoutIndex
            }
            3 -> {
                val lazyItemScope = item as LazyGridItemSpanScope
                val layoutIndex = GridItemSpan(lazyItemScope.maxLineSpan)
                layoutIndex
            }
            4 -> {
                val lazyItemScope = item as LazyGridItemSpanScope
                val layoutIndex = GridItemSpan(lazyItemScope.maxLineSpan)
                layoutIndex
            }
            5 -> {
                val lazyItemScope = item as LazyGridItemSpanScope
                val layoutIndex = GridItemSpan(lazyItemScope.maxLineSpan)
                layoutIndex
            }
            6 -> {
                val lazyItemScope = item as LazyGridItemSpanScope
                val layoutIndex = GridItemSpan(lazyItemScope.maxLineSpan)
                layoutIndex
            }
            7 -> {
                val lazyItemScope = item as LazyGridItemSpanScope
                val layoutIndex = GridItemSpan(lazyItemScope.maxLineSpan)
                layoutIndex
            }
            8 -> {
                val lazyItemScope = item as LazyGridItemSpanScope
                val layoutIndex = GridItemSpan(lazyItemScope.maxLineSpan)
                layoutIndex
            }
            9 -> {
                val lazyItemScope = item as LazyGridItemSpanScope
                val layoutIndex = GridItemSpan(lazyItemScope.maxLineSpan)
                layoutIndex
            }
            10 -> {
                val lazyItemScope = item as LazyGridItemSpanScope
                val layoutIndex = GridItemSpan(lazyItemScope.maxLineSpan)
                layoutIndex
            }
            11 -> StringFormatter.concat("filter-org-", (item as PublicGalleryOrganizationDto).id)
            12 -> StringFormatter.concat("filter-event-", (item as PublicGalleryEventDto).id)
            13 -> StringFormatter.concat("filter-vehicle-", (item as PublicGalleryVehicleDto).id)
            14 -> StringFormatter.concat("org-vehicle-", (item as PublicOrganizationVehicleDto).id)
            15 -> StringFormatter.concat("org-photo-", (item as PublicGalleryPhotoDto).id)
            // This case alone goes through CommonUtils.concatLong rather than
            // StringFormatter.concat.
            16 -> CommonUtils.concatLong("org-member-", (item as PublicOrganizationMemberDto).id)
            17 -> StringFormatter.concat("org-event-", (item as PublicCatalogEventDto).id)
            // From here on the id or field is returned as is, with no type prefix added.
            18 -> (item as PublicOrganizationSummaryDto).id
            19 -> {
                val branding = item as NativeMapBranding
                // Id, name and the color's toString are joined around ':' separators, so the
                // result also depends on name and color, not on the id alone.
                val colorHex = branding.color.toString()
                StringFormatter.appendAll(
                    StringBuilder().append(branding.id).append(":"),
                    branding.name,
                    ":",
                    colorHex
                )
            }
            20 -> (item as NativeMapBranding).name
            // Every item maps to the same Unit value here.
            21 -> Unit
            22 -> (item as ManagedRecurringServiceDto).id
            23 -> (item as ManagedRecurringExceptionDto).serviceDate
            24 -> (item as ManagedRecurringExceptionDto).action
            25 -> {
                val jsonValue = item as JsonElement
                // A lone JSON value is formatted through BoardingValidator.stringify; case 26
                // below does the same for the values of map entries.
                BoardingValidator.stringify(jsonValue)
            }
            26 -> {
                // Entries become "key: value" with the value stringified as JSON; a value that is
                // not a JsonElement fails the cast, and a null value fails it too.
                val entry = item as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value
                val jsonString = BoardingValidator.stringify(value as JsonElement)
                "$key: $jsonString"
            }
            27 -> (item as RegularFareDto).id
            28 -> (item as RegularLineSummaryDto).id
            else -> (item as ReservationEventSummaryDto).id
        }
    }
}
