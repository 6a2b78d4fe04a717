/*
 * Renders a fleet review from an import, with mode choosing between a short action label (mode 0)
 * and the full review body (any other mode). The body shows the name, a fixed explanation and the
 * description when it is not blank. Consist reviews also get a loan-availability line. Notices
 * follow for completed items and changed sources, then one message per issue, then a heading for
 * the vehicle selection.
 */
package app.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import cz.valrator.kontrola.data.CreationFleetReviewDto

class FleetReviewContent(
    private val review: CreationFleetReviewDto,
    private val mode: Int,
) {
    @Composable
    operator fun invoke(scope: Any) {
        when (mode) {
            // The label, like the loan line and the final heading, depends only on whether kind
            // equals "consist"; every other kind takes the single-vehicle wording.
            0 -> {
                Text(
                    text = if (review.kind == "consist")
                        "Převzít novou soupravu"
                    else
                        "Potvrdit výběr vozidla",
                )
            }
            else -> {
                Text(
                    review.name,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    "Vozidla se vybírají ze skutečné evidence. Technické údaje se " +
                        "nevytvářejí ani nepřepisují. Akce, kapacity rezervací ani platné " +
                        "jízdenky se tímto krokem nemění.",
                )
                if (!review.description.isBlank()) {
                    Text(review.description)
                }
                if (review.kind == "consist") {
                    Text(
                        "Nabízet soupravu k zápůjčce: " +
                            if (review.isAvailableForLoan)
                                "ano. Podmínky vlastníků vozidel zůstávají platné."
                            else
                                "ne.",
                    )
                }
                // completed and sourceChanged each add a message passed false, while each issue
                // below is passed true and shows its node id and field on a second line.
                if (review.completed) {
                    AiSettingsScreens.MessageText(
                        "Položka už byla převzata. Zobrazuje se současná evidence; " +
                            "další import ji nepřepíše ani nezdvojí.",
                        false,
                    )
                }
                if (review.sourceChanged) {
                    AiSettingsScreens.MessageText(
                        "Zdrojový návrh se změnil. Ruční změny zůstaly zachované; " +
                            "další úpravy proveďte v běžném editoru.",
                        false,
                    )
                }
                review.issues.forEach { issue ->
                    AiSettingsScreens.MessageText(
                        "${issue.message}\n${issue.nodeId} · ${issue.field}",
                        true,
                    )
                }
                Text(
                    if (review.kind == "consist")
                        "Řazení od prvního vozidla"
                    else
                        "Vybrané vozidlo",
                    style = MaterialTheme.typography.titleMedium,
                )
                // Only the empty case is rendered here; a non-empty vehicles list adds no rows in
                // this composable.
                if (review.vehicles.isEmpty()) {
                    Text("Výběr vozidel je nutné doplnit v návrhu.")
                }
            }
        }
    }
}
