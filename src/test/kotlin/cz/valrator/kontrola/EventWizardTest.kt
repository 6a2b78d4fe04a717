package cz.valrator.kontrola

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForAppCalls
import cz.valrator.kontrola.testing.waitForAnswer
import cz.valrator.kontrola.testing.waitForText
import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The event wizard from the program's start: Akce → "Průvodce akcí" opens the wizard
 * (FareComposables.EventCreationScreen over EventCreateDialog, its options from GET
 * organizations/{o}/event-wizard/options/); its save (EventWizardSubmit → CreateManagedEventAction,
 * POST …/event-wizard/draft/) creates a complete event, and keeps an incomplete one among the drafts; a draft
 * (Akce lists them, GET …/event-drafts/) reopens in the wizard (GET …/event-drafts/{d}/) and is completed through
 * EventFormSaver (POST …/creation/drafts/{d}/events/saved-event/form/), with the poster kept with it
 * (GET …/event-drafts/{d}/images/poster/). Each term of a created event becomes one of its rides; all steps at once make
 * a plain event with its poster (EventCreateCallback, POST …/managed-events/).
 */
@RunWith(RobolectricTestRunner::class)
class EventWizardTest : AppStartTest() {

    private companion object {
        const val START = "Začátek (RRRR-MM-DDTHH:MM)"
        const val END = "Konec (RRRR-MM-DDTHH:MM)"
    }

    private fun openWizard(name: String) {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Akce")
        rule.waitForText("Mikulášská jízda")
        rule.onNodeWithText("Průvodce akcí").performClick()
        rule.waitForText("Název akce")
        rule.onNodeWithText("Název akce").performTextInput(name)
    }

    private fun next() {
        rule.onNodeWithText("Další").performClick()
        rule.waitForIdle()
    }

    /** From the first step: the route "Ukázkov – Příkladov" chosen on "Trasy", then the terms' step. */
    private fun routeThenTerms() {
        next()
        rule.waitForText("Ukázkov – Příkladov (Ukázkov – Příkladov)")
        rule.onNodeWithText("Ukázkov – Příkladov (Ukázkov – Příkladov)").performClick()
        next()
        rule.waitForText(START)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp") // the pricing step gets the height the dialog's header and buttons leave
    fun aCompleteEventIsCreatedThroughTheStepsAndJoinsTheEvents() {
        openWizard("Jarní jízda do Příkladova")
        rule.onNodeWithText("Adresa: jarni-jizda-do-prikladova").assertExists()
        routeThenTerms()
        rule.onNodeWithText("Trasa: Ukázkov – Příkladov").assertExists()
        term("2027-04-18T09:00", "2027-04-18T16:30")
        next()
        // the pricing step is left unpriced; a rate's field takes the focus (nothing typed), which the terms' field had:
        // left with it, a text typed on the next step finds the focus on a field no longer shown
        rule.waitForAnswer("Sazba Kč / km")
        rule.onAllNodesWithText("Sazba Kč / km")[0].performTextInput("")
        next()
        rule.onNodeWithText("Podrobný popis").performScrollTo().performTextInput("Parní vlak z Ukázkova do Příkladova a zpět.")
        rule.onNodeWithText("Uložit akci").performClick()
        rule.waitForText("Akce Jarní jízda do Příkladova byla vytvořena.")
        rule.waitForText("Jarní jízda do Příkladova")
    }

    /** On the terms' step: the term [row]'s start and end (the formset's "<row>-starts_at" and "<row>-ends_at") filled in. */
    private fun term(start: String, end: String, row: Int = 0) {
        rule.onAllNodesWithText(START)[row].performScrollTo().performTextInput(start)
        rule.onAllNodesWithText(END)[row].performScrollTo().performTextInput(end)
    }

    /** On the terms' step: a second term added, the two filled in (10 and 24 July 2027). */
    private fun addTwoTerms() {
        rule.onNodeWithText("Přidat termín").performScrollTo().performClick()
        term("2027-07-10T08:30", "2027-07-10T14:45")
        term("2027-07-24T09:15", "2027-07-24T15:40", 1)
    }

    /**
     * "Přidat termín" (RoutePlanAction kind 0) asks for a day mode while none is chosen; a third term marked
     * "Odebrat termín" (the formset's DELETE) is to be removed and left out by the stand-in, so the event is created.
     */
    @Test
    fun eachTermOfANewEventBecomesOneOfItsRides() {
        openWizard("Letní jízda do Příkladova")
        routeThenTerms()
        addTwoTerms()
        rule.onNodeWithText("Pro více termínů zvolte Jeden den nebo Více dnů", substring = true).assertExists()
        rule.onNodeWithText("Přidat termín").performScrollTo().performClick()
        // the rows' "Odebrat termín" boxes (the route boxes beside them carry their route's name)
        rule.onAllNodes(isToggleable() and hasAnySibling(hasText("Odebrat termín")) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))[2]
            .performScrollTo().performClick()
        rule.onNodeWithText("Termín 3: Datum a čas nejsou vyplněné · k odebrání").assertExists()
        saveAndOpen("Letní jízda do Příkladova")
        // The new event's preview lists its rides under "Termíny".
        rule.waitForText("10. 7. 2027 · 8:30–14:45")
        rule.waitForText("24. 7. 2027 · 9:15–15:40")
    }

