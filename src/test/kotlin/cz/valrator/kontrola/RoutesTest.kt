package cz.valrator.kontrola

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.screen
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForAnswer
import cz.valrator.kontrola.testing.waitForText
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The staff home's "Trasy" as vedouci: a route's detail, its recalculation against the active
 * network dataset, and the move to the bin after the impact preview (refused while a ride on the
 * route has not ended), the route's KAPO track-access charge estimate (its points picked from KAPO's
 * suggestions) and the driver's summary PDF; a route created between
 * network points, renamed, reversed, copied and archived (then found under the list's archived tab); another
 * organisation's shared route (the list's shared tab) copied into the organisation's current view.
 */
@RunWith(RobolectricTestRunner::class)
class RoutesTest : AppStartTest() {
    private fun openRoute(name: String) {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Trasy")
        rule.waitForText(name)
        click(name)
        rule.waitForText("Délka:")
    }

    /** "Trasa v síti" in the routes list: the route editor over the network's points (GET O/routes/editor/). */
    private fun openNetworkRouteEditor() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Trasy")
        rule.waitForText("Ukázkov – Příkladov")
        rule.onNodeWithText("Trasa v síti").performClick()
        rule.waitForText("Editor tras pracuje s verzí sítě Síť 2026/1.")
    }

    private fun click(text: String) {
        rule.onNodeWithText(text).performScrollTo().performClick()
        rule.waitForIdle()
    }

    @Test
    fun aRoutesDetailShowsItsEndsLengthAndSharing() {
        openRoute("Vzorová Lhota – Příkladov")
        rule.waitForText("Lhotecká vlečka")
        rule.onNodeWithText("Délka: 9,6 km · zastávek: 2").assertExists()
        rule.onNodeWithText("Trasu vidí jen vaše organizace.").assertExists()
        // The manager offers the route to copy: the detail comes back with sharing on.
        rule.onNode(isToggleable()).performClick()
        rule.waitForText("Ostatní organizace si mohou trasu zkopírovat.")
    }

    @Test
    fun aRouteCalculatedOnAnOlderDatasetIsRecalculated() {
        openRoute("Ukázkov – Příkladov")
        rule.waitForText("Trasa potřebuje přepočet podle verze sítě Síť 2026/1.")
        click("Přepočítat")
        rule.waitForText("Trasa byla přepočítána podle verze sítě Síť 2026/1.")
        rule.waitForText("Technický profil odpovídá verzi sítě Síť 2026/1.")
        rule.onNodeWithText("Trasa potřebuje přepočet", substring = true).assertDoesNotExist()
    }

    @Test
    fun aRouteWithoutRidesGoesToTheBinAfterItsImpactPreview() {
        openRoute("Vzorová Lhota – Příkladov")
        click("Přesunout do koše")
        rule.waitForText("Jízd: 0 (zveřejněných 0) · platných jízdenek: 0")
        click("Potvrdit přesun do koše")
        rule.waitForText("Trasa Vzorová Lhota – Příkladov byla přesunuta do koše na 30 dní.")
        rule.waitUntil(10_000) { rule.screen().contains("Ukázkov – Příkladov") && !rule.screen().contains("Lhotecká") }
        rule.onNodeWithText("Vzorová Lhota – Příkladov").assertDoesNotExist()
    }

    @Test
    fun aRouteWhoseRideHasNotEndedStaysOutOfTheBin() {
        openRoute("Ukázkov – Příkladov")
        click("Přesunout do koše")
        // Rides 4100 (yesterday) and 4101 (running now) of the steam-train event, 4102 (in two days) of the railcar's.
        rule.waitForText("Jízd: 3 (zveřejněných 3) · platných jízdenek: 7")
        rule.onNodeWithText("Trasu používá jízda, která ještě neskončila; do koše ji lze přesunout až po ní.").assertExists()
        click("Potvrdit přesun do koše")
        rule.waitForText("Trasu používá jízda „Parní jízda do Příkladova“, která ještě neskončila. Do koše ji lze přesunout až po ní.")
        rule.onNodeWithText("Dopad odebrání: Ukázkov – Příkladov").assertExists()
    }

    @Test
    fun aRoutesKapoChargeIsEstimatedPerSection() {
        openRoute("Vzorová Lhota – Příkladov")
        rule.waitForText("KAPO · orientační poplatek")
        // The route's ends become the KAPO points; the server prepares the route between them.
        click("Body z trasy")
        click("Připravit KAPO")
        rule.waitForText("Vzorová Lhota → Příkladov · 9,6 km")
        rule.onNodeWithText("Lhotka u Příkladova").assertDoesNotExist() // stops are asked for P1 trains only
        rule.onNodeWithText("Parametr vlaku").performScrollTo().performTextInput("120")
        click("Spočítat poplatek")
        // Z1: 9,6 km × 28 Kč + 9,6 km × 120 t × 0,052 Kč.
        rule.waitForText("Orientační poplatek 328,70 Kč")
        rule.onNodeWithText("328,70 Kč").assertExists()
    }

    @Test
    fun aKapoPointIsPickedFromTheSuggestions() {
        openRoute("Vzorová Lhota – Příkladov")
        rule.waitForText("KAPO · orientační poplatek")
        click("Body z trasy")
        // kapo_suggestions is asked only from two characters on (RoutePlanAction).
        rule.onNodeWithText("Bod 1").performScrollTo().performTextReplacement("L")
        rule.onAllNodesWithContentDescription("Hledat bod").onFirst().performClick()
        rule.waitForText("Pro návrhy KAPO zadejte alespoň dva znaky.")
        rule.onNodeWithText("Bod 1").performTextReplacement("lhotka")
        rule.onAllNodesWithContentDescription("Hledat bod").onFirst().performClick()
        rule.waitForText("Lhotka u Příkladova")
        click("Lhotka u Příkladova")
        click("Připravit KAPO")
        rule.waitForText("Lhotka u Příkladova → Příkladov ·")
    }

    @Test
    fun aRoutesDriverSummaryIsSharedAsAPdf() {
        openRoute("Vzorová Lhota – Příkladov")
        click("Souhrn pro strojvedoucího")
        rule.waitForText("PDF souhrn je připraven ke sdílení.")
        val application = ApplicationProvider.getApplicationContext<Application>()
        val chooser = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val name = uri.lastPathSegment!!
        assertTrue(name, name.startsWith("souhrn-strojvedouci-") && name.endsWith(".pdf"))
        val pdf = File(application.cacheDir, "customer-downloads/$name").readText(Charsets.ISO_8859_1)
        assertTrue(pdf, pdf.contains("Podklady trasy: Vzorov"))
    }

    @Test
    fun aRouteIsCopiedWithoutItsRidesAndTheCopyIsShown() {
        openRoute("Vzorová Lhota – Příkladov")
        click("Kopírovat trasu")
        rule.waitForText("Vzorová Lhota – Příkladov (kopie)")
        click("Vytvořit kopii")
        rule.waitForText("Samostatná kopie trasy je připravena. Jízdy ani jízdenky se nekopírovaly.")
        rule.onNodeWithText("Vzorová Lhota – Příkladov (kopie)").assertExists()
        // The copy's detail takes the sharing switch's answer (its version 2), so the archive that follows sends that version.
        rule.onNode(isToggleable()).performScrollTo().performClick()
        rule.waitForText("Ostatní organizace si mohou trasu zkopírovat.")
        click("Přesunout do archivu")
        rule.waitForText("Trasa je v archivu. Jízdy a jízdenky se nezměnily.")
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Archivované (2)")
    }

    @Test
    fun anotherOrganisationsSharedRouteIsCopiedIntoTheCurrentView() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Trasy")
        rule.waitForText("Ukázkov – Příkladov")
        // The list's shared view: the second organisation's route offered for copying, with its owner.
        rule.onNodeWithText("Sdílené (1)").performClick()
        rule.waitForText("Vlastník: Klub přátel Lesní dráhy · sdílená trasa")
        click("Příkladov – Lesní")
        // Its detail comes from shared-routes/{id}/, read-only: no sharing switch, the copy offered.
        rule.waitForText("Délka: 7,2 km · zastávek: 3")
        rule.onNode(isToggleable()).assertDoesNotExist()
        click("Kopírovat trasu")
        rule.waitForText("Příkladov – Lesní (kopie)")
        click("Vytvořit kopii")
        rule.waitForAnswer("Samostatná kopie trasy je připravena. Jízdy ani jízdenky se nekopírovaly.")
        rule.onNodeWithText("Zpět").performClick()
        // The copy is the organisation's own, in its current view.
        rule.waitForText("Aktuální (3)")
        rule.onNodeWithText("Příkladov – Lesní (kopie)").assertExists()
        rule.onNodeWithText("Vlastník", substring = true).assertDoesNotExist()
    }

    @Test
    fun anotherOrganisationsSharedRouteOffersOnlyItsCopy() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Trasy")
        rule.waitForText("Ukázkov – Příkladov")
        rule.onNodeWithText("Sdílené (1)").performClick()
        rule.waitForText("Příkladov – Lesní")
        click("Příkladov – Lesní")
        rule.waitForText("Délka: 7,2 km · zastávek: 3")
        // The viewer may copy it; the owner's archive is not shown, its other actions are not enabled.
        rule.onNodeWithText("Kopírovat trasu").assertIsEnabled()
        rule.onNodeWithText("Přesunout do archivu").assertDoesNotExist()
        listOf("Přepočítat", "Zpáteční", "Přesunout do koše").forEach { rule.onNodeWithText(it).assertIsNotEnabled() }
    }

    @Test
    fun aRouteCardNamesItsDatasetsSource() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Trasy")
        rule.waitForText("Ukázkov – Příkladov")
        rule.onAllNodesWithText("RailML · Síť 2026/1 · verze", substring = true).onFirst().assertExists()
        rule.onAllNodesWithText("null · ", substring = true).assertCountEquals(0)
    }

    @Test
    fun aCopyUnderANameTheOrganisationHasIsRefused() {
        openRoute("Vzorová Lhota – Příkladov")
        click("Kopírovat trasu")
        rule.onNodeWithText("Název kopie").performTextReplacement("Ukázkov – Příkladov")
        click("Vytvořit kopii")
        rule.waitForText("Trasa s tímto názvem už existuje.")
    }

    @Test
    fun anArchivedRouteLeavesTheListAndComesBack() {
        openRoute("Vzorová Lhota – Příkladov")
        click("Přesunout do archivu")
        rule.waitForText("Trasa je v archivu. Jízdy a jízdenky se nezměnily.")
        click("Obnovit z archivu")
        rule.waitForText("Trasa byla obnovena z archivu.")
        click("Přesunout do archivu")
        rule.waitForText("Trasa je v archivu.")
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Ukázkov – Příkladov")
        rule.onNodeWithText("Vzorová Lhota – Příkladov").assertDoesNotExist()
        // The list's archived tab (MenuContentLambda's filter tabs) shows it.
        rule.onNodeWithText("Archivované (2)").performClick()
        rule.waitForText("Vzorová Lhota – Příkladov")
        rule.onNodeWithText("Ukázkov – Příkladov").assertDoesNotExist()
    }

    @Test
    fun aRoutesReverseIsCreatedOnceAndThenOpened() {
        openRoute("Vzorová Lhota – Příkladov")
        click("Vytvořit zpáteční trasu")
        rule.waitForText("Zpáteční trasa Příkladov – Vzorová Lhota byla vytvořena.")
        // The reverse route is shown; its own reverse is the route it came from.
        click("Otevřít zpáteční trasu")
        rule.waitForText("Zpáteční trasa Vzorová Lhota – Příkladov je otevřená.")
        rule.onNodeWithText("Vytvořit zpáteční trasu").assertDoesNotExist()
    }

    @Test
    fun aRenamedRouteKeepsItsRides() {
        openRoute("Ukázkov – Příkladov")
        click("Upravit trasu")
        rule.onNodeWithText("Název trasy").performTextReplacement("Ukázkov – Příkladov přes Lhotku")
        click("Uložit trasu")
        rule.waitForText("Trasa Ukázkov – Příkladov přes Lhotku byla uložena.")
        click("Přesunout do koše")
        rule.waitForText("Jízd: 3 (zveřejněných 3) · platných jízdenek: 7")
    }

    @Test
    fun aRouteIsCreatedBetweenTwoNetworkPointsUnderANameNotYetTaken() {
        openNetworkRouteEditor()
        // POST O/routes/ from the network's first to its last point.
        rule.onNodeWithText("Název trasy").performTextInput("Ukázkov – Příkladov")
        rule.onNodeWithText("Vytvořit trasu").performScrollTo().performClick()
        rule.waitForText("Trasa s tímto názvem už existuje.")
        rule.onNodeWithText("Název trasy").performTextReplacement("Ukázkov – Příkladov přímá")
        rule.onNodeWithText("Vytvořit trasu").performScrollTo().performClick()
        // Three network points lie between the two ends.
        rule.waitForText("Délka: 21,4 km · zastávek: 5")
    }

    @Test
    fun aNewRoutesPreviewRunsThroughTheNetworkPointsBetweenItsEnds() {
        openNetworkRouteEditor()
        // POST O/routes/editor/ action preview (LoadRoutePreview), nothing saved.
        rule.onNodeWithText("Náhled trasy").performScrollTo().performClick()
        rule.waitForText("Trasa vede přes 5 bodů sítě.")
        rule.waitForText("Délka: 21,4 km · zastávky: Ukázkov, Horní Ukázkov, Vzorová Lhota, Lhotka u Příkladova, Příkladov")
    }

    @Test
    fun aPreviewFromAPointToItselfIsRefused() {
        openNetworkRouteEditor()
        // The end moved from Příkladov to the start's own point.
        rule.onNodeWithText("Příkladov").performScrollTo().performClick()
        rule.onAllNodesWithText("Ukázkov").onLast().performClick()
        rule.onNodeWithText("Náhled trasy").performScrollTo().performClick()
        rule.waitForText("Začátek a konec trasy musí být různé body.")
    }
}

