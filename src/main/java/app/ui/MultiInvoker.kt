/*
 * Wraps one deferred call behind a two-argument callback. A constructor stores up to three
 * arguments in p0 to p2 and fixes mode, and invoke casts them back to the types that mode's target
 * expects. The first argument of invoke is cast to v0.n_2 and passed through as composer, while
 * the second is only converted to an Int. If the constructor used does not match the stored mode,
 * invoke fails with an exception when it is called.
 */
package app.ui

import Y3.r6_2
import e1.c0_2
import e1.f0_2
import java.util.Arrays
import k0.N0_2
import o0.Z

/**
 * Two-argument callback that forwards to one of several calls, selected by [mode].
 */
class MultiInvoker : kotlin.jvm.internal.Lambda<Any?>, Function2<Any?, Any?, Any?> {
    val mode: Int
    val p0: Any?
    val p1: Any?
    val p2: Any?
    val extra: Int

    constructor(extra: Int, mode: Int, p0: Any?, p1: Any?, p2: Any?) : super(2) {
        this.mode = mode
        this.p0 = p0
        this.p1 = p1
        this.p2 = p2
        this.extra = extra
    }

    constructor(state: X.h_2, action: M5.a_2, callback: M5.c_2, extra: Int) : super(2) {
        this.mode = 3
        this.p0 = state
        this.p1 = action
        this.p2 = callback
        this.extra = extra
    }

    constructor(state: X.n_2, action: M5.a_2, callback: M5.c_2, extra: Int) : super(2) {
        this.mode = 1
        this.p0 = state
        this.p1 = action
        this.p2 = callback
        this.extra = extra
    }

    /**
     * Modes 0 and 4 and the final branch all read p0 as ListOwner, which is where this constructor
     * puts content.
     */
    constructor(value: Any?, option: H0.e, content: ListOwner, extra: Int, mode: Int) : super(2) {
        this.mode = mode
        this.p1 = value
        this.p2 = option
        this.p0 = content
        this.extra = extra
    }

    constructor(label: String, state: X.c_2, action: M5.a_2, extra: Int) : super(2) {
        this.mode = 2
        this.p0 = label
        this.p1 = state
        this.p2 = action
        this.extra = extra
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as v0.n_2
        (p2 as Number).toInt()
        when (mode) {
            0 -> {
                // Mode 0 sets bit 1 on the result of v0.b_2.D, while every other mode sets it on
                // extra before the call.
                val flags = v0.b_2.D(extra) or 1
                (p0 as ListOwner).invokePair(this.p1, this.p2, composer, flags)
            }
            1 -> {
                val flags = v0.b_2.D(extra or 1)
                // Mode 1 fills the modifier slot with androidx.compose.ui.Modifier, since no modifier is stored.
                r6_2.a(p0 as X.n_2, this.p1 as M5.a_2, androidx.compose.ui.Modifier, this.p2 as M5.c_2, composer, flags)
            }
            2 -> {
                val flags = v0.b_2.D(extra or 1)
                X.o_2.b(p0 as String, this.p1 as X.c_2, this.p2 as M5.a_2, composer, flags)
            }
            3 -> {
                val flags = v0.b_2.D(extra or 1)
                X.o_2.c(p0 as X.h_2, this.p1 as M5.a_2, this.p2 as M5.c_2, composer, flags)
            }
            4 -> {
                val flags = v0.b_2.D(extra or 1)
                val content = p0 as ListOwner
                c0.c_2.a(this.p1 as androidx.compose.ui.Modifier, this.p2 as H0.j_2, content, composer, flags)
            }
            5 -> {
                val flags = v0.b_2.D(extra or 1)
                val content = this.p2 as Function2<*, *, *>
                c0_2.b(p0 as f0_2, this.p1 as androidx.compose.ui.Modifier, content, composer, flags)
            }
            6 -> {
                val args = this.p1 as Array<Any?>
                // The stored array is copied before the call, so the callee receives a fresh array
                // rather than the one held in p1.
                val copiedArgs = Arrays.copyOf(args, args.size)
                val flags = v0.b_2.D(extra or 1)
                (p0 as N0_2).b(copiedArgs, this.p2 as M5.c_2, composer, flags)
            }
            else -> {
                // Reached for any mode outside 0 to 6, negative values included, and p1 must then
                // be an o0.p_2 and p2 an H0.e.
                val flags = v0.b_2.D(extra or 1)
                val option = this.p2 as H0.e
                val content = p0 as ListOwner
                Z.a(this.p1 as o0.p_2, option, content, composer, flags)
            }
        }
        return Unit
    }
}
