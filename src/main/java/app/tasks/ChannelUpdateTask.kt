package app.tasks

import androidx.compose.runtime.MutableState
import app.spatial.SpatialResource

/** Hands a newly scanned [channel] to [resource], on the executor it is run on, while scanning is [enabled]. */
class ChannelUpdateTask(
    private val channel: String,
    private val resource: SpatialResource,
    private val enabled: MutableState<Boolean>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (enabled.value) resource.onChannel(channel)
    }
}
