/*
 * Computes a fare preview for a FarePreviewRequest from a resumable SuspendLambda that reads the
 * repository from the application. create copies application into a fresh instance and stores the
 * request in value, and invoke then runs invokeSuspend with a success result. At label 0 it reads
 * rideId, moves to label 1 and starts repository.previewFare(rideId, request) with itself as
 * completion. At label 1 it returns the value it was resumed with, and rethrows a failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import app.continuation.Continuation
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FarePreviewRequest
import cz.valrator.kontrola.data.Repository
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class FarePreviewCoroutine(
    val application: M131Application,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), CoroutineFunction2<Any?, Any?, Any?> {

    var label: Int = 0
    var value: Any? = null

    override fun create(input: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val coroutine = FarePreviewCoroutine(application, continuation as Continuation<Any?>?)
        coroutine.value = input
        return coroutine
    }

    override fun invoke(input: Any?, continuation: Any?): Any? {
        return (create(input as FarePreviewRequest, continuation as Continuation<*>) as FarePreviewCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
            return result.getOrThrow()
        }
        result.getOrThrow()
        val request = value as FarePreviewRequest
        val repository: Repository = application.repository
        val rideId = request.rideId
        label = 1
        // startCoroutineUninterceptedOrReturn runs the lambda on the current thread. When
        // previewFare finishes without suspending, it returns the preview directly.
        val preview = suspend { repository.previewFare(rideId, request) }.startCoroutineUninterceptedOrReturn(this)
        return if (preview === suspended) suspended else preview
    }
}
