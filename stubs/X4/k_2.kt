// Stand-in: X4.k_2 is Gson's com.google.gson.JsonPrimitive under a minified name; L is its value field.
package X4

import com.google.gson.JsonPrimitive

typealias k_2 = JsonPrimitive

val JsonPrimitive.L: Any
    get() = when {
        isBoolean -> asBoolean
        isNumber -> asNumber
        else -> asString
    }
