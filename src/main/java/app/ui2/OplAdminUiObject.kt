package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.Color

/**
 * The OPL admin screen's colours, filter options and helpers of OplAdminUi.kt, under the object
 * name the Kotlin callers qualify them with.
 */
object OplAdminUi {
    /** ActionRunner mode 3: [app.ui2.showChoiceField] with the composer passed in. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun showChoiceField(title: String, selectedValue: String, list: List<*>, placeholder: String, modifier: androidx.compose.ui.Modifier, onValueSelect: (Any?) -> Any?, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) { app.ui2.showChoiceField(title, selectedValue, list as List<cz.valrator.kontrola.data.OplAdminChoiceDto>, placeholder, modifier) { onValueSelect(it) } }

    val defaultColor: Color get() = app.ui2.defaultColor
    val lowColor: Color get() = app.ui2.lowColor
    /** Muted and heading text colours as packed values, for the flattened Text calls. */
    val mutedTextColor: Long get() = StudioUi.subtleTextColor
    val headingColor: Long get() = GrayColors.headingColor
    val statusFilterOptions get() = app.ui2.statusFilterOptions

    fun setCounter(reloadTick: MutableIntState, value: Int) = app.ui2.setCounter(reloadTick, value)

    fun updateCounter(version: MutableIntState, page: Int) = app.ui2.updateCounter(version, page)

    /** An OPL entry's detail (the showDetailContent) in the form ComposeActionDispatcher 0 calls it. */
    @JvmStatic
    fun showDetailContent(entry: cz.valrator.kontrola.data.OplAdminDetailDto, isManager: Boolean, text: String, isAssignee: Boolean, message: M5.c_2,
                          api: M5.c_2, client: M5.a_2, serviceProvider: M5.a_2, composer: Composer, changed: Int) =
        s0.callComposable(composer) { app.ui2.showDetailContent(entry, isManager, text, isAssignee, { message.invoke(it) }, { api.invoke(it) }, { client.a() }, { serviceProvider.a() }) }

    /** The labelled block called with an explicit composer and its content as a composable lambda object. */
    @JvmStatic
    fun showLabel(label: String, content: Any?, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val trailing = content as @Composable () -> Unit
        s0.callComposable(composer) { app.ui2.showLabel(label, trailing) }
    }
}
