/*
 * Wraps a call to loadSitePreview in an object. run passes every constructor state holder to it in
 * a fixed order. The class also implements a suspend function type over CoroutineScope, so it can
 * be handed over directly as a coroutine block. That invoke ignores the scope and calls run.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OplAdminEntryDto
import cz.valrator.kontrola.data.OrganizationEntity

class SaveOrganizationAction(
    private val countState: MutableIntState,
    private val resultState: MutableState<OrganizationEntity?>,
    private val application: cz.valrator.kontrola.M131Application,
    private val organization: OrganizationEntity,
    private val loadingState: MutableState<Boolean>,
    private val detailState: MutableState<OplAdminEntryDto?>,
    private val titleState: MutableState<Int?>,
    private val errorState: MutableState<String?>,
    private val successState: MutableState<Boolean>,
    private val savedState: MutableState<Boolean>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    suspend fun run() {
                                                // The argument order must match loadSitePreview's
                                                // parameters. Several arguments share a type: three
                                                // are MutableState<Boolean>. Swapping two of them
                                                // would still compile but would feed the wrong
                                                // state.
                                                loadSitePreview(
        countState,
        resultState,
        application,
        organization,
        loadingState,
        detailState,
        titleState,
        errorState,
        successState,
        savedState
    )
    }

    /** Runs as the launched coroutine block of the Java callers. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()
}
