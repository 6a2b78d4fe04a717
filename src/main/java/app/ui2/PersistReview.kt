package app.ui2

import android.content.Context
import android.net.Uri

/** Writes the downloaded file's bytes to the document the user picked, through [SaveFileCoroutine]. */
internal fun Uri.persistReview(context: Context, target: CreationDownload) {
    SaveFileCoroutine(context, this, target, null).invokeSuspend(Unit)
}
