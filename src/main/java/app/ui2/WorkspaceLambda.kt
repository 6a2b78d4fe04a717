/*
 * Renders one Compose content block for a CategoryState workspace, chosen by kind inside
 * composeIn. Kind 0 shows save status and the step outline, 1 and 2 show ReturnMode (2 under a
 * heading), 3 shows per-category content, and any other value shows the fare rates section.
 */
package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

// kind selects which workspace section this content block renders
class WorkspaceLambda (
    val workspace: CategoryState,
    val kind: Int
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(p1: Any?, composer: Composer, p2: Int) = composeIn(composer) {
        when (kind) {
            0 -> {
                // The message is re-evaluated from workspace.isDirty() on each recomposition.
                Text(
                    if (workspace.isDirty()) {
                        "Ve formuláři jsou neuložené hodnoty."
                    } else {
                        "Formulář odpovídá načteným podkladům."
                    }
                )
                Text("1. Cenové položky → 2. Cestující → 3. Návrat → 4. Doplňky → 5. Kontrola → 6. Potvrzení")
            }

            1 -> ReturnMode(workspace)
            2 -> showTitle("3 · Zpáteční cesta") {
                ReturnMode(workspace)
            }
            3 -> {
                // Emits one titled block per seat_categories entry; a missing id or name becomes
                // an empty string, so that category still renders with an empty prefix or title.
                for (category in workspace.data.getJsonList("seat_categories")) {
                    val prefix = category.getStringOrDefault("id", "")
                    showTitle(category.getStringOrDefault("name", "")) {
                        WorkspaceContent(workspace, prefix, 1).Content(this)
                    }
                }
            }
            else -> FarePricingSections.FareRatesSection(workspace, true)
        }
    }
}
