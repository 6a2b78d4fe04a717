/*
 * Bundles Compose states, the application and an organization so that a call to loadSitePreview
 * can be launched as a suspending coroutine block. The states are held by reference, so anything
 * loadSitePreview writes to them reaches the composition that owns them.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity

class OrganizationUpdater(private val stepState: MutableIntState, private val busyState: MutableState<Any?>, private val application: M131Application, private val organization: OrganizationEntity, private val nameState: MutableState<Any?>, private val addressState: MutableState<Any?>, private val countryState: MutableState<Any?>, private val phoneState: MutableState<Any?>, private val emailState: MutableState<Any?>, private val websiteState: MutableState<Any?>) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /**
     * Passes every captured value through in constructor order, and invoke ignores its scope
     * argument.
     */
    suspend fun update(): Unit = loadSitePreview(stepState, busyState, application, organization, nameState, addressState, countryState, phoneState, emailState, websiteState)

    /** Runs as the launched coroutine block of the Java callers. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = update()
}
