/*
 * One poster layer with its type, depth, text and visible and locked flags.
 */
package cz.valrator.kontrola.data

data class CreationPosterLayerDto(
  val id: String,
  val type: String,
  val depth: Int,
  val text: String,
  val visible: Boolean,
  val locked: Boolean
)
