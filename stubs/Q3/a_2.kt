// Stand-in: Q3.a_2 is Room's androidx.room.util.DBUtil; e is performSuspending, d is
// performInTransactionSuspending.
package Q3

import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

object a_2 {
    suspend fun <R> e(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performSuspending(db, isReadOnly, inTransaction, block)

    suspend fun <R> d(db: RoomDatabase, block: suspend () -> R): R = performInTransactionSuspending(db, block)
}
