package handlers

import cz.valrator.kontrola.data.OrganizationEntity

/** ManagedEventScreen2's hand-on of a picked value to its parent: [callback] gets the organisation, the value and no third value; [kind] is not read. */
@Suppress("UNUSED_PARAMETER")
class ParentCallbackAdapter(kind: Int, private val organization: OrganizationEntity?, private val callback: (Any?, Any?, Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) = callback(organization, value, null)
}
