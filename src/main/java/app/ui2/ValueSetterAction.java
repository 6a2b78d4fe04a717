/*
 * Writes one fixed value, chosen by caseIndex, into a single state holder each time a() runs, then
 * returns the Unit value; it never reads the holder. Most indices write TRUE or FALSE and some
 * write null. A few write a specific object: SyncActionIcon.INSTANCE,
 * ServiceDeleteConfirmation.INSTANCE, the string remove or the Integer -1. The caller must pair
 * each index with a holder that accepts the type written.
 */
package app.ui2;

import java.time.ZoneId;

public final class ValueSetterAction implements M5.a_2 {
    /**
     * Fixed at construction, so one instance always writes the same value; a different write needs
     * a new instance.
     */
    public final int caseIndex;
    public final v0.V_2 stateValue;

    public ValueSetterAction(int i, v0.V_2 mutableState) {
        this.caseIndex = i;
        this.stateValue = mutableState;
    }

    @Override
    public final Object a() {
        kotlin.Unit unit = y5.p_2.a;
        v0.V_2 mutableState = this.stateValue;
        switch (this.caseIndex) {
            case 0:
                // TRUE is written by indices 0, 5, 12, 15, 16, 23, 24, 25 and 28. FALSE is written
                // by 1, 6, 10, 11, 13, 17, 18, 20, 21, 22, 26 and 27.
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 2:
                SyncActionIcon sheet = SyncActionIcon.INSTANCE;
                int defaultIntValue = RecurringScheduleComponents.defaultIntValue;
                // Indices 2 and 3 store singleton instances rather than flags, so their holder
                // must accept non-Boolean values.
                mutableState.setValue(sheet);
                return unit;
            case 3:
                ServiceDeleteConfirmation dialog = ServiceDeleteConfirmation.INSTANCE;
                int defaultIntValue2 = RecurringScheduleComponents.defaultIntValue;
                mutableState.setValue(dialog);
                return unit;
            case 4:
                int defaultIntValue3 = RecurringScheduleComponents.defaultIntValue;
                // null is written by indices 4, 7, 9 and 14 and by the default branch.
                mutableState.setValue(null);
                return unit;
            case 5:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 7:
                mutableState.setValue(null);
                return unit;
            case 8:
                mutableState.setValue("remove");
                return unit;
            case 9:
                mutableState.setValue(null);
                return unit;
            case 10:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 12:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 14:
                mutableState.setValue(null);
                return unit;
            case 15:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 16:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 17:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 19:
                // The only Integer written. -1 is stored boxed, so the holder used with index 19
                // must accept an Integer rather than a Boolean.
                Integer num = -1;
                int defaultIndex = RegularLineEditor.DEFAULT_INDEX;
                mutableState.setValue(num);
                return unit;
            case 20:
                int defaultIndex2 = RegularLineEditor.DEFAULT_INDEX;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 21:
                int defaultIndex3 = RegularLineEditor.DEFAULT_INDEX;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 22:
                int defaultIndex4 = RegularLineEditor.DEFAULT_INDEX;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 23:
                int defaultIndex5 = RegularLineEditor.DEFAULT_INDEX;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 24:
                int defaultIndex6 = RegularLineEditor.DEFAULT_INDEX;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 25:
                int defaultIndex7 = RegularLineEditor.DEFAULT_INDEX;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 26:
                int defaultIndex8 = RegularLineEditor.DEFAULT_INDEX;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 27:
                int defaultIndex9 = RegularLineEditor.DEFAULT_INDEX;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 28:
                // Index 28 calls ReminderComposablesKt.getPragueZone before writing TRUE, so an
                // exception from that call stops the write.
                ZoneId zoneId = ReminderComposablesKt.getPragueZone();
                mutableState.setValue(Boolean.TRUE);
                return unit;
            default:
                // Any caseIndex outside 0 to 28, negatives included, lands here and clears the
                // holder to null.
                mutableState.setValue(null);
                return unit;
        }
    }
}
