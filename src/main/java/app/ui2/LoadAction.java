/*
 * Starts one of three submit jobs against a FareWorkspace when invoked. a() first sets the loading
 * state to false. It then hands the workspace, onResult, scope and the LazyListState to
 * AiSettingsScreens.startSubmit, together with a newly built job object chosen by kind. content,
 * the workspace and reloadOnly reach the job through its constructor, while the other values go to
 * startSubmit directly.
 */
package app.ui2;

public final class LoadAction implements M5.a_2 {
    /**
     * 0 selects SaveDraftCoroutine, 1 selects PricePreviewSubmitLambda, and any other value
     * selects PublishPricesLambda.
     */
    public final int kind;
    public final v0.V_2 loading;
    public final FareWorkspace viewModel;
    public final M5.e content;
    public final boolean reloadOnly;
    public final M5.c_2 onResult;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.foundation.lazy.LazyListState handler;

    public LoadAction(v0.V_2 loading, M5.e content, FareWorkspace fareWorkspace, boolean reloadOnly, M5.c_2 onResult, kotlinx.coroutines.CoroutineScope scope, androidx.compose.foundation.lazy.LazyListState handler, int kind) {
        this.kind = kind;
        this.loading = loading;
        this.content = content;
        this.viewModel = fareWorkspace;
        this.reloadOnly = reloadOnly;
        this.onResult = onResult;
        this.scope = scope;
        this.handler = handler;
    }

    /**
     * Fixes kind to 1, so instances from this constructor always build a PricePreviewSubmitLambda.
     */
    public LoadAction(M5.c_2 onResult, M5.e content, kotlinx.coroutines.CoroutineScope scope, androidx.compose.foundation.lazy.LazyListState handler, FareWorkspace fareWorkspace, v0.V_2 loading, boolean reloadOnly) {
        this.kind = 1;
        this.loading = loading;
        this.viewModel = fareWorkspace;
        this.content = content;
        this.reloadOnly = reloadOnly;
        this.onResult = onResult;
        this.scope = scope;
        this.handler = handler;
    }

    @Override
    public final Object a() {
        kotlin.Unit unit = y5.p_2.a;
        M5.c_2 onResult = this.onResult;
        FareWorkspace fareWorkspace = this.viewModel;
        boolean reloadOnly = this.reloadOnly;
        M5.e content = this.content;
        switch (this.kind) {
            case 0:
                // The state is set to false before startSubmit is called, so it already reads
                // false while the submit is being set up.
                this.loading.setValue(Boolean.FALSE);
                // A new job object is made on each call to a(), so repeated invocations never
                // share one.
                AiSettingsScreens.startSubmit(this.viewModel, onResult, this.scope, this.handler, new SaveDraftCoroutine(content, fareWorkspace, reloadOnly, null, null));
                return unit;
            case 1:
                this.loading.setValue(Boolean.FALSE);
                AiSettingsScreens.startSubmit(this.viewModel, onResult, this.scope, this.handler, new PricePreviewSubmitLambda(null, content, fareWorkspace, reloadOnly));
                return unit;
            default:
                this.loading.setValue(Boolean.FALSE);
                AiSettingsScreens.startSubmit(this.viewModel, onResult, this.scope, this.handler, new PublishPricesLambda(null, content, fareWorkspace, reloadOnly));
                return unit;
        }
    }
}
