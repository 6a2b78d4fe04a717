package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import cz.valrator.kontrola.data.InterestEntity

// Names InterestCardContent uses that stood nowhere, written from its calls.

/** A design layer row's buttons (InterestCardContent's asset row): move up, move down, delete. */
object AssetRowSlots {
    val primaryButtonContent: @Composable RowScope.() -> Unit = { Text("Nahoru") }

    val secondaryButtonContent: @Composable RowScope.() -> Unit = { Text("Dolů") }

    val iconButtonContent: @Composable () -> Unit = { Icon(Icons.Default.Delete, contentDescription = "Smazat") }
}

/** The interest card's status chip label (kind as the lambda's class gave it). */
@Suppress("UNUSED_PARAMETER")
fun SlotContent(kind: Int, entity: InterestEntity): @Composable () -> Unit = {
    Text(entity.statusLabel)
}

/** Hands the interest card's status button's status to [onStatusChange]: 3 new, 4 contacted, 5 closed. */
class StatusAction(private val onStatusChange: M5.c_2, private val kind: Int) : M5.a_2 {
    override fun a(): Any? = onStatusChange.invoke(
        when (kind) {
            3 -> "new"
            4 -> "contacted"
            else -> "closed"
        }
    )
}

/** The internal note's save button label: busy while saving, else what the note is saved as. */
fun SaveButtonContent(saving: Boolean, internalOnly: Boolean): @Composable RowScope.() -> Unit = {
    Text(if (saving) "Ukládám…" else if (internalOnly) "Uložit poznámku" else "Uložit a odeslat")
}

/**
 * Leaves the creative studio (ScreenActions kind 2): each of the studio's states is closed, a flag set
 * false and anything else cleared, as the dialogs' dismiss buttons close theirs.
 */
fun returnFromCreativeStudio(vararg states: androidx.compose.runtime.MutableState<Any?>) {
    for (state in states) state.value = if (state.value is Boolean) false else null
}
