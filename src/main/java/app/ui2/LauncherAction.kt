package app.ui2

import androidx.activity.result.ActivityResultLauncher

/**
 * Opens a document picker through [launcher]; [kind] picks the file types. 10: a bank statement,
 * CSV or CAMT.053 XML (the types MimeTypeLaunchAction offers for it).
 */
class LauncherAction(
    private val launcher: ActivityResultLauncher<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            10 -> launcher.launch(arrayOf("text/csv", "text/xml", "application/xml", "application/octet-stream"))
            else -> throw IllegalArgumentException("Neznámý výběr souboru $kind")
        }
    }
}
