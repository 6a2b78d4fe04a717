package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.BrakeCalculationResultDto

/** The content of the brake result card: the result's status in the key colour and the calculation's hash. */
class ItemContent5(
    private val color: Long,
    private val calculation: BrakeCalculationDto,
    private val result: BrakeCalculationResultDto,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BrakeResultContent(result, Color(color.toULong()), calculation)
    }
}
