/*
 * Creates six shared D0.i objects once, during class initialization: three wrap prompt contents
 * taken from PromptDialogContent and three wrap segment button contents taken from
 * ExportStepContent, each paired with false and its own integer key.
 */
package app.ui2;

public abstract class ComposableCache2 {
    public static final D0.i lambda1;
    public static final D0.i lambda2;
    public static final D0.i lambda3;
    public static final D0.i lambda4;
    public static final D0.i lambda5;
    public static final D0.i lambda6;

    static {
        // The static block runs once per class load, so every reader of lambda1 to lambda6 gets
        // these same six instances.
        PromptDialogContent stationPrompt = PromptDialogContent.promptStationName;
        lambda1 = new D0.i(stationPrompt, false, 830276464);

        PromptDialogContent routePrompt = PromptDialogContent.promptRouteJsonError;
        lambda2 = new D0.i(routePrompt, false, -996827437);

        PromptDialogContent trainPrompt = PromptDialogContent.promptTrainMark;
        lambda3 = new D0.i(trainPrompt, false, -1660154244);

        ExportStepContent moveUpStep = ExportStepContent.MoveSegmentUpButtonText;
        lambda4 = new D0.i(moveUpStep, false, -1932951211);

        ExportStepContent removeStep = ExportStepContent.RemoveSegmentButtonText;
        lambda5 = new D0.i(removeStep, false, -1161634416);

        ExportStepContent addStep = ExportStepContent.AddSegmentButtonText;
        lambda6 = new D0.i(addStep, false, -2106861485);
    }
}
