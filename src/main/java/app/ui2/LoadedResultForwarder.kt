package app.ui2

import app.model.OrganizationDto

// Runs the suspending load for the organization and hands its result to the callback.
class LoadedResultForwarder(
    private val onResult: (Any?) -> Unit,
    private val load: suspend (OrganizationDto) -> Any?,
    private val organization: OrganizationDto,
) : suspend () -> Unit {
    /**
     * The callback only runs after load returns; if load throws, the callback is never called.
     */
    override suspend fun invoke() {
        val callback = onResult
        callback(load(organization))
    }
}
