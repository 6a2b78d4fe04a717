package cz.valrator.kontrola

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.managerPhoneCall
import cz.valrator.kontrola.testing.waitForAnswer
import cz.valrator.kontrola.testing.waitForAppCalls
import org.junit.Assert.assertEquals
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openGovernanceSetting
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.screen
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.robolectric.annotation.Config
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The organisation's settings below its tools in Správa spolku, from the program's start: vedouci
 * (manager) opens one, its data comes from the server stand-in, and one action goes back to it.
 */
@RunWith(RobolectricTestRunner::class)
class GovernanceToolsTest : AppStartTest() {

    private fun openSetting(title: String) = rule.openGovernanceSetting(title)

    @Test
    fun contactsListTheMembersAndSendAMemberAnSms() {
        openSetting("Kontakty")
        rule.waitForText("Petr Novák")
        rule.onNodeWithText("Marie Dvořáková · +420600100200").performClick()
        rule.onNodeWithText("SMS pro Marie Dvořáková").performTextInput("Sraz v 7:30 v depu.")
        rule.onNodeWithText("Odeslat SMS").performClick()
        rule.waitForText("SMS pro Marie Dvořáková odeslána.")
    }

    @Test
    fun contactsRefuseAnSmsToAMemberWithoutAPhone() {
        openSetting("Kontakty")
        rule.waitForText("Petr Novák")
        rule.onNodeWithText("Petr Novák").performClick()
        rule.onNodeWithText("SMS pro Petr Novák").performTextInput("Sraz v 7:30 v depu.")
        rule.onNodeWithText("Odeslat SMS").performClick()
        rule.waitForText("Člen nemá uvedený telefon.")
    }

    /** The member cards (LazyItemContent3 kind 1): a role's switch saves the role (PATCH members/{id}/). */
    @Test
    fun membersSaveAMembersRole() {
        openSetting("Členové")
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Petr Novák")) }.isSuccess }
        // Petr's switches in the role order: Vedoucí, Dispečer, Revizor, …
        val switches = rule.onAllNodes(isToggleable() and hasAnyAncestor(hasAnyChild(hasText("Petr Novák"))))
        switches[1].performScrollTo().assertIsOff().performClick()
        // The member the server answers replaces the one in the dashboard.
        rule.waitUntil(20_000) { runCatching { switches[1].assertIsOn() }.isSuccess }
        switches[2].assertIsOn()
    }

    @Test
    fun profileIsSavedAndLoadedAgain() {
        openSetting("Profil spolku")
        rule.waitForText("spolek@example.org")
        rule.onNodeWithText("Krátký popis").performTextInput("Parní vlaky mezi Ukázkovem a Příkladovem.")
        rule.onNodeWithText("Uložit prezentaci").performScrollTo().performClick()
        rule.waitForText("Prezentace uložena")
        // Back to the tools and in again: the editor loads the stored profile (GET profile/).
        rule.onNodeWithText("Zpět").performClick()
        rule.openSection("Profil spolku")
        rule.waitForText("Parní vlaky mezi Ukázkovem a Příkladovem.")
    }

    /** A founding year before 1800 is refused with the server's field error ({"founded_year": […]}), shown as it words it. */
    @Test
    fun profileRefusesAFoundingYearBefore1800() {
        openSetting("Profil spolku")
        rule.waitForAnswer("spolek@example.org")
        rule.onNodeWithText("Rok založení").performTextReplacement("1700")
        rule.onNodeWithText("Uložit prezentaci").performScrollTo().performClick()
        rule.waitForText("Rok založení musí být mezi 1800 a ")
    }

