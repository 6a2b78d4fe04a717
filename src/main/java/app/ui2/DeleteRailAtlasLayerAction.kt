/*
 * Shares an atlas layer. It looks up an authenticated artifact for the layer URL through the
 * repository, fetches it into a file named after the dataset and layer with the layer's content
 * type, and then opens a share with that file.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.RailAtlasDto
import cz.valrator.kontrola.data.RailAtlasLayerDto
import app.moderation.internal.FileShareUtils

class DeleteRailAtlasLayerAction(
    private val application: M131Application,
    private val layer: RailAtlasLayerDto,
    private val context: Context,
    private val atlasState: MutableState<RailAtlasDto?>,
) {

    suspend fun invoke() {
        val artifact = application.repository.authenticatedArtifact(layer.url)
        // When no atlas is loaded, the dataset part renders as the text null, giving names like
        // null-<layer name>.
        val artifactName = "${atlasState.value?.datasetId}-${layer.name}"
        val file = FileShareUtils.fetchArtifact(context, artifact, artifactName, layer.contentType)
        FileShareUtils.shareArtifact(context, file, "Sdílet vrstvu atlasu")
    }
}
