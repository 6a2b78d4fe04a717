package app.ui2

import androidx.compose.runtime.MutableState

/** The warning dismissed (ViewStateAction 7): both its layers close and [onDismiss] runs. */
fun handleDismiss(onDismiss: () -> Any?, detail: MutableState<Any?>, flag: MutableState<Any?>) {
    AiSettingsScreens.close(detail)
    AiSettingsScreens.close(flag)
    onDismiss()
}
