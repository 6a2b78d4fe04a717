/*
 * Turns an edit of one template field into a save. Each instance is built with a fixed caseIndex
 * and used as a one-argument callback. A call casts the incoming value and writes it under a
 * section and key of the current templateState map through withNestedValue. It then hands that
 * map, with the captured states, scope, application and onChange, to autoSaveChanges. Apart from
 * templateState, the states are only forwarded here.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

// Writes one template field (selected by caseIndex) into the template map and saves the result.
class TemplateFieldUpdater(
    val caseIndex: Int,
    val onChange: Function1<*, *>,
    val config: CoroutineScope,
    val organization: M131Application,
    val scope: OrganizationEntity,
    val templateState: MutableState<Map<String, Any?>>,
    val ownerConstraint: MutableState<*>,
    val nameShown: MutableState<*>,
    val bookingTrainId: MutableState<*>,
    val categoryReady: MutableState<*>,
    val offstageName: MutableState<*>,
    val travelStatus: MutableState<*>,
    val routeDestination: MutableState<*>,
    val recurringDayChoices: MutableState<*>,
    val managementMessage: MutableState<*>,
    val completed: MutableState<*>,
    val mutableState: androidx.compose.runtime.MutableIntState,
    val routePage: androidx.compose.runtime.MutableIntState,
) : (Any?) -> Unit {
    /**
     * The value must match the field's type, which is String everywhere except Boolean for case 3;
     * any other type fails the cast with ClassCastException before anything is saved.
     */
    override fun invoke(value: Any?) {
        // Cases 0 to 3 write identity.name, identity.short_description, identity.logo_ref and
        // header.show_logo; every other index, negative ones included, writes footer.text cut to
        // its first 300 characters.
        when (caseIndex) {
            0 -> { val selected = value as String; autoSaveChanges(config, templateState, mutableState, ownerConstraint, nameShown, bookingTrainId, categoryReady, onChange, offstageName, organization, scope, travelStatus, routePage, routeDestination, recurringDayChoices, managementMessage, completed, withNestedValue<Any?>(templateState.value as Map<String, Any?>, "identity", "name", selected)) }
            // take(600) keeps at most the first 600 characters, so a 750-character description is
            // saved as its first 600 while shorter text passes unchanged.
            1 -> { val selected2 = value as String; autoSaveChanges(config, templateState, mutableState, ownerConstraint, nameShown, bookingTrainId, categoryReady, onChange, offstageName, organization, scope, travelStatus, routePage, routeDestination, recurringDayChoices, managementMessage, completed, withNestedValue(templateState.value as Map<String, Any?>, "identity", "short_description", selected2.take(600))) }
            2 -> { val selected3 = value as String; autoSaveChanges(config, templateState, mutableState, ownerConstraint, nameShown, bookingTrainId, categoryReady, onChange, offstageName, organization, scope, travelStatus, routePage, routeDestination, recurringDayChoices, managementMessage, completed, withNestedValue<Any?>(templateState.value as Map<String, Any?>, "identity", "logo_ref", selected3)) }
            3 -> { val selected4 = value as Boolean; autoSaveChanges(config, templateState, mutableState, ownerConstraint, nameShown, bookingTrainId, categoryReady, onChange, offstageName, organization, scope, travelStatus, routePage, routeDestination, recurringDayChoices, managementMessage, completed, withNestedValue<Any?>(templateState.value as Map<String, Any?>, "header", "show_logo", selected4)) }
            else -> { val selected5 = value as String; autoSaveChanges(config, templateState, mutableState, ownerConstraint, nameShown, bookingTrainId, categoryReady, onChange, offstageName, organization, scope, travelStatus, routePage, routeDestination, recurringDayChoices, managementMessage, completed, withNestedValue(templateState.value as Map<String, Any?>, "footer", "text", selected5.take(300))) }
        }
    }
}
