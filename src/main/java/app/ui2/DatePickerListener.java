/*
 * Copies the date chosen in a DatePickerDialog into the LocalDateTime held by the given state,
 * keeping its time of day.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.time.LocalDateTime;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final v0.V_2 $state;

    public DatePickerListener(v0.V_2 state) {
        this.$state = state;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        v0.V_2 state = this.$state;
        // The picker's month is zero-based and withMonth takes 1 to 12, so month 0 gives January.
        state.setValue(((LocalDateTime) state.getValue()).withDayOfMonth(1).withYear(year).withMonth(month + 1).withDayOfMonth(dayOfMonth));
    }
}
