package cz.valrator.kontrola

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openPlatformSection
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The superuser spravce's platform trash from the program's start: "Správa platformy" → "Koš"
 * (GET system/trash/), an item restored (POST system/trash/{id}/restore/), the trash emptied
 * (POST system/trash/empty/).
 */
@RunWith(RobolectricTestRunner::class)
class PlatformTrashTest : AppStartTest() {

    @Test
    fun emptyingTheTrashPurgesAllButTheItemThatCannotBePurged() {
        rule.openPlatformSection("Koš")
        rule.waitForText("Koš: 2")
        rule.onNodeWithText("Vysypat koš").performClick()
        rule.waitForText("Koš byl vyčištěn.")
        // The route's purge fails again: it stays.
        rule.waitForText("Koš: 1")
        rule.onNodeWithText("Akce: Podzimní jízda").assertDoesNotExist()
        rule.onNodeWithText("Trasa: Ukázkov – Stará Ves").assertExists()
    }

    @Test
    fun aTrashedEventIsRestoredAndAnUnrestorableRouteIsRefused() {
        rule.openPlatformSection("Koš")
        rule.waitForText("Koš: 2")
        rule.onNodeWithText("Akce: Podzimní jízda").assertExists()
        rule.onNodeWithText("Trasa: Ukázkov – Stará Ves").assertExists()
        // The header's refresh comes first, then one "Obnovit" per item (oldest trashed last); the last
        // row is below the small Robolectric screen, so its click action is run.
        rule.onAllNodesWithText("Obnovit")[2].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Položku nelze obnovit: Trasa má uložené jízdní řády.")
        rule.onAllNodesWithText("Obnovit")[1].performClick()
        rule.waitForText("Položka byla obnovena.")
        rule.waitForText("Koš: 1")
        rule.onNodeWithText("Akce: Podzimní jízda").assertDoesNotExist()
        rule.onNodeWithText("Trasa: Ukázkov – Stará Ves").assertExists()
    }
}
