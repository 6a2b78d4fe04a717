package app.image.fetch

import android.net.Uri
import y5.m_2

class HttpFetcherFactory(
    @JvmField val primaryHeaders: m_2,
    @JvmField val fallbackHeaders: m_2,
    @JvmField val networkCache: Boolean
) : FetcherFactory {
    override fun create(data: Any, options: coil.request.Options): Fetcher? {
        val uri = data as Uri
        // A null scheme also fails both checks, and only http and https Uris get a fetcher.
        if (uri.scheme != "http" && uri.scheme != "https") {
            return null
        }
        return HttpUrlFetcher(uri.toString(), options, primaryHeaders, fallbackHeaders, networkCache)
    }
}
