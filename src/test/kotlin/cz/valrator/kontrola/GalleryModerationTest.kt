/*
 * Robolectric tests drive the gallery moderation screen through the app's real start
 * (AppStartTest's `rule`) and find every control by its visible Czech text. Each test signs in,
 * opens the operations home and then the "Moderace galerie" section. Loads and saves finish
 * asynchronously, so each test waits for a text to appear or vanish before its next click or
 * assertion. `uploadFromJanasPhone` posts to the test server directly over HTTP before sign-in, so
 * the screen's first load already includes those uploads. The last test checks that a manager
 * without moderation rights cannot reach the section.
 */
package cz.valrator.kontrola

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import cz.valrator.kontrola.testing.otherPhonePost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Gallery moderation from the program's start: the superuser spravce (gallery moderator) opens a
 * pending photo from "Moderace galerie" and approves it (POST gallery/moderation/photos/{id}/status/).
 * The list draws each photo as the app's row does (showPhotoItem: status, caption, uploader, author).
 */
@RunWith(RobolectricTestRunner::class)
class GalleryModerationTest : AppStartTest() {

    /**
     * Approving the only pending photo empties the pending list.
     */
    @Test
    fun anApprovedPhotoLeavesThePendingList() {
        rule.signIn("spravce", "Spravce-2026")
        rule.openOperations()
        rule.openSection("Moderace galerie")
        rule.waitForText("Parní lokomotiva v Příkladově")
        rule.onNodeWithText("Parní lokomotiva v Příkladově").performClick()
        rule.waitForText("Schválit")
        // The button may lie below the visible area of the detail, so it is scrolled to before the
        // click.
        rule.onNodeWithText("Schválit").performScrollTo().performClick()
        rule.waitForText("Médium bylo schváleno.")
        // Waiting for the empty-list text makes the next check run on the reloaded list instead of
        // the one shown before the approval.
        rule.waitForText("Nic ke schválení.")
        rule.onNodeWithText("Parní lokomotiva v Příkladově").assertDoesNotExist()
    }

    /** The screen's status filter (showModerationScreen's rows, GalleryModerationLoader): "Schválené" lists the approved photo instead. */
    @Test
    fun theApprovedFilterListsTheApprovedPhotos() {
        rule.signIn("spravce", "Spravce-2026")
        rule.openOperations()
        rule.openSection("Moderace galerie")
        rule.waitForText("Parní lokomotiva v Příkladově")
        // The filter switches the list to approved photos; "Motorový vůz" appearing shows that the
        // filtered list has loaded.
        rule.onNodeWithText("Schválené").performScrollTo().performClick()
        rule.waitForText("Motorový vůz")
        rule.onNodeWithText("Parní lokomotiva v Příkladově").assertDoesNotExist()
    }

    /** The consist assignment: the photo is given one of its organisation's consists, whose vehicles it then carries. */
    @Test
    fun aPhotoIsAssignedToAConsist() {
        rule.signIn("spravce", "Spravce-2026")
        rule.openOperations()
        rule.openSection("Moderace galerie")
        rule.waitForText("Parní lokomotiva v Příkladově")
        rule.onNodeWithText("Parní lokomotiva v Příkladově").performClick()
        rule.waitForText("Parní souprava")
        // Before the assignment, the detail shows no consist.
        rule.onNodeWithText("Souprava: bez soupravy").assertExists()
        rule.onNodeWithText("Parní souprava").performScrollTo().performClick()
        rule.onNodeWithText("Uložit soupravu").performScrollTo().performClick()
        // Saved, the moderation list is loaded again; the photo is opened once more.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Uložit soupravu").fetchSemanticsNodes().isEmpty() }
        rule.waitForText("Parní lokomotiva v Příkladově")
        rule.onNodeWithText("Parní lokomotiva v Příkladově").performClick()
        rule.waitForText("Souprava: Parní souprava")
        // The consist's vehicles are listed by name, separated by ", ".
        rule.onNodeWithText("Vozidla soupravy: Parní lokomotiva, Osobní vůz Ce").assertExists()
    }

