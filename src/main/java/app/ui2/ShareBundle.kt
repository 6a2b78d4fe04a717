package app.ui2

import android.content.Context
import cz.valrator.kontrola.data.StudioProjectBundleArtifact
import kotlinx.coroutines.CoroutineScope

/** Downloads the exported project bundle, checks it and offers it for saving or sharing. */
class ShareBundle(
    private val artifact: StudioProjectBundleArtifact,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        downloadProjectBundle(artifact, context)
    }
}
