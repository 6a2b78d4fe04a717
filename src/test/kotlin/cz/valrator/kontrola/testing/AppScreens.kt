package cz.valrator.kontrola.testing

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.MainActivity
import org.robolectric.RuntimeEnvironment

// Steps through the app from its first screen, shared by the tests that start MainActivity.

/** The whole semantics tree of the screen as text. */
fun ComposeTestRule.screen(): String = onRoot(useUnmergedTree = true).printToString(Int.MAX_VALUE)

/**
 * From the logged-out first screen: opens the sign-in form, fills it in and sends it, and waits until the app has the
 * answers of the requests it sent meanwhile: LoadConversationsTask, started by the new token before
 * the sign-in ends, opens the operations part when its answer comes, over any section opened before it.
 */
fun ComposeTestRule.signIn(login: String, password: String) {
    onNodeWithText("Přihlásit se").performClick()
    waitForIdle()
    onNodeWithText("E-mail nebo login").performTextInput(login)
    onNodeWithText("Heslo").performTextInput(password)
    onAllNodesWithText("Přihlásit se")[0].performClick()
    waitUntil(20_000) { !screen().contains("E-mail nebo login") || screen().contains("HTTP 401") }
    waitForAppCalls()
}

/**
 * Waits until the app has the answers of all the requests it sent and the loads have written them: a tap or a text
 * typed before can be lost or overwritten.
 */
fun ComposeTestRule.waitForAppCalls() {
    val calls = (RuntimeEnvironment.getApplication() as M131Application).okHttpClient.dispatcher
    // Idle before each count: a tap's recomposition starts its effects (LoadConversationsTask, keyed on
    // the token, which sets the section to "operations" when its answer comes) and their requests only once its frame
    // has run, and so does an answer's recomposition (a load an effect keys on what the answer wrote); counted before
    // that frame, none was running yet, and a section opened next was replaced or a form filled next was reset.
    waitUntil(20_000) {
        waitForIdle()
        calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0
    }
    waitForIdle()
}

/** Whether a node with [text] is on the screen now. */
private fun ComposeTestRule.shown(text: String) = onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

/**
 * From the signed-in portal (or the operations part, when the app's own check has opened it): the staff home with one
 * tile per section, once the app's requests have answered.
 */
fun ComposeTestRule.openOperations() {
    waitUntil(20_000) { shown("Provozní část") || shown("Provoz") }
    if (shown("Provozní část")) onNodeWithText("Provozní část").performClick()
    waitUntil(20_000) { shown("Provoz") }
    // LoadConversationsTask may start only now, and its answer opens the operations part again over
    // a section opened meanwhile.
    waitForAppCalls()
}

/** On the staff home: scrolls to the tile [label] and opens its section. */
fun ComposeTestRule.openSection(label: String) {
    onNode(hasScrollAction()).performScrollToNode(hasText(label))
    onNodeWithText(label).performClick()
    waitForIdle()
}

/**
 * Waits until the screen shows [text] (the section's data arriving from the server). While a dialog still stands
 * over the screen (one that closes when its request answers) there are two roots and the screen is not read yet.
 * Any other failure (the app's composition failing, rethrown by the idling) ends the wait with its own cause.
 */
fun ComposeTestRule.waitForText(text: String, timeoutMillis: Long = 20_000) {
    waitUntil(timeoutMillis) {
        runCatching { screen().contains(text) }.getOrElse { if (it is AssertionError || it is IllegalStateException) false else throw it }
    }
}

/**
 * Waits until the screen shows [text], a request's answer, and until that request has ended: the busy flag that
 * disables the screen's buttons and fields is cleared after the answer is shown, so a tap or a text right after the
 * answer can be lost on a disabled control.
 */
fun ComposeTestRule.waitForAnswer(text: String) {
    waitForText(text)
    waitForAppCalls()
}

