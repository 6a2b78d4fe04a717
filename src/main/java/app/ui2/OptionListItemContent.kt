/*
 * Renders one lazy-list row as a clickable card for a media option (kind 0) or as a filter chip
 * for a key and label pair (kind 1). The two public constructors take the same values in a
 * different order, and that order alone decides the kind. invoke reads the row index from its
 * second argument and the Composer from its third; the first and fourth arguments are not read.
 */
package app.ui2

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import cz.valrator.kontrola.data.OrganizationSiteMediaOptionDto
import kotlin.jvm.internal.Lambda

class OptionListItemContent private constructor(
    val kind: Int,
    val items: ArrayList<Any?>,
    val selectedRef: String?,
    val onClick: (Any?) -> Unit,
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
    constructor(items: ArrayList<Any?>, onClick: (Any?) -> Unit, selectedRef: String?) : this(0, items, selectedRef, onClick)
    constructor(items: ArrayList<Any?>, selectedRef: String, onClick: (Any?) -> Unit) : this(1, items, selectedRef, onClick)

    /**
     * items must hold OrganizationSiteMediaOptionDto values for kind 0 and Pair<String, String>
     * values for kind 1, or the cast fails at that row's index.
     */
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?) = composeIn(arg2 as Composer) {
        when (kind) {
            0 -> {
                val index = arg1 as Int
                val item = items[index] as OrganizationSiteMediaOptionDto
                val onItemClick = remember(onClick, item) {
                    // CallbackAction kind 3 hands the option's ref to onClick.
                    CallbackAction(3, onClick, item)
                }
                // The selected option is tinted, the others use the theme's default card colour.
                val containerColor = if (selectedRef == item.ref) {
                    ThreadKosher.secondaryColor.copy(alpha = 0.28f)
                } else {
                    MaterialTheme.colorScheme.p
                }
                Card(
                    onClick = onItemClick,
                    colors = CardDefaults.cardColors(containerColor = containerColor),
                    content = { ComposableRenderer(12, item).render() },
                )
            }
            else -> {
                val index = arg1 as Int
                // first is matched against selectedRef and second is the chip's label; a null
                // selectedRef leaves every chip unselected.
                val item = items[index] as Pair<String, String>
                val selected = selectedRef == item.first
                val onItemClick = remember(onClick, selectedRef, item) {
                    EditPathAction(onClick, selectedRef, item, 7)
                }
                FilterChip(
                    selected = selected,
                    onClick = onItemClick,
                    label = { Text(item.second) },
                )
            }
        }
    }
}
