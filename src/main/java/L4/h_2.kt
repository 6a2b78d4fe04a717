package L4

import app.ui2.RoleOption

/** R8-merged change lambdas of the app (minified name): kind 24 adds the role's key to the chosen set or takes it out. */
class h_2(private val onChange: Any?, private val chosen: Any?, private val item: Any?, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(checked: Any?) {
        val key = (item as RoleOption).key
        val set = chosen as Set<Any?>
        (onChange as (Any?) -> Unit)(if (checked == true) set + key else set - key)
    }
}
