/*
 * Applies a chosen value to a FareWorkspace: kind 0 updates a string setting, and any other kind
 * writes filtered category ids into a JSON object.
 */
package app.ui2

import com.google.gson.JsonObject

class FilterCallback(

    private val viewModel: FareWorkspace,
    private val allowedKeys: ArrayList<String>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val str = value as String
                viewModel.updateString(str, allowedKeys + "preset")
            }
            else -> {
                val root = value as JsonObject
                // Only the workspace's category ids found in allowedKeys are written, as an array
                // at target.category_ids.
                AiSettingsScreens.putAtPath(root, listOf("target", "category_ids"), AiSettingsScreens.toJsonArray(viewModel.categoryIds().filter { allowedKeys.contains(it) }))
            }
        }
    }
}
