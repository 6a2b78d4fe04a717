package app.ui2

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** Short date and time formats of the reservation reminder fields. */
internal val reservationDfShort: DateTimeFormatter = DateTimeFormatter.ofPattern("d. M. yyyy")
internal val reservationTfShort: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

/** The last day a reminder can be scheduled for: a year from today in Prague. */
internal val reservationMaxIssueDate: LocalDate get() = LocalDate.now(ZoneId.of("Europe/Prague")).plusYears(1)

/** The first day a reminder can be scheduled for: tomorrow in Prague. */
internal fun reservationTomorrowDate(): LocalDate = LocalDate.now(ZoneId.of("Europe/Prague")).plusDays(1)

/** Opens the system date dialog at [initialDate], limited to [minDate]..[maxDate]; the picked date goes to [onDateSelected]. */
internal fun showDatePicker(
    context: Context,
    initialDate: LocalDate,
    minDate: LocalDate,
    maxDate: LocalDate,
    onDateSelected: (LocalDate) -> Unit,
) {
    // DatePickerDialog months are 0-based.
    val dialog = DatePickerDialog(
        context,
        { _, year, month, dayOfMonth -> onDateSelected(LocalDate.of(year, month + 1, dayOfMonth)) },
        initialDate.year,
        initialDate.monthValue - 1,
        initialDate.dayOfMonth,
    )
    dialog.datePicker.minDate = minDate.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
    dialog.datePicker.maxDate = maxDate.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
    dialog.show()
}

/** Opens the system 24-hour time dialog at [initialHour]:[initialMinute]; the picked time goes to [onTimeSelected]. */
internal fun showTimePicker(
    context: Context,
    initialHour: Int,
    initialMinute: Int,
    onTimeSelected: (Int, Int) -> Unit,
) {
    TimePickerDialog(context, { _, hour, minute -> onTimeSelected(hour, minute) }, initialHour, initialMinute, true).show()
}
