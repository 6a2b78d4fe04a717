/*
 * Renders the label text of a selection button inside a row. The label is found by looking up the
 * selected value in an options list whose element type depends on kind. A fallback text is used
 * when nothing matches or nothing is selected.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import cz.valrator.kontrola.data.ManagedRouteConsistChoiceDto
import cz.valrator.kontrola.data.MessageChannelOptionDto

/**
 * Options are untyped, so each kind's elements must be the type its branch casts to; otherwise
 * drawing throws ClassCastException.
 */
class OutlinedButtonLabels(
    private val kind: Int,
    private val selectedValue: String?,
    private val options: List<*>,
) {
    /**
     * Only the first matching option is used, so duplicate keys show the earliest label.
     */
    @Composable
    fun RowScope.run() {
        when (kind) {
            0 -> {
                // Kinds 0, 1, 2 and 5 share the same lookup: a Pair whose first equals
                // selectedValue supplies its second as the label. For example, with options
                // [("a","Alpha")], "a" shows Alpha, and "b" or null shows the fixed fallback.
                val concept = options.firstOrNull { (it as Pair<*, *>).first == selectedValue } as Pair<*, *>?
                val label = concept?.second as String? ?: "Vyberte"
                Text(label)
            }
            1 -> {
                val target = options.firstOrNull { (it as Pair<*, *>).first == selectedValue } as Pair<*, *>?
                val label = target?.second as String? ?: "Vyberte"
                Text(label)
            }
            2 -> {
                val source = options.firstOrNull { (it as Pair<*, *>).first == selectedValue } as Pair<*, *>?
                val label = source?.second as String? ?: "Vyberte"
                Text(label)
            }
            3 -> {
                // A missing selection is treated as "sms" before the lookup, so null shows the sms
                // option's label when one exists.
                val channel = selectedValue ?: "sms"
                val option = options.firstOrNull { (it as MessageChannelOptionDto).value == channel } as MessageChannelOptionDto?
                val label = option?.label ?: "Původní kanál"
                Text("Kanál: $label")
            }
            4 -> {
                // Matches on the option's id rather than a Pair key and shows its name.
                val item = options.firstOrNull { (it as ManagedRouteConsistChoiceDto).id == selectedValue } as ManagedRouteConsistChoiceDto?
                val label = item?.name ?: "Porovnat se soupravou"
                Text(label)
            }
            5 -> {
                val entry = options.firstOrNull { (it as Pair<*, *>).first == selectedValue } as Pair<*, *>?
                val label = entry?.second as String? ?: "Vyberte"
                Text(label)
            }
            else -> {
                // With no match, the raw selectedValue is shown, or an empty label when it is
                // null.
                val choice = options.firstOrNull { (it as Pair<*, *>).first == selectedValue } as Pair<*, *>?
                val label = choice?.second as String? ?: selectedValue.orEmpty()
                Text(label)
            }
        }
    }
}
