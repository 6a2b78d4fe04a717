package cz.valrator.kontrola

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openPublicSteamTrainEvent
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.screen
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The ride map with the train's position: the manager vedouci opens the current ride in "Kontrola jízdenek"
 * and its "Živá mapa jízdy" (`rides/{id}/map/`): the route's stops and the train, which nobody shares, where the
 * timetable puts it now (the ride left Ukázkov 30 minutes ago: past Ukázkov zastávka, before Vzorová Lhota).
 */
@RunWith(RobolectricTestRunner::class)
class RideMapTest : AppStartTest() {
    private fun openTheMap() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Kontrola jízdenek")
        rule.waitForText("Parní jízda do Příkladova")
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        rule.waitForText("Živá mapa jízdy")
        rule.onNodeWithText("Živá mapa jízdy").performClick()
        rule.waitForText("Příští zastávka: Vzorová Lhota")
    }

    @Test
    fun theRidesMapShowsTheTrainWhereItsTimetablePutsIt() {
        openTheMap()
        val screen = rule.screen()
        assertTrue(screen, "Parní souprava: Na trase" in screen && "Poloha podle jízdního řádu" in screen)
        assertTrue(screen, "Příkladov" in screen.substringAfter("Příští zastávka"))
    }

    /** Without sign-in, the event detail's "Trasa" (the catalogue ride's map_url, `public/rides/{id}/map/`) shows the same map. */
    @Test
    fun theCatalogueRidesRouteShowsItsMapWithoutSignIn() {
        rule.openPublicSteamTrainEvent(signedIn = false)
        rule.waitForText("Nejbližší odjezd")
        rule.onAllNodesWithText("Trasa")[0].performClick()
        rule.waitForText("Příští zastávka: Vzorová Lhota")
    }

    /** A tap on the route's line (the map's middle, 250 dp high under its title) names the route: PointerDragHandler2's RouteDistanceFilter. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun aTapOnTheRouteNamesIt() {
        openTheMap()
        val title = rule.onNodeWithText("Parní jízda do Příkladova · Ukázkov – Příkladov").fetchSemanticsNode().boundsInRoot
        rule.onRoot().performTouchInput { click(Offset(centerX, title.bottom + with(rule.density) { 125.dp.toPx() })) }
        rule.waitForText("Trasa: Ukázkov – Příkladov")
    }
}
