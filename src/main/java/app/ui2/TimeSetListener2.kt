package app.ui2

import android.app.TimePickerDialog
import android.widget.TimePicker
import java.time.LocalDateTime

/**
 * Po výběru času sestaví z dříve zvoleného data a času LocalDateTime a předá jej dál.
 */
class TimeSetListener2(
    val callback: ValueSetterFunction,
    val year: Int,
    val month: Int,
    val dayOfMonth: Int,
) : TimePickerDialog.OnTimeSetListener {

    /**
     * picker is ignored. Only the chosen hour and minute, combined with the stored date, are used.
     */
    override fun onTimeSet(picker: TimePicker?, hourOfDay: Int, minute: Int) {
        // LocalDateTime.of throws DateTimeException for an invalid date, such as day 31 in a
        // 30-day month.
        callback.invoke(
            LocalDateTime.of(
                year,
                // měsíc z výběru data je číslován od nuly
                month + 1,
                dayOfMonth,
                hourOfDay,
                minute,
            ),
        )
    }
}
