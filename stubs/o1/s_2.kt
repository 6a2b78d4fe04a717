// Stand-in: o1.s_2 is Compose UI's androidx.compose.ui.semantics.SemanticsPropertiesKt; d sets contentDescription.
package o1

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object s_2 {
    @JvmStatic
    fun d(receiver: SemanticsPropertyReceiver, value: String?) {
        receiver.contentDescription = value.orEmpty()
    }
}
