/*
 * Sends the stored GrappWriteRequest to the repository's updateSystemGrapp when invoke runs inside
 * a coroutine.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GrappWriteRequest

internal class UpdateGrappCoroutine(private val application: M131Application, private val grappRequest: GrappWriteRequest) {
    suspend fun invoke() { application.repository.updateSystemGrapp(grappRequest) }
}
