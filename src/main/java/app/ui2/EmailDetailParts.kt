package app.ui2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import cz.valrator.kontrola.MainActivity
import cz.valrator.kontrola.data.AppReleaseConfigDto
import kotlinx.coroutines.launch

// The names that EmailDetailContent (the main screen's frame) uses and that stood nowhere, written from its calls.

/** Where an update comes from: a store page, or an APK that the app downloads and installs ([isApk]). */
data class UpdateLink(val url: String, val label: String, val isApk: Boolean)

/** The section's title above the screen body, in [color]; nothing when there is none. */
fun ScreenSection(showDebugInfo: Boolean, title: String?, color: Color, composer: Composer, changed: Int) =
    s0.callComposable(composer) { if (title != null) Text(title, color = color, style = MaterialTheme.typography.titleMedium) }

object MessageDialogLambdas {
    val title: @Composable () -> Unit = { Text("Zpráva") }
}

/** A dialog's text. */
class StringContent(private val text: String, private val kind: Int) {
    @Composable
    operator fun invoke() {
        Text(text)
    }
}

/** The release dialog's title: the new version. */
class ReleaseContent(private val kind: Int, private val config: AppReleaseConfigDto) {
    @Composable
    operator fun invoke() {
        Text("Nová verze ${config.releasedVersion}")
    }
}

/** The release dialog's text: the release notes, the download's progress and error. */
class ReleaseStateContent(
    private val config: AppReleaseConfigDto,
    private val url: v0.V_2<Any?>,
    private val name: v0.V_2<Any?>,
    private val busy: v0.V_2<Any?>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        Text(config.releaseNotes + if (busy.value == true) "\n\nStahuji aktualizaci…" else "")
    }
}

/** The optional update's 'Později', which hides the prompt. */
class ReleaseDismissContent(private val kind: Int, private val config: AppReleaseConfigDto, private val checker: AppReleaseChecker) {
    @Composable
    operator fun invoke() {
        if (!config.updateRequired) TextButton(onClick = { checker.clearUpdateRequired() }) { Text("Později") }
    }
}

/**
 * The update's confirm button: a store link opens; an APK is downloaded and installed (ApkUpdateInstaller),
 * and when the app may not install packages yet, the launcher opens the system setting first.
 */
class UpdateConfirmButton(
    private val busy: v0.V_2<Any?>,
    private val link: UpdateLink,
    private val progress: v0.V_2<Any?>,
    private val error: v0.V_2<Any?>,
    private val config: AppReleaseConfigDto,
    private val updater: ApkUpdater,
    private val attempts: v0.a0_2,
    private val launcher: ActivityResultLauncher<Any?>,
    private val activity: MainActivity,
    private val url: v0.V_2<Any?>,
    private val name: v0.V_2<Any?>,
) {
    @Composable
    @Suppress("UNCHECKED_CAST")
    operator fun invoke() {
        val scope = rememberCoroutineScope()
        TextButton(enabled = busy.value != true, onClick = {
            if (!link.isApk) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.url)))
            } else if (!activity.packageManager.canRequestPackageInstalls()) {
                launcher.launch(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.packageName)))
            } else {
                url.value = link.url
                name.value = config.releasedVersion
                attempts.intValue += 1
                scope.launch {
                    ApkUpdateInstaller(
                        updater, url as MutableState<String?>, name as MutableState<String?>, busy as MutableState<Boolean>,
                        progress as MutableState<DownloadProgress?>, error as MutableState<String?>,
                    )()
                }
            }
        }) { Text(link.label) }
    }
}
