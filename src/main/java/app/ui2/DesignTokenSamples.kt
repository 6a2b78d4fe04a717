package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The contents that TextSpacing wraps (its spacing, radius, elevation and border holders), written
// from that holder: each shows its token, a spacer of that size or a small square with that corner
// radius, elevation or border (the sizes are given nowhere: a guess from the names).
internal class DesignTokenSample private constructor(private val kind: Int, private val size: Float) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = composeIn(composer as Composer) {
        val color = MaterialTheme.colorScheme.primary
        val value = size.dp
        when (kind) {
            0 -> Spacer(Modifier.size(value))
            1 -> Box(Modifier.size(24.dp).background(color, RoundedCornerShape(value)))
            2 -> Surface(Modifier.size(24.dp), shadowElevation = value) {}
            else -> Box(Modifier.size(24.dp).border(value, color))
        }
    }

    companion object {
        /** The token's size in dp. */
        @JvmStatic fun space(dp: Float) = DesignTokenSample(0, dp)
        @JvmStatic fun radius(dp: Float) = DesignTokenSample(1, dp)
        @JvmStatic fun elevation(dp: Float) = DesignTokenSample(2, dp)
        @JvmStatic fun border(dp: Float) = DesignTokenSample(3, dp)
    }
}
