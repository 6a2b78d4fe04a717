/*
 * Provides a top-bar icon button that either refreshes the dashboard or saves the selected
 * request, with the variant fixed by which public constructor was called. Both constructors take
 * the same seven values and differ only in parameter order: putting the scope first gives variant
 * 0, putting the loading state first gives variant 1. The star-typed states are cast at
 * composition time, so each variant expects different value types in the same slots.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

/** Action button for the top app bar; the variant selects which action it offers. */
class ModeratorTopBarAction private constructor(
    private val variant: Int,
    private val loadingValue: androidx.compose.runtime.MutableState<*>,
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val selectedRequest: androidx.compose.runtime.MutableState<*>,
    private val dashboardValue: androidx.compose.runtime.MutableState<*>,
    private val errorMessage: androidx.compose.runtime.MutableState<*>,
    private val statusMessage: androidx.compose.runtime.MutableState<*>
) {
    /**
     * Scope-first parameter order selects variant 0, the refresh button.
     */
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        loadingValue: androidx.compose.runtime.MutableState<*>,
        selectedRequest: androidx.compose.runtime.MutableState<*>,
        dashboardValue: androidx.compose.runtime.MutableState<*>,
        errorMessage: androidx.compose.runtime.MutableState<*>,
        statusMessage: androidx.compose.runtime.MutableState<*>
    ) : this(0, loadingValue, scope, application, selectedRequest, dashboardValue, errorMessage, statusMessage)

    /**
     * Loading-state-first parameter order selects variant 1, the save button.
     */
    constructor(
        loadingValue: androidx.compose.runtime.MutableState<*>,
        scope: CoroutineScope,
        application: M131Application,
        selectedRequest: androidx.compose.runtime.MutableState<*>,
        dashboardValue: androidx.compose.runtime.MutableState<*>,
        errorMessage: androidx.compose.runtime.MutableState<*>,
        statusMessage: androidx.compose.runtime.MutableState<*>
    ) : this(1, loadingValue, scope, application, selectedRequest, dashboardValue, errorMessage, statusMessage)

    @Composable
    fun RowScope.invoke() {
        when (variant) {
            // The refresh button is left out entirely while loading is true or a request is
            // selected; here loadingValue must hold a Boolean.
            0 -> if (!(loadingValue.value as Boolean) && selectedRequest.value == null) {
                // While dashboardValue holds true the button is drawn but disabled, which stops a
                // second refresh from starting.
                IconButton(
                    onClick = { refreshDashboard(scope, dashboardValue, errorMessage, application, statusMessage) },
                    enabled = !(dashboardValue.value as Boolean),
                    content = RefreshActionIcon.content
                )
            }
            else -> IconButton(
                onClick = { saveRequest(scope, loadingValue, selectedRequest, dashboardValue, application, errorMessage, statusMessage) },
                enabled = !(selectedRequest.value as Boolean) && (loadingValue.value as String?) != null,
                content = SaveActionIcon.content
            )
        }
    }
}
