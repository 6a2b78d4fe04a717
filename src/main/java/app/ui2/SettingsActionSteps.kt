package app.ui2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

/**
 * The notification switch (SettingsAction kinds 0 and 1): turning it on first asks for the
 * notification permission where Android needs one (from API 33) and it is not granted yet, with
 * [pendingState] marking the pending request; otherwise the switch in [state] flips.
 */
fun BookingScreenUtils.toggleNotifications(
    context: Context,
    launcher: ManagedActivityResultLauncher<*, *>,
    state: MutableState<Any?>,
    pendingState: MutableState<Any?>,
) {
    val enabled = state.value as? Boolean ?: false
    if (!enabled && Build.VERSION.SDK_INT >= 33 &&
        ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED
    ) {
        pendingState.value = true
        @Suppress("UNCHECKED_CAST")
        (launcher as ManagedActivityResultLauncher<String, *>).launch("android.permission.POST_NOTIFICATIONS")
        return
    }
    state.value = !enabled
}

/**
 * Closing the default-tariff editor (SettingsAction kind 2): nothing happens while it saves
 * ([busy]); a picked revision that differs from the saved default is not left silently, the
 * message goes to [message] instead; otherwise [onDismiss] runs.
 */
internal fun FareComposables.validateAndDismiss(
    state: MileageTariffSelector,
    launcher: () -> Unit,
    state2: MutableState<Any?>,
    pendingState: MutableState<Any?>,
) {
    val busy = state2
    val message = pendingState
    if (busy.value == true) return
    if (state.getSelectedRevisionId() != state.getDefaultRevisionId()) {
        message.value = "Nejprve uložte nebo vraťte rozepsanou volbu výchozího tarifu."
        return
    }
    message.value = null
    launcher()
}
