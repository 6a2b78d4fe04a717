/*
 * Reads the payload's id field as a string and changes the view model's category to it.
 */
package app.ui2

import com.google.gson.JsonObject

class TargetIdResolver(
    private val payload: JsonObject,
) {
    suspend fun invoke(viewModel: CreationViewModel) {
        val id = payload.get("id").asString
        viewModel.changeCategory(id)
    }
}
