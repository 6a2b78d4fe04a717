/*
 * Drives the platform's SEO screens end to end: each test opens the section through
 * openPlatformSection and waits for the home target's row before acting. createTarget fills the
 * new-target form and submits it without checking the outcome, so it serves both the accepted
 * creation and the one refused for a page another target holds. The file pickers are answered
 * through Robolectric in a fixed order: take the started picker intent, register the content URI's
 * stream on the shadow resolver, then deliver the result to the activity. Each test ends by
 * waiting for the message or version text that the screen shows after the server answers.
 */
package cz.valrator.kontrola

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openPlatformSection
import cz.valrator.kontrola.testing.waitForText
import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The platform's SEO as the superuser spravce: "Správa platformy" → "SEO" lists the targets (GET
 * system/seo/) as rows of SeoItemContent, a row opening its target; a new target is created (POST system/seo/) and its title saved (PUT
 * system/seo/targets/{id}/); a published revision is restored as the draft (RestoreSeoTargetTask, POST system/seo/targets/{id}/actions/); an image is uploaded
 * with its alternative text (MultiActionHandler kind 3, POST system/seo/media/).
 */
@RunWith(RobolectricTestRunner::class)
class SystemSeoTest : AppStartTest() {

    /**
     * Waits for the home target's row so the list has loaded before the new-target button is
     * tapped. Each field is scrolled into view before typing, because the form can extend below
     * the screen.
     */
    private fun createTarget(path: String) {
        rule.openPlatformSection("SEO")
        rule.waitForText("Platforma · app.example/")
        rule.onNodeWithText("Nový SEO cíl").performClick()
        rule.onNodeWithText("Akce").performClick()
        // The domain is the one the listed home target uses, so a path of "/" collides with it.
        listOf("Název" to "Podzimní jízda", "Doména" to "app.example", "Cesta" to path)
            .forEach { (label, text) -> rule.onNodeWithText(label).performScrollTo().performTextInput(text) }
        // No wait follows the submit: each caller waits for either the success message or the
        // refusal.
        rule.onNodeWithText("Založit SEO cíl").performScrollTo().performClick()
    }

    /** The diagnostics (POST system/seo/diagnostics/) find the new target's missing description; the finding opens its target. */
    @Test
    fun theDiagnosticsFindingOpensItsTarget() {
        createTarget("/akce/podzimni-jizda")
        rule.waitForText("SEO cíl byl založen.")
        // Returns to the list, where the diagnostics button is.
        rule.onNodeWithText("Zpět na SEO").performScrollTo().performClick()
        rule.onNodeWithText("Diagnostika").performClick()
        rule.waitForText("Diagnostika byla dokončena.")
        // The finding sits in a lazy list, so it is reached by scrolling. runCatching retries
        // until it is composed, for up to 20 s.
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Varování · Stránka nemá popis.")) }.isSuccess }
        rule.onNodeWithText("Varování · Stránka nemá popis.").performClick()
        // The editor's header shows the new target's title, domain and path, which proves the
        // finding opened that target.
        rule.waitForText("Podzimní jízda · app.example/akce/podzimni-jizda")
        rule.onNodeWithText("Uložit SEO cíl").assertExists()
    }

