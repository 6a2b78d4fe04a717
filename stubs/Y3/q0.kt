// Stand-in: Y3.q0 is Room's androidx.room.coroutines.FlowUtil; b is createFlow outside a transaction.
package Y3

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

object q0 {
    fun <R> b(db: RoomDatabase, tableNames: Array<String>, block: (SQLiteConnection) -> R): Flow<R> =
        createFlow(db, false, tableNames, block)
}
