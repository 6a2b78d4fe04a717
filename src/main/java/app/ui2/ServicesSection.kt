/*
 * Holds the captions of the fundraising report and bank profile buttons as RowScope content
 * lambdas. Each is created once when the object initialises, so every button using a caption
 * receives the same lambda instance.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Button labels of the fundraising report and bank profile administration. */
object ServicesSection {
    val approveLabel: @Composable RowScope.() -> Unit = { Text("Schválit") }

    val returnLabel: @Composable RowScope.() -> Unit = { Text("Vrátit k opravě") }

    val transparentAccountLabel: @Composable RowScope.() -> Unit = { Text("Otevřít transparentní účet") }

    val unverifyLabel: @Composable RowScope.() -> Unit = { Text("Zrušit ověření") }

    val verifyLabel: @Composable RowScope.() -> Unit = { Text("Ověřit") }

    /**
     * Deactivate and activate are separate captions, and the caller picks which one to show.
     */
    val deactivateLabel: @Composable RowScope.() -> Unit = { Text("Deaktivovat") }

    val activateLabel: @Composable RowScope.() -> Unit = { Text("Aktivovat") }
}
