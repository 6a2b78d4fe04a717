// Stands for androidx.compose.runtime.ScopeUpdateScope (the RecomposeScopeImpl returned by endRestartGroup).
package v0

import androidx.compose.runtime.ScopeUpdateScope

fun interface l0_2 : ScopeUpdateScope
