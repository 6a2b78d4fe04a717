package cz.valrator.kontrola

/**
 * The server address setting, read by the API client, the interceptor's origin check and every
 * other place that builds a server URL. M131Application fills it from the server_base_url string
 * resource; the system property, or a value set before, wins.
 */
object ServerSettings {
    /** System property that overrides the server_base_url resource, e.g. for a local test server. */
    const val SERVER_BASE_URL_PROPERTY = "m131.server_base_url"

    @Volatile
    var configuredServerBaseUrl: String? = null

    /**
     * Root URL of the server, ending in "/". A value given as the API base (ending in "api/v2/")
     * counts as its server root.
     */
    @JvmStatic
    var serverBaseUrl: String
        get() = (System.getProperty(SERVER_BASE_URL_PROPERTY) ?: configuredServerBaseUrl ?: "https://service.example/")
            .let { if (it.endsWith("/")) it else "$it/" }
            .removeSuffix("api/v2/")
        set(value) {
            configuredServerBaseUrl = value
        }

    /** Base URL of the REST API on the server. */
    @JvmStatic
    fun apiBaseUrl(): String = serverBaseUrl + "api/v2/"
}
