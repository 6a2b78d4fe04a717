/*
 * Six shared ComposableLambda constants, each built once at class initialization from a
 * ComposableLambdaFn or ActionButtonContent8 value, false and its own integer.
 */
package app.ui2;

import app.ui.ComposableLambda;

public abstract class FieldKeys {
    /**
     * pageNumberKey and pageCountKey wrap minDaysBeforeAction and priceRefund; the four fields
     * below wrap ActionButtonContent8 buttons.
     */
    public static final ComposableLambda pageNumberKey = new ComposableLambda(ComposableLambdaFn.minDaysBeforeAction, false, -1644074128);
    public static final ComposableLambda pageCountKey = new ComposableLambda(ComposableLambdaFn.priceRefund, false, 1655722151);
    public static final ComposableLambda pageTitleKey = new ComposableLambda(ActionButtonContent8.removeBandTextButton, false, -835311853);
    public static final ComposableLambda pageNoteKey = new ComposableLambda(ActionButtonContent8.addBandTextButton, false, 840382176);
    public static final ComposableLambda pageStatusKey = new ComposableLambda(ActionButtonContent8.closeTextButton, false, -887686852);
    public static final ComposableLambda pageSizeKey = new ComposableLambda(ActionButtonContent8.saveButton, false, -381261649);
}
