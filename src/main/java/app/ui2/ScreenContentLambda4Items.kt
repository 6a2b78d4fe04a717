package app.ui2

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CreationRegularReviewDto
import cz.valrator.kontrola.data.FundraisingEventSupportDto
import cz.valrator.kontrola.data.PublicRideSeatPlanDto
import cz.valrator.kontrola.data.RegularFareDto
import cz.valrator.kontrola.data.RegularFareListDto
import cz.valrator.kontrola.data.RideEntity
import cz.valrator.kontrola.data.SystemPublicAccountDto
import cz.valrator.kontrola.data.SystemSuperuserDto
import cz.valrator.kontrola.data.notices
import java.io.File
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The lazy-list rows and helpers that ScreenContentLambda4's kinds call, written from those calls:
// each row shows what it is handed, its buttons call back what they are handed. Texts are guesses.

/** The regular creation wizard's state as kind 0 reads it: the first load and the notice under their names there. */
val CreationRegularState.loading: Boolean get() = busy && review == null && fares == null
val CreationRegularState.message: String? get() = notice

/** A status line of a list (an error or a notice). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun StatusMessageItem(text: String, kind: Int) = Text(text)

/** A creation page's section of kind [kind]: a progress bar while the review loads or the editor works, else its title. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun EventSectionItem(viewModel: EventViewModel, state: MutableState<*>, kind: Int) =
    if (kind == 3 || kind == 6) CircularProgressIndicator() else Text(if (kind == 2) "Pravidelná linka" else "Kontrola návrhu")

/** The button that opens the created line ([kind] 1 the line, 2 its timetable). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun TargetLineItem(onOpen: (String) -> Unit, lineId: String, state: MutableState<*>, kind: Int) =
    Button(onClick = { onOpen(lineId) }) { Text(if (kind == 1) "Otevřít linku" else "Otevřít jízdní řád") }

/** The review's summary ([kind] 0) or its completed note ([kind] 1). */
@Composable
fun ReviewSummaryItem(review: CreationRegularReviewDto, kind: Int) =
    Text(if (kind == 1) "Kontrola je dokončená." else "Chyby: ${review.issues.size}, upozornění: ${review.warnings.size}")

/** The review's apply button: enabled when the review may be applied. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ReviewActionsItem(kind: Int, review: CreationRegularReviewDto, viewModel: EventViewModel, state: MutableState<*>) =
    Text(if (review.canApply) "Návrh lze použít." else "Návrh zatím nelze použít.")

/** The event editor's state as ScreenContentLambda4's kind 1 reads it; [mode] picks the step shown. */
data class EventEditorState(
    val loading: Boolean = false,
    val error: String? = null,
    val message: String? = null,
    val working: Boolean = false,
    val mode: EventEditorMode = EventEditorMode.BASICS,
)

enum class EventEditorMode { BASICS, DETAILS, PUBLISH }

@Suppress("UNUSED_PARAMETER")
@Composable
fun EventFirstStepItem(viewModel: EventViewModel, state: MutableState<*>, stepState: MutableState<Any?>, kind: Int) =
    Text("Základní údaje: ${stepState.value ?: ""}")

@Suppress("UNUSED_PARAMETER")
@Composable
fun EventSecondStepItem(viewModel: EventViewModel, onChange: (Any?) -> Unit, state: MutableState<*>) =
    Button(onClick = { onChange(EventEditorMode.PUBLISH) }) { Text("Pokračovat") }

@Suppress("UNUSED_PARAMETER")
@Composable
fun EventThirdStepItem(viewModel: EventViewModel, state: MutableState<*>, onChange: (Any?) -> Unit, stepState: MutableState<Any?>, extraState: MutableState<Any?>) =
    Button(onClick = { onChange(stepState.value) }) { Text("Zveřejnit") }

/** A fare-target pick (kind 3): [onChange] gets the workspace and the picked selection. */
@Suppress("UNUSED_PARAMETER")
class FareSelectionUpdate(
    private val workspace: FareWorkspace,
    private val onChange: (Any?, Any?) -> Unit,
    private val selection: JsonObject,
    completion: kotlin.coroutines.Continuation<*>?,
) : () -> Unit {
    override fun invoke() = onChange(workspace, selection)
}

/** Applies a fare pick: the update runs, the picker closes ([onClose] gets null) and the list goes back to its top. */
@Suppress("UNUSED_PARAMETER")
fun AiSettingsScreens.applyFareChange(workspace: FareWorkspace, onClose: (Any?) -> Unit, scope: CoroutineScope, listState: androidx.compose.foundation.lazy.LazyListState, update: () -> Unit) {
    update()
    onClose(null)
    scope.launch { listState.scrollToItem(0) }
}

