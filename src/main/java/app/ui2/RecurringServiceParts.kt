package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// The buttons and menu items of a recurring service's state card and menu (RecurringServiceLambda),
// written from its calls. Their texts are given nowhere: words from their names and from the card's
// notice that preview, state and sync work on the saved version (guesses).

/** The state card's button contents: the preview, and sync and forced sync of an active series (ManagedRecurringServicesScreen's onSync, onForceSync). */
object SlotLambdaHolder {
    /** A choice's label (ScreenContent3's kind 9 chips): the item's text. */
    operator fun invoke(kind: Int, item: Any?): Function3<Any?, Any?, Any?, Unit> = ButtonLabel(item.toString())

    @JvmField val clickButtonContent: @Composable RowScope.() -> Unit = { Text("Náhled") }
    @JvmField val resumeButtonContent: @Composable RowScope.() -> Unit = { Text("Synchronizovat změny") }
    @JvmField val editButtonContent: @Composable RowScope.() -> Unit = { Text("Vynutit synchronizaci") }
}

/** The menu's item icons and texts (the first item's text is the label the menu is given). */
object MenuSlotLambdaHolder {
    @JvmField val clickItemIcon: @Composable () -> Unit = { Icon(Icons.Filled.Visibility, null) }
    @JvmField val resumeItemText: @Composable () -> Unit = { Text("Pokračovat") }
    @JvmField val resumeItemIcon: @Composable () -> Unit = { Icon(Icons.Filled.PlayArrow, null) }
    @JvmField val editItemText: @Composable () -> Unit = { Text("Upravit") }
    @JvmField val editItemIcon: @Composable () -> Unit = { Icon(Icons.Filled.Edit, null) }
}

/** A click that hands [value] to [callback] (the state card's state button hands it the service); [kind] is not read. */
class BoundCallbackAction<T>(val kind: Int, val callback: (T) -> Unit, val value: T) : () -> Unit {
    override fun invoke() = callback(value)
}
