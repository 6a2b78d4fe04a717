/*
 * Turns a time chosen in a TimePickerDialog into a ZonedDateTime for the stored year, zero-based
 * month and day in the reference's zone, and passes it to callback.
 */
package app.ui2

import android.app.TimePickerDialog
import android.widget.TimePicker
import java.time.ZoneId
import java.time.ZonedDateTime

class ZonedTimeSetListener(
    val callback: (ZonedDateTime) -> Unit,
    val year: Int,
    val monthOffset: Int,
    val dayOfMonth: Int,
    val reference: ZonedDateTime,
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(v: TimePicker?, h: Int, m: Int) {
        // The picker's month is zero-based.
        val month = monthOffset + 1
        val zone: ZoneId = reference.zone
        // Seconds and nanos are zeroed, and a day invalid for the month throws DateTimeException.
        val newDt = ZonedDateTime.of(year, month, dayOfMonth, h, m, 0, 0, zone)
        callback.invoke(newDt)
    }
}
