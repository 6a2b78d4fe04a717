// Stand-in: X3.s_2 is Room's androidx.room.util.SQLiteStatementUtil; c is getColumnIndexOrThrow.
package X3

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

object s_2 {
    fun c(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)
}
