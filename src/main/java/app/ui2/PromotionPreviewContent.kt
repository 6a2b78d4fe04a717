/*
 * Builds the promotion screen content from shared Compose states as a one-argument function whose
 * meaning depends on the constructor used. In mode 0 the argument is a LazyListScope and invoke
 * appends the progress row, subtitle, description and, once a promotion is loaded, its preview,
 * channels, reservation sources and campaign rows. In mode 1 the argument is a chosen site block
 * type, which invoke adds to the page configuration before auto-saving, hiding the picker and
 * selecting the new block. Both constructors fill the same fields, so several fields hold
 * different values per mode and are cast at use.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventPromotionDto
import cz.valrator.kontrola.data.EventPromotionPreviewDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationSiteBlockTypeDto
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

// Mode 0 fills the promotion preview list, mode 1 adds a picked site block to the page configuration.
internal class PromotionPreviewContent : (Any?) -> Unit {
    /**
     * Set by the constructor: 0 for the list builder, 1 for the block adder; invoke treats any
     * value other than 0 like 1.
     */
    private val mode: Int
    /**
     * In mode 1 this holds the page configuration map read by updatePage and passed to
     * autoSaveChanges.
     */
    private val showProgress: MutableState<Any?>
    /**
     * In mode 1 this holds the page identifier string.
     */
    private val subtitle: MutableState<Any?>
    private val scope: CoroutineScope
    private val snapshotState: v0.a0_2
    private val descriptionText: MutableState<Any?>
    private val promotion: MutableState<Any?>
    private val previewMode: MutableState<Any?>
    private val busyState: MutableState<Any?>
    private val previewVariant: MutableState<Any?>
    private val application: M131Application
    private val integrationState: MutableState<Any?>
    private val integrationDetails: MutableState<Any?>
    private val integrationErrors: MutableState<Any?>
    private val integrationStatus: MutableState<Any?>
    /**
     * In mode 1 this field and the four below hold onAdded, the organization, blockState, the
     * picker visibility state and the selected block id state.
     */
    private val previewSource: Any?
    private val label: Any?
    private val entityType: Any?
    private val entityId: Any?
    private val contextRef: Any

    constructor(
        scope: CoroutineScope,
        context: Context,
        application: M131Application,
        preview: EventPromotionPreviewDto?,
        label: String?,
        entityType: String?,
        entityId: String?,
        showProgress: MutableState<Any?>,
        subtitle: MutableState<Any?>,
        descriptionText: MutableState<Any?>,
        promotion: MutableState<Any?>,
        previewMode: MutableState<Any?>,
        busyState: MutableState<Any?>,
        previewVariant: MutableState<Any?>,
        integrationState: MutableState<Any?>,
        integrationDetails: MutableState<Any?>,
        integrationErrors: MutableState<Any?>,
        integrationStatus: MutableState<Any?>,
        snapshotState: v0.a0_2
    ) {
        mode = 0
        this.showProgress = showProgress
        this.subtitle = subtitle
        this.descriptionText = descriptionText
        this.promotion = promotion
        this.previewSource = preview
        this.label = label
        this.previewMode = previewMode
        this.busyState = busyState
        this.previewVariant = previewVariant
        this.scope = scope
        this.application = application
        this.entityType = entityType
        this.entityId = entityId
        this.integrationState = integrationState
        this.integrationDetails = integrationDetails
        this.integrationErrors = integrationErrors
        this.integrationStatus = integrationStatus
        this.snapshotState = snapshotState
        this.contextRef = context
    }

    constructor(
        configuration: MutableState<Any?>,
        page: MutableState<Any?>,
        scope: CoroutineScope,
        snapshotState: v0.a0_2,
        descriptionText: MutableState<Any?>,
        promotion: MutableState<Any?>,
        previewMode: MutableState<Any?>,
        busyState: MutableState<Any?>,
        onAdded: Function1<*, *>,
        previewVariant: MutableState<Any?>,
        application: M131Application,
        organization: OrganizationEntity,
        integrationState: MutableState<Any?>,
        blockState: v0.a0_2,
        integrationDetails: MutableState<Any?>,
        integrationErrors: MutableState<Any?>,
        integrationStatus: MutableState<Any?>,
        pickerVisible: MutableState<Any?>,
        selectedBlockId: MutableState<Any?>
    ) {
        mode = 1
        this.showProgress = configuration
        this.subtitle = page
        this.scope = scope
        this.snapshotState = snapshotState
        this.descriptionText = descriptionText
        this.promotion = promotion
        this.previewMode = previewMode
        this.busyState = busyState
        this.previewSource = onAdded
        this.previewVariant = previewVariant
        this.application = application
        this.label = organization
        this.integrationState = integrationState
        this.entityType = blockState
        this.integrationDetails = integrationDetails
        this.integrationErrors = integrationErrors
        this.integrationStatus = integrationStatus
        this.entityId = pickerVisible
        this.contextRef = selectedBlockId
    }

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val lazyColumn = p1 as LazyListScope
                // Each state is cast to its mode 0 type when read; the progress row appears only
                // when the flag is true.
                if (showProgress.value as Boolean) {
                    lazyColumn.item(content = PromotionItems.progressItem)
                }
                (subtitle.value as String?)?.let { value ->
                    lazyColumn.item(content = composableLambdaInstance(1945328115, true, LabelContent3(value, 23)))
                }
                (descriptionText.value as String?)?.let { value ->
                    lazyColumn.item(content = composableLambdaInstance(940573738, true, LabelContent3(value, 24)))
                }
                (promotion.value as EventPromotionDto?)?.let { value ->
                    val preview = previewSource as EventPromotionPreviewDto
                    // These casts are to non-null types, so a loaded promotion requires that the
                    // constructor got a preview and a label, or they throw.
                    val previewLabel = label as String
                    lazyColumn.item(content = composableLambdaInstance(-966995364, true, CatalogComposeLambda(preview, previewLabel, value, previewMode, busyState, previewVariant)))
                    val type = entityType as String
                    val id = entityId as String
                    // This row receives the promotion, text and preview states plus the
                    // integration and busy states cast to their concrete types.
                    lazyColumn.item { PromotionChannelsItem(value, preview, previewLabel, scope, application, type, id, integrationState as MutableState<Boolean>, busyState as MutableState<Boolean>, integrationDetails as MutableState<Boolean>, integrationErrors as MutableState<String>, integrationStatus as MutableState<String>, promotion, subtitle, descriptionText, previewMode, previewVariant, snapshotState) }
                    lazyColumn.item(content = composableLambdaInstance(312702868, true, ScreenContentLambda17(value, contextRef as Context, scope, application, type, id, v0.V_2.of(busyState), v0.V_2.of(subtitle), 1)))
                    // Added only when the promotion lists at least one reservation source.
                    if (value.reservationSources.isNotEmpty()) {
                        lazyColumn.item(content = composableLambdaInstance(146587639, true, ListItemContent7(17, value)))
                    }
                    lazyColumn.item(content = PromotionItems.campaignsHeader)
                    // An empty list shows one placeholder row instead of the per-campaign block.
                    if (value.campaigns.isEmpty()) {
                        lazyColumn.item(content = PromotionItems.noCampaignsItem)
                    } else {
                        val campaigns = value.campaigns
                        // LazyListScope.items(count, key, contentType, itemContent): one row per
                        // campaign, with key and content type functions built over the same list.
                        lazyColumn.items(campaigns.size, IndexedElementFunction(7, DtoMapper(19), campaigns) as (Int) -> Any, ItemsBlock(17, campaigns), composableLambdaInstance(-632812321, true, CampaignItemContent(campaigns, scope, application, busyState as MutableState<Boolean>, subtitle as MutableState<String?>, descriptionText as MutableState<String?>, snapshotState, 0)))
                    }
                }
            }
            else -> {
                val definition = p1 as OrganizationSiteBlockTypeDto
                // Joins the block type value with the first 8 characters of a random UUID, e.g.
                // value "gallery" gives something like "gallery-1b9e4c2a", so two blocks of one
                // type normally get different keys.
                val creativeKey = "${definition.value}-${UUID.randomUUID().toString().take(8)}"
                val blocks = updatePage(showProgress.value as Map<String, Any?>, subtitle.value as String, app.ui.actions.StudioLambda(29, definition, creativeKey))
                // Fields are cast back to what the second constructor stored; once autoSaveChanges
                // returns with the updated blocks, the picker is hidden and the new key becomes
                // the selected block.
                autoSaveChanges(scope, showProgress, snapshotState, descriptionText, promotion, previewMode, busyState, previewSource as Function1<*, *>, previewVariant, application, label as OrganizationEntity, integrationState, entityType as v0.a0_2, integrationDetails, subtitle, integrationErrors, integrationStatus, blocks)
                (entityId as MutableState<Any?>).value = false
                (contextRef as MutableState<Any?>).value = creativeKey
            }
        }
    }
}
