/*
 * No-argument action that writes into one captured MutableState. The variant chosen at
 * construction decides whether running it stores TRUE, FALSE, null, or the negation of the current
 * value. Each run returns Unit and reads the state only in the toggle branch, so repeated runs of
 * a fixed-value variant leave the same result.
 */
package app.ui2;

import kotlin.Unit;
import app.functions.ActionCallback;
import app.runtime.MutableState;

public final class StateUpdater implements ActionCallback {
    public final int variant;
    public final MutableState state;

    /**
     * The state is held by reference, so the write lands in the same MutableState the caller
     * passed in.
     */
    public StateUpdater(int i, MutableState mutableState) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object run() {
        Unit unit = Unit.INSTANCE;
        Object value = this.state;
        // Variants 0, 10, 20, 23, 25, 27 and 28 store TRUE. Variants 1, 3 to 9, 12, 21, 24 and 26
        // store FALSE. Variants 2, 11, 13 to 19 and 22 store null. Any other value toggles.
        switch (this.variant) {
            case 0:
                ((MutableState) value).setValue(Boolean.TRUE);
                return unit;
            case 1:
                ((MutableState) value).setValue(Boolean.FALSE);
                return unit;
            // The null-writing variants need a state that accepts null; the write clears whatever
            // was held.
            case 2:
                ((MutableState) value).setValue(null);
                return unit;
            case 3:
                ((MutableState) value).setValue(Boolean.FALSE);
                return unit;
            case 4:
                ((MutableState) value).setValue(Boolean.FALSE);
                return unit;
            case 5:
                ((MutableState) value).setValue(Boolean.FALSE);
                return unit;
            case 6:
                ((MutableState) value).setValue(Boolean.FALSE);
                return unit;
            case 7:
                ((MutableState) value).setValue(Boolean.FALSE);
                return unit;
            case 8:
                ((MutableState) value).setValue(Boolean.FALSE);
                return unit;
            case 9:
                ((MutableState) value).setValue(Boolean.FALSE);
                return unit;
            case 10:
                ((MutableState) value).setValue(Boolean.TRUE);
                return unit;
            case 11:
                ((MutableState) value).setValue(null);
                return unit;
            case 12:
                ((MutableState) value).setValue(Boolean.FALSE);
                return unit;
            case 13:
                ((MutableState) value).setValue(null);
                return unit;
            case 14:
                ((MutableState) value).setValue(null);
                return unit;
            case 15:
                ((MutableState) value).setValue(null);
                return unit;
            case 16:
                ((MutableState) value).setValue(null);
                return unit;
            case 17:
                ((MutableState) value).setValue(null);
                return unit;
            case 18:
                ((MutableState) value).setValue(null);
                return unit;
            case 19:
                ((MutableState) value).setValue(null);
                return unit;
            case 20:
                ((MutableState) value).setValue(Boolean.TRUE);
                return unit;
            case 21:
                ((MutableState) value).setValue(Boolean.FALSE);
                return unit;
            case 22:
                ((MutableState) value).setValue(null);
                return unit;
            case 23: {
                int flags = EntryDefaults.flags;
                ((MutableState) value).setValue(Boolean.TRUE);
                return unit;
            }
            case 24: {
                int flags = EntryDefaults.flags;
                ((MutableState) value).setValue(Boolean.FALSE);
                return unit;
            }
            case 25: {
                int flags = EntryDefaults.flags;
                ((MutableState) value).setValue(Boolean.TRUE);
                return unit;
            }
            case 26: {
                int flags = EntryDefaults.flags;
                ((MutableState) value).setValue(Boolean.FALSE);
                return unit;
            }
            case 27: {
                int flags = EntryDefaults.flags;
                ((MutableState) value).setValue(Boolean.TRUE);
                return unit;
            }
            case 28: {
                int flags = EntryDefaults.flags;
                ((MutableState) value).setValue(Boolean.TRUE);
                return unit;
            }
            // Taken by variant 29 and any unlisted value. The current value is cast and unboxed,
            // so a null state throws NullPointerException and a non-Boolean throws
            // ClassCastException; otherwise TRUE becomes FALSE and FALSE becomes TRUE.
            default: {
                int flags = EntryDefaults.flags;
                // Toggles the stored boolean.
                ((MutableState) value).setValue(Boolean.valueOf(!((Boolean) ((MutableState) value).getValue()).booleanValue()));
                return unit;
            }
        }
    }
}
