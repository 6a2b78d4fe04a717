/*
 * The settings tests open "Nastavení" in the platform admin, change one field, save, and wait for
 * the confirmation and the reloaded value. The logo test stands in for the system picker: it takes
 * the intent the app started for a result, registers PictureProvider under the URI's authority,
 * points the resolver's input stream for that URI at the provider's PNG, and delivers the result
 * so the app reads a real image. The marketplace-terms test restricts every match to nodes inside
 * a dialog, because the settings page behind it shares some labels.
 */
package cz.valrator.kontrola

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openPlatformSection
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * "Správa platformy" → "Nastavení" as the superuser spravce: the site settings saved by the
 * SiteSettingsUpdater (PUT system/settings/site/) and a mail profile by
 * MailProfileUpdater (PUT system/settings/mail/{brand}/), each loaded again from the server, a profile's
 * test mail (POST system/settings/mail/{brand}/actions/); a
 * branding picture picked from the phone goes with the site settings (multipart).
 */
@RunWith(RobolectricTestRunner::class)
class PlatformSiteSettingsTest : AppStartTest() {

    /**
     * The gateway user is among the last values to load, so seeing it means the whole settings
     * page is filled.
     */
    private fun openSettings() {
        rule.openPlatformSection("Nastavení")
        rule.waitForText("ktoulky")
    }

    @Test
    fun theSiteNameAndAMailSenderAreSavedAndLoadedAgain() {
        openSettings()
        // The site fields are labelled by their keys, so the label "site_name" finds that field.
        rule.onNodeWithText("site_name").performScrollTo().performTextReplacement("Toulky po kolejích")
        rule.onNodeWithText("Uložit nastavení webu").performScrollTo().performClick()
        rule.waitForText("Nastavení webů bylo uloženo.")
        // The new name is shown after the settings load again, not only as typed text.
        rule.waitForText("Toulky po kolejích")
        // Mail profile fields carry the profile name before the key, here the "main" profile.
        rule.onNodeWithText("main: from_email").performScrollTo().performTextReplacement("jizdy@app.example")
        rule.onNodeWithText("Uložit poštu main").performScrollTo().performClick()
        rule.waitForText("Poštovní profil byl uložen.")
        rule.waitForText("jizdy@app.example")
    }

    @Test
    fun aMailProfileSendsATestMail() {
        openSettings()
        rule.onNodeWithText("Zkušební e-mail main").performScrollTo().performClick()
        rule.waitForText("Zkušební e-mail byl odeslán.")
    }

    @Test
    fun aSupportAddressThatIsNoEmailIsRefused() {
        openSettings()
        // "podpora" has no "@", so the support address is rejected before it is saved.
        rule.onNodeWithText("support_email").performScrollTo().performTextReplacement("podpora")
        rule.onNodeWithText("Uložit nastavení webu").performScrollTo().performClick()
        rule.waitForText("Neplatný e-mail podpory.")
    }

    @Test
    fun aPickedHeaderLogoIsSentWithTheSiteSettings() {
        openSettings()
        // The logo button starts an activity for a result; Robolectric records it instead of
        // running a picker.
        rule.onNodeWithText("Logo v záhlaví").performScrollTo().performClick()
        // The recorded intent is needed to deliver a result that the app accepts as an answer to
        // its own request.
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        val uri = Uri.parse("content://obrazky.test/logo-toulky.png")
        // The provider is registered under "obrazky.test", the authority of the URI above, so
        // queries on that URI reach it.
        val provider = Robolectric.setupContentProvider(PictureProvider::class.java, "obrazky.test")
        // Reads of the URI's stream return the provider's temporary PNG through the shadow
        // resolver.
        shadowOf(rule.activity.contentResolver).registerInputStreamSupplier(uri) { provider.picture.inputStream() }
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The label switches to "vybráno" once the picked file has been accepted.
        rule.waitForText("Logo v záhlaví: vybráno")
        rule.onNodeWithText("Uložit nastavení webu").performScrollTo().performClick()
        rule.waitForText("Nastavení webů bylo uloženo.")
        // Loaded again: the settings keep the logo's address.
        rule.waitForText("/media/site/logo-toulky.png")
    }

    /**
     * "Obchodní podmínky tržiště" (ButtonLambda3.termsTextButton) opens
     * CancellationTermsSection without event and organisation in a dialog: switched on without a text, the stand-in's
     * reason; with a text saved (PATCH administration/marketplace-terms/), and shown again when opened again (GET).
     */
    @Test
    fun theMarketplaceTermsAreSwitchedOnWithATextAndShownAgain() {
        // Matches a text only inside a dialog, so same-named nodes on the page behind it are
        // ignored.
        fun inDialog(text: String) = hasText(text) and hasAnyAncestor(isDialog())
        fun waitInDialog(text: String) = rule.waitUntil(20_000) { rule.onAllNodes(inDialog(text)).fetchSemanticsNodes().isNotEmpty() }
        openSettings()
        rule.onNodeWithText("Obchodní podmínky tržiště").performScrollTo().performClick()
        waitInDialog("Zveřejnit a vyžadovat potvrzení při rezervaci")
        // The dialog contains a single toggle, the publish switch, which this click turns on.
        rule.onNode(isToggleable() and hasAnyAncestor(isDialog())).performClick()
        // Saving with the switch on and no text must fail and keep the dialog open.
        rule.onNode(inDialog("Uložit")).performClick()
        waitInDialog("Zapnuté podmínky potřebují text.")
        rule.onNode(inDialog("Text podmínek")).performTextInput("Prodej jízdenek se řídí řádem dopravce.")
        rule.onNode(inDialog("Uložit")).performClick()
        // The dialog closes only after a successful save, so its disappearance stands for the
        // save.
        rule.waitUntil(20_000) { rule.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Obchodní podmínky tržiště").performScrollTo().performClick()
        // The reopened dialog loads the terms again, so the saved text and the switch in the on
        // state come from the server.
        waitInDialog("Prodej jízdenek se řídí řádem dopravce.")
        rule.onNode(isToggleable() and hasAnyAncestor(isDialog())).assertIsOn()
    }
}

/** What the phone's picture provider answers for a picked picture: a PNG, its name and size (its bytes are read through the resolver). */
class PictureProvider : ContentProvider() {
    /**
     * The 8×6 PNG is written to a temporary file on first use; the same file supplies both the
     * size in query and the bytes read through the resolver.
     */
    val picture by lazy {
        File.createTempFile("logo", ".png").apply { ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", this) }
    }

    /**
     * Returning true reports that the provider started successfully.
     */
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/png"
    /**
     * Projection, selection and order are ignored: the cursor always has one row with the URI's
     * last segment as the name and the file's length as the size.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any?>(uri.lastPathSegment, picture.length())) }
    /**
     * Inserting is not supported, so null is returned and writes change nothing.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    /**
     * Deletes and updates report zero affected rows.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
