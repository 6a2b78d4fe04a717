package app.ui2

import androidx.compose.runtime.Composer
import cz.valrator.kontrola.data.ManagedEventFilterDto

/** The event list's composables called with an explicit composer (ManagedEventFilterPanel, ActionInvoker). */
object EventListScreens {
    /** The filter tabs ([filterBar]) with [selected] marked; a tap hands the tab's id to [onSelect] while [enabled]. */
    @JvmStatic
    fun filterBar(filter: ManagedEventFilterDto, selected: String?, enabled: Boolean, onSelect: Function1<*, *>, composer: Composer, changed: Int) =
        s0.callComposable(composer) {
            app.ui2.filterBar(filter, selected ?: "", false) { if (enabled) (onSelect as (Any?) -> Any?).invoke(it) }
        }
}
