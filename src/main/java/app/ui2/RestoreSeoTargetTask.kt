/*
 * Asks the repository to run the "restore" action on one SEO target, passing its id, edit version
 * and a note, and stores the returned target in resultState.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SeoTargetDto

internal class RestoreSeoTargetTask(
    private val application: M131Application,
    private val seoTarget: SeoTargetDto,
    private val note: String,
    private val resultState: MutableState<Any?>
) {

    suspend fun run() {
        val result = application.repository.systemSeoTargetAction(
            seoTarget.id,
            "restore",
            seoTarget.editVersion,
            note
        )
        resultState.value = result.target
    }

}
