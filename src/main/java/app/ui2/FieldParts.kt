package app.ui2

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Names the field-work and shared screens use that stood nowhere, written from their calls.

/** The boarding validator's place in the tool menu (ToolPermissionPanel, between the QR button and the tools): a rule. */
@Composable
fun BoardingValidator.Content(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier)
}
