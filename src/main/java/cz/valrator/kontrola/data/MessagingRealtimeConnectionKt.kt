package cz.valrator.kontrola.data

internal fun messagingWebSocketUrl(apiBaseUrl: String, path: String): String {
    val withoutApiSuffix = apiBaseUrl.trimEnd('/').removeSuffix("/api/v2")
    val wsBase = withoutApiSuffix
        .replaceFirst("https://", "wss://")
        .replaceFirst("http://", "ws://")
    return "$wsBase/${path.trimStart('/')}"
}
