package actions

import app.ui2.NativeFareLine
import app.ui2.selection
import com.google.gson.Gson
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.FarePreviewRequest
import cz.valrator.kontrola.data.PublicFareCatalogDto

/**
 * A fare workspace's trial purchase run (WorkspaceDetailsContent, kind 12), written from its call: the
 * trial's lines on the [catalog]'s ride and the chosen channel ([channel]: "presale" or "onboard") go to
 * [onRun] as one fare preview request (FarePreviewRequest, the public fare preview's own), which the
 * trial purchase prices on the server.
 */
class RequestAction(
    private val onRun: M5.c_2,
    private val catalog: PublicFareCatalogDto,
    private val lines: List<*>,
    private val channel: String,
    private val kind: Int,
) : M5.a_2 {
    override fun a(): Any? {
        val request = FarePreviewRequest(catalog.configurationVersion, catalog.rideId, lines.filterIsInstance<NativeFareLine>().map { it.selection() },
            schema = catalog.schema, channel = channel)
        onRun(Gson().toJsonTree(request) as JsonObject)
        return Unit
    }
}
