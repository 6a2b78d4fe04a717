package app.ui2

import androidx.compose.runtime.Composer

/** Choice fields of the settings lists. */
object OptionPickers {
    /**
     * A dropdown among [options]: pairs (value to label) or plain values shown as they are;
     * picking one hands its value to [onChange].
     */
    @JvmStatic
    fun optionPicker(
        changed: Int,
        defaults: Int,
        onChange: (String) -> Unit,
        selection: String,
        options: List<*>,
        composer: Composer,
        enabled: Boolean,
    ) = AiSettingsScreens.OptionDropdown(
        changed,
        onChange,
        "",
        selection,
        options.map { if (it is Pair<*, *>) it.first.toString() to it.second.toString() else it.toString() to it.toString() },
        composer,
        enabled,
    )
}
