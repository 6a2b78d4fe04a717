/*
 * Runs one paging or loading step for a segment allocation view, chosen by step. Steps 0 and 1
 * move countState back or forward by 40 and then reload through
 * PreviewMapper.loadSegmentAllocation. Step 2 and any unlisted step reload without moving, and
 * step 3 calls PreviewMapper.launchSegmentAllocation instead. Every branch passes the same
 * captured allocation, strings, note, callback and state holders. The three constructors differ
 * only in argument order and in how step is set.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentAllocationRemote;

public final class SegmentAllocationAction implements M5.a_2 {

    /**
     * Fixed at 3 by the first constructor; the other two take it as their last argument.
     */
    public final int step;
    public final M5.e callback;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 countState;
    public final v0.V_2 statusState;
    public final SegmentAllocationRemote allocation;
    public final String reference;
    public final String label;
    public final long note;
    public final v0.V_2 timestamp;
    public final v0.V_2 durationState;
    public final v0.V_2 resultState;
    public final v0.V_2 detailState;
    public final v0.V_2 extraState;
    public final v0.V_2 stampState;
    public final String hiddenPart;

    /**
     * Maps its states in order to count, status, timestamp, duration, result, detail, extra and
     * stamp, and its strings to reference, label and hiddenPart. All the states share one type, so
     * a reordered argument still compiles but binds the wrong holder.
     */
    public SegmentAllocationAction(long j, M5.e coroutineFunction2, kotlinx.coroutines.CoroutineScope coroutineScope, SegmentAllocationRemote segmentAllocationRemote, String str, String str2, String str3, v0.V_2 mutableState, v0.V_2 mutableState2, v0.V_2 mutableState3, v0.V_2 mutableState4, v0.V_2 mutableState5, v0.V_2 mutableState6, v0.V_2 mutableState7, v0.V_2 mutableState8) {
        this.step = 3;
        this.allocation = segmentAllocationRemote;
        this.reference = str;
        this.scope = coroutineScope;
        this.countState = mutableState;
        this.statusState = mutableState2;
        this.label = str2;
        this.hiddenPart = str3;
        this.note = j;
        this.timestamp = mutableState3;
        this.durationState = mutableState4;
        this.resultState = mutableState5;
        this.detailState = mutableState6;
        this.extraState = mutableState7;
        this.stampState = mutableState8;
        this.callback = coroutineFunction2;
    }

    /**
     * Sets the same fields, but takes count and status before the allocation, note after the
     * label, hiddenPart and callback near the end, and step last.
     */
    public SegmentAllocationAction(kotlinx.coroutines.CoroutineScope coroutineScope, v0.V_2 mutableState, v0.V_2 mutableState2, SegmentAllocationRemote segmentAllocationRemote, String str, String str2, long j, v0.V_2 mutableState3, v0.V_2 mutableState4, v0.V_2 mutableState5, v0.V_2 mutableState6, v0.V_2 mutableState7, v0.V_2 mutableState8, String str3, M5.e coroutineFunction2, int i) {
        this.step = i;
        this.scope = coroutineScope;
        this.countState = mutableState;
        this.statusState = mutableState2;
        this.allocation = segmentAllocationRemote;
        this.reference = str;
        this.label = str2;
        this.note = j;
        this.timestamp = mutableState3;
        this.durationState = mutableState4;
        this.resultState = mutableState5;
        this.detailState = mutableState6;
        this.extraState = mutableState7;
        this.stampState = mutableState8;
        this.hiddenPart = str3;
        this.callback = coroutineFunction2;
    }

    /**
     * Differs from the previous constructor only in that countState comes first and timestamp
     * follows status, ahead of the allocation.
     */
    public SegmentAllocationAction(v0.V_2 mutableState, kotlinx.coroutines.CoroutineScope coroutineScope, v0.V_2 mutableState2, v0.V_2 mutableState3, SegmentAllocationRemote segmentAllocationRemote, String str, String str2, long j, v0.V_2 mutableState4, v0.V_2 mutableState5, v0.V_2 mutableState6, v0.V_2 mutableState7, v0.V_2 mutableState8, String str3, M5.e coroutineFunction2, int i) {
        this.step = i;
        this.countState = mutableState;
        this.scope = coroutineScope;
        this.statusState = mutableState2;
        this.timestamp = mutableState3;
        this.allocation = segmentAllocationRemote;
        this.reference = str;
        this.label = str2;
        this.note = j;
        this.durationState = mutableState4;
        this.resultState = mutableState5;
        this.detailState = mutableState6;
        this.extraState = mutableState7;
        this.stampState = mutableState8;
        this.hiddenPart = str3;
        this.callback = coroutineFunction2;
    }

    @Override
    public final Object a() {
        kotlin.Unit unit = y5.p_2.a;
        switch (this.step) {
            case 0:
                v0.V_2 mutableState = this.countState;
                // Clamps at 0 instead of going negative: 100 becomes 60 and 30 becomes 0. The new
                // count is stored before the reload, so loadSegmentAllocation sees the moved
                // position.
                if (((Number) mutableState.getValue()).intValue() - 40 < 0) {
                    mutableState.setValue(0);
                } else {
                    mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() - 40));
                }
                // The paging cases pass countState in the same argument position as cases 2
                // and default. Keep that position unless the receiving signature changes with it.
                PreviewMapper.loadSegmentAllocation(this.note, this.callback, this.scope, this.allocation, this.reference, this.label, this.hiddenPart, mutableState, this.statusState, this.timestamp, this.durationState, this.resultState, this.detailState, this.extraState, this.stampState);
                break;
            case 1:
                v0.V_2 mutableState2 = this.countState;
                // Moves forward with no upper bound, so 40 becomes 80, and stores the result
                // before the reload.
                mutableState2.setValue(Integer.valueOf(((Number) mutableState2.getValue()).intValue() + 40));
                PreviewMapper.loadSegmentAllocation(this.note, this.callback, this.scope, this.allocation, this.reference, this.label, this.hiddenPart, mutableState2, this.statusState, this.timestamp, this.durationState, this.resultState, this.detailState, this.extraState, this.stampState);
                break;
            case 2:
                PreviewMapper.loadSegmentAllocation(this.note, this.callback, this.scope, this.allocation, this.reference, this.label, this.hiddenPart, this.countState, this.statusState, this.timestamp, this.durationState, this.resultState, this.detailState, this.extraState, this.stampState);
                break;
            case 3:
                // Uses a different argument order from loadSegmentAllocation: allocation and
                // reference come first, note follows hiddenPart, callback is second to last and
                // the last argument is null.
                PreviewMapper.launchSegmentAllocation(this.allocation, this.reference, this.scope, this.countState, this.statusState, this.label, this.hiddenPart, this.note, this.timestamp, this.durationState, this.resultState, this.detailState, this.extraState, this.stampState, this.callback, null);
                break;
            default:
                // Behaves like step 2, so an unknown step value reloads at the current position.
                PreviewMapper.loadSegmentAllocation(this.note, this.callback, this.scope, this.allocation, this.reference, this.label, this.hiddenPart, this.countState, this.statusState, this.timestamp, this.durationState, this.resultState, this.detailState, this.extraState, this.stampState);
                break;
        }
        return unit;
    }
}
