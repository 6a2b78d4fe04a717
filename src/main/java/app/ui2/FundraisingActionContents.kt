package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The fundraising overview's button labels (FundraisingOverviewContent), read off their names. */
internal val directSupportActionContent: @Composable RowScope.() -> Unit = { Text("Nastavit přímé příspěvky") }

internal val collectionsActionContent: @Composable RowScope.() -> Unit = { Text("Spravovat sbírky") }
