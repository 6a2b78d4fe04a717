/*
 * Copies a picked hour and minute into the LocalDateTime held in pickerState, keeping its date and
 * zeroing seconds and nanoseconds; for example 14 and 5 give 14:05:00.
 */
package app.ui2;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.time.LocalDateTime;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final v0.V_2 pickerState;

    public TimeSetListener(v0.V_2 pickerState) {
        this.pickerState = pickerState;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // pickerState must already hold a non-null LocalDateTime, or this line throws.
        pickerState.setValue(((LocalDateTime) pickerState.getValue()).withHour(hourOfDay).withMinute(minute).withSecond(0).withNano(0));
    }
}
