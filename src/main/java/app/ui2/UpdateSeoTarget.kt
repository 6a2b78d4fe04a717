/*
 * Sends new values for a system SEO target together with its id and edit version, and stores the
 * returned DTO. A thrown error propagates and leaves resultState unchanged.
 */
package app.ui2

import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SeoTargetDto

internal class UpdateSeoTarget(
    private val application: M131Application,
    private val seoTarget: SeoTargetDto,
    private val params: JsonObject,
    private val resultState: v0.V_2<SeoTargetDto?>
) : suspend () -> Unit {
    override suspend fun invoke() {
        val repository = application.repository
        val id = seoTarget.id
        val editVersion = seoTarget.editVersion
        // The version read from the DTO is passed along with the values; resultState is replaced
        // only after the call returns.
        resultState.value =
            repository.updateSystemSeoTarget(targetKey = id, version = editVersion, values = params)
    }
}
