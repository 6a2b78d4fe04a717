/*
 * Fetches one network version through the application's repository and publishes it into a Compose
 * state as a JSON string. The class is a suspend lambda, so it has to be invoked from a coroutine,
 * and the state is written only after the fetch succeeds.
 */
package app.ui2

import com.google.gson.Gson
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OsmNetworkAdministrationDto
import cz.valrator.kontrola.data.OsmNetworkReviewStateDto
import cz.valrator.kontrola.data.OsmNetworkVersionDto
import androidx.compose.runtime.MutableState

class NetworkReviewPreviewLoader(
    val application: M131Application,
    val administrationDto: OsmNetworkAdministrationDto,
    val versionDto: OsmNetworkVersionDto,
    val stateFlow: MutableState<String>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // When the response has no dataset, an exception is thrown to the caller and the state
        // keeps its previous value.
        val loadedGeneration = application.repository.systemRailNetworks(
            administrationDto.id,
            versionDto.id
        ).dataset ?: throw IllegalStateException("Server nevr\u00e1til n\u00e1hled verze.")
        // The state holds serialized JSON rather than the object, so readers must parse it back
        // with Gson into the review state type.
        stateFlow.value = Gson().toJson(
            OsmNetworkReviewStateDto(
                network = administrationDto,
                version = loadedGeneration
            )
        )
    }
}
