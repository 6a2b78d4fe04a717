/*
 * Holds static composable content shared across screens, built once at class load. Most fields
 * wrap an ActionButtonContent5, InvoiceActionContent or LabelTextLambda member in a D0.i with
 * false and a fixed integer; buttonContent instead re-exposes ButtonContent.CloseButton directly
 * as a Function3, and content is built from a new ButtonLabel.
 */
package app.ui2;

// Shared composable lambda instances.
public abstract class ComposableLambdaHolderC {

    public static final D0.i backToCheckLambda = new D0.i(ActionButtonContent5.backToCheck, false, -1359457734);

    public static final D0.i checkAndSendOriginalDecisionLambda = new D0.i(ActionButtonContent5.checkAndSendOriginalDecision, false, -827964045);

    public static final D0.i checkDecisionBeforeConfirmLambda = new D0.i(ActionButtonContent5.checkDecisionBeforeConfirm, false, 1231958452);

    public static final D0.i checkOriginalPlacesRestoreLambda = new D0.i(ActionButtonContent5.checkOriginalPlacesRestore, false, -1003086347);

    public static final D0.i confirmBackLambda = new D0.i(ActionButtonContent5.confirmBack, false, -2080059922);

    public static final D0.i confirmExplicitlyLambda = new D0.i(ActionButtonContent5.confirmExplicitly, false, 1479190328);

    public static final D0.i fixRejectedFormLambda = new D0.i(InvoiceActionContent.fixRejectedForm, false, 260150162);

    public static final D0.i loadOriginalSaleLambda = new D0.i(ActionButtonContent5.loadOriginalSale, false, -1833362692);

    public static final D0.i reselectExactOriginalLambda = new D0.i(InvoiceActionContent.reselectExactOriginal, false, 2089439963);

    public static final D0.i restoreActualStateLambda = new D0.i(InvoiceActionContent.restoreActualState, false, 2091460160);

    public static final D0.i restoreGuaranteeLabelLambda = new D0.i(LabelTextLambda.restoreGuaranteeLabel, false, 336622623);

    public static final D0.i restoreProposalLabelLambda = new D0.i(LabelTextLambda.restoreProposalLabel, false, -649156033);

    /**
     * No D0.i wrapper here: callers get the very object held by ButtonContent.CloseButton when
     * this class loaded, and a later change to that field is not seen through this one.
     */
    public static final kotlin.jvm.functions.Function3 buttonContent = ButtonContent.CloseButton;

    // ScreenLambda2 variant 4's button, which resolves a terminal action (its text is given nowhere, a guess).
    public static final D0.i content = new D0.i(new ButtonLabel("Vyřešit"), false, 0);

    public static final D0.i verifyManagerLambda = new D0.i(ActionButtonContent5.verifyManager, false, 1809060500);
}
