package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The names that FilterStateCallback uses and that stood nowhere, written from its calls.

/** No flags, as the other screens' holders keep them (ManagedEventComposables.NO_FLAGS). */
val OrganizationScreens2.noFlags: Int get() = 0

/** The placeholder row of an empty list (DefaultShapeTokens.paddingSmall). */
val emptyListPlaceholderItem: @Composable LazyItemScope.() -> Unit = { Text("Žádné položky.", Modifier.padding(8.dp)) }
