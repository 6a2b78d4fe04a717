/*
 * Compose lambda for one review item in a lazy list: kind 0 shows the review's issues and
 * warnings, and any other kind says the line was already taken over, plus notes when the source
 * changed or the target line is missing.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import cz.valrator.kontrola.data.CreationRegularReviewDto

class ReviewLazyItem(
    private val review: CreationRegularReviewDto,
    private val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: keep the previous content
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composeIn(composer) { when (kind) {
            0 -> {
                showIssueList(review.issues, review.warnings)
            }
            else -> {
                Text("Linka už byla převzata. Další import ji nezdvojí ani nepřepíše ruční úpravy.")
                if (review.sourceChanged) {
                    MessageText("Zdrojový návrh se změnil. Změny zapracujte do existující linky v běžném průvodci.", false)
                }
                if (review.targetLineId == null) {
                    MessageText("Linka není dostupná. Pokud je v koši, nejprve ji obnovte; nová kopie nevznikne.", true)
                }
            }
        } }
    }
}
