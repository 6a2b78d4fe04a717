/*
 * Passes the given configuration map to the repository to create a system aggregator; failures
 * propagate to the caller.
 */
package app.ui2

import cz.valrator.kontrola.M131Application

internal class SystemAggregatorCreate(
    private val application: M131Application,
    private val config: Map<String, String>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        application.repository.createSystemAggregator(config)
    }

}
