/*
 * No-argument action whose constructor fixes kind. Kind 0 writes enabled into a HandlerHolder and
 * then runs its c callback. Kind 1 calls q(Unit) on the m0.e instance's i() result, and only when
 * enabled is true. Both kinds return Unit.
 */
package app.functional

import M5.a_2
import Z5.L_2
import kotlin.jvm.internal.Lambda

class DeferredAction : Lambda<Any?>, a_2 {
    @JvmField
    val kind: Int

    @JvmField
    val target: Any

    @JvmField
    val enabled: Boolean

    constructor(handler: HandlerHolder, enabled: Boolean) : super(0) {
        kind = 0
        target = handler
        this.enabled = enabled
    }

    constructor(enabled: Boolean, instance: m0.e) : super(0) {
        kind = 1
        this.enabled = enabled
        target = instance
    }

    override fun a(): Any = when (kind) {
        0 -> {
            val h: HandlerHolder = target as HandlerHolder
            // The flag is assigned before c runs, so anything c reads from the holder already sees
            // the new value.
            h.a = enabled
            (h.c as a_2?)?.a()
            Unit
        }
        else -> if (enabled) {
            ((target as m0.e).i() as L_2?)?.q(Unit)
            Unit
        } else {
            Unit
        }
    }
}
