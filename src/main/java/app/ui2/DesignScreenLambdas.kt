/*
 * Supplies fixed pieces of screen content (text labels, icons with labels, a progress spinner and
 * a spacer) as reusable composable slots, one per integer index, held as shared instances in the
 * companion object. A caller invokes an instance with a scope object, the current Composer and an
 * Int. invoke builds a composable lambda that switches on index and runs it straight away on that
 * Composer. Branches used as lazy-list items expect a LazyItemScope as the first argument, button
 * branches expect a RowScope, and every branch expects an Int as the third. No state is kept
 * beyond the index fixed at construction, so one instance can be shared freely.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth as e
import androidx.compose.foundation.layout.height as g
import androidx.compose.foundation.layout.width as q
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import functions.ComposableFunction3
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Visibility

/**
 * Each instance renders exactly one branch, chosen by index. Indexes 0 to 28 have their own case.
 * Any other value, including 29, negatives and larger numbers, falls to the else branch, so an
 * out-of-range index still draws something instead of failing.
 */
class DesignScreenLambdas(val index: Int) : ComposableFunction3<Any?, Any?, Any?, Unit> {
    /**
     * The arguments arrive as Any? so one type can serve both lazy-item and row-button slots. The
     * casts in each branch give them their types. A mismatch throws ClassCastException while
     * content runs, which happens within this same call.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // The body is wrapped in a parameterless composable lambda so it can be driven by the
        // Composer passed in p2, not by a composable caller. Nothing inside runs until the invoke
        // at the end of this method.
        val content: @Composable () -> Unit = {
        when (index) {
            0 -> {
                // Item branches (0 to 3, 5, 10, 17 and 27) cast p1 to LazyItemScope. A first
                // argument of any other type, or null, throws here before anything is emitted.
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                // p3 must be a non-null Int, and a null or any other type throws. Its value does
                // not change what is drawn.
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                // No style is passed, so Text takes its defaults from the surrounding theme. This
                // is the same for every text branch except 5 and 10.
                Text("Obnovte p\u0159\u00edstup nebo se vra\u0165te k n\u00e1vrhu trasy.")
            }
            1 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                Text("Zat\u00edm nejsou ulo\u017een\u00e9 \u017e\u00e1dn\u00e9 n\u00e1vrhy.")
            }
            2 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                Text("Obnovte p\u0159\u00edstup nebo se vra\u0165te k porovn\u00e1n\u00ed akce.")
            }
            3 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                Text("Zat\u00edm nejsou ulo\u017een\u00e1 \u017e\u00e1dn\u00e1 zad\u00e1n\u00ed.")
            }
            4 -> {
                // Button branches cast p1 to RowScope instead. A LazyItemScope passed here, or a
                // RowScope passed to an item branch, throws.
                val button = p1 as RowScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                Text("Pokra\u010dovat v \u00faprav\u00e1ch")
            }
            5 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                // Branches 5 and 10 are the only text branches that pass an explicit style, read
                // from MaterialTheme.typography in the current composition.
                Text(
                    text = "N\u00e1vrh ze zad\u00e1n\u00ed nebo JSON",
                    style = MaterialTheme.typography.f,
                )
            }
            6 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                Text("Zahodit rozepsan\u00e9 zm\u011bny")
            }
            7 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                Text("Obr\u00e1zky n\u00e1vrhu a autorsk\u00e9 kredity")
            }
            8 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                Text("Otev\u0159\u00edt zad\u00e1n\u00ed a export")
            }
            9 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                Text("Porovnat po\u010det a p\u0159ipravit gener\u00e1tor")
            }
            10 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                Text(
                    text = "Ulo\u017een\u00e9 n\u00e1vrhy",
                    style = MaterialTheme.typography.g,
                )
            }
            11 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                Text("P\u0159edat plak\u00e1t")
            }
            12 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                // Children are emitted in order: an icon with no content description, a 5 dp gap
                // made by width (imported as q), then the label. Branches 16, 24 and 25 also put
                // an icon before their label, but without that gap.
                Icon(Icons.Filled.Add, null)
                Spacer(Modifier.q(5.dp))
                Text("Nov\u00fd")
            }
            13 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                Text("Import DOCX")
            }
            14 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                Text("Pou\u017e\u00edt vlastnosti")
            }
            15 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                // Branches 15, 20 and 23 show identical text, so CancelButton, DismissButton and
                // CloseButton all render the same label despite their different names.
                Text("Zru\u0161it")
            }
            16 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                Icon(Icons.Filled.PhotoLibrary, null)
                Text("Nahr\u00e1t soubor")
            }
            17 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                // fillMaxWidth (imported as e) with fraction 1.0 makes the column span the whole
                // width its parent offers. This is the only branch that builds its own layout.
                val modifier = Modifier.e(1.0f)
                // Arrangement and alignment come from Arrangement.Center and androidx.compose.ui.Alignment.Top; they decide where the
                // indicator sits inside the full-size column.
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
                ) {
                    // The indicator gets no progress value, so it is indeterminate and keeps
                    // spinning. CenterHorizontally places it in the middle of the full-width
                    // column.
                    CircularProgressIndicator()
                }
            }
            18 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                Text("Pou\u017e\u00edt v tisk\u00e1rn\u011b j\u00edzdenek")
            }
            19 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                Text("Nahoru")
            }
            20 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                Text("Zru\u0161it")
            }
            21 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                Text("Na\u010d\u00edst soubor")
            }
            22 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                Text("Nov\u00fd A4 n\u00e1vrh pro tuto akci")
            }
            23 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                Text("Zru\u0161it")
            }
            24 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                Icon(Icons.Filled.Visibility, null)
                Text("N\u00e1hled")
            }
            25 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                Icon(Icons.Filled.Refresh, null)
                Text("Obnovit")
            }
            26 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                Text("Dol\u016f")
            }
            27 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                // The only item that draws nothing visible: an 18 dp vertical gap from height
                // (imported as g). Its width comes from the surrounding layout.
                Spacer(Modifier.g(18.dp))
            }
            28 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                Text("\u010c\u00e1ra")
            }
            else -> {
                // Reached by index 29 and by every index outside 0 to 28. Like the other button
                // branches, it still requires a RowScope as p1.
                val button = p1 as RowScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p3 as Int
                Text("P\u0159idat text")
            }
        }
        }
        // The receiver and the argument are evaluated before the call, so a non-Composer p2 throws
        // before any branch runs. The cast treats the parameterless composable lambda as a
        // function of a Composer and an Int. The fixed 1 is passed as that Int, not p3.
        @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit).invoke(p2 as Composer, 1)
    }

    companion object {
        /** SettingsKeys' eighth slot (written from that holder; guess: 'Obnovit návrh'). */
        @JvmField val RestoreDesignItem: Any = ButtonLabel("Obnovit návrh")
        /**
         * Every field from here on is a DesignScreenLambdas. Read each name against the branch its
         * index selects. For example, RestoreAccessItem, index 0, expects a LazyItemScope and
         * draws plain text.
         */
        @JvmField val RestoreAccessItem = DesignScreenLambdas(0)
        @JvmField val NoSavedDesignsItem = DesignScreenLambdas(1)
        @JvmField val RestoreCompareItem = DesignScreenLambdas(2)
        @JvmField val NoSavedEntriesItem = DesignScreenLambdas(3)
        /**
         * Index 4 is the first RowScope branch. Invoking ContinueEditingButton with a
         * LazyItemScope as p1 throws ClassCastException.
         */
        @JvmField val ContinueEditingButton = DesignScreenLambdas(4)
        @JvmField val JsonDesignItem = DesignScreenLambdas(5)
        @JvmField val DiscardChangesButton = DesignScreenLambdas(6)
        @JvmField val CreditsButton = DesignScreenLambdas(7)
        @JvmField val OpenExportButton = DesignScreenLambdas(8)
        @JvmField val CompareCountButton = DesignScreenLambdas(9)
        @JvmField val SavedDesignsItem = DesignScreenLambdas(10)
        @JvmField val PassPosterButton = DesignScreenLambdas(11)
        /**
         * NewButton, index 12, traces to the icon, 5 dp spacer and label sequence, all emitted
         * into the caller's row.
         */
        @JvmField val NewButton = DesignScreenLambdas(12)
        @JvmField val ImportDocxButton = DesignScreenLambdas(13)
        @JvmField val UsePropertiesButton = DesignScreenLambdas(14)
        @JvmField val CancelButton = DesignScreenLambdas(15)
        @JvmField val UploadFileButton = DesignScreenLambdas(16)
        /**
         * Index 17 draws the full-width spinner column, not text, despite the generic name.
         */
        @JvmField val ContentColumnItem = DesignScreenLambdas(17)
        @JvmField val UseInPrinterButton = DesignScreenLambdas(18)
        @JvmField val UpButton = DesignScreenLambdas(19)
        @JvmField val DismissButton = DesignScreenLambdas(20)
        @JvmField val LoadFileButton = DesignScreenLambdas(21)
        @JvmField val NewA4DesignButton = DesignScreenLambdas(22)
        @JvmField val CloseButton = DesignScreenLambdas(23)
        @JvmField val PreviewButton = DesignScreenLambdas(24)
        @JvmField val RestoreButton = DesignScreenLambdas(25)
        @JvmField val DownButton = DesignScreenLambdas(26)
        /**
         * Index 27 renders only the 18 dp spacer, so it adds space to a lazy list without any
         * content.
         */
        @JvmField val SpacerItem = DesignScreenLambdas(27)
        @JvmField val LineButton = DesignScreenLambdas(28)
        /**
         * Index 29 has no case of its own and is served by the else branch.
         */
        @JvmField val AddTextButton = DesignScreenLambdas(29)
    }
}
