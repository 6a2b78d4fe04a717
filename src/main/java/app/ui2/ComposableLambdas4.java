/*
 * Creates, once when the class is first loaded, a set of shared composable lambdas wrapping fixed
 * content: prompt dialog texts, export step texts and button labels. Each is built from its
 * content object, false and an int key, and all seventeen keys are different. The static fields
 * expose these instances so every caller reuses the same object instead of building a new lambda.
 */
package app.ui2;

import app.ui.ComposableLambda;

/**
 * Declared abstract and holds only static members, so it serves as a holder and is never
 * instantiated directly.
 */
public abstract class ComposableLambdas4 {
    // ScreenContentLambda3's add button (its two names and a count from 1 to 1000; label given nowhere, a guess).
    public static final D0.i buttonContent = new D0.i(new ButtonLabel("Přidat"), false, 1209372257);
    /**
     * Field names don't match the content they wrap or the order they are filled: exportFirst
     * wraps DraftTakenOverMessageItem and exportThird wraps ContinueButtonText, so check the
     * static block before reusing one.
     */
    public static final ComposableLambda promptFirst;
    public static final ComposableLambda promptThird;
    public static final ComposableLambda exportThird;
    public static final ComposableLambda exportFourth;
    public static final ComposableLambda exportSeventh;
    public static final ComposableLambda exportSixth;
    public static final ComposableLambda exportFirst;
    public static final ComposableLambda exportEighth;
    public static final ComposableLambda exportFifth;
    public static final ComposableLambda exportNinth;
    public static final ComposableLambda exportTenth;
    public static final ComposableLambda exportSecond;
    public static final ComposableLambda promptFourth;
    public static final ComposableLambda promptSecond;
    public static final ComposableLambda composableLambda12;
    public static final ComposableLambda lambdaC;

    static {
        // Reading these static fields of PromptDialogContent and ExportStepContent initializes
        // those classes first, so their content objects exist before being wrapped.
        PromptDialogContent firstPrompt = PromptDialogContent.promptClose;
        promptFirst = new ComposableLambda(firstPrompt, false, 1063669260);
        PromptDialogContent thirdPrompt = PromptDialogContent.promptPrepare;
        promptThird = new ComposableLambda(thirdPrompt, false, 1902951467);
        ExportStepContent thirdExport = ExportStepContent.ContinueButtonText;
        exportThird = new ComposableLambda(thirdExport, false, -259702990);
        ExportStepContent fourthExport = ExportStepContent.TakeOverNoticeItem;
        exportFourth = new ComposableLambda(fourthExport, false, -374745203);
        ExportStepContent seventhExport = ExportStepContent.UnconfirmedIssueNoticeItem;
        exportSeventh = new ComposableLambda(seventhExport, false, 1905383172);
        ExportStepContent sixthExport = ExportStepContent.LoadSavedStateButtonText;
        exportSixth = new ComposableLambda(sixthExport, false, 1058214875);
        ExportStepContent firstExport = ExportStepContent.DraftTakenOverMessageItem;
        exportFirst = new ComposableLambda(firstExport, false, -1375590109);
        ExportStepContent eighthExport = ExportStepContent.OpenPackageButtonText;
        exportEighth = new ComposableLambda(eighthExport, false, 484412734);
        ExportStepContent fifthExport = ExportStepContent.PrepareGeneratorButtonText;
        exportFifth = new ComposableLambda(fifthExport, false, -970493472);
        ExportStepContent ninthExport = ExportStepContent.SpacerItemSecond;
        exportNinth = new ComposableLambda(ninthExport, false, 706990698);
        ExportStepContent tenthExport = ExportStepContent.LeaveButtonText;
        exportTenth = new ComposableLambda(tenthExport, false, 940700182);
        ExportStepContent secondExport = ExportStepContent.CompareSelectedDateButtonText;
        exportSecond = new ComposableLambda(secondExport, false, -1500757608);
        PromptDialogContent fourthPrompt = PromptDialogContent.promptPendingCounts;
        promptFourth = new ComposableLambda(fourthPrompt, false, 363746525);
        PromptDialogContent secondPrompt = PromptDialogContent.promptVehicles;
        promptSecond = new ComposableLambda(secondPrompt, false, 1290501278);
        // HeaderSlot's dialog dismiss button (it sets the dialog's state back; label given nowhere, guess).
        composableLambda12 = new ComposableLambda(new ButtonLabel("Zrušit"), false, 1020564427);
        // HeaderSlot's dialog dismiss button (it sets the dialog's state back; label given nowhere, guess). FleetDialogLambdas, which HeaderSlot named, stays out.
        lambdaC = new ComposableLambda(new ButtonLabel("Zrušit"), false, -1537265061);
    }
}
