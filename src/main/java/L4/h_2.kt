package L4

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import app.ui2.RoleOption
import cz.valrator.kontrola.data.FareWorkshopDto

/**
 * R8-merged change lambdas of the app (minified name): kind 24 adds the role's key to the chosen
 * set or takes it out; kinds 15 and 26 fill a lazy list (ScreenContentLambda): 15 the fare
 * workshop's categories, 26 the filters, a pick handed to the select callback before the dismiss.
 */
class h_2(private val onChange: Any?, private val chosen: Any?, private val item: Any?, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(checked: Any?) {
        when (kind) {
            15 -> (checked as LazyListScope).items((onChange as FareWorkshopDto).categories) { Text(it.name) }
            26 -> (checked as LazyListScope).items((onChange as List<*>)) { filter ->
                TextButton(onClick = { (chosen as (Any?) -> Unit)(filter); (item as () -> Unit)() }) { Text(filter.toString()) }
            }
            else -> {
                val key = (item as RoleOption).key
                val set = chosen as Set<Any?>
                (onChange as (Any?) -> Unit)(if (checked == true) set + key else set - key)
            }
        }
    }
}
