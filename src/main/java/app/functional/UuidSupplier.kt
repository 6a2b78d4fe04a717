/*
 * No-argument supplier in which kind 0 returns a new random UUID string and every other kind
 * returns null.
 */
package app.functional

import M5.a_2
import java.util.UUID
import kotlin.jvm.internal.Lambda

class UuidSupplier(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), a_2 {
    override fun a(): Any? = when (kind) {
        0 -> UUID.randomUUID().toString()
        1 -> null
        else -> null
    }

    companion object {
        @JvmField
        val UUID_SUPPLIER = UuidSupplier(0, 0)

        @JvmField
        val NULL_SUPPLIER = UuidSupplier(0, 1)

        /**
         * Kind 2 falls to the else branch, so this supplier also returns null.
         */
        @JvmField
        val EMPTY_SUPPLIER = UuidSupplier(0, 2)
    }
}
