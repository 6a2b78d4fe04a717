package cz.valrator.kontrola

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.espresso.Espresso
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openCreationBuilder
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A creation draft's route node as the route editor's form (GET/POST …/creation/drafts/{d}/routes/{n}/form/):
 * opened from the node's review, walked step by step, saved, previewed and completed as the organisation's route.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class CreationRouteFormTest : AppStartTest() {

    private fun openRouteForm() {
        rule.openCreationBuilder()
        rule.onNodeWithText("Podzimní jízda do Příkladova").performClick()
        rule.waitForText("Trasa: Ukázkov – Příkladov")
        rule.onNodeWithText("Trasa: Ukázkov – Příkladov").performClick()
        rule.waitForText("Konec: — → Příkladov")
        rule.onNodeWithText("Upravit trasu").performClick()
        rule.waitForText("Zobrazená verze je uložená na serveru.")
        rule.waitForText("1/7 · Síť")
    }

    private fun step(label: String, shown: String) {
        rule.onNodeWithText(label).performClick()
        rule.waitForText(shown)
    }

    @Test
    fun aRouteNodesFormIsSavedPreviewedAndCompletedAsARoute() {
        openRouteForm()
        step("Další", "2/7 · Základní údaje")
        rule.onNodeWithText("Název trasy").performTextReplacement("Podzimní Ukázkov – Příkladov")
        rule.waitForText("Máte neuložené změny.")
        step("Uložit koncept", "Rozpracovaná trasa je uložená; lze ji otevřít i na webu.")
        rule.waitForText("Zobrazená verze je uložená na serveru.")
        listOf("3/7", "4/7", "5/7", "6/7", "7/7 · Kontrola").forEach { step("Další", it) }
        step("Spočítat náhled", "Trasa vede přes 5 bodů sítě.")
        step("Dokončit trasu", "Dokončit trasu?")
        step("Potvrdit", "Trasa je dokončená.")
        rule.waitForText("Trasa byla dokončena serverovým editorem.")
        // The completed route opens as in the routes (the route card's open callback); its back returns to the card.
        rule.onNodeWithText("Otevřít trasu").performClick()
        rule.waitForText("zastávek: ")
        rule.waitForText("Podzimní Ukázkov – Příkladov")
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Trasa je dokončená.")
    }

    /**
     * A network change clears the route's points, so with points chosen it is refused until confirmed; over unsaved
     * edits the chosen network waits for the question and, confirmed, loads with the points cleared.
     */
    @Test
    fun aNetworkChangeIsRefusedWithPointsUntilConfirmedAndThenClearsThem() {
        openRouteForm()
        rule.onNodeWithText("Trať Ukázkov – Příkladov").performClick()
        rule.onAllNodesWithText("Trať Ukázkov – Příkladov").onLast().performClick()
        rule.waitForText("Změna sítě vyžaduje potvrzení odstranění nekompatibilních bodů.")
        step("Další", "2/7 · Základní údaje")
        rule.onNodeWithText("Název trasy").performTextReplacement("Podzimní Ukázkov – Příkladov")
        rule.waitForText("Máte neuložené změny.")
        step("Předchozí", "1/7 · Síť")
        rule.onNodeWithText("Trať Ukázkov – Příkladov").performClick()
        rule.onAllNodesWithText("Trať Ukázkov – Příkladov").onLast().performClick()
        step("Potvrdit", "Načten zdroj RailML a síť Trať Ukázkov – Příkladov.")
        listOf("2/7", "3/7 · Začátek a cíl").forEach { step("Další", it) }
        rule.waitForText("Uložená hodnota null není v nabídce. Vyberte správný bod.")
    }

    /** A search that matches no segment is cleared when the segment menu is dismissed, so the menu opens again with the segments. */
    @Test
    fun aSegmentSearchWithoutMatchIsClearedWhenTheMenuIsDismissed() {
        openRouteForm()
        listOf("2/7", "3/7", "4/7", "5/7 · Povinné úseky").forEach { step("Další", it) }
        rule.onNodeWithText("+ Přidat povinný úsek").performClick()
        rule.onNodeWithText("Hledat úsek nebo trať").performTextInput("Nádraží Nikde")
        rule.onNodeWithText("Ukázkov – Horní Ukázkov").assertDoesNotExist()
        Espresso.pressBack()
        rule.onNodeWithText("+ Přidat povinný úsek").assertIsEnabled().performClick()
        rule.onNodeWithText("Ukázkov – Horní Ukázkov").assertExists()
    }
}
