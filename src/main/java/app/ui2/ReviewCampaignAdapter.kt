/*
 * Wraps one of two review coroutines as a two-argument function reference whose reflective name
 * and signature depend on variant. Calling it with two strings launches the review in the given
 * scope and returns Unit at once without waiting. The shared states and counter are passed through
 * for the coroutine to update.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// arity selects which panel's review function this reference stands for
internal class ReviewCampaignAdapter(
    private val variant: Int,
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val titleState: MutableState<Boolean>,
    private val descriptionState: MutableState<String?>,
    private val resultState: MutableState<String?>,
    private val counter: MutableIntState
) : kotlin.jvm.internal.FunctionReferenceImpl(
    2,
    kotlin.jvm.internal.l_2::class.java,
    "review",
    if (variant == 1) "SystemMarketingCampaignPanel\$review\$86(Lkotlinx/coroutines/CoroutineScope;Lcz/valrator/kontrola/M131Application;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Ljava/lang/String;Ljava/lang/String;)V" else "EventPromotionContent\$review(Lkotlinx/coroutines/CoroutineScope;Lcz/valrator/kontrola/M131Application;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Ljava/lang/String;Ljava/lang/String;)V",
    0
), Function2<Any?, Any?, Any?> {
    /**
     * Both arguments are cast to String, so a null or non-String argument throws before anything
     * is launched.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val arg1 = p1 as String
        val arg2 = p2 as String
        // Variant 0 runs ReviewCampaignJob, with the Boolean state cast to a nullable-Boolean
        // state; every other variant calls ReviewCampaignSuspend.
        if (variant == 0) scope.launch { ReviewCampaignJob(application, arg1, arg2, titleState as MutableState<Boolean?>, descriptionState, resultState, counter).run() }
        else scope.launch { ReviewCampaignSuspend(application, arg1, arg2, titleState, descriptionState, resultState, counter)() }
        return Unit
    }
}
