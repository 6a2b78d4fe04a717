/*
 * Adapts stored callbacks into a no-argument handler that starts a submit for the workspace, with
 * onReview wrapped in a price-preview submit lambda.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ReviewFunction(private val onResult: Function1<*, *>, private val onReview: Function2<*, *, *>, private val scope: CoroutineScope, private val listState: LazyListState, private val workspace: FareWorkspace, private val allowed: Boolean) : () -> Unit {
    override fun invoke() {
        // Both casts are unchecked, so a callback of another shape fails only when it is called.
        @Suppress("UNCHECKED_CAST")
        AiSettingsScreens.startSubmit(workspace, onResult as (String?) -> Unit, scope, listState, PricePreviewSubmitLambda(null, onReview as suspend (com.google.gson.JsonObject?) -> com.google.gson.JsonObject, workspace, allowed))
    }
}
