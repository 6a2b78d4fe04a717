/*
 * A poster image with its description, credit, presence flag, size as a Long and a sha256 string.
 */
package cz.valrator.kontrola.data

data class CreationPosterImageDto(
  val id: String,
  val description: String,
  val credit: String,
  val present: Boolean,
  val size: Long,
  val sha256: String
)
