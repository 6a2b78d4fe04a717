/*
 * Builds an HttpUrlFetcher only for http or https URIs and forwards both lazy header sources and
 * the cache flag to it.
 */
package app.image.fetch

import android.net.Uri

class HttpFetcherFactory(
    @JvmField val primaryHeaders: Lazy<Any?>,
    @JvmField val fallbackHeaders: Lazy<Any?>,
    @JvmField val networkCache: Boolean
) : FetcherFactory {
    override fun create(data: Any, options: coil.request.Options): Fetcher? {
        val uri = data as Uri
        // The comparison is case-sensitive, so a scheme such as "HTTP" gets null.
        if (uri.scheme != "http" && uri.scheme != "https") {
            return null
        }
        return HttpUrlFetcher(uri.toString(), options, primaryHeaders, fallbackHeaders, networkCache)
    }
}
