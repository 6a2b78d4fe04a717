// Stands for androidx.activity.compose.BackHandlerKt (a = BackHandler(enabled) { onBack.invoke() }).
package Y3

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable

object u7 {
    @JvmStatic
    fun a(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = { BackHandler(enabled) { onBack.invoke() } }
        // Run the composable body through the caller's composer.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
