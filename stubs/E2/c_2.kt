// Stand-in: E2.c_2 is androidx.sqlite.SQLiteStatement under a minified name; its minified members follow.
package E2

import androidx.sqlite.SQLiteStatement

typealias c_2 = SQLiteStatement

fun SQLiteStatement.X(index: Int, value: String) = bindText(index, value)

fun SQLiteStatement.i(index: Int, value: Long) = bindLong(index, value)

fun SQLiteStatement.L(index: Int, value: Double) = bindDouble(index, value)

fun SQLiteStatement.e(index: Int) = bindNull(index)

fun SQLiteStatement.u(index: Int): String = getText(index)

fun SQLiteStatement.V(index: Int): Long = getLong(index)

fun SQLiteStatement.L(index: Int): Double = getDouble(index)

fun SQLiteStatement.g0(index: Int): Boolean = isNull(index)

fun SQLiteStatement.l0(): Boolean = step()
