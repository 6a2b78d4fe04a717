package app.ui2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import cz.valrator.kontrola.M131Application

/** The dialog over the organization page showing the chosen member or vehicle; dismissing closes it. */
@Composable
fun OrganizationTargetDialog(
    application: M131Application,
    slug: String,
    target: OrganizationDialogTarget,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(target.title) },
        text = { Text(target.text.ifBlank { "Bez dalšího popisu." }) },
        confirmButton = { TextButton(onClick = onDismiss) { Text("Zavřít") } },
    )
}