/** The form's grid rows (kind 4): the changed rows stand under the row's prefix; a row with another column count fails. */
fun FareComposables.applyChangedRows(values: Map<String, Any?>, prefix: String, columns: List<Any?>, changed: List<Any?>): Map<String, Any?> {
    changed.forEach { require((it as? List<*>)?.size ?: columns.size == columns.size) { "Řádek má jiný počet sloupců." } }
    return values + (prefix to changed)
}

/** The price component [id] of [body]'s rules, changed by [transform]; the body is copied. */
fun FareComposables.updateComponent(body: JsonObject, id: String, transform: (Any?) -> Any?): JsonObject {
    val copy = body.deepCopy()
    AiSettingsScreens.objectAt(copy, "rules").getAsJsonArray("price_components")?.forEach {
        if (it.isJsonObject && AiSettingsScreens.stringOrDefault(it.asJsonObject, "id", "") == id) transform(it.asJsonObject)
    }
    return copy
}

@Suppress("UNUSED_PARAMETER")
@Composable
fun FundraisingSupportItem(support: FundraisingEventSupportDto, onOpen: (Any?) -> Unit, onShare: (Any?) -> Unit, kind: Int) =
    TextButton(onClick = { onOpen(support) }) { Text("Podpořit: ${support.eventTitle}") }

@Composable
fun FundraisingEntryItem(entry: Any?, onSelect: (Any?) -> Unit) = Text(entry.toString(), Modifier.clickable { onSelect(entry) })

/** A list row's key: the row kind and the item itself (by identity). */
class RowItemKey(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = "$kind:${System.identityHashCode(item)}"
}
typealias SupportItemKey = RowItemKey
typealias RideItemKey = RowItemKey
typealias AccountItemKey = RowItemKey
typealias FareItemKey = RowItemKey

/** After a gallery upload (kind 7): the notice host tells the photo is in. */
@Suppress("UNUSED_PARAMETER")
class GallerySelectionTask(private val host: androidx.compose.material3.SnackbarHostState, completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { host.showSnackbar("Fotografie byla nahrána.") }
}

/** The app updater under the name kind 8 reads its context by. */
typealias AppUpdateInstaller = ApkUpdater

enum class PublicLinkTarget { EVENT }

class PublicShareLink(val url: String, val title: String)

/** Public links and seat checks of the public ride pages (kinds 9 and 17). */
object PublicRideHelpers {
    /** The public page of [slug]; the archive's when [archive] is set. Guess: the public site's address. */
    @Suppress("UNUSED_PARAMETER")
    fun createLink(target: PublicLinkTarget, slug: String, archive: Boolean?, publicCustomer: Boolean, source: String?) =
        PublicShareLink("https://store.example/akce/$slug/" + if (archive == true) "?archiv=1" else "", "Akce $slug")

    /** The picked seats when they fit the passengers and none is taken, else null. */
    @Suppress("UNUSED_PARAMETER")
    fun validateSeats(seatPlan: PublicRideSeatPlanDto, seats: Set<Any?>, passengers: List<Any?>, taken: Set<Any?>, strict: Boolean): Set<Any?>? =
        seats.takeIf { it.size <= passengers.size && it.none(taken::contains) }
}

/** A notice of the ride: the RideNoticeCard, without an end button. */
@Composable
fun RideNoticeRow(notice: Any?) = (notice as cz.valrator.kontrola.data.RideNoticeDto).let { RideNoticeCard(it, RideNoticeViews.tone(it), null, false) }

@Suppress("UNUSED_PARAMETER")
@Composable
fun RideInfoItem(kind: Int, application: M131Application, ride: RideEntity) = Text("${ride.eventTitle} · ${ride.routeName}")

@Suppress("UNUSED_PARAMETER")
@Composable
fun NoticeToggleItem(kind: Int, expanded: MutableState<Boolean>) =
    TextButton(onClick = { expanded.value = !expanded.value }) { Text(if (expanded.value) "Skrýt správu oznámení" else "Spravovat oznámení") }

/** A detail line of [value] (the ride's notices, the public accounts' count). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun DetailItem(kind: Int, value: Any?) = Text(
    when (value) {
        is RideEntity -> "Oznámení: ${value.notices().size}"
        is cz.valrator.kontrola.data.SystemPublicAccountListDto -> "Veřejné účty: ${value.count}"
        else -> "Veřejné účty: 0"
    },
)

@Composable
fun RideActionItem(onAction: (Any?) -> Unit, kind: Int) =
    Button(onClick = { onAction(kind) }) { Text(if (kind == 0) "Kontrola jízdenek" else "Obnovit jízdenky") }

@Suppress("UNUSED_PARAMETER")
@Composable
fun VehicleRow(vehicle: Any?, application: M131Application, ride: RideEntity) = Text(vehicle.toString())

@Suppress("UNUSED_PARAMETER")
@Composable
fun SuperuserHeaderItem(kind: Int, onAdd: () -> Unit) = TextButton(onClick = onAdd) { Text("Přidat správce") }

@Composable
fun SuperuserRow(superuser: SystemSuperuserDto) = Text(superuser.username)

@Composable
fun PublicAccountRow(account: SystemPublicAccountDto, onOpen: (Any?) -> Unit, onAction: (Any?, Any?) -> Unit) =
    Text("${account.displayName} · ${account.email}", Modifier.clickable { onOpen(account) })

/** The gallery's photo pick and camera start (kinds 12 and 13), as the upload screens do them. */
object PhotoCapture {
    fun addPhoto(selection: MutableState<Any?>, second: MutableState<Any?>, third: MutableState<Any?>, photo: SelectedGalleryPhoto) =
        applyUploadSelection(selection, second, third, photo)

