/*
 * Applies edited block content to the current page of the configuration and passes the result to
 * autoSaveChanges. Each call receives the new content map and two integers. It reads the
 * configuration and page from their states and rebuilds the pages through updatePage with a
 * BlockContentUpdater for this block. buildPageConfig then adds the page key and both integers,
 * and the pending edit is cleared last.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

internal class ConfigurationUpdater(
    private val updateData: SiteEditorBlock,
    private val configurationState: v0.V_2<Any?>,
    private val pageState: v0.V_2<Any?>,
    private val pageKeyState: v0.V_2<Any?>,
    private val scope: CoroutineScope,
    private val blockState: v0.a0_2,
    private val visibleState: v0.V_2<Any?>,
    private val stateA: v0.V_2<Any?>,
    private val stateB: v0.V_2<Any?>,
    private val stateC: v0.V_2<Any?>,
    private val onChange: (Map<String, Any?>) -> Unit,
    private val stateD: v0.V_2<Any?>,
    private val application: M131Application,
    private val entity: OrganizationEntity,
    private val stateE: v0.V_2<Any?>,
    private val blockStateB: v0.a0_2,
    private val stateF: v0.V_2<Any?>,
    private val stateG: v0.V_2<Any?>,
    private val pendingEditState: v0.V_2<Any?>,
) : (Map<*, *>, Int, Int) -> Unit {
    override fun invoke(content: Map<*, *>, firstValue: Int, secondValue: Int) {
        // configurationState must hold a non-null Map and pageState a non-null String, or these
        // casts throw before any state is written.
        val configuration = configurationState.value as Map<*, *>
        val page = pageState.value as String
        val blockId = updateData.id
        val callback = OccurrenceMapper(content, 1)
        val updatedPages = updatePage(configuration, page, BlockContentUpdater(blockId, callback, 2))
        val pageConfig = buildPageConfig(
            updatedPages,
            pageState.value as String,
            blockId,
            pageKeyState.value as String?,
            firstValue,
            secondValue,
        )
        autoSaveChanges(
            scope, configurationState, blockState, visibleState, stateA, stateB, stateC, onChange, stateD,
            application, entity, stateE, blockStateB, stateF, pageState, pageKeyState, stateG, pageConfig,
        )
        // This is cleared only after autoSaveChanges returns, so if that call throws, the pending
        // edit stays set.
        pendingEditState.value = null
    }
}
