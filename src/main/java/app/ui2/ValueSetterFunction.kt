/*
 * A single (Any?) -> Unit setter whose kind number decides how an incoming value is cast, and
 * possibly reshaped, before it is written to one MutableState. Most kinds only cast and store.
 * Some cap or filter strings, and kind 28 rebuilds a list of RouteStopVisit in a requested order.
 * A value of the wrong type for its kind throws at the cast, before the state is touched. Unknown
 * kinds store a nullable String.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CustomerRiskAlertDto
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.ReservationRideSummaryDto
import java.time.LocalDateTime

/**
 * The kind is fixed at construction, so each instance always applies the same branch.
 */
class ValueSetterFunction(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val v = value as Boolean
                state.value = v
            }
            1 -> {
                val v = value as String?
                state.value = v
            }
            2 -> {
                val v = value as Boolean
                state.value = v
            }
            3 -> {
                val v = value as Boolean
                state.value = v
            }
            4 -> {
                val v = value as String
                state.value = v
            }
            5 -> {
                val v = value as String
                // Longer input is ignored entirely, not truncated, so the state keeps its previous
                // value; a 1,001-character paste changes nothing.
                if (v.length <= 1_000) {
                    state.value = v
                }
            }
            6 -> {
                val v = value as ReservationRideSummaryDto
                state.value = v
            }
            7 -> {
                val v = value as CustomerRiskAlertDto
                state.value = v
            }
            8 -> {
                val v = value as ManagedReservationDto
                state.value = v
            }
            9 -> {
                val v = value as ReservationTab
                state.value = v
            }
            10 -> {
                val v = value as ManagedReservationDto
                state.value = v
            }
            11 -> {
                val v = value as Map<*, *>?
                state.value = v
            }
            12 -> {
                val v = value as String
                state.value = v
            }
            13 -> {
                val v = value as Boolean
                state.value = v
            }
            14 -> {
                val v = value as LocalDateTime
                state.value = v
            }
            15 -> {
                val v = value as String
                state.value = v
            }
            16 -> {
                val v = value as String
                // Keep only digits, at most four of them
                var filtered = ""
                // Example: "12a3-456" filters to "123456", and take(4) then stores "1234".
                var i = 0
                val limit = v.length
                while (i < limit) {
                    val ch = v[i]
                    if (ch.isDigit()) {
                        filtered += ch
                    }
                    i++
                }
                state.value = filtered.take(4)
            }
            17 -> {
                val v = value as String
                state.value = v
            }
            18 -> {
                val v = value as String?
                state.value = v
            }
            19 -> {
                val v = value as String?
                state.value = v
            }
            20 -> {
                val v = value as Long
                state.value = v
            }
            21 -> {
                val v = value as String
                // Unlike kind 5, longer input is cut to its first 180 characters rather than
                // rejected.
                state.value = v.take(180)
            }
            22 -> {
                val v = value as String
                state.value = v.take(180)
            }
            23 -> {
                val v = value as Long
                state.value = v
            }
            24 -> {
                val v = value as Long
                state.value = v
            }
            25 -> {
                val v = value as List<*>
                state.value = v
            }
            26 -> {
                val v = value as List<*>
                state.value = v
            }
            27 -> {
                val v = value as List<*>
                state.value = v
            }
            28 -> {
                // The element type is not checked by this cast; each element is only used through
                // Number.toLong. The current state must already hold a list of RouteStopVisit.
                // That list is copied, so removals below do not change the stored list.
                val v = value as List<Number>
                // Reorder the existing visits by the given ids; each visit is used once, unknown ids get a new entry
                val existing = (state.value as List<RouteStopVisit>).toMutableList()
                val result = ArrayList<RouteStopVisit>(v.size)
                for (num in v) {
                    // toLong lets Int and Long ids compare the same way.
                    val id = num.toLong()
                    var foundIndex = -1
                    // A linear scan finds the first remaining visit with this point id.
                    for ((index, visit) in existing.withIndex()) {
                        if (visit.pointId == id) {
                            foundIndex = index
                            break
                        }
                    }
                    val match: RouteStopVisit
                    if (foundIndex >= 0) {
                        // removeAt lets each existing visit be used only once. With existing
                        // [A(1), B(2)] and ids [2, 1, 1, 3], the result is [B, A, new(1), new(3)].
                        match = existing.removeAt(foundIndex)
                    } else {
                        match = RouteStopVisit(id, null)
                    }
                    result.add(match)
                }
                // Visits whose ids are not in the given list are dropped, and the result has
                // exactly one entry per given id.
                state.value = result
            }
            else -> {
                val v = value as String?
                state.value = v
            }
        }
    }
}
