/*
 * Turns a numeric index into a Material3 Text label and publishes ready-made button content
 * lambdas for it. Each lambda in the companion object builds a new ButtonLambda2 with a fixed
 * index and calls Label, so the text shown depends only on that index and the when branch it hits.
 * The companion also holds ButtonLabel values typed as Any, which callers must cast before use. No
 * mutable state is kept here, so any number of buttons can share the lambdas.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Button label content; the index selects the label text
class ButtonLambda2(private val index: Int) {
    /**
     * A recomposition runs the when again, but the index never changes, so it lands on the same
     * branch each time; for example, index 15 always shows "Upravit jízdné".
     */
    @Composable
    fun Label() {
        // Indices 0 to 28 each have their own branch. Every other value, negative ones included,
        // falls to else, so 29 and -1 both render the panel-name text.
        when (index) {
            // The companion lambdas below use these same index numbers. Renumbering a branch here
            // changes what the matching lambda shows unless its constructor argument changes too.
            0 -> Text("Zpět k výběru")
            1 -> Text("Připravit koncepty")
            2 -> Text("Pokračovat")
            3 -> Text("Odebrat z nové nabídky")
            4 -> Text("Vytvořit a přidat do akce")
            5 -> Text("Přidat vybraný doplněk")
            6 -> Text("Vytvořit a přidat doplněk")
            7 -> Text("Vytvořit kopii jako vzor spolku")
            8 -> Text("Odebrat doplněk z nové nabídky")
            9 -> Text("↑ Nahoru")
            10 -> Text("↓ Dolů")
            11 -> Text("Přidat kategorii")
            12 -> Text("Převzít novější výchozí tarif do konceptu")
            13 -> Text("Zachovat pravidla")
            14 -> Text("Převést koncept")
            15 -> Text("Upravit jízdné")
            16 -> Text("Zavřít")
            17 -> Text("Ověřit kontrolní nákup")
            18 -> Text("Předchozí")
            19 -> Text("Zobrazit vypočtené ceny a zkontrolovat koncept")
            20 -> Text("Uložit do konceptu a zkontrolovat")
            21 -> Text("Další")
            22 -> Text("Jeden úsek po celé cestě")
            23 -> Text("Zpět")
            24 -> Text("Hranice na všech zastávkách")
            25 -> Text("Nastavit hranice podle aktuální trasy")
            26 -> Text("Nastavit nové hranice")
            27 -> Text("Přidat druh služby")
            28 -> Text("Odebrat druh služby")
            else -> Text("Uložit název panelu")
        }
    }

    companion object {
        // ComposableKeys2's slots (texts given nowhere: numbered options, guesses).
        @JvmField val INSTANCE_1: Any = ButtonLabel("Možnost 1")
        @JvmField val INSTANCE_2: Any = ButtonLabel("Možnost 2")
        @JvmField val INSTANCE_3: Any = ButtonLabel("Možnost 3")
        @JvmField val INSTANCE_4: Any = ButtonLabel("Možnost 4")
        @JvmField val INSTANCE_5: Any = ButtonLabel("Možnost 5")
        @JvmField val INSTANCE_6: Any = ButtonLabel("Možnost 6")
        @JvmField val INSTANCE_7: Any = ButtonLabel("Možnost 7")
        // FleetDialogLambdas' button slots beside the fleet's bin dialogs' titles (texts given nowhere, guesses).
        @JvmField val fleetDialogLambda1: Any = ButtonLabel("Uložit")
        /**
         * fleetDialogLambda2 and fleetDialogLambda6 use the same text, as do fleetDialogLambda3
         * and fleetDialogLambda7, yet each comes from its own ButtonLabel call.
         */
        @JvmField val fleetDialogLambda2: Any = ButtonLabel("Zrušit")
        @JvmField val fleetDialogLambda3: Any = ButtonLabel("Přesunout do koše")
        @JvmField val fleetDialogLambda6: Any = ButtonLabel("Zrušit")
        @JvmField val fleetDialogLambda7: Any = ButtonLabel("Přesunout do koše")
        /**
         * The RowScope receiver matches the content parameter of Material3 Button, so these
         * lambdas can be passed straight in as button content. The receiver itself is not used.
         */
        @JvmField
        val backToSelection: @Composable RowScope.() -> Unit = { ButtonLambda2(0).Label() }
        @JvmField
        val prepareDrafts: @Composable RowScope.() -> Unit = { ButtonLambda2(1).Label() }
        @JvmField
        val continueButton: @Composable RowScope.() -> Unit = { ButtonLambda2(2).Label() }
        @JvmField
        val removeFromNewOffer: @Composable RowScope.() -> Unit = { ButtonLambda2(3).Label() }
        @JvmField
        val createAndAddToAction: @Composable RowScope.() -> Unit = { ButtonLambda2(4).Label() }
        @JvmField
        val addSelectedAddon: @Composable RowScope.() -> Unit = { ButtonLambda2(5).Label() }
        @JvmField
        val createAndAddAddon: @Composable RowScope.() -> Unit = { ButtonLambda2(6).Label() }
        @JvmField
        val createCopyAsTemplate: @Composable RowScope.() -> Unit = { ButtonLambda2(7).Label() }
        @JvmField
        val removeAddonFromNewOffer: @Composable RowScope.() -> Unit = { ButtonLambda2(8).Label() }
        @JvmField
        val moveUp: @Composable RowScope.() -> Unit = { ButtonLambda2(9).Label() }
        @JvmField
        val moveDown: @Composable RowScope.() -> Unit = { ButtonLambda2(10).Label() }
        @JvmField
        val addCategory: @Composable RowScope.() -> Unit = { ButtonLambda2(11).Label() }
        @JvmField
        val takeNewerDefaultTariffToDraft: @Composable RowScope.() -> Unit = { ButtonLambda2(12).Label() }
        @JvmField
        val keepRules: @Composable RowScope.() -> Unit = { ButtonLambda2(13).Label() }
        @JvmField
        val convertDraft: @Composable RowScope.() -> Unit = { ButtonLambda2(14).Label() }
        @JvmField
        val editFare: @Composable RowScope.() -> Unit = { ButtonLambda2(15).Label() }
        @JvmField
        val close: @Composable RowScope.() -> Unit = { ButtonLambda2(16).Label() }
        @JvmField
        val verifyControlPurchase: @Composable RowScope.() -> Unit = { ButtonLambda2(17).Label() }
        @JvmField
        val previous: @Composable RowScope.() -> Unit = { ButtonLambda2(18).Label() }
        @JvmField
        val showCalculatedPrices: @Composable RowScope.() -> Unit = { ButtonLambda2(19).Label() }
        @JvmField
        val saveDraftAndCheck: @Composable RowScope.() -> Unit = { ButtonLambda2(20).Label() }
        @JvmField
        val next: @Composable RowScope.() -> Unit = { ButtonLambda2(21).Label() }
        @JvmField
        val singleSegmentWholeRoute: @Composable RowScope.() -> Unit = { ButtonLambda2(22).Label() }
        /**
         * back (23) and previous (18) are separate indices with separate texts, so swapping one
         * for the other changes the visible label.
         */
        @JvmField
        val back: @Composable RowScope.() -> Unit = { ButtonLambda2(23).Label() }
        @JvmField
        val boundaryAtAllStops: @Composable RowScope.() -> Unit = { ButtonLambda2(24).Label() }
        @JvmField
        val setBoundsFromRoute: @Composable RowScope.() -> Unit = { ButtonLambda2(25).Label() }
        @JvmField
        val setNewBounds: @Composable RowScope.() -> Unit = { ButtonLambda2(26).Label() }
        @JvmField
        val addServiceType: @Composable RowScope.() -> Unit = { ButtonLambda2(27).Label() }
        @JvmField
        val removeServiceType: @Composable RowScope.() -> Unit = { ButtonLambda2(28).Label() }
        /**
         * Label has no branch of its own for 29, so this label comes from the else case. Adding a
         * branch for 29 would replace it.
         */
        @JvmField
        val savePanelName: @Composable RowScope.() -> Unit = { ButtonLambda2(29).Label() }
    }
}
