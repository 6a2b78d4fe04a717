/*
 * Adapts loadSitePreview to the suspend (CoroutineScope) -> Unit shape so it can be launched as a
 * coroutine body. The CoroutineScope argument is ignored. The stored IntState named scope, the
 * organization and the seven state holders are forwarded in their stored order.
 */
package app.ui2

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

private class OrganizationSyncCoroutine2(
    val scope: IntState,
    val stateA: MutableState<Any?>,
    val application: M131Application,
    val organization: OrganizationEntity,
    val stateB: MutableState<Any?>,
    val stateC: MutableState<Any?>,
    val stateD: MutableState<Any?>,
    val stateE: MutableState<Any?>,
    val stateF: MutableState<Any?>,
    val stateG: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        loadSitePreview(scope, stateA, application, organization, stateB, stateC, stateD, stateE, stateF, stateG)
    }
}
