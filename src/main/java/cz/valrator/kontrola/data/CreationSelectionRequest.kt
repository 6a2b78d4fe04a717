/*
 * Request body that names the kind and id of a chosen creation selection.
 */
package cz.valrator.kontrola.data

data class CreationSelectionRequest(val kind: String, val id: String)
