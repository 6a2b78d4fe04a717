package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels of the studio's server AI panel: the reload of the proposals and the generate button, the prompt field and a proposal's apply and discard buttons. */
object StudioAiLabels {
    @JvmField
    val submit: @Composable RowScope.() -> Unit = { Text("Obnovit návrhy") }

    @JvmField
    val prompt: @Composable () -> Unit = { Text("Zadání pro AI") }

    @JvmField
    val generate: @Composable RowScope.() -> Unit = { Text("Vytvořit návrh") }

    @JvmField
    val apply: @Composable RowScope.() -> Unit = { Text("Použít") }

    @JvmField
    val discard: @Composable RowScope.() -> Unit = { Text("Zahodit") }
}