/** The manager vedouci signs in and opens the steam-train event in Rezervace: its reservations, export, seat plans and reminders. */
fun ComposeTestRule.openReservationEvent() {
    signIn("vedouci", "Vedouci-2026")
    openOperations()
    openSection("Rezervace")
    waitForText("Parní jízda do Příkladova")
    // The event list takes no click while it loads (ReservationScreen disables it).
    waitForAppCalls()
    onNodeWithText("Parní jízda do Příkladova").performClick()
    // Its reservations loaded: the sections below them stop moving down.
    waitUntil(20_000) { onAllNodesWithText("R-1001").fetchSemanticsNodes().isNotEmpty() }
}

/** Public side: an e-mailed app link (password reset, newsletter) as the app receives it (MainActivity.onNewIntent). */
fun AndroidComposeTestRule<*, MainActivity>.openMailedLink(link: String) {
    runOnUiThread {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        activity.intentState.value = intent
        activity.latestIntent.value = intent
    }
    waitForIdle()
}

/** [button] ("Nahrát obrázek") clicked and the image picker answered with a small PNG, its file named after [name]. */
fun AndroidComposeTestRule<*, MainActivity>.pickImageToUpload(name: String, button: String = "Nahrát obrázek") {
    onNodeWithText(button).performScrollTo().performClick()
    waitForIdle()
    val picker = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
    val image = java.io.File.createTempFile(name, ".png")
        .apply { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 6, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", this) }
    org.robolectric.Shadows.shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
}

/** Another phone's call of the stand-in: POST [path] with the JSON [body], signed in with [access] when given; the JSON reply. */
fun otherPhonePost(path: String, access: String?, body: String): com.google.gson.JsonObject {
    val connection = java.net.URL(AppStartTest.server!!.baseUrl + path).openConnection() as java.net.HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    access?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
    connection.outputStream.use { it.write(body.toByteArray()) }
    return connection.inputStream.use { com.google.gson.JsonParser.parseString(it.readBytes().decodeToString()).asJsonObject }
}

/**
 * In the event opened in Rezervace, opens reservation [id] once its own row is listed (its id also stands in other
 * lines), until its detail's load has ended.
 */
fun ComposeTestRule.openEventReservation(id: String) {
    waitUntil(20_000) { onAllNodesWithText(id).fetchSemanticsNodes().isNotEmpty() }
    onNodeWithText(id).performClick()
    waitForAnswer("Záložní kódy:")
}

/**
 * Fleet and ticket workshop PDFs: runs [click], waits for the share chooser and returns the shared
 * PDF's text (its name starting with [namePrefix]) from the app's cache.
 */
fun ComposeTestRule.sharedFleetOrTicketPdf(namePrefix: String, click: () -> Unit): String {
    click()
    val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
    val application = org.robolectric.Shadows.shadowOf(context)
    waitUntil(10_000) { application.peekNextStartedActivity() != null }
    val chooser = application.nextStartedActivity
    org.junit.Assert.assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.action)
    @Suppress("DEPRECATION")
    val share = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
    org.junit.Assert.assertEquals("application/pdf", share.type)
    @Suppress("DEPRECATION")
    val name = share.getParcelableExtra<android.net.Uri>(android.content.Intent.EXTRA_STREAM)!!.lastPathSegment!!
    org.junit.Assert.assertTrue(name, name.startsWith(namePrefix) && name.endsWith(".pdf"))
    return context.cacheDir.walk().first { it.name == name }.readBytes().toString(Charsets.ISO_8859_1)
}

