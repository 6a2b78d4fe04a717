/*
 * Opens a date or time picker seeded from the LocalDateTime held in dateState. Kind 0 shows a date
 * dialog and kind 1 a 24-hour time dialog. Any other kind shows a date dialog wired through
 * DateTimePickerListener, with a ValueSetterFunction built on dateState.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class PickerLauncher implements M5.a_2 {

    public final int kind;
    public final Context context;
    public final v0.V_2 dateState;

    public PickerLauncher(Context context, v0.V_2 mutableState, int i) {
        this.kind = i;
        this.context = context;
        this.dateState = mutableState;
    }

    @Override
    public final Object a() {
        kotlin.Unit unit = y5.p_2.a;
        v0.V_2 mutableState = this.dateState;
        // Kinds 0 and 1 read the value without a null check, so dateState must already hold a date
        // for them; only the default branch copes with null.
        switch (this.kind) {
            case 0:
                // DatePickerDialog counts months from 0 while getMonthValue counts from 1, so
                // March (3) is passed as 2.
                new DatePickerDialog(this.context, new DatePickerListener(mutableState), ((LocalDateTime) mutableState.getValue()).getYear(), ((LocalDateTime) mutableState.getValue()).getMonthValue() - 1, ((LocalDateTime) mutableState.getValue()).getDayOfMonth()).show();
                break;
            case 1:
                new TimePickerDialog(this.context, new TimeSetListener(mutableState), ((LocalDateTime) mutableState.getValue()).getHour(), ((LocalDateTime) mutableState.getValue()).getMinute(), true).show();
                break;
            default:
                DateTimeFormatter dateTimeFormatter = RideNoticeScreens.dateTimeFormatter;
                LocalDateTime value = (LocalDateTime) mutableState.getValue();
                ValueSetterFunction valueSetterFunction = new ValueSetterFunction(14, mutableState);
                // With no stored value the dialog starts two hours after the current time;
                // dateState itself is not written here.
                if (value == null) {
                    value = LocalDateTime.now().plusHours(2);
                }
                Context context = this.context;
                DateTimePickerListener dateTimePickerListener = new DateTimePickerListener(context, value, valueSetterFunction, 1);
                new DatePickerDialog(context, dateTimePickerListener, value.getYear(), value.getMonthValue() - 1, value.getDayOfMonth()).show();
                break;
        }
        return unit;
    }
}
