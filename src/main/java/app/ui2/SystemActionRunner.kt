/*
 * Runs the named system action through the app repository when `run` is called.
 */
package app.ui2

import cz.valrator.kontrola.M131Application

class SystemActionRunner(
    private val application: M131Application,
    private val actionName: String
) {
    suspend fun run() {
        application.appRepository.systemGrappAction(actionName)
    }
}
