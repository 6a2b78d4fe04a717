/*
 * Captures two strings, a flag, two ints and a callback, and when invoked forwards them to
 * AdPreviewKt.LabeledTextField for kind 0 or to PrintExportActions.renderField for kind 1. The
 * constructor used fixes kind, and the two constructors store their int arguments in swapped
 * fields.
 */
package app.ui2;

public final class ColumnSelectionAction implements M5.e {

    public final int kind;

    public final String title;

    public final String subtitle;

    public final boolean enabled;

    public final int columnIndex;

    public final M5.c_2 callback;

    public final int changed;

    /**
     * Kind 1: i4 goes to columnIndex and i2 to changed, so invoke's default branch computes
     * v0.b_2.D(i2 | 1).
     */
    public ColumnSelectionAction(String title, String placeholder, boolean z, int i4, M5.c_2 callback, int i2) {
        this.kind = 1;
        this.title = title;
        this.subtitle = placeholder;
        this.enabled = z;
        this.columnIndex = i4;
        this.callback = callback;
        this.changed = i2;
    }

    /**
     * Kind 0: i2 goes to columnIndex and i4 to changed, so in both constructors the parameter
     * named i2 is the one ORed with 1 in invoke; for example i2 = 6 gives v0.b_2.D(7).
     */
    public ColumnSelectionAction(String title, String subtitle, boolean z, M5.c_2 callback, int i2, int i4) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = z;
        this.callback = callback;
        this.columnIndex = i2;
        this.changed = i4;
    }

    @Override // M5.e
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the default branch.
        switch (this.kind) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                int changedValue = v0.b_2.D(this.columnIndex | 1);
                M5.c_2 callback = this.callback;
                int changed = this.changed;
                String title = this.title;
                String subtitle = this.subtitle;
                boolean enabled = this.enabled;
                AdPreviewKt.LabeledTextField(changedValue, changed, callback, title, subtitle, composer, enabled);
                return y5.p_2.a;
            default:
                v0.n_2 composer2 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                int changedValue2 = v0.b_2.D(this.changed | 1);
                int columnIndex = this.columnIndex;
                M5.c_2 callback2 = this.callback;
                String str = this.title;
                String str2 = this.subtitle;
                boolean z = this.enabled;
                PrintExportActions.renderField(columnIndex, changedValue2, callback2, str, str2, composer2, z);
                return y5.p_2.a;
        }
    }
}
