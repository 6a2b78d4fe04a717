/*
 * Keeps seven static D0.i values, each created once in the static initializer from a content
 * member, the flag false and a fixed integer. Six take their content from ActionButtonContent8.
 * The last, overlineStyle, takes TrainAdsComposables.NextOutlinedButton.
 */
package app.ui2;

public abstract class TextStyles {
    public static final D0.i headlineStyle;
    public static final D0.i titleStyle;
    public static final D0.i bodyStyle;
    public static final D0.i captionStyle;
    public static final D0.i labelStyle;
    public static final D0.i buttonStyle;
    public static final D0.i overlineStyle;

    static {
        headlineStyle = new D0.i(ActionButtonContent8.closeFallbackTextButton, false, 1761568174);
        titleStyle = new D0.i(ActionButtonContent8.backToEmailsTextButton, false, -968445252);
        bodyStyle = new D0.i(ActionButtonContent8.replyButton, false, -2102976151);
        captionStyle = new D0.i(ActionButtonContent8.sendEmailButton, false, 1306781194);
        labelStyle = new D0.i(ActionButtonContent8.emptyMessagesItem, false, -893299740);
        buttonStyle = new D0.i(ActionButtonContent8.previousOutlinedButton, false, -2074957698);
        overlineStyle = new D0.i(TrainAdsComposables.NextOutlinedButton, false, 2143704295);
    }
}
