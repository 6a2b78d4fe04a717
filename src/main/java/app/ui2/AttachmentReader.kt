package app.ui2

import android.content.Context
import android.net.Uri

/**
 * Reads a picked attachment's bytes through the content resolver: the block FundraisingAttachmentUploader
 * runs on the IO dispatcher (a (scope, continuation) function that returns the bytes without
 * suspending); the third argument is the continuation slot of its call and is not used.
 */
class AttachmentReader(
    private val context: Context,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        requireNotNull(context.contentResolver.openInputStream(uri)) { "Soubor nelze otevřít." }.use { it.readBytes() }
}