    /** Picks [item] from the pricing step's menu (MenuAndTopBarContent), once the workspace is no longer busy. */
    private fun pricingMenu(item: String) {
        rule.onNodeWithContentDescription("Menu ceníku akce").performScrollTo().performClick()
        rule.waitUntil(20_000) { runCatching { rule.onNodeWithText(item).assertIsEnabled() }.isSuccess }
        rule.onNodeWithText(item).performClick()
    }

    /**
     * The pricing step is the fare workspace in its wizard mode (POST …/event-wizard/pricing/): the two categories priced,
     * reviewed and staged ("Publikovat ceny"), the pricing is kept with a draft and shown when it is reopened; the event
     * created gets those fares: its price list is published.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun thePricesOfTheWizardBecomeTheEventsFares() {
        openWizard("Letní výlet na Lhotku")
        rule.onNodeWithText("Termíny").performClick()
        rule.waitForText(START)
        addTwoTerms()
        rule.onNodeWithText("Ceník").performClick()
        rule.waitForAnswer("Sazba Kč / km")
        listOf("320", "40").forEachIndexed { row, minimum ->
            rule.onAllNodesWithText("Sazba Kč / km")[row].performScrollTo().performTextReplacement("0")
            rule.onAllNodesWithText("Minimální jízdné Kč")[row].performScrollTo().performTextReplacement(minimum)
        }
        pricingMenu("Zkontrolovat a použít nové ceny")
        rule.waitForAnswer("Kontrola je hotová. Zkontrolujte rozpis a potvrďte použití při uložení akce.")
        rule.onNodeWithText("Publikovat ceny").performScrollTo().performClick()
        rule.onNodeWithText("Potvrdit publikování").performScrollTo().performClick()
        rule.waitForAnswer("Zkontrolovaný ceník je připravený k použití při uložení akce.")
        // without a route the event is kept as a draft, its pricing with it
        rule.onNodeWithText("Uložit akci").performClick()
        rule.waitForText("Rozpracováno", 20_000)
        rule.onNodeWithText("Letní výlet na Lhotku").performClick()
        rule.waitForText("Název akce")
        rule.onNodeWithText("Ceník").performClick()
        rule.waitForAnswer("320")
        rule.onNodeWithText("40").assertExists()
        rule.onNodeWithText("Trasy").performClick()
        rule.waitForText("Ukázkov – Příkladov (Ukázkov – Příkladov)")
        rule.onNodeWithText("Ukázkov – Příkladov (Ukázkov – Příkladov)").performClick()
        saveAndOpen("Letní výlet na Lhotku")
        rule.waitForText("Jízdné akce")
        rule.onNodeWithText("Jízdné akce").performScrollTo().performClick()
        rule.waitForText("Zveřejněný ceník: verze 1")
        rule.onNodeWithText("320").assertExists()
        rule.onNodeWithText("40").assertExists()
    }

    /**
     * The pricing's new add-on ("Přidat doplněk": CreateServiceAction, create_service) and new passenger category
     * ("Přidat kategorii": W2.ActionLambda 9, create_category) go through ComponentPrepareJob, which in the wizard keeps
     * its own body and the pending item: POST …/event-wizard/pricing/ keeps them with the pricing's pending, and the
     * event created with the reviewed pricing has them among its fares ("Jízdné akce").
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun anAddOnAndACategoryAddedInThePricingBecomeTheEventsFares() {
        openWizard("Výlet s obědem")
        routeThenTerms()
        term("2027-05-08T09:00", "2027-05-08T15:00")
        next()
        rule.waitForAnswer("Sazba Kč / km")
        rule.onNodeWithTag("fare-new-service-name").performScrollTo().performTextReplacement("Oběd v jídelním voze")
        rule.onNodeWithText("Přidat doplněk").performScrollTo().performClick()
        rule.waitForAnswer("Položka i rozepsaný koncept jsou uložené.")
        rule.onNodeWithTag("fare-new-category-name").performScrollTo().performTextReplacement("Senior")
        rule.onNodeWithText("Přidat kategorii").performScrollTo().performClick()
        rule.waitForAppCalls()
        listOf("1", "0,5").forEachIndexed { row, rate -> rule.onAllNodesWithText("Sazba Kč / km")[row].performScrollTo().performTextReplacement(rate) }
        pricingMenu("Zkontrolovat a použít nové ceny")
        rule.waitForAnswer("Kontrola je hotová. Zkontrolujte rozpis a potvrďte použití při uložení akce.")
        rule.onNodeWithText("Publikovat ceny").performScrollTo().performClick()
        rule.onNodeWithText("Potvrdit publikování").performScrollTo().performClick()
        rule.waitForAnswer("Zkontrolovaný ceník je připravený k použití při uložení akce.")
        saveAndOpen("Výlet s obědem")
        rule.waitForText("Jízdné akce")
        rule.onNodeWithText("Jízdné akce").performScrollTo().performClick()
        rule.waitForText("Zveřejněný ceník: verze 1")
        rule.waitForText("Oběd v jídelním voze")
        rule.waitForText("Senior")
    }

    /** The pricing's review (POST …/event-wizard/pricing/ "preview") checks the rates as the event's fare workspace does: words are refused. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aRateInWordsIsRefusedByThePricingsReview() {
        openWizard("Podzimní výlet")
        rule.onNodeWithText("Ceník").performClick()
        rule.waitForAnswer("Sazba Kč / km")
        rule.onAllNodesWithText("Sazba Kč / km")[0].performScrollTo().performTextReplacement("tři koruny")
        pricingMenu("Zkontrolovat a použít nové ceny")
        rule.waitForText("Dospělý: sazby jsou čísla 0 nebo větší.")
    }

    /**
     * A term's route is picked on its row (EventTermRowContent's route picker, "<prefix>-route_legs"):
     * with no route chosen for the whole event, the event runs on its term's route and is created, not kept as a draft.
     */
    @Test
    fun aTermsRoutePickedOnItsRowIsTheRouteOfTheEvent() {
        openWizard("Lhotecká jízda")
        rule.onNodeWithText("Termíny").performClick()
        rule.waitForText(START)
        term("2027-05-08T10:00", "2027-05-08T12:00")
        rule.onNode(isToggleable() and hasText("Vzorová Lhota – Příkladov (Vzorová Lhota – Příkladov)"))
            .performScrollTo().performClick()
        rule.onNodeWithText("Uložit akci").performClick()
        rule.waitForText("Akce Lhotecká jízda byla vytvořena.", 20_000)
    }

