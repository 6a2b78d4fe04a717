package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * OrganizationActionTask's request: after a route was saved from the line editor (as
 * RegularLineEditor.kt's reloadChoicesAfterRouteSaved, whose states the task clears and raises
 * before it launches this), the line choices of [organization] are loaded again so that the route
 * [routeId] can be picked, the route editor closes and [message] tells that only the route changed.
 * A failure goes into [error]; [busy] drops at the end. The trailing continuation is the
 * decompiled suspend lambda's and is not read.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal class OrganizationRequestLambda(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val routeId: String,
    private val choices: MutableState<*>,
    private val routeEditor: MutableState<*>,
    private val message: MutableState<*>,
    private val error: MutableState<*>,
    private val busy: MutableState<*>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val list = application.repositories.regularLines.list(organization.id)
            (choices as MutableState<Any?>).value = list.choices
            (routeEditor as MutableState<Any?>).value = null
            (message as MutableState<Any?>).value = "Nová trasa je vybraná. Ostatní rozepsané údaje linky zůstaly zachované."
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (failure: Exception) {
            (error as MutableState<Any?>).value = RegularLineEditor.formatError("Trasy se nepodařilo načíst.", failure)
        } finally {
            (busy as MutableState<Any?>).value = false
        }
    }
}
