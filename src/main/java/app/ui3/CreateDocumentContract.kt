package app.ui3

import androidx.activity.result.contract.ActivityResultContract as Q7
import android.content.Context

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Contract for requesting the user to create a new document.
 */
class CreateDocumentContract(@JvmField val mimeType: String) : Q7<String, Uri?>() {

    /**
     * input becomes the suggested file name shown to the user.
     */
    override fun createIntent(context: Context, input: String): Intent {
        return Intent(Intent.ACTION_CREATE_DOCUMENT)
            .setType(mimeType)
            .putExtra(Intent.EXTRA_TITLE, input)
    }

    override fun getSynchronousResult(context: Context, input: String): Q7.SynchronousResult<Uri?>? {
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // Null both on cancel and when an OK result carries no URI.
        return if (resultCode == Activity.RESULT_OK) intent?.data else null
    }
}
