package app.ui2

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.widget.DatePicker
import java.time.ZonedDateTime

/**
 * Picks a date and then a time: once a date is set, a 24-hour time dialog opens at the time of
 * [reference], and the combined date and time (in the zone of [reference]) goes to [onPicked].
 * [kind] 0 is the only kind.
 */
class DateSetListener(
    private val context: Context,
    private val reference: ZonedDateTime,
    private val onPicked: (ZonedDateTime) -> Unit,
    private val kind: Int,
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        TimePickerDialog(
            context,
            ZonedTimeSetListener(onPicked, year, month, dayOfMonth, reference),
            reference.hour,
            reference.minute,
            true,
        ).show()
    }
}
