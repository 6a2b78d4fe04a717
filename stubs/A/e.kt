// Stands for an R8 outline class: s = the Updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
// body (updateRememberedValue + apply); i/j/k/v/n/f = outlined string concatenations.
package A

import androidx.compose.runtime.Composer

object e {
    @JvmStatic
    fun <T> s(value: Int, composer: Composer, applied: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(applied, block)
    }

    @JvmStatic
    fun i(a: Any?, b: Any?): String = "$a$b"

    @JvmStatic
    fun j(a: Any?, b: Any?, c: Any?): String = "$a$b$c"

    @JvmStatic
    fun v(a: Any?, b: Any?, c: Any?): String = "$a$b$c"

    @JvmStatic
    fun k(a: Any?, b: Any?, c: Any?, d: Any?): String = "$a$b$c$d"

    @JvmStatic
    fun n(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?): String = "$a$b$c$d$e"

    /** "prefix" + first + "middle" + second + "suffix", the values given first. */
    @JvmStatic
    fun f(first: Any?, second: Any?, prefix: String, middle: String, suffix: String): String =
        "$prefix$first$middle$second$suffix"
}
