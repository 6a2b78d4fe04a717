/*
 * Two-argument lambda that casts its first argument and passes it, together with the stored
 * fields, to u7.a, then returns Unit; the second argument is ignored.
 */
package app.functional

import M5.a_2
import Y3.u7
import kotlin.jvm.internal.Lambda
import v0.b_2

class ChangedFlagsInvoker(
    @JvmField val enabled: Boolean,
    @JvmField val action: a_2,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int
) : Lambda<Any?>(2), M5.e {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as v0.n_2
        // The lowest bit is forced on before the value goes to b_2.D, so 4 becomes 5 and 5 stays
        // 5.
        val changed2 = b_2.D(changedFlags or 1)
        u7.a(enabled, action, composer, changed2, defaultFlags)
        return Unit
    }
}
