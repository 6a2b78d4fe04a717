/*
 * Lays out the studio screen as a vertically scrolling lazy list inside padding supplied by the
 * caller. StudioScreen holds the screen's inputs and many Compose state holders. When composed, it
 * builds its list content by handing all of them to StudioScreenContent, and that result fills the
 * LazyColumn. The holders are passed by reference, so any writes to them land in the same
 * MutableState objects the caller created, and they trigger recomposition wherever those objects
 * are read.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.google.gson.JsonObject
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioIdentityDto
import cz.valrator.kontrola.data.StudioDocxExportPlanDto
import cz.valrator.kontrola.data.StudioLockDto
import cz.valrator.kontrola.data.StudioProjectDto
import cz.valrator.kontrola.data.StudioPublishedDataDto
import cz.valrator.kontrola.data.StudioRevisionDto
import kotlinx.coroutines.CoroutineScope

/**
 * Every field is fixed at construction, and the screen's changing data lives only in the
 * MutableState fields, which the caller creates and keeps. Because the class implements a
 * composable function of PaddingValues, an instance can be passed directly wherever such a lambda
 * is expected, with the inner padding arriving as p1.
 */
class StudioScreen(
    private val scope: CoroutineScope,
    private val context: Context,
    private val repository: CreativeStudioRepository,
    private val identity: StudioIdentityDto,
    private val launcher: ActivityResultLauncher<Any?>,
    private val projectId: Long?,
    private val studioId: String,
    private val aiPrompt: String,
    private val formatLabel: String,
    private val formatKey: String,
    private val showBanner: MutableState<Boolean>,
    private val titleText: MutableState<String?>,
    private val subtitleText: MutableState<String?>,
    private val documentState: MutableState<JsonObject?>,
    private val selectedPage: MutableState<Bitmap?>,
    private val filterState: MutableState<Boolean>,
    private val sortState: MutableState<Boolean>,
    private val searchState: MutableState<StudioRevisionDto?>,
    private val modeState: MutableState<StudioLockDto?>,
    private val draftState: MutableState<Boolean>,
    private val errorState: MutableState<String>,
    private val progressState: MutableState<String?>,
    private val previewState: MutableState<StudioDocxExportPlanDto?>,
    private val projectState: MutableState<StudioProjectDto?>,
    private val pendingState: MutableState<Boolean>,
    private val titleDraft: MutableState<String>,
    private val notesDraft: MutableState<String>,
    private val photosState: MutableState<List<*>>,
    private val signatureState: MutableState<String>,
    private val dateState: MutableState<String>,
    private val timeState: MutableState<Boolean>,
    private val selectedState: MutableState<String?>,
    private val capabilityState: MutableState<Boolean>,
    private val promptState: MutableState<List<*>?>,
    private val modelState: MutableState<String?>,
    private val resultState: MutableState<String?>,
    private val historyState: MutableState<Boolean>,
    private val tabState: MutableState<Boolean>,
    private val menuState: MutableState<Set<*>?>,
    private val exportState: MutableState<StudioAIProposalReview?>,
    private val shareState: MutableState<Boolean>,
    private val pageCountState: MutableState<String>,
    private val fileNameState: MutableState<StudioPublishedDataDto?>,
    private val printState: MutableState<String?>,
    private val isEditable: Boolean,
) : @Composable (PaddingValues) -> Unit {
    // The override must carry @Composable to match the composable function type the class
    // implements; without it the override does not compile.
    @Composable
    override fun invoke(p1: PaddingValues) { 
                // Modifier order matters here. padding(p1) is applied first, so the caller's
                // insets sit outside the list. fillMaxSize then takes the space that remains, and
                // the 16dp horizontal padding insets the content inside that. With a p1 top of
                // 56dp, the first item starts 56dp down and every item sits 16dp from each side of
                // the padded area. spacedBy(12.dp) puts 12dp only between adjacent items, not
                // before the first or after the last.
                LazyColumn(
                    modifier = Modifier
                        .padding(p1)
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    content = remember(
                        scope,
                        repository,
                        studioId,
                        context,
                        projectId,
                        identity,
                        isEditable,
                        launcher,
                        aiPrompt,
                        showBanner,
                        formatLabel,
                        formatKey,
                    ) {
                        // remember keeps the built content across recompositions and rebuilds it
                        // only when one of the twelve keys above differs, by equals, from the last
                        // composition. The other fields, including most MutableState holders, are
                        // not keys. A new StudioScreen with different holders but the same twelve
                        // keys therefore keeps the content built from the earlier holders. Reads
                        // of .value still see current data, because the holders themselves are
                        // passed and not their values. The result is used as the LazyColumn
                        // content, so it must be a LazyListScope extension lambda.
                        app.ui2.StudioScreenContent(
                            scope = scope,
                            context = context,
                            repository = repository,
                            identity = identity,
                            launcher = launcher,
                            projectId = projectId,
                            studioId = studioId,
                            aiPrompt = aiPrompt,
                            formatLabel = formatLabel,
                            formatKey = formatKey,
                            showBanner = showBanner,
                            titleText = titleText,
                            subtitleText = subtitleText,
                            documentState = documentState,
                            selectedPage = selectedPage,
                            filterState = filterState,
                            sortState = sortState,
                            searchState = searchState,
                            modeState = modeState,
                            draftState = draftState,
                            errorState = errorState,
                            progressState = progressState,
                            previewState = previewState,
                            projectState = projectState,
                            pendingState = pendingState,
                            titleDraft = titleDraft,
                            notesDraft = notesDraft,
                            photosState = photosState,
                            signatureState = signatureState,
                            dateState = dateState,
                            timeState = timeState,
                            selectedState = selectedState,
                            capabilityState = capabilityState,
                            promptState = promptState,
                            modelState = modelState,
                            resultState = resultState,
                            historyState = historyState,
                            tabState = tabState,
                            menuState = menuState,
                            exportState = exportState,
                            shareState = shareState,
                            pageCountState = pageCountState,
                            fileNameState = fileNameState,
                            printState = printState,
                            isEditable = isEditable,
                        )
                    },
        )

    }
}
