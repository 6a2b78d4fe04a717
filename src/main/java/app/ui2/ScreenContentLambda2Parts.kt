package app.ui2

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * A top bar's back button (ScreenContentLambda2's campaign report, kind 18): clicking runs the
 * passed callback. [state] is the screen's state that the caller hands along with it.
 */
class ComposeContentLambda8(
    private val onBack: Function0<*>,
    private val state: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?) =
        (@Composable { IconButton(onClick = { onBack() }) { ButtonStyle.content() } } as (Composer, Int) -> Unit)(composer as Composer, 1)
}

/** The fare editor's text button (ScreenContentLambda2's kind 2; the label is a guess). */
object FareLambdas {
    @JvmField val buttonContent = D0.i(ButtonLabel("Uložit"), false, 1583201849)
}

/** The capacity queue's withdraw button (ScreenContentLambda2's kind 0; the label is a guess). */
object QueueScreenLambdas {
    @JvmField val buttonContent = D0.i(ButtonLabel("Odstoupit z fronty"), false, 1583201850)
}
