/*
 * Builds the card for a ticket package that has just been issued. Kind 0 draws a padded column
 * with a heading, the product line and two download actions. Any other kind wraps a fresh kind-0
 * instance, with the same captured values, in a full-width s0.Q1.c inside a lazy list item.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.TicketProductPackageDto
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding

class TicketPackageContent2(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val context: Context,
    private val application: M131Application,
    private val packageDto: TicketProductPackageDto,
    private val titleState: MutableState<*>,
    private val enabledState: MutableState<*>,
    private val actionState: MutableState<*>
) : ComposableFunction3<Any?, Any?, Any?, Unit> {
    /**
     * p2 must be the Composer. p1 is the receiver scope, and its type depends on kind.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = composeIn(p2 as androidx.compose.runtime.Composer) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val p1 = p1 as ColumnScope
                
                Column(
                    Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text("Právě vydáno", fontWeight = FontWeight.ExtraBold)
                    // Title and quantity with a "ks" suffix; for example, title Coffee and
                    // quantity 3 give "Coffee · 3 ks".
                    Text("${packageDto.productTitle} · ${packageDto.quantity} ks")
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                        // The two PackageDownloadAction instances differ only in their first
                        // argument, 0 or 1. remember rebuilds them only when scope, context,
                        // packageDto, application or titleState changes.
                        val action1 = remember(scope, context, packageDto, application, titleState) { PackageDownloadAction(0, scope, context, application, packageDto, titleState, enabledState, actionState) }
// Both actions are enabled only while enabledState holds false. If its value is not a Boolean, the
// cast throws.
s0.Q1.b(action1, enabled = !(enabledState.value as Boolean), content = GalleryFields.galleryFieldG)
s0.Q1.h(remember(scope, context, packageDto, application, titleState) { PackageDownloadAction(1, scope, context, application, packageDto, titleState, enabledState, actionState) }, enabled = !(enabledState.value as Boolean), content = GalleryFields.galleryFieldH)
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val p1 = p1 as LazyItemScope
                
// Reusing the kind-0 content here means list items and column cards show identical rows.
s0.Q1.c(Modifier.fillMaxWidth(1.0f), content = TicketPackageContent2(0, scope, context, application, packageDto, titleState, enabledState, actionState))
            }
        }
    }
}
