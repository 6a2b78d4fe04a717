package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import s0.callComposable

/** Fields and colours of a regular line's stop card. */
object StopRequestFields {
    /** The stop heading's colour: unspecified, so the theme's text colour shows. */
    const val titleColor: Long = 16L

    @JvmStatic
    fun dayOffsetField(
        label: String,
        value: Int,
        enabled: Boolean,
        modifier: Modifier,
        onChange: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = callComposable(composer) { StopTimeEditor.DayOffsetField(label, value, enabled, modifier) { onChange(it) } }

    /** The stop's service type among [options] (code to label). */
    @JvmStatic
    fun optionField(
        changed: Int,
        onChange: (Any?) -> Any?,
        label: String,
        value: String?,
        options: List<Pair<String, String>>,
        composer: Composer,
        enabled: Boolean,
    ) = AiSettingsScreens.OptionDropdown(changed, { onChange(it) }, label, value ?: "", options, composer, enabled)
}
