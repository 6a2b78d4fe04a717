/*
 * Drives the platform's network editor in Robolectric Compose tests. Both tests start from
 * openEditor, which reaches the network at revision 1 with version 1 active. One test adds a stop,
 * saves, then prepares, previews and activates version 2. The other switches off the only selected
 * track and expects the save to be refused with the revision unchanged.
 */
package cz.valrator.kontrola

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openPlatformSection
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The platform's rail networks as the superuser spravce: "Správa platformy" → "Sítě" (GET
 * system/rail/networks/); a network's configuration edited in OsmNetworkContent and
 * saved, a version prepared from it, previewed and activated (POST system/rail/networks/).
 */
@RunWith(RobolectricTestRunner::class)
class RailNetworksTest : AppStartTest() {

    /**
     * Each wait guards the next step. The editor card is clicked only once the version list has
     * loaded, and the helper returns only when revision 1 of the network is shown.
     */
    private fun openEditor() {
        rule.openPlatformSection("Sítě")
        rule.waitForText("Verze 1 · Aktivní (aktivní)")
        rule.onNodeWithText("Koleje, zastávky a spolky").performScrollTo().performClick()
        rule.waitForText("Síť sit-ukazkov · revize 1")
    }

    @Test
    fun anAddedStopGoesIntoAPreparedVersionThatIsActivated() {
        openEditor()
        rule.onNodeWithText("Zastávky").performClick()
        rule.onNodeWithText("Přidat zastávku").performScrollTo().performClick()
        rule.onNodeWithText("Lesní zastávka").performClick()
        // performScrollTo fails when no node matches, so this checks that the added stop is listed
        // third as osm:503.
        rule.onNodeWithText("3. osm:503").performScrollTo()
        rule.onNodeWithText("Uložit nastavení").performClick()
        rule.waitForText("Připravit verzi bez aktivace")
        rule.onNodeWithText("Připravit verzi bez aktivace").performScrollTo().performClick()
        rule.waitForText("Verze 2 · Připravená")
        rule.onNodeWithText("Náhled verze Verze 2").performScrollTo().performClick()
        rule.waitForText("Zastávky: Ukázkov, Příkladov, Lesní zastávka")
        rule.onNodeWithText("Potvrdit mapu a aktivovat").performScrollTo().performClick()
        rule.waitForText("Verze 2 · Aktivní (aktivní)")
        // Activating version 2 leaves version 1 archived.
        rule.onNodeWithText("Verze 1 · Archivovaná").assertExists()
        rule.onNodeWithText("Historie změn a autorů").performScrollTo().performClick()
        rule.waitForText("Vybrané koleje: 1")
    }

    @Test
    fun aNetworkWithoutAUsedTrackIsRefused() {
        openEditor()
        rule.onNodeWithText("Koleje").performClick()
        // The first toggle is the only selected track, so the next line expects 0 of 2 selected
        // after it is switched off.
        rule.onAllNodes(isToggleable())[0].performScrollTo().performClick()
        rule.onNodeWithText("Vybráno 0 z 2. Odstavné a depové koleje zapněte pouze záměrně.").assertExists()
        rule.onNodeWithText("Uložit nastavení").performClick()
        rule.waitForText("Vyberte alespoň jednu kolej.")
        // single() throws unless exactly one node shows revision 1, so the refused save left the
        // revision unchanged.
        rule.onAllNodesWithText("Síť sit-ukazkov · revize 1").fetchSemanticsNodes().single()
    }
}
