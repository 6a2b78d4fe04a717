/*
 * Supplies fixed composable content for the print flow, picked by an integer index: button labels
 * and rows inside RowScope, and lazy-list items inside LazyItemScope. Every slot is one instance
 * of this class, which implements Function3, and invoke branches on index. Each branch follows the
 * same path: cast the scope, cast the composer, read the change mask, then either skip the group
 * or emit its content. That content is a Text, an Icon followed by a Text, a Spacer, a Divider or
 * a notice box. The companion object builds one shared instance per index, and the surrounding
 * screens pass these where a content lambda is expected.
 */
package app.ui2

import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.ui.text.font.FontWeight
import layout.Spacer
import material.Divider
import material.Icon
import material.LocalTypography
import material.Text
import material.TextStyleHolder2
import runtime.ComposerHandle
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

// Composable slot contents (button labels and list items) of the print flow, selected by index.
class PrintFlowSlots(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Any?> {
   /**
    * Called by the composer with a scope, the composer and a change bitmask. The scope is cast to
    * RowScope or LazyItemScope depending on the slot, so a slot must only be passed where that
    * scope type is supplied; any other scope throws ClassCastException. Always returns
    * Unit.
    */
   override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
      // Each slot skips its content when nothing changed and the composer allows skipping.
      when (index) {
         // Slot 0 is the only branch that emits two children, an Icon and then a Text, into the
         // same RowScope, so both end up in that one row.
         0 -> {
            // The cast result is never read, but the cast still runs, so slot 0 fails at once if
            // it is given anything other than a RowScope.
            val buttonScope = scopeArg as RowScope
            val composer = composerArg as ComposerHandle
            // changedArg must be a Number; passing null or any other type throws here, before
            // anything is emitted.
            val changed = (changedArg as Number).toInt()
            // Only bits 0x10 and 0x01 are tested; the mask must equal exactly 16. For example,
            // changed = 16 gives 16 and 17 = 16, so the group is skipped if composer.canSkip() is
            // true. changed = 48 also gives 16, because bit 0x20 is ignored. changed = 17 gives 17
            // and changed = 0 gives 0, and both always render.
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               // On this path nothing is emitted for the slot, and invoke still reaches the shared
               // return below.
               composer.skipGroup()
            } else {
               // The second argument is null. The trailing integers are fixed and do not depend on
               // the incoming change mask.
               Icon(Icons.Outlined.Edit, null, null, 0L, composer, 48, 12)
               // The label literal begins with a space, which sets it apart from the icon emitted
               // just before it in the same row.
               Text(" Upravit stranu ve Studiu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
         }
         // Slots 1, 2 and 3 repeat slot 0's checks but emit only a single Text label with the same
         // fixed trailing arguments.
         1 -> {
            val buttonScope = scopeArg as RowScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Text("Vytvo\u0159it nov\u00fd let\u00e1k / plak\u00e1t", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
         }
         2 -> {
            val buttonScope = scopeArg as RowScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Text("Ov\u011b\u0159it aktu\u00e1lnost", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
         }
         3 -> {
            val buttonScope = scopeArg as RowScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Text("Ponechat ru\u010dn\u00ed \u00fapravy", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
         }
         // Slot 4 is the first branch that requires a LazyItemScope. Using it as row content
         // throws at this cast, even though the scope is never read afterwards.
         4 -> {
            val itemScope = scopeArg as LazyItemScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Text("Server navrhl nejbli\u017e\u0161\u00ed ve\u0159ejn\u00e9 term\u00edny. Zm\u011bny text\u016f plat\u00ed jen pro tuto tiskovinu.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
         }
         // Slot 5 emits its message through DayOffsetPicker.noticeBox rather than Text, so its
         // look and layout are decided inside that function.
         5 -> {
            val itemScope = scopeArg as LazyItemScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               // The arguments 54 and false are passed through unchanged; this branch reads the
               // change mask only for its skip decision and does not forward it.
               DayOffsetPicker.noticeBox(54, "V tomto obdob\u00ed nejsou \u017e\u00e1dn\u00e9 pou\u017eiteln\u00e9 akce ani pravideln\u00e9 j\u00edzdy.", composer, false)
            }
         }
         6 -> {
            val buttonScope = scopeArg as RowScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Text("Na\u010d\u00edst n\u00e1hledy stran", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
         }
         // Slots 7 and 25 both emit a fixed-height Spacer and differ only in height: 20 dp here
         // and 2 dp in slot 25.
         7 -> {
            val itemScope = scopeArg as LazyItemScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Spacer(Modifier.height(20f.dp), composer)
            }
         }
         // Slots 8 and 14 emit an identical Divider with the same arguments, so the two companion
         // fields that point at them render the same thing.
         8 -> {
            val itemScope = scopeArg as LazyItemScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               // Every optional argument is null or zero, with the same trailing integers, so no
               // styling comes from this slot.
               Divider(null, 0L, 0.0F, 0L, 0, composer, 0, 31)
            }
         }
         9 -> {
            val buttonScope = scopeArg as RowScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Text("P\u0159ijmout obr\u00e1zek", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
         }
         // Slot 10 is a lazy-list item that shows only a label, unlike slot 5, which routes its
         // message through noticeBox.
         10 -> {
            val itemScope = scopeArg as LazyItemScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Text("Zat\u00edm zde nen\u00ed \u017e\u00e1dn\u00fd rozpracovan\u00fd n\u00e1vrh.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
         }
         11 -> {
            val buttonScope = scopeArg as RowScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Text("Obnovit str\u00e1nky ze \u0161ablony", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
         }
         12 -> {
            val buttonScope = scopeArg as RowScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Text("Vygenerovat znovu s aktu\u00e1ln\u00edmi akcemi", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
         }
         // Slot 13, like the other plain-label buttons, builds its content from a literal, so
         // changing the label text here changes it for every caller that uses this slot.
         13 -> {
            val buttonScope = scopeArg as RowScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Text("Vytvo\u0159it obr\u00e1zek Codexem", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
         }
         14 -> {
            val itemScope = scopeArg as LazyItemScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Divider(null, 0L, 0.0F, 0L, 0, composer, 0, 31)
            }
         }
         15 -> {
            val buttonScope = scopeArg as RowScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Text("Ulo\u017eit a pokra\u010dovat", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
         }
         16 -> {
            val buttonScope = scopeArg as RowScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Text("Zahodit n\u00e1vrh", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
         }
         // Slots 17, 26 and 28 emit the same label with the same arguments, so backOutlinedButton,
         // backTextButton and backTextButtonAlt render identically and differ only in index.
         17 -> {
            val buttonScope = scopeArg as RowScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Text("Zp\u011bt", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
         }
         18 -> {
            val buttonScope = scopeArg as RowScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Text("Pou\u017e\u00edt vybran\u00fd obr\u00e1zek", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
         }
         19 -> {
            val buttonScope = scopeArg as RowScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Text("Za\u010d\u00edt", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
         }
         20 -> {
            val buttonScope = scopeArg as RowScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Text("Obnovit stav", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
         }
         21 -> {
            val buttonScope = scopeArg as RowScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Text("Zru\u0161it", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
         }
         22 -> {
            val buttonScope = scopeArg as RowScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Text("Nahr\u00e1t vlastn\u00ed obr\u00e1zek", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
         }
         23 -> {
            val buttonScope = scopeArg as RowScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Text("Obnovit str\u00e1nky", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
         }
         24 -> {
            val buttonScope = scopeArg as RowScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Text("Pokra\u010dovat", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
         }
         // The 2 dp counterpart of slot 7; it needs a LazyItemScope just as slot 7 does.
         25 -> {
            val itemScope = scopeArg as LazyItemScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Spacer(Modifier.height(2f.dp), composer)
            }
         }
         26 -> {
            val buttonScope = scopeArg as RowScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Text("Zp\u011bt", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
         }
         // Slot 27 is the only branch that reads composition-local state and passes its own
         // modifier, weight and style into Text.
         27 -> {
            val itemScope = scopeArg as LazyItemScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               // Pads horizontally by 16 dp.
               val modifier = Modifier.padding(horizontal = 16f.dp)
               // Reads the typography currently provided to the composition. If that value is not
               // a TextStyleHolder2, the cast throws, so this slot works only under a provider
               // that supplies one.
               val style = (composer.consume(LocalTypography.local) as TextStyleHolder2).titleStyle
               // Unlike the other Text calls, this one passes the padded modifier, FontWeight.Bold
               // and the title style, and its trailing integers differ from the plain-label calls.
               Text("Fotografie a videa z akce", modifier, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 196662, 0, 65500)
            }
         }
         // Slot 28 is a separate index that emits the same label as slots 17 and 26.
         28 -> {
            val buttonScope = scopeArg as RowScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Text("Zp\u011bt", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
         }
         else -> {
            // Index 29, and any other value not matched above, including negative or larger
            // numbers, lands here. An unexpected index therefore renders this label instead of
            // failing.
            val buttonScope = scopeArg as RowScope
            val composer = composerArg as ComposerHandle
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.canSkip()) {
               composer.skipGroup()
            } else {
               Text("Znovu na\u010d\u00edst pl\u00e1nek", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
         }
      }
      // Every branch, including the skipped ones, returns Unit, so callers receive the same result
      // whatever the index.
      return Unit
   }

   /**
    * Each field is built once when the class loads and is reused on every composition. An instance
    * carries nothing but its immutable index, so sharing one across screens changes no behavior.
    */
   companion object {
      /**
       * The fields are ordered by name, not by index; to change what a field renders, find the
       * when branch for the index it passes.
       */
      @JvmField val acceptImageButton: PrintFlowSlots = PrintFlowSlots(9)
      @JvmField val backOutlinedButton: PrintFlowSlots = PrintFlowSlots(17)
      /**
       * Same rendered content as backOutlinedButton and backTextButtonAlt, because indices 17, 26
       * and 28 emit the same label.
       */
      @JvmField val backTextButton: PrintFlowSlots = PrintFlowSlots(26)
      @JvmField val backTextButtonAlt: PrintFlowSlots = PrintFlowSlots(28)
      @JvmField val cancelButton: PrintFlowSlots = PrintFlowSlots(21)
      @JvmField val checkCurrentnessButton: PrintFlowSlots = PrintFlowSlots(2)
      @JvmField val continueButton: PrintFlowSlots = PrintFlowSlots(24)
      @JvmField val createImageButton: PrintFlowSlots = PrintFlowSlots(13)
      @JvmField val createNewFlyerButton: PrintFlowSlots = PrintFlowSlots(1)
      @JvmField val discardDraftButton: PrintFlowSlots = PrintFlowSlots(16)
      /**
       * Index 0 is the only slot that pairs an icon with its label, so this field needs a
       * RowScope.
       */
      @JvmField val editPageInStudioButton: PrintFlowSlots = PrintFlowSlots(0)
      /**
       * Index 5 goes through noticeBox, so this item's look comes from DayOffsetPicker rather than
       * from Text.
       */
      @JvmField val emptyStateItem: PrintFlowSlots = PrintFlowSlots(5)
      @JvmField val keepManualEditsButton: PrintFlowSlots = PrintFlowSlots(3)
      @JvmField val loadPagePreviewsButton: PrintFlowSlots = PrintFlowSlots(6)
      /**
       * Index 14 emits a Divider, the same output as progressItem's index 8.
       */
      @JvmField val loadingItem: PrintFlowSlots = PrintFlowSlots(14)
      @JvmField val noDraftItem: PrintFlowSlots = PrintFlowSlots(10)
      /**
       * Index 27 needs both a LazyItemScope and a TextStyleHolder2 typography in the composition.
       */
      @JvmField val photosAndVideosItem: PrintFlowSlots = PrintFlowSlots(27)
      @JvmField val progressItem: PrintFlowSlots = PrintFlowSlots(8)
      @JvmField val regenerateButton: PrintFlowSlots = PrintFlowSlots(12)
      /**
       * Index 29 has no explicit branch and is served by the else branch; any new branch for 29
       * added above else would take over this field's content.
       */
      @JvmField val reloadArticleButton: PrintFlowSlots = PrintFlowSlots(29)
      @JvmField val restorePagesButton: PrintFlowSlots = PrintFlowSlots(23)
      @JvmField val restorePagesFromTemplateButton: PrintFlowSlots = PrintFlowSlots(11)
      @JvmField val restoreStateButton: PrintFlowSlots = PrintFlowSlots(20)
      @JvmField val saveAndContinueButton: PrintFlowSlots = PrintFlowSlots(15)
      /**
       * Index 4 is a lazy-list slot, so this field must be placed as a list item and not inside a
       * row.
       */
      @JvmField val serverSuggestionItem: PrintFlowSlots = PrintFlowSlots(4)
      /**
       * Index 25 gives a 2 dp spacer.
       */
      @JvmField val spacerItem2: PrintFlowSlots = PrintFlowSlots(25)
      /**
       * Index 7 gives a 20 dp spacer.
       */
      @JvmField val spacerItem20: PrintFlowSlots = PrintFlowSlots(7)
      @JvmField val startButton: PrintFlowSlots = PrintFlowSlots(19)
      @JvmField val uploadOwnImageButton: PrintFlowSlots = PrintFlowSlots(22)
      /**
       * Together the thirty fields use each index from 0 to 29 exactly once.
       */
      @JvmField val useSelectedImageButton: PrintFlowSlots = PrintFlowSlots(18)
   }
}
