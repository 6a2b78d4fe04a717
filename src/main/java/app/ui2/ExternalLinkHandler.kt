/*
 * Serves as one callback for two UI uses, selected by kind. Kind 0 treats the value as a bank
 * profile and opens its transparent account URL in a viewing activity, reporting failures to the
 * message state. Any other kind treats the value as a picked document Uri, keeps read access to it
 * and publishes its string form.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.FundraisingBankProfileDto

internal class ExternalLinkHandler(private val kind: Int, private val context: Context, private val message: MutableState<String?>) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> invokeBankLink(value as cz.valrator.kontrola.data.FundraisingBankProfileDto)
            else -> invokePickedDocument(value as android.net.Uri?)
        }
        return Unit
    }

    private fun invokeBankLink(target: cz.valrator.kontrola.data.FundraisingBankProfileDto) {
        val openFailure = runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target.transparentAccountUrl)))
        }.exceptionOrNull()
        if (openFailure != null) {
            message.value = errorMessage("Transparentní účet se nepodařilo otevřít.", openFailure)
        }
    }

    private fun invokePickedDocument(uri: android.net.Uri?) {
        if (uri == null) {
            return
        }
        // A failed permission grant is ignored; the Uri is still published below.
        runCatching {
            context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        message.value = uri.toString()
    }
}
