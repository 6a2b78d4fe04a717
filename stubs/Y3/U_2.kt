// Stand-in: Y3.U_2 is Room's androidx.room.util.StringUtil; a is appendPlaceholders (count first).
package Y3

import androidx.room.util.appendPlaceholders

object U_2 {
    fun a(count: Int, builder: StringBuilder) = appendPlaceholders(builder, count)
}
