// Stands for androidx.compose.material.icons.filled.QrCodeScannerKt (a = the Icons.Filled.QrCodeScanner getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.ui.graphics.vector.ImageVector

object p4_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.QrCodeScanner
}
