/*
 * Holds fixed composable lambdas that lazy lists take as item content; each is created once with
 * the object, so the same instance is reused on every recomposition.
 */
package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Fixed rows of the organization member and administration lists. */
object OrganizationSingletons {
    val emptyContent: @Composable LazyItemScope.() -> Unit = { Text("Spolek zatím nemá žádné členy.") }

    val requestsHeaderContent: @Composable LazyItemScope.() -> Unit = { Text("Žádosti o členství", style = MaterialTheme.typography.titleMedium) }

    /**
     * Identical to footerItem: both only add 24 dp of vertical space.
     */
    val footerContent: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }

    /**
     * Its text says the form is unavailable while saving.
     */
    val formDisabledItem: @Composable LazyItemScope.() -> Unit = { Text("Formulář je během ukládání nedostupný.") }

    /**
     * Draws an indeterminate spinner, since it is given no progress value.
     */
    val loadingItem: @Composable LazyItemScope.() -> Unit = { CircularProgressIndicator() }

    val footerItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
}
