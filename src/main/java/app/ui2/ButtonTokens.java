package app.ui2;

/**
 * Lambda holders for action buttons, each bound to its own fixed key.
 */
public abstract class ButtonTokens {

    public static final D0.i backButtonLambda;

    public static final D0.i cancelScheduledSendButtonLambda;

    static {
        ComposeActionContent backButton = ComposeActionContent.backButton;
        backButtonLambda = new D0.i(backButton, false, -1589029717);
        ComposeActionContent cancelScheduledSendButton = ComposeActionContent.cancelScheduledSendButton;
        cancelScheduledSendButtonLambda = new D0.i(cancelScheduledSendButton, false, 1140965550);
    }
}
