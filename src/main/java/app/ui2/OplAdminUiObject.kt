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
    val defaultColor: Color get() = app.ui2.defaultColor
    val lowColor: Color get() = app.ui2.lowColor
    /** Muted and heading text colours as packed values, for the flattened Text calls. */
    val mutedTextColor: Long get() = StudioUi.subtleTextColor
    val headingColor: Long get() = GrayColors.headingColor
    val statusFilterOptions get() = app.ui2.statusFilterOptions

    fun setCounter(reloadTick: MutableIntState, value: Int) = app.ui2.setCounter(reloadTick, value)

    fun updateCounter(version: MutableIntState, page: Int) = app.ui2.updateCounter(version, page)

    /** The labelled block called with an explicit composer and its content as a composable lambda object. */
    @JvmStatic
    fun showLabel(label: String, content: Any?, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val trailing = content as @Composable () -> Unit
        s0.callComposable(composer) { app.ui2.showLabel(label, trailing) }
    }
}
