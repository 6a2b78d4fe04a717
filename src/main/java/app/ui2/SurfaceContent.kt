package app.ui2

import androidx.compose.runtime.Composable

/** The content of a tinted surface: the button label of [ActionButtonContent3] for [variant]. */
class SurfaceContent(
    private val readOnly: Boolean,
    private val variant: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ActionButtonContent3(readOnly, variant)(null)
    }
}
