/*
 * Renders one of two dialogs from a stored application, slug and two callbacks, and kind, which is
 * set by whichever constructor runs, picks the dialog. Kind 0 calls
 * FareComposables.MediaPickerDialog straight from the two-argument invoke. Any other kind unboxes
 * the second argument and goes through the typed invoke, which calls
 * PrintExportActions.PrintExportDialog.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

public final class DeferredInvoker implements M5.e {
    public final int kind;
    public final int changedBits;
    public final M131Application application;
    public final String slug;

    /**
     * Putting the slug before the callbacks selects kind 0; the other constructor takes the
     * callbacks first and selects kind 1.
     */
    public DeferredInvoker(M131Application m131Application, String str, M5.a_2 actionCallback, M5.c_2 function1, int changed) {
        this.kind = 0;
        this.application = m131Application;
        this.slug = str;
        this.onDismiss = actionCallback;
        this.onResult = function1;
        this.changedBits = changed;
    }

    public DeferredInvoker(M131Application m131Application, M5.a_2 actionCallback, M5.c_2 function1, String str, int changed) {
        this.kind = 1;
        this.application = m131Application;
        this.onDismiss = actionCallback;
        this.onResult = function1;
        this.slug = str;
        this.changedBits = changed;
    }

    public final M5.a_2 onDismiss;
    public final M5.c_2 onResult;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                v0.n_2 composer = (v0.n_2) composerArg;
                FareComposables.MediaPickerDialog(v0.b_2.D(this.changedBits | 1), this.onDismiss, this.onResult, this.application, this.slug, composer);
                return y5.p_2.a;
            default:
                invoke((v0.n_2) composerArg, ((Integer) changedArg).intValue());
                return y5.p_2.a;
        }
    }

    public final void invoke(v0.n_2 composer, int changed) {
        // The changed argument is ignored; changedBits with its lowest bit forced on goes to
        // v0.b_2.D instead, so for a stored 6, v0.b_2.D receives 7.
        int updated = v0.b_2.D(this.changedBits | 1);
        M131Application m131Application = this.application;
        M5.a_2 actionCallback = this.onDismiss;
        M5.c_2 function1 = this.onResult;
        PrintExportActions.PrintExportDialog(updated, actionCallback, function1, m131Application, this.slug, composer);
    }
}
