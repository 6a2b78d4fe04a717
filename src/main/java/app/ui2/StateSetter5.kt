/*
 * Writes its argument into one MutableState, with the mode fixed at construction deciding the
 * cast: modes 0, 1 and any unlisted mode store a String, mode 2 a lower-cased String, mode 4 a
 * nullable Uri, and modes 11, 17, 18, 21, 23 and 25 a Boolean.
 */
package app.ui2

import android.net.Uri
import androidx.compose.runtime.MutableState
import java.util.Locale

class StateSetter5(data: Int, value: MutableState<Any?>) : Function1<Any?, Unit> {
    private val index: Int = data
    private val target: MutableState<Any?> = value
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                val it = p1 as String
                target.value = it
            }

            1 -> {
                val it = p1 as String
                target.value = it
            }

            2 -> {
                val value = p1 as String
                // Locale.ROOT keeps the result independent of the device locale, so "ABC" always
                // becomes "abc".
                target.value = value.lowercase(Locale.ROOT)
            }

            4 -> {
                target.value = p1 as Uri?
            }

            11 -> {
                target.value = p1 as Boolean
            }

            17 -> {
                target.value = p1 as Boolean
            }

            18 -> {
                target.value = p1 as Boolean
            }

            21 -> {
                target.value = p1 as Boolean
            }

            23 -> {
                target.value = p1 as Boolean
            }

            25 -> {
                target.value = p1 as Boolean
            }

            else -> {
                // A non-String argument throws ClassCastException, and null throws too, since the
                // cast is to a non-null type.
                val it = p1 as String
                target.value = it
            }
        }
    }
}
