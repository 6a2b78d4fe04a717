/*
 * Wraps a trash item restore as a suspend block that takes a CoroutineScope. The constructor
 * captures the application, the item, the states, the scope and the organization, and invoking the
 * block forwards them to restoreTrashItemAction.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TrashItemDto
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The launched body of a trash item restore: runs [restoreTrashItemAction] with the captured values. */
@Suppress("UNCHECKED_CAST")
class RestoreTrashItemAction(
    private val application: M131Application,
    private val item: TrashItemDto,
    private val message: MutableState<*>,
    private val scope: CoroutineScope,
    private val trashState: MutableState<*>,
    private val organization: OrganizationEntity?,
    private val busyState: MutableState<*>,
    private val errorState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope received here is not used, and the captured scope is forwarded instead. The casts
     * are unchecked, so each state must really hold the type named.
     */
    override suspend fun invoke(launchScope: CoroutineScope) = restoreTrashItemAction(
        application, item, message as MutableState<String?>, scope, trashState, organization,
        busyState as MutableState<Boolean>, errorState as MutableState<String?>,
    )
}
