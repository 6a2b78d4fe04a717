package cz.valrator.kontrola

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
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
 * An event's collaboration with partner organisers, from the program's start: vedouci opens
 * the steam-train event in Akce and its "Koordinace akce" (ContentLambda12 with its
 * dashboard, GET events/{e}/collaboration/), then works in its sections. The screen is tall, so that the
 * dashboard's rows and buttons lie on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class EventCollaborationTest : AppStartTest() {

    private fun openCollaboration() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Akce")
        rule.waitForText("Parní jízda do Příkladova")
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        rule.waitForText("Koordinace akce")
        rule.onNodeWithText("Koordinace akce").performClick()
        rule.waitForText("Barva společné akce na mapě")
    }

    /** Scrolls the dashboard's list (the lazy list that holds [text]) to the item holding [text]. */
    private fun scrollTo(text: String) {
        rule.waitUntil(20_000) {
            val lists = rule.onAllNodes(hasScrollToIndexAction())
            lists.fetchSemanticsNodes().indices.any { i -> runCatching { lists[i].performScrollToNode(hasText(text)) }.isSuccess }
        }
    }

    /** Waits until [text] shows as a text of its own (not only typed in a field). */
    private fun waitForShown(text: String) {
        rule.waitUntil(20_000) { rule.onAllNodes(hasText(text) and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    }

    private val publishBox = isToggleable() and hasAnySibling(hasText("Zveřejnit v akcích našeho spolku"))

    private fun enabled(text: String) = SemanticsProperties.Disabled !in rule.onNodeWithText(text).fetchSemanticsNode().config

    private fun field(label: String): SemanticsMatcher = hasSetTextAction() and hasText(label)

    @Test
    fun theSharedMapColourIsChanged() {
        openCollaboration()
        rule.waitForText("#1F6F43")
        rule.onNode(field("Barva (#RRGGBB)")).performTextClearance()
        rule.onNode(field("Barva (#RRGGBB)")).performTextInput("#AA3300")
        rule.onNodeWithText("Uložit barvu").performClick()
        // The swatch's code is the collaboration's colour read back after the save (UpdateEventMapColorAction).
        waitForShown("#AA3300")
    }

    @Test
    fun aTaskAddedInTheFormShowsInTheTasksAndIsDone() {
        openCollaboration()
        scrollTo("Nový úkol")
        rule.onNode(field("Nový úkol")).performTextInput("Zajistit vodu pro lokomotivu")
        scrollTo("Přidat úkol")
        rule.onNodeWithText("Přidat úkol").performClick()
        // The new task stands among the tasks (CreateCoordinationTask; the form's field is emptied).
        waitForShown("Zajistit vodu pro lokomotivu")
        rule.onNode(field("Nový úkol") and hasText("Zajistit vodu pro lokomotivu")).assertDoesNotExist()
        // Its state is changed in its row (ActionHandler4 kind 1, PATCH …/tasks/{t}/).
        scrollTo("Zajistit vodu pro lokomotivu")
        rule.onAllNodesWithText("Hotovo").onLast().performClick()
        rule.waitForText("Ostatní · Hotovo")
    }

    @Test
    fun acceptingAProposalShowsItAccepted() {
        openCollaboration()
        scrollTo("Přidat odpolední zpáteční jízdu v 16:00.")
        scrollTo("Přijmout")
        rule.onNodeWithText("Přijmout").performClick()
        // Reviewed (ActionHandler4 kind 2, EventProposalReviewer): accepted, it is no longer offered for review.
        rule.waitForText("Přijato")
        rule.onNodeWithText("Přijmout").assertDoesNotExist()
    }

    @Test
    fun aChangeProposedShowsAmongTheProposals() {
        openCollaboration()
        scrollTo("Navrhovaná změna")
        rule.onNode(field("Navrhovaná změna")).performTextInput("Zastavit i v Ukázkově zastávce.")
        scrollTo("Odeslat návrh")
        rule.onNodeWithText("Odeslat návrh").performClick()
        // Sent (SubmitAction stage 1 -> EventChangeProposalSubmit, POST …/proposals/) and read back among the proposals.
        waitForShown("Zastavit i v Ukázkově zastávce.")
    }

    @Test
    fun aPartnerClubIsAddedPublishedAndRemoved() {
        openCollaboration()
        scrollTo("Přidat spolupořadatele")
        scrollTo("Vyberte spolek")
        rule.onNodeWithText("Vyberte spolek").performClick()
        rule.onNodeWithText("Klub přátel motoráčků Příkladov").performClick()
        scrollTo("Interní poznámka pro Ukázkový portál")
        rule.onAllNodesWithText("Přidat spolupořadatele").onLast().performSemanticsAction(SemanticsActions.OnClick)
        // The club takes part: its publication among the partner's events is offered (PartnerEventPublishCoroutine).
        scrollTo("Zveřejnit v akcích našeho spolku")
        rule.onNode(publishBox).performClick()
        rule.onNodeWithText("Uložit volbu").performClick()
        // Saved and read back: nothing runs (the removal is offered again), the box stays ticked and there is nothing to save.
        rule.waitUntil(20_000) {
            enabled("Odebrat") && !enabled("Uložit volbu") &&
                rule.onNode(publishBox).fetchSemanticsNode().config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On
        }
        // Removed from the organisers' card (RemoveEventOrganizerAction), its publication is no longer offered.
        rule.onNodeWithText("Odebrat").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Zveřejnit v akcích našeho spolku").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aGuestOrganiserGetsAOneTimeEntry() {
        openCollaboration()
        scrollTo("Přidat spolupořadatele")
        scrollTo("Registrovaný spolek")
        rule.onNodeWithText("Registrovaný spolek").performClick()
        rule.onNodeWithText("Host bez účtu").performClick()
        scrollTo("Jméno hosta")
        rule.onNode(field("Jméno hosta")).performTextInput("Hasiči Příkladov")
        scrollTo("Interní poznámka pro Ukázkový portál")
        rule.onAllNodesWithText("Přidat spolupořadatele").onLast().performSemanticsAction(SemanticsActions.OnClick)
        // EventOrganizerCreateJob hands on the guest's one-time entry; the guest stands among the organisers (its form is emptied).
        rule.waitForText("Jednorázový vstup pro hosta: ")
        waitForShown("Hasiči Příkladov")
    }

    @Test
    fun aMessageSentShowsInTheConversation() {
        openCollaboration()
        scrollTo("Nový správcovský dotaz")
        rule.onNode(field("Nový správcovský dotaz")).performTextInput("Kdo zajistí pořadatele na nástupišti?")
        rule.onNodeWithText("Odeslat").performClick()
        // SendCollaborationMessage posts it; the conversation shows it under its author.
        waitForShown("Kdo zajistí pořadatele na nástupišti?")
    }
}
