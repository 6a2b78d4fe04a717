package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.StudioIdentityDto

// The fixed rows of the studio organisation list (OrganizationListContent), written from its calls.
object OrganizationListItems {
    val leading: @Composable LazyItemScope.() -> Unit = { Text("Kreativní studio", style = MaterialTheme.typography.titleLarge) }

    val emptyList: @Composable LazyItemScope.() -> Unit = { Text("Nejste členem žádné organizace.") }

    /** The row shown while the projects load (the list's canEdit flag). */
    val editing: @Composable LazyItemScope.() -> Unit = { LinearProgressIndicator(Modifier.fillMaxWidth()) }

    val trailing: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
}

/** OrganizationListContent's IdentityHeader(identity, kind): the identity's header row. */
operator fun IdentityHeader.invoke(identity: StudioIdentityDto, kind: Int) = StudioIdentityHeader(identity, kind)

/** The signed-in studio identity above the organisation's projects: its organisation and roles. */
@Suppress("UNUSED_PARAMETER")
class StudioIdentityHeader(private val identity: StudioIdentityDto, kind: Int) : (Any?, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: androidx.compose.runtime.Composer, changed: Int) = composeIn(composer) {
        androidx.compose.foundation.layout.Column {
            Text(identity.organization.name, style = MaterialTheme.typography.titleMedium)
            if (identity.roles.isNotEmpty()) Text(identity.roles.joinToString(", "), style = MaterialTheme.typography.bodySmall)
        }
    }
}
