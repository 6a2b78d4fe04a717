/*
 * Packs many small one-argument callbacks into one class: each instance keeps a case number in L
 * and one captured value in M, and invoke picks the body by L, casting M and the argument to the
 * types that body expects. Most cases return an updated copy of a CreationState or fill a
 * LazyListScope; others edit JSON, send a token refresh request, store a push token, tear down a
 * WebView, build keys, filter rides or wrap a value. A wrong pairing of L, M and argument type
 * fails with a ClassCastException at the first cast.
 */
package androidx.room

import android.media.ToneGenerator
import android.webkit.WebView
import android.widget.VideoView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.IntOffset
import com.google.gson.Gson
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.ServerSettings
import cz.valrator.kontrola.data.CreationAssetsDto
import cz.valrator.kontrola.data.CreationCatalogueDto
import cz.valrator.kontrola.data.CreationDraftDto
import cz.valrator.kontrola.data.CreationEditorPreviewDto
import cz.valrator.kontrola.data.CreationEditorResultDto
import cz.valrator.kontrola.data.CreationFinalizeDto
import cz.valrator.kontrola.data.CreationPosterAppliedDto
import cz.valrator.kontrola.data.CreationPosterReviewDto
import cz.valrator.kontrola.data.CreationUpload
import cz.valrator.kontrola.data.OrganizationSiteMediaOptionDto
import cz.valrator.kontrola.data.OrganizationSitePreviewBlockDto
import cz.valrator.kontrola.data.PendingTrainPositionSample
import cz.valrator.kontrola.data.PublicCatalogRideDto
import cz.valrator.kontrola.data.RefreshRequest
import cz.valrator.kontrola.data.TrainLocationAuthorityDecision
import cz.valrator.kontrola.data.TrainLocationRepository
import effects.DisposeAction
import java.time.Instant
import kotlin.math.roundToInt
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import app.ui2.AiSettingsScreens
import app.ui2.CreationState
import app.ui2.CreationStep
import app.ui2.DtoIdSelector
import app.ui2.LazyItemContent4
import app.ui2.LazyItemRenderer2
import app.ui2.ListIndexLookup
import app.ui2.ListItemInvoker
import ui.MailEditorState
import app.moderation.internal.MediaTypeKt
import app.ui2.MileageTariffSelector
import app.ui2.NativeMapDeparture
import app.ui2.NativeMapSelection
import app.ui2.NativeMapTile

