// Stand-in: E2.a_2 is androidx.sqlite.SQLiteConnection under a minified name; u0 is prepare.
package E2

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

typealias a_2 = SQLiteConnection

fun SQLiteConnection.u0(sql: String): SQLiteStatement = prepare(sql)
