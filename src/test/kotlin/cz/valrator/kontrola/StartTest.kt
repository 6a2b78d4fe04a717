package cz.valrator.kontrola

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.screen
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import java.io.File
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start: Robolectric creates M131Application and launches MainActivity against the server
 * stand-in. The logged-out first screen's semantics tree is saved to target/first-screen.txt
 * (README: "Starting the app"); sign-in and logout run from it.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppStartTest() {

    private fun screen(): String = rule.screen()

    private fun signIn(login: String, password: String) = rule.signIn(login, password)

    @Test
    fun theAppStartsOnTheLoggedOutFirstScreen() {
        // The site name comes with the release configuration that the app fetches from the server
        // (LifecycleCollector runs AppReleaseChecker while the activity is resumed).
        rule.waitForText("Ukázková historická železnice")
        val first = screen()
        File("target/first-screen.txt").writeText(first)
        println(first)
        rule.onNodeWithText("Ukázková historická železnice").assertExists()
        rule.onNodeWithText("Přihlásit se").assertExists()
    }

    @Test
    fun aWrongPasswordKeepsTheFormWithTheAppsError() {
        signIn("kontrolor", "spatne-heslo")
        rule.onNodeWithText("HTTP 401 Unauthorized").assertExists()
        rule.onNodeWithText("E-mail nebo login").assertExists()
        assertNull((rule.activity.application as M131Application).session.access)
    }

    @Test
    fun theRightPasswordSignsInWithTheUsersRoles() {
        signIn("kontrolor", "Kontrola-2026")
        rule.waitForIdle()
        val session = (rule.activity.application as M131Application).session
        assertNotNull(session.access)
        assertTrue(session.isInspector)
        assertFalse(session.publicCustomer)
        rule.onNodeWithText("E-mail nebo login").assertDoesNotExist()
        rule.onNodeWithText("Odhlásit se").assertExists()
    }

    @Test
    fun signedInStaffReachTheirHomeAndLogOutToTheFirstScreen() {
        signIn("kontrolor", "Kontrola-2026")
        rule.onNodeWithText("Provozní část").assertExists()
        rule.onNodeWithText("Odhlásit se").performClick()
        rule.waitUntil(10_000) { screen().contains("Přihlásit se") }
        assertNull((rule.activity.application as M131Application).session.access)
    }

    // The stand-in's access token lasts 300 s: past it, the request's 401 makes the app renew the token
    // (SessionAuthenticator, auth/refresh/) and send the request again, and the section's requests are answered.
    @Test
    fun anExpiredAccessTokenIsRenewed() {
        signIn("vedouci", "Vedouci-2026")
        val session = (rule.activity.application as M131Application).session
        val expired = session.access
        server!!.passTime(Duration.ofSeconds(301))
        rule.openOperations()
        rule.openSection("Poptávky")
        rule.waitForText("Eva Černá")
        assertNotEquals(expired, session.access)
    }
}
