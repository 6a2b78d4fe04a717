/*
 * Pairs an id with a reference; toString labels it One.
 */
package app.ui2

data class IdReference(val id: String, val reference: String) : ReferenceTarget {
    override fun toString(): String = "One(id=$id, reference=$reference)"
}
