package cz.valrator.kontrola

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import cz.valrator.kontrola.testing.TestAndroidKeyStore
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.M131Server

/**
 * The staff sections, from the program's start: MainActivity against the server stand-in, sign-in
 * as the staff user vedouci from the first screen, the operations part, a section's tile, and the
 * rows that section loads from the server (stubs/server/m131-server-data.json).
 */
@RunWith(RobolectricTestRunner::class)
class StaffSectionsTest {
    companion object {
        private var server: M131Server? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty(ServerSettings.SERVER_BASE_URL_PROPERTY, M131Server().also { server = it }.start())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.stop()
            System.clearProperty(ServerSettings.SERVER_BASE_URL_PROPERTY)
        }
    }

    init {
        TestAndroidKeyStore.install()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun openAsStaff(section: String) {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection(section)
    }

    @Test
    fun dispatcherShowsTheRidesOfTheStaffsOrganization() {
        openAsStaff("Dispečink")
        rule.waitForText("Parní jízda do Příkladova")
    }

    @Test
    fun noticesShowTheRidesWithNotices() {
        openAsStaff("Hlášení")
        rule.waitForText("Parní jízda do Příkladova")
        rule.onNodeWithText("Žádná hlášení.").assertDoesNotExist()
    }

    @Test
    fun memberNotificationsShowTheStaffsNotifications() {
        openAsStaff("Oznámení")
        rule.waitForText("Změna nástupiště")
    }

    @Test
    fun governanceListsTheStaffsOrganizations() {
        openAsStaff("Správa spolku")
        rule.waitForText("Spolek historické železnice Ukázkov")
    }

    @Test
    fun requestsShowTheOpenInterestRequests() {
        openAsStaff("Poptávky")
        rule.waitForText("Eva Černá")
        // The closed request is not asked for (include_closed=0).
        rule.onNodeWithText("Jan Horák").assertDoesNotExist()
    }

    @Test
    fun eventsShowTheOrganizationsCurrentEvents() {
        openAsStaff("Akce")
        rule.waitForText("Mikulášská jízda")
        rule.onNodeWithText("Parní jízda do Příkladova").assertExists()
    }
}
