// Stand-in: FontWeight.Q / FontWeight.R are androidx.compose.ui.text.font.FontWeight.Bold / ExtraBold under
// their minified companion names (as in v1.l_2).
package app.ui2

import androidx.compose.ui.text.font.FontWeight

val FontWeight.Companion.Q: FontWeight get() = FontWeight.Bold

val FontWeight.Companion.R: FontWeight get() = FontWeight.ExtraBold
