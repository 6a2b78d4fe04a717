/*
 * Holds five shared ComposableLambda instances, created once when the class loads, each wrapping a
 * content-lambda constant together with a fixed integer key.
 */
package app.ui2;

import app.ui.ComposableLambda;

public abstract class ValidationStyles {
    /**
     * All five entries pass false, and no two integer keys repeat.
     */
    public static final ComposableLambda titleStyle = new ComposableLambda(ContentLambda10.DOWNLOAD_PDF_BUTTON, false, -921301783);
    public static final ComposableLambda subtitleStyle = new ComposableLambda(ContentLambda10.DISMISS_BUTTON, false, 1194229688);
    public static final ComposableLambda dateStyle = new ComposableLambda(DialogActionLambda2.PrintA4, false, 1080774653);
    public static final ComposableLambda timeStyle = new ComposableLambda(DialogActionLambda2.AtHeight, false, 967560771);
    public static final ComposableLambda stopStyle = new ComposableLambda(DialogActions.fullWidthLabel, false, -1069027526);
}
