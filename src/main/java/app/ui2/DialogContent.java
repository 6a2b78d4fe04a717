/*
 * Stores every argument of RegularLineEditor.regularLinesScreen except the first invoke argument,
 * and replays that call with them when invoked, returning Unit.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

import kotlin.Unit;

public final class DialogContent implements M5.e {
    public final int $$changed;
    public final int $$default;
    public final M131Application $app;
    public final M5.e $content;
    public final int variant;
    public final M5.a_2 onClose;
    public final String title;
    public final String message;

    public DialogContent(M131Application m131Application, M5.a_2 onClose, String title, String message, M5.e content, int changed, int defaults, int variant) {
        this.variant = variant;
        this.$app = m131Application;
        this.onClose = onClose;
        this.title = title;
        this.message = message;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        M5.e content = this.$content;
        int defaults = this.$$default;
        int changed = this.$$changed;
        // Both branches are identical, so variant does not change what is called. The second
        // argument must be an Integer, since it is cast and unboxed but not otherwise read.
        switch (i) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).intValue();
                // The stored changed value has its lowest bit forced on before it reaches
                // v0.b_2.D, so 6 becomes 7 and 7 stays 7; defaults is passed through unchanged.
                RegularLineEditor.regularLinesScreen(this.$app, this.onClose, this.title, this.message, content, composer, v0.b_2.D(changed | 1), defaults);
                return Unit.INSTANCE;
            default:
                v0.n_2 composer2 = (v0.n_2) obj;
                ((Integer) obj2).intValue();
                RegularLineEditor.regularLinesScreen(this.$app, this.onClose, this.title, this.message, content, composer2, v0.b_2.D(changed | 1), defaults);
                return Unit.INSTANCE;
        }
    }
}