    /** A waiting video gets its consist too (the action's video branch, POST gallery/moderation/videos/{id}/consist/). */
    @Test
    fun aVideoIsAssignedToAConsist() {
        rule.signIn("spravce", "Spravce-2026")
        rule.openOperations()
        rule.openSection("Moderace galerie")
        // Index 0 below takes the first node whose whole text is "Souprava", so the test depends
        // on the list order the server returns.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Souprava").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("Souprava")[0].performScrollTo().performClick()
        rule.onNodeWithText("Motorák s přívěsem").performScrollTo().performClick()
        rule.onNodeWithText("Uložit soupravu").performScrollTo().performClick()
        // The save button disappearing shows that the save finished and the form closed.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Uložit soupravu").fetchSemanticsNodes().isEmpty() }
        // The same button is opened again to read back the consist the server stored.
        rule.onAllNodesWithText("Souprava")[0].performScrollTo().performClick()
        rule.waitForText("Souprava: Motorák s přívěsem")
        rule.onNodeWithText("Vozidla soupravy: Motorový vůz, Přívěsný vůz Blm").assertExists()
    }

    /** Jana's phone uploads a photo (POST public/gallery/photos/, multipart) with [caption]. */
    private fun uploadFromJanasPhone(caption: String) {
        // Logs Jana in through the public login endpoint and takes the bearer token from the
        // "access" field of the JSON answer.
        val access = otherPhonePost("public/auth/login/", null, """{"email":"jana.svobodova@example.org","password":"Jizdenka-2026"}""").get("access").asString
        // Builds one multipart form field; the boundary "b" must match the boundary in the
        // Content-Type header below.
        val part = { name: String, value: String -> "--b\r\nContent-Disposition: form-data; name=\"$name\"\r\n\r\n$value\r\n" }
        // The image part is the last one, and "--b--" closes the multipart body.
        val body = part("organization", "5b0c7f0e-2f7a-4c1e-9d3b-8a6e1f4c2d10") + part("caption", caption) + part("rights_confirmed", "true") +
            "--b\r\nContent-Disposition: form-data; name=\"image\"; filename=\"foto.jpg\"\r\nContent-Type: image/jpeg\r\n\r\nJPEG\r\n--b--\r\n"
        // `server` comes from AppStartTest; `!!` throws if it has not been started.
        val request = java.net.http.HttpRequest.newBuilder(java.net.URI(server!!.baseUrl + "public/gallery/photos/"))
            .header("Authorization", "Bearer $access").header("Content-Type", "multipart/form-data; boundary=b")
            .POST(java.net.http.HttpRequest.BodyPublishers.ofString(body)).build()
        // The upload must be answered with 201, or the moderation steps that follow would have no
        // photos to act on.
        assertEquals(201, java.net.http.HttpClient.newHttpClient().send(request, java.net.http.HttpResponse.BodyHandlers.ofString()).statusCode())
    }

    /** Fresh uploads: a customer's two new photos are listed by their captions; one is approved, the other rejected. */
    @Test
    fun freshUploadsAreApprovedAndRejected() {
        // Both uploads happen before sign-in, so the moderation list's first load contains them.
        uploadFromJanasPhone("Výtopna za úsvitu")
        uploadFromJanasPhone("Vodní jeřáb v Ukázkově")
        rule.signIn("spravce", "Spravce-2026")
        rule.openOperations()
        rule.openSection("Moderace galerie")
        rule.waitForText("Vodní jeřáb v Ukázkově")
        rule.onNodeWithText("Výtopna za úsvitu").performScrollTo().performClick()
        rule.onNodeWithText("Schválit").performScrollTo().performClick()
        rule.waitForText("Médium bylo schváleno.")
        // The approved caption must disappear from the reloaded pending list before the second
        // photo is handled.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Výtopna za úsvitu").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Vodní jeřáb v Ukázkově").performScrollTo().performClick()
        rule.onNodeWithText("Zamítnout").performScrollTo().performClick()
        rule.waitForText("Médium bylo zamítnuto.")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Vodní jeřáb v Ukázkově").fetchSemanticsNodes().isEmpty() }
        // The rejected filter must list the photo that was just rejected.
        rule.onNodeWithText("Zamítnuté").performScrollTo().performClick()
        rule.waitForText("Vodní jeřáb v Ukázkově")
    }

    @Test
    fun aStaffManagerWithoutModerationRightsHasNoModerationSection() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        // The home scrolls to vedouci's own sections, but not to the moderation tile.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Galerie"))
        // `performScrollToNode` throws when no node matches, and `runCatching` turns that into a
        // failed result.
        val scrolled = runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Moderace galerie")) }
        // A successful scroll would mean the moderation tile is present for vedouci.
        assertTrue(scrolled.isFailure)
    }
}
