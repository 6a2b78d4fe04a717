package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels of the capacity policy form (OfferSlotSection kind 0): its three limits, a template's subject and the close button. */
object CapacityPolicyTexts {
    val thresholdLabel: @Composable () -> Unit = { Text("Uvolnit, když zbývá volných míst nejvýše") }

    val ageLabel: @Composable () -> Unit = { Text("Nejdříve po rezervaci (dny)") }

    val offerLabel: @Composable () -> Unit = { Text("Platnost nabídky z fronty (hodiny)") }

    val subjectLabel: @Composable () -> Unit = { Text("Předmět") }

    val buttonContent: @Composable RowScope.() -> Unit = { Text("Zavřít") }
}
