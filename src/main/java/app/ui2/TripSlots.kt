// Written for app.ui2.TripSlots, which the code names but nothing defined: fixed contents (button labels, notices, dividers, spacers) of the trip, exception and price screens.
package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One fixed content, used as the body of a button (RowScope) or of a lazy list item
 * (LazyItemScope); the scope is not used. Callers wrap it in D0.i with their own key.
 */
class TripSlots private constructor(private val content: @Composable () -> Unit) : Function3<Any?, Composer, Int, Unit> {
    // The content takes no scope: a composable lambda of one parameter is no Function3 at run time here (ClassCastException).
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composeIn(composer, content)

    companion object {
        private fun text(value: String) = TripSlots { Text(value) }

        @JvmField val ACTIONS_MAP_BUTTON = text("Mapa akcí")
        @JvmField val ADD_EXCEPTION_BUTTON = text("Přidat výjimku")
        @JvmField val ADD_PRICE_BUTTON = text("Přidat cenu")
        @JvmField val ADJUST_PRICE_BUTTON = text("Upravit cenu")
        @JvmField val BACK_BUTTON = text("Zpět")
        @JvmField val BACK_BUTTON_2 = text("Zpět")
        @JvmField val CANCEL_BUTTON = text("Zrušit")
        @JvmField val DISCARD_CHANGES_BUTTON = text("Zahodit změny")
        @JvmField val DIVIDER_ITEM = TripSlots { HorizontalDivider() }
        @JvmField val DIVIDER_ITEM_2 = TripSlots { HorizontalDivider() }
        @JvmField val DRIVER_READ_ONLY_ITEM = text("Řidič má spoje jen pro čtení.")
        @JvmField val EXCEPTIONS_HINT_ITEM = text("Výjimky mění provoz spoje v jednotlivé dny.")
        @JvmField val EXPORT_PDF_BUTTON = text("Export PDF")
        @JvmField val FORCE_SYNC_BUTTON = text("Vynutit synchronizaci")
        @JvmField val LOAD_PRICELIST_BUTTON = text("Načíst ceník")
        @JvmField val NEW_TRIP_BUTTON = text("Nový spoj")
        @JvmField val NO_PRICE_NOTICE_ITEM = text("Zatím není zadaná žádná cena.")
        @JvmField val NO_REGULAR_TRIP_CARD = text("Zatím žádný pravidelný spoj.")
        @JvmField val PRICELIST_BUTTON = text("Ceník")
        @JvmField val READ_ONLY_NOTICE_ITEM = text("Jen pro čtení.")
        @JvmField val REAUTHORIZE_BUTTON = text("Znovu přihlásit")
        @JvmField val REFRESH_DEPARTURES_BUTTON = text("Obnovit odjezdy")
        @JvmField val REMOVE_TRIP_BUTTON = text("Odebrat spoj")
        @JvmField val RETRY_BUTTON = text("Zkusit znovu")
        @JvmField val SAVE_EXCEPTION_BUTTON = text("Uložit výjimku")
        @JvmField val SAVE_PRICE_BUTTON = text("Uložit cenu")
        @JvmField val SPACER_24_ITEM_2 = TripSlots { Spacer(Modifier.height(24.dp)) }
        @JvmField val SPACER_30_ITEM = TripSlots { Spacer(Modifier.height(30.dp)) }
        @JvmField val SYNC_CHANGES_BUTTON = text("Synchronizovat změny")
        @JvmField val emptyTripNotice = text("Zatím žádné spoje.")
    }
}
