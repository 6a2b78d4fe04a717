/*
 * Builds one shared D0.i from DialogLambda.defaultOrderDialog, once, when the class is
 * initialized.
 */
package app.ui2;

public abstract class ThemeDefaults {
    public static final D0.i defaultTransition;

    static {
        DialogLambda dialogLambda = DialogLambda.defaultOrderDialog;
        defaultTransition = new D0.i(dialogLambda, false, 4122031);
    }
}
