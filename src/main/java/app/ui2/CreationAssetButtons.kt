/*
 * Builds RowScope slot lambdas whose Text label is computed from a captured CreationAssetDto,
 * using the same changed-mask and skipping check as the fixed slots.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationAssetDto
import androidx.compose.foundation.layout.RowScope
import material.TextKt
import runtime.Composer
import app.util.StringHelpers

// Label: description (or id when missing) followed by the upload state.
fun CreationAssetButton(asset: CreationAssetDto): (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      // If description is null, the id takes its place. The parts handed to concatThree are then
      // the id, " · " and the text chosen by present.
      TextKt.Text(
         StringHelpers.concatThree(
            asset.description ?: asset.id,
            " · ",
            if (asset.present) "nahráno" else "chybí soubor"
         ),
         null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 0, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

fun CreationAssetSelectButton(asset: CreationAssetDto): (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      // Only asset.present chooses between the two labels; description and id are not read here.
      TextKt.Text(
         if (asset.present) "Vybrat jiný obrázek" else "Vybrat obrázek",
         null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 0, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}
