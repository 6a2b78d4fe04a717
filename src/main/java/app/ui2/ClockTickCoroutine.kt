/*
 * Keeps a shared timestamp current by writing the wall-clock time about once per second until the
 * coroutine is cancelled.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun CoroutineScope.clock(now: MutableState<Long>) {
        while (true) {
            now.value = System.currentTimeMillis()
            delay(1_000)
        }
    }
