/*
 * Loads one AI proposal for review: it fetches the review data, downloads and decodes the
 * generated image when the review has one, and reports the result, a failure message and the end
 * of loading through Compose states that the caller owns.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioAIProposalDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadAiProposal(
    repository: CreativeStudioRepository,
    proposal: StudioAIProposalDto,
    loaded: MutableState<StudioAIProposalReview?>,
    loading: MutableState<Boolean>,
    loadError: MutableState<String?>,
    cleanupOnLoaded: MutableState<Boolean>,
) {
    // Failures from either repository call or from decoding all reach onFailure, so loading is
    // cleared on both paths.
    runCatching {
        val review = repository.aiProposal(proposal.id)
        val generated = review.extractGeneratedImage()
        val images = if (generated == null) {
            null
        } else {
            val content = repository.assetContent(generated.assetId)
            // Decoding runs on the IO dispatcher rather than on the caller's.
            val preview = withContext(Dispatchers.IO) { AiSettingsScreens.decodePreviewBitmap(content) }
            StudioGeneratedImageReview(
                generated.assetId,
                generated.kind,
                generated.intendedUse,
                generated.altText,
                generated.width,
                generated.height,
                preview,
            )
        }
        review.toProposalState(images)
    }.onSuccess {
        loaded.value = it
        loading.value = false
    }.onFailure {
        loadError.value = describeError("AI návrh se nepodařilo načíst ke kontrole.", it)
        loading.value = false
    }
    cleanupOnLoaded.value = false
}
