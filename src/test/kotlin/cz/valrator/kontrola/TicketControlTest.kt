package cz.valrator.kontrola

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import camera.StandInCamera
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.scanTicketCode
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider

/**
 * Ticket control from the program's start: the inspector kontrolor signs in, opens "Kontrola
 * jízdenek", picks the current ride, a scan mode, and checks ticket codes of that ride
 * (stubs/server/m131-server-data.json). The screen shows the ScanOutcome as
 * "result · ticket type · code", the result being the identifier Repository.scan returns.
 */
@RunWith(RobolectricTestRunner::class)
class TicketControlTest : AppStartTest() {

    /** Signs in as the inspector and opens the scan screen of the current ride in [mode] (the mode button's label). */
    private fun openScanner(mode: String, ride: String = "Parní jízda do Příkladova") {
        // The typed backup code is checked only where the app may use the camera (RideScanAction).
        shadowOf(ApplicationProvider.getApplicationContext<M131Application>()).grantPermissions(Manifest.permission.CAMERA)
        rule.signIn("kontrolor", "Kontrola-2026")
        rule.openOperations()
        rule.openSection("Kontrola jízdenek")
        rule.waitForText(ride)
        rule.onNodeWithText(ride).performClick()
        rule.waitForText(mode)
        rule.onNodeWithText(mode).performClick()
        rule.waitForText("Záložní kód")
    }

    private fun check(code: String) {
        rule.onNodeWithText("Záložní kód").performTextInput(code)
        rule.onNodeWithText("Načíst").performClick()
    }

    @Test
    fun aValidBackupCodeIsAccepted() {
        openScanner("Kontrola jízdenek")
        check("K7P2-QX45W")
        rule.waitForText("accepted · adult · K7P2-QX45W")
    }

    /** The camera (the stand-in camera under Robolectric) is shown the ticket's QR code; the scan screen checks what it reads. */
    @Test
    fun aTicketsQrCodeShownToTheCameraIsChecked() {
        // What ML Kit's provider of the manifest does at the app's start (Robolectric makes providers only on a query).
        MlKitContext.initializeIfNeeded(ApplicationProvider.getApplicationContext())
        openScanner("Kontrola jízdenek")
        val qr = QRCodeWriter().encode(server!!.ticketQrPayload("K7P2-QX45W"), BarcodeFormat.QR_CODE, 240, 240)
        val picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        for (x in 0 until 240) for (y in 0 until 240) picture.setPixel(x, y, if (qr[x, y]) Color.BLACK else Color.WHITE)
        rule.waitUntil(10_000) { StandInCamera.show(picture) }
        rule.waitForText("accepted · adult · K7P2-QX45W")
    }

    /** The inspector's notification of the ride he is assigned to opens that ride's ticket control. */
    @Test
    fun theInspectorsRideNotificationOpensTheRidesTicketControl() {
        rule.signIn("kontrolor", "Kontrola-2026")
        rule.openOperations()
        rule.openSection("Oznámení")
        rule.waitForText("Jste přiděleni ke kontrole jízdy 4101.")
        rule.onNodeWithText("Jste přiděleni ke kontrole jízdy 4101.").performClick()
        // A ticket of ride 4101 is accepted there.
        rule.scanTicketCode("Odbavení (označení jízdenek)", "K7P2-QX45W")
        rule.waitForText("accepted · adult · K7P2-QX45W")
    }

