package cz.valrator.kontrola

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.screen
import cz.valrator.kontrola.testing.otherPhonePost
import cz.valrator.kontrola.testing.openPlatformSection
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The platform's marketing as the superuser spravce: "Správa platformy" → "Marketing" lists the
 * events' campaigns (GET system/marketing/campaigns/); one of the whole platform waiting for
 * approval is approved (POST system/marketing/campaigns/{id}/).
 */
@RunWith(RobolectricTestRunner::class)
class SystemMarketingTest : AppStartTest() {

    @Test
    fun aPlatformCampaignWaitingForApprovalIsApproved() {
        rule.openPlatformSection("Marketing")
        rule.waitForText("Čeká na schválení")
        rule.onNodeWithText("Spolek historické železnice Ukázkov · Celá platforma").assertExists()
        rule.onNodeWithText("Schválit").performScrollTo().performClick()
        rule.waitForText("Kampaň byla schválena.")
        // Loaded again: approved, no decision left.
        rule.waitForText("Schváleno")
        rule.onNodeWithText("Schválit").assertDoesNotExist()
    }

    /** A newsletter subscriber with marketing consent (signed up on another phone) is deleted (POST system/marketing/subscribers/{id}/). */
    @Test
    fun aSubscriberIsDeleted() {
        otherPhonePost("public/newsletter/", null, """{"email":"karel.novy@example.org","name":"Karel Nový","privacy_consent":true,"marketing_consent":true}""")
        rule.openPlatformSection("Marketing")
        rule.waitForText("Karel Nový · karel.novy@example.org")
        rule.onNodeWithText("Smazat kontakt").performClick()
        rule.onNodeWithText("Smazat").performClick()
        rule.waitForText("Kontakt karel.novy@example.org byl smazán.")
        rule.waitUntil(10_000) { !rule.screen().contains("Karel Nový · karel.novy@example.org") }
    }
}
