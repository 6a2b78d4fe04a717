/*
 * Saves edits to a print document as a suspend job that can also be launched directly as a
 * coroutine block. It reads the current view mode and builds an update request only from the form
 * states that belong to that mode. It then either asks the repository to regenerate the document
 * for a new scope or sends the update. The outcome is written back into shared Compose states: on
 * success the returned document and a message, on failure an error message, and the busy flag is
 * cleared last.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import cz.valrator.kontrola.data.StudioPrintDocumentUpdateRequest
import cz.valrator.kontrola.data.StudioPrintImageUpdateRequest
import cz.valrator.kontrola.data.StudioPrintProgramItemUpdateRequest
import cz.valrator.kontrola.data.StudioPrintProgramUpdateRequest
import studio.design.PrintProgramDraft
import studio.design.ViewMode
import java.util.UUID

/**
 * The dto is the document as loaded. Its id and version go into every repository call, and it
 * becomes the result when there is nothing to send.
 */
internal class SavePrintDocumentJob(
    private val dto: StudioPrintDocumentDto,
    private val kindState: State<ViewMode>,
    private val formatState: MutableState<String>,
    private val sidesState: MutableState<String>,
    private val impositionState: MutableState<String>,
    private val programItemsState: MutableState<List<PrintProgramDraft>>,
    private val imageState: MutableState<String>,
    private val cropState: MutableState<String>,
    private val rotationState: MutableState<String>,
    private val scaleState: MutableState<Float>,
    private val offsetState: MutableState<Float>,
    private val borderState: MutableState<String>,
    private val colorState: MutableState<String>,
    private val repository: CreativeStudioRepository,
    private val scopeState: State<String>,
    private val onSaved: () -> Any?,
    private val documentState: MutableState<StudioPrintDocumentDto?>,
    private val messageState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val busyState: MutableState<Boolean>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The job launched as a coroutine (StudioPrintSaveAction). */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = invoke()

    /**
     * Clears the busy flag on both success and failure, including when the require checks reject
     * an invalid format, duplex mode or imposition.
     */
    suspend operator fun invoke() {
        // Building the request is wrapped in runCatching, so a failed require check is held as a
        // failure value instead of escaping; it only surfaces later, through getOrThrow, inside
        // the save step's own error handling. CONTENT and EXPORT build no request.
        val request = runCatching { when (kindState.value) {
            ViewMode.CONTENT -> null
            ViewMode.PRINT -> {
                val rawFormat = formatState.value
                val rawSides = sidesState.value
                val imposition = impositionState.value
                require(rawFormat in PrintDocumentUtils.PRINT_FORMATS)
                require(rawSides in PrintDocumentUtils.DUPLEX_MODES)
                require(imposition in PrintDocumentUtils.IMPOSITIONS)
                // A4 posters are always single-sided without imposition.
                val (printFormat, duplexMode, printImposition) = when {
                    // Example: if the format is a4-poster, whatever sides and imposition the user
                    // chose are sent as single and none; any other format keeps the user's sides
                    // and imposition.
                    rawFormat == "a4-poster" -> Triple(rawFormat, "single", "none")
                    rawSides == "single" -> Triple(rawFormat, rawSides, imposition)
                    else -> Triple(rawFormat, rawSides, imposition)
                }
                StudioPrintDocumentUpdateRequest(
                    expectedVersion = dto.version,
                    format = printFormat,
                    sides = duplexMode,
                    imposition = printImposition,
                )
            }

            // Items are ordered by sortOrder and renumbered from zero, so sortOrders 5, 2, 9
            // become positions 0, 1, 2 in the order 2, 5, 9. A blank title override falls back to
            // the source title. Group ids are name-based UUIDs built from the trimmed, lowercased
            // title, so " Kids " and "kids" share an id, and a blank group title gives a null id
            // with an empty title.
            ViewMode.PROGRAM -> StudioPrintDocumentUpdateRequest(
                expectedVersion = dto.version,
                program = StudioPrintProgramUpdateRequest(
                    items = programItemsState.value.sortedBy { it.sortOrder }.mapIndexed { index, item ->
                        StudioPrintProgramItemUpdateRequest(
                            id = item.id,
                            selected = item.selected,
                            position = index,
                            title = item.titleOverride.trim().ifBlank { item.sourceTitle },
                            description = item.descriptionOverride.trim(),
                            // Group id is derived from the normalized group title.
                            groupId = item.groupTitle.trim().takeIf(String::isNotBlank)?.let { title ->
                                UUID.nameUUIDFromBytes(
                                    title.lowercase().toByteArray()
                                ).toString()
                            },
                            groupTitle = item.groupTitle.trim(),
                        )
                    },
                ),
            )

            // The image part comes from BoardingValidator.buildImageUpdate, which receives the
            // loaded document and every cover editing state.
            ViewMode.COVER -> StudioPrintDocumentUpdateRequest(
                expectedVersion = dto.version,
                image = BoardingValidator.buildImageUpdate(
                    dto = dto,
                    imageState = imageState,
                    cropState = cropState,
                    rotationState = rotationState,
                    scaleState = scaleState,
                    offsetState = offsetState,
                    borderState = borderState,
                    colorState = colorState,
                ),
            )

            ViewMode.EXPORT -> null
        } }

        runCatching {
            // A scope change in CONTENT mode regenerates the document instead of updating it. This
            // path never looks at request, so it is taken even though CONTENT builds no request.
            if (kindState.value == ViewMode.CONTENT && scopeState.value != dto.scope) {
                repository.regeneratePrintDocument(
                    id = dto.id,
                    expectedVersion = dto.version,
                    scope = scopeState.value,
                )
            } else {
                // getOrThrow rethrows a validation failure from the first step so that it reaches
                // onFailure. A null request skips the repository and returns the unchanged dto as
                // the saved result, which still sets the success message and calls onSaved.
                request.getOrThrow()?.let { repository.updatePrintDocument(dto.id, it) } ?: dto
            }
        }.onSuccess { updated ->
            documentState.value = updated
            messageState.value = "Změny jsou uložené."
            onSaved()
        }.onFailure { throwable ->
            errorState.value = BoardingValidator.errorMessage("Změny se nepodařilo uložit.", throwable)
        }
        // This runs after both outcome handlers, so the busy flag is reset whether the save
        // succeeded or failed, and always after onSaved or the error message.
        BoardingValidator.setBusy(busyState, false)
    }
}
