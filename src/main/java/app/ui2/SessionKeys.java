/*
 * Holds nine ComposableLambda constants, each wrapping one content value from PromptDialogContent,
 * TripButtonContent or EditorContentSlot with false and an integer constant. sessionKey is set by
 * its initializer, which Java runs before the static block. The block then sets the other eight in
 * an order unlike their declaration order, which is harmless since none reads another.
 */
package app.ui2;

import app.ui.ComposableLambda;

public abstract class SessionKeys {
    /**
     * pageIndexKey receives EditorContentSlot's template-applied notice and pageSizeKey its
     * retry-compare outlined button; go by those assignments, not the field names.
     */
    public static final ComposableLambda pageIndexKey;
    public static final ComposableLambda pageSizeKey;
    public static final ComposableLambda sessionKey = new ComposableLambda(PromptDialogContent.promptJsonProposal, false, 1536445109);
    public static final ComposableLambda tokenKey;
    public static final ComposableLambda userKey;
    public static final ComposableLambda extraSlotKey;
    public static final ComposableLambda checkImagesKey;
    public static final ComposableLambda templateNoIssueKey;
    public static final ComposableLambda spacer24Key;

    static {
        PromptDialogContent promptAiAssistant = PromptDialogContent.promptAiAssistant;
        tokenKey = new ComposableLambda(promptAiAssistant, false, 224404278);
        Object extraButton = TripButtonContent.extraButton;
        userKey = new ComposableLambda(extraButton, false, -1418365292);
        // EditorContentSlot values come through getters on its INSTANCE and are held as Object
        // before wrapping.
        Object retryCompareOutlinedButton = EditorContentSlot.INSTANCE.getRetryCompareOutlinedButton();
        pageSizeKey = new ComposableLambda(retryCompareOutlinedButton, false, -549078115);
        Object templateAppliedNotice = EditorContentSlot.INSTANCE.getTemplateAppliedNotice();
        pageIndexKey = new ComposableLambda(templateAppliedNotice, false, 1415964321);
        Object extraSlotItem = EditorContentSlot.INSTANCE.getExtraSlotItem();
        extraSlotKey = new ComposableLambda(extraSlotItem, false, 534912875);
        Object checkImagesOutlinedButton = EditorContentSlot.INSTANCE.getCheckImagesOutlinedButton();
        checkImagesKey = new ComposableLambda(checkImagesOutlinedButton, false, -1845038090);
        Object templateNoIssueButton = EditorContentSlot.INSTANCE.getTemplateNoIssueButton();
        templateNoIssueKey = new ComposableLambda(templateNoIssueButton, false, -1674173353);
        Object spacer24Item = EditorContentSlot.INSTANCE.getSpacer24Item();
        spacer24Key = new ComposableLambda(spacer24Item, false, -1986862280);
    }
}
