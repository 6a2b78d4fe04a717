/*
 * Holds two stored arguments and a mode for one deferred call. Invoke picks the call by mode and
 * forwards it with the first argument, cast to v0.n_2, as composer. The general constructor takes
 * any mode, and the others fix modes 4, 6 and 7. Only mode 4 uses the second argument, as changed,
 * to decide between calling its content and composer.T, and the other modes pass flags derived
 * from extra.
 */
package app.ui

import V.n0_2
import Y3.J0_2
import Y3.e6_2
import g0.u_2
import java.util.Arrays
import k0.b0_2
import o0.t0_2
import r1.T_2
import s0.H3_2
import s0.Q1
import s0.Q2_2
import s0.s0_2
import androidx.compose.runtime.ProvidedValue

/**
 * Two-argument callback that forwards to one of several calls, selected by [mode].
 */
class SwitchInvoker : kotlin.jvm.internal.Lambda<Any?>, Function2<Any?, Any?, Any?> {
    val mode: Int
    val p0: Any?
    val p1: Any?
    val extra: Int

    constructor(extra: Int, mode: Int, p0: Any?, p1: Any?) : super(2) {
        this.mode = mode
        this.p0 = p0
        this.p1 = p1
        this.extra = extra
    }

    constructor(extra: Int, content: u_2, p1: Any?) : super(2) {
        this.mode = 4
        this.p0 = content
        this.extra = extra
        this.p1 = p1
    }

    /**
     * State goes into p1 and content into p0, and mode 6 passes them back as p1 then p0, so the
     * callee receives state first.
     */
    constructor(state: t0_2, content: ListOwner, extra: Int) : super(2) {
        this.mode = 6
        this.p1 = state
        this.p0 = content
        this.extra = extra
    }

    constructor(owner: Q2_2, modifier: androidx.compose.ui.Modifier, extra: Int) : super(2) {
        this.mode = 7
        val defaultContent: ListOwner = s0_2.a
        this.p0 = owner
        this.p1 = modifier
        this.extra = extra
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as v0.n_2
        val changed = (p2 as Number).toInt()
        when (mode) {
            0 -> {
                // Bit 1 is set on the output of v0.b_2.D here, but in the other flag-passing modes
                // it is set on extra before the call.
                val flags = v0.b_2.D(extra) or 1
                (this.p0 as ListOwner).restartWith(flags, this.p1, composer)
            }
            1 -> {
                val flags = v0.b_2.D(extra or 1)
                J0_2.b(this.p0 as androidx.compose.ui.Modifier, this.p1 as Function2<*, *, *>, composer, flags)
            }
            2 -> {
                val flags = v0.b_2.D(extra or 1)
                (this.p0 as n0_2).a(flags, this.p1, composer)
            }
            3 -> {
                val flags = v0.b_2.D(extra or 1)
                e6_2.a(this.p0 as androidx.compose.ui.Modifier, this.p1 as M5.c_2, composer, flags)
            }
            4 -> {
                // Worked values: changed = 3 passes 1 and true to composer.Q, and changed = 2
                // passes 0 and false. Here extra goes to c unchanged, with no flag derivation.
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    (this.p0 as u_2).c(extra, this.p1, composer)
                } else {
                    composer.T()
                }
            }
            5 -> {
                val flags = v0.b_2.D(extra or 1)
                k0.h_2.a(this.p0 as r1.g_2, this.p1 as List<*>, composer, flags)
            }
            6 -> {
                val flags = v0.b_2.D(extra or 1)
                b0_2.f(this.p1 as t0_2, this.p0 as ListOwner, composer, flags)
            }
            7 -> {
                val flags = v0.b_2.D(extra or 1)
                val defaultContent: ListOwner = s0_2.a
                val innerContent = this.p1 as androidx.compose.ui.Modifier
                Q1.e(this.p0 as Q2_2, innerContent, composer, flags)
            }
            8 -> {
                val flags = v0.b_2.D(extra or 1)
                H3_2.a(this.p0 as T_2, this.p1 as Function2<*, *, *>, composer, flags)
            }
            9 -> {
                val options = this.p0 as Array<ProvidedValue<*>>
                // The array is copied before being handed on, so the callee does not receive the
                // instance stored in p0.
                val copiedOptions = Arrays.copyOf(options, options.size)
                val flags = v0.b_2.D(extra or 1)
                v0.b_2.b(copiedOptions, this.p1 as Function2<*, *, *>, composer, flags)
            }
            else -> {
                // Modes 10 and above, and negative modes, land here and need p0 to be a single
                // ProvidedValue.
                val flags = v0.b_2.D(extra or 1)
                v0.b_2.a(this.p0 as ProvidedValue<*>, this.p1 as Function2<*, *, *>, composer, flags)
            }
        }
        return Unit
    }
}