/** Waits for the share chooser titled [title] and returns the text of the file it shares from the app's cache. */
fun ComposeTestRule.sharedFileText(title: String): String {
    val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
    val application = org.robolectric.Shadows.shadowOf(context)
    waitUntil(20_000) { application.peekNextStartedActivity() != null }
    val chooser = application.nextStartedActivity
    org.junit.Assert.assertEquals(title, chooser.getCharSequenceExtra(android.content.Intent.EXTRA_TITLE))
    @Suppress("DEPRECATION")
    val share = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
    @Suppress("DEPRECATION")
    val name = share.getParcelableExtra<android.net.Uri>(android.content.Intent.EXTRA_STREAM)!!.lastPathSegment!!
    return context.cacheDir.walk().first { it.name == name }.readText()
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

/**
 * Public side: (signed in as the public customer jana, when [signedIn]) Spolky, the organisation's page, the steam-train
 * event's detail, each tapped once the loads before have ended (a list or a button takes no tap while they run).
 */
fun ComposeTestRule.openPublicSteamTrainEvent(signedIn: Boolean) {
    if (signedIn) {
        signIn("jana.svobodova@example.org", "Jizdenka-2026")
        waitForText("Odhlásit se")
    } else waitForAppCalls()
    onNodeWithText("Spolky").performClick()
    waitForAnswer("Spolek historické železnice Ukázkov")
    onNodeWithText("Spolek historické železnice Ukázkov").performClick()
    waitUntil(20_000) { runCatching { onNode(hasScrollAction()).performScrollToNode(hasText("Parní jízda do Příkladova")) }.isSuccess }
    onNodeWithText("Parní jízda do Příkladova").performClick()
    waitForAppCalls()
}

/** On the booking form: one adult ticket for Svobodová, the consent ticked by its click action (it sits below the small screen), sent. */
fun ComposeTestRule.bookOneAdultTicket() {
    waitForText("Souhlasím se zpracováním údajů pro vyřízení rezervace.")
    onAllNodesWithText("+")[0].performClick()
    onNodeWithText("Jméno a příjmení").performTextInput("Svobodová")
    onNodeWithTag("public-reservation-privacy-consent").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
    onNodeWithTag("public-reservation-submit").performScrollTo().performClick()
}

/**
 * On a ride's scan modes: opens [mode] and checks the typed backup [code] on the scan screen (which takes a typed code
 * only where the app may use the camera, so the permission is granted first).
 */
fun ComposeTestRule.scanTicketCode(mode: String, code: String) {
    org.robolectric.Shadows.shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
        .grantPermissions(android.Manifest.permission.CAMERA)
    waitForText(mode)
    onNodeWithText(mode).performClick()
    waitForText("Záložní kód")
    onNodeWithText("Záložní kód").performTextInput(code)
    onNodeWithText("Načíst").performClick()
}

/** On the scan screen in consume mode: confirms the consumption shown and waits until it is answered. */
fun ComposeTestRule.confirmTicketConsumption() {
    onNodeWithText("Potvrdit").performClick()
    waitForText("Skenovat další jízdenku")
}

/** Public side: another phone's call of the stand-in as the manager vedouci, [method] [path] with the JSON [body]; the JSON reply. */
fun managerPhoneCall(method: String, path: String, body: String = ""): com.google.gson.JsonObject {
    val access = otherPhonePost("auth/login/", null, """{"username":"vedouci","password":"Vedouci-2026"}""").get("access").asString
    val request = java.net.http.HttpRequest.newBuilder(java.net.URI(AppStartTest.server!!.baseUrl + path))
        .header("Authorization", "Bearer $access").header("Content-Type", "application/json")
        .method(method, if (body.isEmpty()) java.net.http.HttpRequest.BodyPublishers.noBody() else java.net.http.HttpRequest.BodyPublishers.ofString(body)).build()
    val reply = java.net.http.HttpClient.newHttpClient().send(request, java.net.http.HttpResponse.BodyHandlers.ofString()).body()
    return com.google.gson.JsonParser.parseString(reply).asJsonObject
}

/** The superuser spravce signs in and opens Správa platformy's section [chip] (the chips scroll sideways). */
fun ComposeTestRule.openPlatformSection(chip: String) {
    signIn("spravce", "Spravce-2026")
    openOperations()
    openSection("Správa platformy")
    waitForText("Upravit")
    onNodeWithText(chip).performScrollTo().performClick()
}

/** The manager vedouci opens the segment report of the railcar event sold by segments ("Motoráček po úsecích", ride 4102). */
fun ComposeTestRule.openRailcarSegmentReport() {
    signIn("vedouci", "Vedouci-2026")
    openOperations()
    openSection("Rezervace")
    waitForText("Motoráček po úsecích")
    waitForAppCalls()
    onNodeWithText("Motoráček po úsecích").performClick()
    // The sections above its button in (the reminders once the stored organisation is read, the reservations list no
    // longer loading), so that they no longer push it down between the scroll and the click.
    waitUntil(20_000) {
        onAllNodesWithText("Hromadné připomenutí").fetchSemanticsNodes().isNotEmpty() &&
            onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).fetchSemanticsNodes().isEmpty()
    }
    onNodeWithText("Zobrazit obsazenost").performScrollTo().performClick()
    waitForAppCalls()
}

