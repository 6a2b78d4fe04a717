/*
 * One callback class serves many form setters, chosen by the `index` fixed at construction. Each
 * branch casts the argument to the type it expects and writes it into the shared `state`, some
 * after trimming or transforming it. A value of the wrong type, or null where a non-null type is
 * cast, throws before the state changes. Branch 14 toggles membership in a set, and branches 27
 * and 28 route the value through `BusyFlagController.putFormValue` under a fixed key.
 */
package app.ui2

import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.SegmentReportFilter

/**
 * As an `(Any?) -> Unit`, an instance can stand in wherever a one-argument callback is expected;
 * any index outside 0 to 28 falls through to the `Uri` branch.
 */
class StateSetterLambda(val index: Int, val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // The bare cast smart-casts `p1` to `String` for the rest of the branch.
                p1 as String
                state.value = p1
            }

            1 -> {
                p1 as String
                state.value = p1
            }

            2 -> {
                p1 as String
                state.value = p1
            }

            3 -> {
                p1 as String
                state.value = p1
            }

            4 -> {
                p1 as Boolean
                state.value = p1
            }

            5 -> {
                p1 as String
                // Input is capped at 300 characters, so a pasted 305-character text keeps only its
                // first 300.
                state.value = p1.take(300)
            }

            6 -> {
                p1 as String
                // Kotlin's `uppercase()` is locale-invariant, so "abc" always becomes "ABC"
                // whatever the device locale.
                state.value = p1.uppercase()
            }

            7 -> {
                p1 as String
                state.value = p1
            }

            8 -> {
                p1 as String
                state.value = p1
            }

            9 -> {
                p1 as AllocationContact
                state.value = p1
            }

            10 -> {
                p1 as AllocationContact
                state.value = p1
            }

            11 -> {
                p1 as String
                state.value = p1
            }

            12 -> {
                p1 as String
                state.value = p1
            }

            13 -> {
                p1 as String
                state.value = p1
            }

            14 -> {
                p1 as String
                // The state must already hold a `Set<String>`; with {"a"}, passing "a" yields an
                // empty set and passing "b" yields {"a", "b"}. A new set is built each time, so
                // Compose sees a changed value.
                val expand = state.value as Set<String>
                state.value = if (p1 in expand) {
                    expand - p1
                } else {
                    expand + p1
                }
            }

            15 -> {
                p1 as String
                state.value = p1
            }

            16 -> {
                p1 as Boolean
                state.value = p1
            }

            17 -> {
                p1 as String
                // Input is capped at 240 characters.
                state.value = p1.take(240)
            }

            18 -> {
                p1 as String
                state.value = p1
            }

            19 -> {
                p1 as SegmentReportFilter
                state.value = p1
            }

            20 -> {
                p1 as Boolean
                state.value = p1
            }

            21 -> {
                p1 as String
                state.value = p1
            }

            22 -> {
                p1 as String
                state.value = p1
            }

            23 -> {
                p1 as String
                state.value = p1
            }

            24 -> {
                p1 as Boolean
                state.value = p1
            }

            25 -> {
                p1 as String
                state.value = p1
            }

            26 -> {
                p1 as String
                val value = buildString {
                    // `isDigit` keeps every digit character and drops everything else, so "12
                    // 34-5678 9" becomes "123456789" and then "12345678" after the 8-character
                    // cap.
                    for (it in p1) {
                        if (it.isDigit()) append(it)
                    }
                }
                state.value = value.take(8)
            }

            27 -> {
                p1 as String
                // Stored under the key "restore_reason" by the controller instead of assigning
                // `state.value` directly.
                BusyFlagController.putFormValue(state, "restore_reason", p1)
            }

            28 -> {
                p1 as Boolean
                // The Boolean is kept in its text form, "true" or "false", under
                // "operator_override".
                BusyFlagController.putFormValue(state, "operator_override", p1.toString())
            }

            else -> {
                // Every index without its own branch, negatives included, expects a `Uri`.
                p1 as Uri
                state.value = p1
            }
        }
    }
}