    @Suppress("UNCHECKED_CAST")
    fun launchCamera(context: Context, launcher: ActivityResultLauncher<Any?>, uriState: MutableState<Uri?>, fileState: MutableState<File?>) =
        app.ui2.launchCamera(context, launcher as ActivityResultLauncher<Uri>, uriState, fileState)
}

/** The regular fares' screen (kind 15) reads the built fare state, view model and store under these names. */
internal typealias RegularFaresUiState = RegularFareState
internal typealias RegularFaresViewModel = RegularFareViewModel
internal typealias RegularFareActions = RegularFareStore
internal val RegularFareState.loading: Boolean get() = busy && catalog == null
internal val RegularFareState.message: String? get() = notice
internal val RegularFareState.fareList: RegularFareListDto? get() = catalog
internal val RegularFareState.editor get() = form

@Suppress("UNUSED_PARAMETER")
@Composable
fun FareMessageItem(text: String, kind: Int) = Text(text)

@Suppress("UNUSED_PARAMETER")
@Composable
internal fun RegularFaresSectionItem(viewModel: RegularFareViewModel, state: MutableState<*>, kind: Int) =
    if (kind == 0) CircularProgressIndicator() else Button(onClick = { viewModel.remoteSource.refresh(true) }) { Text("Načíst ceník") }

@Suppress("UNUSED_PARAMETER")
@Composable
internal fun FareEditorItem(actions: RegularFareStore, viewModel: RegularFareViewModel, state: MutableState<*>, onDone: () -> Unit, draft: MutableState<Any?>) =
    Button(onClick = onDone) { Text("Hotovo") }

@Suppress("UNUSED_PARAMETER")
@Composable
internal fun FareToolbarItem(kind: Int, actions: RegularFareStore, state: MutableState<*>) =
    Button(onClick = { actions.selectFare(null) }) { Text("Nové jízdné") }

@Suppress("UNUSED_PARAMETER")
@Composable
internal fun RegularFareRow(fare: RegularFareDto, actions: RegularFareStore, state: MutableState<*>, fareList: RegularFareListDto) =
    Text("${fare.name} · ${fare.price}", Modifier.clickable { actions.selectFare(fare.id) })

/** A deferred fare edit (kind 16): a new pick cancels the one still waiting. */
class PendingWork(var job: Job? = null) {
    fun cancelPending() {
        job?.cancel()
        job = null
    }
}

/** The capture use case that CameraBinder binds, for the shutter to take. */
class CameraCaptureHolder(var capture: ImageCapture? = null)

/** Binds the back camera's preview and capture to [owner] once the provider is there (kind 18); a failure shows its text. */
@Suppress("UNUSED_PARAMETER")
class CameraBinder(
    private val future: ListenableFuture<ProcessCameraProvider>,
    private val executor: ExecutorService,
    private val owner: LifecycleOwner,
    private val previewView: PreviewView,
    private val cameraState: MutableState<Any?>,
    private val holder: CameraCaptureHolder,
    private val context: Context,
    private val errorState: MutableState<Any?>,
) : Runnable {
    override fun run() {
        runCatching {
            val provider = future.get()
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
            val capture = ImageCapture.Builder().build()
            provider.unbindAll()
            cameraState.value = provider.bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
            holder.capture = capture
        }.onFailure { errorState.value = "Fotoaparát se nepodařilo spustit." }
    }
}

/** The design's elements (kind 20): the element [id] among the canvas's elements. */
object DesignElements {
    fun findById(design: JsonObject, id: String): JsonObject =
        design.getAsJsonArray("elements")?.map { it.asJsonObject }?.firstOrNull { AiSettingsScreens.stringOrDefault(it, "id", "") == id }
            ?: error("Prvek $id nebyl nalezen.")
}

@Composable
fun SettingsOptionItem(kind: Int, state: MutableState<Any?>) =
    Switch(checked = state.value == true, onCheckedChange = { state.value = it })

@Composable
fun SettingsRow(row: Any?, selection: MutableState<Any?>) = Text(row.toString(), Modifier.clickable { selection.value = row })
