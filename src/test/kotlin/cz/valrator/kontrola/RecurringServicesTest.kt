package cz.valrator.kontrola

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextInputSelection
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.TextRange
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/**
 * Recurring services inside an event, from the program's start: vedouci opens the
 * steam-train event in Akce, then "Pravidelné spoje" (GET …/regular-services/); a new service is
 * checked by SaveRecurringServiceAction, created (POST) and activated (POST …/state/), which
 * generates its rides from its calendar, each at its legs' times; a date exception is added, changed and removed.
 * The editor is a lazy list (ManagedRecurringScreen), its messages at its head: the screen is
 * tall enough for all of its items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h6000dp")
class RecurringServicesTest : AppStartTest() {

    private fun openNewService() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Akce")
        rule.waitForText("Parní jízda do Příkladova")
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        rule.waitForText("Pravidelné spoje")
        rule.onNodeWithText("Pravidelné spoje").performClick()
        rule.waitForText("Žádné pravidelné spoje.")
        rule.onNodeWithText("Nový pravidelný spoj").performClick()
        rule.waitForText("Základní údaje")
    }

    /** The editor's list composes its rows as they are scrolled to. */
    private fun save() {
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Uložit pravidelný spoj"))
        rule.onNodeWithText("Uložit pravidelný spoj").performClick()
    }

    @Test
    fun aNewServiceIsSavedAsADraftActivatedSyncedAndPaused() {
        openNewService()
        rule.onNode(hasSetTextAction() and hasText("Název")).performTextReplacement("Víkendový parní vlak")
        save()
        rule.waitForText("Pravidelný spoj je uložený jako pracovní návrh.")
        rule.waitForText("Pracovní návrh · revize ")
        // A change not yet saved is a draft: the state card waits for it to be saved (RecurringServiceLambda).
        rule.onNode(hasSetTextAction() and hasText("Název")).performTextReplacement("Víkendový parní vlak Ukázkov")
        rule.waitForText("Nejdříve uložte rozepsané změny.")
        rule.onNodeWithText("Aktivovat spoj").assertIsNotEnabled()
        save()
        rule.waitForText("Pravidelný spoj je uložený jako pracovní návrh.")
        rule.onNodeWithText("Aktivovat spoj").performClick()
        rule.waitForText("Pravidelný spoj je aktivní a synchronizace byla zařazena.")
        rule.waitForText("Synchronizováno · revize ")
        // A forced sync, once confirmed (POST …/sync/).
        rule.onNodeWithText("Vynutit synchronizaci").performClick()
        rule.onNodeWithText("Synchronizovat").performClick()
        rule.waitForText("Vynucená synchronizace byla provedena. Ruční změny termínů byly nahrazeny sérií.")
        // Paused, its generated rides are withdrawn.
        rule.onNodeWithText("Pozastavit spoj").performClick()
        rule.waitForText("Pravidelný spoj je pozastavený a budoucí vygenerované jízdy byly staženy.")
        rule.waitForText("Pozastaveno · revize ")
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Víkendový parní vlak Ukázkov")
    }

    @Test
    fun aServiceWithoutANameIsNotSaved() {
        openNewService()
        save()
        rule.waitForText("Zadejte název pravidelného spoje.")
    }

    @Test
    fun aDateExceptionIsCheckedSavedAndRemoved() {
        openNewService()
        rule.onNode(hasSetTextAction() and hasText("Název")).performTextReplacement("Víkendový parní vlak")
        save()
        rule.waitForText("Pravidelný spoj je uložený jako pracovní návrh.")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Přidat výjimku"))
        rule.onNodeWithText("Přidat výjimku").performClick()
        rule.onNodeWithText("Datum výjimky").performTextInput("zítra")
        rule.onNodeWithText("Uložit výjimku").performScrollTo().performClick()
        rule.waitForText("Datum výjimky musí být ve formátu RRRR-MM-DD.")
        // The service runs a month from today: tomorrow lies inside it.
        val tomorrow = LocalDate.now().plusDays(1).toString()
        rule.onNodeWithText("Datum výjimky").performTextReplacement(tomorrow)
        rule.onNodeWithText("Důvod").performScrollTo().performTextInput("Výluka trati")
        rule.onNodeWithText("Uložit výjimku").performScrollTo().performClick()
        rule.waitForText("Kalendářní výjimka je uložená.")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("$tomorrow · Vynechat Výluka trati"))
        // Opened again, it is changed in place (PATCH …/exceptions/{x}/).
        rule.onNodeWithText("$tomorrow · Vynechat Výluka trati").performClick()
        rule.onNodeWithText("Důvod").performScrollTo().performTextReplacement("Mimořádná jízda")
        rule.onNodeWithText("Uložit výjimku").performScrollTo().performClick()
        rule.waitForText("$tomorrow · Vynechat Mimořádná jízda")
        // Removed after its confirmation.
        rule.onNodeWithText("Odebrat výjimku").performScrollTo().performClick()
        rule.onNodeWithText("Odebrat").performClick()
        rule.waitForText("Kalendářní výjimka byla odebrána.")
        rule.onNodeWithText("$tomorrow · Vynechat Mimořádná jízda").assertDoesNotExist()
    }

    @Test
    fun anActiveServiceKeepsARouteLegAndIsDeleted() {
        openNewService()
        rule.onNode(hasSetTextAction() and hasText("Název")).performTextReplacement("Víkendový parní vlak")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Přidat úsek"))
        rule.onNodeWithText("Přidat úsek").performClick()
        rule.waitForText("Úsek 1")
        save()
        rule.waitForText("Pravidelný spoj je uložený jako pracovní návrh.")
        rule.onNodeWithText("Aktivovat spoj").performClick()
        rule.waitForText("Pravidelný spoj je aktivní a synchronizace byla zařazena.")
        // The saved leg comes back from the server; without it the active service is not saved.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Úsek 1"))
        rule.onNodeWithText("Odebrat").performScrollTo().performClick()
        save()
        rule.waitForText("Aktivní pravidelný spoj musí mít alespoň jeden úsek trasy.")
        // Deleted, it leaves the event's list.
        rule.onNodeWithText("Smazat pravidelný spoj").performClick()
        rule.onNodeWithText("Smazat").performClick()
        rule.waitForText("Pravidelný spoj byl odebrán.")
        rule.waitForText("Žádné pravidelné spoje.")
    }

    /** A stop's times typed in its card (StopTimeCard): an arrival before the previous departure falls on the next day; saved with the leg and read back. */
    @Test
    fun aStopsTimesAreSavedWithTheService() {
        openNewService()
        rule.onNode(hasSetTextAction() and hasText("Název")).performTextReplacement("Víkendový parní vlak")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Přidat úsek"))
        rule.onNodeWithText("Přidat úsek").performClick()
        rule.waitForText("Úsek 1")
        rule.onAllNodes(hasSetTextAction() and hasText("Odjezd"))[0].performScrollTo().performTextReplacement("23:50")
        rule.onAllNodes(hasSetTextAction() and hasText("Příjezd"))[1].performScrollTo().performTextReplacement("00:10")
        save()
        rule.waitForText("Pravidelný spoj je uložený jako pracovní návrh.")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("00:10"))
        rule.onNode(hasSetTextAction() and hasText("Den") and hasText("1")).assertExists()
        // Its rides (the preview of its dates) leave at the first stop's departure and arrive the next day.
        val today = LocalDate.now()
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("• $today: ", substring = true))
        rule.waitForText("• $today: ${today}T23:50")
        rule.waitForText(" – ${today.plusDays(1)}T00:10")
    }

    /** A stop's day is changed by typing a new digit beside the one the field shows. */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun aStopsDayIsChangedByTypingANewDigit() {
        openNewService()
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Přidat úsek"))
        rule.onNodeWithText("Přidat úsek").performClick()
        rule.waitForText("Úsek 1")
        val day = rule.onAllNodes(hasSetTextAction() and hasText("Den"))[0].performScrollTo()
        day.assert(hasText("0"))
        day.performTextInputSelection(TextRange(1))
        day.performTextInput("1")
        day.assert(hasText("1"))
    }
}
