// Stand-in: o1.s_2 is androidx.compose.ui.semantics.SemanticsPropertiesKt under a minified name; d sets the
// contentDescription.
package o1

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object s_2 {
    @JvmStatic
    fun d(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.contentDescription = value
    }
}
