/*
 * Runs one of three actions on a captured long, chosen by kind: pass it to a callback, store it in
 * a state holder, or compare it with a launcher's generation.
 */
package app.ui2;

public final class LongValueAction implements M5.a_2 {

    public final int kind;
    public final Object target;
    public final long value;

    public LongValueAction(int i, long j, Object obj) {
        this.kind = i;
        this.target = obj;
        this.value = j;
    }

    /**
     * Always kind 1, so target must be the state holder.
     */
    public LongValueAction(long j, v0.V_2 mutableState) {
        this.kind = 1;
        this.value = j;
        this.target = mutableState;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                ((M5.c_2) this.target).invoke(Long.valueOf(this.value));
                return y5.p_2.a;
            case 1:
                ((v0.V_2) this.target).setValue(Long.valueOf(this.value));
                return y5.p_2.a;
            default:
                // True only while the generation still equals the captured value: captured 5 and
                // current 6 gives false.
                return Boolean.valueOf(((PublicGalleryJobLauncher) this.target).getGeneration() == this.value);
        }
    }
}
