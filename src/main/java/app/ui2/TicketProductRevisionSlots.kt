package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Button contents of a ticket product revision card (TicketProductRevisionCard). */

/** Picks the rule of a published revision. */
val ruleButtonContent: @Composable RowScope.() -> Unit = { Text("Vybrat") }

/** Opens the draft revision for editing. */
val editDraftButtonContent: @Composable RowScope.() -> Unit = { Text("Upravit") }

/** Publishes the draft revision. */
val draftActionButtonContent: @Composable RowScope.() -> Unit = { Text("Publikovat") }

/** Starts a new revision of a published one. */
val reviseButtonContent: @Composable RowScope.() -> Unit = { Text("Nová revize") }
