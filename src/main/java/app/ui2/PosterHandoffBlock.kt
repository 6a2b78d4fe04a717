/*
 * Hands a studio revision over to a published event and reports the outcome through the
 * MutableState holders passed in. The revision is either saved fresh through saveStudioRevision or
 * taken from revisionSource, and then the repository hands it off. Success and failure each fill
 * their own message state, and busyFlag is cleared afterwards in both cases.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioPublishedEventDto
import cz.valrator.kontrola.data.StudioRevisionDto

internal suspend fun PosterHandoffBlock(repository: CreativeStudioRepository, publishedEvent: StudioPublishedEventDto, handoffStatus: MutableState<Boolean>, studioId: String, uploadState: MutableState<Any?>, revisionSource: MutableState<StudioRevisionDto?>, sendingFlag: MutableState<Boolean>, progressFlag: MutableState<Boolean>, finishedFlag: MutableState<Boolean>, successMessage: MutableState<String?>, successTitle: MutableState<String?>, errorMessage: MutableState<String?>, busyFlag: MutableState<Boolean>) {
    val handoffResult = runCatching {
        // Pending edits are saved first so the newest revision is handed off.
        val sourceRevision =
            if (readBooleanField(handoffStatus)) {
                saveStudioRevision(
                    repository,
                    studioId,
                    uploadState,
                    revisionSource,
                    sendingFlag,
                    progressFlag,
                    finishedFlag,
                    handoffStatus
                )
            } else {
                // A missing revision throws here, inside runCatching, so it ends up in
                // errorMessage instead of propagating out of this function.
                revisionSource.value
                    ?: throw IllegalArgumentException("Required value was null.")
            }

        repository.handoffPoster(sourceRevision.id, publishedEvent.eventId)
    }.onSuccess { handoff ->
        successMessage.value =
            "Plakát byl předán k akci „" + handoff.eventTitle + "“."
        successTitle.value = null
    }
    val exceptionOfNull = handoffResult.exceptionOrNull()
    if (!(exceptionOfNull == null)) {
        errorMessage.value = describeError("Plakát se nepodařilo předat k akci.", exceptionOfNull)
    }
    // This runs after both outcomes, because runCatching has already absorbed any failure.
    writeBooleanField(busyFlag, false)
}
