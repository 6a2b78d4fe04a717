/*
 * Holds five shared ComposableBlock instances, each wrapping a lambda from another class together
 * with false and a fixed integer. As static finals they are built once when the class initializes
 * and are reused by every caller.
 */
package app.ui2;

import app.ui.ComposableBlock;

public abstract class StyleTokensA {
    public static final ComposableBlock tokenOne = new ComposableBlock(ComposableLambdaFn.clubGallery, false, 2039103058);
    public static final ComposableBlock tokenTwo = new ComposableBlock(ComposableLambdaFn.backAction, false, 507806355);
    public static final ComposableBlock tokenThree = new ComposableBlock(app.ui.actions2.ScreenContentLambda.INSTANCE23, false, 889995742);
    public static final ComposableBlock tokenFour = new ComposableBlock(ComposableLambdaFn.unsentChecks, false, -1147411470);
    public static final ComposableBlock tokenFive = new ComposableBlock(ActionButtonContent9.postponeTextButton, false, 362190731);
}
