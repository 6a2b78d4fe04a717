package cz.valrator.kontrola

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.screen
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Event management from the program's start: vedouci signs in, opens the staff home's "Akce" tile
 * and one event of the organisation (GET managed-events/{e}/, then its rides, GET .../rides/); from the
 * event it edits (PATCH) or deletes (DELETE) the event, edits, adds and removes its rides, edits its
 * timetable and requests its promotion.
 */
@RunWith(RobolectricTestRunner::class)
class ManagedEventsTest : AppStartTest() {

    private fun openEvents() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Akce")
    }

    @Test
    fun anEventOpensWithItsRidesAndClosesAgain() {
        openEvents()
        rule.waitForText("Parní jízda do Příkladova")
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        rule.waitForText("Parním vlakem z Ukázkova do Příkladova a zpět.")
        rule.onNodeWithText("Termíny").assertExists()
        // Both rides of the event, each card showing its day, times, route and availability.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Ukázkov – Příkladov · ", substring = true).fetchSemanticsNodes().size == 2 }
        rule.onNodeWithText("ManagedEventRideDto", substring = true).assertDoesNotExist()
        rule.onNodeWithText("Zavřít náhled").performClick()
        rule.waitForText("Mikulášská jízda")
    }

    @Test
    fun thePresetEntryOpensTheCreativeStudio() {
        // ManagedEventScreen2's "Použít předlohu" (a manager's) opens the studio for the organisation.
        openEvents()
        rule.waitForText("Použít předlohu")
        rule.onNodeWithText("Použít předlohu").performClick()
        rule.waitForText("Ukázkov · dispatcher, inspector, manager")
    }

    @Test
    fun thePastEventIsNotAmongTheCurrentEvents() {
        openEvents()
        rule.waitForText("Mikulášská jízda")
        rule.onNodeWithText("Velikonoční jízda").assertDoesNotExist()
    }

    private fun openEvent(title: String) {
        openEvents()
        rule.waitForText(title)
        rule.onNodeWithText(title).performClick()
        rule.waitForText("Upravit")
    }

    // "Sdílet jízdní řád" (ScreenActions kind 0, TimetablePdfShare): the event's timetable PDF, kept by
    // EventPdfDownloader under the event's slug, handed on in a share chooser.
    @Test
    fun anEventsTimetableIsSharedFromItsDetail() {
        openEvent("Parní jízda do Příkladova")
        rule.waitForText("Sdílet jízdní řád")
        rule.onNodeWithText("Sdílet jízdní řád").performScrollTo().performClick()
        val context = ApplicationProvider.getApplicationContext<Application>()
        rule.waitUntil(20_000) { shadowOf(context).peekNextStartedActivity() != null }
        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("jizdni-rad-parni-jizda-do-prikladova.pdf", uri.lastPathSegment)
        val pdf = File(context.cacheDir, "event-downloads/${uri.lastPathSegment}").readBytes().toString(Charsets.ISO_8859_1)
        assertTrue(pdf, pdf.startsWith("%PDF-1.4") && pdf.contains("Jizdni rad: Parní jízda do P?íkladova"))
        rule.waitForText("PDF jízdního řádu je připravené ke sdílení.")
    }

    /** The steam-train event's editor: a new title, then through its four steps to "Uložit" (EventEditScreen, EventUpdateAction). */
    private fun saveTitle(title: String) {
        openEvent("Parní jízda do Příkladova")
        rule.onNodeWithText("Upravit").performClick()
        rule.waitForText("Základ")
        rule.onNode(hasSetTextAction() and hasText("Parní jízda do Příkladova")).performTextReplacement(title)
        repeat(3) { rule.onNodeWithText("Pokračovat").performClick(); rule.waitForIdle() }
        rule.onNodeWithText("Uložit").performClick()
    }

    @Test
    fun anEventIsEditedFromItsDetail() {
        saveTitle("Parní jízda do Příkladova a zpět")
        // The detail reloads (the event as the server keeps it, its rides again), then the list shows the new title.
        rule.waitForText("Parní jízda do Příkladova a zpět")
        rule.waitForText("Ukázkov – Příkladov · ")
        rule.onNodeWithText("Zavřít náhled").performClick()
        rule.waitForText("Parní jízda do Příkladova a zpět")
    }

    @Test
    fun anEventWithoutATitleIsNotSaved() {
        saveTitle("")
        rule.waitForText("Zadejte název akce.")
        rule.onNodeWithText("Uložit").assertExists()
    }

    @Test
    fun anEventIsMovedToTheTrashUnlessItsRidesHoldReservations() {
        openEvent("Parní jízda do Příkladova")
        rule.onNodeWithText("Smazat").performClick()
        rule.onNodeWithText("Přesunout do koše").performClick()
        rule.waitForText("Akce má jízdy s platnými rezervacemi; do koše ji lze přesunout až po nich.")
        rule.onNodeWithText("Zavřít náhled").performClick()
        rule.waitForText("Mikulášská jízda")
        rule.onNodeWithText("Mikulášská jízda").performClick()
        rule.waitForText("Smazat")
        rule.onNodeWithText("Smazat").performClick()
        rule.onNodeWithText("Přesunout do koše").performClick()
        rule.waitForText("Nová akce")
        rule.waitForText("Parní jízda do Příkladova")
        rule.onNodeWithText("Mikulášská jízda").assertDoesNotExist()
    }

    @Test
    fun aRideIsEditedWithItsCapacityCheckedByTheFormAndTheServer() {
        openEvent("Parní jízda do Příkladova")
        rule.waitForText("Upravit jízdu")
        rule.onAllNodesWithText("Upravit jízdu")[1].performClick()
        rule.waitForText("Upravit termín")
        rule.onNodeWithText("Kapacita").performTextReplacement("abc")
        rule.onNodeWithText("Uložit").performClick()
        rule.waitForText("Kapacita musí být celé číslo.")
        // Ride 4101 holds three reserved seats.
        rule.onNodeWithText("Kapacita").performTextReplacement("2")
        rule.onNodeWithText("Uložit").performClick()
        rule.waitForText("Kapacita nesmí být nižší než 3 už rezervovaných míst.")
        rule.onNodeWithText("Kapacita").performTextReplacement("40")
        rule.onNodeWithText("Rezervovaná místa").performTextReplacement("4")
        rule.onNodeWithText("Uložit").performClick()
        // The event reloads: its preview lists the ride with the saved values.
        rule.waitForText("Rezervováno 3 z 40 · nejvýše 4 na rezervaci")
    }

    @Test
    fun aRideIsAddedAndRemovedButOneWithReservationsStays() {
        openEvent("Parní jízda do Příkladova")
        rule.waitForText("Odebrat jízdu")
        rule.onAllNodesWithText("Odebrat jízdu")[0].performClick()
        rule.waitForText("Termín má 1 rezervovaných míst; nejprve rezervace zrušte.")
        rule.onNodeWithText("Zavřít náhled").performClick()
        rule.waitForText("Mikulášská jízda")
        rule.onNodeWithText("Mikulášská jízda").performClick()
        rule.waitForText("Přidat jízdu")
        rule.onNodeWithText("Odebrat jízdu").assertDoesNotExist()
        rule.onNodeWithText("Přidat jízdu").performClick()
        rule.waitForText("Přidat termín")
        rule.onNodeWithText("Uložit").performClick()
        rule.waitForText("Odebrat jízdu")
        rule.onNodeWithText("Odebrat jízdu").performClick()
        rule.waitUntil(20_000) { !rule.screen().contains("Odebrat jízdu") }
    }

    /**
     * The timetable's editor (TimetableRouteContent, TripStopCardContent): the first leg's own times
     * switched on, its second stop's arrival in another form refused on the phone, one before the
     * first stop's departure refused by the server (the editor stays open), then saved with a
     * note ("Potvrdit": PATCH …/timetable/ and back to the event); reopened, the leg keeps them. The
     * rides start half an hour before now and last three hours: the phone's zone is set so that they
     * start about noon, else near midnight a leg ends on the next day and "0:01" comes after its start.
     */
    @Test
    fun theTimetableIsEditedAndKeptInOrder() {
        val zone = java.util.TimeZone.getDefault()
        val startHour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).minusMinutes(30).hour
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(12 - startHour)))
        try { editTheTimetable() } finally { java.util.TimeZone.setDefault(zone) }
    }

    private fun editTheTimetable() {
        openEvent("Parní jízda do Příkladova")
        rule.waitForText("Jízdní řád")
        rule.onNodeWithText("Jízdní řád").performClick()
        rule.waitForText("Vlastní časy tohoto úseku")
        rule.onAllNodes(isToggleable())[0].performClick()
        rule.waitForText("Vlastní příjezd")
        // The leg's switch, then each stop's arrival, departure and note switches.
        rule.onAllNodes(isToggleable())[4].performScrollTo().performClick()
        rule.onAllNodesWithText("Příjezd")[1].performScrollTo().performTextReplacement("půl osmé")
        rule.onNodeWithText("Uložit").performClick()
        rule.waitForText("Čas „půl osmé“ zadejte jako H:mm.")
        // An arrival before the departure from the first stop: refused by the server, the editor stays open.
        rule.onAllNodesWithText("Příjezd")[1].performScrollTo().performTextReplacement("0:01")
        rule.onNodeWithText("Potvrdit").performClick()
        rule.waitForText("musí jít po sobě")
        rule.onNodeWithText("Potvrdit").assertExists()
        // The arrival at the end of the day, after the departure whenever that was.
        rule.onAllNodesWithText("Příjezd")[1].performScrollTo().performTextReplacement("23:59")
        rule.onAllNodesWithText("Poznámka")[1].performScrollTo().performTextReplacement("Přestup na autobus")
        rule.onNodeWithText("Potvrdit").performClick()
        rule.waitUntil(20_000) { !rule.screen().contains("Potvrdit") }
        rule.onNodeWithText("Jízdní řád").performClick()
        rule.waitForText("Přestup na autobus")
        rule.onNodeWithText("23:59").assertExists()
    }

    /** A stop's type from its menu (the stop's button, StopMenuContent): kept by the server once confirmed. */
    @Test
    fun aStopsTypeIsChosenFromItsMenu() {
        openEvent("Parní jízda do Příkladova")
        rule.waitForText("Jízdní řád")
        rule.onNodeWithText("Jízdní řád").performClick()
        rule.waitForText("Vlastní časy tohoto úseku")
        rule.onAllNodes(isToggleable())[0].performClick()
        rule.waitForText("Vlastní příjezd")
        rule.onAllNodesWithText("Zastavení")[1].performScrollTo().performClick()
        // The menu is a popup of its own (screen() reads the main window only).
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Na znamení").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Na znamení").performClick()
        rule.onNodeWithText("Potvrdit").performClick()
        rule.waitUntil(20_000) { !rule.screen().contains("Potvrdit") }
        rule.onNodeWithText("Jízdní řád").performClick()
        rule.waitForText("Na znamení")
    }

    /** The promotion kit's QR code (…/promotion/qr.png, the event's public address) and picture (…/social.jpg), each shared. */
    @Test
    fun aPromotionsQrCodeAndPictureAreShared() {
        openEvent("Parní jízda do Příkladova")
        rule.onNodeWithText("Propagace akce").performClick()
        rule.waitForText("Kontakty spolku: e-mail 3, SMS 1")
        val context = ApplicationProvider.getApplicationContext<Application>()
        val images = listOf("Sdílet QR kód", "Sdílet obrázek").map { button ->
            rule.onNodeWithText(button).performScrollTo().performClick()
            rule.waitUntil(20_000) { shadowOf(context).peekNextStartedActivity() != null }
            @Suppress("DEPRECATION")
            val uri = shadowOf(context).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            ImageIO.read(context.cacheDir.walk().first { it.name == uri.lastPathSegment })
        }
        val qr = images[0]
        val pixels = qr.getRGB(0, 0, qr.width, qr.height, null, 0, qr.width)
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))),
            mapOf(DecodeHintType.PURE_BARCODE to true)).text
        assertEquals("https://app.example/akce/parni-jizda-do-prikladova/", text)
        assertEquals(1200, images[1].width)
    }

    @Test
    fun aPromotionIsRequestedWithItsSmsChecked() {
        openEvent("Parní jízda do Příkladova")
        rule.onNodeWithText("Propagace akce").performClick()
        // The organisation's three members have e-mails, one a phone.
        rule.waitForText("Kontakty spolku: e-mail 3, SMS 1")
        rule.onNodeWithText("Poslat SMS").performScrollTo().performClick()
        rule.onNodeWithText("Text SMS").performTextReplacement("")
        // The form's own rules (EventPromotionModels) hold the request back and show the SMS as it goes out.
        rule.waitForText("Pro SMS propagaci vyplňte text nabídky.")
        rule.onNodeWithText("Zadat propagaci").performScrollTo().assertIsNotEnabled()
        rule.onNodeWithText("Text SMS").performTextReplacement("Parou do Příkladova, jízdenky v aplikaci")
        rule.waitForText("OS Parou do Prikladova, jizdenky v aplikaci")
        rule.waitForText("E-mail: 3 z 3, SMS: 1 z 1")
        rule.onNodeWithText("Zadat propagaci").performScrollTo().performClick()
        rule.waitForText("Propagace byla zadána. Uložený výběr: 4 kontaktů.", 20_000)
        rule.waitForText("Kontakty spolku · Zadáno · 4 kontaktů")
        // The form is filled again with its defaults (e-mail only): the preview's chosen of available contacts.
        rule.waitForText("E-mail: 3 z 3, SMS: 0 z 1")
    }
}
