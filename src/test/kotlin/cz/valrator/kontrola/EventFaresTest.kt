package cz.valrator.kontrola

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An event's fares from the program's start: the steam-train event's "Jízdné akce"
 * opens its working price list (FareWorkspace over GET O/managed-events/{e}/fare-workspace/) with the
 * organisation's categories; a negative rate is refused, a valid one saved as the draft (save_draft)
 * with the return mode and the seat category's rules (offered, its surcharge) and found again when
 * the price list is opened anew; the price list's menu (MenuAndTopBarContent) saves, reviews and opens
 * the organisation's default tariff.
 */
@RunWith(RobolectricTestRunner::class)
class EventFaresTest : AppStartTest() {
    private companion object {
        /** The organisation's fare category "Dospělý". */
        const val ADULT = "7c3e1a90-5b2d-4f8e-a1c4-6d9e0b2f3a71"
    }

    private fun openFares() {
        rule.onNodeWithText("Jízdné akce").performScrollTo().performClick()
        rule.waitForText("Jízdné · Parní jízda do Příkladova")
        rule.waitForText("Dospělý")
    }

    private fun setAdultRate(text: String) {
        rule.onAllNodesWithText("Sazba Kč / km")[0].performScrollTo().performTextReplacement(text)
        menu("Uložit rozpracované")
    }

    /** Picks [item] from the price list's menu (MenuAndTopBarContent), once the workspace is no longer busy. */
    private fun menu(item: String) {
        rule.onNodeWithContentDescription("Menu ceníku akce").performScrollTo().performClick()
        rule.waitUntil(20_000) { runCatching { rule.onNodeWithText(item).assertIsEnabled() }.isSuccess }
        rule.onNodeWithText(item).performClick()
    }

