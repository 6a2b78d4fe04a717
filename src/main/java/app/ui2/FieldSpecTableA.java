/*
 * Holds a shared set of prebuilt UI slot wrappers for the print setup and print flow screens,
 * created once when the class is initialised. All but one entry wrap a value from ButtonLabel,
 * PrintSetupAction, PrintFlowSlots or TextLambdas in a ComposableLambda, passing false and an int
 * key. buttonLabel uses D0.i instead. Callers read a field and get the same object every time. The
 * class is abstract and has only static fields, so it is never used through an instance. The
 * trailing fields are aliases that copy references to earlier entries instead of building new
 * wrappers.
 */
package app.ui2;

import app.ui.ComposableLambda;

public abstract class FieldSpecTableA {
    /** ComposableLambdaInvoker's kind 13 text button (written from that call; guess: 'Vybrat'). */
    public static final ComposableLambda fieldSpecAY = new ComposableLambda(new ButtonLabel("Vybrat"), false, 0);
    /** ScreenContent3's kind 16 button (written from that call; guess: 'Zavřít'). */
    public static final D0.i buttonLabel = new D0.i(new ButtonLabel("Zavřít"), false, 0);
    /**
     * From here on each wrapper gets its own int key next to the slot. The key is passed to the
     * ComposableLambda constructor as is, and nothing in this class reads it. The field name
     * mentions stickers, but the slot wrapped is PrintSetupAction.FLYERS_AND_POSTERS_LABEL.
     */
    public static final ComposableLambda stickersAndPostersActionLambda = new ComposableLambda(PrintSetupAction.FLYERS_AND_POSTERS_LABEL, false, -1069628779);
    /**
     * Despite the close-dialog name, this wraps PrintSetupAction.SECOND_BACK_ICON. fieldSpecB at
     * the end of the class exposes this same object.
     */
    public static final ComposableLambda closeDialogActionLambda = new ComposableLambda(PrintSetupAction.SECOND_BACK_ICON, false, -1327880396);
    public static final ComposableLambda restoreLabelLambda = new ComposableLambda(TextLambdas.restoreLabel, false, 351786435);
    /**
     * The PrintFlowSlots entries below are the button and list-item slots. The TextLambdas and
     * PrintSetupAction entries mixed in between are text labels and icons.
     */
    public static final ComposableLambda createNewFlyerButtonLambda = new ComposableLambda(PrintFlowSlots.createNewFlyerButton, false, -1172678302);
    public static final ComposableLambda progressItemLambda = new ComposableLambda(PrintFlowSlots.progressItem, false, -831797866);
    public static final ComposableLambda noDraftItemLambda = new ComposableLambda(PrintFlowSlots.noDraftItem, false, -931790963);
    public static final ComposableLambda continueButtonLambda = new ComposableLambda(PrintFlowSlots.continueButton, false, 712710018);
    public static final ComposableLambda backLabelLambda = new ComposableLambda(TextLambdas.backLabel, false, 18138927);
    /** ScreenContentLambda2 case 6's button, the restore question's confirmation (PrintStudioTask 0): "Obnovit stránky". */
    public static final ComposableLambda fieldSpecQ = new ComposableLambda(PrintFlowSlots.restorePagesButton, false, -1069628780);
    /**
     * Named as a reset action, but the slot is PrintSetupAction.SECOND_RESTORE_ICON.
     */
    public static final ComposableLambda resetActionLambda = new ComposableLambda(PrintSetupAction.SECOND_RESTORE_ICON, false, 1150078);
    public static final ComposableLambda spacerItem2Lambda = new ComposableLambda(PrintFlowSlots.spacerItem2, false, 932792694);
    public static final ComposableLambda loadingItemLambda = new ComposableLambda(PrintFlowSlots.loadingItem, false, 1246009361);
    public static final ComposableLambda serverSuggestionItemLambda = new ComposableLambda(PrintFlowSlots.serverSuggestionItem, false, -1851097426);
    /**
     * The field name says review, but the slot is PrintFlowSlots.emptyStateItem. fieldSpecM below
     * points at this same object.
     */
    public static final ComposableLambda reviewItemLambda = new ComposableLambda(PrintFlowSlots.emptyStateItem, false, -2032978103);
    public static final ComposableLambda backOutlinedButtonLambda = new ComposableLambda(PrintFlowSlots.backOutlinedButton, false, 1509940356);
    public static final ComposableLambda saveAndContinueButtonLambda = new ComposableLambda(PrintFlowSlots.saveAndContinueButton, false, 1317717597);
    public static final ComposableLambda spacerItem20Lambda = new ComposableLambda(PrintFlowSlots.spacerItem20, false, -410732945);
    /**
     * Wraps the same PrintFlowSlots.restorePagesButton slot as fieldSpecQ, but with a different
     * key, so the two fields are separate wrapper objects.
     */
    public static final ComposableLambda restorePagesButtonLambda = new ComposableLambda(PrintFlowSlots.restorePagesButton, false, 487299446);
    public static final ComposableLambda keepManualEditsButtonLambda = new ComposableLambda(PrintFlowSlots.keepManualEditsButton, false, -1801153851);
    public static final ComposableLambda restoreTemplateLabelLambda = new ComposableLambda(TextLambdas.restoreTemplateLabel, false, 1760246410);
    /**
     * The slot is PrintSetupAction.REBUILD_PAGES_WARNING, whatever the manual-edits name suggests.
     */
    public static final ComposableLambda manualEditsInfoActionLambda = new ComposableLambda(PrintSetupAction.REBUILD_PAGES_WARNING, false, 1399786699);
    public static final ComposableLambda restorePagesFromTemplateButtonLambda = new ComposableLambda(PrintFlowSlots.restorePagesFromTemplateButton, false, -973027408);
    public static final ComposableLambda ourClubActionsLabelLambda = new ComposableLambda(TextLambdas.ourClubActionsLabel, false, 749078944);
    public static final ComposableLambda allClubsActionsLabelLambda = new ComposableLambda(TextLambdas.allClubsActionsLabel, false, 2133574615);
    public static final ComposableLambda singleSidedPosterA4ActionLambda = new ComposableLambda(PrintSetupAction.SINGLE_SIDED_A4_POSTER_LABEL, false, -2091968259);
    public static final ComposableLambda flyerLabelLambda = new ComposableLambda(TextLambdas.flyerLabel, false, 1519827572);
    public static final ComposableLambda singleSidedActionLambda = new ComposableLambda(PrintSetupAction.SINGLE_SIDED_LABEL, false, -459191364);
    public static final ComposableLambda doubleSidedActionLambda = new ComposableLambda(PrintSetupAction.DOUBLE_SIDED_LABEL, false, -865985485);
    public static final ComposableLambda standaloneA6ActionLambda = new ComposableLambda(PrintSetupAction.STANDALONE_A6_LABEL, false, -628398184);
    /**
     * Wraps PrintSetupAction.FOUR_FLYERS_PER_A4_LABEL, not a sticker-specific slot.
     */
    public static final ComposableLambda fourSameStickersActionLambda = new ComposableLambda(PrintSetupAction.FOUR_FLYERS_PER_A4_LABEL, false, -1882398641);
    public static final ComposableLambda moveHigherActionLambda = new ComposableLambda(PrintSetupAction.MOVE_UP_ICON, false, -1851421902);
    public static final ComposableLambda moveLowerActionLambda = new ComposableLambda(PrintSetupAction.MOVE_DOWN_ICON, false, -1959542103);
    /**
     * The slot is PrintSetupAction.PROMO_TITLE_LABEL.
     */
    public static final ComposableLambda propagandaHeadingActionLambda = new ComposableLambda(PrintSetupAction.PROMO_TITLE_LABEL, false, -728942581);
    public static final ComposableLambda shortDescriptionLabelLambda = new ComposableLambda(TextLambdas.shortDescriptionLabel, false, 2053237890);
    /**
     * The slot is TextLambdas.sharedBlockLabel, not a review label.
     */
    public static final ComposableLambda reviewLabelLambda = new ComposableLambda(TextLambdas.sharedBlockLabel, false, 2131358979);
    public static final ComposableLambda useSelectedImageButtonLambda = new ComposableLambda(PrintFlowSlots.useSelectedImageButton, false, 1559905443);
    public static final ComposableLambda authorCreditActionLambda = new ComposableLambda(PrintSetupAction.AUTHOR_CREDIT_LABEL, false, -1457516382);
    public static final ComposableLambda uploadOwnImageButtonLambda = new ComposableLambda(PrintFlowSlots.uploadOwnImageButton, false, 231955018);
    /**
     * These three wrap only labels. Nothing in this class holds x, y or scale to the ranges their
     * field names mention.
     */
    public static final ComposableLambda xRange0To1ActionLambda = new ComposableLambda(PrintSetupAction.X_RANGE_LABEL, false, -174557063);
    public static final ComposableLambda yRange0To1ActionLambda = new ComposableLambda(PrintSetupAction.Y_RANGE_LABEL, false, -960087518);
    public static final ComposableLambda scale1To8ActionLambda = new ComposableLambda(PrintSetupAction.SCALE_LABEL, false, 1380975745);
    /**
     * The slot is PrintSetupAction.CODEX_PROMPT_LABEL.
     */
    public static final ComposableLambda codexTaskActionLambda = new ComposableLambda(PrintSetupAction.CODEX_PROMPT_LABEL, false, 1188467504);
    public static final ComposableLambda createImageButtonLambda = new ComposableLambda(PrintFlowSlots.createImageButton, false, 1108948870);
    public static final ComposableLambda restoreStateButtonLambda = new ComposableLambda(PrintFlowSlots.restoreStateButton, false, 1597012515);
    public static final ComposableLambda acceptImageButtonLambda = new ComposableLambda(PrintFlowSlots.acceptImageButton, false, -911833306);
    public static final ComposableLambda discardDraftButtonLambda = new ComposableLambda(PrintFlowSlots.discardDraftButton, false, 1466809818);
    public static final ComposableLambda checkCurrentnessButtonLambda = new ComposableLambda(PrintFlowSlots.checkCurrentnessButton, false, -1715108514);
    public static final ComposableLambda regenerateButtonLambda = new ComposableLambda(PrintFlowSlots.regenerateButton, false, 1031123989);
    public static final ComposableLambda loadPagePreviewsButtonLambda = new ComposableLambda(PrintFlowSlots.loadPagePreviewsButton, false, -307467912);
    public static final ComposableLambda editPageInStudioButtonLambda = new ComposableLambda(PrintFlowSlots.editPageInStudioButton, false, -1100868225);
    public static final ComposableLambda startButtonLambda = new ComposableLambda(PrintFlowSlots.startButton, false, 1560051324);
    public static final ComposableLambda cancelButtonLambda = new ComposableLambda(PrintFlowSlots.cancelButton, false, 1986605822);
    public static final ComposableLambda newFlyerOrPosterLabelLambda = new ComposableLambda(TextLambdas.newFlyerOrPosterLabel, false, 407929539);
    public static final ComposableLambda proposalNameLabelLambda = new ComposableLambda(TextLambdas.proposalNameLabel, false, 1617023774);
    /**
     * The print document editor's rows (StudioPrintScreen) under the names it reads: its top gap,
     * the busy divider, the program's server note and empty state, and its closing gap.
     */
    public static final ComposableLambda fieldSpecJ = spacerItem2Lambda;
    /**
     * Static fields initialise from top to bottom. These aliases therefore work only because their
     * source fields are declared above them; moved higher, they would copy null.
     */
    public static final ComposableLambda fieldSpecK = progressItemLambda;
    public static final ComposableLambda fieldSpecL = serverSuggestionItemLambda;
    public static final ComposableLambda fieldSpecM = reviewItemLambda;
    public static final ComposableLambda fieldSpecP = spacerItem20Lambda;
    /** TextSlotLambda's kind 28 icon button: the dialog's back icon. */
    public static final ComposableLambda fieldSpecB = closeDialogActionLambda;
}
