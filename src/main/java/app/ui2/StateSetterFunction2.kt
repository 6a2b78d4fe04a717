/*
 * Packs many one-argument callbacks into one class, with kind choosing how the argument reaches
 * state. Most kinds cast it to the expected type and store it unchanged; kind 2 prefixes
 * "mailto:", kind 27 keeps at most 200 characters, and kinds without a branch store it as a
 * String. Kind 28 instead treats the argument as a LazyListScope and adds one row per ViewMode
 * entry. A mismatched or null argument makes the cast throw before state changes.
 */
package app.ui2

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.items.ListItemLambda
import cz.valrator.kontrola.data.SystemPublicAccountDto
import studio.design.ViewMode

class StateSetterFunction2(val kind: Int, val state: MutableState<Any?>) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> { val value = p1 as String; state.value = value }

            1 -> { val value = p1 as SystemPublicAccountDto; state.value = value }

            // For example "x" is stored as "mailto:x".
            2 -> { val value = p1 as String; state.value = "mailto:" + value }

            3 -> { val value = p1 as Uri; state.value = value }

            4 -> { val value = p1 as Uri; state.value = value }

            5 -> { val value = p1 as Uri; state.value = value }

            6 -> { val value = p1 as Uri; state.value = value }

            7 -> { val value = p1 as Uri; state.value = value }

            8 -> { val value = p1 as Boolean; state.value = value }

            // Passes the text through take with a limit of 200 before storing it.
            27 -> {
                // A 250-character text keeps its first 200 characters; shorter text is stored
                // unchanged.
                val value =
                (p1 as String).take(200);

                state.value = value
            }

            // This kind writes nothing to state here; state goes to ListItemLambda, which builds
            // each row's content.
            28 -> {
                val entries = ViewMode.entries
                val key = ItemKeySelector(5)
                val contentType = ListItemInvoker(25, delegate = key, items = entries)
                val byIndex = ListIndexLookup(0, entries)
                // Count, key selector, content type and content all use the same entries list, so
                // each index from 0 to entries.size minus 1 is in range for all of them.
                val content =
                ListItemLambda(4, items = entries, state = state)

                (p1 as LazyListScope).items(
                    count = entries.size,
                    key = @Suppress("UNCHECKED_CAST") (contentType as (Int) -> Any),
                    contentType = byIndex,
                    itemContent =
                    D0.i(content, true, -632812321),
                )
            }

            else -> { val value = p1 as String; state.value = value }
        }
    }
}
