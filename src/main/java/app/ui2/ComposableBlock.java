/*
 * Holds the arguments for one ReservationManagementScreen.showSelectableRow call and makes that
 * call when invoked. invoke casts its first argument to v0.n_2 and passes it on as the composer,
 * while the Integer second argument does not affect the call.
 */
package app.ui2;

public final class ComposableBlock implements M5.e {

    public final D0.i content;

    public final String firstText;

    public final String secondText;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final M5.c_2 callback;

    public final int changed;

    public ComposableBlock(D0.i content, String firstText, String secondText, boolean firstFlag, boolean secondFlag, M5.c_2 callback, int changed) {
        this.content = content;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        v0.n_2 composer = (v0.n_2) composerObject;
        ((Integer) flags).intValue();
        // The lowest bit of the stored changed value is set before it goes through v0.b_2.D, for
        // example 6 becomes 7.
        int changedFlags = v0.b_2.D(this.changed | 1);
        D0.i content = this.content;
        String firstText = this.firstText;
        String secondText = this.secondText;
        boolean firstFlag = this.firstFlag;
        boolean secondFlag = this.secondFlag;
        M5.c_2 callback = this.callback;
        ReservationManagementScreen.showSelectableRow(content, firstText, secondText, firstFlag, secondFlag, callback, composer, changedFlags);
        return y5.p_2.a;
    }
}
