/*
 * Asks the repository for a mailbox request and copies its state and detail into an outcome.
 */
package app.ui2

import cz.valrator.kontrola.M131Application

internal class ManualMailSender(private val application: M131Application) {
    suspend fun send(mailboxId: String): ManualMailOutcome =
        with(application.repository.mailboxRequest(mailboxId)) { ManualMailOutcome(state, detail) }
}
