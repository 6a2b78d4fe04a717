/*
 * Re-renders a segment by forwarding every captured value to PreviewMapper.renderSegment, with
 * onChange and onSave as its change and save handlers. The incoming changed value is only unboxed
 * as a check. The flags passed on are always D(14155777), whatever the caller supplied.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentManagementRemote;

// Re-invokes the segment composable with the captured arguments and updated changed flags.
public final class SegmentManagementContentLambda implements M5.e {
    /**
     * Passed straight through as a long; nothing here reads or converts it.
     */
    public final long timestamp;
    public final M5.e contentSlot;
    public final M5.a_2 onCancel;
    public final String description;
    public final M5.c_2 onChange;
    public final String routeName;
    public final M5.c_2 onSave;
    public final SegmentManagementRemote segmentRemote;
    public final boolean isActive;
    public final boolean isSelected;

    /**
     * The flags argument is not stored, so it has no effect on rendering.
     */
    public SegmentManagementContentLambda(
            String routeName,
            String description,
            long timestamp,
            SegmentManagementRemote segmentRemote,
            boolean isActive,
            boolean isSelected,
            M5.a_2 onCancel,
            M5.e contentSlot,
            M5.c_2 onChange,
            M5.c_2 onSave,
            int flags) {
        this.routeName = routeName;
        this.description = description;
        this.timestamp = timestamp;
        this.segmentRemote = segmentRemote;
        this.isActive = isActive;
        this.isSelected = isSelected;
        this.onCancel = onCancel;
        this.contentSlot = contentSlot;
        this.onChange = onChange;
        this.onSave = onSave;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        v0.n_2 composer = (v0.n_2) composerObj;
        ((Integer) changedObj).getClass();
        int changedFlags = v0.b_2.D(14155777);
        M5.c_2 changeCallback = this.onChange;
        M5.c_2 saveCallback = this.onSave;
        PreviewMapper.renderSegment(
                this.routeName,
                this.description,
                this.timestamp,
                this.segmentRemote,
                this.isActive,
                this.isSelected,
                this.onCancel,
                this.contentSlot,
                changeCallback,
                saveCallback,
                composer,
                changedFlags);
        return y5.p_2.a;
    }
}
