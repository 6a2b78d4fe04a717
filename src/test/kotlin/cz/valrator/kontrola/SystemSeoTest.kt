package cz.valrator.kontrola

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openPlatformSection
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The platform's SEO as the superuser spravce: "Správa platformy" → "SEO" lists the targets (GET
 * system/seo/) as rows of SeoItemContent, a row opening its target; a new target is created (POST system/seo/) and its title saved (PUT
 * system/seo/targets/{id}/); a published revision is restored as the draft (RestoreSeoTargetTask, POST system/seo/targets/{id}/actions/).
 */
@RunWith(RobolectricTestRunner::class)
class SystemSeoTest : AppStartTest() {

    private fun createTarget(path: String) {
        rule.openPlatformSection("SEO")
        rule.waitForText("Platforma · app.example/")
        rule.onNodeWithText("Nový SEO cíl").performClick()
        rule.onNodeWithText("Akce").performClick()
        listOf("Název" to "Podzimní jízda", "Doména" to "app.example", "Cesta" to path)
            .forEach { (label, text) -> rule.onNodeWithText(label).performScrollTo().performTextInput(text) }
        rule.onNodeWithText("Založit SEO cíl").performScrollTo().performClick()
    }

    @Test
    fun aNewTargetIsCreatedAndItsTitleSaved() {
        createTarget("/akce/podzimni-jizda")
        rule.waitForText("SEO cíl byl založen.")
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
        rule.onNodeWithText("Úvodní stránka").performClick()
        rule.waitForText("Uložit SEO cíl")
    }

    @Test
    fun aPublishedRevisionIsRestoredAsTheDraft() {
        rule.openPlatformSection("SEO")
        rule.waitForText("Platforma · app.example/")
        rule.onNodeWithText("Úvodní stránka").performClick()
        rule.waitForText("Obnovit revizi 1")
        rule.onNodeWithText("Obnovit revizi 1", substring = true).performScrollTo().performClick()
        rule.waitForText("Revize byla obnovena jako koncept.")
        rule.waitForText("Verze 2 · upravil Ondřej Správce")
        rule.onNodeWithText("Historické vlaky a jejich spolky").assertExists()
    }

    @Test
    fun aPageAnotherTargetHoldsIsRefused() {
        createTarget("/")
        rule.waitForText("Stránku app.example/ už má jiný SEO cíl.")
        rule.onNodeWithText("Založit SEO cíl").assertExists()
    }
}
