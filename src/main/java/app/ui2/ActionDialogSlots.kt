/*
 * Defines fixed composable slot lambdas: two LazyItemScope slots draw a spacer or a section
 * header, and every other slot is a RowScope slot that draws one literal Czech label with Text.
 * Each slot receives the Composer and a changed bitmask and runs the same test: it draws when the
 * masked value differs from 16 or the composer is not skipping, and otherwise calls
 * skipToGroupEnd. No slot reads outside state, so what a slot draws depends only on the literals
 * in its own body.
 */
package app.ui2

import app.ui2.AiSettingsScreens
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.RowScope
import foundation.SpacerKt
import material.TextKt
import runtime.Composer
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

// Each slot skips to the group end when its inputs are unchanged and the composer can skip.
val SpacerItem: LazyItemScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      // Worked trace: with changed = 16, 16 and 0x11 is 16, so the slot skips whenever
      // composer.skipping is true. With changed = 0 or 17, the masked value is 0 or 17, so the
      // spacer is drawn even while the composer is skipping.
      SpacerKt.Spacer(
         Modifier.size(24.dp),
         composer
      )
   } else {
      // Nothing is emitted on this path, and the group keeps what it produced on its previous
      // pass.
      composer.skipToGroupEnd()
   }
}

/**
 * The three header slots differ only in the label string handed to showSectionHeader.
 */
val VehiclesHeader: LazyItemScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      // All three header slots pass the same leading 6, so changing it here leaves WarningHeader
      // and UsedSourcesHeader on the old value.
      AiSettingsScreens.showSectionHeader(6, "Vozidla ve výpočtu", composer)
   } else {
      composer.skipToGroupEnd()
   }
}

val WarningHeader: LazyItemScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      AiSettingsScreens.showSectionHeader(6, "Upozornění", composer)
   } else {
      composer.skipToGroupEnd()
   }
}

val UsedSourcesHeader: LazyItemScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      AiSettingsScreens.showSectionHeader(6, "Použité podklady", composer)
   } else {
      composer.skipToGroupEnd()
   }
}

/**
 * This RowScope slot emits only a Text, so click handling, padding and colors are not set anywhere
 * in this file.
 */
val RequestersButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      // Each Text call in this file follows the same pattern. It passes the label first, then
      // null, 0L, 0 and false for the other parameters, and ends with the composer and 6, 0,
      // 131070. A new slot should copy that tail unchanged.
      TextKt.Text(
         "Žadatelé o volná místa", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

/**
 * CloseButton, CloseQueueButton and CloseDialogButton draw the same text but are separate values,
 * so rewording one leaves the other two as they are.
 */
val CloseButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      TextKt.Text(
         "Zavřít", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

/**
 * ProcessButton's label is a shorter wording than RemoveFromQueueButton's, and the two are not
 * linked.
 */
val ProcessButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      TextKt.Text(
         "Vyřadit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

val LoadSettingsButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      TextKt.Text(
         "Načíst aktuální nastavení", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

/**
 * Like every slot here, this one holds its label as a literal inside the lambda. Changing the
 * wording means editing that string directly.
 */
val OpenLinkedReservationButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      TextKt.Text(
         "Otevřít navazující rezervaci", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

val CloseQueueButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      TextKt.Text(
         "Zavřít", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

val SaveButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      TextKt.Text(
         "Uložit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

/**
 * DialogCancelButton, DialogCancelEditButton and CancelAssetButton share one label. Each is its
 * own lambda, so rewording one affects only the screens that reference it.
 */
val DialogCancelButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      TextKt.Text(
         "Zpět", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

val RemoveFromQueueButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      TextKt.Text(
         "Vyřadit z fronty", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

/**
 * DialogRestoreButton and RestoreAttachmentsButton are independent even though their labels start
 * the same way.
 */
val DialogRestoreButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      TextKt.Text(
         "Obnovit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

val CloseDialogButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      TextKt.Text(
         "Zavřít", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

/**
 * The label is passed as a plain String. Long labels such as this one are not shortened in this
 * file.
 */
val TransferToConceptButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      TextKt.Text(
         "Převzít do konceptu akce", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

val OpenDraftEditorButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      TextKt.Text(
         "Otevřít rozpracovaný editor akce", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

val SaveImageAndCreditButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      TextKt.Text(
         "Uložit obrázek a kredit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

/**
 * The skip check does not look at the label, so a change to this literal takes effect only when
 * the slot is composed again.
 */
val RestoreAttachmentsButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      TextKt.Text(
         "Obnovit přílohy ze serveru", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

val DiscardChangesButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      TextKt.Text(
         "Zahodit rozepsané změny přílohy", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

val DialogCancelEditButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      TextKt.Text(
         "Zpět", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

/**
 * This slot shares the shape of every RowScope slot above. Only the string literal differs.
 */
val OpenCreatedActionButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      TextKt.Text(
         "Otevřít vytvořenou akci", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

val RemoveSavedImageButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      TextKt.Text(
         "Odebrat uložený obrázek", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

val CompareAgainButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      TextKt.Text(
         "Znovu porovnat na serveru", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

val ShowSavedImageButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      TextKt.Text(
         "Zobrazit uložený obrázek", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

/**
 * ContinueButton and CancelAssetButton are separate slots with no shared state.
 */
val ContinueButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      TextKt.Text(
         "Pokračovat", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

val CancelAssetButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      TextKt.Text(
         "Zpět", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

val SelectImageButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      TextKt.Text(
         "Vybrat obrázek do editoru", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

val OpenActionManagementButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      TextKt.Text(
         "Otevřít správu akce", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}

/**
 * This is the last slot in the file. A slot added after it should keep the same if/else shape so
 * that it skips the same way as the others.
 */
val ConfirmCompletionButton: RowScope.(Composer, Int) -> Unit = { composer, changed ->
   if (changed and 0x11 != 16 || !composer.skipping) {
      TextKt.Text(
         "Potvrdit dokončení", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         composer, 6, 0, 131070
      )
   } else {
      composer.skipToGroupEnd()
   }
}
