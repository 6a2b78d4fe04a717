/*
 * Builds the studio editor screen as lazy-list rows, appended in call order. A fixed header and
 * footer frame the list, with an optional banner and title rows after the header. Only while a
 * document JSON is loaded does it add preview, gallery, workshop, route, layer, block, properties,
 * AI and print rows. Those rows are gated by role checks in AiSettingsScreens and by project,
 * organization and document data. Rows share no state of their own; they see each other's edits
 * only through the same MutableState objects, passed to many of them.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioIdentityDto
import cz.valrator.kontrola.data.StudioDocxExportPlanDto
import cz.valrator.kontrola.data.StudioLockDto
import cz.valrator.kontrola.data.StudioProjectDto
import cz.valrator.kontrola.data.StudioPublishedDataDto
import cz.valrator.kontrola.data.StudioRevisionDto
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.currentComposer
import v0.V_2.Companion.of
import android.graphics.Bitmap
import studio.design.CreativeLayouts

/**
 * All state is owned by the caller and forwarded as is, so several rows read and write the same
 * objects.
 */
class StudioScreenContent(val scope: CoroutineScope, val context: Context,
        val repository: CreativeStudioRepository, val identity: StudioIdentityDto, val launcher: androidx.activity.result.ActivityResultLauncher<Any?>,
        val projectId: Long?, val studioId: String, val aiPrompt: String, val formatLabel: String, val formatKey: String, val showBanner: MutableState<Boolean>, val titleText: MutableState<String?>, val subtitleText: MutableState<String?>, val documentState: MutableState<JsonObject?>, val selectedPage: MutableState<Bitmap?>, val filterState: MutableState<Boolean>, val sortState: MutableState<Boolean>, val searchState: MutableState<StudioRevisionDto?>, val modeState: MutableState<StudioLockDto?>, val draftState: MutableState<Boolean>, val errorState: MutableState<String>, val progressState: MutableState<String?>, val previewState: MutableState<StudioDocxExportPlanDto?>, val projectState: MutableState<StudioProjectDto?>, val pendingState: MutableState<Boolean>, val titleDraft: MutableState<String>, val notesDraft: MutableState<String>, val photosState: MutableState<List<*>>, val signatureState: MutableState<String>, val dateState: MutableState<String>, val timeState: MutableState<Boolean>, val selectedState: MutableState<String?>, val capabilityState: MutableState<Boolean>, val promptState: MutableState<List<*>?>, val modelState: MutableState<String?>, val resultState: MutableState<String?>, val historyState: MutableState<Boolean>, val tabState: MutableState<Boolean>, val menuState: MutableState<Set<*>?>, val exportState: MutableState<StudioAIProposalReview?>, val shareState: MutableState<Boolean>, val pageCountState: MutableState<String>, val fileNameState: MutableState<StudioPublishedDataDto?>, val printState: MutableState<String?>, val isEditable: Boolean): (LazyListScope) -> Unit {
    // State values are read while the rows are built, so the set of rows reflects those values at
    // that moment.
    override fun invoke(f:LazyListScope) {
        f.item(content = StudioScreenSingletons.header)
        if(showBanner.value) f.item(content = StudioScreenSingletons.banner)
        // Title and subtitle rows appear only when their text is non-null.
        titleText.value?.let{f.item(content = OrganizationRow(it, 17))}
        subtitleText.value?.let{f.item(content = OrganizationRow(it, 18))}
        // All rows up to the footer exist only while a document is loaded.
        if(documentState.value!=null) {
        f.item { androidx.compose.foundation.layout.Column { PreviewPanel(scope,repository,studioId,context,of(selectedPage),of(filterState),of(sortState),documentState,of(searchState),of(modeState),of(draftState),of(errorState),progressState,of(titleText),of(previewState),of(projectState),of(subtitleText)).run { Content() } } }
        // The gallery needs both a saved project (non-null projectId) and the manager role.
        if(projectId!=null&&AiSettingsScreens.hasManagerRole(identity)) {f.item { GalleryScreenContent(of(filterState),of(draftState),of(modeState),of(pendingState),1)() }}
            // Workshop and route detail use hasManagementRole, a different check from the
            // hasManagerRole gating gallery and print.
            if(AiSettingsScreens.hasManagementRole(identity)) {f.item(content = Workshop(isEditable, titleDraft, notesDraft, photosState, signatureState,documentState, errorState,sortState))
        f.item { RouteDetailScreen(isEditable,launcher,photosState,dateState,timeState,signatureState,documentState,errorState, sortState)(this, currentComposer, 0) }}
            f.item(content = StudioScreenSingletons.layersHeader)
            val layers = ArrayList<CreativeLayer>()
            // The document's layer tree is flattened into a fresh list on each build;
            // requireNotNull relies on the null check that opened this branch.
            CreativeLayouts.flattenLayers(layers, CreativeLayouts.layersOf(requireNotNull(documentState.value)), 0)
            // Layer ids serve as lazy-list keys, so they must be unique; Compose rejects duplicate
            // keys.
            f.items(layers, key = { it.id }) { item ->
        LayerCard(item, isEditable, selectedState, documentState, errorState, searchState)}
            // If the selected key matches no layer, for example after that layer is removed, no
            // block editor row is added.
            selectedState.value?.let { key ->
                CreativeLayouts.findLayer(CreativeLayouts.layersOf(requireNotNull(documentState.value)), key)?.layer?.let { value -> f.item(content = BlockComponent(value, isEditable, key, photosState, documentState, errorState, sortState)) }}
        f.item { PropertiesCardContent(isEditable, capabilityState, errorState, of(documentState), of(sortState), of(titleText), 1)(this) }
            // The AI panel needs the organization's AI capability as well as the management role.
            if(identity.organization.capabilities.ai&&AiSettingsScreens.hasManagementRole(identity)) {
                f.item { StudioListItem(aiPrompt,isEditable,scope,repository,studioId,promptState,photosState,modelState,resultState,historyState,tabState,menuState,filterState,sortState,documentState,searchState,modeState,draftState,errorState,selectedState,subtitleText,titleText,exportState,shareState)(this, currentComposer, 0) }}
            // print export is offered only for active projects in the A4 300 dpi format
            if(AiSettingsScreens.hasManagerRole(identity)&&projectState.value?.status=="active")documentState.value?.let{
                // The format is read only when it is a JSON primitive, so a missing or structured
                // value hides export instead of throwing.
                if(it["format"]?.takeIf { v -> v.isJsonPrimitive }?.asString=="a4-300dpi") {f.item { AdminContentLambda2(formatLabel,formatKey,pageCountState,scope,repository,fileNameState,filterState,titleText,printState)(this) }}}}
        // The footer is always added, with or without a document.
        f.item(content = StudioScreenSingletons.footer)
        }}
