package cz.valrator.kontrola

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.otherPhonePost
import cz.valrator.kontrola.testing.waitForAnswer
import cz.valrator.kontrola.testing.waitForText
import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the catalogue, the guide position's application form with [motivation] typed in. */
private fun AppStartTest.openApplicationForm(motivation: String) {
    rule.onNodeWithText("Nabídky").performClick()
    rule.waitForText("Průvodčí na Mikulášské jízdě")
    rule.onNodeWithText("Průvodčí na Mikulášské jízdě").performScrollTo().performClick()
    rule.waitForText("Zbývá 2 míst")
    rule.onNodeWithText("Přihlásit se").performScrollTo().performClick()
    rule.onNodeWithText("Motivace").performScrollTo().performTextInput(motivation)
}

/** A public account applies for a position of a published opportunity, then cancels the application. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class VolunteerApplicationTest : AppStartTest() {

    @Test
    fun aVolunteerAppliesForAPositionAndCancelsTheApplication() {
        openMyVolunteering()
        createVolunteerProfile()
        openApplicationForm("Jezdím s vámi každý rok.")
        rule.onNodeWithText("Odeslat přihlášku").performScrollTo().performClick()
        rule.waitForText("Přihláška byla odeslána.")
        rule.waitForText("Čeká na posouzení")
        rule.onNodeWithText("Odhlásit").performScrollTo().performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Potvrdit").fetchSemanticsNodes().isNotEmpty() }
        // The confirmation states the cancellation terms (ApplicationInfoContent).
        rule.onNodeWithText("Po termínu může podle pravidel vzniknout dočasné omezení dalších přihlášek.").assertExists()
        rule.onNodeWithText("Potvrdit").performClick()
        // The confirmation closes once the application is cancelled (POST .../cancel/).
        rule.waitUntil(10_000) { rule.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
        rule.waitForText("Přihláška byla odhlášena.")
        rule.waitForText("Odhlášeno")
    }
}

/**
 * An application with documents: a PDF picked with "Přiložit doklady" goes with the application (multipart); the
 * volunteer's application lists it and opens it, the file the stand-in kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class VolunteerApplicationDocumentsTest : AppStartTest() {

    @Test
    fun anApplicationCarriesAPickedDocument() {
        openMyVolunteering()
        createVolunteerProfile()
        openApplicationForm("Mám průkaz průvodčího.")
        rule.onNodeWithText("Přiložit doklady (0)").performScrollTo().performClick()
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        val pdf = File(rule.activity.cacheDir, "prukaz-pruvodciho.pdf").apply { writeText("%PDF-1.4 prukaz\n%%EOF\n") }
        val uri = FileProvider.getUriForFile(rule.activity, "cz.valrator.kontrola.fileprovider", pdf)
        shadowOf(rule.activity.contentResolver).registerInputStreamSupplier(uri) { pdf.inputStream() }
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        rule.waitForText("Přiložit doklady (1)")
        rule.onNodeWithText("Odeslat přihlášku").performScrollTo().performClick()
        rule.waitForText("Přihláška byla odeslána.")
        rule.waitForText(pdf.name)
        while (shadowOf(rule.activity).nextStartedActivity != null) Unit
        rule.onNodeWithText(pdf.name).performScrollTo().performClick()
        rule.waitUntil(20_000) { shadowOf(rule.activity).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(rule.activity).nextStartedActivity.action)
        assertEquals("%PDF-1.4 prukaz\n%%EOF\n", File(rule.activity.cacheDir, "customer-downloads/${pdf.name}").readText())
    }
}

/**
 * Without a volunteer profile the server refuses an application (400) with its reason; nothing is sent
 * as submitted. Sent again once the profile exists, the application goes through and the refusal is gone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class VolunteerApplicationWithoutProfileTest : AppStartTest() {

    @Test
    fun anApplicationWithoutAProfileIsRefused() {
        openMyVolunteering()
        openApplicationForm("Rád pomůžu.")
        rule.onNodeWithText("Odeslat přihlášku").performScrollTo().performClick()
        rule.waitForAnswer("Nejprve vyplňte profil dobrovolníka.")
        rule.onNodeWithText("Přihláška byla odeslána.").assertDoesNotExist()
        // The profile made meanwhile on another phone; the form, its motivation kept below the refusal, sent again.
        val access = otherPhonePost("public/auth/login/", null, """{"email":"jana.svobodova@example.org","password":"Jizdenka-2026"}""")
        otherPhonePost("public/me/volunteer-profile/", access.get("access").asString, """{"legal_name":"Jana Svobodová","terms_accepted":true}""")
        rule.onNodeWithText("Motivace").assert(hasText("Rád pomůžu."))
        rule.onNodeWithText("Odeslat přihlášku").performScrollTo().performClick()
        rule.waitForAnswer("Přihláška byla odeslána.")
        rule.onNodeWithText("Nejprve vyplňte profil dobrovolníka.").assertDoesNotExist()
    }
}
