package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** The address to load an image from: a relative path is resolved against the server's base URL. */
@Composable
fun rememberImageModel(url: String, baseUrl: String): String = remember(url, baseUrl) {
    if (url.startsWith("http://") || url.startsWith("https://") || baseUrl.isBlank()) {
        url
    } else {
        baseUrl.trimEnd('/') + "/" + url.trimStart('/')
    }
}
