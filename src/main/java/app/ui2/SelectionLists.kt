package app.ui2

import androidx.compose.runtime.Composer

/**
 * The plain choice lists of ListActionTask (kinds 2 and 3): the items as a list of rows, a tap on a
 * row hands that item to onSelect; nothing is tappable while disabled.
 */
object SelectionLists {
    @JvmStatic
    fun PrimarySelectionList(items: List<*>, enabled: Boolean, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) { TitledPickList("Vyberte", items, enabled, onSelect) }

    @JvmStatic
    fun SecondarySelectionList(items: List<*>, enabled: Boolean, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) { TitledPickList("Další možnosti", items, enabled, onSelect) }
}