    /** OrganizationCallback's list: its header, a row per client and the scopes; a tall screen composes them all. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun integrationsIssueAKeyToAClient() {
        openSetting("Integrace")
        rule.waitForText("Rezervační portál Ukázkov · klíčů: 0")
        rule.onNodeWithText("Integrace a API klíče").assertExists()
        rule.onNodeWithText("Dostupná oprávnění").assertExists()
        // A row's click loads the client's detail (GET integrations/{client}/).
        rule.onNodeWithText("Rezervační portál Ukázkov · klíčů: 0").performClick()
        rule.waitForText("Vydat klíč")
        rule.onNodeWithText("Heslo").performScrollTo().performTextInput("Vedouci-2026")
        rule.onNodeWithText("Vydat klíč").performScrollTo().performClick()
        rule.waitForText("Nový klíč (zobrazí se jen jednou): m131_")
        // The clients are loaded again with the new key.
        rule.waitForText("Rezervační portál Ukázkov · klíčů: 1")
    }

    @Test
    fun promotionShowsTheReferralLinkToCopy() {
        openSetting("Propagace")
        rule.waitForText("Banner se zobrazuje")
        rule.onNodeWithText("https://app.example/?ref=shz-ukazkov").assertExists()
        rule.onNodeWithText("Kopírovat odkaz").performClick()
        rule.waitForText("Odkaz zkopírován")
    }

    @Test
    fun trashRestoresAnItem() {
        openSetting("Koš")
        rule.waitForText("Akce: Podzimní jízda")
        // The route cannot be restored: it has no button, only its purge error.
        rule.onNodeWithText("Trasa má uložené jízdní řády.").assertExists()
        rule.onNodeWithText("Obnovit").performClick()
        rule.waitForText("Podzimní jízda bylo obnoveno.")
        rule.waitUntil(10_000) { !rule.screen().contains("Akce: Podzimní jízda") }
        rule.onNodeWithText("Trasa: Ukázkov – Stará Ves").assertExists()
    }

    /**
     * CancellationTermsSection in its organisation mode ("Storno podmínky spolku", loaded by
     * CancellationPolicyLoader): switched on with a text and a refund tier, saved (PATCH cancellation-policy/), and
     * shown again when opened again (GET cancellation-policy/).
     */
    @Test
    fun cancellationPolicyIsSavedAndLoadedAgain() {
        openSetting("Storno podmínky")
        rule.waitForText("Storno podmínky spolku")
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("Text podmínek").performTextInput("Do 14 dní před jízdou vracíme polovinu.")
        rule.onNodeWithText("Přidat pásmo").performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("Alespoň dní před akcí").performTextInput("14")
        rule.onNodeWithText("Vrácení ceny (%)").performTextInput("50")
        rule.onNodeWithText("Uložit").performSemanticsAction(SemanticsActions.OnClick)
        // Saved, the terms are loaded again (the form away meanwhile); back and in again, GET answers them.
        rule.waitForAppCalls()
        rule.onNodeWithText("Zpět").performClick()
        rule.openSection("Storno podmínky")
        rule.waitForText("Do 14 dní před jízdou vracíme polovinu.")
        rule.onNode(isToggleable()).assertIsOn()
        rule.onNodeWithText("50").assertExists()
    }

    /** A refund of 115 % is refused with the stand-in's reason (its field-keyed list, `{"rules": [...]}`); 40 % is saved. */
    @Test
    fun aRefundOver100PercentIsRefusedWithTheServersReason() {
        openSetting("Storno podmínky")
        rule.waitForText("Storno podmínky spolku")
        rule.onNodeWithText("Přidat pásmo").performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("Alespoň dní před akcí").performTextInput("7")
        rule.onNodeWithText("Vrácení ceny (%)").performTextInput("115")
        rule.onNodeWithText("Uložit").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForAnswer("Procento vrácení musí být 0 až 100.")
        rule.onNodeWithText("115").performTextReplacement("40")
        rule.onNodeWithText("Uložit").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForAppCalls()
        val policy = managerPhoneCall("GET", "organizations/5b0c7f0e-2f7a-4c1e-9d3b-8a6e1f4c2d10/cancellation-policy/")
        assertEquals(40, policy.getAsJsonArray("rules")[0].asJsonObject.get("percent").asInt)
    }

    @Test
    fun sitesListTheOrganisationsSite() {
        openSetting("Weby")
        rule.waitForText("ukazkov.spolky.app.example")
    }
}
