/*
 * Packs several unrelated click actions into one no-argument callback. Three untyped slots
 * (subject, second, third) and a state holder carry each action's inputs. The three constructors
 * fill those slots differently: the first and last take kind from the caller, and the scan
 * constructor fixes it to 6. invoke casts each slot back to the type its branch expects. A caller
 * must therefore pair every kind with arguments of matching types, or a ClassCastException is
 * thrown when the click happens.
 */
package app.ui2

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingReportDto
import cz.valrator.kontrola.data.GovernanceMemberDto
import cz.valrator.kontrola.data.OplRequestDto
import cz.valrator.kontrola.data.PendingScan
import cz.valrator.kontrola.data.PublicGalleryOrganizationDto
import cz.valrator.kontrola.data.PublicGalleryVideoDto
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import studio.design.ViewMode

// Click handler shared by several screens; kind selects which action runs.
@Suppress("UNCHECKED_CAST")
class LoadDetailActionMixin : () -> Unit {
    private val kind: Int
    private val subject: Any?
    private val third: Any?
    private val state: MutableState<Any?>
    private val second: Any?

    constructor(kind: Int, subject: Any?, third: Any?, state: MutableState<Any?>, second: MutableState<Any?>) {
        this.kind = kind
        this.subject = subject
        this.third = third
        this.state = state
        this.second = second
    }

    /**
     * Used for conflict acknowledgement. Kind 6 falls into invoke's else branch, which reads
     * subject as the scope, third as the application and second as the scan.
     */
    constructor(scope: CoroutineScope, application: M131Application, scan: PendingScan, state: MutableState<Any?>) {
        this.kind = 6
        this.subject = scope
        this.third = application
        this.second = scan
        this.state = state
    }

    /**
     * Takes the same slots as the first constructor, but third is a state holder here and the
     * parameter order differs. Only the assignments below decide which slot each argument lands
     * in.
     */
    constructor(subject: Any?, state: MutableState<Any?>, second: MutableState<Any?>, third: MutableState<Any?>, kind: Int) {
        this.kind = kind
        this.subject = subject
        this.state = state
        this.second = second
        this.third = third
    }

    override fun invoke() {
        when (kind) {
            // Stores which report and file filter the picker result belongs to before the picker
            // launches. For example, when state holds true only JPEG, PNG and WebP are offered,
            // and otherwise PDF is added first.
            0 -> {
                val imagesOnly = state.value as Boolean
                val report = subject as FundraisingReportDto
                (second as MutableState<Any?>).value = ReportAttachmentTarget(report, imagesOnly)
                val mimeTypes = if (state.value as Boolean) {
                    arrayOf("image/jpeg", "image/png", "image/webp")
                } else {
                    arrayOf("application/pdf", "image/jpeg", "image/png", "image/webp")
                }
                (third as ActivityResultLauncher<Any?>).launch(mimeTypes)
            }
            // Selects a governance member, sets the second state to an empty string and clears the
            // third.
            1 -> {
                state.value = subject as GovernanceMemberDto
                (second as MutableState<Any?>).value = ""
                (third as MutableState<Any?>).value = null
            }
            2 -> {
                state.value = subject as OplRequestDto
                (second as MutableState<Any?>).value = null
                (third as MutableState<Any?>).value = null
            }
            // The document is stored and its id handed to the third slot's callback before the
            // view mode switches to CONTENT.
            3 -> {
                val document = subject as StudioPrintDocumentDto
                state.value = document
                (third as (String) -> Unit).invoke(document.id)
                (second as MutableState<Any?>).value = ViewMode.CONTENT
            }
            // The video DTO is converted through GalleryItemMapper before being stored.
            4 -> {
                state.value = GalleryItemMapper.videoItem(subject as PublicGalleryVideoDto)
                (second as MutableState<Any?>).value = ""
                (third as MutableState<Any?>).value = null
            }
            5 -> {
                val organization = subject as PublicGalleryOrganizationDto
                state.value = organization.id
                // Clear the selected event and vehicle when they no longer belong to the organization.
                val eventState = second as MutableState<Any?>
                // Clears the selected event when its id is not among the organization's events. A
                // null selection stays null unless some event has a null id. Vehicles are checked
                // the same way below.
                if (!organization.events.any { it.id == eventState.value }) {
                    eventState.value = null
                }
                val vehicleState = third as MutableState<Any?>
                if (!organization.vehicles.any { it.id == vehicleState.value }) {
                    vehicleState.value = null
                }
            }
            else -> {
                val application = third as M131Application
                val scan = second as PendingScan
                (subject as CoroutineScope).launch {
                    AcknowledgeConflictAction(application, scan, state as MutableState<String?>).invoke()
                }
            }
        }
    }
}