    /**
     * Two days (the day mode "Více dnů", DayModeSelector): the first term's summary shows its start, its route is
     * picked on its row, and the second term (given the event's route by "Přidat termín") takes it over ("Převzít trasu z
     * předchozího dne"); the event's own route is another, so the second day's ride runs on the route taken over only when
     * the stand-in kept that term's legs.
     */
    @Test
    fun aSecondDayTakesOverTheRouteOfTheFirst() {
        openWizard("Dvoudenní jízda")
        routeThenTerms()
        // the step may open scrolled down, the day-mode chips above the view (seen in a warm JVM)
        rule.onNodeWithText("Více dnů").performScrollTo().performClick()
        term("2027-06-12T10:00", "2027-06-12T16:00")
        rule.onNodeWithText("Termín 1: 2027-06-12T10:00").assertExists()
        rule.onNode(isToggleable() and hasText("Vzorová Lhota – Příkladov (Vzorová Lhota – Příkladov)")).performScrollTo().performClick()
        rule.onNodeWithText("Přidat termín").performScrollTo().performClick()
        term("2027-06-13T09:00", "2027-06-13T15:00", 1)
        rule.onNodeWithText("Více dnů").assertIsSelected()
        rule.onNodeWithText("Převzít trasu z předchozího dne").performScrollTo().performClick()
        saveAndOpen("Dvoudenní jízda")
        rule.waitForText("9:00–15:00 Vzorová Lhota – Příkladov")
    }

    @Test
    fun anEventWithoutANameIsRefusedWithTheReason() {
        openWizard("")
        rule.onNodeWithText("Uložit akci").performClick()
        rule.waitForText("Zadejte název akce.")
    }

