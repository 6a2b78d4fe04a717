package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedRouteDetailDto

/**
 * A managed route's detail list (RouteDetailLambda kind 1): the built routeDetailContent in a lazy
 * column, with the route and its technical data from [detail]. Guess: the flags in routeDetailContent's
 * order (map shown, editing locked, sharing in progress), the eight callbacks likewise (edit, rename,
 * share, delete, export, refresh, open sharing, release sharing).
 */
object RouteDetailScreens {
    @JvmStatic
    fun routeDetailContent(
        detail: ManagedRouteDetailDto, showMap: Boolean, isEditingLocked: Boolean, isSharing: Boolean,
        onEdit: () -> Any?, onRename: () -> Any?, onShare: () -> Any?, onDelete: () -> Any?, onExport: () -> Any?,
        onRefresh: () -> Any?, onOpenSharing: () -> Any?, onReleaseSharing: () -> Any?, composer: v0.n_2, changed: Int,
    ) = composeIn(composer) {
        LazyColumn(content = routeDetailContent(
            detail.route, showMap, detail, isEditingLocked, onEdit, onRename, onShare, onDelete, onExport, onRefresh,
            detail.technical.summary, detail.technical, isSharing, onOpenSharing, onReleaseSharing,
        ))
    }
}

/**
 * One block row of the organisation site editor (RouteDetailLambda kind 0; EditorBlockItem's
 * EditorBlockCard has the same shape): the block's type label, category and chosen
 * option, 'Povinný' for a required block; 'Upravit', the moves up and down while possible (each
 * handed the block), the menu and the command. Guess: the labels.
 */
object SiteEditorScreens {
    @JvmStatic
    fun siteEditorBlockContent(
        block: SiteEditorBlock, label: String, category: String, optionLabel: String, required: Boolean,
        canMoveUp: Boolean, canMoveDown: Boolean, onEdit: (Any?) -> Any?, onMoveUp: (Any?) -> Any?, onMoveDown: (Any?) -> Any?,
        onToggleMenu: () -> Any?, onCommand: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(12.dp)) {
                Text(label, fontWeight = FontWeight.SemiBold)
                Text(listOf(category, optionLabel).filter { it.isNotBlank() }.joinToString(" · "))
                if (required) Text("Povinný")
                if (!block.visible) Text("Skrytý")
                Row {
                    TextButton(onClick = { onEdit(block) }) { Text("Upravit") }
                    TextButton(onClick = { onMoveUp(block) }, enabled = canMoveUp) { Text("Nahoru") }
                    TextButton(onClick = { onMoveDown(block) }, enabled = canMoveDown) { Text("Dolů") }
                    TextButton(onClick = { onToggleMenu() }) { Text("Menu") }
                    TextButton(onClick = { onCommand() }) { Text("Akce") }
                }
            }
        }
    }
}

