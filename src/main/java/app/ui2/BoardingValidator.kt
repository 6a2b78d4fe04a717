package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ReservationTotalsDto
import cz.valrator.kontrola.data.StudioPrintCropDto
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import cz.valrator.kontrola.data.StudioPrintImageUpdateRequest
import com.google.gson.JsonParser
import cz.valrator.kontrola.data.OrganizationEntity
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import retrofit2.HttpException

/** Small helpers of the boarding, reservation and print screens: flags, error and time texts. */
object BoardingValidator {
    /** A regular line's fares (ScreenActionLambda2's last kind, its RegularFareState and RegularFareStore, internal types; see [RegularFareSummary]). */
    @JvmStatic
    fun RegularFareSection(state: Any, store: Any, first: () -> Any?, second: () -> Any?, third: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { RegularFareSummary(state as RegularFareState) }

    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setBusy(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun readFlag(state: MutableState<Boolean>): Boolean = state.value

    @JvmStatic
    fun isLocked(state: MutableState<Boolean>): Boolean = state.value

    @JvmStatic
    fun isSaving(state: MutableState<Boolean>): Boolean = state.value

    /** True while the flag in the state is set (the print document editor's busy flag). */
    @JvmStatic
    fun isEmptyState(state: MutableState<*>): Boolean = state.value == true

    /**
     * The image of a print document as the cover step holds it: the mode, the picked option and
     * asset, the crop's scale and horizontal place, the prompt and the target object; the crop's
     * vertical place and the accepted proposal stay as the document has them.
     */
    @JvmStatic
    fun buildImageUpdate(
        dto: StudioPrintDocumentDto, imageState: MutableState<String>, cropState: MutableState<String>, rotationState: MutableState<String>,
        scaleState: MutableState<Float>, offsetState: MutableState<Float>, borderState: MutableState<String>, colorState: MutableState<String>,
    ) = StudioPrintImageUpdateRequest(
        mode = imageState.value,
        optionId = cropState.value.ifBlank { null },
        assetId = rotationState.value.ifBlank { null },
        crop = StudioPrintCropDto(x = offsetState.value.toDouble(), y = dto.image.crop.y, scale = scaleState.value.toDouble()),
        prompt = borderState.value,
        targetObjectId = colorState.value.ifBlank { null },
        acceptedProposalId = dto.image.acceptedProposalId,
    )

    /** The print document's pages changed by hand in the studio, with the button that asks whether to build them again from the template ([onPrint]). */
    @Composable
    fun printDocument(document: StudioPrintDocumentDto, enabled: Boolean, onPrint: M5.a_2) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("Ruční úpravy stran: " + document.pages.filter { it.manualEdits }.joinToString { it.side })
            OutlinedButton(onClick = { onPrint.a() }, enabled = enabled) { FieldSpecTableA.restorePagesFromTemplateButtonLambda.invoke(this, currentComposer, 0) }
        }
    }

    /** The content step: which events the document prints ([pdfUri] holds the scope, own or all), and its program now. */
    @Composable
    fun textField(document: StudioPrintDocumentDto, pdfUri: String, enabled: Boolean, onPick: (Any?) -> Unit) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(document.title, fontWeight = FontWeight.Bold)
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                listOf("own" to "Akce našeho spolku", "all" to "Akce všech spolků").forEach { (scope, label) ->
                    OutlinedButton(onClick = { onPick(scope) }, enabled = enabled && pdfUri != scope) { Text(label) }
                }
            }
            document.program.items.forEach { Text("${it.title}: ${it.startsAt}") }
        }
    }

    @JvmStatic
    fun isValid(state: MutableState<String>): Boolean = state.value.isNotBlank()

    @JvmStatic
    fun formatError(fallback: String, error: Throwable): String = BookingScreenUtils.messageOf(error, fallback)

    @JvmStatic
    fun errorMessage(fallback: String, error: Throwable): String = BookingScreenUtils.messageOf(error, fallback)

    @JvmStatic
    fun describeError(fallback: String, error: Throwable): String = BookingScreenUtils.messageOf(error, fallback)

    @JvmStatic
    fun formatDateTime(value: String): String = ReservationManagementScreen.formatDateTime(value)

    /** "08:30:00" or an ISO date-time gives "08:30"; other text is shown as it is. */
    @JvmStatic
    fun formatTime(value: String): String =
        runCatching { LocalTime.parse(value).format(timeFormatter) }.getOrNull()
            ?: runCatching { OffsetDateTime.parse(value).atZoneSameInstant(ZoneId.systemDefault()).format(timeFormatter) }.getOrNull()
            ?: value

    @JvmStatic
    fun canManageReservations(organization: OrganizationEntity): Boolean = organization.isManager || organization.isDispatcher

    /**
     * The field errors of a rejected request: each key of the error body with its first message.
     * Other failures give no field errors.
     */
    @JvmStatic
    fun toFieldErrors(error: Exception): Map<String, String> {
        if (error !is HttpException || error.code() != 400) return emptyMap()
        return runCatching {
            val body = error.response()?.errorBody()?.source()?.peek()?.readUtf8()
            JsonParser.parseString(body).asJsonObject.entrySet().associate { (key, value) ->
                key to if (value.isJsonArray) value.asJsonArray.joinToString(" ") { it.asString } else value.asString
            }
        }.getOrDefault(emptyMap())
    }

    /** The reservation, ticket and money totals; compact leaves out the money breakdown. */
    @JvmStatic
    @Composable
    fun ReservationTotalsSummary(totals: ReservationTotalsDto, compact: Boolean) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            totals.reservations?.let { r ->
                Text("Rezervace: ${r.total ?: 0} · zaplaceno ${r.paid ?: 0} · bez záruky ${r.nonGuaranteed ?: 0} · zrušeno ${r.cancelled ?: 0}")
            }
            totals.tickets?.let { t ->
                Text("Jízdenky: ${t.active ?: 0} aktivních z ${t.requested ?: 0} · zaplaceno ${t.paid ?: 0} · k úhradě ${t.due ?: 0}")
            }
            totals.money?.let { m ->
                Text("Celkem ${BookingScreenUtils.formatCzk(m.totalCzk ?: "0")} · zaplaceno ${BookingScreenUtils.formatCzk(m.paidCzk ?: "0")}", fontWeight = FontWeight.SemiBold)
                if (!compact) {
                    Text("K úhradě ${BookingScreenUtils.formatCzk(m.dueCzk ?: "0")} · přijato ${BookingScreenUtils.formatCzk(m.receivedCzk ?: "0")}")
                }
            }
        }
    }

    /** ReservationTotalsSummary for callers that pass the composer themselves. */
    @JvmStatic
    fun reservationTotals(totals: ReservationTotalsDto, compact: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = { ReservationTotalsSummary(totals, compact) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /** The value as JSON text. */
    @JvmStatic
    fun stringify(value: com.google.gson.JsonElement): String = value.toString()

    /**
     * The main tab a launch key names (rides, gallery, reservations, requests, profile, in any
     * case); the archive of the catalog is shown on the rides tab. Another key names no tab.
     */
    @JvmStatic
    fun tabFor(key: String): MainTab? =
        if (key == "archive") MainTab.RIDES else MainTab.entries.firstOrNull { it.name.equals(key, ignoreCase = true) }
}
