/*
 * Starts one of three background tasks on each lifecycle resume, chosen by kind: 0 refreshes, 1
 * reloads, and any other value syncs.
 */
package app.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

internal class ResumeOnceObserver(
    private val resumedFlag: Ref.BooleanRef,
    private val target: ApiClient,
    private val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // A set flag skips this resume once, then is cleared.
            if (!resumedFlag.element) {
                when (kind) {
                    0 -> target.launchRefresh(RefreshTask())
                    1 -> target.launchReload(ReloadTask())
                    else -> target.launchSync(SyncTask())
                }
            }
            // Cleared on every resume, so a set flag suppresses only one resume.
            resumedFlag.element = false
        }
    }
}
