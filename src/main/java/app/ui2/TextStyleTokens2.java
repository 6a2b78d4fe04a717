/*
 * Holds twelve static D0.i values, each created once at class initialization with the flag false
 * and a fixed integer. Ten take their first argument from an ActionDialogSlotsKt getter called
 * during initialization, and two take a LabelContent2 field.
 */
package app.ui2;

public abstract class TextStyleTokens2 {
    /**
     * Fields initialize from top to bottom, so the getters run in this order the first time the
     * class is used. A getter that throws would make class initialization fail, and every later
     * access to the class would fail too.
     */
    public static final D0.i titleStyleKey = new D0.i(ActionDialogSlotsKt.getRestoreAttachmentsButton(), false, -752822636);
    public static final D0.i bodyStyleKey = new D0.i(LabelContent2.imageCreditLabel, false, -270683391);
    public static final D0.i captionStyleKey = new D0.i(LabelContent2.maxLengthHint, false, -671965362);
    public static final D0.i labelStyleKey = new D0.i(ActionDialogSlotsKt.getShowSavedImageButton(), false, 1488335670);
    public static final D0.i headlineStyleKey = new D0.i(ActionDialogSlotsKt.getSaveImageAndCreditButton(), false, -423560105);
    public static final D0.i subtitleStyleKey = new D0.i(ActionDialogSlotsKt.getDiscardChangesButton(), false, -858901193);
    public static final D0.i overlineStyleKey = new D0.i(ActionDialogSlotsKt.getRemoveSavedImageButton(), false, 1200106157);
    public static final D0.i buttonStyleKey = new D0.i(ActionDialogSlotsKt.getDialogCancelEditButton(), false, 1066641534);
    public static final D0.i displayStyleKey = new D0.i(ActionDialogSlotsKt.getCompareAgainButton(), false, 1484617062);
    public static final D0.i monoStyleKey = new D0.i(ActionDialogSlotsKt.getTransferToConceptButton(), false, -1772389512);
    public static final D0.i quoteStyleKey = new D0.i(ActionDialogSlotsKt.getOpenCreatedActionButton(), false, 1136546838);
    public static final D0.i codeStyleKey = new D0.i(ActionDialogSlotsKt.getOpenDraftEditorButton(), false, -199438715);
}
