package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Shared surface bodies. */
object ContentLambdas {
    /** The body of ButtonLambdas' divider item: a 1dp line in the surface's colour. */
    @JvmField
    val surfaceContent: @Composable () -> Unit = { Spacer(Modifier.height(1.dp)) }
}
