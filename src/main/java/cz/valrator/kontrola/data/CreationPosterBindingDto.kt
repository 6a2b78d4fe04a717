/*
 * Ties a field of an object to a proposed value drawn from a titled source at a named stage.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class CreationPosterBindingDto(
  @b_2("object_id") val objectId: String,
  @b_2("source_id") val sourceId: String,
  @b_2("source_title") val sourceTitle: String,
  val field: String,
  @b_2("proposal_value") val proposalValue: String,
  @b_2("source_stage") val sourceStage: String
)
