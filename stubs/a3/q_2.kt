// Stands for coil.compose.SingletonAsyncImageKt (c = AsyncImage(model, contentDescription, modifier, contentScale)) with an explicit composer.
package a3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

object q_2 {
    @JvmStatic
    fun c(model: Any?, contentDescription: String?, modifier: Any?, contentScale: Any?, composer: Composer, changed: Int, default: Int) {
        // The changed and default masks are ignored: a null modifier or contentScale becomes
        // Modifier or ContentScale.Fit in this stub, while compiled AsyncImage picks defaults by
        // the mask bits.
        call(composer) {
            AsyncImage(
                model = model,
                contentDescription = contentDescription,
                modifier = (modifier as androidx.compose.ui.Modifier?) ?: androidx.compose.ui.Modifier,
                contentScale = (contentScale as ContentScale?) ?: ContentScale.Fit,
            )
        }
    }

    /** A `@Composable () -> Unit` is a `(Composer, Int) -> Unit` at run time. */
    @Suppress("UNCHECKED_CAST")
    private fun call(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    @Composable
    @JvmName("cComposable")
    fun c(model: Any?, contentDescription: String?, modifier: Any? = null, contentScale: Any? = null) =
        c(model, contentDescription, modifier, contentScale, currentComposer, 0, 0)
}
