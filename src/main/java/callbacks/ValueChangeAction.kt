package callbacks

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.FareRouteStopDto
import cz.valrator.kontrola.data.OrganizationSiteBlockFieldDto

/**
 * A field's change, written from ListItemContent6's calls: kind 1 keeps a route stop's new line
 * label in the labels map (under the stop's id as text), kind 4 a site block field's new value in
 * the block's values (under the field's key).
 */
class ValueChangeAction(private val kind: Int, private val target: Any?, private val owner: Any?) : M5.c_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        if (kind == 1) {
            (target as MutableMap<Any?, Any?>)[(owner as FareRouteStopDto).id.toString()] = value
        } else {
            val values = owner as MutableState<Any?>
            values.value = (values.value as Map<*, *>) + ((target as OrganizationSiteBlockFieldDto).key to value)
        }
        return Unit
    }
}
