package cz.valrator.kontrola

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.waitForAppCalls
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The organisation's bank screen (the fundraising screen's "Nastavení",
 * FundraisingScreenLambda with fundraisingBankScreen's list): once its bank account is saved, a CSV
 * statement picked from the device is previewed and imported (BankImportContent); the movement
 * carrying the pending pledge's variable symbol and amount pays it, the other stays unmatched and is
 * decided (ignored) with a note.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class FundraisingBankTest : AppStartTest() {
    private fun click(text: String) {
        scrollToText(text)
        rule.onNodeWithText(text).performClick()
    }

    /**
     * Saves the account, imports the statement (the pledge's movement and an unknown one), finds the import's notice
     * ([notice], by default scrolling the list to it) and waits for both movements.
     */
    private fun importStatement(notice: (String) -> Unit = { scrollToText(it) }) {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Sbírky")
        saveBankAccount("2000145399")
        scrollToText("Bankovní profil byl uložen a případná změna čeká na rozhodnutí superadmina.")
        // The screen's buttons take a tap once its requests have ended (their busy flag is cleared after the answer shows).
        rule.waitForAppCalls()
        click("Vybrat soubor")
        val statement = File.createTempFile("vypis", ".csv").apply {
            writeText(
                "booked_at;amount;currency;variable_symbol;counterparty_name;counterparty_account;message\n" +
                    "2026-12-10;1000.00;CZK;2026000001;Eva Králová;123456789/0100;Na kotel\n" +
                    "2026-12-11;250.00;CZK;;Neznámý plátce;987654321/0300;Dar\n" +
                    "2026-12-12;-80.00;CZK;;Banka;;Poplatek\n",
            )
        }
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(statement)))
        scrollToText("Soubor: ${statement.name}")
        click("Načíst náhled")
        scrollToText("Příchozí pohyby: 2")
        rule.waitForAppCalls()
        click("Importovat pohyby")
        notice("Výpis byl importován: 2 nových, 1 spárovaných, 0 duplicit.")
        scrollToText("2026-12-10 · 1000.00 CZK · VS 2026000001 · Spárováno")
        scrollToText("2026-12-11 · 250.00 CZK · VS — · Nespárováno")
        rule.waitForAppCalls()
    }

    @Test
    fun aStatementIsImportedPairedAndAnUnmatchedMovementDecided() {
        importStatement()
        rule.onNodeWithText("Ignorovat").performClick()
        rule.onNodeWithText("note").performTextInput("Dar bez symbolu, doložíme zvlášť.")
        rule.onNodeWithText("Potvrdit").performClick()
        scrollToText("Vyřízení pohybu bylo uloženo.")
        scrollToText("2026-12-11 · 250.00 CZK · VS — · Ignorováno")
    }

    // A movement is paired again only with a pending pledge that fits it: the refusal is shown and
    // the movement stays unmatched.
    @Test
    fun pairingAgainWithoutAFittingPledgeIsRefused() {
        importStatement()
        rule.onNodeWithText("Spárovat znovu").performClick()
        rule.onNodeWithText("Potvrdit").performClick()
        scrollToText("K pohybu se nenašla žádná čekající platba.")
        scrollToText("2026-12-11 · 250.00 CZK · VS — · Nespárováno")
    }

    // At a phone's height the list stands at the import card, or at the movements with the decisions under
    // it, when an answer arrives; the answer (the list's first item) shows without scrolling back: the import's notice,
    // then a refused pairing's reason (the decision stays open).
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun atAPhonesHeightTheAnswersShowWithoutScrolling() {
        fun shown(text: String) = rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        importStatement(::shown)
        rule.onNodeWithText("Spárovat znovu").performClick()
        rule.onNodeWithText("Potvrdit").performClick()
        shown("K pohybu se nenašla žádná čekající platba.")
    }
}
