package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon beside a notice text. */
fun noticeIcon(): ImageVector = Icons.Filled.Info
