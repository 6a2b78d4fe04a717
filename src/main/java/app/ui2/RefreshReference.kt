/*
 * A callback where kind 0 passes the counter through v0.a0_2.of to CommonUtils.skipBy with step 1,
 * and any other kind resets it.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import cz.valrator.kontrola.data.CommonUtils

internal class RefreshReference(
    private val kind: Int,
    private val counterState: MutableIntState
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> CommonUtils.skipBy(v0.a0_2.of(counterState), 1)
            else -> GalleryModerationUiKt.resetState(counterState)
        }
    }
}
