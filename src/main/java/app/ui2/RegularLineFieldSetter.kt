/*
 * Writes the value passed to a one-argument callback into the shared holder target, with caseIndex
 * choosing how that value is cast or transformed first. Most cases store a Boolean or String as
 * is, while cases 4 to 7 replace one field of the RegularLineTrainRequest held in target through
 * copy and keep every other field. A value of the wrong type, or a target that does not hold a
 * RegularLineTrainRequest in cases 4 to 7, throws ClassCastException, so each instance must pair
 * its index with a matching holder.
 */
package app.ui2

import cz.valrator.kontrola.data.RegularLineStopRequest
import cz.valrator.kontrola.data.RegularLineTrainRequest

/**
 * Any caseIndex outside 0 to 28, such as 29 or -1, falls to the else branch and stores a String.
 */
class RegularLineFieldSetter(val caseIndex: Int, val target: v0.V_2<Any?>) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (caseIndex) {
            0 -> {
                target.value = p1 as Boolean
                return Unit
            }

            1 -> {
                target.value = p1 as Boolean
                return Unit
            }

            2 -> {
                target.value = p1 as Boolean
                return Unit
            }

            3 -> {
                target.value = p1 as Boolean
                return Unit
            }

            4 -> {
                val it = p1 as String
                target.value = (
                    (target.value as RegularLineTrainRequest).copy(trainNumber = it)
                )
                return Unit
            }

            5 -> {
                val it = p1 as String
                target.value = (
                    (target.value as RegularLineTrainRequest).copy(name = it)
                )
                return Unit
            }

            // A blank entry clears the override, so "  " stores null, while a non-blank entry is
            // stored unchanged.
            6 -> {
                val it = p1 as String
                target.value = (
                    (target.value as RegularLineTrainRequest).copy(
                        calendarOverrideId = if (it.isBlank()) null else it
                    )
                )
                return Unit
            }

            // Every stop whose position equals the edited stop's position is replaced, and if none
            // matches, the stop list stays as it was.
            7 -> {
                val changed = p1 as RegularLineStopRequest
                val value = target.value as RegularLineTrainRequest
                // Replace the stop at the same position with the edited one.
                target.value = (
                    value.copy(
                        stops = (target.value as RegularLineTrainRequest).stops.map { stop ->
                            if (stop.position == changed.position) changed else stop
                        }
                    )
                )
                return Unit
            }

            // Unlike the other String cases, this one accepts null and stores it.
            8 -> {
                target.value = p1 as String?
                return Unit
            }

            9 -> {
                target.value = p1 as Boolean
                return Unit
            }

            10 -> {
                target.value = p1 as Boolean
                return Unit
            }

            11 -> {
                target.value = p1 as String
                return Unit
            }

            12 -> {
                // Stores a Boolean rather than the text: "last" gives true and any other string
                // gives false.
                target.value = p1 as String == "last"
                return Unit
            }

            13 -> {
                target.value = p1 as String
                return Unit
            }

            14 -> {
                target.value = p1 as String
                return Unit
            }

            15 -> {
                target.value = p1 as String
                return Unit
            }

            16 -> {
                target.value = p1 as String
                return Unit
            }

            17 -> {
                target.value = p1 as Boolean
                return Unit
            }

            18 -> {
                target.value = p1 as String
                return Unit
            }

            19 -> {
                target.value = p1 as String
                return Unit
            }

            20 -> {
                target.value = p1 as String
                return Unit
            }

            21 -> {
                target.value = p1 as String
                return Unit
            }

            22 -> {
                target.value = p1 as String
                return Unit
            }

            23 -> {
                target.value = p1 as String
                return Unit
            }

            24 -> {
                target.value = p1 as Boolean
                return Unit
            }

            25 -> {
                target.value = p1 as Boolean
                return Unit
            }

            26 -> {
                val it = p1 as String
                // Keeps at most 1000 characters, so a 1200-character entry stores its first 1000
                // while shorter text is stored whole.
                target.value = it.take(1000)
                return Unit
            }

            27 -> {
                target.value = p1 as Boolean
                return Unit
            }

            28 -> {
                target.value = p1 as Boolean
                return Unit
            }

            else -> {
                target.value = p1 as String
                return Unit
            }
        }
    }
}
