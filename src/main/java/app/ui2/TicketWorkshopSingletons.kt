/*
 * Holds fixed composable rows, each a lambda on LazyItemScope that a lazy list can place as a
 * single item. There are two sets of headings, empty-list notes and closing spacers. The first set
 * is the header, noTemplates and footer rows. The second is the *Item rows, which add a packages
 * heading and a packages note. Being vals of an object, each lambda is created once and shared by
 * every list that uses it.
 */
package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Fixed rows of the ticket workshop lists: headings, empty notes and the bottom spacer. */
object TicketWorkshopSingletons {
    val header: @Composable LazyItemScope.() -> Unit = { Text("Jízdenky", style = MaterialTheme.typography.titleLarge) }

    val noTemplates: @Composable LazyItemScope.() -> Unit = { Text("Zatím tu nejsou žádné návrhy jízdenek.") }

    /**
     * Leaves 24 dp, the same space as footerItem.
     */
    val footer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }

    val headerItem: @Composable LazyItemScope.() -> Unit = { Text("Jízdenky akcí", style = MaterialTheme.typography.titleLarge) }

    val noTicketTypesItem: @Composable LazyItemScope.() -> Unit = { Text("Akce zatím nemá žádné typy jízdenek.") }

    /**
     * This spacer is 8 dp, a third of the 24 dp used by the other two spacers.
     */
    val ticketTypesFooterItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }

    /**
     * Uses titleMedium, one step below the titleLarge of the two main headings.
     */
    val packagesHeaderItem: @Composable LazyItemScope.() -> Unit = { Text("Balíčky jízdenek", style = MaterialTheme.typography.titleMedium) }

    val noPackagesItem: @Composable LazyItemScope.() -> Unit = { Text("K akci zatím nejsou žádné balíčky.") }

    val footerItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
}
