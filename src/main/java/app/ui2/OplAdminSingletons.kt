package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Fixed rows of the OPL administration list. */
object OplAdminSingletons {
    val headerItem: @Composable LazyItemScope.() -> Unit = { Text("Správa OPL", style = MaterialTheme.typography.titleLarge) }

    val loadingItem: @Composable LazyItemScope.() -> Unit = { CircularProgressIndicator() }

    val emptyItem: @Composable LazyItemScope.() -> Unit = { Text("Nic nenalezeno.") }
}
