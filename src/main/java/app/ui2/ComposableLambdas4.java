package app.ui2;

import app.ui.ComposableLambda;

/**
 * Singleton composable lambdas for prompt dialog and export step content, created once when the
 * class loads.
 */
public abstract class ComposableLambdas4 {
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

    static {
        PromptDialogContent firstPrompt = PromptDialogContent.FIRST;
        // The false flag and the integer key are passed through to ComposableLambda unchanged;
        // each field has its own key, so keep the keys unique and stable when adding or reordering
        // entries.
        promptFirst = new ComposableLambda(firstPrompt, false, 1063669260);
        PromptDialogContent thirdPrompt = PromptDialogContent.THIRD;
        promptThird = new ComposableLambda(thirdPrompt, false, 1902951467);
        ExportStepContent thirdExport = ExportStepContent.THIRD;
        exportThird = new ComposableLambda(thirdExport, false, -259702990);
        ExportStepContent fourthExport = ExportStepContent.FOURTH;
        exportFourth = new ComposableLambda(fourthExport, false, -374745203);
        ExportStepContent seventhExport = ExportStepContent.SEVENTH;
        exportSeventh = new ComposableLambda(seventhExport, false, 1905383172);
        ExportStepContent sixthExport = ExportStepContent.SIXTH;
        exportSixth = new ComposableLambda(sixthExport, false, 1058214875);
        ExportStepContent firstExport = ExportStepContent.FIRST;
        exportFirst = new ComposableLambda(firstExport, false, -1375590109);
        ExportStepContent eighthExport = ExportStepContent.EIGHTH;
        exportEighth = new ComposableLambda(eighthExport, false, 484412734);
        ExportStepContent fifthExport = ExportStepContent.FIFTH;
        exportFifth = new ComposableLambda(fifthExport, false, -970493472);
        ExportStepContent ninthExport = ExportStepContent.NINTH;
        exportNinth = new ComposableLambda(ninthExport, false, 706990698);
        ExportStepContent tenthExport = ExportStepContent.TENTH;
        exportTenth = new ComposableLambda(tenthExport, false, 940700182);
        ExportStepContent secondExport = ExportStepContent.SECOND;
        exportSecond = new ComposableLambda(secondExport, false, -1500757608);
        PromptDialogContent fourthPrompt = PromptDialogContent.FOURTH;
        promptFourth = new ComposableLambda(fourthPrompt, false, 363746525);
        PromptDialogContent secondPrompt = PromptDialogContent.SECOND;
        promptSecond = new ComposableLambda(secondPrompt, false, 1290501278);
    }
}
