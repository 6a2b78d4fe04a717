/*
 * Draws one vehicle card in the creation list as a composable lambda taking scope, composer and
 * change flags. When kind is nonzero, the instance is an outer wrapper: it wraps a new instance
 * with kind 0 through D0.o_2.d and passes it to AiSettingsScreens.CreationCard. That kind-0
 * instance draws three text lines: the numbered title, the organization and the capacity.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import cz.valrator.kontrola.data.CreationFleetVehicleDto

class CreationCardContent(
    val index: Int,
    val dto: CreationFleetVehicleDto,
    val kind: Int,
) : Function3<Any, Composer, Int, Any> {
    override fun invoke(scope: Any, composer: Composer, changed: Int): Any {
        if (kind != 0) {
            // Skips only when the flags hold 16 but not 1 and the composer is skipping; for
            // example, changed 16 skips and changed 17 draws.
            if (changed and 17 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                AiSettingsScreens.CreationCard(
                    D0.o_2.d(
                        1397444525,
                        CreationCardContent(index, dto, 0),
                        composer,
                    ),
                    composer,
                    6,
                )
            }
            return Unit
        }
        if (changed and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The index is zero-based, so index 0 is shown as 1.
            s0.H3_2.b(
                "${index + 1}. ${dto.registrationNumber} · ${dto.name}", null, 0L, 0L, FontWeight.Bold, null, 0L, null, null,
                0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
            )
            val institution =
                "${dto.organization}${if (dto.borrowed) " · zapůjčené vozidlo" else ""}"
            s0.H3_2.b(institution, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            // A null capacity becomes an empty string, which ifBlank replaces with the fallback
            // text; a capacity of 40 yields 40 followed by the passenger word.
            val facility =
                dto.passengerCapacity
                    ?.let { "$it cestujících" }
                    .orEmpty()
                    .ifBlank { "neuvedena" }
            s0.H3_2.b("Kapacita z evidence: $facility", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
        return Unit
    }
}
