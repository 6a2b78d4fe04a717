/*
 * A suspend block that writes one key and value to the system public account through the
 * repository; errors go to the caller.
 */
package app.ui2

import cz.valrator.kontrola.M131Application

class UpdatePublicAccount(
    private val application: M131Application,
    private val accountKey: String,
    private val accountValue: String,
) : suspend () -> Unit {
    override suspend fun invoke() { application.repository.updateSystemPublicAccount(accountKey, accountValue) }
}
