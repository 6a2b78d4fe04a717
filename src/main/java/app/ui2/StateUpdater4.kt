/*
 * Acts as one setter callback reused with different count values. count picks a branch that casts
 * the incoming value to the type that branch expects, optionally trims or transforms it, and
 * writes it to the shared MutableState. Some branches replace the value outright. Others derive it
 * from the current contents, by adding to a set or by copying a calendar request with one field
 * changed. A value of the wrong type for the chosen count throws ClassCastException.
 */
package app.ui2

import cz.valrator.kontrola.data.ManagedRecurringExceptionDto
import cz.valrator.kontrola.data.PublicGalleryConsistDto
import cz.valrator.kontrola.data.PublicGalleryVehicleDto
import cz.valrator.kontrola.data.RegularLineCalendarRequest
import androidx.compose.runtime.MutableState

class StateUpdater4(
    private val count: Int,
    private val block: MutableState<Any?>
) : Function1<Any?, Unit> {
    override operator fun invoke(r: Any?) {
        when (count) {
            0 -> {
                val it = r as PublicGalleryVehicleDto?
                block.value = it
            }
            1 -> {
                val it = r as PublicGalleryConsistDto?
                block.value = it
            }
            2 -> {
                val it = r as String
                block.value = it
            }
            3 -> {
                val it = r as String
                block.value = it
            }
            4 -> {
                val it = r as Boolean
                block.value = it
            }
            5 -> {
                val it = r as String
                // Input past 160 characters is dropped, so a 200-character paste keeps only its
                // first 160.
                block.value = it.take(160)
            }
            6 -> {
                val it = r as String
                block.value = it.take(254)
            }
            7 -> {
                val it = r as String
                // Carriage returns are removed before newlines turn into spaces, so "a\r\nb"
                // becomes "a b" rather than "a  b". The result is then capped at 240 characters.
                block.value = it.replace("\r", "").replace("\n", " ").take(240)
            }
            8 -> {
                val it = r as String
                block.value = it.take(20_000)
            }
            9 -> {
                val it = r as Boolean
                block.value = it
            }
            10 -> {
                val it = r as OrganizationContactIntent
                block.value = it
            }
            11 -> {
                val it = r as List<NativeMapRoute>
                // Only the route ids are stored, as a set, so duplicate ids collapse into one
                // entry.
                block.value = it.map { it.id }.toSet()
            }
            12 -> {
                val it = r as String
                // The state must already hold a Set. An id that is already present leaves it
                // unchanged.
                block.value = (block.value as Set<String>) + it
            }
            13 -> {
                val it = r as RecurringExceptionEditor?
                block.value = it
            }
            14 -> {
                val it = r as ManagedRecurringExceptionDto
                block.value = DeleteExceptionData(it)
            }
            15 -> {
                val it = r as String
                block.value = it
            }
            16 -> {
                val it = r as String
                block.value = it
            }
            17 -> {
                val it = r as String
                // Branches 17 to 21 each copy the current RegularLineCalendarRequest with one
                // field changed, so the other fields survive. The state must already hold a
                // request.
                block.value = (block.value as RegularLineCalendarRequest).copy(name = it)
            }
            18 -> {
                val it = r as String
                block.value = (block.value as RegularLineCalendarRequest).copy(validFrom = it)
            }
            19 -> {
                val it = r as String
                block.value = (block.value as RegularLineCalendarRequest).copy(validUntil = it)
            }
            20 -> {
                val it = r as String
                block.value = (block.value as RegularLineCalendarRequest).copy(mode = it)
            }
            21 -> {
                val it = r as Boolean
                block.value = (block.value as RegularLineCalendarRequest).copy(excludeCzechHolidays = it)
            }
            22 -> {
                val it = r as String
                block.value = it
            }
            23 -> {
                val it = r as String
                block.value = it
            }
            24 -> {
                val it = r as String
                block.value = it.take(240)
            }
            25 -> {
                val it = r as String
                // Non-numeric text such as "12a", or an empty string, stores null instead of
                // throwing.
                block.value = it.toIntOrNull()
            }
            26 -> {
                val it = r as String
                block.value = it
            }
            27 -> {
                val it = r as String
                block.value = it
            }
            28 -> {
                val it = r as String
                block.value = it
            }
            else -> {
                // Every count above 28, and any negative count, lands here and stores the string
                // unchanged.
                val it = r as String
                block.value = it
            }
        }
    }
}
