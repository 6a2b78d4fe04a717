package cz.valrator.kontrola.testing

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Posts Compose's main dispatcher again at a test's start, before the rule's (whose own start already needs it).
 *
 * Compose keeps one `AndroidUiDispatcher.Main` for the JVM; on it `GlobalSnapshotManager` applies the state written on
 * the main thread. A test that ends just after another thread wrote a state (a load of its app) leaves the dispatcher's
 * callback posted, and Robolectric drops the main looper's messages between tests: the dispatcher, still marked as
 * scheduled, never posted again, the next test's taps stayed pending in the global snapshot, and the rule's idling
 * waited for ever ("Compose did not get idle … 60 SECONDS"). Its two marks set back, an empty task dispatched posts its
 * callback again, which also runs the tasks left queued.
 */
internal object ComposeMainDispatcherRevival {
    fun revive() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as CoroutineDispatcher
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }
}
