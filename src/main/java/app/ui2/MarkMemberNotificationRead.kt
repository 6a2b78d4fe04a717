package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.MemberNotificationEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The tap on a member notification (MemberNotificationLauncher): sends its read, then opens it
 * through [onOpen]; a failed read goes to [errorState] and the notification stays unopened.
 * [busyState] is lowered when the job ends, so the next tap is taken again.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class MarkMemberNotificationRead(
    private val application: M131Application,
    private val notification: MemberNotificationEntity,
    private val publicMode: Boolean,
    private val onOpen: Function1<*, *>,
    private val actionState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val busyState: MutableState<*>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            application.repository.markMemberNotificationRead(notification.id)
            (onOpen as (MemberNotificationEntity) -> Any?)(notification)
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (error: Exception) {
            (errorState as MutableState<Any?>).value =
                extractErrorMessage(error, "Oznámení se nepodařilo označit jako přečtené.", null)
        } finally {
            (busyState as MutableState<Any?>).value = false
        }
    }
}