    /** A picked measurement file is imported for a target's host and period (POST system/seo/performance-imports/). */
    @Test
    fun aMeasurementIsImportedForATargetsHost() {
        rule.openPlatformSection("SEO")
        rule.waitForText("Platforma · app.example/")
        rule.onNodeWithText("Import měření").performClick()
        // The import launches a picker for a result. Its intent is taken so the result below
        // answers that exact request.
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        val uri = Uri.parse("content://mereni.test/vykon.csv")
        // The URI yields a CSV with a header and one day's row. It is registered before the result
        // is delivered so the app can read the file when it handles the result.
        shadowOf(rule.activity.contentResolver).registerInputStreamSupplier(uri) { "den,zobrazeni\n2026-11-01,120\n".byteInputStream() }
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The host and period typed here come back in the label of the imported row awaited below.
        listOf("Doména" to "app.example", "Od" to "2026-11-01", "Do" to "2026-11-30", "Získáno" to "2026-12-01")
            .forEach { (label, text) -> rule.onNodeWithText(label).performTextInput(text) }
        rule.onNodeWithText("Importovat").performClick()
        rule.waitForText("Měření bylo importováno.")
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("app.example · 2026-11-01 – 2026-11-30")) }.isSuccess }
    }

    @Test
    fun aNewTargetIsCreatedAndItsTitleSaved() {
        createTarget("/akce/podzimni-jizda")
        rule.waitForText("SEO cíl byl založen.")
        // A newly created target starts at version 1, and saving the changed title produces
        // version 2.
        rule.waitForText("Verze 1 · upravil Ondřej Správce")
        rule.onNodeWithText("Titulek").performTextReplacement("Podzimní jízda parním vlakem")
        rule.onNodeWithText("Uložit SEO cíl").performScrollTo().performClick()
        rule.waitForText("SEO cíl byl uložen.")
        rule.waitForText("Verze 2 · upravil Ondřej Správce")
    }

    @Test
    fun aListedTargetOpensInItsEditor() {
        rule.openPlatformSection("SEO")
        rule.waitForText("Platforma · app.example/")
        // Tapping the home target's row opens its editor, recognised by its save button.
        rule.onNodeWithText("Úvodní stránka").performClick()
        rule.waitForText("Uložit SEO cíl")
    }

    @Test
    fun aPublishedRevisionIsRestoredAsTheDraft() {
        rule.openPlatformSection("SEO")
        rule.waitForText("Platforma · app.example/")
        rule.onNodeWithText("Úvodní stránka").performClick()
        rule.waitForText("Obnovit revizi 1")
        // A substring match is used because the button's text holds more than these words.
        rule.onNodeWithText("Obnovit revizi 1", substring = true).performScrollTo().performClick()
        rule.waitForText("Revize byla obnovena jako koncept.")
        // Restoring adds a new version 2 as the draft, and the restored text then appears in the
        // form.
        rule.waitForText("Verze 2 · upravil Ondřej Správce")
        rule.onNodeWithText("Historické vlaky a jejich spolky").assertExists()
    }

    private fun uploadImage(altText: String) {
        rule.openPlatformSection("SEO")
        rule.waitForText("Platforma · app.example/")
        rule.onNodeWithText("Úvodní stránka").performClick()
        rule.waitForText("Vybrat obrázek")
        rule.onNodeWithText("Vybrat obrázek").performScrollTo().performClick()
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        // A picture from the phone's picture provider (PlatformSiteSettingsTest's PictureProvider): the upload needs its type.
        val uri = Uri.parse("content://obrazky.test/lokomotiva.png")
        // The provider is registered under the authority the URI names, so the resolver can report
        // the picture's type. The stream itself comes from the provider's picture bytes.
        val provider = Robolectric.setupContentProvider(PictureProvider::class.java, "obrazky.test")
        shadowOf(rule.activity.contentResolver).registerInputStreamSupplier(uri) { provider.picture.inputStream() }
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Waits for the screen to acknowledge the picked image before the text is filled in and
        // the upload is tapped.
        rule.waitForText("Obrázek vybrán")
        rule.onNodeWithText("Alternativní popis obrázku").performScrollTo().performTextInput(altText)
        rule.onNodeWithText("Nahrát obrázek").performScrollTo().performClick()
    }

    // The upload's button sits below the editor's fields, out of the default 470 dp screen.
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun anImageIsUploadedWithItsAlternativeText() {
        uploadImage("Parní lokomotiva v Ukázkově")
        rule.waitForText("Obrázek byl nahrán.")
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun anImageWithoutAlternativeTextIsRefused() {
        // An empty string types nothing, so the alternative text stays blank and the upload is
        // refused with a prompt instead of the success message.
        uploadImage("")
        rule.waitForText("Doplňte alternativní popis obrázku.")
        rule.onNodeWithText("Obrázek byl nahrán.").assertDoesNotExist()
    }

    @Test
    fun aPageAnotherTargetHoldsIsRefused() {
        // Path "/" on the same domain is the page the listed home target holds. Creation is
        // refused, and the form stays open with its submit button.
        createTarget("/")
        rule.waitForText("Stránku app.example/ už má jiný SEO cíl.")
        rule.onNodeWithText("Založit SEO cíl").assertExists()
    }
}
