// Stands for androidx.compose.material3.AppBarKt (topAppBar = TopAppBar, 10 arguments) under an invented name; hands on to s0.t_2.b.
package material

import androidx.compose.runtime.Composer

object AppBars {
    @JvmStatic
    fun topAppBar(title: Any?, modifier: Any?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, p5: Any?, p6: Any?, composer: Composer, changed: Int, default: Int) =
        s0.t_2.b(title, modifier, navigationIcon, actions, expandedHeight, p5, p6, composer, changed, default)
}
