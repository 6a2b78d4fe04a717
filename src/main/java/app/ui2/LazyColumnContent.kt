/*
 * Builds the lazy-list rows for an import screen, using the fundraising layout when kind is 0 and
 * the ticket layout for any other kind. Each pass reads the shared MutableState once and casts it
 * to the matching state class. Rows come in a fixed order: loading, error, import card, applied,
 * target, review sections, images, apply, then a bottom spacer. The host, the shared state and
 * both callbacks are handed on to the rows. When the state is denied, only the loading, error,
 * import card and spacer rows can appear.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

class LazyColumnContent(
    private val state: MutableState<Any>,
    private val host: ApiClient,
    private val onAction: (Any) -> Unit,
    private val onDismiss: () -> Unit,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                // If kind is 0 but the state holds anything other than CreationFundraisingState,
                // this cast throws ClassCastException.
                val uiState = state.value as CreationFundraisingState
                if (uiState.busy) {
                    scope.item { CreationLoadingItem() }
                }
                val errorMessage = uiState.error
                if (errorMessage != null) {
                    scope.item { ErrorItem(errorMessage) }
                }
                scope.item { FundraisingImportCard(host, state) }
                if (!uiState.denied) {
                    if (uiState.receipt != null) {
                        scope.item { AppliedItem() }
                    }
                    // The receipt's campaign id is used when present. The preview's id is the
                    // fallback when the receipt or its id is null, so a receipt with no id and a
                    // preview id of 7 shows campaign 7.
                    val campaignId = if (!uiState.denied) {
                        uiState.receipt?.campaignId ?: uiState.preview?.campaignId
                    } else null
                    if (campaignId != null) {
                        scope.item { CampaignItem(onAction, campaignId, state) }
                    }
                    val review = uiState.preview
                    if (review != null) {
                        scope.item { FundraisingReviewHeader(review) }
                        for (section in review.sections) {
                            scope.item { ReviewSectionItem(section) }
                        }
                        // An image collection whose size() is 0 is treated the same as no images,
                        // so no row is added.
                        val images = review.images?.takeIf { it.size() > 0 }
                        if (images != null) {
                            scope.item { ReviewImagesItem(images, onDismiss, state) }
                        }
                        // The apply row appears only while the preview is not completed, and it
                        // receives the host and state so it can act on them.
                        if (!review.completed) {
                            scope.item { FundraisingApplyItem(review, host, state) }
                        }
                    }
                }
                scope.item { BottomSpacer() }
            }
            else -> {
                // For any kind other than 0, the state must hold CreationTicketState, or this cast
                // throws.
                val uiState = state.value as CreationTicketState
                if (uiState.busy) {
                    scope.item { CreationLoadingItem() }
                }
                val errorMessage = uiState.error
                if (errorMessage != null) {
                    scope.item { ErrorItem(errorMessage) }
                }
                scope.item { TicketImportCard(host, state) }
                if (!uiState.denied) {
                    if (uiState.receipt != null) {
                        scope.item { AppliedItem() }
                    }
                    val receipt = uiState.receipt
                    // An applied ticket's template wins over the preview's, even when it has none.
                    val formatCode = if (!uiState.denied) {
                        // For example, a receipt with a null templateId and a preview templateId
                        // of 3 gives null here, so no template row is shown.
                        if (receipt != null) receipt.templateId else uiState.preview?.templateId
                    } else null
                    if (formatCode != null) {
                        scope.item { TicketTemplateItem(onAction, formatCode, state) }
                    }
                    val review = uiState.preview
                    if (review != null) {
                        scope.item { TicketReviewHeader(review) }
                        for (section in review.sections) {
                            scope.item { ReviewSectionItem(section) }
                        }
                        val images = review.images?.takeIf { it.size() > 0 }
                        if (images != null) {
                            scope.item { ReviewImagesItem(images, onDismiss, state) }
                        }
                        // Only the "layers" entry of the preview layout is shown; a missing layout
                        // or a missing key skips this row.
                        val layers = review.layout?.get("layers")
                        if (layers != null) {
                            scope.item { LayoutLayersItem(layers) }
                        }
                        if (!review.completed) {
                            scope.item { TicketApplyItem(review, host, state) }
                        }
                    }
                }
                scope.item { BottomSpacer() }
            }
        }
    }
}
