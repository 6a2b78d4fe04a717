/*
 * Maps an integer kind to one of many single-argument functions used by list and grid builders.
 * Most kinds cast the argument to a specific data type and return a key or label from it. One kind
 * pairs a parsed start time with a ride and another unwraps such a pair; one kind returns a
 * full-row grid span. The kind is fixed at construction, so each instance acts as one fixed
 * function, and a wrong argument type fails only at call time with ClassCastException.
 */
package app.ui2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicCatalogRideDto
import cz.valrator.kontrola.data.PublicFareCategoryDto
import cz.valrator.kontrola.data.PublicGalleryPhotoDto
import cz.valrator.kontrola.data.PublicInterestSummaryDto
import cz.valrator.kontrola.data.PublicOplSummaryDto
import cz.valrator.kontrola.data.PublicRecurringServiceDto
import cz.valrator.kontrola.data.PublicReservationDto
import cz.valrator.kontrola.data.PublicReservationSeatDto
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import cz.valrator.kontrola.data.SystemIntegrationKeyDto
import studio.design.PrintProgramDraft
import studio.design.ViewMode
import java.time.OffsetDateTime

// Shared single-argument selectors (list keys, labels, spans), picked by kind.
class ItemKeySelector(private val selectorKind: Int) : Function1<Any?, Any?> {
    /**
     * Every branch casts without checking, so the caller must pass the type that matches
     * selectorKind. A kind outside 0 to 28 falls to the gallery-photo branch instead of failing.
     */
    override fun invoke(item: Any?): Any? = when (selectorKind) {
        // Kinds 0 and 1 read the brand or id entry of a JSON object through getConfigString.
        0 -> (item as JsonObject).getConfigString("brand")
        1 -> (item as JsonObject).getConfigString("id")
        // Kind 2 builds a composite label, so id "k7" and prefix "ab" give "k7: ab".
        2 -> item.let {
            val key = it as SystemIntegrationKeyDto
            key.id + ": " + key.prefix
        }
        3 -> item.let {
            val pdf = it as StudioPrintDocumentDto
            pdf.id
        }
        4 -> item.let {
            val item = it as PrintProgramDraft
            item.id
        }
        5 -> item.let {
            val mode = it as ViewMode
            mode.name
        }
        6 -> item.let {
            val candidate = it as PublicCatalogRideDto
            // Kind 6 pairs the ride's start instant with the ride itself, which gives a sortable
            // key. A startsAt that OffsetDateTime cannot parse yields null, so callers can drop
            // that ride.
            runCatching { OffsetDateTime.parse(candidate.startsAt).toInstant() to candidate }.getOrNull()
        }
        7 -> item.let {
            // Kind 7 reverses kind 6: it destructures the pair and returns its second element. The
            // star-projected cast accepts any pair.
            val (_, ride) = it as Pair<*, *>
            ride
        }
        // Kinds 8 and 9 ignore the argument and always return Unit.
        8 -> Unit
        9 -> Unit
        10 -> item.let {
            val booking = it as PublicReservationDto
            booking.id
        }
        // Kinds 11 to 15 put a type tag before the id, as in "interest-5", so keys from different
        // types can share one lazy list without colliding.
        11 -> item.let {
            val item = it as PublicInterestSummaryDto
            "interest-" + item.id
        }
        12 -> item.let {
            val item = it as PublicOplSummaryDto
            "opl-" + item.id
        }
        13 -> item.let {
            val item = it as PublicGalleryPhotoDto
            "event-photo-" + item.id
        }
        14 -> item.let {
            val ride = it as PublicCatalogRideDto
            "regular-line-" + ride.id
        }
        15 -> item.let {
            val occurrence = it as PublicRecurringServiceDto
            "series-" + occurrence.id
        }
        16 -> item.let {
            val ride = it as PublicCatalogRideDto
            ride.id
        }
        // Kinds 17 and 18 are identical. Both join vehicle and seat, so vehicle "2" and seat "14"
        // give "2 / 14".
        17 -> item.let {
            val seat = it as PublicReservationSeatDto
            seat.vehicle + " / " + seat.seat
        }
        18 -> item.let {
            val seat = it as PublicReservationSeatDto
            seat.vehicle + " / " + seat.seat
        }
        19 -> item.let {
            val item = it as PublicFareCategoryDto
            item.name
        }
        // Kinds 20 to 22 are identical and return the first element of any pair.
        20 -> item.let {
            val item = it as Pair<*, *>
            item.first
        }
        21 -> item.let {
            val item = it as Pair<*, *>
            item.first
        }
        22 -> item.let {
            val item = it as Pair<*, *>
            item.first
        }
        // Kind 23 joins kind and id, as in "ride:9", so events of different kinds with the same id
        // stay distinct.
        23 -> item.let {
            val item = it as PublicCatalogEventDto
            "${item.kind}:${item.id}"
        }
        // Kinds 24, 26 and 27 all read a RideOccurrence: a tagged key from the ride id, the
        // occurrence date, and the ride's start time.
        24 -> item.let {
            val occurrence = it as RideOccurrence
            "departure-" + occurrence.ride.id
        }
        25 -> item.let {
            val filter = it as RideFilter
            filter.label
        }
        26 -> item.let {
            val occurrence = it as RideOccurrence
            occurrence.date
        }
        27 -> item.let {
            val occurrence = it as RideOccurrence
            occurrence.ride.startsAt
        }
        // Kind 28 takes the span scope itself as its argument and returns a span of maxLineSpan,
        // so the item fills a whole grid row.
        28 -> GridItemSpan((item as LazyGridItemSpanScope).maxLineSpan)
        else -> item.let {
            val occurrence = it as PublicGalleryPhotoDto
            "photo-" + occurrence.id
        }
    }
}
