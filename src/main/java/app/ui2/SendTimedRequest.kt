/*
 * Reports download progress to a suspending action, with the shared counter in timestampRef as
 * downloaded bytes and timestamp as the total.
 */
package app.ui2

import kotlin.jvm.internal.Ref

private class SendTimedRequest(
    private val action: suspend (app.ui2.DownloadProgress) -> Unit,
    private val timestampRef: Ref.LongRef,
    private val timestamp: Long?
) {
    suspend fun send() {
        action(
            DownloadProgress(
                downloadedBytes = timestampRef.element,
                totalBytes = timestamp
            )
        )
    }
}
