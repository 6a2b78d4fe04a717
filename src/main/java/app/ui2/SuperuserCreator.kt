/*
 * Sends its one superuser create request through the application repository, and any failure
 * propagates to the caller.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SuperuserCreateRequest

class SuperuserCreator(
    val application: M131Application,
    val request: SuperuserCreateRequest,
) {
    suspend fun create() {
        application.repository.createSystemSuperuser(request)
    }
}