    private fun openEventFares() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Akce")
        rule.waitForText("Parní jízda do Příkladova")
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        rule.waitForText("Jízdné akce")
        openFares()
    }

    /** The switch that offers the seat category (its seat rules, WorkspaceContent), the first of its column. */
    private fun offerSeatCategory() = rule.onAllNodes(isToggleable() and hasAnySibling(hasText("Nabízet tuto kategorii místa")))[0]

    /** Clicks [text] once its button is enabled again (the workspace is busy while a request runs). */
    private fun click(text: String) {
        rule.waitUntil(20_000) { runCatching { rule.onNodeWithText(text).assertIsEnabled() }.isSuccess }
        rule.onNodeWithText(text).performScrollTo().performClick()
    }

    @Test
    fun aNegativeRateIsRefusedAndAValidOneIsKeptInTheDraft() {
        openEventFares()
        setAdultRate("-2")
        rule.waitForText("Dospělý: sazby jsou čísla 0 nebo větší.")
        rule.onNodeWithText("Volný návrat").performScrollTo().performClick()
        rule.onNodeWithText("Salonní vůz").performScrollTo()
        offerSeatCategory().performScrollTo().performClick()
        rule.onNodeWithText("Příplatek za místo Kč").performScrollTo().performTextReplacement("50")
        setAdultRate("2,40")
        rule.waitForText("Rozpracované změny jsou uložené.")
        rule.onNodeWithText("Zpět").performScrollTo().performClick()
        rule.waitForText("Jízdné akce")
        openFares()
        rule.waitForText("2,40")
        rule.onNodeWithText("Volný návrat").assertIsSelected()
        rule.onNodeWithText("50").assertExists()
        offerSeatCategory().assertIsOn()
        // The menu's third item opens the organisation's default tariff (FareWorkspaceDefaults).
        menu("Výchozí tarif spolku a budoucí akce")
        rule.waitForText("Spolkový vzor pro kilometrové akce")
    }

    /**
     * The review (PricePreviewSubmitLambda) names a category without a rate per km in the price check;
     * the publication (PublishPricesLambda) is refused until a fresh review has no errors, then the
     * event's price list is published as its first revision.
     */
    @Test
    fun aPriceListIsPublishedOnlyAfterAReviewWithoutErrors() {
        openEventFares()
        rule.onAllNodesWithText("Sazba Kč / km")[0].performScrollTo().performTextReplacement("2,40")
        menu("Zkontrolovat a použít nové ceny")
        rule.waitForText("Kontrola je hotová.")
        click("Publikovat ceny")
        rule.waitForText("Dítě: chybí sazba za km.")
        click("Potvrdit publikování")
        rule.waitForText("Nejprve opravte chyby uvedené při kontrole.")
        rule.onAllNodesWithText("Sazba Kč / km")[1].performScrollTo().performTextReplacement("1,20")
        click("Publikovat ceny")
        rule.waitForText("Ceny ještě nejsou zkontrolované.")
        click("Potvrdit publikování")
        rule.waitForText("Nejprve zkontrolujte rozepsané ceny.")
        menu("Zkontrolovat a použít nové ceny")
        click("Publikovat ceny")
        rule.waitForText("Dítě: 1,20 Kč/km")
        click("Potvrdit publikování")
        rule.waitForText("Zkontrolované ceny jsou publikovány pro zvolený ceník.")
        rule.waitForText("Zveřejněný ceník: verze 1")
    }

    /**
     * The numbered sections (SectionsContent): "1 · Cenové položky a jízdné" prepares the first price component
     * (RequestLaunchAction 0, prepare_components), which FareComponentPanel renames; "4 · Doplňky" adds an add-on
     * (CreateServiceAction, create_service) made required at 30 Kč for adults (ServiceEditorFields); the review of
     * "5 · Výsledné ceny a kontrolní nákup" shows the stand-in's price table (FareTableContent over the route's 23.4 km:
     * 2 × 23.4 + 30 = 76.8 for adults) and its trial purchase of two adults (WorkspaceDetailsContent, action "trial"),
     * the price list is published, and reopened it keeps component and add-on.
     */
    @Test
    fun aPriceComponentAndAnAddOnArePricedInTheTableAndPublished() {
        openEventFares()
        rule.onNodeWithText("1 · Cenové položky a jízdné").performScrollTo()
        click("Připravit cenové složky")
        rule.waitForText("Položka i rozepsaný koncept jsou uložené.")
        rule.onNodeWithTag("fare-component-name-component-1").performScrollTo().performTextReplacement("Jízdné a místenka")
        rule.onNodeWithTag("fare-new-service-name").performScrollTo().performTextReplacement("Oběd v jídelním voze")
        click("Přidat doplněk")
        // the switch itself (the tag marks its row, whose middle is the label); it is shown before the workspace is idle
        val required = rule.onNodeWithTag("fare-service-required-service-1").onChildren().filterToOne(isToggleable())
        rule.waitUntil(20_000) { runCatching { required.assertIsEnabled() }.isSuccess }
        required.performScrollTo().performClick()
        required.assertIsOn()
        rule.onAllNodesWithText("Dospělý · cena Kč")[0].performScrollTo().performTextReplacement("30")
        // with price components each category's rates stand in section 1's common settings (PriceSection)
        rule.onNodeWithText("▸ Společná nastavení, zaokrouhlení, místa a kilometráž").performScrollTo().performClick()
        rule.onAllNodesWithText("Sazba Kč / km")[0].performScrollTo().performTextReplacement("2")
        rule.onAllNodesWithText("Sazba Kč / km")[1].performScrollTo().performTextReplacement("1")
        menu("Uložit rozpracované")
        rule.waitForText("Rozpracované změny jsou uložené.")
        click("Zkontrolovat ceny")
        rule.waitForText("Kontrola je hotová.")
        rule.waitForText("23.4 km")
        // The adults' cell: the component's 2 Kč/km over 23.4 km and the required add-on's 30 Kč.
        rule.onNodeWithTag("fare-triangle-cell-$ADULT:start:end").assert(hasText("76.8"))
        // The trial purchase (WorkspaceDetailsContent, PurchaseTrialValidator): two adults over the route, priced by the stand-in.
        rule.waitUntil(20_000) { rule.onAllNodesWithTag("fare-trial-quantity-$ADULT").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("fare-trial-quantity-$ADULT").performScrollTo().performTextReplacement("2")
        click("Ověřit cenu")
        rule.waitForText("Celkem 153.60 Kč")
        rule.waitForText("2× Dospělý · jízdné 46.80 Kč · za osobu 76.80 Kč · položka 153.60 Kč")
        click("Publikovat ceny")
        click("Potvrdit publikování")
        rule.waitForText("Zveřejněný ceník: verze 1")
        rule.onNodeWithText("Zpět").performScrollTo().performClick()
        rule.waitForText("Jízdné akce")
        openFares()
        rule.waitForText("Jízdné a místenka")
        rule.waitForText("Oběd v jídelním voze")
    }

    /**
     * "2 · Cestující a nároky" adds a passenger category: its name kept as the pending category (PrefillCallback 6),
     * "Přidat kategorii" sends it as create_category (W2.ActionLambda 9, through ComponentPrepareJob); the stand-in
     * adds it to the draft's categories, whose rates section 1 then shows, and reopened the price list keeps it.
     */
    @Test
    fun aNewPassengerCategoryIsAddedToTheDraft() {
        openEventFares()
        rule.onNodeWithTag("fare-new-category-name").performScrollTo().performTextReplacement("Senior")
        click("Přidat kategorii")
        rule.waitForText("Položka i rozepsaný koncept jsou uložené.")
        rule.onAllNodesWithText("Sazba Kč / km")[2].performScrollTo().performTextReplacement("0,90")
        menu("Uložit rozpracované")
        rule.waitForText("Rozpracované změny jsou uložené.")
        rule.onNodeWithText("Zpět").performScrollTo().performClick()
        rule.waitForText("Jízdné akce")
        openFares()
        rule.onAllNodesWithText("Senior")[0].performScrollTo()
        rule.onNodeWithText("0,90").assertExists()
    }

    /**
     * "2 · Cestující a nároky": the child category, its rate 1,20, removed (ServiceRemovalAction 2) leaves one rate;
     * switched on again among the organisation's categories offered (SwitchLambda 7) it is back with its rate, and moved
     * up (ServiceRemovalAction 0) it is the first category.
     */
    @Test
    fun aRemovedCategoryComesBackWithItsRateAndMovesUp() {
        openEventFares()
        rule.onAllNodesWithText("Sazba Kč / km")[1].performScrollTo().performTextReplacement("1,20")
        rule.onAllNodesWithText("Odebrat kategorii")[1].performScrollTo().performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Sazba Kč / km").fetchSemanticsNodes().size == 1 }
        rule.onNode(isToggleable() and hasAnySibling(hasText("Nabízet kategorii Dítě"))).performScrollTo().performClick()
        rule.waitForText("1,20")
        rule.onAllNodesWithText("Výš")[1].performScrollTo().performClick()
        rule.onAllNodesWithText("Sazba Kč / km")[0].assert(hasText("1,20"))
    }
}
