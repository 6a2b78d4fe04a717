/*
 * Builds the administration form pieces in Compose: a text setting field, an image setting with a
 * device picker, and an organization profile view that loads its data from the repository. Each
 * composable has an @JvmStatic twin that takes an explicit Composer and hands the composable body
 * to callComposable, turning typed callbacks into the untyped ones its callers pass. The profile
 * view fills remembered state from a LaunchedEffect, and its body reads that state to show an
 * error, a spinner or the profile.
 */
package app.ui2

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationProfileDto
import s0.callComposable

/** Pieces of the administration forms: setting fields, image settings and the organization profile. */
object AdminForms {

    /** The string setting under [key], or "" when absent. */
    @JvmStatic
    fun stringValue(settings: JsonObject?, key: String): String = AiSettingsScreens.stringOrDefault(settings, key, "")

    /**
     * A multiline field starts three lines tall and may wrap; otherwise it stays on one line.
     */
    @Composable
    fun TextSettingField(label: String, value: String, multiline: Boolean, onValueChange: (String) -> Unit) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(label) },
            singleLine = !multiline,
            minLines = if (multiline) 3 else 1,
        )
    }

    /**
     * Each String the field produces reaches onValueChange typed as Any?.
     */
    @JvmStatic
    fun TextSettingField(
        changed: Int,
        defaults: Int,
        onValueChange: (Any?) -> Unit,
        label: String,
        value: String,
        composer: Composer,
        multiline: Boolean,
    ) = callComposable(composer) { TextSettingField(label, value, multiline) { onValueChange(it) } }

    /**
     * An image setting: its label, the stored URL (or the name of a newly picked file) and a button
     * that picks an image from the device.
     */
    @Composable
    fun ImageSettingFieldContent(label: String, url: String, picked: Uri?, onPicked: (Uri?) -> Unit) {
        // GetContent hands back null when the user leaves the picker without choosing, so only a
        // real pick reaches onPicked and any earlier pick stays.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) onPicked(uri)
        }
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(label, style = MaterialTheme.typography.labelLarge)
            // A picked file's last path segment is shown ahead of the stored URL; with no pick, or
            // a URI without a path segment, the URL shows.
            val current = picked?.lastPathSegment ?: url
            Text(
                if (current.isBlank()) "Nenastaveno" else current,
                style = MaterialTheme.typography.bodySmall,
            )
            OutlinedButton(onClick = { launcher.launch("image/*") }) {
                Text(if (picked != null) "Vybrat jiný obrázek" else "Vybrat obrázek")
            }
        }
    }

    /**
     * Same adapter: the picked Uri reaches onPicked typed as Any?.
     */
    @JvmStatic
    fun ImageSettingField(label: String, url: String, picked: Uri?, onPicked: (Any?) -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) { ImageSettingFieldContent(label, url, picked) { onPicked(it) } }

    /** The organization's public profile as the server keeps it, with a way back. */
    @Composable
    fun OrganizationProfile(application: M131Application, organizationId: String, modifier: Modifier?, onBack: () -> Unit) {
        // These states are remembered without a key, so after organizationId changes the previous
        // profile or error stays visible until the new load ends.
        var profile by remember { mutableStateOf<OrganizationProfileDto?>(null) }
        var error by remember { mutableStateOf<String?>(null) }
        // Keyed on organizationId: the load runs once per id and is cancelled when the view leaves
        // the composition.
        LaunchedEffect(organizationId) {
            try {
                profile = application.repository.governance.organizationProfile(organizationId).profile
                // Clearing the error lets a later successful load replace an earlier failure on
                // screen.
                error = null
            } catch (e: Exception) {
                // A failure leaves profile as it was, which is null on the first load.
                error = AiSettingsScreens.describeError("Profil se nepodařilo načíst.", e)
            }
        }
        // A null modifier falls back to Modifier; full width and 16 dp padding are always added
        // after the caller's modifier.
        Column((modifier ?: Modifier).fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onBack) { Text("Zpět") }
            val loaded = profile
            // The error wins: with both set only the error shows, and with neither set the spinner
            // shows.
            when {
                error != null -> Text(error!!, color = MaterialTheme.colorScheme.error)
                loaded == null -> CircularProgressIndicator()
                else -> {
                    Text(loaded.name, style = MaterialTheme.typography.titleLarge)
                    if (loaded.shortDescription.isNotBlank()) Text(loaded.shortDescription)
                    // Only non-blank contacts are listed; with a blank phone, for example, just
                    // the e-mail and support lines appear.
                    listOf(
                        "E-mail" to loaded.contactEmail,
                        "Telefon" to loaded.contactPhone,
                        "Podpora" to loaded.supportUrl,
                    ).filter { it.second.isNotBlank() }.forEach { (name, value) -> Text("$name: $value") }
                }
            }
        }
    }

    @JvmStatic
    fun OrganizationProfile(
        application: M131Application,
        organizationId: String,
        modifier: Modifier?,
        onBack: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = callComposable(composer) { OrganizationProfile(application, organizationId, modifier, onBack) }
}
