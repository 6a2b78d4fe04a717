/*
 * Chains a date pick into a time pick. When the date dialog reports year, month and day, onDateSet
 * opens a 24-hour TimePickerDialog that starts at the hour and minute of the stored value in f$1,
 * and hands the chosen date parts to a time listener. If $r8$classId is 0, f$1 is read as a
 * ZonedDateTime and f$2 goes to ZonedTimeSetListener; any other value reads f$1 as a LocalDateTime
 * and f$2 as a ValueSetterFunction for TimeSetListener2.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.time.LocalDateTime;
import java.time.ZonedDateTime;

public final class DateTimePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int $r8$classId;
    public final Context f$0;
    public final Object f$1;
    public final kotlin.jvm.functions.Function1 f$2;

    public DateTimePickerListener(Context context, Object obj, kotlin.jvm.functions.Function1 function1, int i) {
        this.$r8$classId = i;
        this.f$0 = context;
        this.f$1 = obj;
        this.f$2 = function1;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        switch (this.$r8$classId) {
            case 0:
                ZonedDateTime zonedDateTime = (ZonedDateTime) this.f$1;
                // The final true sets 24-hour mode. The month argument is passed on as DatePicker
                // reports it, which is zero-based.
                new TimePickerDialog(this.f$0, new ZonedTimeSetListener(this.f$2, i, i2, i3, zonedDateTime), zonedDateTime.getHour(), zonedDateTime.getMinute(), true).show();
                return;
            default:
                ValueSetterFunction localDateTimeCallback = (ValueSetterFunction) this.f$2;
                TimeSetListener2 timeSetListener2 = new TimeSetListener2(localDateTimeCallback, i, i2, i3);
                LocalDateTime localDateTime = (LocalDateTime) this.f$1;
                new TimePickerDialog(this.f$0, timeSetListener2, localDateTime.getHour(), localDateTime.getMinute(), true).show();
                return;
        }
    }
}
