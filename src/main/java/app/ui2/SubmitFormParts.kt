package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Bodies of the studio's top app bar buttons (TopAppBarContent). */
object TopAppBarLambdas {
    /** The action button's body: it saves the draft (SubmitFormCoroutine variant 1), so a plain word says so. */
    @JvmField
    val actionContent: @Composable () -> Unit = { Text("Uložit") }
}