/** One-argument callbacks: [L] selects the body, [M] holds the captured value it works on. */
class a_2(@JvmField val L: Int, @JvmField val M: Any?) : Function1<Any?, Any?> {
    /**
     * Every branch produces a value, and side-effect-only cases return Unit explicitly so the
     * Function1 result is never missing.
     */
    override fun invoke(input: Any?): Any? = when (L) {
        0 -> (M as V2.p_2).call()
        1 -> { (M as z_2).g = input as F2.a_2; Unit }
        2 -> {
            (M as I_2).createOpenHelper(input as b_2)
        }
        3 -> { (M as c3.f_2).V = true; Unit }
        4 -> TrainLocationRepository.isSampleAllowed(
            M as TrainLocationAuthorityDecision,
            input as PendingTrainPositionSample,
        )
        5 -> (input as CreationState).copy(selectedBundle = M as CreationUpload)
        // Moves to the DRAFT step and clears all asset and editor fields. The drafts list puts the
        // new draft first, and distinctBy keeps the first entry per id, so an older draft with the
        // same id is dropped: drafts [A(1), B(2)] plus new draft 2 gives [new 2, A(1)].
        6 -> {
            val draft = M as CreationDraftDto
            val bundle = input as CreationState
            bundle.copy(
                step = CreationStep.DRAFT,
                draft = draft,
                proposalJson = AiSettingsScreens.toJsonString(draft.payload.z("bundle")),
                // Newest draft first, one entry per id.
                drafts = (listOf(draft) + bundle.drafts).distinctBy { it.id },
                assetsPlan = null,
                assets = null,
                selectedBundle = null,
                uploadStatus = null,
                editorSession = null,
                editorPreview = null,
                automationResult = null,
            )
        }
        7 -> (input as CreationState).copy(posterReview = M as CreationPosterReviewDto)
        // Clears the editor preview, keeps the editor result and sets a fixed status text.
        8 -> (input as CreationState).copy(
            editorPreview = null,
            automationResult = M as CreationEditorResultDto,
            actionStatus = "Běžný koncept akce je uložený. Nic nebylo zveřejněno ani vydáno.",
        )
        9 -> (input as CreationState).copy(editorPreview = M as CreationEditorPreviewDto)
        10 -> (input as CreationState).copy(selectedProjectId = (M as CreationPosterAppliedDto).projectId)
        // The status text depends only on the duplicate flag of the finalize result.
        11 -> (input as CreationState).copy(
            actionStatus = if ((M as CreationFinalizeDto).duplicate) "Návrh už byl uložen; otevírám aktuální koncept." else "AI návrh je uložen jako koncept. Nic nebylo zveřejněno ani vydáno.",
        )
        // Enters the ASSETS step with the new assets, clearing the plan, selected bundle and
        // upload status.
        12 -> (input as CreationState).copy(
            step = CreationStep.ASSETS,
            assetsPlan = null,
            assets = M as CreationAssetsDto,
            selectedBundle = null,
            uploadStatus = null,
        )
        13 -> (input as CreationState).copy(catalogue = M as CreationCatalogueDto)
        14 -> {
            val editorTabs = (input as LazyListScope)
            val operations = M as List<*>
            // Only a count and item content are passed, so items get no keys or content types.
            editorTabs.items(
                operations.size,
                itemContent = D0.i(LazyItemContent4(0, operations), true, 423303040),
            )
            Unit
        }
        // The kind is read from the captured target, not from the edited object, and the target is
        // deep-copied so later edits of one do not reach the other. Example kind "per_ticket":
        // service removed, kind and rules.prefill set to "fixed", question kept; "event_service":
        // service copied with required true, fixed, question kept; any other kind: service and
        // question removed, kind unchanged.
        15 -> {
            val jsonObject = input as JsonObject
            val data = M as JsonObject
            jsonObject.add("target", data.deepCopy())
            if (AiSettingsScreens.getStringOrDefault(data, "kind", "") == "event_service") {
                jsonObject.add(
                    "service",
                    AiSettingsScreens.getJsonObject(jsonObject, "service").deepCopy().apply { addProperty("required", true) },
                )
            } else {
                jsonObject.remove("service")
            }
            if (listOf("whole_event", "per_ticket", "event_service").contains(
                    AiSettingsScreens.getStringOrDefault(data, "kind", ""),
                )
            ) {
                jsonObject.addProperty("kind", "fixed")
                AiSettingsScreens.getJsonObject(jsonObject, "rules").addProperty("prefill", "fixed")
            }
            if (!listOf("per_ticket", "event_service").contains(
                    AiSettingsScreens.getStringOrDefault(data, "kind", ""),
                )
            ) {
                jsonObject.remove("question")
            }
            Unit
        }
        16 -> {
            (M as MileageTariffSelector).selectedRevisionState.value = input as String
            Unit
        }
        // OkHttp execute runs the POST synchronously on the calling thread and returns the
        // Response unread.
        17 -> {
            val token = input as String
            val gson = Gson()
            val payload = gson.toJson(RefreshRequest(token))
                .toRequestBody("application/json".toMediaTypeOrNull())
            val request = Request.Builder()
                .url(ServerSettings.apiBaseUrl() + "auth/refresh/")
                .post(payload)
                .build()
            (M as OkHttpClient).newCall(request).execute()
        }
        18 -> {
            val token = input as String
            val application = M as M131Application
            // The stored token changes only when the new one is non-blank and differs; a sync is
            // scheduled whenever an access value exists, even if the token was unchanged.
            if (!token.isBlank() && application.session.fcmToken != token) {
                application.session.fcmToken = token
            }
            if (application.session.access != null) application.scheduleSync()
            Unit
        }
        19 -> {
            // Editor state is reset first; the JavaScript interface is removed and loading stopped
            // before destroy, since a destroyed WebView must not be used.
            val mediaWebView = (input as WebView)
            val editor = M as MailEditorState
            editor.webView = null
            editor.editorReady.value = false
            editor.busy.value = false
            mediaWebView.removeJavascriptInterface("NativeMail")
            mediaWebView.stopLoading()
            mediaWebView.destroy()
            Unit
        }
        20 -> {
            val departure = (input as NativeMapDeparture)
            // Joins three parts with colons, e.g. key "k", ride "r", leg "l" gives "k:r:l".
            val selection = M as NativeMapSelection
            "${selection.key}:${departure.rideId}:${departure.legId}"
        }
        21 -> {
            val option = M as OrganizationSitePreviewBlockDto
            val mediaItems: List<OrganizationSiteMediaOptionDto> = option.mediaItems
            val keySelector = DtoIdSelector(22)
            (input as LazyListScope).items(
                mediaItems.size,
                ListItemInvoker(14, keySelector, mediaItems),
                ListIndexLookup(16, mediaItems),
                D0.i(LazyItemRenderer2(11, mediaItems), true, -632812321),
            )
            Unit
        }
        22 -> {
            val bookable = (input as PublicCatalogRideDto)
            val ride = M as PublicCatalogRideDto
            // Keeps other rides that are bookable and not booked externally; the mode check
            // ignores case, so "EXTERNAL" is excluded too.
            bookable.id != ride.id && bookable.bookable && !bookable.bookingMode.equals("external", ignoreCase = true)
        }
        // True when the start is at or after M: a start equal to M is not before it, so it passes.
        23 -> (input as Pair<Instant, Instant>).first.isBefore(M as Instant).not()
        24 -> M as VideoView
        // roundToInt rounds halves up, so 12.5 and 7.4 give the offset (13, 7).
        25 -> (M as NativeMapTile).let { IntOffset(it.leftPx.roundToInt(), it.topPx.roundToInt()) }
        26 -> DisposeAction(13, M as MediaTypeKt)
        27 -> { (M as androidx.compose.ui.focus.FocusManager).clearFocus(); Unit }
        28 -> {
            (M as androidx.compose.runtime.MutableFloatState).floatValue = input as Float
            Unit
        }
        else -> DisposeAction(14, M as ToneGenerator)
    }
}