    /** Saves the wizard's event [title], which the stand-in creates, and opens it from the events' list. */
    private fun saveAndOpen(title: String) {
        rule.onNodeWithText("Uložit akci").performClick()
        rule.waitForText("Akce $title byla vytvořena.", 20_000)
        rule.waitForAppCalls()
        scrollToEvent(title)
        rule.onNodeWithText(title).performClick()
    }

    /** Waits until the events' list, loaded again after a save, holds [title], scrolled to it. */
    private fun scrollToEvent(title: String) = rule.waitUntil(20_000) {
        runCatching { rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(title)) }.isSuccess
    }

    /** Answers the poster picker the wizard started with a small image file. */
    private fun pickPoster() {
        rule.onNodeWithText("Vybrat plakátek").performScrollTo().performClick()
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        val image = File.createTempFile("plakat", ".png").apply { ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", this) }
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
    }

    /** All steps at once ("Zobrazit všechny kroky najednou"): a plain event with its poster (EventCreateCallback, POST …/managed-events/). */
    @Test
    fun theFullFormCreatesAPlainEventWithItsPoster() {
        openWizard("Noční jízda")
        rule.onNode(isToggleable()).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Pořadatel")
        pickPoster()
        rule.onNodeWithText("Uložit akci").performClick()
        rule.waitForText("Akce Noční jízda byla vytvořena.")
        rule.waitForAppCalls()
        scrollToEvent("Noční jízda")
    }

    @Test
    fun aDraftKeepsItsPosterWhenReopened() {
        openWizard("Jarní koncept")
        pickPoster()
        rule.onNodeWithText("Uložit akci").performClick()
        rule.waitForText("Rozpracováno", 20_000)
        rule.onNodeWithText("Jarní koncept").performClick()
        rule.waitForText("Plakátek je uložen v konceptu.")
    }

    @Test
    fun anEventWithoutRouteAndTermIsKeptAsADraftAndATakenAddressIsNamed() {
        openWizard("Mikulášská jízda")
        // a bad term keeps the event incomplete as well
        rule.onNodeWithText("Termíny").performClick()
        rule.waitForText(START)
        rule.onNodeWithText(START).performTextReplacement("18. 4. 2027")
        rule.onNodeWithText("Uložit akci").performClick()
        rule.waitForText("Akce Mikulášská jízda byla uložena mezi rozpracované.", 20_000)
        rule.waitForText("Akce s touto adresou už existuje.")
        rule.waitForText("Vyberte alespoň jednu trasu akce.")
        rule.waitForText("Termín potřebuje začátek a konec RRRR-MM-DDTHH:MM")
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aDraftKeptIncompleteIsReopenedCompletedAndCreated() {
        openWizard("Podzimní jízda")
        rule.onNodeWithText("Termíny").performClick()
        rule.waitForText(START)
        rule.onNodeWithText("Více dnů").performScrollTo().performClick()
        rule.onNodeWithText("Uložit akci").performClick()
        rule.waitForText("Akce Podzimní jízda byla uložena mezi rozpracované.", 20_000)
        // the draft stands above the events; reopened, it keeps its name and is completed
        rule.waitForText("Rozpracováno", 20_000)
        rule.onNodeWithText("Podzimní jízda").performClick()
        rule.waitForText("Název akce")
        routeThenTerms()
        // the day mode came back with the draft (WizardStateGetter 0: its terms and "wizard_day_mode")
        rule.onNodeWithText("Více dnů").assertIsSelected()
        term("2027-10-03T10:00", "2027-10-03T15:00")
        next()
        next()
        rule.onNodeWithText("Uložit akci").performClick()
        rule.waitForText("Akce Podzimní jízda byla vytvořena.", 20_000)
        // the new event joins the list (its own row) and the draft has left it
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Podzimní jízda").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Rozpracováno", substring = true).assertDoesNotExist()
    }

    @Test
    fun aReopenedDraftSavedStillIncompleteStaysADraft() {
        openWizard("Zimní jízda")
        rule.onNodeWithText("Uložit akci").performClick()
        rule.waitForText("Rozpracováno", 20_000)
        rule.onNodeWithText("Zimní jízda").performClick()
        rule.waitForText("Název akce")
        rule.onNodeWithText("Uložit akci").performClick()
        rule.waitForText("Koncept je uložený v rozpracovaných. Doplňte uvedené údaje.")
    }
}
