/*
 * Builds the Compose editors for fare pricing rules that are stored as JSON in a FareWorkspace.
 * PriceSection shows the rate editor unless the rules contain "price_components", in which case it
 * shows only the common settings. FareRatesSection reads the mileage source, revision and prefill
 * mode from workspace.rules() and workspace.data(), then renders fields per category through
 * ModeRuleFields, RatesAndCurves and RoundingSection. Each of these addresses its JSON node by a
 * path list that starts with "rules". Changing the mileage source goes through
 * changeMileageSource, which either applies the change at once or parks it in a MutableState that
 * FareRatesSection turns into a confirmation dialog.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

object FarePricingSections {
  /**
   * Each pair is (stored mode key, display label); FareRatesSection looks up a label here by the
   * "prefill" value and falls back to the raw key when nothing matches.
   */
  val mileageModes: List<Pair<String, String>> = listOf(
    "mileage" to "Vlastní kilometrové sazby",
    "fixed" to "Pevné ceny",
    "adjacent" to "Součet sousedních úseků",
    "matrix" to "Přímé ceny mezi zastávkami",
    "manual" to "Ruční konečné ceny v tabulce",
  )

  /**
   * These use the same (stored key, label) shape; RoundingSection appends them after its optional
   * "inherit" choice.
   */
  val roundingModes: List<Pair<String, String>> = listOf(
    "none" to "Bez obchodního zaokrouhlení",
    "up" to "Nahoru",
    "nearest" to "Na nejbližší násobek",
    "down" to "Dolů",
  )

  val curveModes: List<Pair<String, String>> = listOf(
    "none" to "Bez křivky",
    "linear" to "Lineární",
    "power2" to "Kvadratická",
    "exponential3" to "Exponenciální",
    "custom" to "Vlastní vzorec",
  )

  @Composable
  fun FareRatesSection(workspace: FareWorkspace, readOnly: Boolean) {
    // Holds the (source, revisionId) pair that is waiting for confirmation, and null means no
    // dialog is shown; remember keeps it across recompositions of this section.
    val editingDefaultDescription = remember { mutableStateOf<Pair<String, String>?>(null) }
    // Only the exact value "society_default" counts as using the default tariff, so a missing key
    // reads as false.
    val useDefaultMileage =
      JsonHelper.stringAt(workspace.rules(), "mileage_source", "") == "society_default"
    // Blank ids become null, which hides the "take the current default" button below when no
    // default revision is marked.
    val defaultRevisionId =
      JsonHelper.stringAt(workspace.data(), "default_mileage_revision_id", "")
        .takeIf { !it.isBlank() }
    val revisions = JsonHelper.objectsAt(workspace.data(), "mileage_revisions")
    // This is null when no revision's id equals the "mileage_revision_id" stored in the rules,
    // which switches the text below to the "no default marked" message.
    val selectedRevision =
      revisions.firstOrNull { item ->
        JsonHelper.stringAt(item, "id", "") ==
          JsonHelper.stringAt(workspace.rules(), "mileage_revision_id", "")
      }
    // A missing "prefill" reads as "manual", which falls into the else branch below and only shows
    // a label.
    val mode = JsonHelper.stringAt(workspace.rules(), "prefill", "manual")

    if (!readOnly) {
      LabeledToggleRow(
        label = "Použít výchozí kilometrový tarif spolku",
        checked = useDefaultMileage,
        enabled = !workspace.isBusy(),
        tag = "fare-use-default-mileage",
        onChange = { checked ->
          changeMileageSource(
            workspace,
            editingDefaultDescription,
            if (checked) "society_default" else "",
            defaultRevisionId.orEmpty(),
          )
        },
      )
      if (useDefaultMileage) {
        Text(
          text =
            if (selectedRevision == null) {
              "Spolek ještě nemá označený výchozí tarif. Správce jej zvolí v menu ceníku: Výchozí tarif spolku a budoucí akce."
            } else {
              "Převzatý spolkový tarif: ${JsonHelper.stringAt(selectedRevision, "name", "")}. Sazby, minimum, křivky a zaokrouhlení jsou uložené pro tuto akci."
            },
        )
        // The button is offered only when a default exists and differs from the revision the rules
        // use. For example, default "r2" with rules on "r1" shows it, and a click re-applies
        // "society_default" with "r2".
        if (defaultRevisionId != null && defaultRevisionId != JsonHelper.stringAt(workspace.rules(), "mileage_revision_id", "")) {
          TextButton(
            onClick = { changeMileageSource(workspace, editingDefaultDescription, "society_default", defaultRevisionId) },
            enabled = !workspace.isBusy(),
          ) {
            Text("Převzít aktuální výchozí tarif")
          }
        }
      } else if (selectedRevision != null && mode == "mileage") {
        Text(
          "Vybraný spolkový tarif: ${JsonHelper.stringAt(selectedRevision, "name", "")}. Vlastní sazby lze zvolit po kategoriích."
        )
      }

      when (mode) {
        "mileage" ->
          for (categoryId in workspace.categoryIds()) {
            // key(categoryId) ties each row's composition state to its category id, so reordering
            // or removing categories does not move remembered state between rows.
            key(categoryId) {
              osobniCiselnikRow(categoryLabel(categoryId, workspace)) { RatesAndCurves(workspace, categoryId) }
            }
          }

        "fixed" -> {
          // "whole_event" means one charge per person for the whole event; any other value is
          // charged per selected journey.
          Text(if (JsonHelper.stringAt(workspace.rules(), "journey_price_mode", "") == "whole_event") "Pevná cena celé akce zahrnuje všechny její cesty a účtuje se jednou za osobu." else "Pevná cena se účtuje za každou vybranou cestu.")
          ModeRuleFields(workspace, listOf("rules"), mode)
        }

        else -> {
          val label = mileageModes.firstOrNull { it.first == mode }?.second ?: mode
          Text("Dosavadní základ: $label. Podrobnosti jsou v pokročilých možnostech.")
        }
      }
    }

    // The advanced section starts expanded whenever the simple view above cannot show everything:
    // in read-only mode, for any mode other than mileage, or when direction rules, excluded
    // directions or seat rules are present.
    val advancedNeedsRouteView =
      readOnly ||
        mode != "mileage" ||
        JsonHelper.objectAt(workspace.rules(), "direction_rules").size() > 0 ||
        JsonHelper.stringsAt(workspace.rules(), "excluded_direction_ids").isNotEmpty() ||
        JsonHelper.objectAt(workspace.rules(), "seat_rules").size() > 0
    expandableSection("Další způsoby ceny, úseky a prodej ve vlaku", advancedNeedsRouteView, "fare-pricing-advanced") {
      // In editable fixed mode the fixed prices already appear above, so an empty mode is passed
      // and ModeRuleFields renders none of its blocks, which keeps them from appearing twice.
      ModeRuleFields(workspace, listOf("rules"), if (!readOnly && mode == "fixed") "" else mode, selectedRevision)
    }

    val routeError =
      JsonHelper.stringAt(workspace.data(), "route_error", "")
        .takeUnless { it.isBlank() }
    if (routeError != null) Text(routeError, color = MaterialTheme.colorScheme.error)

    if (editingDefaultDescription.value != null) {
      AlertDialog(
        onDismissRequest = { editingDefaultDescription.value = null },
        confirmButton = {
          TextButton(
            onClick = {
              editingDefaultDescription.value?.let { (source, revisionId) ->
                workspace.applyMileage(revisionId, source)
              }
              editingDefaultDescription.value = null
            },
          ) {
            Text("Změnit")
          }
        },
        dismissButton = {
          TextButton(onClick = { editingDefaultDescription.value = null }) {
            Text("Zrušit")
          }
        },
        title = { Text("Změnit kilometrový tarif?") },
        text = { Text("Akce má vlastní pravidla pro směry. Změna tarifu je může ovlivnit.") },
      )
    }
  }

  // With direction rules present the change waits for confirmation in a dialog.
  fun changeMileageSource(
    workspace: FareWorkspace,
    pendingChange: MutableState<Pair<String, String>?>,
    source: String,
    revisionId: String,
  ) {
    // Any non-empty "direction_rules" object defers the change; storing the pair in pendingChange
    // makes FareRatesSection show its dialog on the next recomposition.
    if (JsonHelper.objectAt(workspace.rules(), "direction_rules").size() > 0) {
      pendingChange.value = source to revisionId
      return
    }
    workspace.applyMileage(revisionId, source)
  }

  @Composable
  fun PriceSection(workspace: FareWorkspace, prepare: () -> Unit) {
    FareEditorHeader(workspace, prepare = prepare)
    // Rules that contain "price_components" get only the collapsible common settings instead of
    // the rate editor.
    if (!workspace.rules().has("price_components")) {
      FareRatesSection(workspace, false)
    } else {
      expandableSection("Společná nastavení, zaokrouhlení, místa a kilometráž", testTag = "fare-legacy-common-settings") {
        FareSettingsSections(workspace, false)
      }
    }
  }

  @Composable
  fun ModeRuleFields(workspace: FareWorkspace, basePath: List<String>, mode: String, revision: JsonObject? = null) {
    // The checks are independent, but mode holds one value, so at most one block renders;
    // "adjacent" and "matrix" also need a revision, otherwise nothing is shown.
    if (mode == "fixed") {
      for (categoryId in workspace.categoryIds()) {
        // Each category's fixed price lives at basePath + fixed_prices + categoryId, for example
        // rules.fixed_prices.adult.
        RuleField(workspace, categoryLabel(categoryId, workspace) + " · cena Kč", basePath + listOf("fixed_prices", categoryId))
      }
    }
    if (mode == "mileage") {
      for (categoryId in workspace.categoryIds()) {
        osobniCiselnikRow(categoryLabel(categoryId, workspace)) { RatesAndCurves(workspace, categoryId, basePath) }
      }
    }
    if (listOf("adjacent", "matrix").contains(mode) && revision != null) {
      SegmentPricesSection(workspace, basePath, mode, revision)
    }
  }

  @Composable
  fun RatesAndCurves(workspace: FareWorkspace, tripTypeId: String, basePath: List<String> = listOf("rules")) {
    // The rate and minimum fare sit under rates + tripTypeId, and the minimum field shows "0" when
    // nothing is stored.
    RuleField(workspace, "Sazba Kč / km", basePath + listOf("rates", tripTypeId, "price_per_km"))
    RuleField(workspace, "Minimální jízdné Kč", basePath + listOf("rates", tripTypeId, "minimum_fare"), defaultValue = "0")
    RoundingSection(workspace, basePath + listOf("category_rounding", tripTypeId), "Zaokrouhlení kategorie")
    // With the default basePath and tripTypeId "child", this is [rules, pricing_curves, child],
    // and the test tag below becomes "fare-curve-pricing_curves.child".
    val curvePath = basePath + listOf("pricing_curves", tripTypeId)
    // The curve section opens expanded only when a preset other than "none" is stored; a missing
    // preset reads as "none".
    val curveEnabled = findStringOr(workspace.body(), curvePath + "preset", "none") != "none"
    // Test tags leave out the leading "rules" segments of the path.
    expandableSection(
      "Cenová křivka pro kratší úseky",
      curveEnabled,
      "fare-curve-${curvePath.dropWhile { it == "rules" }.joinToString(".")}",
    ) {
      ActionButton2(curvePath, workspace)
    }
  }

  @Composable
  fun RoundingSection(workspace: FareWorkspace, path: List<String>, title: String) {
    // Only the general rounding can fall back to the per-category rules.
    val inherit = path.lastOrNull() == "rounding"
    val currentMode =
      if (inherit) {
        // For the general rounding, a missing node or one that is not an object shows as
        // "inherit"; once an object is stored, its "mode" is read with "none" as the default.
        if (elementAt(path, workspace.body()) !is JsonObject) {
          "inherit"
        } else {
          findStringOr(workspace.body(), path + "mode", "none")
        }
      } else {
        findStringOr(workspace.body(), path + "mode", "none")
      }
    // For example, the path [rules, category_rounding, adult] gets the tag
    // "fare-rounding-category_rounding.adult".
    Box(Modifier.testTag("fare-rounding-" + path.dropWhile { it == "rules" }.joinToString("."))) {
      ChoiceRow(
        title = "$title · způsob",
        selected = currentMode,
        options = (if (inherit) listOf("inherit" to "Použít zaokrouhlení kategorií") else emptyList()) + roundingModes,
        onSelected = { value -> SettingUpdaterBlock(workspace, path, 2)(value) },
        enabled = !workspace.isBusy(),
      )
    }
    // The step field is hidden while inheriting, because each category's own step applies;
    // otherwise it defaults to "1".
    if (currentMode == "inherit") {
      Text("Použije se pravidlo uložené u každé kategorie cestujících.")
    } else {
      RuleField(workspace, "$title · násobek Kč", path + "step", defaultValue = "1")
    }
  }

  @Composable
  fun SegmentPricesSection(workspace: FareWorkspace, basePath: List<String>, mode: String, revision: JsonObject) {
    // Manual prices are read at basePath + "<mode>_prices", for example rules.adjacent_prices, and
    // the section opens expanded only when that node exists and has at least one entry.
    val segmentPrices = elementAt(basePath + "${mode}_prices", workspace.body())
    val hasManualSegments = segmentPrices != null && segmentPrices.asObject().size() > 0
    expandableSection(
      title =
        if (mode == "adjacent") {
          "Ceny sousedních zastávek – vzdálenější cesta se sečte"
        } else {
          "Přímé ceny mezi zastávkami – ceny se nesčítají"
        },
      expanded = hasManualSegments,
    ) {
      SegmentDistanceFields(workspace, basePath, mode, revision)
    }
  }
}
