package actions

import com.google.gson.Gson
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.PublicFareCatalogDto

/**
 * A fare workspace's trial purchase run (WorkspaceDetailsContent, kind 12), written from its call: the
 * trial's lines and the chosen channel ([channel]: "presale" or "onboard") go as one request to
 * [onRun], which prices it on the server. [catalog] is taken and not read.
 */
class RequestAction(
    private val onRun: M5.c_2,
    private val catalog: PublicFareCatalogDto,
    private val lines: List<*>,
    private val channel: String,
    private val kind: Int,
) : M5.a_2 {
    override fun a(): Any? {
        val request = JsonObject()
        request.addProperty("channel", channel)
        request.add("lines", Gson().toJsonTree(lines))
        onRun(request)
        return Unit
    }
}
