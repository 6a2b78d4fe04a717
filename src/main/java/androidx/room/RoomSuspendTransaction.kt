package androidx.room

import android.database.SQLException
import kotlin.coroutines.Continuation

/**
 * Runs [a0_2] in an immediate transaction unless one is already open.
 * An open transaction or an [SQLException] yields an empty set.
 */
class b0_2(
    @JvmField val N: i0_2,
    completion: Continuation<*>?,
) : suspend (U_2) -> Set<*> {
    override suspend fun invoke(transactor: U_2): Set<*> {
        // When a transaction is already open the work is skipped rather than nested.
        if (transactor.d()) {
            return emptySet<Any?>()
        }
        return try {
            transactor.a(T_2.IMMEDIATE, a0_2(N, null)) as Set<*>
        } catch (e: SQLException) {
            emptySet<Any?>()
        }
    }
}
