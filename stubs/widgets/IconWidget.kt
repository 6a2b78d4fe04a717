// Stands for androidx.compose.material3.IconKt (Icon(ImageVector, ...), with an explicit composer) under an invented name; hands on to s0.U0_2.a.
package widgets

import androidx.compose.runtime.Composer

object IconWidget {
    @JvmStatic
    fun icon(imageVector: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Composer, changed: Int, default: Int) =
        s0.U0_2.a(imageVector, contentDescription, modifier, tint, composer, changed, default)
}
