package cz.valrator.kontrola

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.managerPhoneCall
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.pickImageToUpload
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForAnswer
import cz.valrator.kontrola.testing.waitForAppCalls
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The member's own profile on the staff home's "Účet" entry (route "account"): loaded from and saved
 * to me/profile/ on the server stand-in, signed in as vedouci.
 */
@RunWith(RobolectricTestRunner::class)
class MemberAccountTest : AppStartTest() {

    private fun openAccount() {
        rule.openSection("Účet")
        rule.waitForText("Uložit profil")
    }

    // Back on the staff home before the tile is looked for again, so the account screen's own
    // title is not taken for the tile.
    private fun back() {
        rule.onNodeWithText("Zpět").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Uložit profil").fetchSemanticsNodes().isEmpty() }
    }

    private fun save() {
        rule.onNodeWithText("Uložit profil").performScrollTo().performClick()
    }

    @Test
    fun aSavedPhoneIsShownAfterTheAccountIsOpenedAgain() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        openAccount()
        rule.onNodeWithText("+420600100200").performTextReplacement("+420 777 123 456")
        save()
        rule.waitForText("Profil byl uložen.")
        back()
        openAccount()
        rule.waitForText("+420 777 123 456")
    }

    // The photo: a picture picked by "Změnit fotografii" (ProfilePhotoUploadJob: POST
    // me/profile/photo/, then the profile saved again) is shown from photo_url and kept on the server; "Odebrat"
    // (ProfilePhotoDeleteAction: DELETE me/profile/photo/) removes it.
    @Test
    fun aPickedPhotoBecomesTheMembersPhotoAndIsRemoved() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        openAccount()
        rule.onNodeWithText("Odebrat").assertDoesNotExist()
        rule.pickImageToUpload("profil", "Změnit fotografii")
        rule.waitForText("Profilová fotografie byla uložena.")
        rule.waitUntil(20_000) { rule.onAllNodesWithContentDescription("Marie Dvořáková").fetchSemanticsNodes().isNotEmpty() }
        val photo = managerPhoneCall("GET", "me/profile/").get("photo_url").asString
        assertEquals(true, photo.endsWith(".jpg"))
        rule.waitForAppCalls()
        rule.onNodeWithText("Odebrat").performClick()
        rule.waitForText("Fotografie byla odebrána.")
        rule.waitUntil(20_000) { rule.onAllNodesWithContentDescription("Marie Dvořáková").fetchSemanticsNodes().isEmpty() }
        assertEquals("", managerPhoneCall("GET", "me/profile/").get("photo_url").asString)
    }

    @Test
    fun anInvalidEmailIsRefusedWithTheServersMessage() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        openAccount()
        rule.onNodeWithText("marie.dvorakova@example.org").performTextReplacement("marie.dvorakova")
        save()
        rule.waitForText("Zadejte platnou e-mailovou adresu.")
        back()
        openAccount()
        rule.waitForText("marie.dvorakova@example.org")
    }

    // The event wizard's offer (me/profile/'s offer_event_wizard, loadMemberProfile): on as loaded, switched off
    // (EventWizardPreferenceSaver), and still off once the account is opened again.
    @Test
    fun theEventWizardOfferIsSwitchedOffAndKept() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        openAccount()
        val offer = isToggleable() and hasAnySibling(hasText("Nabízet průvodce akcí"))
        rule.waitUntil(20_000) { runCatching { rule.onNode(offer).assertIsOn().assertIsEnabled() }.isSuccess }
        rule.onNode(offer).performClick()
        rule.waitUntil(20_000) { runCatching { rule.onNode(offer).assertIsOff().assertIsEnabled() }.isSuccess }
        back()
        openAccount()
        rule.waitUntil(20_000) { runCatching { rule.onNode(offer).assertIsOff().assertIsEnabled() }.isSuccess }
    }

    private fun changePassword(current: String, new: String) {
        rule.onNodeWithText("Současné heslo").performScrollTo().performTextReplacement(current)
        rule.onNodeWithText("Nové heslo").performScrollTo().performTextReplacement(new)
        rule.onNodeWithText("Nové heslo znovu").performScrollTo().performTextReplacement(new)
        rule.onNodeWithText("Změnit heslo").performScrollTo().performClick()
    }

    // me/password/ checks the current password: after the change the old one is refused and the new one
    // is taken (changing it back also leaves vedouci's password as the other tests expect).
    @Test
    fun aWrongCurrentPasswordIsRefusedAndTheChangedOneIsTaken() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        openAccount()
        changePassword("Spatne-heslo", "Nove-heslo-2026")
        rule.waitForAnswer("Současné heslo není správné.")
        changePassword("Vedouci-2026", "Nove-heslo-2026")
        rule.waitForAnswer("Heslo bylo změněno.")
        changePassword("Vedouci-2026", "Vedouci-2026")
        rule.waitForAnswer("Současné heslo není správné.")
        changePassword("Nove-heslo-2026", "Vedouci-2026")
        rule.waitForAnswer("Heslo bylo změněno.")
    }
}
