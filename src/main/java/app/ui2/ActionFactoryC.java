/*
 * Maps a caseIndex to one fixed write into a single MutableState that the caller owns, so one
 * class can serve many click and dismiss handlers. Most cases store TRUE, FALSE or null. Others
 * store a ManagedEventTab or a mode string, or append a new blank row to a list held in the state.
 * The state's value type must match the chosen case, because cases 13 and 25 cast the current
 * value to List.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.data.FundraisingReportLineDto;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class ActionFactoryC implements Function0 {

    /**
     * Fixed by the constructor and used to pick the branch in invoke; any value outside 0 to 28
     * falls into the default, which clears the state to null.
     */
    public final int caseIndex;

    public final MutableState state;

    public ActionFactoryC(int i, MutableState mutableState) {
        this.caseIndex = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        final MutableState mutableState = this.state;
        switch (this.caseIndex) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                mutableState.setValue(null);
                return unit;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 4:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 7:
                mutableState.setValue(null);
                return unit;
            case 8:
                List modes = FarePricingSections.INSTANCE.getMileageModes();
                mutableState.setValue(null);
                return unit;
            case 9:
                mutableState.setValue(null);
                return unit;
            case 10:
                mutableState.setValue(null);
                return unit;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 13:
                // CollectionsKt.plus returns a new list with the blank StationSaleEditorItem at
                // the end and leaves the old list as it was, so the state receives a new list
                // value instead of an in-place change.
                List list = (List) mutableState.getValue();
                StationSaleEditorItem stationSaleEditorItem = new StationSaleEditorItem("", "", "");
                mutableState.setValue(CollectionsKt.plus(list, stationSaleEditorItem));
                return unit;
            case 14:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 15:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 16: {
                // Stores the enum constant itself, so observers of this state switch to the seat
                // layout tab.
                ManagedEventTab seatLayout = ManagedEventTab.SEAT_LAYOUT;
                int flags = FleetScreens.defaultFlags;
                mutableState.setValue(seatLayout);
                return unit;
            }
            case 17: {
                int flags = FleetScreens.defaultFlags;
                mutableState.setValue(null);
                return unit;
            }
            case 18: {
                int flags = FleetScreens.defaultFlags;
                mutableState.setValue(null);
                return unit;
            }
            case 19: {
                int flags = FleetScreens.defaultFlags;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            }
            case 20: {
                int flags = FleetScreens.defaultFlags;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 21:
                mutableState.setValue(null);
                return unit;
            // Cases 22 to 24 each store one fixed mode string, "manual", "fio" or "interim",
            // replacing whichever mode was held before.
            case 22:
                mutableState.setValue("manual");
                return unit;
            case 23:
                mutableState.setValue("fio");
                return unit;
            case 24:
                mutableState.setValue("interim");
                return unit;
            case 25:
                // Both reads return the current list. Its size becomes the new line's last
                // constructor argument, so appending to a list of 3 lines creates one carrying 3,
                // which is its index in the resulting 4-element list. The other fields start
                // empty, with the amount at "0.00".
                List list2 = (List) mutableState.getValue();
                List list3 = (List) mutableState.getValue();
                FundraisingReportLineDto fundraisingReportLineDto = new FundraisingReportLineDto(null, "", "0.00", "", list3.size());
                mutableState.setValue(CollectionsKt.plus(list2, fundraisingReportLineDto));
                return unit;
            case 26:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 27:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 28:
                mutableState.setValue(null);
                return unit;
            default:
                mutableState.setValue(null);
                return unit;
        }
    }
}
