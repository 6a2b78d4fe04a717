/*
 * Turns a text value into a style change for onChange. The value is sent with key, unit and the
 * JSON scope, and mode picks the property: 0 is font size, 1 is rotation, and any other number is
 * opacity.
 */
package app.ui2

import com.google.gson.JsonObject

class TextStyleUpdater(
    private val onChange: Function1<ScreenContentLambda4, Unit>,
    private val key: String,
    private val unit: String,
    private val scope: JsonObject,
    private val mode: Int
) : Function1<Any?, Unit> {
    /**
     * p1 must be a String, since every branch casts it and any other type throws
     * ClassCastException.
     */
    override operator fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                return onChange.invoke(ScreenContentLambda4(key, p1 as String, "font_size", unit, scope, 20))
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                return onChange.invoke(ScreenContentLambda4(key, p1 as String, "rotation", unit, scope, 20))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                return onChange.invoke(ScreenContentLambda4(key, p1 as String, "opacity", unit, scope, 20))
            }
        }
    }
}
