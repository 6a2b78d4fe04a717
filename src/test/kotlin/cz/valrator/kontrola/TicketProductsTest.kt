/*
 * End-to-end Robolectric tests of the ticket product catalog, run through the real screens by the
 * `rule` inherited from AppStartTest. Each test reaches the catalog through openProducts, which
 * signs in as vedouci and opens the "Jízdní doklady" section, or through openProduct, which also
 * opens one product. Every step then waits for screen text that proves the server's answer arrived
 * before the next click. The last test creates its data outside the screens: it issues a package
 * with otherPhonePost and reads the package's PDF straight from the stub server, and only then
 * drives the scan screen with a code from that sheet.
 */
package cz.valrator.kontrola

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.otherPhonePost
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Ticket products from the program's start: vedouci signs in, opens the staff home's
 * "Jízdní doklady" tile and one product with its revisions (GET O/ticket-products/), and
 * publishes a draft (POST O/ticket-products/revisions/{r}/publish/); a new product with a draft
 * revision and its rule; a pass of a printed package checked for a published rule (ScanTicketProduct).
 */
@RunWith(RobolectricTestRunner::class)
class TicketProductsTest : AppStartTest() {

    /**
     * The wait for "Sezónní permanentka 2026" marks that the catalog list has loaded, so later
     * lookups don't run against an empty screen.
     */
    private fun openProducts() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Jízdní doklady")
        rule.waitForText("Sezónní permanentka 2026")
    }

    /**
     * The list loads asynchronously, so the wait for [name] must come before the click, or
     * onNodeWithText would find no node.
     */
    private fun openProduct(name: String) {
        openProducts()
        rule.waitForText(name)
        rule.onNodeWithText(name).performClick()
    }

    @Test
    fun aManagerPublishesTheDraftOfAProduct() {
        openProduct("Sezónní permanentka 2026")
        rule.waitForText("Revize 1 · Koncept")
        rule.onNodeWithText("Jízdy v sezóně").assertExists()
        rule.onNodeWithText("Publikovat").performClick()
        // The catalog is loaded again: the revision is published and no longer offered for publishing.
        rule.waitForText("Revize 1 · Publikováno")
        rule.onNodeWithText("Publikovat").assertDoesNotExist()
        rule.onNodeWithText("Nová revize").assertExists()
    }

    @Test
    fun aPublishedRevisionIsNotOfferedForPublishing() {
        openProduct("Zpáteční jízdenka Ukázkov – Příkladov")
        rule.waitForText("Revize 1 · Publikováno")
        rule.onNodeWithText("Cesta zpět").assertExists()
        rule.onNodeWithText("Publikovat").assertDoesNotExist()
        // "Zpět" returns to the catalog, and the first product's name showing again proves it.
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Sezónní permanentka 2026")
    }

    @Test
    fun aNewProductGetsADraftWithARuleAndIsPublished() {
        openProducts()
        // POST O/ticket-products/: the new product opens, without revisions.
        rule.onNodeWithText("Nový produkt").performClick()
        rule.onNodeWithText("Název produktu").performTextInput("Rodinná jízdenka")
        rule.onNodeWithText("Vytvořit").performClick()
        rule.waitForText("Žádné revize.")
        // POST O/ticket-products/{p}/revisions/: a draft from the form.
        rule.onNodeWithText("Cena (Kč)").performScrollTo().performTextInput("250")
        rule.onNodeWithText("Vytvořit koncept").performScrollTo().performClick()
        rule.waitForText("Revize 1 · Koncept")
        rule.onNodeWithText("Rodinná jízdenka · 250.00 CZK").assertExists()
        // POST O/ticket-products/revisions/{r}/rules/: a rule added to the draft, which can then be published.
        rule.onNodeWithText("Upravit").performScrollTo().performClick()
        rule.onNodeWithText("Název pravidla").performScrollTo().performTextInput("Jízda tam")
        rule.onNodeWithText("Přidat pravidlo").performScrollTo().performClick()
        rule.waitForText("Jízda · Tam · 1×")
        rule.onNodeWithText("Publikovat").performScrollTo().performClick()
        rule.waitForText("Revize 1 · Publikováno")
    }

    @Test
    fun aRevisionWithAPriceThatIsNoNumberIsRefused() {
        openProduct("Zpáteční jízdenka Ukázkov – Příkladov")
        rule.waitForText("Revize 1 · Publikováno")
        rule.onNodeWithText("Nová revize").performScrollTo().performClick()
        // Text replacement sets the field to exactly "zdarma", whatever the form already holds.
        rule.onNodeWithText("Cena (Kč)").performScrollTo().performTextReplacement("zdarma")
        rule.onNodeWithText("Vytvořit koncept").performScrollTo().performClick()
        rule.waitForText("Cena musí být nezáporné číslo.")
        // The substring match covers every state of a second revision, so the refused form created
        // none.
        rule.onNodeWithText("Revize 2", substring = true).assertDoesNotExist()
    }

    @Test
    fun aPublishedProductIsIssuedAsAPrintedPackageAndItsSheetShared() {
        openProduct("Zpáteční jízdenka Ukázkov – Příkladov")
        rule.waitForText("Revize 1 · Publikováno")
        // InputValidationBar lets "Vydat" send only a count of 1 to 1000 (POST O/ticket-products/{p}/packages/).
        rule.onNodeWithText("Počet jízdenek").performScrollTo().performTextInput("0")
        rule.onNodeWithText("Vydat").performScrollTo().assertIsNotEnabled()
        // Replacement rather than input, because input would append to the "0" and give "03".
        rule.onNodeWithText("Počet jízdenek").performScrollTo().performTextReplacement("3")
        rule.onNodeWithText("Vydat").performScrollTo().performClick()
        rule.waitForText("Právě vydáno")
        rule.onNodeWithText("Zpáteční jízdenka · 3 ks").assertExists()
        // The package's A4 sheet (GET O/ticket-workshop/packages/{id}.pdf) handed on in a share chooser.
        rule.onNodeWithText("A4 PDF").performScrollTo().performClick()
        val application = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // The PDF download and share run asynchronously, so the test polls until an activity has
        // been started.
        rule.waitUntil(10_000) { application.peekNextStartedActivity() != null }
        @Suppress("DEPRECATION")
        val share = application.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", share.type)
        @Suppress("DEPRECATION")
        val name = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment!!
        assertTrue(name, name.startsWith("produkt-") && name.endsWith("-a4.pdf"))
        // The file is named by the URI's last segment in the cache directory. ISO_8859_1 maps each
        // byte to one character, so the PDF's plain text can be searched.
        val pdf = File(ApplicationProvider.getApplicationContext<Application>().cacheDir, name).readBytes().toString(Charsets.ISO_8859_1)
        // Three codes in the sheet's two columns: two rows.
        assertTrue(pdf, pdf.contains("Tiskovy arch: Zp") && Regex("[A-Z0-9]{4}-[A-Z0-9]{5}   \\|   [A-Z0-9]{4}-[A-Z0-9]{5}").findAll(pdf).count() == 1)
    }

    @Test
    fun aPassOfAPrintedPackageIsCheckedForAPublishedRule() {
        val organization = "organizations/5b0c7f0e-2f7a-4c1e-9d3b-8a6e1f4c2d10/"
        // Signs in outside the app to get a bearer token from the login answer's "access" field.
        val access = otherPhonePost("auth/login/", null, """{"username":"vedouci","password":"Vedouci-2026"}""").get("access").asString
        // Issues one ticket on a one-column sheet, so the sheet holds a single code.
        val issued = otherPhonePost(organization + "ticket-products/d4e5f6a7-b8c9-4d0e-9f1a-2b3c4d5e6f7a/packages/", access, """{"quantity":1,"sheet_columns":1}""")
        // The sheet's URL joins the server's base, the organization path and the new package's id;
        // the request carries the token as a Bearer header.
        val sheet = java.net.URL(AppStartTest.server!!.baseUrl + organization + "ticket-workshop/packages/" + issued.getAsJsonObject("package").get("id").asString + ".pdf")
            .openConnection().apply { setRequestProperty("Authorization", "Bearer $access") }.getInputStream().use { it.readBytes().toString(Charsets.ISO_8859_1) }
        // The first match of the code pattern in the sheet is the issued pass's code.
        val code = Regex("[A-Z0-9]{4}-[A-Z0-9]{5}").find(sheet)!!.value
        openProduct("Zpáteční jízdenka Ukázkov – Příkladov")
        rule.waitForText("Revize 1 · Publikováno")
        // The first "Vybrat" entry is the one whose ride screen shows "Cesta tam".
        rule.onAllNodesWithText("Vybrat")[0].performScrollTo().performClick()
        rule.waitForText("Cesta tam")
        rule.onNodeWithText("Odbavení (označení jízdenek)").performClick()
        // Types [typed] as the backup code and waits for [shown]. The pass is typed without its
        // dash, yet the outcome must show it in dashed form.
        fun check(typed: String, shown: String) {
            rule.onNodeWithText("Záložní kód").performTextInput(typed)
            rule.onNodeWithText("Načíst").performClick()
            rule.waitForText(shown)
        }
        // The pass used once for the rule; a code of no package is refused.
        check(code.replace("-", ""), "accepted · $code")
        // Resets the scan screen so the next code can be typed.
        rule.onNodeWithText("Skenovat další jízdenku").performClick()
        // "ZZZZ-ZZZZZ" has the shape of a code but belongs to no issued package.
        check("ZZZZ-ZZZZZ", "invalid")
    }
}
