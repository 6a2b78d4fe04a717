package cz.valrator.kontrola

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.otherPhonePost
import cz.valrator.kontrola.testing.managerPhoneCall
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * Internal conversations from the program's start: vedouci opens Zprávy on the staff home, a
 * conversation from the list, and answers in it (`POST me/conversations/{id}/`). A phone's screen
 * height: on Robolectric's default 470 px the thread leaves the send button no height to tap.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class MessagingTest : AppStartTest() {

    private fun openConversation() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        // kontrolor's answer is not read yet: the tile counts it.
        rule.openSection("Zprávy (1)")
        rule.waitForText("Směna na Mikulášské jízdě")
        rule.onNodeWithText("Směna na Mikulášské jízdě").performClick()
        rule.waitForText("Ano, přijdu v 8:00 do depa.")
    }

    @Test
    fun aReplyIsSentAndShowsInTheThread() {
        openConversation()
        rule.onNodeWithText("Odpověď").performTextInput("Děkuji, klíče budou u výpravčího.")
        rule.onNodeWithText("Odeslat").performClick()
        rule.waitForText("Zpráva byla odeslána.")
        // The field is emptied and the thread, loaded again, holds the reply as vedouci's own message.
        rule.onNodeWithText("Odpověď").assert(SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString("")))
        showInThread("Děkuji, klíče budou u výpravčího.")
    }

    /** The open inbox loads again when a message is written elsewhere (MessageNotificationsEffect over ws/v2/me/notifications/). */
    @Test
    fun aMessageWrittenElsewhereShowsInTheOpenInbox() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Zprávy (1)")
        rule.waitForText("Směna na Mikulášské jízdě")
        val access = otherPhonePost("auth/login/", null, """{"username":"kontrolor","password":"Kontrola-2026"}""").get("access").asString
        otherPhonePost("me/conversations/c5d6e7f8-0a1b-4c2d-9e3f-4a5b6c7d8e9f/", access, """{"body":"Beru i odpolední směnu."}""")
        rule.waitForText("Beru i odpolední směnu.")
    }

    /** Scrolls the thread to [text]: a reply comes last, below the seed's messages. */
    private fun showInThread(text: String) {
        rule.waitUntil(20_000) { runCatching { rule.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText(text)) }.isSuccess }
    }

    /** Answers the open photo picker with a picked image [name] of the phone ([size] bytes), as a content address. */
    private fun pickImage(name: String, size: Int) {
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        val image = File(rule.activity.cacheDir, name).apply { writeBytes(ByteArray(size) { it.toByte() }) }
        val uri = FileProvider.getUriForFile(rule.activity, "cz.valrator.kontrola.fileprovider", image)
        shadowOf(rule.activity.contentResolver).registerInputStreamSupplier(uri) { image.inputStream() }
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** The reply's images go as multipart with it; the reloaded thread shows the image on vedouci's message. */
    @Test
    fun aReplyWithAPickedImageShowsItInTheThread() {
        openConversation()
        rule.onNodeWithText("Prilozit obrazky (0/4)").performClick()
        pickImage("klice-u-vypravciho.png", 4096)
        rule.waitForText("Prilozit obrazky (1/4)")
        rule.onNodeWithText("Odpověď").performTextInput("Klíče jsou tady.")
        rule.onNodeWithText("Odeslat").performClick()
        rule.waitForText("Zpráva byla odeslána.")
        showInThread("Klíče jsou tady.")
        rule.waitForText("Obrazek ve zprave")
        rule.waitForText("Prilozit obrazky (0/4)")
        // The image's address serves the picked bytes to the conversation's other member.
        val url = managerPhoneCall("GET", "me/conversations/c5d6e7f8-0a1b-4c2d-9e3f-4a5b6c7d8e9f/").getAsJsonObject("messages")
            .getAsJsonArray("results").map { it.asJsonObject }.first { it.get("body").asString == "Klíče jsou tady." }
            .getAsJsonArray("attachments")[0].asJsonObject.get("display_url").asString
        val access = otherPhonePost("auth/login/", null, """{"username":"kontrolor","password":"Kontrola-2026"}""").get("access").asString
        val bytes = java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(java.net.URI(server!!.baseUrl!!).resolve(url))
            .header("Authorization", "Bearer $access").build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray()).body()
        assertArrayEquals(ByteArray(4096) { it.toByte() }, bytes)
    }

    /** MessagingRepository takes JPEG, PNG and WebP only: a GIF is refused before anything is sent. */
    @Test
    fun aGifIsRefused() {
        openConversation()
        rule.onNodeWithText("Prilozit obrazky (0/4)").performClick()
        pickImage("mapa.gif", 512)
        rule.onNodeWithText("Odpověď").performTextInput("Mapa trati.")
        rule.onNodeWithText("Odeslat").performClick()
        rule.waitForText("Obrazek musi byt JPEG, PNG nebo WebP.")
        rule.onNodeWithText("Mapa trati.").assertExists()
    }

    @Test
    fun aBlankReplyIsNotOffered() {
        openConversation()
        rule.onNodeWithText("Odpověď").performTextInput("   ")
        rule.onNodeWithText("Odeslat").assertIsNotEnabled()
    }

    /**
     * Opening the thread marks it read over its socket (ws/v2/conversations/{id}/: "connection.ready", the app's read
     * frame, and the "receipt.updated" that loads the thread again with its unread total): back on the staff home, the
     * Zprávy tile no longer counts kontrolor's answer.
     */
    @Test
    fun anOpenedThreadIsReadAndTheTileNoLongerCountsIt() {
        openConversation()
        val session = (rule.activity.application as M131Application).session
        rule.waitUntil(20_000) { rule.waitForIdle(); session.internalUnreadMessageCount == 0 }
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Zprávy")
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Provoz")
        rule.onNodeWithText("Zprávy").assertExists()
    }
}
