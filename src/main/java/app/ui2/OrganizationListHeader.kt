/*
 * A lazy-list header item for the organisations list, drawing the "Spolky" title at the start of a
 * full-width row and a "Členové" button at its end. The button calls onMembers directly, and kind
 * is stored but not read when the item is drawn.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/** Header item of the system organizations list: title and the members button. */
class OrganizationListHeader(
    private val kind: Int,
    private val onMembers: () -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * The scope and changed arguments are not used; the row is built inside s0.callComposable with
     * the given composer.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = s0.callComposable(composer) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("Spolky", fontWeight = FontWeight.Bold)
            OutlinedButton(onClick = onMembers) { Text("Členové") }
        }
    }
}