    /** A wrong punch is reverted with its reason (the server restores the check), and the ticket is valid again. */
    @Test
    fun aWrongPunchIsRevertedAndTheTicketCanBeUsedAgain() {
        openScanner("Odbavení (označení jízdenek)")
        check("M4T8-RZ45F")
        rule.waitForText("accepted · child · M4T8-RZ45F")
        rule.onNodeWithText("Potvrdit").performClick()
        rule.waitForText("Vrátit chybné štípnutí")
        rule.onNodeWithText("Vrátit chybné štípnutí").performClick()
        rule.waitForText("Důvod opravy")
        rule.onNodeWithText("Důvod opravy").performTextInput("Štípnuta jiná jízdenka")
        rule.onNodeWithText("Vrátit").performClick()
        rule.waitForText("correction_restored · child · M4T8-RZ45F")
        rule.onNodeWithText("Skenovat další jízdenku").performClick()
        check("M4T8-RZ45F")
        rule.waitForText("accepted · child · M4T8-RZ45F")
    }

    /**
     * The leg choice: a return ticket of a segment ride (its legs in the ride's download) asks which leg the
     * passenger travels; the chosen one is checked and used up, the other stays valid.
     */
    @Test
    fun aReturnTicketsChosenLegIsUsedUpAndTheOtherStaysValid() {
        openScanner("Odbavení (označení jízdenek)", "Úsekový vlak tam a zpět")
        fun checkLeg(leg: String) {
            check("USEK-TAM26")
            rule.waitForText("Vyberte konkrétní cestu tohoto dokladu")
            rule.onNodeWithText("Potvrdit").assertDoesNotExist()
            rule.onNodeWithText(leg).performClick()
        }
        checkLeg("outbound")
        rule.waitForText("accepted · adult · USEK-TAM26")
        rule.onNodeWithText("Potvrdit").performClick()
        rule.waitForText("Skenovat další jízdenku")
        for ((leg, result) in listOf("outbound" to "duplicate", "return" to "accepted")) {
            rule.onNodeWithText("Skenovat další jízdenku").performClick()
            checkLeg(leg)
            rule.waitForText("$result · adult · USEK-TAM26")
        }
    }

    /** Opened without the camera permission, the scan screen asks for it; once it is given, codes are checked. */
    @Test
    fun theScanScreenAsksForTheCameraAndChecksOnceItIsAllowed() {
        rule.signIn("kontrolor", "Kontrola-2026")
        rule.openOperations()
        rule.openSection("Kontrola jízdenek")
        rule.waitForText("Parní jízda do Příkladova")
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        rule.waitForText("Kontrola jízdenek")
        rule.onNodeWithText("Kontrola jízdenek").performClick()
        rule.waitForText("Pro skenování povolte fotoaparát.")
        val request = shadowOf(rule.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        shadowOf(ApplicationProvider.getApplicationContext<M131Application>()).grantPermissions(Manifest.permission.CAMERA)
        rule.runOnUiThread { rule.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)) }
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Pro skenování povolte fotoaparát.").fetchSemanticsNodes().isEmpty() }
        check("K7P2-QX45W")
        rule.waitForText("accepted · adult · K7P2-QX45W")
    }

    // The rules the control rests on.

    @Test
    fun aCodeUsedUpInConsumeModeIsADuplicateWhenScannedAgain() {
        openScanner("Odbavení (označení jízdenek)")
        check("M4T8-RZ45F")
        rule.waitForText("accepted · child · M4T8-RZ45F")
        // Consume mode offers the confirmation that uses the ticket up.
        rule.onNodeWithText("Potvrdit").performClick()
        rule.waitForText("Skenovat další jízdenku")
        rule.onNodeWithText("accepted · child · M4T8-RZ45F").assertExists()
        rule.onNodeWithText("Potvrdit").assertDoesNotExist()
        rule.onNodeWithText("Skenovat další jízdenku").performClick()
        check("M4T8-RZ45F")
        rule.waitForText("duplicate · child · M4T8-RZ45F")
        rule.onNodeWithText("Potvrdit").assertDoesNotExist()
    }

    @Test
    fun anUnknownCodeIsRejected() {
        openScanner("Kontrola jízdenek")
        check("ZZ9ZZZ")
        rule.waitUntil(10_000) { rule.onAllNodesWithText("invalid").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("accepted", substring = true).assertDoesNotExist()
    }
}
