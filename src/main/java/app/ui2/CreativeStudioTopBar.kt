/*
 * Supplies top-bar action slots that hold a single refresh button. One variant reloads the item
 * list through refreshItems, and the other reloads the open detail through reloadDetail. Both read
 * isLoading inside the composable lambda, so the button is disabled while a load is running.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import kotlinx.coroutines.CoroutineScope

internal fun creativeStudioTopBarActions(
    scope: CoroutineScope,
    repository: CreativeStudioRepository,
    isLoading: MutableState<Boolean>,
    statusMessage: MutableState<String?>,
    errorMessage: MutableState<String?>,
): @Composable RowScope.() -> Unit {
    // This local function captures the factory's parameters and forwards them in the order that
    // refreshItems takes them.
    fun reload() {
        refreshItems(scope, isLoading, repository, statusMessage, errorMessage)
    }
    return {
        IconButton(onClick = ::reload, enabled = !isLoading.value) {
            Icon(Icons.Filled.Refresh, contentDescription = null)
        }
    }
}

internal fun creativeStudioDetailActions(
    scope: CoroutineScope,
    repository: CreativeStudioRepository,
    statusMessage: MutableState<String?>,
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
): @Composable RowScope.() -> Unit {
    // reloadDetail takes the status message before the loading flag, so the argument order here
    // differs from refreshItems.
    fun reload() {
        reloadDetail(scope, statusMessage, isLoading, repository, errorMessage)
    }
    return {
        IconButton(onClick = ::reload, enabled = !isLoading.value) {
            Icon(Icons.Filled.Refresh, contentDescription = null)
        }
    }
}