/**
 * A buyer's phone asks the server at [baseUrl] to hold seat [seat] of the railcar's ride 4102 for one adult from
 * [from] to [to] (the public segment booking; as owner [buyer] when given): the hold's answer, or the refusal's detail.
 */
fun segmentBuyerHold(baseUrl: String?, from: String, to: String, seat: String, buyer: String = ""): com.google.gson.JsonObject {
    fun send(method: String, path: String, owner: String, body: String?) = com.google.gson.JsonParser.parseString(java.net.http.HttpClient.newHttpClient().send(
        java.net.http.HttpRequest.newBuilder(java.net.URI(baseUrl + path)).header("X-Segment-Owner", owner).header("Content-Type", "application/json")
            .method(method, body?.let { java.net.http.HttpRequest.BodyPublishers.ofString(it) } ?: java.net.http.HttpRequest.BodyPublishers.noBody()).build(),
        java.net.http.HttpResponse.BodyHandlers.ofString()).body()).asJsonObject
    val owner = send("GET", "public/rides/4102/segment-booking/", buyer, null).get("owner_token").asString
    val leg = """"ride_id":4102,"from_visit_id":"$from","to_visit_id":"$to""""
    return send("POST", "public/rides/4102/segment-booking/holds/", owner, """{"operation_id":"$seat-${java.util.UUID.randomUUID()}","fare_payload":{$leg,""" +
        """"configuration_version":"2026-1","route_fingerprint":"ukazkov-prikladov-1","fare_lines":[{"category_id":"adult","quantity":1}]},""" +
        """"selection":{"outbound":{$leg,"acceptance_epoch":1,"seats":{"adult":["$seat"]}}}}""")
}

/**
 * Věra, the data file's volunteer offered the cashier's place, signs in and opens "Moje dobrovolnictví". She may use
 * internal messages: LoadConversationsTask opens the operations part when its answer comes after the
 * sign-in's end, which opened the portal; from there "Veřejná část" leads to the portal.
 */
fun ComposeTestRule.openVeraVolunteering() {
    signIn("vera.horakova@example.org", "Dobrovolnik-2026")
    waitUntil(20_000) { shown("Odhlásit se") || shown("Veřejná část") }
    if (!shown("Odhlásit se")) onNodeWithText("Veřejná část").performClick()
    waitForText("Odhlásit se")
    onNodeWithText("Dobrovolnictví").performClick()
    waitForText("Pokladna na Parní jízdě")
    onNodeWithText("Moje dobrovolnictví").performClick()
}

/** The manager opens "Nová akce" in Akce: the creation builder's list of the organisation's drafts. */
fun ComposeTestRule.openCreationBuilder() {
    signIn("vedouci", "Vedouci-2026")
    openOperations()
    openSection("Akce")
    waitForText("Mikulášská jízda")
    onNodeWithText("Nová akce").performClick()
    waitForText("Podzimní jízda do Příkladova")
}
