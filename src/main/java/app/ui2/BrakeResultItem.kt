/*
 * Renders one lazy-list row for a brake calculation result in one of two layouts chosen by
 * switchIndex. Index 0 shows only the result's scope notice as a header badge. Any other index
 * builds a column of three rows, each holding two equal-width message cards: braking percentages,
 * then masses, then speed limits. Each nullable number is cut to an integer with its unit
 * appended, and a null value shows a fixed placeholder text instead.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.BrakeCalculationResultDto

/**
 * Because the class is itself a composable function of LazyItemScope, an instance can be handed to
 * a lazy list wherever item content is expected; both properties are fixed for the instance's
 * life.
 */
class BrakeResultItem(
    val result: BrakeCalculationResultDto,
    val switchIndex: Int,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val currentResult: BrakeCalculationResultDto = result
        // Only 0 selects the badge, and every other value, including negatives, falls through to
        // the card grid.
        when (switchIndex) {
            0 -> {
                BrakeCalculationScreen.headerBadge(text = currentResult.scopeNotice)
                return
            }
            else -> {
                // The 8.dp spacing here separates the three rows, while each row uses its own 8.dp
                // spacing between its two cards.
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Giving both cards of a row weight 1.0f splits the row's width, minus the
                        // 8.dp gap, equally between them. A value is truncated toward zero by
                        // toInt, so 42.9 shows as 42 with a percent sign.
                        BrakeCalculationScreen.messageCard(
                            label = "Skute\u010dn\u00e1 procenta",
                            value = currentResult.actualBrakePercentage?.let { "${it.toInt()} %" }
                                ?: "nelze ur\u010dit",
                            modifier = Modifier.weight(1.0f)
                        )
                        // This card falls back to a different placeholder from the other five,
                        // shown when the required percentage is null.
                        BrakeCalculationScreen.messageCard(
                            label = "Pot\u0159ebn\u00e1 z TJ\u0158",
                            value = currentResult.tjrRequiredBrakePercentage?.let { "${it.toInt()} %" }
                                ?: "neuvedeno",
                            modifier = Modifier.weight(1.0f)
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Mass and braked weight are read from already rounded fields, then still
                        // truncated by toInt and suffixed with t.
                        BrakeCalculationScreen.messageCard(
                            label = "Hmotnost vlaku",
                            value = currentResult.roundedMassT?.let { "${it.toInt()} t" }
                                ?: "nelze ur\u010dit",
                            modifier = Modifier.weight(1.0f)
                        )
                        BrakeCalculationScreen.messageCard(
                            label = "Brzdic\u00ed v\u00e1ha",
                            value = currentResult.roundedBrakedWeightT?.let { "${it.toInt()} t" }
                                ?: "nelze ur\u010dit",
                            modifier = Modifier.weight(1.0f)
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Both speed limits are shown in km/h, and a null limit gets the same
                        // placeholder as the masses.
                        BrakeCalculationScreen.messageCard(
                            label = "Limit brzd\u011bn\u00ed",
                            value = currentResult.brakingSpeedLimitKmh?.let { "${it.toInt()} km/h" }
                                ?: "nelze ur\u010dit",
                            modifier = Modifier.weight(1.0f)
                        )
                        BrakeCalculationScreen.messageCard(
                            label = "Pl\u00e1novac\u00ed limit",
                            value = currentResult.combinedPlanningSpeedLimitKmh?.let { "${it.toInt()} km/h" }
                                ?: "nelze ur\u010dit",
                            modifier = Modifier.weight(1.0f)
                        )
                    }
                }
                return
            }
        }
    }
}
