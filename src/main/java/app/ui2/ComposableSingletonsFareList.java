/*
 * Holds eight shared ComposableLambda instances that are built once, when the class is first
 * initialized, so callers reuse the same objects instead of creating new ones. The first two wrap
 * PromptDialogContent values and the other six wrap ExportStepContent values. Each is paired with
 * false and a constant key of its own.
 */
package app.ui2;

import app.ui.ComposableLambda;

public abstract class ComposableSingletonsFareList {
    /**
     * These fields are final and are assigned only in the static block, so they are set before any
     * caller can read them.
     */
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda7;
    public static final ComposableLambda lambda8;

    // Each lambda is created once with its fixed group key.
    static {
        PromptDialogContent promptDialogContent = PromptDialogContent.promptSelection;
        // The local variable only names the content value before it goes to the constructor, and
        // the second argument is false for every lambda in this class.
        lambda1 = new ComposableLambda(promptDialogContent, false, -1455915403);
        PromptDialogContent promptDialogContent2 = PromptDialogContent.promptDispatchPlan;
        lambda2 = new ComposableLambda(promptDialogContent2, false, -682333770);
        ExportStepContent exportStepContent = ExportStepContent.DividerItem;
        lambda3 = new ComposableLambda(exportStepContent, false, 1897373588);
        ExportStepContent exportStepContent2 = ExportStepContent.DividerItemSecond;
        lambda4 = new ComposableLambda(exportStepContent2, false, 310142267);
        ExportStepContent exportStepContent3 = ExportStepContent.OpenCollectionManagementButtonText;
        lambda5 = new ComposableLambda(exportStepContent3, false, -844003786);
        ExportStepContent exportStepContent4 = ExportStepContent.CheckAttachmentsButtonText;
        lambda6 = new ComposableLambda(exportStepContent4, false, -732714676);
        ExportStepContent exportStepContent5 = ExportStepContent.SpacerItem;
        lambda7 = new ComposableLambda(exportStepContent5, false, -320827592);
        ExportStepContent exportStepContent6 = ExportStepContent.TakeOverPrivateDraftButtonText;
        lambda8 = new ComposableLambda(exportStepContent6, false, 1242897049);
    }
}
