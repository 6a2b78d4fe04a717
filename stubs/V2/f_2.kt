// Stand-in: V2.f_2 is Room's androidx.room.util.SQLiteConnectionUtil; b is getTotalChangedRows.
package V2

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

object f_2 {
    fun b(connection: SQLiteConnection): Int = getTotalChangedRows(connection)
}
