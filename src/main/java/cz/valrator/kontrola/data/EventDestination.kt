package cz.valrator.kontrola.data

import retrofit2.HttpException

// Fetches the destination; on HTTP 404 retries once with the other of "active"/"past".
internal suspend fun <T> resolveManagedEventDestination(
    destination: String,
    fetch: suspend (String) -> T,
): Pair<String, T> = try {
    destination to fetch(destination)
} catch (exception: HttpException) {
    if (exception.code() != 404) throw exception
    // Anything other than "active" retries as "active"; a failure of the retry propagates
    // uncaught.
    val alternate = if (destination == "active") "past" else "active"
    alternate to fetch(alternate)
}
