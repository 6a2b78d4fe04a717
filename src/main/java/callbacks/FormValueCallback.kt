package callbacks

import cz.valrator.kontrola.data.CreationFormRowDto

/**
 * A wizard term row's new route legs (EventTermRowContent's route picker, kind 13), written from its
 * call: the legs' JSON text goes under "<prefix>-route_legs" with the routes marked as chosen by hand,
 * as WizardRouteUpdater's kind 0 stores them, and the changed values are handed to [onChange].
 */
class FormValueCallback(
    private val onChange: (Map<String, List<String>>) -> Unit,
    private val values: Map<String, List<String>>,
    private val row: CreationFormRowDto,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(legs: String) {
        onChange(values + mapOf("${row.prefix}-route_legs" to listOf(legs), "${row.prefix}-wizard-routes-explicit" to listOf("1")))
    }
}
