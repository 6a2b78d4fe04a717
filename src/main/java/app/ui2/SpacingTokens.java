/*
 * Holds four static D0.i values created at class initialization from ButtonLambda3 and
 * PrintSetupAction values, each with the flag false and a fixed integer.
 */
package app.ui2;

public abstract class SpacingTokens {
    public static final D0.i spacingXsKey = new D0.i(ButtonLambda3.closeOutlinedButtonB, false, -2027699134);
    public static final D0.i spacingSmKey = new D0.i(PrintSetupAction.CHANGE_HISTORY_LABEL, false, -1314590480);
    public static final D0.i spacingMdKey = new D0.i(ButtonLambda3.newestButton, false, 381324962);
    public static final D0.i spacingLgKey = new D0.i(ButtonLambda3.favoritesButton, false, -907540348);
}
