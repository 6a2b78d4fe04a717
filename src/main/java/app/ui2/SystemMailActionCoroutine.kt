/*
 * Runs a system mail action for a recipient through the application's repository, suspending until
 * the call returns.
 */
package app.ui2

import cz.valrator.kontrola.M131Application

internal class SystemMailActionCoroutine(
    private val application: M131Application,
    private val recipient: String,
    private val kind: String
) {
    suspend operator fun invoke() {
        application.repository.systemMailAction(recipient, kind)
    }
}
