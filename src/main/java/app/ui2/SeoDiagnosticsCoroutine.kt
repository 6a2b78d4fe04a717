/*
 * Suspends while the application's repository runs system SEO diagnostics, discarding whatever the
 * call returns.
 */
package app.ui2

import cz.valrator.kontrola.M131Application

class SeoDiagnosticsCoroutine(
    private val application: M131Application,
) {
    suspend fun run() {
        application.repository.runSystemSeoDiagnostics()
    }
}
