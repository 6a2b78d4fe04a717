/*
 * Wraps a lead-ad save as a two-argument callable over the input and an optional image Uri. It
 * captures a scope, the application, a context and the form and status states. Each call launches
 * a coroutine in that scope, which hands everything to saveMetaLeadAdDraft, and the call returns
 * at once. The FunctionReferenceImpl parent gives it arity 2 and the name and signature of a save
 * function, so it acts as a reference to that function.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.MetaLeadAdInput
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MetaLeadAdSaveReference(
    val scope: CoroutineScope,
    val application: M131Application,
    val context: Context,
    val loading: MutableState<Boolean>,
    val error: MutableState<String?>,
    val useNullDraft: MutableState<Boolean>,
    val draftId: MutableState<String>,
    val isSaving: MutableState<Boolean>,
    val notice: MutableState<String?>,
    val step: MutableIntState,
) : FunctionReferenceImpl(2, kotlin.jvm.internal.l_2::class.java, "save", "MetaLeadAdsPanel\$save(Lkotlinx/coroutines/CoroutineScope;Lcz/valrator/kontrola/M131Application;Landroid/content/Context;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Lcz/valrator/kontrola/data/MetaLeadAdInput;Landroid/net/Uri;)V", 0), (MetaLeadAdInput, Uri?) -> Any? {
    /**
     * The caller gets no result or error back, because any outcome reaches it only through the
     * captured states. Repeated calls each start a separate save.
     */
    override fun invoke(input: MetaLeadAdInput, image: Uri?) {
        scope.launch {
            // The input and the optional image go in with the form and status states, which the
            // save may update.
            // The states in the order of the save's own parameters (its reference's descriptor).
            saveMetaLeadAdDraft(application, context, input, image, loading, error, useNullDraft, draftId, isSaving, notice, step)
        }
    }
}
