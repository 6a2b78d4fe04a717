/*
 * Builds four shared ComposableLambda instances once, in the static initialiser: a close-dialog
 * button from ActionDialogSlotsKt and three labels from LabelContent2. Each is built with a false
 * flag and its own int key.
 */
package app.ui2;

import app.ui.ComposableLambda;

public abstract class TextStyles2 {

    public static final ComposableLambda closeDialogButton;

    public static final ComposableLambda offerValidityHoursLabel;
    public static final ComposableLambda defaultSettingsNotice;

    public static final ComposableLambda emailSubjectLabel;

    static {
        // Read through a getter call during class initialisation, which forces ActionDialogSlotsKt
        // to initialise first.
        Object actionDialogSlots = ActionDialogSlotsKt.getCloseDialogButton();
        closeDialogButton = new ComposableLambda(actionDialogSlots, false, 26779218);
        // The field name differs from its source: offerValidityHoursLabel wraps
        // LabelContent2.offerPaymentValidityLabel.
        offerValidityHoursLabel = new ComposableLambda(LabelContent2.offerPaymentValidityLabel, false, -311207068);
        defaultSettingsNotice = new ComposableLambda(LabelContent2.emptyUsesClubSettingsNote, false, 1380078641);
        emailSubjectLabel = new ComposableLambda(LabelContent2.emailSubjectLabel, false, -928808801);
    }
}
