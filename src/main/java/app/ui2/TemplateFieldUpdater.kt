package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity

// Writes one template field (selected by caseIndex) into the template map and saves the result.
class TemplateFieldUpdater(
    val caseIndex: Int,
    val onChange: (Any?) -> Unit,
    val config: W5.v_2,
    val organization: M131Application,
    val scope: OrganizationEntity,
    val templateState: MutableState<Map<String, Any?>>,
    val ownerConstraint: MutableState<Any?>,
    val nameShown: MutableState<Any?>,
    val bookingTrainId: MutableState<Any?>,
    val categoryReady: MutableState<Any?>,
    val offstageName: MutableState<Any?>,
    val travelStatus: MutableState<Any?>,
    val routeDestination: MutableState<Any?>,
    val recurringDayChoices: MutableState<Any?>,
    val managementMessage: MutableState<Any?>,
    val completed: MutableState<Boolean>,
    val mutableState: v0.a0_2,
    val routePage: v0.a0_2,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> { val selected = value as String; autoSaveChanges(config, templateState, mutableState, ownerConstraint, nameShown, bookingTrainId, categoryReady, onChange, offstageName, organization, scope, travelStatus, routePage, routeDestination, recurringDayChoices, managementMessage, completed, withNestedValue<Any?>(templateState.value as Map<String, Any?>, "identity", "name", selected)) }
            1 -> { val selected2 = value as String; autoSaveChanges(config, templateState, mutableState, ownerConstraint, nameShown, bookingTrainId, categoryReady, onChange, offstageName, organization, scope, travelStatus, routePage, routeDestination, recurringDayChoices, managementMessage, completed, withNestedValue(templateState.value as Map<String, Any?>, "identity", "short_description", selected2.take(600))) }
            2 -> { val selected3 = value as String; autoSaveChanges(config, templateState, mutableState, ownerConstraint, nameShown, bookingTrainId, categoryReady, onChange, offstageName, organization, scope, travelStatus, routePage, routeDestination, recurringDayChoices, managementMessage, completed, withNestedValue<Any?>(templateState.value as Map<String, Any?>, "identity", "logo_ref", selected3)) }
            3 -> { val selected4 = value as Boolean; autoSaveChanges(config, templateState, mutableState, ownerConstraint, nameShown, bookingTrainId, categoryReady, onChange, offstageName, organization, scope, travelStatus, routePage, routeDestination, recurringDayChoices, managementMessage, completed, withNestedValue<Any?>(templateState.value as Map<String, Any?>, "header", "show_logo", selected4)) }
            else -> { val selected5 = value as String; autoSaveChanges(config, templateState, mutableState, ownerConstraint, nameShown, bookingTrainId, categoryReady, onChange, offstageName, organization, scope, travelStatus, routePage, routeDestination, recurringDayChoices, managementMessage, completed, withNestedValue(templateState.value as Map<String, Any?>, "footer", "text", selected5.take(300))) }
        }
    }
}
