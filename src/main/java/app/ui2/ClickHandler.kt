package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState

/**
 * The click and change callbacks of list rows, told apart by [kind]. With a callback first
 * (kinds 15, 16, 20, 21, 27) a click hands the row's item to it; with a state it stores the
 * item (19, 23) or its id (5), toggles a flag (18) or, as a change callback, stores the new value (0).
 */
@Suppress("UNCHECKED_CAST")
class ClickHandler(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit, (Any?) -> Unit {
    constructor(kind: Int, state: Any?) : this(kind, state, null)

    override fun invoke() {
        when (kind) {
            15, 16, 20, 21 -> (first as (Any?) -> Any?)(second)
            27 -> (first as (Any?) -> Any?)((second as OplAdminScope).value)
            18 -> if (second == null) {
                val flag = first as MutableState<Any?>
                flag.value = !(flag.value as Boolean)
            } else {
                // Opens the video's address in the app the system picks.
                val context = first as Context
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(second as String)))
            }
            19, 23 -> (second as MutableState<Any?>).value = first
            5 -> (second as MutableState<Any?>).value = (first as studio.design.AssetItem).id
            else -> (first as MutableState<Any?>).value = second
        }
    }

    /** As a change callback (kind 0): the new value goes into the state. */
    override fun invoke(value: Any?) {
        (first as MutableState<Any?>).value = value
    }
}
