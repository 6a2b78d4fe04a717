package app.ui2

/** Opens the device's picker for a photo through [launcher] (the gallery upload dialog's "Vybrat z galerie", kind 21). */
class LauncherLambda(private val launcher: d.i, private val kind: Int) : () -> Unit {
    override fun invoke() = launcher.launch("image/*")
}
