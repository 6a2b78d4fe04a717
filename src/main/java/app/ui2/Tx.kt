/*
 * Suspending action that forwards the integration map, cast unchecked to String keys, to the
 * application repository's integration platform update.
 */
package app.ui2

import cz.valrator.kontrola.M131Application

class SystemIntegrationUpdate(
    val repository: M131Application,
    val integration: Map<*, *>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        (repository).repository.updateSystemIntegrationPlatform(this.integration as Map<String, Any?>)
    }

}
