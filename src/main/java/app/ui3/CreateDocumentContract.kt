package app.ui3

import Y3.Q7
import cz.valrator.kontrola.MainActivity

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
    override fun a(context: MainActivity, input: String): Intent {
        return Intent(Intent.ACTION_CREATE_DOCUMENT)
            .setType(mimeType)
            .putExtra(Intent.EXTRA_TITLE, input)
    }

    override fun b(context: MainActivity, input: String): InternalMessageAnnouncementStore? {
        return null
    }

    override fun c(intent: Intent?, resultCode: Int): Uri? {
        // Null both on cancel and when an OK result carries no URI.
        return if (resultCode == Activity.RESULT_OK) intent?.data else null
    }
}
