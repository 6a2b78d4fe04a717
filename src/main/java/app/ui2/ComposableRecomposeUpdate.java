/*
 * Stores the arguments of one AdPreviewKt.ConfirmSendDialog call so that the call can be made
 * later through the two-argument M5.e interface. The constructor keeps nine values, and invoke
 * passes them on, adding only the composer it receives.
 */
package app.ui2;

public final class ComposableRecomposeUpdate implements M5.e {
    public final String tag;
    public final MessageDraft textStyle;
    public final M5.a_2 leadingIcon;
    public final M5.e titleSlot;
    public final M5.e bodySlot;
    public final M5.a_2 trailingIcon;
    public final M5.a_2 actionIcon;
    public final M5.a_2 errorState;
    public final int changedFlags;

    public ComposableRecomposeUpdate(final String tag, final MessageDraft message, final M5.a_2 imageVector, final M5.e onMessageSent, final M5.e signingData, final M5.a_2 imputed, final M5.a_2 builder, final M5.a_2 icon, final int event) {
        // Field names differ from the constructor parameters, and each field takes the argument in
        // its position; for example, message ends up in textStyle.
        this.tag = tag;
        this.textStyle = message;
        this.leadingIcon = imageVector;
        this.titleSlot = onMessageSent;
        this.bodySlot = signingData;
        this.trailingIcon = imputed;
        this.actionIcon = builder;
        this.errorState = icon;
        this.changedFlags = event;
    }

    @Override
    public final Object invoke(final Object $composer, final Object element) {
        // The second invoke argument is ignored, and bit 0 is forced on in changedFlags before
        // v0.b_2.D sees it, so stored flags of 6 become 7.
        AdPreviewKt.ConfirmSendDialog(this.tag, this.textStyle, this.leadingIcon, this.titleSlot, this.bodySlot, this.trailingIcon, this.actionIcon, this.errorState, (v0.n_2) $composer, v0.b_2.D(this.changedFlags | 1));
        return y5.p_2.a;
    }
}
