/*
 * Stores the arguments of one AdPreviewKt.DisplayText call and replays them when invoked with a
 * composer and an Integer.
 */
package app.ui2;

public final class ComposableWrapper implements M5.e {
    public final Object value;
    public final long size;
    public final boolean flag;
    public final int changedBits;
    public final int defaultBits;

    public ComposableWrapper(Object obj, long j, boolean z, int i, int i2) {
        this.value = obj;
        this.size = j;
        this.flag = z;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.n_2 composer = (v0.n_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of changedBits is set before it goes through v0.b_2.D, so a stored 4 becomes 5.
        // defaultBits is forwarded unchanged.
        int i = v0.b_2.D(this.changedBits | 1);
        AdPreviewKt.DisplayText(this.value, size, this.flag, composer, i, this.defaultBits);
        return y5.p_2.a;
    }
}
