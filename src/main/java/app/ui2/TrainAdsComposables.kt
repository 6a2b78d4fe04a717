package app.ui2

import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp

/**
 * List-item headers of the trip report's train sections, selected by [variant]. Only the two
 * headers the report table names are here; their labels are read off the field names.
 */
class TrainAdsComposables(@JvmField val variant: Int) : M5.f_2 {

    override fun e(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as v0.n_2
        val changed = (o3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else if (variant in 13..15) {
            composeIn(composer as androidx.compose.runtime.Composer) {
                when (variant) {
                    14 -> androidx.compose.material3.CircularProgressIndicator()
                    else -> androidx.compose.foundation.layout.Spacer(
                        androidx.compose.ui.Modifier.height(if (variant == 13) 4.dp else 24.dp),
                    )
                }
            }
        } else {
            val label = buttonLabels[variant] ?: if (variant == 0) "Soupravy" else "Technické údaje"
            s0.H3_2.b(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
        return y5.p_2.a
    }

    companion object {
        @JvmField val TrainSetsItem = TrainAdsComposables(0)
        @JvmField val TechnicalDataItem = TrainAdsComposables(1)

        /** The button texts of the e-mail dialog's buttons below, read off their field names. */
        private val buttonLabels = mapOf(
            2 to "Zavřít", 3 to "Připravit e-mail", 4 to "Další",
            5 to "Zavřít detail", 6 to "Detail akce", 7 to "Zpět na jízdy", 8 to "Provozní informace",
            9 to "Režim", 10 to "Kontrola", 11 to "Tisk jízdy", 12 to "Fotografie vozidel",
            16 to "Další",
            17 to "Motiv", 18 to "Oznámení", 19 to "Hledat", 20 to "Stav", 21 to "Období", 22 to "Řadit podle",
            23 to "Pořadí", 24 to "Zobrazení", 25 to "Počet na stránku", 26 to "Filtr", 27 to "Stránka",
        )

        /** The e-mail dialog's text and outlined button contents. */
        @JvmField val CloseTextButton = TrainAdsComposables(2)
        @JvmField val PrepareEmailTextButton = TrainAdsComposables(3)
        @JvmField val NextOutlinedButton = TrainAdsComposables(4)

        /** The ride detail's text buttons (TripFieldKeys), labels read off the field names. */
        @JvmField val CloseDetailTextButton = TrainAdsComposables(5)
        @JvmField val ActionDetailTextButton = TrainAdsComposables(6)

        /** The trip report's back button, list items and cards (StateKeys), labels read off the field names. */
        @JvmField val BackToRidesTextButton = TrainAdsComposables(7)
        @JvmField val OperatingInfoItem = TrainAdsComposables(8)
        @JvmField val ModeItem = TrainAdsComposables(9)
        @JvmField val CheckCard = TrainAdsComposables(10)
        @JvmField val RidePrintingCard = TrainAdsComposables(11)
        @JvmField val VehiclePhotosItem = TrainAdsComposables(12)

        /** MenuItemTable's items, read off their names (extraItem: a neutral word). */
        @JvmField val Spacer4Item = TrainAdsComposables(13)
        @JvmField val LoadingItem = TrainAdsComposables(14)
        @JvmField val Spacer24Item = TrainAdsComposables(15)
        @JvmField val extraItem = TrainAdsComposables(16)

        /** ProviderRegistry's setting items, labels read off their names. */
        @JvmField val themeModeContent = TrainAdsComposables(17)
        @JvmField val notificationsEnabledContent = TrainAdsComposables(18)
        @JvmField val searchQueryContent = TrainAdsComposables(19)
        @JvmField val statusFilterContent = TrainAdsComposables(20)
        @JvmField val dateRangeContent = TrainAdsComposables(21)
        @JvmField val sortFieldContent = TrainAdsComposables(22)
        @JvmField val sortOrderContent = TrainAdsComposables(23)
        @JvmField val viewModeContent = TrainAdsComposables(24)
        @JvmField val pageSizeContent = TrainAdsComposables(25)
        @JvmField val selectedFilterContent = TrainAdsComposables(26)
        @JvmField val selectedPageContent = TrainAdsComposables(27)
    }
}
