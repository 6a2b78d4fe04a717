/*
 * Adapts a raw input value before passing it to a wrapped downstream function, with the adaptation
 * chosen by transformKind. Most kinds cast the input to String, Boolean, Float or JsonObject,
 * reshape it and call downstream exactly once. The reshaping filters characters, truncates, wraps
 * the value in a list or an action object, or nests another InputTransformer. An input of the
 * wrong type makes the cast throw before downstream runs. Every kind except 4 ends by returning
 * Unit.
 */
package app.ui2

import app.compose.lambdas.DisposableEffectHandle
import app.support.ConfigAction
import com.google.gson.JsonObject

class InputTransformer(
    private val downstream: (Any?) -> Any?,
    // Selects which transformation is applied before the value is passed on.
    private val transformKind: Int,
) : (Any?) -> Any? {
    /**
     * Any kind not listed falls through to the else branch, which truncates the string to 2000
     * chars; kinds 17 and 22 skip downstream entirely when the input is null.
     */
    override fun invoke(it: Any?): Any? {
        when (transformKind) {
            0 -> downstream(
                (it as String).filter { ch -> ch.isDigit() }
            )

            1 -> downstream(
                when (it as Boolean) {
                    true -> listOf("on")
                    else -> emptyList()
                }
            )

            2 -> downstream(
                listOf(it as String)
            )

            3 -> downstream(
                (it as String)
                    .takeUnless { s -> s.isBlank() }
            )

            // The input is ignored and downstream is not called here; the new handle is returned
            // to the caller instead of Unit.
            4 -> return DisposableEffectHandle(
                11,
                downstream,
            )

            // Kind 5 keeps separators, and kind 16 below normalises them, e.g. "1,5" becomes
            // "1.5".
            5 -> downstream(
                (it as String)
                    .filter { ch -> ch.isDigit() || ch.equals(',') || ch.equals('.') }
            )

            6 -> {
                // Deep-copies the "rules" object, hands the copy to downstream, and then stores
                // that same copy back under "rules", so any change downstream makes to it ends up
                // in the caller's JsonObject.
                val it = it as JsonObject
                val value = getJsonObject(it, "rules")
                    .deepCopy()
                downstream(value)
                value.also { value ->
                    it.add("rules", value)
                }
            }

            7 -> downstream(
                ConfigAction(
                    it as String,
                    29,
                )
            )

            8 -> downstream(
                TicketLayoutAction(it as String, 0)
            )

            9 -> downstream(
                TicketLayoutAction(it as String, 3)
            )

            10 -> downstream(
                TicketLayoutAction(it as String, 1)
            )

            // The downstream receives a kind-6 transformer, so it is later invoked with a
            // JsonObject, not a string.
            11 -> downstream(
                InputTransformer(
                    TicketLayoutAction(
                        value = it as String,
                        actionKind = 2,
                    ),
                    6,
                )
            )

            12 -> downstream(
                DraftTransform(
                    it as Boolean,
                    1,
                )
            )

            13 -> downstream(
                TicketLayoutAction(
                    it as String,
                    4,
                )
            )

            14 -> downstream(
                TicketLayoutAction(it as String, 5)
            )

            15 -> downstream(
                DraftTransform(
                    it as Boolean,
                    2,
                )
            )

            16 -> downstream(
                (it as String).replace(',', '.')
            )

            17 -> it?.let {
                downstream(it)
            }

            18 -> downstream(
                (it as String).take(100)
            )

            19 -> downstream(
                (it as String).take(300)
            )

            20 -> downstream(
                (it as String).take(160)
            )

            // "a1b2" becomes "12" and then 12; an empty result or one too large for Int gives 0.
            21 -> downstream(
                (it as String).filter { ch -> ch.isDigit() }
                    .toIntOrNull() ?: 0
            )

            22 -> it?.let {
                downstream(it)
            }

            // Over-limit input is dropped rather than truncated: 201 code points means downstream
            // is not called at all.
            23 -> {
                val s = it as String
                // Limit counts Unicode code points, not UTF-16 chars.
                if (s.codePointCount(0, s.length) <= 200) {
                    downstream(s)
                }
            }

            24 -> downstream(true)

            // "12a345" is filtered to "12345" and then cut to "123".
            25 -> downstream(
                (it as String)
                    .filter { ch -> ch.isDigit() }
                    .take(3)
            )

            26 -> downstream((it as Float).toDouble())
            else -> downstream(
                (it as String).take(2000)
            )
        }
        return Unit
    }
}
