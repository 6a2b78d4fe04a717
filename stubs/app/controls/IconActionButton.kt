// Stands for androidx.compose.material3.IconButton under an invented name, with an explicit composer; hands on to s0.Q1.g.
package app.controls

import androidx.compose.runtime.Composer

/** IconButton(onClick, modifier, enabled, colors, content) R8-flattened. */
fun IconActionButton(
    onClick: Any?, modifier: Any?, enabled: Boolean, colors: Any?, content: Any?,
    composer: Composer, changed: Int, default: Int,
) = s0.Q1.g(onClick, modifier, enabled, colors, content, composer, changed, default)
