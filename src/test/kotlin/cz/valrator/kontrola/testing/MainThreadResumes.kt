package cz.valrator.kontrola.testing

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestDispatcher

/**
 * The composition's coroutines (LaunchedEffect, produceState, rememberCoroutineScope) go on on the main thread when
 * another thread resumes them, as in the app, whose composition runs them on the main thread's dispatcher. The rule's
 * own dispatcher is unconfined: a load resumed by Retrofit's callback went on in OkHttp's thread, wrote its states and
 * sent their apply notifications there (which runs the Recomposer's loop there), on as many threads as answers came at
 * once, and now and then a written state never recomposed its screen (MemberAccountTest: the profile written, the
 * form shown only once every composition was invalidated by hand). The rule's interceptor keeps its frame deferral, its
 * apply notifications and its test clock; a resume from another thread is handed to the main thread, to whichever of
 * the main looper (run by the rule's idling) and the test clock's queue (run when a wait moves the clock on) runs first.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun AndroidComposeTestRule<*, *>.resumeCompositionCoroutinesOnMainThread() {
    val environment = fieldValue(this, "environment")
    val clock = StandardTestDispatcher((fieldValue(environment, "testCoroutineDispatcher") as TestDispatcher).scheduler)
    val applying = fieldValue(environment, "recomposerContinuationInterceptor")
    val delegate = field(applying.javaClass, "delegate")
    delegate.set(applying, MainThreadInterceptor(delegate.get(applying) as ContinuationInterceptor, clock))
}

private fun field(type: Class<*>, name: String): java.lang.reflect.Field =
    generateSequence(type) { it.superclass }.firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == name } }
        .apply { isAccessible = true }

private fun fieldValue(owner: Any, name: String): Any = field(owner.javaClass, name).get(owner)!!

private class MainThreadInterceptor(private val next: ContinuationInterceptor, private val clock: TestDispatcher) :
    AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        MainThreadContinuation(next.interceptContinuation(continuation), clock)
}

private class MainThreadContinuation<T>(private val next: Continuation<T>, private val clock: TestDispatcher) : Continuation<T> {
    override val context: CoroutineContext get() = next.context

    override fun resumeWith(result: Result<T>) {
        val main = Looper.getMainLooper()
        if (Looper.myLooper() == main) return next.resumeWith(result)
        val taken = AtomicBoolean()
        val resume = Runnable { if (taken.compareAndSet(false, true)) next.resumeWith(result) }
        Handler(main).post(resume)
        clock.dispatch(EmptyCoroutineContext, resume)
    }
}
