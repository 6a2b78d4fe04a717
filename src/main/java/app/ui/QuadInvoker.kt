/*
 * Stores up to five arguments and a mode for one deferred call. On invoke it casts them back and
 * forwards them with the v0.n_2 first argument as composer, and the second argument is converted
 * to an Int but not used. The typed constructors fix modes 1 to 3, while the first constructor
 * fixes mode 0 and holds arbitrary values for ListOwner.invokeQuad.
 */
package app.ui

import U.y_2
import U.z_2
import V.B_2
import V.j0_2
import V.n0_2
import V.r0_2
import c0.Q_2

/**
 * Two-argument callback that forwards to one of several calls, selected by [mode].
 */
class QuadInvoker : kotlin.jvm.internal.Lambda<Any?>, Function2<Any?, Any?, Any?> {
    val mode: Int
    val p0: Any?
    val p1: Any?
    val p2: Any?
    val p3: Any?
    val p4: Any?
    val extra: Int

    constructor(content: ListOwner, p1: Any?, p2: Any?, p3: Any?, p4: Any?, extra: Int) : super(2) {
        this.mode = 0
        this.p0 = content
        this.p1 = p1
        this.p2 = p2
        this.p3 = p3
        this.p4 = p4
        this.extra = extra
    }

    constructor(modifier: androidx.compose.ui.Modifier, state: c0.f_2, config: c0.i, style: Q_2, content: ListOwner, extra: Int) : super(2) {
        this.mode = 3
        this.p1 = modifier
        this.p2 = state
        this.p3 = config
        this.p4 = style
        this.p0 = content
        this.extra = extra
    }

    constructor(owner: n0_2, selector: M5.c_2, enter: y_2, exit: z_2, content: ListOwner, extra: Int) : super(2) {
        this.mode = 1
        this.p1 = owner
        this.p2 = selector
        this.p3 = enter
        this.p4 = exit
        this.p0 = content
        this.extra = extra
    }

    /**
     * Fields are filled out of parameter order, and invoke for mode 2 passes p0, p3, p1, p2, p4,
     * which restores owner, state, initial, target, spec.
     */
    constructor(owner: n0_2, state: j0_2, initial: Any?, target: Any?, spec: B_2, extra: Int) : super(2) {
        this.mode = 2
        this.p0 = owner
        this.p3 = state
        this.p1 = initial
        this.p2 = target
        this.p4 = spec
        this.extra = extra
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as v0.n_2
        (p2 as Number).toInt()
        when (mode) {
            0 -> {
                // Unlike the other modes, this one sets bit 1 after v0.b_2.D rather than on extra
                // before it.
                val flags = v0.b_2.D(extra) or 1
                (p0 as ListOwner).invokeQuad(this.p1, this.p2, this.p3, this.p4, composer, flags)
            }
            1 -> {
                val flags = v0.b_2.D(extra or 1)
                val content = p0 as ListOwner
                androidx.compose.animation.a_2.e(
                    this.p1 as n0_2, this.p2 as M5.c_2, this.p3 as y_2, this.p4 as z_2, content, composer, flags
                )
            }
            2 -> {
                val flags = v0.b_2.D(extra or 1)
                val target = this.p2
                val spec = this.p4 as B_2
                r0_2.a(p0 as n0_2, this.p3 as j0_2, this.p1, target, spec, composer, flags)
            }
            else -> {
                // Mode 3 and any unexpected mode value end here, reading p1 to p4 as the modifier,
                // state, config and style that the mode-3 constructor stored.
                val flags = v0.b_2.D(extra or 1)
                val content = p0 as ListOwner
                val state = this.p2 as c0.f_2
                val config = this.p3 as c0.i
                c0.c_2.c(this.p1 as androidx.compose.ui.Modifier, state, config, this.p4 as Q_2, content, composer, flags)
            }
        }
        return Unit
    }
}
