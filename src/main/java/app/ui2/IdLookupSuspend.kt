/*
 * Suspend callback that passes the JSON "id" string to the view model's changeLocation.
 */
package app.ui2

import com.google.gson.JsonObject

class IdLookupSuspend(val json: JsonObject):suspend (CreationViewModel2) -> Unit {
    override suspend fun invoke(viewModel:CreationViewModel2) {
        val locationId=json["id"].asString
        viewModel.changeLocation(locationId)
    }
}
