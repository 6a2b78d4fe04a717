/*
 * Thin wrappers that expose kotlin.coroutines intrinsics as plain functions, plus a factory that
 * opens an android.media.ImageReader and wraps it in ImageReaderWrapper.
 */
package app.moderation.internal

import android.media.ImageReader
import imaging.ImageReaderWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

fun <R, T> createUninterceptedCoroutine(
    receiver: R,
    completion: Continuation<T>,
    block: suspend R.() -> T
): Continuation<Unit> {
    // The returned continuation does not run block until it is resumed with Unit. It skips the
    // context's interceptor, so no dispatcher switch happens on that resume.
    return block.createCoroutineUnintercepted(receiver, completion)
}

fun createImageReader(width: Int, height: Int, format: Int, maxImages: Int): ImageReaderWrapper {
    val reader = ImageReader.newInstance(width, height, format, maxImages)
    return ImageReaderWrapper(reader)
}

fun touchCoroutineSuspended() {
    COROUTINE_SUSPENDED
}

fun <T> interceptedContinuation(continuation: Continuation<T>): Continuation<T> {
    return continuation.intercepted()
}

fun <R, T> startUninterceptedOrReturn(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>
): Any? {
    // Returns COROUTINE_SUSPENDED if block suspended, and the result then goes to completion
    // later. Otherwise it returns block's result directly.
    return block.startCoroutineUninterceptedOrReturn(receiver, completion)
}
