package cz.valrator.kontrola

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Ride notices from the program's start: vedouci (the organization's manager) picks a ride in Hlášení,
 * publishes a delay (`POST rides/{id}/notices/`) and ends it (`POST ride-notices/{id}/resolve/`); the
 * ride's notices, the ended one too, come from `GET rides/{id}/notices/?include_resolved=1`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class RideNoticesTest : AppStartTest() {

    @Test
    fun aDelayIsPublishedAndEnded() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Hlášení")
        rule.waitForText("Parní jízda do Příkladova")
        // The seed's active ride comes first, its past ride of the same event below.
        rule.onAllNodesWithText("Parní jízda do Příkladova")[0].performClick()
        rule.waitForText("Nové hlášení")
        rule.onNodeWithText("Nové hlášení").performClick()
        rule.onNodeWithText("Text hlášení").performTextInput("Odjezd se zpozdí.")
        rule.onNodeWithText("Zpoždění (min)").performTextInput("15")
        rule.onNodeWithText("Zveřejnit").performClick()
        rule.waitForText("Mimořádnost byla zveřejněna cestujícím.")
        rule.waitForText("Zpoždění: Odjezd se zpozdí. (+15 min)")
        rule.onNodeWithText("Ukončit").performClick()
        rule.waitForText("Mimořádnost byla ukončena.")
        rule.waitForText("Ukončeno: Marie Dvořáková")
    }
}
