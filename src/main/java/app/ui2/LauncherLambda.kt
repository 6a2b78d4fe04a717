package app.ui2

import androidx.activity.result.ActivityResultLauncher

/** Opens the device's picker for a photo through [launcher] (the gallery upload dialog's "Vybrat z galerie", kind 21). */
class LauncherLambda(private val launcher: ActivityResultLauncher<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() = launcher.launch("image/*")
}
