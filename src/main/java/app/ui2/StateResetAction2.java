/*
 * Applies one small write to a single state holder, picked by actionIndex. Indexes 0 to 28 have
 * their own cases, and any other index falls to the default, which writes null. Most indexes store
 * null, TRUE or FALSE. Index 7 increments a number, 24 toggles a boolean, 18 and 19 replace a
 * DialogActionState with the result of PreviewMapper.isCancelAction, and 20 and 21 delegate to
 * SeatLayoutScreens.setFlagState. The holder's current value must match the type the chosen index
 * reads.
 */
package app.ui2;

// Small state-mutating actions selected by actionIndex.
public final class StateResetAction2 implements M5.a_2 {
    /**
     * Several indexes perform identical writes; for example, 0, 2 and 3 all store null. Changing
     * one index's write does not affect the others.
     */
    public final int actionIndex;
    public final v0.V_2 state;

    public StateResetAction2(int actionIndex, v0.V_2 state) {
        this.actionIndex = actionIndex;
        this.state = state;
    }

    @Override
    public final Object a() {
        // Every case, including the default, returns this same unit value.
        kotlin.Unit unit = y5.p_2.a;
        v0.V_2 holder = this.state;
        switch (this.actionIndex) {
            case 0:
                holder.setValue(null);
                return unit;
            case 1:
                holder.setValue(Boolean.FALSE);
                return unit;
            case 2:
                holder.setValue(null);
                return unit;
            case 3:
                holder.setValue(null);
                return unit;
            case 4:
                holder.setValue(Boolean.FALSE);
                return unit;
            case 5:
                holder.setValue(Boolean.TRUE);
                return unit;
            case 6:
                holder.setValue(Boolean.TRUE);
                return unit;
            case 7:
                // The holder must hold a Number: a value of 4 becomes 5, and Integer.MAX_VALUE
                // wraps to Integer.MIN_VALUE.
                holder.setValue(Integer.valueOf(((Number) holder.getValue()).intValue() + 1));
                return unit;
            case 8:
                holder.setValue(Boolean.FALSE);
                return unit;
            case 9:
                holder.setValue(Boolean.TRUE);
                return unit;
            case 10:
                holder.setValue(null);
                return unit;
            case 11:
                holder.setValue(null);
                return unit;
            case 12:
                holder.setValue(null);
                return unit;
            case 13:
                holder.setValue(null);
                return unit;
            case 14:
                holder.setValue(null);
                return unit;
            case 15:
                holder.setValue(Boolean.TRUE);
                return unit;
            case 16:
                holder.setValue(Boolean.FALSE);
                return unit;
            case 17:
                int flags = ScreenFlags.initialFlags;
                holder.setValue(Boolean.FALSE);
                return unit;
            case 18:
                // The current value must be a DialogActionState. It is passed with
                // DialogAction.CANCEL to isCancelAction, and the result replaces it.
                holder.setValue(PreviewMapper.isCancelAction((DialogActionState) holder.getValue(), DialogAction.CANCEL));
                return unit;
            case 19:
                holder.setValue(PreviewMapper.isCancelAction((DialogActionState) holder.getValue(), DialogAction.CANCEL));
                return unit;
            case 20:
                // Goes through SeatLayoutScreens.setFlagState with the holder instead of writing
                // to it directly; index 21 passes false.
                SeatLayoutScreens.setFlagState(holder, true);
                return unit;
            case 21:
                SeatLayoutScreens.setFlagState(holder, false);
                return unit;
            case 22:
                holder.setValue(Boolean.TRUE);
                return unit;
            case 23:
                holder.setValue(Boolean.FALSE);
                return unit;
            case 24:
                // Flips the stored Boolean, so TRUE becomes FALSE and FALSE becomes TRUE; a null
                // value throws.
                holder.setValue(Boolean.valueOf(!((Boolean) holder.getValue()).booleanValue()));
                return unit;
            case 25:
                holder.setValue(Boolean.TRUE);
                return unit;
            case 26:
                holder.setValue(Boolean.FALSE);
                return unit;
            case 27:
                holder.setValue(Boolean.FALSE);
                return unit;
            case 28:
                holder.setValue(Boolean.FALSE);
                return unit;
            default:
                holder.setValue(null);
                return unit;
        }
    }
}
