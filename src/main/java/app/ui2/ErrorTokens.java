/*
 * Holds three ComposableLambda singletons, built once when the class is first initialized, from
 * two ContentLambda10 constants and one DialogActions constant.
 */
package app.ui2;

import app.ui.ComposableLambda;

public abstract class ErrorTokens {
    public static final ComposableLambda errorDark;
    public static final ComposableLambda errorLight;
    public static final ComposableLambda errorOnDark;

    static {
        ContentLambda10 contentLambda10 = ContentLambda10.CLOSE_BUTTON;
        errorLight = new ComposableLambda(contentLambda10, false, -306997328);
        ContentLambda10 contentLambda102 = ContentLambda10.RETRY_BUTTON;
        errorDark = new ComposableLambda(contentLambda102, false, -494732147);
        // errorOnDark wraps DialogActions.answersLabel, not a ContentLambda10 entry like its two
        // siblings.
        DialogActions dialogActions = DialogActions.answersLabel;
        errorOnDark = new ComposableLambda(dialogActions, false, 1849700151);
    }
}
