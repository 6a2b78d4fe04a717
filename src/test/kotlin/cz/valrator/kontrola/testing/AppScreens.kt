package cz.valrator.kontrola.testing

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString

// Steps through the app from its first screen, shared by the tests that start MainActivity.

/** The whole semantics tree of the screen as text. */
fun ComposeTestRule.screen(): String = onRoot(useUnmergedTree = true).printToString(Int.MAX_VALUE)

/** From the logged-out first screen: opens the sign-in form, fills it in and sends it. */
fun ComposeTestRule.signIn(login: String, password: String) {
    onNodeWithText("Přihlásit se").performClick()
    waitForIdle()
    onNodeWithText("E-mail nebo login").performTextInput(login)
    onNodeWithText("Heslo").performTextInput(password)
    onAllNodesWithText("Přihlásit se")[0].performClick()
    waitUntil(20_000) { !screen().contains("E-mail nebo login") || screen().contains("HTTP 401") }
}

/** From the signed-in portal: opens the operations part, the staff home with one tile per section. */
fun ComposeTestRule.openOperations() {
    waitUntil(20_000) { onAllNodesWithText("Provozní část").fetchSemanticsNodes().isNotEmpty() }
    onNodeWithText("Provozní část").performClick()
    waitUntil(20_000) { onAllNodesWithText("Provoz").fetchSemanticsNodes().isNotEmpty() }
}

/** On the staff home: scrolls to the tile [label] and opens its section. */
fun ComposeTestRule.openSection(label: String) {
    onNode(hasScrollAction()).performScrollToNode(hasText(label))
    onNodeWithText(label).performClick()
    waitForIdle()
}

/** Waits until the screen shows [text] (the section's data arriving from the server). */
fun ComposeTestRule.waitForText(text: String, timeoutMillis: Long = 20_000) {
    waitUntil(timeoutMillis) { screen().contains(text) }
}

/** The manager vedouci signs in and opens the steam-train event in Rezervace: its reservations, export, seat plans and reminders. */
fun ComposeTestRule.openReservationEvent() {
    signIn("vedouci", "Vedouci-2026")
    openOperations()
    openSection("Rezervace")
    waitForText("Parní jízda do Příkladova")
    onNodeWithText("Parní jízda do Příkladova").performClick()
}

/** The manager vedouci opens the organisation's setting [title] below its tools in Správa spolku. */
fun ComposeTestRule.openGovernanceSetting(title: String) {
    signIn("vedouci", "Vedouci-2026")
    openOperations()
    openSection("Správa spolku")
    waitForText("Spolek historické železnice Ukázkov")
    onNodeWithText("Spolek historické železnice Ukázkov").performClick()
    waitForText("Trasy a jízdní řády")
    openSection(title)
}
