package app.ui2

import androidx.compose.runtime.Composable

/** The curve editor of one category: its preset and, for any preset but "none", the highest premium. */
@Composable
fun ActionButton2(curvePath: List<String>, workspace: FareWorkspace) {
    val preset = findStringOr(workspace.body(), curvePath + "preset", "none")
    ChoiceRow(
        title = "Cenová křivka",
        selected = preset,
        options = FarePricingSections.curveModes,
        onSelected = FilterCallback(workspace, ArrayList(curvePath), 0),
        enabled = !workspace.isBusy(),
    )
    if (preset != "none") {
        RuleField(workspace, "Nejvyšší přirážka %", curvePath + "max_premium_percent")
    }
}

/** The common settings of a body with price components: the general rounding and each category's rates. */
@Composable
fun FareSettingsSections(workspace: FareWorkspace, readOnly: Boolean) {
    if (readOnly) return
    FarePricingSections.RoundingSection(workspace, listOf("rules", "rounding"), "Obecné zaokrouhlení")
    for (categoryId in workspace.categoryIds()) {
        osobniCiselnikRow(categoryLabel(categoryId, workspace)) { FarePricingSections.RatesAndCurves(workspace, categoryId) }
    }
}
