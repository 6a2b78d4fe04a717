/*
 * Holds shared D0.i values created once while the class initializes: one from a ButtonLabel with
 * the int argument 0, and two from ComposeActionContent entries, each with its own fixed nonzero
 * int.
 */
package app.ui2;

public abstract class ButtonTokens {
    /** ComposableLambdaInvoker's kind 20 text button (written from that call; guess: 'Potvrdit'). */
    public static final D0.i actionContent = new D0.i(new ButtonLabel("Potvrdit"), false, 0);

    public static final D0.i backButtonLambda;

    public static final D0.i cancelScheduledSendButtonLambda;

    static {
        ComposeActionContent backButton = ComposeActionContent.backButton;
        backButtonLambda = new D0.i(backButton, false, -1589029717);
        ComposeActionContent cancelScheduledSendButton = ComposeActionContent.cancelScheduledSendButton;
        cancelScheduledSendButtonLambda = new D0.i(cancelScheduledSendButton, false, 1140965550);
    }
}
