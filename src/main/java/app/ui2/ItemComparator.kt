/*
 * Orders list items of many unrelated types with a single Comparator class, and the constructor's
 * order code picks which item type and which key to compare. Each branch casts both arguments to
 * the type it expects and passes the chosen key to ComparisonHelper.compare, so a caller must pair
 * each code with lists of that type only. Most codes sort ascending by a position, order, column
 * or row field. Codes 3 and 4 sort by last message time with the newest first.
 */
package app.ui2


import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.InternalConversationDto
import cz.valrator.kontrola.data.ManagedRecurringRouteStopChoiceDto
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.PublicCatalogStopDto
import cz.valrator.kontrola.data.PublicCatalogVehicleDto
import cz.valrator.kontrola.data.PublicRegularLineStopDto
import cz.valrator.kontrola.data.PublicRegularLineTrainDto
import cz.valrator.kontrola.data.RegularLineExceptionRequest
import cz.valrator.kontrola.data.RegularLineStopRequest
import cz.valrator.kontrola.data.SeatLayoutCellDto
import cz.valrator.kontrola.data.StudioPrintPageDto
import java.time.Instant
import java.time.OffsetDateTime
import java.util.Locale

/**
 * The order code is fixed at construction, so one instance always applies the same rule; a list
 * element of the wrong type makes the cast throw ClassCastException.
 */
internal class ItemComparator(private val order: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return when (order) {
            0 -> ComparisonHelper.compare((a as FleetVehicleDto).position, (b as FleetVehicleDto).position)
            1 -> {
                // Only the String half of each pair is compared; the seat cell takes no part in
                // the ordering.
                @Suppress("UNCHECKED_CAST")
                val pairA = a as Pair<SeatLayoutCellDto, String>
                @Suppress("UNCHECKED_CAST")
                val pairB = b as Pair<SeatLayoutCellDto, String>
                ComparisonHelper.compare(pairA.second, pairB.second)
            }
            2 -> ComparisonHelper.compare((a as FleetVehicleDto).position, (b as FleetVehicleDto).position)
            3 -> {
                // The arguments are passed as b then a, which reverses the result and puts the
                // most recent conversation group first.
                ComparisonHelper.compare(
                    AiSettingsScreens.parseLastMessageTime((b as ConversationGroup).latestConversation),
                    AiSettingsScreens.parseLastMessageTime((a as ConversationGroup).latestConversation),
                )
            }
            4 -> {
                // Same reversal as code 3, applied to single conversations instead of groups.
                ComparisonHelper.compare(AiSettingsScreens.parseLastMessageTime(b as InternalConversationDto), AiSettingsScreens.parseLastMessageTime(a as InternalConversationDto))
            }
            // A departure time that OffsetDateTime cannot parse becomes null instead of throwing,
            // and ComparisonHelper decides where it sorts.
            5 -> ComparisonHelper.compare(
                runCatching { OffsetDateTime.parse((a as NativeMapDeparture).departureAt).toInstant() }.getOrNull(),
                runCatching { OffsetDateTime.parse((b as NativeMapDeparture).departureAt).toInstant() }.getOrNull(),
            )
            6 -> ComparisonHelper.compare((a as SiteEditorBlock).order, (b as SiteEditorBlock).order)
            7 -> ComparisonHelper.compare((a as StudioPrintPageDto).position, (b as StudioPrintPageDto).position)
            8 -> ComparisonHelper.compare((a as PublicCatalogVehicleDto).position, (b as PublicCatalogVehicleDto).position)
            9 -> ComparisonHelper.compare((a as PublicCatalogStopDto).position, (b as PublicCatalogStopDto).position)
            // Pairs are ordered by their Instant alone; the second element can be anything and is
            // never looked at.
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val pairA = a as Pair<Instant, *>
                @Suppress("UNCHECKED_CAST")
                val pairB = b as Pair<Instant, *>
                ComparisonHelper.compare(pairA.first, pairB.first)
            }
            11 -> ComparisonHelper.compare((a as PublicRegularLineStopDto).position, (b as PublicRegularLineStopDto).position)
            12 -> ComparisonHelper.compare((a as PublicRegularLineTrainDto).position, (b as PublicRegularLineTrainDto).position)
            13 -> ComparisonHelper.compare((a as PendingPushAcknowledgement).state.state, (b as PendingPushAcknowledgement).state.state)
            // Lowercasing with Locale.ROOT makes the name order ignore case the same way on every
            // device locale, so "alpha" and "Alpha" compare equal.
            14 -> ComparisonHelper.compare((a as ManagedRecurringServiceDto).name.lowercase(Locale.ROOT), (b as ManagedRecurringServiceDto).name.lowercase(Locale.ROOT))
            15 -> ComparisonHelper.compare((a as ManagedRecurringRouteStopChoiceDto).position, (b as ManagedRecurringRouteStopChoiceDto).position)
            16 -> ComparisonHelper.compare((a as RegularLineExceptionRequest).serviceDate, (b as RegularLineExceptionRequest).serviceDate)
            17 -> ComparisonHelper.compare((a as RegularLineStopRequest).position, (b as RegularLineStopRequest).position)
            18 -> ComparisonHelper.compare((a as RegularLineStopRequest).position, (b as RegularLineStopRequest).position)
            // A visit with no path position is treated as Int.MAX_VALUE, so with position 3
            // against null it compares as 3 against 2147483647.
            19 -> ComparisonHelper.compare((a as RouteStopVisit).pathPosition ?: Int.MAX_VALUE, (b as RouteStopVisit).pathPosition ?: Int.MAX_VALUE)
            // Every order code not listed above, including negative ones, falls through to
            // comparing seat cells by row.
            20 -> ComparisonHelper.compare((a as SeatLayoutCellDto).column, (b as SeatLayoutCellDto).column)
            else -> ComparisonHelper.compare((a as SeatLayoutCellDto).row, (b as SeatLayoutCellDto).row)
        }
    }
}
