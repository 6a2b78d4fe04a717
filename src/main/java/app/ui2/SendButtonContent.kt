/*
 * Fills the send button's row. While internalRecipient is true, the row shows only the 22 dp
 * element from s0.M1.a. Otherwise it shows the automirrored Send icon, an 8 dp gap and the label
 * "Přidat interně" when internalOnly is set, or "Odeslat zadavateli" when it is not.
 */
package app.ui2

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.ui.unit.dp

internal class SendButtonContent(
  private val internalRecipient: Boolean,
  private val internalOnly: Boolean,
) : (androidx.compose.foundation.layout.RowScope, v0.n_2, Int) -> Unit {
  override fun invoke(rowScope: androidx.compose.foundation.layout.RowScope, composer: v0.n_2, changed: Int) {
    // Bits 0 and 4 of changed are masked together. Only the value 16, combined with composer.C()
    // returning true, takes the composer.T() path and skips the row content.
    if ((changed and 17) == 16 && composer.C()) {
      composer.T()
      return
    }
    val modifier = androidx.compose.ui.Modifier
    if (internalRecipient) {
      composer.Z(-1628223473)
      s0.M1.a(modifier.size(22f.dp), 0L, 2f, 0L, 0, composer, 390, 26)
      composer.q(false)
    } else {
      composer.Z(-1628107192)
      s0.U0_2.a(Icons.AutoMirrored.Filled.Send, null, null, 0L, composer, 48, 12)
      c0.c_2.d(modifier.width(8f.dp), composer)
      s0.H3_2.b(if (internalOnly) "Přidat interně" else "Odeslat zadavateli", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
      composer.q(false)
    }
  }
}
