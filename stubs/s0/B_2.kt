// Stands for androidx.compose.material3.ButtonDefaults (a = ContentPadding, c = MinWidth, d = MinHeight, e = outlinedButtonColors(containerColor, contentColor, ...)).
package s0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer

object B_2 {
    @JvmField val a: PaddingValues = ButtonDefaults.ContentPadding
    @JvmField val c: Float = ButtonDefaults.MinWidth.value
    @JvmField val d: Float = ButtonDefaults.MinHeight.value

    /** ButtonDefaults.outlinedButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor). */
    @JvmStatic
    fun e(containerColor: Long, contentColor: Long, composer: Composer, default: Int): ButtonColors {
        var result: ButtonColors? = null
        callComposable(composer) {
            // Only the container and content colours can be passed; both disabled colours always
            // stay at the library defaults.
            result = ButtonDefaults.outlinedButtonColors(
                containerColor = colorOf(containerColor, isDefault(default, 0)),
                contentColor = colorOf(contentColor, isDefault(default, 1)),
            )
        }
        return result!!
    }
}
