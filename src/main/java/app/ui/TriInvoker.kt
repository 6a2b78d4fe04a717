/*
 * Stores four arguments and a mode for one deferred call. On invoke it casts them back to the
 * types the chosen target expects, passes the first argument as a v0.n_2 composer and discards the
 * value of the second. Two constructors fix modes 3 and 2, and the other two take the mode from
 * the caller and put either a ListOwner or a y5.c_2 in p0. Every branch hands flags derived from
 * extra to its target.
 */
package app.ui

import androidx.compose.ui.window.DialogProperties
import Y3.r6_2
import o0.Z
import o0.s_2
import s0.O3_2
import s0.W0_2
import s0.j0_2
import s0.p2_2

/**
 * Two-argument callback that forwards to one of several calls, selected by [mode].
 */
class TriInvoker : kotlin.jvm.internal.Lambda<Any?>, Function2<Any?, Any?, Any?> {
    val mode: Int
    val p0: Any?
    val p1: Any?
    val p2: Any?
    val p3: Any?
    val extra: Int

    constructor(state: X.h_2, action: M5.a_2, option: X.c_2, callback: M5.c_2, extra: Int) : super(2) {
        this.mode = 3
        this.p0 = state
        this.p1 = action
        this.p2 = option
        this.p3 = callback
        this.extra = extra
    }

    constructor(state: X.n_2, action: M5.a_2, modifier: androidx.compose.ui.Modifier, callback: M5.c_2, extra: Int) : super(2) {
        this.mode = 2
        this.p0 = state
        this.p1 = action
        this.p2 = modifier
        this.p3 = callback
        this.extra = extra
    }

    /**
     * Content goes into p0 while p1 to p3 keep their order, which matches modes 0, 4 and 5 and the
     * final branch, all of which read p0 as ListOwner.
     */
    constructor(p1: Any?, p2: Any?, p3: Any?, content: ListOwner, extra: Int, mode: Int) : super(2) {
        this.mode = mode
        this.p1 = p1
        this.p2 = p2
        this.p3 = p3
        this.p0 = content
        this.extra = extra
    }

    constructor(function: y5.c_2, p1: Any?, p2: Any?, p3: Any?, extra: Int, mode: Int) : super(2) {
        this.mode = mode
        this.p0 = function
        this.p1 = p1
        this.p2 = p2
        this.p3 = p3
        this.extra = extra
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as v0.n_2
        (p2 as Number).toInt()
        when (mode) {
            0 -> {
                // Mode 0 sets bit 1 after v0.b_2.D, and it casts p2 and p3 to nullable Boolean so
                // either may be null.
                val flags = v0.b_2.D(extra) or 1
                val first = this.p2 as Boolean?
                val second = this.p3 as Boolean?
                (p0 as ListOwner).invokeWithToggles(this.p1, first, second, composer, flags)
            }
            1 -> {
                // Mode 1 reads p0 as M5.c_2, and neither of the mode-fixing constructors sets mode
                // 1.
                val flags = v0.b_2.D(extra or 1)
                androidx.compose.ui.viewinterop.a_2.a(
                    p0 as M5.c_2, this.p1 as androidx.compose.ui.Modifier, this.p2 as M5.c_2, this.p3 as M5.c_2, composer, flags
                )
            }
            2 -> {
                val flags = v0.b_2.D(extra or 1)
                r6_2.a(p0 as X.n_2, this.p1 as M5.a_2, this.p2 as androidx.compose.ui.Modifier, this.p3 as M5.c_2, composer, flags)
            }
            3 -> {
                val flags = v0.b_2.D(extra or 1)
                X.o_2.d(p0 as X.h_2, this.p1 as M5.a_2, this.p2 as X.c_2, this.p3 as M5.c_2, composer, flags)
            }
            4 -> {
                val flags = v0.b_2.D(extra or 1)
                val content = p0 as ListOwner
                Z.c(this.p1 as androidx.compose.ui.Modifier, this.p2 as s_2, this.p3 as M5.c_2, content, composer, flags)
            }
            5 -> {
                val flags = v0.b_2.D(extra or 1)
                val content = p0 as ListOwner
                s0.h_2.d(this.p1 as M5.a_2, this.p2 as androidx.compose.ui.Modifier, this.p3 as DialogProperties, content, composer, flags)
            }
            else -> {
                // Any mode other than 0 to 5 lands here and reads p1 to p3 as j0_2, p2_2 and O3_2.
                val flags = v0.b_2.D(extra or 1)
                val content = p0 as ListOwner
                W0_2.a(this.p1 as j0_2, this.p2 as p2_2, this.p3 as O3_2, content, composer, flags)
            }
        }
        return Unit
    }
}
