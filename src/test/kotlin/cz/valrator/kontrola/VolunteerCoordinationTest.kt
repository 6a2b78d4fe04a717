package cz.valrator.kontrola

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.managerPhoneCall
import cz.valrator.kontrola.testing.openVeraVolunteering
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The coordination inbox: Věra, confirmed for the cashier's place, sees the organisers'
 * coordination in "Moje dobrovolnictví" and opens the opportunity's chat (the data file's
 * `volunteer_chats`, a conversation of kind volunteer in her Zprávy) from her application, where she
 * opens her private qualification document as well; in the chat she answers and reports
 * another's message to the volunteer managers (POST public/me/volunteer-messages/{id}/report/), whose
 * moderation lists it among the open reports.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class VolunteerCoordinationTest : AppStartTest() {

    @Test
    fun aConfirmedVolunteerReportsAMessageOfTheChat() {
        rule.openVeraVolunteering()
        rule.onNodeWithText("Potvrdit místo").performScrollTo().performClick()
        rule.waitForText("Předání pokladny")
        // Her qualification document (GET volunteer-private-files/{fileId}/) is saved and handed to a viewer.
        rule.onNodeWithText("skoleni pokladnich.txt").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        val application = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        rule.waitUntil(10_000) { application.peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_CHOOSER, application.nextStartedActivity.action)
        val saved = File(ApplicationProvider.getApplicationContext<Application>().cacheDir, "customer-downloads/skoleni-pokladnich.txt")
        assertEquals("Osvědčení o školení pokladních 2025: Věra Horáková", saved.readText())
        // The chat is offered once the reloaded application is confirmed.
        rule.waitForText("Zprávy")
        rule.onNodeWithText("Zprávy").performScrollTo().performClick()
        rule.waitForText("Loni tam chyběly drobné, ať si každý přinese vlastní!")
        rule.onNodeWithText("Odpověď").performTextInput("Drobné přinesu.")
        rule.onNodeWithText("Odeslat").performClick()
        rule.waitForText("Zpráva byla odeslána.")
        // The organiser's message and Tomáš's can be reported: Tomáš's is the later one.
        rule.onAllNodesWithText("Nahlásit")[1].performClick()
        rule.waitForText("Nahlásit zprávu: Loni tam chyběly drobné, ať si každý přinese vlastní!")
        rule.onNodeWithText("Důvod").performTextInput("Obviňuje loňské pokladní.")
        rule.onNodeWithText("Odeslat hlášení").performClick()
        rule.waitForText("Zpráva byla předána správci dobrovolnictví ke kontrole.")
        val moderation = managerPhoneCall("GET",
            "organizations/5b0c7f0e-2f7a-4c1e-9d3b-8a6e1f4c2d10/volunteer-opportunities/5e6f7a8b-9c0d-4e1f-8a2b-3c4d5e6f7a8b/moderation/")
        assertTrue(moderation.getAsJsonArray("reports").any { it.asJsonObject.get("reason").asString == "Obviňuje loňské pokladní." })
    }
}
