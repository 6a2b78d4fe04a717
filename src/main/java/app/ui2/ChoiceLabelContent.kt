package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Label content of a choice card in its compiled (RowScope, Composer, changed) form; every kind
 * shows the title of the settings item it was made for.
 */
class ChoiceLabelContent(
    private val kind: Int,
    private val item: Any?,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val title = (item as? CardChoice)?.title ?: item.toString()
        val content: @Composable () -> Unit = { Text(title) }
        // A composable lambda is a (Composer, Int) -> Unit at run time.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
