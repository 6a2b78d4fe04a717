package app.ui2

import android.content.Intent
import android.net.Uri

/** The trimmed address when it is an http or https link with a host, else null. */
fun String.sanitizeUrl(): String? {
    val url = trim()
    val uri = Uri.parse(url)
    val scheme = uri.scheme?.lowercase()
    return if ((scheme == "http" || scheme == "https") && !uri.host.isNullOrBlank()) url else null
}

/** An intent that opens this address in a browser. */
fun String.browserIntent(): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse(this)).addCategory(Intent.CATEGORY_BROWSABLE)
