/*
 * A no-argument action whose variant picks one of two effects on target. Variant 0 publishes a
 * RouteEditSubmitter for the stored index through an EventViewModel. Any other variant removes the
 * element at index from a SnapshotStateList.
 */
package app.ui2;

public final class CacheEntryAction implements M5.a_2 {
    public final int variant;
    public final Object target;
    public final int index;

    @Override
    public final Object a() {
        int i = this.variant;
        int i2 = this.index;
        Object obj = this.target;
        switch (i) {
            case 0:
                RouteEditSubmitter submitter = new RouteEditSubmitter(i2);
                // The submitter runs on the CreationStore2 that publishEvent hands on.
                ((EventViewModel) obj).publishEvent((store, continuation) -> submitter.invoke(store, continuation));
                return y5.p_2.a;
            default:
                ((androidx.compose.runtime.snapshots.SnapshotStateList) obj).remove(i2);
                return y5.p_2.a;
        }
    }
    /**
     * The first int is the index and the second the variant, the reverse of the field order.
     */
    public CacheEntryAction(int i, int i2, Object obj) {
        this.target = obj;
        this.index = i;
        this.variant = i2;
    }
}
