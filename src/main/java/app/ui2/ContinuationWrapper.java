/*
 * Continuation state for SiteEditorActionsKt.loadSitePreview: the fields keep saved holders, an
 * int, the last result and the resume label.
 */
package app.ui2;

public final class ContinuationWrapper extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public v0.a0_2 L$0;
    public v0.V_2 L$1;
    public v0.V_2 L$2;
    public v0.V_2 L$3;
    public int I$0;
    public Object result;
    public int label;

    public ContinuationWrapper(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters loadSitePreview with this continuation and
        // every other argument null.
        this.label |= Integer.MIN_VALUE;
        return SiteEditorActionsKt.loadSitePreview(null, null, null, null, null, null, null, null, null, null, this);
    }
}
