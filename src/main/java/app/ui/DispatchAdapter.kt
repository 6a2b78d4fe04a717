/*
 * Turns a function reference into a two-argument call chosen by kind. Kind 0 casts L to ListOwner
 * and calls restart with the second argument as an Int and the first as v0.n_2. Any other kind
 * takes field a of a D1.q_2 first argument and passes it, with L cast to M0_2, to x_2.w inside a
 * J0_2.
 */
package app.ui

import W5.x_2
import Y.J0_2
import Y.M0_2
import kotlin.coroutines.Continuation

/**
 * Function reference whose call target is selected by [kind].
 */
class DispatchAdapter(
    arity: Int,
    instance: Any?,
    clazz: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.AdaptedFunctionReference(arity, instance, clazz, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as v0.n_2
                val changed = (p2 as Number).toInt()
                (L as ListOwner).restart(changed, composer)
                return Unit
            }
            else -> {
                val amount = (p1 as D1.q_2).a
                p2 as Continuation<*>
                val viewModel = L as M0_2
                x_2.w(viewModel.l0.c(), null, null, J0_2(viewModel, amount, null), 3)
                return Unit
            }
        }
    }
}
