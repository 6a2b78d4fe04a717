/*
 * Step action for a site editor block's span. It works out a new span and hands it to the captured
 * callback without changing the block itself. classId 0 shrinks the span by one, never below 1.
 * Any other classId grows it by one, capped so it fits before column 13.
 */
package app.ui2;

import M5.ActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageStepAction implements ActionCallback {
    public final int classId;
    public final SiteEditorBlock organization;
    public final Function1 saveScope;

    public PageStepAction(Function1 function1, SiteEditorBlock siteEditorBlock, int i) {
        this.classId = i;
        this.saveScope = function1;
        this.organization = siteEditorBlock;
    }

    @Override // M5.ActionCallback
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // For a span of 1 this gives 0, which is clamped back to 1.
                int it = this.organization.span - 1;
                this.saveScope.invoke(Integer.valueOf(it < 1 ? 1 : it));
                return Unit.INSTANCE;
            default:
                SiteEditorBlock siteEditorBlock = this.organization;
                int it2 = siteEditorBlock.span + 1;
                // The span may not reach past the last column.
                int v2 = 13 - siteEditorBlock.column;
                // Example: column 10 allows at most 3, so a span of 3 grows to 4 and is capped
                // back to 3.
                if (it2 > v2) {
                    it2 = v2;
                }
                this.saveScope.invoke(Integer.valueOf(it2));
                return Unit.INSTANCE;
        }
    }
}
